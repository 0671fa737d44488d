/*
 * Groups the collaborators an instance-id component needs: the FirebaseApp, package version info,
 * an Rpc client, user-agent and heartbeat providers, and the installations API. Every field is
 * final and set once in the constructor.
 */
package app.instanceid;

import com.google.android.gms.cloudmessaging.Rpc;
import com.google.firebase.FirebaseApp;
import com.google.firebase.heartbeatinfo.HeartBeatInfo;
import com.google.firebase.inject.Provider;
import com.google.firebase.installations.FirebaseInstallationsApi;
import com.google.firebase.platforminfo.UserAgentPublisher;

public class InstanceIdDependencies {
    public final FirebaseApp app;
    public final PackageVersionInfo appInfo;
    public final Rpc prefsStore;
    /**
     * Providers are kept instead of their values, so a value is obtained only when get() is called
     * on them.
     */
    public final Provider<UserAgentPublisher> userAgentProvider;
    public final Provider<HeartBeatInfo> heartBeatProvider;
    public final FirebaseInstallationsApi transport;

    public InstanceIdDependencies(
            FirebaseApp app,
            PackageVersionInfo appInfo,
            Provider<UserAgentPublisher> userAgentProvider,
            Provider<HeartBeatInfo> heartBeatProvider,
            FirebaseInstallationsApi transport) {
        // app must not be null, because the constructor dereferences it for the application
        // context.
        this.app = app;
        this.appInfo = appInfo;
        // The messaging RPC client is built here from the app's context rather than passed in.
        this.prefsStore = new Rpc(app.getApplicationContext());
        this.userAgentProvider = userAgentProvider;
        this.heartBeatProvider = heartBeatProvider;
        this.transport = transport;
    }
}
