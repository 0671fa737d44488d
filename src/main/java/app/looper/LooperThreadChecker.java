/*
 * Records, when constructed, whether the creating thread has a Looper and whether its name marks
 * it as an IntentService worker. a() reports and b() enforces that the thread can be updated
 * automatically.
 */
package app.looper;

import android.os.Looper;

import io.realm.internal.Capabilities;

public class LooperThreadChecker implements Capabilities {
    public final boolean intentServiceThread;
    public final Looper looper;

    /**
     * Must be built on the thread being checked, because Looper.myLooper() and the thread name are
     * read from the current thread once and never refreshed.
     */
    public LooperThreadChecker() {
        this.looper = Looper.myLooper();
        String threadName = Thread.currentThread().getName();
        boolean isIntentServiceThread = threadName != null && threadName.startsWith("IntentService[");
        this.intentServiceThread = isIntentServiceThread;
    }

    public boolean a() {
        return this.looper != null && !this.intentServiceThread;
    }

    /**
     * Throws IllegalStateException whenever a() would be false. A null prefix gives an empty
     * message instead of the text, and a missing looper is reported before the IntentService case.
     */
    public void b(String exceptionMessagePrefix) {
        String str = "";
        if (this.looper == null) {
            if (exceptionMessagePrefix != null) {
                StringBuilder sb = new StringBuilder();
                sb.append(exceptionMessagePrefix);
                sb.append(" ");
                sb.append("Realm cannot be automatically updated on a thread without a looper.");
                str = sb.toString();
            }
            throw new IllegalStateException(str);
        } else if (this.intentServiceThread) {
            if (exceptionMessagePrefix != null) {
                StringBuilder sb2 = new StringBuilder();
                sb2.append(exceptionMessagePrefix);
                sb2.append(" ");
                sb2.append("Realm cannot be automatically updated on an IntentService thread.");
                str = sb2.toString();
            }
            throw new IllegalStateException(str);
        }
    }
}
