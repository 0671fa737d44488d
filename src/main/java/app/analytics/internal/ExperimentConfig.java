/*
 * Defines a message type with four optional fields: a nested details message, a filter, a boolean
 * and a text label. One int, bitField0_, records which fields are present, using bit 1 for
 * details, 2 for extras, 4 for enabled and 8 for label. A single shared default instance is
 * registered when the class loads. The dispatcher answers numbered requests for message info, a
 * new instance, a builder or the default, and the getters fall back to the nested messages'
 * defaults when their fields are null.
 */
package app.analytics.internal;

public final class ExperimentConfig extends AbstractMessageLite<ExperimentConfig, ExperimentConfigBuilder> implements DynamicMessage {
    private static final ExperimentConfig DEFAULT_INSTANCE = new ExperimentConfig();
    private int bitField0_;
    private DetailsMessage details_;
    private ComparisonFilter extras_;
    private boolean enabled_;
    private String label_ = "";

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        switch (method) {
            case 1:
                // always initialized
                return (byte) 1;
            case 3:
                Object[] objects = new Object[]{"", "", "", "", ""};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 4:
                return new ExperimentConfig();
            case 5:
                return new ExperimentConfigBuilder(null);
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static ExperimentConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ExperimentConfig getInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Stores the value as given and then sets presence bit 8, so hasLabel reports true even when
     * the stored label equals the empty default.
     */
    public static void setLabel(ExperimentConfig config, String value) {
        config.label_ = value;
        config.bitField0_ |= 8;
    }

    public final boolean hasDetails() {
        return (bitField0_ & 1) != 0;
    }

    public final DetailsMessage getDetails() {
        return details_ == null ? DetailsMessage.getDefaultInstance() : details_;
    }

    public final boolean hasExtras() {
        return (bitField0_ & 2) != 0;
    }

    public final ComparisonFilter getExtras() {
        return extras_ == null ? ComparisonFilter.getDefaultInstance() : extras_;
    }

    public final boolean hasEnabled() {
        return (bitField0_ & 4) != 0;
    }

    public final boolean isEnabled() {
        return enabled_;
    }

    public final boolean hasLabel() {
        return (bitField0_ & 8) != 0;
    }

    public final String getLabel() {
        return label_;
    }

    static {
        registerDefaultInstance(ExperimentConfig.class, DEFAULT_INSTANCE);
    }
}
