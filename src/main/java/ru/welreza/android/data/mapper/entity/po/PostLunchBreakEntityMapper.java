/*
 * Parses the begin and end times of a post lunch break entity into Joda LocalTime values on a new
 * PostLunchBreak. One formatter, built from TIME_FORMAT when the mapper is created, is used for
 * every call.
 */
package ru.welreza.android.data.mapper.entity.po;

import android.support.annotation.NonNull;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.joda.time.format.DateTimeFormatter;
import org.joda.time.format.DateTimeFormatterBuilder;

import ru.welreza.android.data.entity.po.PostLunchBreakEntity;
import ru.welreza.android.domain.model.Mapper;
import ru.welreza.android.domain.model.po.PostLunchBreak;
import ru.welreza.android.utils.Loggi;

@Singleton
public class PostLunchBreakEntityMapper extends Mapper<PostLunchBreakEntity, PostLunchBreak> {
  /**
   * The pattern needs hours, minutes, seconds and milliseconds, as in 13:30:00.000. Joda's
   * parseLocalTime throws IllegalArgumentException on text that does not fit.
   */
  public static final String TIME_FORMAT = "HH:mm:ss.SSS";
  private static final String LOG_TAG = Loggi.classNameAsTag(PostLunchBreakEntityMapper.class);

  /**
   * Joda formatters are immutable and thread-safe, so this single instance can serve every map
   * call of the singleton.
   */
  private final DateTimeFormatter mDateTimeFormatter =
      new DateTimeFormatterBuilder().appendPattern(TIME_FORMAT).toFormatter();

  @Inject
  public PostLunchBreakEntityMapper() {}

  @NonNull
  @Override
  public PostLunchBreak map(@NonNull PostLunchBreakEntity from) {
    PostLunchBreak to = new PostLunchBreak();
    to.setBeginLunchTime(mDateTimeFormatter.parseLocalTime(from.getBeginLunchTime()));
    to.setEndLunchTime(mDateTimeFormatter.parseLocalTime(from.getEndLunchTime()));
    return to;
  }
}
