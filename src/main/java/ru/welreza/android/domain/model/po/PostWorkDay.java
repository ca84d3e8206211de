/*
 * Holds one weekday's opening hours for a branch: Joda LocalTime begin and end bounds plus a list
 * of lunch breaks, all set through unchecked setters. A day counts as working only when both
 * bounds are set, so a null in either means closed. Round-the-clock operation is encoded as both
 * bounds equal to midnight, so 00:00–00:00 means open all day, not a zero-length interval. equals
 * and hashCode cover all four fields, so two days match only with the same weekday id, times and
 * break list.
 */
package ru.welreza.android.domain.model.po;

import java.util.List;

import org.joda.time.LocalTime;

/**
 * Рабочий день отделения
 */
public class PostWorkDay {

    /**
     * Parsed once and shared; isRoundTheClock compares both bounds against this midnight value.
     */
    private static final LocalTime MIDNIGHT = LocalTime.parse("00:00:00.000");

    // Порядковый номер дня недели
    private int mWeekDayId;

    // Начало рабочего дня
    private LocalTime mBeginWorkTime;
    // Конец рабочего дня
    private LocalTime mEndWorkTime;

    // Обеденные перерывы
    private List<PostLunchBreak> mLaunches;

    public int getWeekDayId() {
        return mWeekDayId;
    }

    public void setWeekDayId(int weekDayId) {
        mWeekDayId = weekDayId;
    }

    public LocalTime getBeginWorkTime() {
        return mBeginWorkTime;
    }

    public void setBeginWorkTime(LocalTime beginWorkTime) {
        mBeginWorkTime = beginWorkTime;
    }

    public LocalTime getEndWorkTime() {
        return mEndWorkTime;
    }

    public void setEndWorkTime(LocalTime endWorkTime) {
        mEndWorkTime = endWorkTime;
    }

    public List<PostLunchBreak> getLaunches() {
        return mLaunches;
    }

    public void setLaunches(List<PostLunchBreak> launches) {
        mLaunches = launches;
    }

    /**
     * Each object field is compared null-safely, so two nulls match; the break lists are compared
     * with List.equals, which also checks element order.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        PostWorkDay that = (PostWorkDay) o;

        if (mWeekDayId != that.mWeekDayId) return false;
        if (mBeginWorkTime != null ? !mBeginWorkTime.equals(that.mBeginWorkTime) : that.mBeginWorkTime != null)
            return false;
        if (mEndWorkTime != null ? !mEndWorkTime.equals(that.mEndWorkTime) : that.mEndWorkTime != null)
            return false;
        return mLaunches != null ? mLaunches.equals(that.mLaunches) : that.mLaunches == null;

    }

    /**
     * Uses the same four fields as equals, so equal days hash alike; a null field adds 0, and each
     * step multiplies the running value by 31 before adding the next field.
     */
    @Override
    public int hashCode() {
        int result = mWeekDayId;
        result = 31 * result + (mBeginWorkTime != null ? mBeginWorkTime.hashCode() : 0);
        result = 31 * result + (mEndWorkTime != null ? mEndWorkTime.hashCode() : 0);
        result = 31 * result + (mLaunches != null ? mLaunches.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "PostWorkDay{" +
                "mWeekDayId=" + mWeekDayId +
                ", mBeginWorkTime=" + mBeginWorkTime +
                ", mEndWorkTime=" + mEndWorkTime +
                ", mLaunches=" + mLaunches +
                '}';
    }

    /**
     * Проверить является ли день рабочим
     *
     * @return true, если день рабочий, иначе false
     */
    public boolean isWorking() {
        // A day with only one bound set, e.g. begin 09:00 and end null, is treated as non-working.
        return mBeginWorkTime != null && mEndWorkTime != null;
    }

    /**
     * Проверить работает ли отделение в данный день круглосуточно
     *
     * @return true, если день рабочий и работает круглосуточно, иначе false
     */
    public boolean isRoundTheClock() {
        // isWorking runs first so neither bound is null when compared; begin 00:00 with end 00:00
        // gives true, while begin 00:00 with end 23:59 gives false.
        return isWorking() && MIDNIGHT.isEqual(mBeginWorkTime) && MIDNIGHT.isEqual(mEndWorkTime);
    }

    public boolean containsLunchBreaks() {
        // A null list and an empty list both mean the day has no lunch breaks.
        return mLaunches != null && !mLaunches.isEmpty();
    }
}
