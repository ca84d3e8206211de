/*
 * Dagger factory for GetPostOffice: create stores the two providers, and each get resolves them
 * and calls newInstance, producing a new GetPostOffice every time.
 */
package ru.welreza.android.domain.usecase.po;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.welreza.android.domain.usecase.base.MobileApiUseCaseDeps;
import ru.welreza.android.domain.usecase.observables.PostOfficeObservable;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetPostOffice_Factory implements Factory<GetPostOffice> {
  private final Provider<MobileApiUseCaseDeps> depsProvider;

  private final Provider<PostOfficeObservable> observableProvider;

  public GetPostOffice_Factory(Provider<MobileApiUseCaseDeps> depsProvider,
      Provider<PostOfficeObservable> observableProvider) {
    this.depsProvider = depsProvider;
    this.observableProvider = observableProvider;
  }

  /**
   * Values are taken from the providers on each call, so a new instance gets whatever the
   * providers supply at that moment.
   */
  @Override
  public GetPostOffice get() {
    return newInstance(depsProvider.get(), observableProvider.get());
  }

  public static GetPostOffice_Factory create(Provider<MobileApiUseCaseDeps> depsProvider,
      Provider<PostOfficeObservable> observableProvider) {
    return new GetPostOffice_Factory(depsProvider, observableProvider);
  }

  /**
   * Builds the use case straight from given values, in constructor order: shared dependencies,
   * then the observable.
   */
  public static GetPostOffice newInstance(MobileApiUseCaseDeps deps,
      PostOfficeObservable observable) {
    return new GetPostOffice(deps, observable);
  }
}
