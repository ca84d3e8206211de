/*
 * Converts a work-day entity into a PostWorkDay. It copies the weekday id and parses the begin and
 * end times from text into Joda LocalTime values using one fixed pattern. The lunch-break list
 * goes through the injected lunch-break mapper.
 */
package ru.welreza.android.data.mapper.entity.po;

import android.support.annotation.NonNull;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.joda.time.format.DateTimeFormatter;
import org.joda.time.format.DateTimeFormatterBuilder;

import ru.welreza.android.data.entity.po.PostLunchBreakEntity;
import ru.welreza.android.data.entity.po.PostWorkDayEntity;
import ru.welreza.android.domain.model.Mapper;
import ru.welreza.android.domain.model.po.PostLunchBreak;
import ru.welreza.android.domain.model.po.PostWorkDay;
import ru.welreza.android.utils.Loggi;

@Singleton
public class PostWorkDayEntityMapper extends Mapper<PostWorkDayEntity, PostWorkDay> {

    private static final String LOG_TAG = Loggi.classNameAsTag(PostWorkDayEntityMapper.class);
    /**
     * Pattern for time strings such as 09:00:00.000, which parses to a LocalTime of 09:00.
     */
    public static final String TIME_FORMAT = "HH:mm:ss.SSS";
    /**
     * Joda formatters are immutable and thread-safe, so this single static instance can serve
     * every call.
     */
    private static final DateTimeFormatter DATE_TIME_FORMATTER = new DateTimeFormatterBuilder()
            .appendPattern(TIME_FORMAT)
            .toFormatter();

    @NonNull
    private final Mapper<PostLunchBreakEntity, PostLunchBreak> mPostLunchBreakEntityMapper;

    @Inject
    public PostWorkDayEntityMapper(@NonNull Mapper<PostLunchBreakEntity, PostLunchBreak> postLunchBreakEntityMapper) {
        mPostLunchBreakEntityMapper = postLunchBreakEntityMapper;
    }

    @NonNull
    @Override
    public PostWorkDay map(@NonNull PostWorkDayEntity postWorkDayEntity) {
        PostWorkDay postWorkDay = new PostWorkDay();
        postWorkDay.setWeekDayId(postWorkDayEntity.getWeekDayId());
        String workTimeString = postWorkDayEntity.getBeginWorkTime();
        // A null time string leaves the field unset instead of failing. A non-null string in any
        // other format makes parseLocalTime throw IllegalArgumentException, which stops the whole
        // mapping.
        if (workTimeString != null)
            postWorkDay.setBeginWorkTime(DATE_TIME_FORMATTER.parseLocalTime(workTimeString));
        // The same local variable is reused for the end time. It must be read again here, before
        // the second null check, or the begin time would be parsed twice.
        workTimeString = postWorkDayEntity.getEndWorkTime();
        if (workTimeString != null)
            postWorkDay.setEndWorkTime(DATE_TIME_FORMATTER.parseLocalTime(workTimeString));
        // The whole lunch-break list is handed to the injected mapper's mapList, and its result is
        // stored as given.
        postWorkDay.setLaunches(mPostLunchBreakEntityMapper.mapList(postWorkDayEntity.getLaunches()));
        return postWorkDay;
    }
}
