package app.analytics.internal;

import com.google.android.gms.internal.measurement.e_2;

public final class ValueTypeChecker implements ValueTypeLookup {
  public static final ValueTypeLookup INSTANCE = new ValueTypeChecker();

  @Override
  public final boolean isKnownType(final int number) {
    e_2 known;
    switch (number) {
      case 0:
        known = e_2.UNKNOWN;
        break;
      case 1:
        known = e_2.STRING;
        break;
      case 2:
        known = e_2.NUMBER;
        break;
      case 3:
        known = e_2.BOOLEAN;
        break;
      case 4:
        known = e_2.STATEMENT;
        break;
      default:
        known = null;
        break;
    }
    return known != null;
  }
}
