/*
 * Pairs one holiday date with the schedule that applies on that day, both read by Gson from the
 * "date" and "schedule" keys. The date stays a raw string, and equality and hashing run over both
 * fields.
 */
package ru.welreza.android.data.entity.po;

import com.google.gson.annotations.SerializedName;

public class PostHolidayEntity {

    /**
     * The date is kept as the string from the payload and is never parsed, so two spellings of the
     * same day compare as different.
     */
    @SerializedName("date")
    private String mDate;

    /**
     * The schedule uses the same type as the weekly working hours entries, so its equality depends
     * on that type's equals.
     */
    @SerializedName("schedule")
    private PostWorkDayEntity mSchedule;

    public String getDate() {
        return mDate;
    }

    public void setDate(String date) {
        mDate = date;
    }

    public PostWorkDayEntity getSchedule() {
        return mSchedule;
    }

    public void setSchedule(PostWorkDayEntity schedule) {
        mSchedule = schedule;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        PostHolidayEntity that = (PostHolidayEntity) o;

        // Null on both sides counts as a match for each field, and both fields must match.
        return (mDate != null ? mDate.equals(that.mDate) : that.mDate == null)
                && (mSchedule != null ? mSchedule.equals(that.mSchedule) : that.mSchedule == null);

    }

    @Override
    public int hashCode() {
        int result = mDate != null ? mDate.hashCode() : 0;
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
