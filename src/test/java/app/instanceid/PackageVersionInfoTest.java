/*
 * Checks how PackageVersionInfo.getProjectNumber picks a project number from a FirebaseApp's
 * options. Each case initializes its own FirebaseApp under a distinct name, because
 * FirebaseApp.initializeApp will not create a second app under a name already in use.
 */
package app.instanceid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PackageVersionInfoTest {

    private static String projectNumber(String name, String applicationId, String senderId) {
        FirebaseOptions options = new FirebaseOptions.Builder().setApplicationId(applicationId).setGcmSenderId(senderId).build();
        return PackageVersionInfo.getProjectNumber(FirebaseApp.initializeApp(RuntimeEnvironment.getApplication(), options, name));
    }

    @Test
    public void projectNumberPrefersTheSenderIdThenTheApplicationId() {
        // The sender id wins when set. Without it, "1:1234:android:ab" yields its second
        // colon-separated part, "1234"; "app-id" has no colon and comes back whole; "1:" yields
        // null.
        assertEquals("99", projectNumber("sender", "1:1234:android:ab", "99"));
        assertEquals("1234", projectNumber("numbered", "1:1234:android:ab", null));
        assertEquals("app-id", projectNumber("plain", "app-id", null));
        assertNull(projectNumber("short", "1:", null));
    }
}
