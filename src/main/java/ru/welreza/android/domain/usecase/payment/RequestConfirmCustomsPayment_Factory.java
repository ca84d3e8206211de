/*
 * Dagger factory for RequestConfirmCustomsPayment that pairs a tracked items repository provider
 * with a provider of shared use case dependencies. create() wraps the two providers. get()
 * resolves them and passes the results to newInstance, which invokes the constructor directly, so
 * each get() returns a new use case.
 */
package ru.welreza.android.domain.usecase.payment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.welreza.android.domain.repository.TrackedItemsRepository;
import ru.welreza.android.domain.usecase.base.MobileApiUseCaseDeps;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class RequestConfirmCustomsPayment_Factory implements Factory<RequestConfirmCustomsPayment> {
  /**
   * Stored as given and resolved only inside get().
   */
  private Provider<TrackedItemsRepository> repositoryProvider;

  private Provider<MobileApiUseCaseDeps> depsProvider;

  public RequestConfirmCustomsPayment_Factory(Provider<TrackedItemsRepository> repositoryProvider,
      Provider<MobileApiUseCaseDeps> depsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.depsProvider = depsProvider;
  }

  @Override
  public RequestConfirmCustomsPayment get() {
    // The repository is resolved before the deps, matching the constructor's parameter order; a
    // fresh use case is built on every call.
    return newInstance(repositoryProvider.get(), depsProvider.get());
  }

  public static RequestConfirmCustomsPayment_Factory create(
      Provider<TrackedItemsRepository> repositoryProvider,
      Provider<MobileApiUseCaseDeps> depsProvider) {
    return new RequestConfirmCustomsPayment_Factory(repositoryProvider, depsProvider);
  }

  /**
   * Builds the use case from dependencies that are already resolved, with no provider lookup.
   */
  public static RequestConfirmCustomsPayment newInstance(TrackedItemsRepository repository,
      MobileApiUseCaseDeps deps) {
    return new RequestConfirmCustomsPayment(repository, deps);
  }
}
