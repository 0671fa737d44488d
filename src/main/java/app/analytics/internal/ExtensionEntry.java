package app.analytics.internal;

/** The extension fields set on a message, kept sorted by their descriptors. */
public final class ExtensionEntry<T extends FieldDescriptorLite<T>> {

  public final ImmutableSmallMap fields = new ImmutableSmallMap(16);

  public final void clear() {
    fields.clear();
  }
}
