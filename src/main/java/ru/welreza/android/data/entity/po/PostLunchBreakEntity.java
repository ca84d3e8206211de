/*
 * Holds the start and end of a lunch break as two strings that Gson reads from "beginLunchTime"
 * and "endLunchTime". Either one may be null, and equality and hashing treat two nulls in the same
 * field as equal.
 */
package ru.welreza.android.data.entity.po;

import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

public class PostLunchBreakEntity {

    /**
     * Times are kept as strings from the payload, with no parsing and no check that the start
     * comes before the end.
     */
    @SerializedName("beginLunchTime")
    private String mBeginLunchTime;

    @SerializedName("endLunchTime")
    private String mEndLunchTime;

    /**
     * The Nullable annotation only guides tools and callers; at run time nothing stops a null
     * being returned or stored.
     */
    @Nullable
    public String getBeginLunchTime() {
        return mBeginLunchTime;
    }

    public void setBeginLunchTime(@Nullable String beginLunchTime) {
        mBeginLunchTime = beginLunchTime;
    }

    @Nullable
    public String getEndLunchTime() {
        return mEndLunchTime;
    }

    public void setEndLunchTime(@Nullable String endLunchTime) {
        mEndLunchTime = endLunchTime;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        PostLunchBreakEntity that = (PostLunchBreakEntity) o;

        // Comparison is plain string equality, so differently formatted forms of the same time do
        // not match.
        return (mBeginLunchTime != null ? mBeginLunchTime.equals(that.mBeginLunchTime) : that.mBeginLunchTime == null)
                && (mEndLunchTime != null ? mEndLunchTime.equals(that.mEndLunchTime) : that.mEndLunchTime == null);

    }

    @Override
    public int hashCode() {
        // The start time's hash is the seed and the end time's hash is added after multiplying by
        // 31, so swapping start and end usually gives a different hash.
        int result = mBeginLunchTime != null ? mBeginLunchTime.hashCode() : 0;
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
