/*
 * Lets Dagger build LoginServiceImpl from a login repository, a Mapper, the AccountService and a
 * LoginListener. create keeps the providers unresolved. get fetches one value from each and passes
 * them in constructor order to newInstance, which calls the LoginServiceImpl constructor.
 */
package ru.welreza.android.data.auth;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.welreza.android.data.manager.AccountService;
import ru.welreza.android.domain.auth.LoginListener;
import ru.welreza.android.domain.model.Mapper;
import ru.welreza.android.repository.LoginRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class LoginServiceImpl_Factory implements Factory<LoginServiceImpl> {
  private final Provider<LoginRepository> repositoryProvider;

  private final Provider<Mapper> mapperProvider;

  private final Provider<AccountService> serviceProvider;

  // Supplies the LoginListener that the constructor receives last; whether that listener is shared
  // with other objects is decided by its binding.
  private final Provider<LoginListener> listenerProvider;

  public LoginServiceImpl_Factory(Provider<LoginRepository> repositoryProvider,
      Provider<Mapper> mapperProvider, Provider<AccountService> serviceProvider,
      Provider<LoginListener> listenerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.mapperProvider = mapperProvider;
    this.serviceProvider = serviceProvider;
    this.listenerProvider = listenerProvider;
  }

  @Override
  public LoginServiceImpl get() {
    // Each call resolves all four providers, so the factory returns a newly constructed service
    // every time rather than caching one.
    return newInstance(repositoryProvider.get(), mapperProvider.get(), serviceProvider.get(), listenerProvider.get());
  }

  public static LoginServiceImpl_Factory create(Provider<LoginRepository> repositoryProvider,
      Provider<Mapper> mapperProvider, Provider<AccountService> serviceProvider,
      Provider<LoginListener> listenerProvider) {
    return new LoginServiceImpl_Factory(repositoryProvider, mapperProvider, serviceProvider, listenerProvider);
  }

  public static LoginServiceImpl newInstance(LoginRepository repository, Mapper mapper,
      AccountService accountService, LoginListener listener) {
    // Builds the login service directly from ready repository, mapper, account service and
    // listener instances.
    return new LoginServiceImpl(repository, mapper, accountService, listener);
  }
}
