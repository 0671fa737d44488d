/*
 * One shared instance whose get returns an AnalyticsValue from a single AnalyticsValueSource,
 * wrapped in SupplierOfInstance and passed through Suppliers.memoize when the instance is built.
 */
package app.analytics.internal;

public final class LazySupplier implements Supplier
{
	public static final LazySupplier INSTANCE = new LazySupplier();

	public final Supplier<AnalyticsValue> supplier;

	public LazySupplier()
	{
		AnalyticsValueSource delegate = new AnalyticsValueSource();
		com.google.android.gms.internal.measurement.SupplierOfInstance wrapped =
				new com.google.android.gms.internal.measurement.SupplierOfInstance<>(delegate);
		supplier = Suppliers.memoize(wrapped);
	}

	@Override
	public final Object get()
	{
		return (AnalyticsValue) supplier.get();
	}
}
