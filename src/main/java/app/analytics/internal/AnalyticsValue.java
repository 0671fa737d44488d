package app.analytics.internal;

/** The value {@link LazySupplier} supplies. */
public interface AnalyticsValue {
}
