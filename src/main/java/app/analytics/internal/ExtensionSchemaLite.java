/*
 * Treats extension support as a GeneratedMessageBase subclass test and serves each message's
 * unknownFields as its extension entry. findExtension and clearExtensions cast without checking,
 * so they need messages for which hasExtensions holds.
 */
package app.analytics.internal;

public final class ExtensionSchemaLite extends ExtensionSchema {

  @Override
  public final boolean hasExtensions(MessageLite prototype) {
    return prototype instanceof GeneratedMessageBase;
  }

  @Override
  public final ExtensionEntry findExtension(Object message) {
    ExtensionEntry extensions = ((GeneratedMessageBase) message).unknownFields;
    return extensions;
  }

  @Override
  public final void clearExtensions(Object message) {
    ExtensionEntry extensions = ((GeneratedMessageBase) message).unknownFields;
    // Clears the entry in place, so anything else holding the same object sees it emptied.
    extensions.clear();
  }
}
