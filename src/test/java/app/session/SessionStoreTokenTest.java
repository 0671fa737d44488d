/*
 * Starts a separately named FirebaseApp and a FirebaseInstanceId for it, then passes a token
 * through SessionStore's then. It checks that the resulting task carries the instance id and that
 * InstanceIdTokenContinuation extracts the token. It also checks that the token was written to the
 * instance-id shared preferences as JSON.
 */
package app.session;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.google.firebase.iid.FirebaseInstanceId;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.iid.IdTokenPair;
import app.instanceid.InstanceIdTokenContinuation;
import app.instanceid.PackageVersionInfo;

@RunWith(RobolectricTestRunner.class)
public class SessionStoreTokenTest {

    @Test
    public void fetchedTokenIsStoredAndPassedOn() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // A named app avoids clashing with any default app; only an application id is set.
        FirebaseApp app = FirebaseApp.initializeApp(context,
                new FirebaseOptions.Builder().setApplicationId("1:1234:android:ab").build(), "second");
        FirebaseInstanceId instanceId = new FirebaseInstanceId(app, new PackageVersionInfo(context));

        // then receives the fetched token and returns a task whose result is an IdTokenPair
        // holding the given instance id.
        Task<?> task = new SessionStore(instanceId, "1234", "*", "instance-1").then("token-1");
        assertEquals("instance-1", ((IdTokenPair) task.getResult()).id);
        assertEquals("token-1", InstanceIdTokenContinuation.INSTANCE.then(task));

        // The key joins the app's persistence key, "T", the sender "1234" and the scope "*" with
        // "|".
        String stored = context.getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE)
                .getString(app.getPersistenceKey() + "|T|1234|*", null);
        JSONObject json = new JSONObject(stored);
        assertEquals("token-1", json.getString("token"));
        assertEquals("1", json.getString("appVersion"));
    }
}
