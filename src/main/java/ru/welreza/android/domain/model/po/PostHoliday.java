/*
 * Pairs a calendar date with the schedule that applies on it, and reports a day off when that
 * schedule lacks a start or an end time.
 */
package ru.welreza.android.domain.model.po;

import org.joda.time.LocalDate;

public class PostHoliday {
    @SuppressWarnings("squid:S1068")
    private LocalDate mDate;
    @SuppressWarnings("squid:S1068")
    private PostWorkDay mSchedule;

    public LocalDate getDate() {
        return mDate;
    }

    public void setDate(LocalDate date) {
        mDate = date;
    }

    public PostWorkDay getSchedule() {
        return mSchedule;
    }

    public void setSchedule(PostWorkDay schedule) {
        mSchedule = schedule;
    }

    public boolean isDayOff() {
        // A schedule must be set first; with none, this call throws NullPointerException.
        return mSchedule.getBeginWorkTime() == null || mSchedule.getEndWorkTime() == null;
    }
}
