package app.analytics.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The receiving end of a binder interface: checks the interface token of each call and hands it
 * to {@link #dispatchTransaction}.
 */
public abstract class BinderBase extends Binder implements IInterface {

  public BinderBase(String descriptor) {
    attachInterface(this, descriptor);
  }

  @Override
  public IBinder asBinder() {
    return this;
  }

  @Override
  protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
    if (code > LAST_CALL_TRANSACTION) {
      if (super.onTransact(code, data, reply, flags)) {
        return true;
      }
    } else {
      data.enforceInterface(getInterfaceDescriptor());
    }
    return dispatchTransaction(code, data, reply, flags);
  }

  /** Handles one call; returns false for a code the interface does not know. */
  public boolean dispatchTransaction(int code, Parcel in, Parcel out, int flags) {
    return false;
  }
}
