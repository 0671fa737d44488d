/*
 * Exercises the binder plumbing in-process. It calls InstallReferrerServiceProxy against a local
 * BinderBase subclass that answers referrer requests, and feeds a BundleFuture an answer through
 * its own transact. Parcels are written and read in one process, so the interface token, exception
 * header and typed Bundle must line up exactly as a remote call needs.
 */
package app.analytics.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BinderTest {

  private static final String REFERRER = "com.google.android.finsky.externalreferrer.IGetInstallReferrerService";

  /** Answers call 1 with the referrer of the package named in the request. */
  static final class ReferrerBinder extends BinderBase {
    ReferrerBinder() {
      super(REFERRER);
    }

    @Override
    public boolean dispatchTransaction(int code, Parcel in, Parcel out, int flags) {
      // Returning false for any other code reports the transaction as unknown.
      if (code != 1) {
        return false;
      }
      Bundle request = ParcelUtil.readTypedObject(in, Bundle.CREATOR);
      Bundle answer = new Bundle();
      answer.putString("install_referrer", "from " + request.getString("package_name"));
      // The no-exception header comes before the answer because the calling side reads an
      // exception header first.
      out.writeNoException();
      ParcelUtil.writeToParcel(out, answer);
      return true;
    }
  }

  @Test
  public void proxyCallsTheBinderAndReadsItsAnswer() {
    InstallReferrerServiceProxy proxy = new InstallReferrerServiceProxy(new ReferrerBinder());
    Bundle request = new Bundle();
    request.putString("package_name", "app");
    // The answer is built from the request's package name, which shows that the request crossed
    // the binder intact.
    assertEquals("from app", proxy.getInstallReferrer(request).getString("install_referrer"));
  }

  @Test
  public void bundleReceiverTakesAnAnswerThroughItsBinder() throws RemoteException {
    BundleFuture future = new BundleFuture();
    Bundle answer = new Bundle();
    answer.putLong("r", 12L);
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    data.writeInterfaceToken("com.google.android.gms.measurement.api.internal.IBundleReceiver");
    ParcelUtil.writeToParcel(data, answer);
    // Rewinds the parcel so transact reads from the start, beginning with the interface token.
    data.setDataPosition(0);

    assertTrue(future.transact(1, data, reply, 0));
    // The answer already arrived through transact, so a zero wait is expected to return it;
    // extract reads "r" as a Long.
    assertEquals(Long.valueOf(12L), BundleFuture.extract(future.awaitBundle(0L), Long.class));
    data.setDataPosition(0);
    // The parcel is rewound again, and code 2 is expected to be refused with false.
    assertFalse(future.transact(2, data, reply, 0));
    data.recycle();
    reply.recycle();
  }
}
