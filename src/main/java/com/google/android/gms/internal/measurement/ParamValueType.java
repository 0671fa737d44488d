package com.google.android.gms.internal.measurement;

/** The type of an event parameter's value; {@code ordinal()} is its number in the message. */
public enum ParamValueType {
  UNKNOWN,
  STRING,
  NUMBER,
  BOOLEAN,
  STATEMENT
}
