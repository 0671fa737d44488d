package com.google.android.gms.internal.measurement;

/** The comparison type of a filter, by its number in the message. */
public enum ComparisonType {
  UNKNOWN_COMPARISON_TYPE(0),
  LESS_THAN(1),
  GREATER_THAN(2),
  EQUAL(3),
  BETWEEN(4);

  public final int number;

  ComparisonType(int number) {
    this.number = number;
  }

  /** Returns the type with this number, or null for an unknown number. */
  public static ComparisonType forNumber(int number) {
    for (ComparisonType type : values()) {
      if (type.number == number) {
        return type;
      }
    }
    return null;
  }
}
