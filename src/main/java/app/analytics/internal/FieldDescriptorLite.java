package app.analytics.internal;

/** Describes an extension field; fields sort by their description. */
public interface FieldDescriptorLite<T extends FieldDescriptorLite<T>> extends Comparable<T> {

  boolean isRepeated();
}
