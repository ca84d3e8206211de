/*
 * Dagger factory producing a new GetCachedLocation from the base use-case dependencies and a
 * CachedLocationObservable.
 */
package ru.welreza.android.domain.usecase.location;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.welreza.android.domain.usecase.observables.CachedLocationObservable;
import ru.welreza.core.rx.usecase.BaseRxUseCaseDeps;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetCachedLocation_Factory implements Factory<GetCachedLocation> {
  /**
   * Providers are held untyped, so get casts each value; a binding of the wrong type fails with
   * ClassCastException only when get runs.
   */
  private Provider baseRxUseCaseDepsProvider;

  private Provider cachedLocationObservableProvider;

  public static GetCachedLocation newInstance(BaseRxUseCaseDeps baseRxUseCaseDeps,
      CachedLocationObservable cachedLocationObservable) {
    return new GetCachedLocation(baseRxUseCaseDeps, cachedLocationObservable);
  }

  @Override
  public GetCachedLocation get() {
    // Arguments follow the GetCachedLocation constructor order: dependencies first, then the
    // observable.
    return newInstance((BaseRxUseCaseDeps) baseRxUseCaseDepsProvider.get(), (CachedLocationObservable) cachedLocationObservableProvider.get());
  }
}
