/*
 * Dagger factory for CalendarEventRepositoryImpl, built from an events calendar API, app
 * schedulers and a Room database. get() resolves the three providers in the order api, schedulers,
 * database on every call and passes them to newInstance. create() wraps given providers in a new
 * factory.
 */
package ru.welreza.android.data.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.welreza.android.data.provider.api.EventsCalendarApi;
import ru.welreza.core.rx.scheduler.AppSchedulers;
import ru.welreza.storage.room.Database;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CalendarEventRepositoryImpl_Factory implements Factory<CalendarEventRepositoryImpl> {
  private final Provider<EventsCalendarApi> apiProvider;

  private final Provider<AppSchedulers> schedulersProvider;

  private final Provider<Database> databaseProvider;

  public CalendarEventRepositoryImpl_Factory(Provider<EventsCalendarApi> apiProvider,
      Provider<AppSchedulers> schedulersProvider, Provider<Database> databaseProvider) {
    this.apiProvider = apiProvider;
    this.schedulersProvider = schedulersProvider;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public CalendarEventRepositoryImpl get() {
    // Returns a new repository each time; reuse of the underlying dependencies depends on how
    // their providers are bound.
    return newInstance(apiProvider.get(), schedulersProvider.get(), databaseProvider.get());
  }

  public static CalendarEventRepositoryImpl_Factory create(Provider<EventsCalendarApi> apiProvider,
      Provider<AppSchedulers> schedulersProvider, Provider<Database> databaseProvider) {
    return new CalendarEventRepositoryImpl_Factory(apiProvider, schedulersProvider, databaseProvider);
  }

  public static CalendarEventRepositoryImpl newInstance(EventsCalendarApi api,
      AppSchedulers schedulers, Database database) {
    // The order api, schedulers, database must match the repository constructor; this method lets
    // callers skip providers when they already hold the dependencies.
    return new CalendarEventRepositoryImpl(api, schedulers, database);
  }
}
