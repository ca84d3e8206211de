/*
 * Supplies PostOfficeListItemEntityMapper through Dagger's Factory interface. It stores a members
 * injector and two providers, one for the work-day mapper and one for the holiday mapper. On each
 * get it takes one value from each provider and passes them to the mapper's constructor in that
 * order. It then runs member injection on the new mapper before returning it.
 */
package ru.welreza.android.data.mapper.entity.po;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.welreza.android.data.entity.po.PostHolidayEntity;
import ru.welreza.android.data.entity.po.PostWorkDayEntity;
import ru.welreza.android.domain.model.Mapper;
import ru.welreza.android.domain.model.po.PostHoliday;
import ru.welreza.android.domain.model.po.PostWorkDay;

public final class PostOfficeListItemEntityMapper_Factory
    implements Factory<PostOfficeListItemEntityMapper> {
  /**
   * Performs field and method injection on each mapper after its constructor has run.
   */
  private final MembersInjector<PostOfficeListItemEntityMapper>
      postOfficeListItemEntityMapperMembersInjector;

  private final Provider<Mapper<PostWorkDayEntity, PostWorkDay>> postWorkDayEntityMapperProvider;

  private final Provider<Mapper<PostHolidayEntity, PostHoliday>> postHolidayEntityMapperProvider;

  public PostOfficeListItemEntityMapper_Factory(
      MembersInjector<PostOfficeListItemEntityMapper> postOfficeListItemEntityMapperMembersInjector,
      Provider<Mapper<PostWorkDayEntity, PostWorkDay>> postWorkDayEntityMapperProvider,
      Provider<Mapper<PostHolidayEntity, PostHoliday>> postHolidayEntityMapperProvider) {
    // These null checks only run when JVM assertions are enabled. Otherwise a null argument fails
    // later, inside get.
    assert postOfficeListItemEntityMapperMembersInjector != null;
    this.postOfficeListItemEntityMapperMembersInjector =
        postOfficeListItemEntityMapperMembersInjector;
    assert postWorkDayEntityMapperProvider != null;
    this.postWorkDayEntityMapperProvider = postWorkDayEntityMapperProvider;
    assert postHolidayEntityMapperProvider != null;
    this.postHolidayEntityMapperProvider = postHolidayEntityMapperProvider;
  }

  @Override
  public PostOfficeListItemEntityMapper get() {
    // Both providers are queried again on every get call, so sharing of the sub-mappers depends on
    // their providers' scope.
    PostOfficeListItemEntityMapper instance = new PostOfficeListItemEntityMapper(
            postWorkDayEntityMapperProvider.get(), postHolidayEntityMapperProvider.get());
    postOfficeListItemEntityMapperMembersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static shortcut that forwards its three arguments unchanged to the constructor.
   */
  public static Factory<PostOfficeListItemEntityMapper> create(
      MembersInjector<PostOfficeListItemEntityMapper>
          postOfficeListItemEntityMapperMembersInjector,
      Provider<Mapper<PostWorkDayEntity, PostWorkDay>> postWorkDayEntityMapperProvider,
      Provider<Mapper<PostHolidayEntity, PostHoliday>> postHolidayEntityMapperProvider) {
    return new PostOfficeListItemEntityMapper_Factory(
        postOfficeListItemEntityMapperMembersInjector,
        postWorkDayEntityMapperProvider,
        postHolidayEntityMapperProvider);
  }
}
