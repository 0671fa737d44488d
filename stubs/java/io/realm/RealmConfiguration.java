/*
 * Stand-in for io.realm.RealmConfiguration (Realm's native core runs only on Android; see Realm):
 * which file a Realm keeps its objects in, and whether the UI thread may write or query it.
 */
package io.realm;

import java.io.File;

public class RealmConfiguration {

    final File file;
    final boolean allowWritesOnUiThread;
    final boolean allowQueryingOnUiThread;

    private RealmConfiguration(Builder builder) {
        file = new File(builder.directory, builder.fileName);
        allowWritesOnUiThread = builder.allowWritesOnUiThread;
        allowQueryingOnUiThread = builder.allowQueryingOnUiThread;
    }

    public static class Builder {

        private final File directory;
        private String fileName = "default.realm";
        private boolean allowWritesOnUiThread;
        private boolean allowQueryingOnUiThread = true;

        /** The file goes in the app's files dir; Realm.init must have run. */
        public Builder() {
            if (Realm.applicationContext == null) {
                throw new IllegalStateException("Call `Realm.init(Context)` before creating a RealmConfiguration");
            }
            directory = Realm.applicationContext.getFilesDir();
        }

        public Builder name(String filename) {
            fileName = filename;
            return this;
        }

        public Builder allowWritesOnUiThread(boolean allowWritesOnUiThread) {
            this.allowWritesOnUiThread = allowWritesOnUiThread;
            return this;
        }

        public Builder allowQueryingOnUiThread(boolean allowQueryingOnUiThread) {
            this.allowQueryingOnUiThread = allowQueryingOnUiThread;
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(this);
        }
    }
}
