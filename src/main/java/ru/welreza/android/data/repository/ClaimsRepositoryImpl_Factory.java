/*
 * Supplies ClaimsRepositoryImpl to Dagger from providers of the claims API, the Room database, the
 * app schedulers and the file helper. get() resolves the four providers and hands the values to
 * newInstance, which calls the repository constructor. create() wraps the providers without
 * resolving them.
 */
package ru.welreza.android.data.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.welreza.android.data.provider.api.ClaimsApi;
import ru.welreza.android.domain.helper.FileHelper;
import ru.welreza.core.rx.scheduler.AppSchedulers;
import ru.welreza.storage.room.Database;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ClaimsRepositoryImpl_Factory implements Factory<ClaimsRepositoryImpl> {
  private final Provider<ClaimsApi> claimsApiProvider;

  private final Provider<Database> databaseProvider;

  private final Provider<AppSchedulers> schedulersProvider;

  private final Provider<FileHelper> fileHelperProvider;

  /**
   * Only stores the providers; nothing is resolved or checked for null until get().
   */
  public ClaimsRepositoryImpl_Factory(Provider<ClaimsApi> claimsApiProvider,
      Provider<Database> databaseProvider, Provider<AppSchedulers> schedulersProvider,
      Provider<FileHelper> fileHelperProvider) {
    this.claimsApiProvider = claimsApiProvider;
    this.databaseProvider = databaseProvider;
    this.schedulersProvider = schedulersProvider;
    this.fileHelperProvider = fileHelperProvider;
  }

  @Override
  public ClaimsRepositoryImpl get() {
    // Each call resolves all four providers left to right, database before schedulers, and
    // constructs a fresh repository. A failure in any provider therefore surfaces here rather than
    // when the factory is created.
    return newInstance(claimsApiProvider.get(), databaseProvider.get(), schedulersProvider.get(), fileHelperProvider.get());
  }

  public static ClaimsRepositoryImpl_Factory create(Provider<ClaimsApi> claimsApiProvider,
      Provider<Database> databaseProvider, Provider<AppSchedulers> schedulersProvider,
      Provider<FileHelper> fileHelperProvider) {
    return new ClaimsRepositoryImpl_Factory(claimsApiProvider, databaseProvider, schedulersProvider, fileHelperProvider);
  }

  public static ClaimsRepositoryImpl newInstance(ClaimsApi claimsApi, Database database,
      AppSchedulers schedulers, FileHelper fileHelper) {
    return new ClaimsRepositoryImpl(claimsApi, database, schedulers, fileHelper);
  }
}
