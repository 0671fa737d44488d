package ipc;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/** The calling end of a binder interface: writes the interface token and makes the call. */
public abstract class BaseProxy implements IInterface {

  private final IBinder remote;
  private final String descriptor;

  public BaseProxy(IBinder remote, String descriptor) {
    this.remote = remote;
    this.descriptor = descriptor;
  }

  @Override
  public IBinder asBinder() {
    return remote;
  }

  /** Returns a parcel for a call's arguments, starting with the interface token. */
  public final Parcel obtainData() {
    Parcel data = Parcel.obtain();
    data.writeInterfaceToken(descriptor);
    return data;
  }

  /** Makes the call, recycles the arguments and returns the reply; a remote failure is thrown. */
  public final Parcel transactAndRead(int code, Parcel data) {
    Parcel reply = Parcel.obtain();
    try {
      remote.transact(code, data, reply, 0);
      reply.readException();
      return reply;
    } catch (RemoteException e) {
      reply.recycle();
      throw e.rethrowAsRuntimeException();
    } catch (RuntimeException e) {
      reply.recycle();
      throw e;
    } finally {
      data.recycle();
    }
  }
}
