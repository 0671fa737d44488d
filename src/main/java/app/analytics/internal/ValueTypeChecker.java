/*
 * Answers whether an int code maps to one of the ParamValueType constants listed in its switch.
 */
package app.analytics.internal;

import com.google.android.gms.internal.measurement.ParamValueType;

public final class ValueTypeChecker implements ValueTypeLookup {
  /**
   * Shared instance, which keeps no state.
   */
  public static final ValueTypeLookup INSTANCE = new ValueTypeChecker();

  @Override
  public final boolean isKnownType(final int number) {
    ParamValueType known;
    // Codes 0 through 4 map to a constant and give true; any other number, such as 5 or -1, sets
    // null and gives false.
    switch (number) {
      case 0:
        known = ParamValueType.UNKNOWN;
        break;
      case 1:
        known = ParamValueType.STRING;
        break;
      case 2:
        known = ParamValueType.NUMBER;
        break;
      case 3:
        known = ParamValueType.BOOLEAN;
        break;
      case 4:
        known = ParamValueType.STATEMENT;
        break;
      default:
        known = null;
        break;
    }
    return known != null;
  }
}
