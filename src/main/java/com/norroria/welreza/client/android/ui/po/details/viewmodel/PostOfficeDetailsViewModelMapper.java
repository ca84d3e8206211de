/*
 * Turns a PostOffice entity into a PostOfficeDetailsViewModel, converting schedule, holiday,
 * lunch-break and disabled-service data into display text. The constructor resolves the accent
 * color and a table from week-day id to short name, once. map then fills a Builder. For closed
 * offices it takes a reduced path that adds only the nearest office. For open offices it adds
 * holidays, disabled service, schedule, service groups, phones and a note. formatSchedule groups
 * consecutive days with identical hours and lunch text into ranges and lists days off in the
 * accent color.
 */
package com.norroria.welreza.client.android.ui.po.details.viewmodel;

import android.content.res.Resources;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.SparseArray;

import androidx.core.content.res.ResourcesCompat;

import com.norroria.welreza.client.android.R;
import com.norroria.welreza.client.android.di.scope.PerActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import kotlin.collections.CollectionsKt;

import org.joda.time.LocalTime;

import ru.welreza.android.domain.model.Mapper;
import ru.welreza.android.utils.CollectionUtil;
import ru.welreza.android.utils.LocaleUtils;
import ru.welreza.android.utils.PhoneFormatter;
import ru.welreza.android.utils.StringUtil;
import ru.welreza.android.utils.text.Truss;
import ru.welreza.entities.po.PostHoliday;
import ru.welreza.entities.po.PostLunchBreak;
import ru.welreza.entities.po.PostOffice;
import ru.welreza.entities.po.PostOfficeDisabledService;
import ru.welreza.entities.po.PostOfficeType;
import ru.welreza.entities.po.PostWorkDay;

@PerActivity
public final class PostOfficeDetailsViewModelMapper extends Mapper<PostOffice, PostOfficeDetailsViewModel> {

    /**
     * Produces the compact office view models both for this office and for its nearest office.
     */
    private final BasePostOfficeViewModelMapper basePostOfficeMapper;
    private final Resources resources;
    private final int accentColor;
    /**
     * Maps week-day id to short day name. It is filled in the constructor and read by
     * formatSchedule for both working and closed days; an id missing from the table yields a null
     * name.
     */
    private final SparseArray weekDayNames;

    public PostOfficeDetailsViewModelMapper(BasePostOfficeViewModelMapper basePostOfficeMapper, Resources resources, Resources.Theme resourceTheme) {
        this.basePostOfficeMapper = basePostOfficeMapper;
        this.resources = resources;
        // Resolved once, with the given theme, and used to color the days-off line.
        this.accentColor = ResourcesCompat.getColor(resources, R.color.common_cabernet, resourceTheme);
        this.weekDayNames = new SparseArray();

        // Ids and names are paired by position, so ids[0] goes with names[0]. The names array must
        // be at least as long as the ids array, or the loop throws ArrayIndexOutOfBoundsException.
        int[] ids = resources.getIntArray(R.array.week_day_ids);
        String[] names = resources.getStringArray(R.array.week_day_names_short);

        int length = ids.length;
        for (int i = 0, count = 0; i < length; i = i + 1, count = count + 1) {
            weekDayNames.append(ids[i], names[count]);
        }
    }

