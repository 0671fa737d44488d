/*
 * Writes a safe-parcel object by hand, with an extra field 3 placed between field 1 and the scope
 * string in field 2. It then checks that ScopeCreator still returns the scope.
 */
package app.scope;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;

import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScopeCreatorTest {

    @Test
    public void readsTheScopeAndSkipsUnknownFields() {
        Parcel parcel = Parcel.obtain();
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, 1);
        SafeParcelWriter.writeString(parcel, 3, "unknown", false);
        SafeParcelWriter.writeString(parcel, 2, "profile", false);
        SafeParcelWriter.finishObjectHeader(parcel, header);
        parcel.setDataPosition(0);

        Scope scope = (Scope) new ScopeCreator().createFromParcel(parcel);
        assertEquals("profile", scope.getScopeUri());
        // Equal position and size mean the creator stepped over field 3 and read to the end of the
        // object's header length.
        assertEquals(parcel.dataSize(), parcel.dataPosition());
        parcel.recycle();
    }
}
