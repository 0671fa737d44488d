package com.google.android.gms.internal.measurement;

/** The type of an event parameter's value; {@code ordinal()} is its number in the message. */
public enum e_2 {
  UNKNOWN,
  STRING,
  NUMBER,
  BOOLEAN,
  STATEMENT
}
