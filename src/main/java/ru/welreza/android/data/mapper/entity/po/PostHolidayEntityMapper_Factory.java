/*
 * Dagger factory for PostHolidayEntityMapper. It holds one provider for each constructor
 * dependency, plus a members injector. Each get asks both providers for a value, constructs the
 * mapper with them and then runs member injection on the result. A new mapper is built per call,
 * and whether the work day mapper and formatter are shared depends on what their providers return.
 */
package ru.welreza.android.data.mapper.entity.po;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.welreza.android.data.entity.po.PostWorkDayEntity;
import ru.welreza.android.domain.date.DateFormatter;
import ru.welreza.android.domain.model.Mapper;
import ru.welreza.android.domain.model.po.PostWorkDay;

public final class PostHolidayEntityMapper_Factory implements Factory<PostHolidayEntityMapper> {
  private final MembersInjector<PostHolidayEntityMapper> postHolidayEntityMapperMembersInjector;
  private final Provider<Mapper<PostWorkDayEntity, PostWorkDay>> postWorkDayEntityMapperProvider;
  private final Provider<DateFormatter> dateFormatterProvider;

  public PostHolidayEntityMapper_Factory(
      MembersInjector<PostHolidayEntityMapper> postHolidayEntityMapperMembersInjector,
      Provider<Mapper<PostWorkDayEntity, PostWorkDay>> postWorkDayEntityMapperProvider,
      Provider<DateFormatter> dateFormatterProvider) {
    // These asserts run only when assertions are enabled. With them off, a null provider or
    // injector surfaces as a NullPointerException on the first get.
    assert postHolidayEntityMapperMembersInjector != null;
    this.postHolidayEntityMapperMembersInjector = postHolidayEntityMapperMembersInjector;
    assert postWorkDayEntityMapperProvider != null;
    this.postWorkDayEntityMapperProvider = postWorkDayEntityMapperProvider;
    assert dateFormatterProvider != null;
    this.dateFormatterProvider = dateFormatterProvider;
  }

  @Override
  public PostHolidayEntityMapper get() {
    // The arguments follow the mapper constructor order: the work day mapper first, then the date
    // formatter.
    PostHolidayEntityMapper instance = new PostHolidayEntityMapper(
            postWorkDayEntityMapperProvider.get(), dateFormatterProvider.get());
    postHolidayEntityMapperMembersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<PostHolidayEntityMapper> create(
      MembersInjector<PostHolidayEntityMapper> postHolidayEntityMapperMembersInjector,
      Provider<Mapper<PostWorkDayEntity, PostWorkDay>> postWorkDayEntityMapperProvider,
      Provider<DateFormatter> dateFormatterProvider) {
    // Static entry point taking the same three arguments in the same order as the constructor.
    return new PostHolidayEntityMapper_Factory(
        postHolidayEntityMapperMembersInjector,
        postWorkDayEntityMapperProvider,
        dateFormatterProvider);
  }
}
