/*
 * Builds TrackedItemRepositoryImpl objects from six inputs: the tracked-item API, the Room
 * Database, AppSchedulers, a TrackedItemMapper, an offline request executor and the
 * UsersRepository. create stores the six providers, each get resolves all of them, and newInstance
 * passes them positionally to the constructor. Because get calls the UsersRepository provider, a
 * UsersRepository binding must be resolvable whenever this factory produces a repository.
 */
package ru.welreza.android.data.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.welreza.android.data.http.TrackedItemOfflineRequestExecutor;
import ru.welreza.android.data.provider.api.TrackedItemApi;
import ru.welreza.android.domain.repository.UsersRepository;
import ru.welreza.core.rx.scheduler.AppSchedulers;
import ru.welreza.storage.mapper.ti.storage.TrackedItemMapper;
import ru.welreza.storage.room.Database;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TrackedItemRepositoryImpl_Factory implements Factory<TrackedItemRepositoryImpl> {
  private final Provider<TrackedItemApi> apiProvider;

  private final Provider<Database> databaseProvider;

  private final Provider<AppSchedulers> schedulersProvider;

  private final Provider<TrackedItemMapper> mapperProvider;

  private final Provider<TrackedItemOfflineRequestExecutor> executorProvider;

  /**
   * Typed as the UsersRepository interface, not UsersRepositoryImpl, so the repository receives
   * whichever implementation is bound.
   */
  private final Provider<UsersRepository> usersRepositoryProvider;

  public TrackedItemRepositoryImpl_Factory(Provider<TrackedItemApi> apiProvider,
      Provider<Database> databaseProvider, Provider<AppSchedulers> schedulersProvider,
      Provider<TrackedItemMapper> mapperProvider,
      Provider<TrackedItemOfflineRequestExecutor> executorProvider,
      Provider<UsersRepository> usersRepositoryProvider) {
    this.apiProvider = apiProvider;
    this.databaseProvider = databaseProvider;
    this.schedulersProvider = schedulersProvider;
    this.mapperProvider = mapperProvider;
    this.executorProvider = executorProvider;
    this.usersRepositoryProvider = usersRepositoryProvider;
  }

  @Override
  public TrackedItemRepositoryImpl get() {
    // Resolution runs in constructor order, and if any provider throws, no repository is created
    // and the exception reaches the caller of get.
    return newInstance(apiProvider.get(), databaseProvider.get(), schedulersProvider.get(), mapperProvider.get(), executorProvider.get(), usersRepositoryProvider.get());
  }

  public static TrackedItemRepositoryImpl_Factory create(Provider<TrackedItemApi> apiProvider,
      Provider<Database> databaseProvider, Provider<AppSchedulers> schedulersProvider,
      Provider<TrackedItemMapper> mapperProvider,
      Provider<TrackedItemOfflineRequestExecutor> executorProvider,
      Provider<UsersRepository> usersRepositoryProvider) {
    return new TrackedItemRepositoryImpl_Factory(apiProvider, databaseProvider, schedulersProvider, mapperProvider, executorProvider, usersRepositoryProvider);
  }

  /**
   * Takes six parameters of distinct types and passes them straight to the constructor in the same
   * order.
   */
  public static TrackedItemRepositoryImpl newInstance(TrackedItemApi api, Database database,
      AppSchedulers schedulers, TrackedItemMapper mapper,
      TrackedItemOfflineRequestExecutor executor, UsersRepository usersRepository) {
    return new TrackedItemRepositoryImpl(api, database, schedulers, mapper, executor, usersRepository);
  }
}
