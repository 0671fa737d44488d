/*
 * Queries the loader's URI for its columns and maps each row's first column to its second, a later
 * duplicate key overwriting an earlier one. A null cursor or zero rows gives an empty immutable
 * map.
 */
package app.analytics.internal.provider;

import android.database.Cursor;

import androidx.collection.ArrayMap;

import app.analytics.internal.FlagConfigLoader;
import app.analytics.internal.Supplier;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** Reads every key and value row of a loader's flag provider into a map. */
public final class ProviderQuery implements Supplier<Map<String, String>> {

  private final FlagConfigLoader loader;

  public ProviderQuery(FlagConfigLoader loader) {
    this.loader = loader;
  }

  @Override
  public final Map<String, String> get() {
    Cursor cursor = loader.contentResolver.query(loader.uri, FlagConfigLoader.columns, null, null, null);
    if (cursor == null) {
      return Collections.emptyMap();
    }
    try {
      int count = cursor.getCount();
      if (count == 0) {
        return Collections.emptyMap();
      }
      // Up to 256 rows go in an ArrayMap; more go in a HashMap sized so it never resizes.
      Map<String, String> values = count <= 256 ? new ArrayMap<>(count) : new HashMap<>(count, 1.0f);
      while (cursor.moveToNext()) {
        values.put(cursor.getString(0), cursor.getString(1));
      }
      return values;
    } finally {
      cursor.close();
    }
  }
}
