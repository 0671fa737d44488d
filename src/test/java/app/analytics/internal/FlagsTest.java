/*
 * Tests the flag-reading code against an in-process content provider under the phenotype
 * authority, whose rows come from a static map that the tests fill. setUp registers the provider
 * and empties the map, and tearDown clears FlagFactory's context and the cached loaders, so no
 * test sees another test's state. The tests cover flag defaults without a context and with
 * unparsable values, loader caching and change notices, SharedPreferences-backed registries
 * including the locked-user case, and memoized suppliers.
 */
package app.analytics.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.UserManager;
import org.robolectric.RuntimeEnvironment;
import java.util.HashMap;
import java.util.Map;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FlagsTest {

  /** Serves the flag settings of one package as key and value rows. */
  public static final class SettingsProvider extends ContentProvider {
    /**
     * Static, so the provider instance Robolectric creates and the test methods read and write the
     * same map.
     */
    static final Map<String, String> values = new HashMap<>();

    @Override
    public boolean onCreate() {
      return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
      // Each row is a key and then a value, so the projection must name exactly two columns or
      // addRow throws.
      MatrixCursor cursor = new MatrixCursor(projection);
      for (Map.Entry<String, String> entry : values.entrySet()) {
        cursor.addRow(new Object[] {entry.getKey(), entry.getValue()});
      }
      return cursor;
    }

    @Override
    public String getType(Uri uri) {
      return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
      return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
      return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
      return 0;
    }
  }

  @Before
  public void setUp() {
    Robolectric.setupContentProvider(SettingsProvider.class, "com.google.android.gms.phenotype");
    SettingsProvider.values.clear();
  }

  @After
  public void tearDown() {
    // FlagFactory.context is static, so it is reset here so that a later test starts without a
    // context.
    FlagFactory.context = null;
    FlagConfigLoader.clearLoaders();
  }

  @Test
  public void flagsReadTheProviderAndFallBackToTheirDefaults() {
    FlagFactory factory = new FlagFactory(PackageUri.forPackage("com.google.android.gms.measurement"));
    FlagOption<Long> limit = factory.getLongFlag("limit", 7L);
    SettingsProvider.values.put("measurement.client.sessions.check_on_reset_and_enable2", "off");
    SettingsProvider.values.put("limit", "not a number");
    // With no context set, the flag is expected to give its default, true, even though the
    // provider says "off".
    assertTrue(new SessionFlagsImpl().isCheckOnResetEnabled());

    FlagFactory.context = RuntimeEnvironment.getApplication();
    // Once a context is set, the provider's "off" is read and the flag turns false.
    assertFalse(new SessionFlagsImpl().isCheckOnResetEnabled());
    assertFalse(new InternalLimitsFlags().isEnabled());
    // "not a number" cannot be parsed as a long, so the flag is expected to fall back to its
    // default of 7.
    assertEquals(Long.valueOf(7L), limit.get());
  }

  @Test
  public void aChangeNoticeDropsTheCachedValues() {
    FlagConfigLoader loader = FlagConfigLoader.getLoader(
        RuntimeEnvironment.getApplication().getContentResolver(), PackageUri.forPackage("p"));
    // The same resolver and package give back the cached loader, not a new one.
    assertSame(loader, FlagConfigLoader.getLoader(
        RuntimeEnvironment.getApplication().getContentResolver(), PackageUri.forPackage("p")));
    SettingsProvider.values.put("k", "1");
    assertEquals("1", loader.lookup("k"));
    SettingsProvider.values.put("k", "2");
    // The loader keeps serving the cached "1" until a change notice arrives.
    assertEquals("1", loader.lookup("k"));
    boolean[] told = new boolean[1];
    loader.listeners.add(() -> told[0] = true);
    // A change notice is expected to drop the cache and tell every listener, so the next lookup
    // reads "2".
    loader.observer.onChange(false);
    assertEquals("2", loader.lookup("k"));
    assertTrue(told[0]);
  }

  @Test
  public void registriesReadTheirPreferencesFollowChangesAndWaitForTheUnlock() {
    Context context = RuntimeEnvironment.getApplication();
    SharedPreferences preferences = context.getSharedPreferences("flags", Context.MODE_PRIVATE);
    // commit writes synchronously, so the registry sees "1" on its first lookup.
    preferences.edit().putString("k", "1").commit();
    InstanceRegistry registry = InstanceRegistry.getInstance(context, "flags");
    assertSame(registry, InstanceRegistry.getInstance(context, "flags"));
    assertEquals("1", registry.lookup("k"));

    FlagSwitch.changed.set(false);
    preferences.edit().putString("k", "2").commit();
    // Changing the preferences is expected to set FlagSwitch.changed through the registry's
    // listener.
    assertTrue(FlagSwitch.changed.get());
    assertEquals("2", registry.lookup("k"));

    InstanceRegistry.clearInstances();
    assertTrue(InstanceRegistry.INSTANCES.isEmpty());
    preferences.edit().putString("k", "3").commit();
    // After clearInstances, the old registry no longer follows changes and keeps serving "2".
    assertEquals("2", registry.lookup("k"));

    shadowOf(context.getSystemService(UserManager.class)).setUserUnlocked(false);
    // While the user is locked, no registry is expected to be returned for these preferences.
    assertNull(InstanceRegistry.getInstance(context, "flags"));
  }

  @Test
  public void suppliersAskTheirSourceOnce() {
    int[] calls = new int[1];
    // memoize is expected to ask the source only on the first get, so the counter stays at 1, and
    // memoizing an already memoized supplier is expected to return it as it is.
    Supplier<Integer> memoized = Suppliers.memoize(() -> ++calls[0]);
    assertEquals(Integer.valueOf(1), memoized.get());
    assertEquals(Integer.valueOf(1), memoized.get());
    assertSame(memoized, Suppliers.memoize(memoized));
  }
}
