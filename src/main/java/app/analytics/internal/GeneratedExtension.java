package app.analytics.internal;

/** An extension field of a containing message type, as an {@link ExtensionRegistryLite} holds it. */
public final class GeneratedExtension<ContainingType, Type> {
}
