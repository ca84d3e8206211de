package ru.ralveno.utils.data;

import android.os.Parcel;

/**
 * A presence flag written before an optional parcel value.
 */
public final class ParcelFlags {
    private ParcelFlags() {
    }

    /** Writes the flag and returns it, so the caller writes the value only when it is true. */
    public static boolean writeFlag(Parcel dest, boolean flag) {
        dest.writeByte((byte) (flag ? 1 : 0));
        return flag;
    }

    public static boolean readFlag(Parcel parcel) {
        return parcel.readByte() != 0;
    }
}
