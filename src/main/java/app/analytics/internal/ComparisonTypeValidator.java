/*
 * Accepts a code only when ComparisonType.forNumber maps it to a constant; one stateless shared
 * instance.
 */
package app.analytics.internal;

public final class ComparisonTypeValidator implements ValueTypeLookup
{
	public static final ValueTypeLookup INSTANCE = new ComparisonTypeValidator();

	@Override
	public final boolean isKnownType(int code) {
		return com.google.android.gms.internal.measurement.ComparisonType.forNumber(code) != null;
	}
}
