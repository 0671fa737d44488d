/*
 * Exposes a token directly and as a Task, and lets callers register listeners that receive a token
 * string.
 */
package app.token;

import com.google.android.gms.tasks.Task;

public interface TokenProvider {

    interface TokenListener {
        void onTokenReceived(String token);
    }

    String getToken();

    Task<String> getTokenTask();

    void addTokenListener(TokenListener tokenListener);

}
