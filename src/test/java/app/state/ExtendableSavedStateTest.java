/*
 * Builds an ExtendableSavedState from a hand-written parcel, writes it out again and reads that
 * back, checking that each named bundle keeps its name and value across both passes.
 */
package app.state;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ExtendableSavedStateTest {

    private static Bundle bundle(int value) {
        Bundle bundle = new Bundle();
        bundle.putInt("value", value);
        return bundle;
    }

    @Test
    public void namedStatesSurviveAParcelRoundTrip() {
        // The writes follow the order createFromParcel reads: a null parcelable, the count, the
        // names, then the bundles in the same order as the names.
        Parcel in = Parcel.obtain();
        in.writeParcelable(null, 0);
        in.writeInt(2);
        in.writeStringArray(new String[] {"first", "second"});
        in.writeTypedArray(new Bundle[] {bundle(1), bundle(2)}, 0);
        // Rewinds to the start, since createFromParcel reads from the current position, which is
        // at the end after writing.
        in.setDataPosition(0);
        ExtendableSavedState state = ExtendableSavedState.CREATOR.createFromParcel(in);
        assertEquals(2, state.states.get("second").getInt("value"));

        // A second parcel holds what writeToParcel produces, so the round trip checks the write
        // side against the same reader.
        Parcel out = Parcel.obtain();
        state.writeToParcel(out, 0);
        out.setDataPosition(0);
        ExtendableSavedState copy = ExtendableSavedState.CREATOR.createFromParcel(out);
        assertEquals(2, copy.states.size());
        assertEquals(1, copy.states.get("first").getInt("value"));
        assertEquals(2, copy.states.get("second").getInt("value"));
        in.recycle();
        out.recycle();
    }
}
