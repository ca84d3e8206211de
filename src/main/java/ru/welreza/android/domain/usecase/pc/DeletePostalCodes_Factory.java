/*
 * Dagger factory for DeletePostalCodes that holds a postal code repository provider and a base use
 * case deps provider. create() wraps the providers. get() resolves both and delegates to
 * newInstance, which calls the constructor directly, so each get() yields a new DeletePostalCodes
 * with no codes set.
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
public final class DeletePostalCodes_Factory implements Factory<DeletePostalCodes> {
  /**
   * Stored at construction and resolved only when get() runs.
   */
  private final Provider<PostalCodeRepository> repositoryProvider;

  private final Provider<BaseRxUseCaseDeps> depsProvider;

  public DeletePostalCodes_Factory(Provider<PostalCodeRepository> repositoryProvider,
      Provider<BaseRxUseCaseDeps> depsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.depsProvider = depsProvider;
  }

  @Override
  public DeletePostalCodes get() {
    // Resolves the repository, then the deps, in constructor-parameter order, and builds a fresh
    // instance on every call.
    return newInstance(repositoryProvider.get(), depsProvider.get());
  }

  public static DeletePostalCodes_Factory create(Provider<PostalCodeRepository> repositoryProvider,
      Provider<BaseRxUseCaseDeps> depsProvider) {
    return new DeletePostalCodes_Factory(repositoryProvider, depsProvider);
  }

  /**
   * Builds the use case directly from dependencies that are already resolved.
   */
  public static DeletePostalCodes newInstance(PostalCodeRepository repository,
      BaseRxUseCaseDeps deps) {
    return new DeletePostalCodes(repository, deps);
  }
}
