/*
 * Supplies TrackedItemHistoryEntityMapper instances to the injection framework. It holds a members
 * injector plus providers for the post-office mapper, the date formatter and the locale helper;
 * get() pulls one value from each provider in constructor order, builds the mapper, runs member
 * injection on it and returns it, while create() is a static shortcut for the constructor.
 */
package ru.welreza.android.data.mapper.entity.ti;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.welreza.android.data.entity.po.PostOfficeListItemEntity;
import ru.welreza.android.domain.date.DateFormatter;
import ru.welreza.android.domain.helper.LocaleHelper;
import ru.welreza.android.domain.model.Mapper;
import ru.welreza.android.domain.model.po.PostOfficeShort;

public final class TrackedItemHistoryEntityMapper_Factory
    implements Factory<TrackedItemHistoryEntityMapper> {
  private final MembersInjector<TrackedItemHistoryEntityMapper>
      trackedItemHistoryEntityMapperMembersInjector;

  private final Provider<Mapper<PostOfficeListItemEntity, PostOfficeShort>>
      postOfficeEntityMapperProvider;

  private final Provider<DateFormatter> dateFormatterProvider;

  private final Provider<LocaleHelper> localeHelperProvider;

  public TrackedItemHistoryEntityMapper_Factory(
      MembersInjector<TrackedItemHistoryEntityMapper>
          trackedItemHistoryEntityMapperMembersInjector,
      Provider<Mapper<PostOfficeListItemEntity, PostOfficeShort>> postOfficeEntityMapperProvider,
      Provider<DateFormatter> dateFormatterProvider,
      Provider<LocaleHelper> localeHelperProvider) {
    // Each null check runs only with Java assertions enabled; with them off, a null argument
    // surfaces later as a NullPointerException in get().
    assert trackedItemHistoryEntityMapperMembersInjector != null;
    this.trackedItemHistoryEntityMapperMembersInjector =
        trackedItemHistoryEntityMapperMembersInjector;
    assert postOfficeEntityMapperProvider != null;
    this.postOfficeEntityMapperProvider = postOfficeEntityMapperProvider;
    assert dateFormatterProvider != null;
    this.dateFormatterProvider = dateFormatterProvider;
    assert localeHelperProvider != null;
    this.localeHelperProvider = localeHelperProvider;
  }

  @Override
  public TrackedItemHistoryEntityMapper get() {
    // Each get() builds a separate mapper and asks every provider again; whether dependencies are
    // shared depends on the providers' scoping.
    TrackedItemHistoryEntityMapper instance = new TrackedItemHistoryEntityMapper(
            postOfficeEntityMapperProvider.get(),
            dateFormatterProvider.get(),
            localeHelperProvider.get());
    // Runs after construction, since member injection needs an existing instance.
    trackedItemHistoryEntityMapperMembersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<TrackedItemHistoryEntityMapper> create(
      MembersInjector<TrackedItemHistoryEntityMapper>
          trackedItemHistoryEntityMapperMembersInjector,
      Provider<Mapper<PostOfficeListItemEntity, PostOfficeShort>> postOfficeEntityMapperProvider,
      Provider<DateFormatter> dateFormatterProvider,
      Provider<LocaleHelper> localeHelperProvider) {
    return new TrackedItemHistoryEntityMapper_Factory(
        trackedItemHistoryEntityMapperMembersInjector,
        postOfficeEntityMapperProvider,
        dateFormatterProvider,
        localeHelperProvider);
  }
}
