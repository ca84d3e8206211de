/*
 * Describes a rectangle by its four integer edges, read from JSON by Gson and passed between
 * components as a Parcelable; it has no setters, so its values come only from JSON or a Parcel.
 */
package ru.fenbelix.imagerecognition.content.model.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Region implements Parcelable {
    @SerializedName("left")
    private int mLeft;

    @SerializedName("right")
    private int mRight;

    @SerializedName("top")
    private int mTop;

    @SerializedName("bottom")
    private int mBottom;

    /**
     * The no-argument constructor lets Gson create an instance before filling its fields; all
     * edges start at 0.
     */
    public Region() {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Region region = (Region) o;

        if (mLeft != region.mLeft) return false;
        if (mRight != region.mRight) return false;
        if (mTop != region.mTop) return false;
        return mBottom == region.mBottom;
    }

    @Override
    public int hashCode() {
        // Folds the edges in the same order as equals, with multiplier 31: left 1, right 2, top 3
        // and bottom 4 give ((1*31+2)*31+3)*31+4 = 31810.
        int result = mLeft;
        result = 31 * result + mRight;
        result = 31 * result + mTop;
        result = 31 * result + mBottom;
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mLeft);
        dest.writeInt(mRight);
        dest.writeInt(mTop);
        dest.writeInt(mBottom);
    }

    public int getBottom() {
        return mBottom;
    }

    public int getLeft() {
        return mLeft;
    }

    public int getRight() {
        return mRight;
    }

    public int getTop() {
        return mTop;
    }

    /**
     * Reads left, right, top and bottom in the order writeToParcel writes them; any other order
     * would silently swap edges, for instance left with right.
     */
    public Region(Parcel in) {
        mLeft = in.readInt();
        mRight = in.readInt();
        mTop = in.readInt();
        mBottom = in.readInt();
    }

    public static final Parcelable.Creator<Region> CREATOR = new Parcelable.Creator<Region>() {
        @Override
        public Region createFromParcel(Parcel source) {
            return new Region(source);
        }

        @Override
        public Region[] newArray(int size) {
            return new Region[size];
        }
    };
}
