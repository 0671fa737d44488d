package app.analytics.internal;

/** The {@link AnalyticsValue} {@link LazySupplier} supplies. */
public final class AnalyticsValueSource implements AnalyticsValue {
}