    @Override
    public PostOfficeDetailsViewModel map(PostOffice source) {
        final PostOfficeDetailsViewModel.Builder builder = new PostOfficeDetailsViewModel.Builder();

        // True only for the POCHTOMAT type; the type itself is also passed on below.
        final boolean isPochtomatOnSmallScreen = source.getPostOfficeType() == PostOfficeType.POCHTOMAT;

        String tempPostAddress = source.getTemporaryAddressSource();
        String realPostAddress = source.getAddressSource();
        String index = source.getPostalCode();

        // The temporary-address snippet is built only when the temporary address, the regular
        // address and the postal code are all present. It is filled from the postal code and the
        // regular address source; in every other case the model gets null.
        if (tempPostAddress != null && realPostAddress != null && index != null) {
            tempPostAddress = formatTemporaryAddress(source.getAddressSource(), index);
        } else {
            tempPostAddress = null;
        }

        // These fields are set for every office, open or closed. Type and partner are set again in
        // the open branch with the same values.
        builder.setName(source.getRegionSettlement())
                .setAddress(source.getTemporaryRegionSettlement())
                .setTemporaryAddress(tempPostAddress)
                .setOfficeViewModel(basePostOfficeMapper.map2(source))
                .setActive(source.isPrivateCategory())
                .setPochtomat(isPochtomatOnSmallScreen)
                .setType(source.getPostOfficeType())
                .setPartner(source.getPostOfficePartner())
                .setClosed(source.isClosedOrTemporaryClosed())
                .setFullDay(source.isTemporaryClosed());

        // A closed office carries only the related office, and only when a nearest office exists.
        // Its holiday, schedule, service, phone and note fields stay unset.
        if (source.isClosedOrTemporaryClosed()) {
            if (source.getNearestPostOffice() != null) {
                builder.setRelatedOffice(basePostOfficeMapper.map2(source.getNearestPostOffice()));
            }
        } else {
            if (!CollectionUtil.isNullOrEmpty(source.getHolidays())) {
                CharSequence formattedHolidays = formatHolidays(source.getHolidays());
                builder.setHolidaysText(formattedHolidays);
            }

            PostOfficeDisabledService disabledService = source.getPostOfficeDisabledService();

            if (disabledService != null) {
                builder.setDisabledService(mapDisabledService(disabledService));
            }

            // Schedule text is built only when the entity reports a flagged working day; otherwise
            // scheduleText stays null.
            if (source.hasWorkingDayFlagged()) {
                CharSequence formattedSchedule = formatSchedule(source.getWorkingHours());
                builder.setScheduleText(formattedSchedule);
            }

            if (!CollectionUtil.isNullOrEmpty(source.getServiceGroups())) {
                List serviceGroups = source.getServiceGroups();
                builder.setServiceGroups(serviceGroups);
            }

            List tempPhones = source.getPhones();
            // Copied so the model holds its own mutable list rather than the entity's. A null list
            // stays null, and an empty copy is not stored.
            List phones = copyList(tempPhones);

            if (!CollectionUtil.isNullOrEmpty(phones)) {
                builder.setPhones(phones);
            }

            builder.setAdditionalPhones(source.getPopularServices());
            builder.setType(source.getPostOfficeType());
            builder.setPartner(source.getPostOfficePartner());
            builder.setNote(source.getGetTo());
        }

        // Booking and traffic data are set whether or not the office is closed. featured is made
        // non-null by the builder, while available may stay null.
        builder.setAvailable(source.getBookingAvailable());
        builder.setFeatured(source.getBookingHasEmptySlots());
        builder.setTrafficInfo(source.getDaysTraffic());
        builder.setHourTraffic(source.getCurrentTraffic());

        return builder.build();
    }

    /**
     * Builds one block per holiday. Each block holds the date as two-digit day, full month and
     * short weekday in the LocaleUtils.getRussianLocale locale, with its first letter capitalized.
     * It is followed by either the day-off text or the work time range, plus a lunch-break line
     * when the schedule lists lunches. getSchedule() is read for the lunch check even when the
     * schedule is incomplete, so each holiday needs a non-null schedule.
     */
    private CharSequence formatHolidays(List holidays) {
        StringBuilder holidaysBuilder = new StringBuilder();

        for (Object o : holidays) {
            PostHoliday holiday = (PostHoliday) o;

            // The blank-line separator goes before every entry except the first, which is detected
            // by the builder still being empty.
            if (!TextUtils.isEmpty(holidaysBuilder)) {
                holidaysBuilder.append("\n\n");
            }

            String dateString = holiday.getDate().toString("dd MMMM, EEE: ", LocaleUtils.getRussianLocale());
            dateString = StringUtil.capitalize(dateString, 0);

            if (holiday.isScheduleIncomplete()) {
                holidaysBuilder.append(dateString);
                holidaysBuilder.append(resources.getString(R.string.day_off));
            } else {
                PostWorkDay schedule = holiday.getSchedule();

                holidaysBuilder.append(dateString);
                holidaysBuilder.append(formatTimeRange(schedule.getBeginWorkTime(), schedule.getEndWorkTime()));
            }

            if (!CollectionUtil.isNullOrEmpty(holiday.getSchedule().getLaunches())) {
                holidaysBuilder.append("\n");
                holidaysBuilder.append(formatLunchBreaks(holiday.getSchedule()));
            }
        }

        return holidaysBuilder;
    }

    /**
     * Kotlin's toMutableList returns a new list, so later changes to the model's list do not touch
     * the entity's list.
     */
    private List copyList(List original) {
        if (original == null) {
            return null;
        }

        return CollectionsKt.toMutableList(original);
    }

    /**
     * One run of consecutive week days that share the same hours text and lunch text. firstDay and
     * lastDay are week-day ids, and the names are their short names.
     */
    private static class WorkingPeriod {

        String firstDayName;
        int firstDay;
        String lastDayName;
        int lastDay;
        String hours;
        String lunchBreaks;
    }

