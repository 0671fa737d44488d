package app.scope;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;

import app.parcel.ParcelReader;

/**
 * Rebuilds a Scope from a parcel of tagged fields. Field 1 holds the int and field 2 the string.
 * Unknown fields are skipped rather than rejected.
 */
public final class ScopeCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateHeader(parcel);
        int i = 0;
        String str = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The low 16 bits of each header carry the field id.
            int fieldId = 65535 & readInt;
            if (fieldId == 1) {
                i = ParcelReader.readInt(parcel, readInt);
            } else if (fieldId != 2) {
                ParcelReader.skip(parcel, readInt);
            } else {
                str = ParcelReader.readString(parcel, readInt);
            }
        }
        ParcelReader.ensureEnd(parcel, end);
        return new Scope(i, str);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new Scope[i];
    }
}
