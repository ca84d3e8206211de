/*
 * Dagger factory for GetPostOfficeAndMapParams. get pulls the shared dependencies and the
 * PostOfficeObservable from their providers on each call and passes them to newInstance, so every
 * call builds a new use case with its own post-office id.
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
public final class GetPostOfficeAndMapParams_Factory implements Factory<GetPostOfficeAndMapParams> {
  private final Provider<MobileApiUseCaseDeps> depsProvider;

  private final Provider<PostOfficeObservable> observableProvider;

  public GetPostOfficeAndMapParams_Factory(Provider<MobileApiUseCaseDeps> depsProvider,
      Provider<PostOfficeObservable> observableProvider) {
    this.depsProvider = depsProvider;
    this.observableProvider = observableProvider;
  }

  /**
   * Resolves both providers at call time, deps first, matching the constructor's parameter order.
   */
  @Override
  public GetPostOfficeAndMapParams get() {
    return newInstance(depsProvider.get(), observableProvider.get());
  }

  /**
   * Only stores the providers; nothing is resolved until get.
   */
  public static GetPostOfficeAndMapParams_Factory create(
      Provider<MobileApiUseCaseDeps> depsProvider,
      Provider<PostOfficeObservable> observableProvider) {
    return new GetPostOfficeAndMapParams_Factory(depsProvider, observableProvider);
  }

  /**
   * Direct constructor call for values already at hand.
   */
  public static GetPostOfficeAndMapParams newInstance(MobileApiUseCaseDeps deps,
      PostOfficeObservable observable) {
    return new GetPostOfficeAndMapParams(deps, observable);
  }
}
