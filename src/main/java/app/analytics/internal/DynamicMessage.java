package app.analytics.internal;

/** Marks the generated message classes, which answer the runtime through dynamicMethod. */
public interface DynamicMessage extends MessageLite {
}
