/*
 * Builds UsersRepositoryImpl objects from user data storage, AppSchedulers and the AccountService.
 * create stores the three providers. get resolves them every time it runs, and newInstance calls
 * the constructor in the order storage, schedulers, service.
 */
package ru.welreza.android.data.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.welreza.android.data.manager.AccountService;
import ru.welreza.core.rx.scheduler.AppSchedulers;
import ru.welreza.storage.UserDataStorage;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UsersRepositoryImpl_Factory implements Factory<UsersRepositoryImpl> {
  private final Provider<UserDataStorage> storageProvider;

  private final Provider<AppSchedulers> schedulersProvider;

  /**
   * The same AccountService type is also supplied to the profile repository factory in this
   * package.
   */
  private final Provider<AccountService> serviceProvider;

  public UsersRepositoryImpl_Factory(Provider<UserDataStorage> storageProvider,
      Provider<AppSchedulers> schedulersProvider, Provider<AccountService> serviceProvider) {
    this.storageProvider = storageProvider;
    this.schedulersProvider = schedulersProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public UsersRepositoryImpl get() {
    // No instance is cached here, so a new repository is built from freshly resolved providers on
    // every call.
    return newInstance(storageProvider.get(), schedulersProvider.get(), serviceProvider.get());
  }

  public static UsersRepositoryImpl_Factory create(Provider<UserDataStorage> storageProvider,
      Provider<AppSchedulers> schedulersProvider, Provider<AccountService> serviceProvider) {
    return new UsersRepositoryImpl_Factory(storageProvider, schedulersProvider, serviceProvider);
  }

  /**
   * The parameter order mirrors the constructor, so callers that already hold the three
   * dependencies can build the repository directly.
   */
  public static UsersRepositoryImpl newInstance(UserDataStorage storage, AppSchedulers schedulers,
      AccountService service) {
    return new UsersRepositoryImpl(storage, schedulers, service);
  }
}
