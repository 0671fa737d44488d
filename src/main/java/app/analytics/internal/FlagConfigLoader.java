/*
 * Keeps one shared loader per content provider URI, which reads key/value rows from that provider
 * and caches them in memory for lookups. getLoader creates loaders lazily under the class lock,
 * and each loader registers a content observer in its constructor. clearLoaders holds the same
 * lock while it unregisters every observer and empties the registry. Lookups go through
 * loadValues, which queries the provider once and then serves the cached map. A failed query
 * leaves the cache null, so the next lookup queries again.
 */
package app.analytics.internal;

import android.content.ContentResolver;
import android.database.ContentObserver;
import android.database.sqlite.SQLiteException;
import android.net.Uri;
import android.os.StrictMode;
import android.util.Log;

import androidx.collection.ArrayMap;
import app.analytics.internal.provider.ProviderQuery;
import app.analytics.internal.util.SupplierRunner;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class FlagConfigLoader implements ValueLookup {

    public static final Map<Uri, FlagConfigLoader> loaders = new ArrayMap<>();

    public static final String[] columns = {"key", "value"};

    public final ContentResolver contentResolver;

    public final Uri uri;

    public final ContentObserver observer = new FlagContentObserver(this);

    public final Object lock = new Object();

    public volatile Map<String, String> cachedValues;

    public final List<FlagListener> listeners = new ArrayList();

    public FlagConfigLoader(ContentResolver contentResolver, Uri uri) {
        Objects.requireNonNull(contentResolver);
        Objects.requireNonNull(uri);
        this.contentResolver = contentResolver;
        this.uri = uri;
        contentResolver.registerContentObserver(uri, false, this.observer);
    }

    /**
     * Returns the registered loader for the URI, or builds and registers one. Because the map is
     * only touched under the class monitor, concurrent callers for the same URI get the same
     * instance. If the constructor throws a SecurityException nothing is stored, so a later call
     * for that URI tries again.
     */
    public static FlagConfigLoader getLoader(ContentResolver contentResolver, Uri uri) {
        FlagConfigLoader flagConfigLoader;
        synchronized (FlagConfigLoader.class) {
            Map<Uri, FlagConfigLoader> map = loaders;
            flagConfigLoader = map.get(uri);
            if (flagConfigLoader == null) {
                try {
                    flagConfigLoader = new FlagConfigLoader(contentResolver, uri);
                    map.put(uri, flagConfigLoader);
                } catch (SecurityException unused) {
                    // No access to the provider: return whatever was created, possibly null
                }
            }
        }
        return flagConfigLoader;
    }

    public static synchronized void clearLoaders() {
        for (FlagConfigLoader flagConfigLoader : loaders.values()) {
            flagConfigLoader.contentResolver.unregisterContentObserver(flagConfigLoader.observer);
        }
        loaders.clear();
    }

    /**
     * Uses double-checked lazy loading. The volatile read skips the lock once values are cached,
     * and the second read under the lock stops two waiting threads from both querying the
     * provider.
     */
    public final Map<String, String> loadValues() {
        Map<String, String> map = this.cachedValues;
        if (map == null) {
            synchronized (this.lock) {
                Map<String, String> map2 = this.cachedValues;
                if (map2 == null) {
                    // Disk reads are permitted only around the query. The finally block restores
                    // the previous thread policy even when the query throws.
                    StrictMode.ThreadPolicy threadPolicyAllowThreadDiskReads = StrictMode.allowThreadDiskReads();
                    try {
                        map = (Map) SupplierRunner.run(new ProviderQuery(this));
                    } catch (SecurityException | SQLiteException | IllegalStateException unused) {
                        Log.e("ConfigurationContentLoader", "PhenotypeFlag unable to load ContentProvider, using default values");
                        map = null;
                    } finally {
                        StrictMode.setThreadPolicy(threadPolicyAllowThreadDiskReads);
                    }
                    this.cachedValues = map;
                } else {
                    map = map2;
                }
            }
        }
        // After a failed load the cache stays null and an empty map is returned, so lookup yields
        // null for every key until a later load succeeds.
        if (map != null) {
            return map;
        }
        return Collections.emptyMap();
    }

    @Override
    public final Object lookup(String key) {
        return loadValues().get(key);
    }
}
