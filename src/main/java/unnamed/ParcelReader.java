/* Reads a Bundle written as a presence flag followed by the bundle; null when absent. */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;

public final class ParcelReader {
    public static Object read(Parcel parcel) {
        return parcel.readInt() == 0 ? null : Bundle.CREATOR.createFromParcel(parcel);
    }
}