    /**
     * Working periods and the names of days without work hours, each kept in input order.
     */
    private static class Schedule {

        final LinkedList periods;
        final ArrayList closedDays;

        Schedule() {
            this.periods = new LinkedList();
            this.closedDays = new ArrayList();
        }

        void addClosedDay(String day) {
            closedDays.add(day);
        }

        void addPeriod(WorkingPeriod period) {
            periods.add(period);
        }
    }

    /**
     * Merging assumes workHours is ordered by ascending week-day id. A day joins the last period
     * only when its id is exactly one more than that period's lastDay and both its hours and lunch
     * text match. For example, ids 1 to 5 at 09:00–18:00 with the same lunch, and ids 6 and 7
     * closed, give one range line for days 1 to 5, then "Day6 and Day7: " with the plural days-off
     * label.
     */
    private CharSequence formatSchedule(List workHours) {
        final Schedule schedule = new Schedule();

        Iterator iterator = workHours.iterator();

        while (iterator.hasNext()) {
            PostWorkDay day = (PostWorkDay) iterator.next();
            if (day.hasWorkHours()) {

                WorkingPeriod period = new WorkingPeriod();
                period.firstDayName = period.lastDayName = (String) weekDayNames.get(day.getWeekDayId());
                period.firstDay = period.lastDay = day.getWeekDayId();
                // When isValidWorkTime holds, the round-the-clock label is used, lowercased with
                // the LocaleUtils locale; otherwise the begin and end times form the range.
                if (day.isValidWorkTime()) {
                    period.hours = resources.getString(R.string.round_the_clock).toLowerCase(LocaleUtils.getRussianLocale());
                } else {
                    period.hours = formatTimeRange(day.getBeginWorkTime(), day.getEndWorkTime());
                }

                period.lunchBreaks = formatLunchBreaks(day);

                // A closed or missing day between two working days leaves an id gap of two or
                // more, so the next working day starts a new period.
                if (schedule.periods.isEmpty() || period.lastDay - ((WorkingPeriod) schedule.periods.getLast()).lastDay != 1) {
                    // Первый день в будущем интервале
                    schedule.addPeriod(period);
                } else {
                    // Продолжение интервала
                    WorkingPeriod lastPeriod = (WorkingPeriod) schedule.periods.getLast();
                    // Hours and lunch text are compared as strings, so any difference in either
                    // one splits the range.
                    if (lastPeriod.hours.equals(period.hours) && lastPeriod.lunchBreaks.equals(period.lunchBreaks)) {
                        // Интервал продолжается
                        lastPeriod.lastDayName = period.firstDayName;
                        lastPeriod.lastDay = period.firstDay;
                    } else {
                        // Новый интервал
                        schedule.addPeriod(period);
                    }
                }
            } else {
                // Closed days are collected separately, so they never join or extend a period;
                // only the id gap they leave affects merging.
                schedule.addClosedDay((String) weekDayNames.get(day.getWeekDayId()));
            }
        }

        SpannableStringBuilder scheduleString = new SpannableStringBuilder();
        // These counts decide the layout. A single period with no closed days uses the compact
        // all-days form; anything else lists each period and then the closed days.
        int rangesCount = schedule.periods.size();
        int offDaysCount = schedule.closedDays.size();

        // Особый случай: ежедневно имеют место быть одинаковые часы работы
        if (rangesCount == 1 && offDaysCount == 0) {
            WorkingPeriod all = (WorkingPeriod) schedule.periods.getFirst();
            scheduleString.append(resources.getString(R.string.week_days_all, all.hours));

            if (!TextUtils.isEmpty(all.lunchBreaks)) {
                scheduleString.append("\n").append(all.lunchBreaks);
            }

            // This path alone returns a plain trimmed String; the general path returns the
            // SpannableStringBuilder with its color span.
            return scheduleString.toString().trim();
        }

        Iterator iter = schedule.periods.iterator();

        while (iter.hasNext()) {
            WorkingPeriod range = (WorkingPeriod) iter.next();

            if (!TextUtils.isEmpty(scheduleString)) {
                // Заполнен как минимум день непрерывных рабочих часов
                scheduleString.append("\n\n");
            }

            scheduleString.append(StringUtil.capitalize(range.firstDayName, 0));
            if (range.firstDay != range.lastDay) {
                // Интервал из нескольких дней
                scheduleString.append("-").append(StringUtil.capitalize(range.lastDayName, 0));
            }

            // The lunch text follows on its own line even when it is empty, as for round-the-clock
            // days, where formatLunchBreaks returns an empty string.
            scheduleString.append(": ").append(range.hours).append("\n").append(range.lunchBreaks);
        }

        if (offDaysCount > 0) {
            int lastIndex = offDaysCount - 1;

            if (!TextUtils.isEmpty(scheduleString)) {
                // Заполнен как минимум день непрерывных рабочих часов
                scheduleString.append("\n\n");
            }

            // The whole days-off line is wrapped in a foreground color span using the accent
            // color.
            Truss truss = new Truss().openSpan(new ForegroundColorSpan(accentColor));
            truss.appendText(StringUtil.capitalize((String) schedule.closedDays.get(0), 0));

            // With n closed days, days 1 to n-2 follow the first after commas, and the last joins
            // with the localized "and". For example, A, B, C, D gives "A, B, C and D: " plus the
            // plural label. A single day gets the singular label.
            if (offDaysCount > 1) {
                for (int i = 1; i < lastIndex; i = i + 1) {
                    truss.appendText(", ").appendText((String) schedule.closedDays.get(i));
                }

                truss.appendText(" ").appendText(resources.getString(R.string.and)).appendText(" ").appendText((String) schedule.closedDays.get(lastIndex)).appendText(": ").appendText(resources.getString(R.string.days_off));
            } else {
                truss.appendText(": ").appendText(resources.getString(R.string.day_off));
            }

            scheduleString.append(truss.build());
        }

        return scheduleString;
    }

