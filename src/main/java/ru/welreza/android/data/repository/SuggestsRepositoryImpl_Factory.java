/*
 * Produces SuggestsRepositoryImpl objects that depend only on local storage and scheduling, a Room
 * Database and AppSchedulers, with no network API. create stores both providers. get resolves them
 * on each call, and newInstance performs the constructor call.
 */
package ru.welreza.android.data.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.welreza.core.rx.scheduler.AppSchedulers;
import ru.welreza.storage.room.Database;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SuggestsRepositoryImpl_Factory implements Factory<SuggestsRepositoryImpl> {
  private final Provider<Database> databaseProvider;

  private final Provider<AppSchedulers> schedulersProvider;

  public SuggestsRepositoryImpl_Factory(Provider<Database> databaseProvider,
      Provider<AppSchedulers> schedulersProvider) {
    this.databaseProvider = databaseProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public SuggestsRepositoryImpl get() {
    // Both providers are resolved on every call, so each get returns a separate
    // SuggestsRepositoryImpl.
    return newInstance(databaseProvider.get(), schedulersProvider.get());
  }

  public static SuggestsRepositoryImpl_Factory create(Provider<Database> databaseProvider,
      Provider<AppSchedulers> schedulersProvider) {
    return new SuggestsRepositoryImpl_Factory(databaseProvider, schedulersProvider);
  }

  /**
   * The argument order, database then schedulers, matches the constructor.
   */
  public static SuggestsRepositoryImpl newInstance(Database database, AppSchedulers schedulers) {
    return new SuggestsRepositoryImpl(database, schedulers);
  }
}
