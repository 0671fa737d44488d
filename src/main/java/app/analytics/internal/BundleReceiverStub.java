/*
 * Binder stub registered under the interface name passed to BinderBase: transaction code 1 reads a
 * Bundle from the incoming parcel, delivers it to onBundle and replies with no exception, while
 * any other code returns false.
 */
package app.analytics.internal;

import android.os.Bundle;
import android.os.Parcel;

public abstract class BundleReceiverStub extends BinderBase implements BundleListener
{
	public BundleReceiverStub()
	{
		super("com.google.android.gms.measurement.api.internal.IBundleReceiver");
	}

	@Override
	public final boolean dispatchTransaction(int code, Parcel in, Parcel out, int flags)
	{
		switch (code) {
			case 1:
			{
				Bundle bundle = ParcelUtil.readTypedObject(in, Bundle.CREATOR);
				((BundleFuture) this).onBundle(bundle);
				out.writeNoException();
				return true;
			}
			default:
				return false;
		}
	}
}
