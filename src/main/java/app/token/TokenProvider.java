package app.token;

import app.tasks.AsyncResult;

/**
 * Supplies the current token, a task that completes with it, and listeners told of new tokens.
 */
public interface TokenProvider {

    interface TokenListener {
        void onTokenReceived(String token);
    }

    String getToken();

    AsyncResult<String> getTokenTask();

    void addTokenListener(TokenListener tokenListener);

}
