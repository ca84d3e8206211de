/*
 * Gson-bound working day of a post, holding the weekday id and name, the begin and end times as
 * raw strings, and the list of lunch breaks. Equality and hashing cover all five fields and are
 * null-safe for each reference. The time strings are compared by text, so equivalent times written
 * differently are not equal. The lunch lists are compared with List.equals, which checks element
 * count and order and uses each break's own equals.
 */
package ru.welreza.android.data.provider.api.entities.po;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PostWorkDayNetwork {

    @SerializedName("weekDayId")
    private int mWeekDayId;

    @SerializedName("weekDayName")
    private String mWeekDayName;

    @SerializedName("beginWorkTime")
    private String mBeginWorkTime;

    @SerializedName("endWorkTime")
    private String mEndWorkTime;

    @SerializedName("lunches")
    private List<PostLunchBreakNetwork> mLaunches;


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        PostWorkDayNetwork that = (PostWorkDayNetwork) o;

        if (mWeekDayId != that.mWeekDayId) return false;
        if (mWeekDayName != null ? !mWeekDayName.equals(that.mWeekDayName) : that.mWeekDayName != null)
            return false;
        if (mBeginWorkTime != null ? !mBeginWorkTime.equals(that.mBeginWorkTime) : that.mBeginWorkTime != null)
            return false;
        if (mEndWorkTime != null ? !mEndWorkTime.equals(that.mEndWorkTime) : that.mEndWorkTime != null)
            return false;
        // Two days with the same breaks in a different order are not equal, because List.equals
        // compares position by position.
        return mLaunches != null ? mLaunches.equals(that.mLaunches) : that.mLaunches == null;

    }

    @Override
    public int hashCode() {
        // With weekday id 1 and every other field null, the result runs 1, 31, 961, 29791, 923521.
        int result = mWeekDayId;
        result = 31 * result + (mWeekDayName != null ? mWeekDayName.hashCode() : 0);
        result = 31 * result + (mBeginWorkTime != null ? mBeginWorkTime.hashCode() : 0);
        result = 31 * result + (mEndWorkTime != null ? mEndWorkTime.hashCode() : 0);
        result = 31 * result + (mLaunches != null ? mLaunches.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // The label reads PostWorkDayEntity rather than the class name, which matters when
        // searching logs.
        return "PostWorkDayEntity{" +
                "mWeekDayId=" + mWeekDayId +
                ", mWeekDayName='" + mWeekDayName + '\'' +
                ", mBeginWorkTime='" + mBeginWorkTime + '\'' +
                ", mEndWorkTime='" + mEndWorkTime + '\'' +
                ", mLaunches=" + mLaunches +
                '}';
    }
}
