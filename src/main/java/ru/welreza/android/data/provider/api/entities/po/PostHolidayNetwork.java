/*
 * Holds one holiday entry that Gson reads from JSON: a date string and the schedule that applies
 * on that date. Equality and hashing use both fields and treat two nulls as equal.
 */
package ru.welreza.android.data.provider.api.entities.po;

import com.google.gson.annotations.SerializedName;

public class PostHolidayNetwork {
    /**
     * Gson fills this from the "date" key and leaves it null when the key is absent.
     */
    @SerializedName("date")
    private String mDate;

    @SerializedName("schedule")
    private PostWorkDayNetwork mSchedule;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        PostHolidayNetwork that = (PostHolidayNetwork) obj;
        if (mDate != null ? !mDate.equals(that.mDate) : that.mDate != null) return false;
        return mSchedule != null ? mSchedule.equals(that.mSchedule) : that.mSchedule == null;
    }

    @Override
    public int hashCode() {
        // A null field adds 0, so an entry with both fields null hashes to 0.
        int result = (mDate != null ? mDate.hashCode() : 0);
        result = 31 * result + (mSchedule != null ? mSchedule.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "PostHolidayEntity{" +
                "mDate='" + mDate + '\'' +
                ", mSchedule=" + mSchedule +
                '}';
    }
}
