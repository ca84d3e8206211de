/*
 * Builds PostOfficeDetailEntityMapper instances for Dagger's Factory interface from six
 * collaborators: a members injector and five providers for the list-item, phone, work-day, holiday
 * and service-group sub-mappers. The public constructor and the static create method take the same
 * arguments in the same order and store them as given. Each get call takes one value from every
 * provider and passes them to the mapper's constructor in that fixed order. It then runs member
 * injection on the new object before returning it, so injected members always meet a fully
 * constructed mapper.
 */
package ru.welreza.android.data.mapper.entity.po;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.welreza.android.data.entity.po.PostHolidayEntity;
import ru.welreza.android.data.entity.po.PostOfficeListItemEntity;
import ru.welreza.android.data.entity.po.PostPhoneEntity;
import ru.welreza.android.data.entity.po.PostServiceGroupEntity;
import ru.welreza.android.data.entity.po.PostWorkDayEntity;
import ru.welreza.android.domain.model.Mapper;
import ru.welreza.android.domain.model.po.PostHoliday;
import ru.welreza.android.domain.model.po.PostOfficeShort;
import ru.welreza.android.domain.model.po.PostPhone;
import ru.welreza.android.domain.model.po.PostServiceGroup;
import ru.welreza.android.domain.model.po.PostWorkDay;

public final class PostOfficeDetailEntityMapper_Factory implements Factory<PostOfficeDetailEntityMapper> {
  /**
   * Runs field and method injection on an already constructed mapper. get calls it only after the
   * constructor has received all five sub-mappers.
   */
  private final MembersInjector<PostOfficeDetailEntityMapper> postOfficeDetailEntityMapperMembersInjector;

  private final Provider<Mapper<PostOfficeListItemEntity, PostOfficeShort>> postOfficeListItemEntityMapperProvider;

  private final Provider<Mapper<PostPhoneEntity, PostPhone>> postPhoneEntityMapperProvider;

  private final Provider<Mapper<PostWorkDayEntity, PostWorkDay>> postWorkDayEntityMapperProvider;

  private final Provider<Mapper<PostHolidayEntity, PostHoliday>> postHolidayEntityMapperProvider;

  private final Provider<Mapper<PostServiceGroupEntity, PostServiceGroup>> postServiceGroupEntityMapperProvider;

  public PostOfficeDetailEntityMapper_Factory(
      MembersInjector<PostOfficeDetailEntityMapper> postOfficeDetailEntityMapperMembersInjector,
      Provider<Mapper<PostOfficeListItemEntity, PostOfficeShort>>
          postOfficeListItemEntityMapperProvider,
      Provider<Mapper<PostPhoneEntity, PostPhone>> postPhoneEntityMapperProvider,
      Provider<Mapper<PostWorkDayEntity, PostWorkDay>> postWorkDayEntityMapperProvider,
      Provider<Mapper<PostHolidayEntity, PostHoliday>> postHolidayEntityMapperProvider,
      Provider<Mapper<PostServiceGroupEntity, PostServiceGroup>>
          postServiceGroupEntityMapperProvider) {
    // These assert checks reject null arguments only when the JVM runs with assertions enabled.
    // Without them a null is stored and only fails with a NullPointerException on the first get.
    assert postOfficeDetailEntityMapperMembersInjector != null;
    this.postOfficeDetailEntityMapperMembersInjector = postOfficeDetailEntityMapperMembersInjector;
    assert postOfficeListItemEntityMapperProvider != null;
    this.postOfficeListItemEntityMapperProvider = postOfficeListItemEntityMapperProvider;
    assert postPhoneEntityMapperProvider != null;
    this.postPhoneEntityMapperProvider = postPhoneEntityMapperProvider;
    assert postWorkDayEntityMapperProvider != null;
    this.postWorkDayEntityMapperProvider = postWorkDayEntityMapperProvider;
    assert postHolidayEntityMapperProvider != null;
    this.postHolidayEntityMapperProvider = postHolidayEntityMapperProvider;
    assert postServiceGroupEntityMapperProvider != null;
    this.postServiceGroupEntityMapperProvider = postServiceGroupEntityMapperProvider;
  }

  @Override
  public PostOfficeDetailEntityMapper get() {
    // The factory asks every provider for a value again on each get call. Whether sub-mappers are
    // shared between calls therefore depends on how those providers are scoped, not on this
    // factory.
    PostOfficeDetailEntityMapper instance = new PostOfficeDetailEntityMapper(
            postOfficeListItemEntityMapperProvider.get(),
            postPhoneEntityMapperProvider.get(),
            postWorkDayEntityMapperProvider.get(),
            postHolidayEntityMapperProvider.get(),
            postServiceGroupEntityMapperProvider.get());
    // Injection has to come after construction, because it needs the instance that the constructor
    // call just produced.
    postOfficeDetailEntityMapperMembersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static shortcut that passes its arguments unchanged to the constructor and returns the result
   * typed as Factory.
   */
  public static Factory<PostOfficeDetailEntityMapper> create(
      MembersInjector<PostOfficeDetailEntityMapper> postOfficeDetailEntityMapperMembersInjector,
      Provider<Mapper<PostOfficeListItemEntity, PostOfficeShort>>
          postOfficeListItemEntityMapperProvider,
      Provider<Mapper<PostPhoneEntity, PostPhone>> postPhoneEntityMapperProvider,
      Provider<Mapper<PostWorkDayEntity, PostWorkDay>> postWorkDayEntityMapperProvider,
      Provider<Mapper<PostHolidayEntity, PostHoliday>> postHolidayEntityMapperProvider,
      Provider<Mapper<PostServiceGroupEntity, PostServiceGroup>>
          postServiceGroupEntityMapperProvider) {
    return new PostOfficeDetailEntityMapper_Factory(
        postOfficeDetailEntityMapperMembersInjector,
        postOfficeListItemEntityMapperProvider,
        postPhoneEntityMapperProvider,
        postWorkDayEntityMapperProvider,
        postHolidayEntityMapperProvider,
        postServiceGroupEntityMapperProvider);
  }
}
