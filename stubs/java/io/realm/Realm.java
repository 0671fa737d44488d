/*
 * Stand-in for io.realm.Realm, whose native core runs only on Android: a small object store. Each
 * configuration's objects live in one JSON file (the fields of each object, by class name) in the
 * app's files dir. A Realm reads the file when it is opened and again when a transaction begins,
 * and writes it when the transaction commits, so what was committed outlives the Realm, the
 * activity and the process.
 */
package io.realm;

import android.content.Context;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.realm.exceptions.RealmException;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Realm {

    private static final Gson GSON = new Gson();

    static Context applicationContext;

    private final RealmConfiguration configuration;
    /** The file's content as last read or written. */
    private JsonObject stored;
    /** The objects of each class read so far, from stored, or created since. */
    private final Map<Class<?>, List<RealmModel>> tables = new HashMap<>();
    private boolean inTransaction;

    private Realm(RealmConfiguration configuration) {
        this.configuration = configuration;
        load();
    }

    /** Keeps the application context, whose files dir holds the Realm files. */
    public static synchronized void init(Context context) {
        applicationContext = context.getApplicationContext();
    }

    public static Realm getInstance(RealmConfiguration configuration) {
        return new Realm(configuration);
    }

    /** Starts a write transaction from what the file holds now. */
    public void beginTransaction() {
        if (!configuration.allowWritesOnUiThread && Looper.myLooper() == Looper.getMainLooper()) {
            throw new RealmException("Running transactions on the UI thread has been disabled. It can be enabled by setting 'RealmConfiguration.Builder.allowWritesOnUiThread(true)'.");
        }
        load();
        inTransaction = true;
    }

    /** Writes every object of this Realm to its file. */
    public void commitTransaction() {
        checkInTransaction();
        for (Map.Entry<Class<?>, List<RealmModel>> table : tables.entrySet()) {
            JsonArray rows = new JsonArray();
            for (RealmModel row : table.getValue()) {
                rows.add(GSON.toJsonTree(row));
            }
            stored.add(table.getKey().getName(), rows);
        }
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(configuration.file), StandardCharsets.UTF_8)) {
            GSON.toJson(stored, writer);
        } catch (IOException e) {
            throw new RealmException("Could not write " + configuration.file, e);
        }
        inTransaction = false;
    }

    /** A new object of the class with its fields unset, stored at the next commit. */
    public <E extends RealmModel> E createObject(Class<E> clazz) {
        checkInTransaction();
        E object;
        try {
            object = clazz.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RealmException("Could not create an instance of " + clazz.getName(), e);
        }
        table(clazz).add(attach(object));
        return object;
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(this, clazz);
    }

    /** The stored objects of the class, read from the file's content on first use. */
    List<RealmModel> table(Class<?> clazz) {
        List<RealmModel> rows = tables.get(clazz);
        if (rows == null) {
            rows = new ArrayList<>();
            JsonArray saved = stored.getAsJsonArray(clazz.getName());
            for (int i = 0; saved != null && i < saved.size(); i++) {
                rows.add(attach((RealmModel) GSON.fromJson(saved.get(i), clazz)));
            }
            tables.put(clazz, rows);
        }
        return rows;
    }

    void delete(RealmObject object) {
        checkInTransaction();
        table(object.getClass()).remove(object);
        object.realm = null;
    }

    void checkAllowQueriesOnUiThread() {
        if (!configuration.allowQueryingOnUiThread && Looper.myLooper() == Looper.getMainLooper()) {
            throw new RealmException("Queries on the UI thread have been disabled. They can be enabled by setting 'RealmConfiguration.Builder.allowQueryingOnUiThread(true)'.");
        }
    }

    private void checkInTransaction() {
        if (!inTransaction) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
    }

    private RealmModel attach(RealmModel object) {
        if (object instanceof RealmObject) {
            ((RealmObject) object).realm = this;
        }
        return object;
    }

    private void load() {
        tables.clear();
        stored = new JsonObject();
        if (!configuration.file.exists()) {
            return;
        }
        try (Reader reader = new InputStreamReader(new FileInputStream(configuration.file), StandardCharsets.UTF_8)) {
            JsonElement content = JsonParser.parseReader(reader);
            if (content.isJsonObject()) {
                stored = content.getAsJsonObject();
            }
        } catch (IOException e) {
            throw new RealmException("Could not read " + configuration.file, e);
        }
    }
}
