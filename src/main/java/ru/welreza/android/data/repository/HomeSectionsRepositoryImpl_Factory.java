/*
 * Builds HomeSectionsRepositoryImpl for Dagger from providers of the home sections API, the app
 * schedulers and the Room database. get() resolves them in that order on every call and forwards
 * them to newInstance; create() only wraps the providers.
 */
package ru.welreza.android.data.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.welreza.android.data.provider.api.HomeSectionsApi;
import ru.welreza.core.rx.scheduler.AppSchedulers;
import ru.welreza.storage.room.Database;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HomeSectionsRepositoryImpl_Factory implements Factory<HomeSectionsRepositoryImpl> {
  private final Provider<HomeSectionsApi> homeSectionsApiProvider;

  private final Provider<AppSchedulers> schedulersProvider;

  private final Provider<Database> databaseProvider;

  public HomeSectionsRepositoryImpl_Factory(Provider<HomeSectionsApi> homeSectionsApiProvider,
      Provider<AppSchedulers> schedulersProvider, Provider<Database> databaseProvider) {
    this.homeSectionsApiProvider = homeSectionsApiProvider;
    this.schedulersProvider = schedulersProvider;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public HomeSectionsRepositoryImpl get() {
    // Each call constructs a separate repository. Whether the API, schedulers or database are
    // shared between repositories depends only on the providers' own bindings.
    return newInstance(homeSectionsApiProvider.get(), schedulersProvider.get(), databaseProvider.get());
  }

  public static HomeSectionsRepositoryImpl_Factory create(
      Provider<HomeSectionsApi> homeSectionsApiProvider, Provider<AppSchedulers> schedulersProvider,
      Provider<Database> databaseProvider) {
    return new HomeSectionsRepositoryImpl_Factory(homeSectionsApiProvider, schedulersProvider, databaseProvider);
  }

  /**
   * Schedulers come before the database here, matching the repository constructor. Because the
   * parameters are positional, any reordering must be made in both places together.
   */
  public static HomeSectionsRepositoryImpl newInstance(HomeSectionsApi homeSectionsApi,
      AppSchedulers schedulers, Database database) {
    return new HomeSectionsRepositoryImpl(homeSectionsApi, schedulers, database);
  }
}
