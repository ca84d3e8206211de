/*
 * Dagger factory for GetUserAgreement. get() pulls a UserDeviceRepository and a
 * MobileApiUseCaseDeps from the stored providers on each call and passes them, repository first,
 * to newInstance, which creates a new use case.
 */
package ru.welreza.android.domain.usecase.ud;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.welreza.android.domain.repository.UserDeviceRepository;
import ru.welreza.android.domain.usecase.base.MobileApiUseCaseDeps;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings("unchecked")
public final class GetUserAgreement_Factory implements Factory<GetUserAgreement> {
  private final Provider<UserDeviceRepository> repositoryProvider;

  private final Provider<MobileApiUseCaseDeps> depsProvider;

  public GetUserAgreement_Factory(Provider<UserDeviceRepository> repositoryProvider,
      Provider<MobileApiUseCaseDeps> depsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.depsProvider = depsProvider;
  }

  @Override
  public GetUserAgreement get() {
    // Each call builds a distinct GetUserAgreement. Sharing of the repository depends on how its
    // provider hands out instances.
    return newInstance(repositoryProvider.get(), depsProvider.get());
  }

  /**
   * create only captures the providers; the repository and deps are not obtained until get().
   */
  public static GetUserAgreement_Factory create(
      Provider<UserDeviceRepository> repositoryProvider,
      Provider<MobileApiUseCaseDeps> depsProvider) {
    return new GetUserAgreement_Factory(repositoryProvider, depsProvider);
  }

  public static GetUserAgreement newInstance(UserDeviceRepository repository,
      MobileApiUseCaseDeps deps) {
    return new GetUserAgreement(repository, deps);
  }
}
