package app.instanceid;

import p5.c_2;

import s6.d_2;

/**
 * Holds the collaborators for instance-id work; every field is fixed at construction.
 */
public class InstanceIdDependencies {
    public final c_2 app;
    public final PackageVersionInfo appInfo;
    public final o3.c_2 prefsStore;
    public final r6.b_2<y6.h_2> userAgentProvider;
    public final r6.b_2<o6.e_2> heartBeatProvider;
    public final d_2 transport;

    public InstanceIdDependencies(
            c_2 app,
            PackageVersionInfo appInfo,
            r6.b_2<y6.h_2> userAgentProvider,
            r6.b_2<o6.e_2> heartBeatProvider,
            d_2 transport) {
        this.app = app;
        this.appInfo = appInfo;
        // app.a() is called before each read of app's fields in this package.
        app.a();
        // The prefs store is built here from app.a rather than passed in.
        this.prefsStore = new o3.c_2(app.a);
        this.userAgentProvider = userAgentProvider;
        this.heartBeatProvider = heartBeatProvider;
        this.transport = transport;
    }
}
