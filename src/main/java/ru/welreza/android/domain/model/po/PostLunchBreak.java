/*
 * Stores the start and end of a lunch break as Joda LocalTime values, and compares and hashes
 * breaks by both.
 */
package ru.welreza.android.domain.model.po;

import org.joda.time.LocalTime;

public class PostLunchBreak {
    @SuppressWarnings("squid:S1068")
    private LocalTime mBeginLunchTime;
    @SuppressWarnings("squid:S1068")
    private LocalTime mEndLunchTime;

    public LocalTime getBeginLunchTime() {
        return mBeginLunchTime;
    }

    public void setBeginLunchTime(LocalTime beginLunchTime) {
        mBeginLunchTime = beginLunchTime;
    }

    public LocalTime getEndLunchTime() {
        return mEndLunchTime;
    }

    public void setEndLunchTime(LocalTime endLunchTime) {
        mEndLunchTime = endLunchTime;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;

        if (o == null || getClass() != o.getClass()) return false;

        PostLunchBreak that = (PostLunchBreak) o;

        // Either time may be null; a null matches only a null in the same position.
        if (mBeginLunchTime != null ? !mBeginLunchTime.equals(that.mBeginLunchTime) : that.mBeginLunchTime != null)
            return false;
        return mEndLunchTime != null ? mEndLunchTime.equals(that.mEndLunchTime) : that.mEndLunchTime == null;

    }

    @Override
    public int hashCode() {
        // A break with both times null hashes to 0, and with only the end set the result is just
        // the end time's hash.
        int result = mBeginLunchTime != null ? mBeginLunchTime.hashCode() : 0;
        result = 31 * result + (mEndLunchTime != null ? mEndLunchTime.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Times print through LocalTime.toString, or as null when unset.
        return "PostLunchBreak{" +
                "mBeginLunchTime=" + mBeginLunchTime +
                ", mEndLunchTime=" + mEndLunchTime +
                '}';
    }
}
