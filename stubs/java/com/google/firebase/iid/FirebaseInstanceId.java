package com.google.firebase.iid;

import com.google.firebase.FirebaseApp;

import app.instanceid.PackageVersionInfo;

/**
 * Stands for firebase-iid's FirebaseInstanceId (not on the class path): only the token store, the
 * app metadata and the subtype that app.session's token continuation reads, which the library keeps
 * private.
 */
public class FirebaseInstanceId {
    /** The token store all instances share, opened by the first one. */
    public static a_2 j;
    public final FirebaseApp app;
    public final PackageVersionInfo c;

    public FirebaseInstanceId(FirebaseApp app, PackageVersionInfo metadata) {
        this.app = app;
        this.c = metadata;
        synchronized (FirebaseInstanceId.class) {
            if (j == null) {
                j = new a_2(app.getApplicationContext());
            }
        }
    }

    /** The subtype that keys this app's tokens: empty for the default app, else its persistence key. */
    public String f() {
        return FirebaseApp.DEFAULT_APP_NAME.equals(app.getName()) ? "" : app.getPersistenceKey();
    }
}
