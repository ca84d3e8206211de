/*
 * Converts a post holiday entity into a domain PostHoliday. The date string is parsed with the
 * injected formatter and cut to a calendar date, and the schedule for that day is converted with
 * the injected work day mapper.
 */
package ru.welreza.android.data.mapper.entity.po;

import android.support.annotation.NonNull;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import ru.welreza.android.data.entity.po.PostHolidayEntity;
import ru.welreza.android.data.entity.po.PostWorkDayEntity;
import ru.welreza.android.domain.date.DateFormatter;
import ru.welreza.android.domain.model.Mapper;
import ru.welreza.android.domain.model.po.PostHoliday;
import ru.welreza.android.domain.model.po.PostWorkDay;
import ru.welreza.android.utils.Loggi;

@Singleton
public class PostHolidayEntityMapper extends Mapper<PostHolidayEntity, PostHoliday> {
  private static final String LOG_TAG =
      Loggi.classNameAsTag(PostHolidayEntityMapper.class);

  @NonNull private final Mapper<PostWorkDayEntity, PostWorkDay> mPostWorkDayEntityMapper;
  @NonNull private final DateFormatter mDateFormatter;

  @Inject
  public PostHolidayEntityMapper(
      @NonNull Mapper<PostWorkDayEntity, PostWorkDay> postWorkDayEntityMapper,
      @Named("yyyy-MM-dd") @NonNull DateFormatter dateFormatter) {
    mPostWorkDayEntityMapper = postWorkDayEntityMapper;
    mDateFormatter = dateFormatter;
  }

  @NonNull
  @Override
  public PostHoliday map(@NonNull PostHolidayEntity from) {
    PostHoliday to = new PostHoliday();
    // The formatter returns a LocalDateTime, and toLocalDate drops its time part, so only the day
    // is kept.
    to.setDate(mDateFormatter.parseLocalDateTime(from.getDate()).toLocalDate());
    // The schedule is passed straight to the work day mapper with no null check, so a holiday
    // entity is expected to carry one.
    to.setSchedule(mPostWorkDayEntityMapper.map(from.getSchedule()));
    return to;
  }
}
