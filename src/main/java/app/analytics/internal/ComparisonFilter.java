/*
 * Message holding a comparison type, two names, an enabled flag and a label, with field presence
 * tracked as bits in bitField. dynamicMethod answers the runtime's numbered requests for its
 * schema, new instances, builders and the shared default instance. The static block registers that
 * default instance when the class loads.
 */
package app.analytics.internal;

public final class ComparisonFilter
		extends AbstractMessageLite <ComparisonFilter, MessageBuilder>
	implements DynamicMessage
{
	private static final ComparisonFilter DEFAULT_INSTANCE = new ComparisonFilter();
	private int bitField;
	private int comparisonType;
	private String targetName = "";
	private boolean enabled;
	private String sourceName = "";
	private String label = "";

	static {
		AbstractMessageLite.registerDefaultInstance(ComparisonFilter.class, DEFAULT_INSTANCE);
	}

	@Override
	public final Object dynamicMethod(int method, Object arg0, Object arg1)
	{
		// Requests are shifted down by one: method 4 gives case 3 and a fresh ComparisonFilter,
		// and method 6 gives case 5 and DEFAULT_INSTANCE; method 2 and any other unlisted number
		// fall through to null.
		switch (method - 1) {
			case 0:
				return (byte) 1;
			case 2:
				Object[] fields = {
						"",
						"",
						ComparisonTypeValidator.INSTANCE,
						"",
						"",
						"",
						""
				};
				ComparisonFilter defaultInstance = DEFAULT_INSTANCE;
				return new RawMessageInfo(defaultInstance, "", fields);
			case 3:
				return new ComparisonFilter();
			case 4:
				return new MessageBuilder(0);
			case 5:
				return DEFAULT_INSTANCE;
			default:
				return null;
		}
	}

	public static ComparisonFilter getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}

	public static ComparisonFilter defaultInstance() {
		return DEFAULT_INSTANCE;
	}

	public final String getLabelValue() {
		return label;
	}

	public final com.google.android.gms.internal.measurement.ComparisonType getComparisonType()
	{
		com.google.android.gms.internal.measurement.ComparisonType type =
				com.google.android.gms.internal.measurement.ComparisonType.forNumber(comparisonType);
		// Numbers that forNumber does not recognize map to UNKNOWN_COMPARISON_TYPE, so callers
		// never get null here.
		return type == null ? com.google.android.gms.internal.measurement.ComparisonType.UNKNOWN_COMPARISON_TYPE : type;
	}

	public final String getTargetName() {
		return targetName;
	}

	public final boolean isEnabled() {
		return enabled;
	}

	public final String getSourceName() {
		return sourceName;
	}

	/**
	 * Presence bits: 1 comparison type, 2 target name, 4 source name, 8 threshold, 16 label.
	 */
	public final boolean hasLabel() {
		return (bitField & 16) != 0;
	}

	public final boolean hasComparisonType() {
		return (bitField & 1) != 0;
	}

	public final boolean hasTargetName() {
		return (bitField & 2) != 0;
	}

	public final boolean hasSourceName() {
		return (bitField & 4) != 0;
	}

	public final boolean hasThreshold() {
		return (bitField & 8) != 0;
	}
}
