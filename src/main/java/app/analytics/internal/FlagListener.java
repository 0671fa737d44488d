package app.analytics.internal;

/** Told when the flag settings a {@link FlagConfigLoader} reads have changed. */
public interface FlagListener {

  void onFlagsChanged();
}
