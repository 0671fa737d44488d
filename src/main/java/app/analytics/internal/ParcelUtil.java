package app.analytics.internal;

import android.os.Parcel;
import android.os.Parcelable;

/** Writes and reads a possibly null Parcelable: a 0 for null, else a 1 and the object. */
public final class ParcelUtil {

  private ParcelUtil() {}

  public static <T extends Parcelable> T readTypedObject(Parcel parcel, Parcelable.Creator<T> creator) {
    return parcel.readInt() == 0 ? null : creator.createFromParcel(parcel);
  }

  public static void writeToParcel(Parcel parcel, Parcelable value) {
    if (value == null) {
      parcel.writeInt(0);
    } else {
      parcel.writeInt(1);
      value.writeToParcel(parcel, 0);
    }
  }
}
