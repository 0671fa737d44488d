/*
 * A general holder of four untyped slots whose meaning depends on the constructor used. The slots
 * can be object pools, androidx maps, WorkManager constraint trackers, tab-screen views, the
 * inputs of a token-storing continuation, or a chain of exception records. Each method casts the
 * slots to the types its constructor stored, so calling it on an instance built for another role
 * throws ClassCastException. The graph methods treat secondary as a map from a node to its
 * dependency list and emit nodes dependencies-first. getInstance keeps one tracker-backed
 * instance.
 */
package app.session;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.SparseArray;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.collection.SimpleArrayMap;
import androidx.viewpager2.widget.ViewPager2;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.iid.FirebaseInstanceId;

import app.cache.BoundedPool;
import app.cache.CacheSlot;
import app.iid.IdTokenPair;
import app.stacktrace.StackTraceProcessor;
import app.util.ObjectPool;

import java.util.ArrayList;
import java.util.HashSet;

public class SessionStore implements SuccessContinuation {
    /**
     * Written only by getInstance, always with the tracker constructor.
     */
    public static SessionStore instance;
    public Object primary;
    public Object secondary;
    public Object tertiary;
    public Object quaternary;

    /**
     * i picks the layout. 2 gives a pool plus the graph collections, 3 gives four androidx
     * collections, and any other value gives three pools and a CacheSlot array.
     */
    public SessionStore(int i) {
        if (i != 2) {
            if (i != 3) {
                this.primary = new BoundedPool(256, 0);
                this.secondary = new BoundedPool(256, 0);
                this.tertiary = new BoundedPool(256, 0);
                // The 32 slots start out null.
                this.quaternary = new CacheSlot[32];
                return;
            }
            this.primary = new androidx.collection.ArrayMap();
            this.secondary = new SparseArray();
            this.tertiary = new androidx.collection.LongSparseArray();
            this.quaternary = new androidx.collection.ArrayMap();
            return;
        }
        this.primary = new BoundedPool(10, 1);
        this.secondary = new SimpleArrayMap();
        this.tertiary = new ArrayList();
        this.quaternary = new HashSet();
    }

    public SessionStore(Context context, TaskExecutor executor) {
        // The trackers keep the application context, so the shared instance holds no shorter-lived
        // context.
        Context applicationContext = context.getApplicationContext();
        this.primary = new androidx.work.impl.constraints.trackers.BatteryChargingTracker(applicationContext, executor);
        this.secondary = new androidx.work.impl.constraints.trackers.BatteryNotLowTracker(applicationContext, executor);
        this.tertiary = new androidx.work.impl.constraints.trackers.NetworkStateTracker(applicationContext, executor);
        this.quaternary = new androidx.work.impl.constraints.trackers.StorageNotLowTracker(applicationContext, executor);
    }

    public SessionStore(RelativeLayout primary, TabLayout secondary, TextView tertiary, ViewPager2 quaternary) {
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.quaternary = quaternary;
    }

    /**
     * then() reads these fields back in this order, casting each to its type.
     */
    public SessionStore(FirebaseInstanceId firebaseInstanceId, String entity, String scope, String id) {
        this.primary = firebaseInstanceId;
        this.secondary = entity;
        this.tertiary = scope;
        this.quaternary = id;
    }

    // Builds a chain of entries, one for the throwable and one for each of its causes.
    public SessionStore(Throwable throwable, StackTraceProcessor stackTraceProcessor) {
        this.primary = throwable.getLocalizedMessage();
        this.secondary = throwable.getClass().getName();
        this.tertiary = stackTraceProcessor.process(throwable.getStackTrace());
        Throwable cause = throwable.getCause();
        // A null cause ends the chain at the innermost throwable.
        this.quaternary = cause != null ? new SessionStore(cause, stackTraceProcessor) : null;
    }

    /**
     * The static synchronized method and the inner block lock the same class monitor. The first
     * call's context and executor win, and later arguments are ignored.
     */
    public static synchronized SessionStore getInstance(Context context, TaskExecutor executor) {
        SessionStore sessionStore;
        synchronized (SessionStore.class) {
            if (instance == null) {
                instance = new SessionStore(context, executor);
            }
            sessionStore = instance;
        }
        return sessionStore;
    }


    // List operations.
    public ArrayList loadList() {
        // Needs primary to be an ObjectPool. An empty pool yields a fresh list.
        ArrayList list = (ArrayList) ((ObjectPool) primary).acquire();
        if (list == null) {
            return new ArrayList();
        }
        return list;
    }

    public void saveList(ArrayList arrayList) {
        // The list is cleared before it returns to the pool, so the next loadList gets it empty.
        arrayList.clear();
        ((ObjectPool) primary).release(arrayList);
    }

    public void addVertex(Object obj) {
        // A new node gets a null dependency list. A node already present keeps its edges, so
        // repeat calls do nothing.
        if (((SimpleArrayMap) secondary).indexOfKey(obj) < 0) {
            ((SimpleArrayMap) secondary).put(obj, null);
        }
    }

    /**
     * list collects the output and hashSet holds the nodes on the current path. Example: A needs B
     * and B needs C, so visiting A emits C, B, A; if C also needed A, reaching A again on the path
     * throws.
     */
    public void visitNode(Object node, ArrayList list, HashSet hashSet) {
        // Finished nodes are skipped, so each node is emitted once even when several others depend
        // on it.
        if (list.contains(node)) {
            return;
        }
        if (hashSet.contains(node)) {
            throw new RuntimeException("This graph contains cyclic dependencies");
        }
        hashSet.add(node);
        // A node with no entry, or with a null list, is a leaf.
        ArrayList arrayList = (ArrayList) ((SimpleArrayMap) secondary).getOrDefault(node, null);
        if (arrayList != null) {
            int size = arrayList.size();
            for (int i = 0; i < size; i++) {
                visitNode(arrayList.get(i), list, hashSet);
            }
        }
        // The node leaves the path before it is emitted. A node reached again through a separate
        // branch is then treated as finished, not as a cycle.
        hashSet.remove(node);
        list.add(node);
    }

    @Override
    public Task then(Object obj) {
        FirebaseInstanceId firebaseInstanceId = (FirebaseInstanceId) this.primary;
        String entity = (String) this.secondary;
        String scope = (String) this.tertiary;
        String id = (String) this.quaternary;
        String token = (String) obj;
        com.google.firebase.iid.a_2 store = FirebaseInstanceId.j;
        String instanceId = firebaseInstanceId.f();
        String appVersion = firebaseInstanceId.c.getVersionCode();
        // Locking the store keeps concurrent writers from interleaving their edits.
        synchronized (store) {
            String encoded = com.google.firebase.iid.a_2.a_3.a(token, appVersion, System.currentTimeMillis());
            // When encoding yields null nothing is saved, but the pair is still returned.
            if (encoded != null) {
                SharedPreferences.Editor edit = store.a.edit();
                edit.putString(store.b(instanceId, entity, scope), encoded);
                // commit writes synchronously, while the store's lock is still held.
                edit.commit();
            }
        }
        return Tasks.forResult(new IdTokenPair(id, token));
    }
}
