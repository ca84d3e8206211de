/*
 * Builds StoriesRepositoryImpl objects from three dependencies: the stories API, the Room Database
 * and AppSchedulers. The container gets the factory through create. Each get then resolves all
 * three providers and passes them to newInstance, which calls the constructor positionally.
 */
package ru.welreza.android.data.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.welreza.android.data.provider.api.StoriesApi;
import ru.welreza.core.rx.scheduler.AppSchedulers;
import ru.welreza.storage.room.Database;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class StoriesRepositoryImpl_Factory implements Factory<StoriesRepositoryImpl> {
  private final Provider<StoriesApi> apiProvider;

  /**
   * The same Database type is also injected by the suggestions and tracked-item repository
   * factories in this package.
   */
  private final Provider<Database> databaseProvider;

  private final Provider<AppSchedulers> schedulersProvider;

  public StoriesRepositoryImpl_Factory(Provider<StoriesApi> apiProvider,
      Provider<Database> databaseProvider, Provider<AppSchedulers> schedulersProvider) {
    this.apiProvider = apiProvider;
    this.databaseProvider = databaseProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public StoriesRepositoryImpl get() {
    // Providers are read in the order api, database, schedulers, and a new repository is
    // constructed each time.
    return newInstance(apiProvider.get(), databaseProvider.get(), schedulersProvider.get());
  }

  public static StoriesRepositoryImpl_Factory create(Provider<StoriesApi> apiProvider,
      Provider<Database> databaseProvider, Provider<AppSchedulers> schedulersProvider) {
    return new StoriesRepositoryImpl_Factory(apiProvider, databaseProvider, schedulersProvider);
  }

  public static StoriesRepositoryImpl newInstance(StoriesApi api, Database database,
      AppSchedulers schedulers) {
    return new StoriesRepositoryImpl(api, database, schedulers);
  }
}
