/*
 * Dagger factory for CreatePostalCode that holds a postal code repository provider and a base use
 * case deps provider. create() wraps both providers. get() resolves them and delegates to
 * newInstance, which calls the constructor directly, so each get() returns a separate
 * CreatePostalCode with its own unset args.
 */
package ru.welreza.android.domain.usecase.pc;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.welreza.android.domain.repository.PostalCodeRepository;
import ru.welreza.core.rx.usecase.BaseRxUseCaseDeps;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class CreatePostalCode_Factory implements Factory<CreatePostalCode> {
  /**
   * Read only inside get(); the constructor just stores it.
   */
  private final Provider<PostalCodeRepository> repositoryProvider;

  private final Provider<BaseRxUseCaseDeps> depsProvider;

  public CreatePostalCode_Factory(Provider<PostalCodeRepository> repositoryProvider,
      Provider<BaseRxUseCaseDeps> depsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.depsProvider = depsProvider;
  }

  @Override
  public CreatePostalCode get() {
    // The repository is resolved before the deps, matching the constructor's parameter order, and
    // a new use case is built each time.
    return newInstance(repositoryProvider.get(), depsProvider.get());
  }

  public static CreatePostalCode_Factory create(Provider<PostalCodeRepository> repositoryProvider,
      Provider<BaseRxUseCaseDeps> depsProvider) {
    return new CreatePostalCode_Factory(repositoryProvider, depsProvider);
  }

  /**
   * Builds the use case from dependencies that are already resolved, without touching any
   * provider.
   */
  public static CreatePostalCode newInstance(PostalCodeRepository repository,
      BaseRxUseCaseDeps deps) {
    return new CreatePostalCode(repository, deps);
  }
}
