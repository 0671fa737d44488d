/*
 * Abstract hooks to test a message type for extensions, fetch a message's extension entry, and
 * clear it.
 */
package app.analytics.internal;

public abstract class ExtensionSchema<T extends FieldDescriptorLite<T>> {
  
  public abstract boolean hasExtensions(MessageLite prototype);

  public abstract ExtensionEntry<T> findExtension(Object message);

  public abstract void clearExtensions(Object message);
}
