/*
 * Holds a lunch break that Gson reads from JSON, as begin and end time strings that stay unparsed.
 * Equality, hashing and toString use only these two fields.
 */
package ru.welreza.android.data.provider.api.entities.po;

import com.google.gson.annotations.SerializedName;

public class PostLunchBreakNetwork {
    @SerializedName("beginLunchTime")
    private String mBeginLunchTime;
    @SerializedName("endLunchTime")
    private String mEndLunchTime;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        PostLunchBreakNetwork that = (PostLunchBreakNetwork) obj;
        // The comparison is null-safe: two nulls match, but a null and a value do not.
        if (mBeginLunchTime != null ? !mBeginLunchTime.equals(that.mBeginLunchTime) : that.mBeginLunchTime != null)
            return false;
        return mEndLunchTime != null ? mEndLunchTime.equals(that.mEndLunchTime) : that.mEndLunchTime == null;
    }

    @Override
    public int hashCode() {
        int result = (mBeginLunchTime != null ? mBeginLunchTime.hashCode() : 0);
        // Uses the usual multiply-by-31 combination; with begin null and end hashing to h, the
        // result is 31*0 + h = h.
        result = 31 * result + (mEndLunchTime != null ? mEndLunchTime.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "PostLunchBreakEntity{" +
                "mBeginLunchTime='" + mBeginLunchTime + '\'' +
                ", mEndLunchTime='" + mEndLunchTime + '\'' +
                '}';
    }
}
