/*
 * Binder client proxy for the install referrer interface. It writes the request Bundle into a
 * parcel, sends transaction code 1 to the remote object and reads a Bundle back.
 */
package app.analytics.internal;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

import ipc.BaseProxy;

public final class InstallReferrerServiceProxy extends BaseProxy
    implements InstallReferrerService {
  public InstallReferrerServiceProxy(IBinder remote) {
    super(remote, "com.google.android.finsky.externalreferrer.IGetInstallReferrerService");
  }

  @Override
  public final Bundle getInstallReferrer(Bundle packageName) {
    Parcel data = obtainData();
    ParcelUtil.writeToParcel(data, packageName);
    Parcel data2 = transactAndRead(1, data);
    Bundle result =
        ParcelUtil.readTypedObject(data2, Bundle.CREATOR);
    // The reply parcel is recycled only after the Bundle has been read from it.
    data2.recycle();
    return result;
  }
}