    /**
     * Fills the snippet format with the postal code first and the address second.
     */
    private String formatTemporaryAddress(String newAddress, String index) {
        return resources.getString(R.string.post_offices_temporary_address_snippet, index, newAddress);
    }

    /**
     * Splits the phone string on commas. The first part is formatted with the "d (ddd) ddd-dd-dd"
     * pattern for display and is also kept raw as the third constructor argument. The second part
     * is appended unformatted after a comma, and any further parts are dropped. A null phone gives
     * a model whose display and raw phone values are both null.
     */
    private PostOfficeDisabledServiceViewModel mapDisabledService(PostOfficeDisabledService disabledService) {
        final String text = disabledService.getText();
        final String phone = disabledService.getPhone();

        if (phone != null) {
            String[] phoneParts = phone.split(",");

            String mainPhone;
            String workingPhone;
            String displayPhone;

            // String.split drops trailing empty strings, so a phone made only of commas gives zero
            // parts, and then the whole string is used as the main phone.
            mainPhone = (phoneParts.length > 0) ? phoneParts[0] : phone;
            workingPhone = (phoneParts.length > 1) ? phoneParts[1] : null;

            StringBuilder builder = new StringBuilder();
            builder.append(PhoneFormatter.formatWithPattern(mainPhone, "d (ddd) ddd-dd-dd"));

            if (workingPhone != null) {
                builder.append(",");
                builder.append(workingPhone);
            }

            displayPhone = builder.toString();

            return new PostOfficeDisabledServiceViewModel(text, displayPhone, mainPhone);
        }

        return new PostOfficeDisabledServiceViewModel(text, phone, null);
    }

    /**
     * Joins the two times with an en dash; for example, 09:00 and 18:00 give "09:00–18:00".
     */
    private String formatTimeRange(LocalTime start, LocalTime end) {
        return start.toString("HH:mm", LocaleUtils.getRussianLocale()) + "–" + end.toString("HH:mm", LocaleUtils.getRussianLocale());
    }

    /**
     * Returns an empty string for days without work hours and for days where isValidWorkTime
     * holds, which is the round-the-clock case in formatSchedule. Otherwise it returns the
     * no-lunch text, or a singular or plural label followed by the lunch ranges.
     */
    private String formatLunchBreaks(PostWorkDay day) {
        if (!day.isValidWorkTime() && day.hasWorkHours()) {
            if (!day.hasLunches()) {
                return resources.getString(R.string.without_lunch_breaks);
            } else {
                StringBuilder builder = new StringBuilder(resources.getString((day.getLaunches().size() == 1) ? R.string.lunchbreak : R.string.lunchbreaks));
                builder.append(": ");

                Iterator iterator = day.getLaunches().iterator();

                while (iterator.hasNext()) {
                    PostLunchBreak lunch = (PostLunchBreak) iterator.next();
                    builder.append(formatTimeRange(lunch.getBeginLunchTime(), lunch.getEndLunchTime()));
                    builder.append(", ");
                }

                // Removes the trailing ", " left after the last range; for example, "12:00–13:00,
                // " becomes "12:00–13:00".
                builder.delete(builder.length() - 2, builder.length());
                return builder.toString();
            }
        }

        return "";
    }

}
