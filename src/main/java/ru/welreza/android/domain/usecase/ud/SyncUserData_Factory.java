/*
 * Dagger factory for SyncUserData that keeps one provider per constructor argument. get resolves
 * both providers on every call and passes them to newInstance, so each call yields a new use case.
 * create and the constructor take the SyncHelper provider first, matching the SyncUserData
 * constructor.
 */
package ru.welreza.android.domain.usecase.ud;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.welreza.android.domain.helper.SyncHelper;
import ru.welreza.core.rx.usecase.BaseRxUseCaseDeps;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SyncUserData_Factory implements Factory<SyncUserData> {
  private final Provider<BaseRxUseCaseDeps> depsProvider;

  private final Provider<SyncHelper> syncHelperProvider;

  public SyncUserData_Factory(Provider<SyncHelper> syncHelperProvider,
      Provider<BaseRxUseCaseDeps> depsProvider) {
    this.syncHelperProvider = syncHelperProvider;
    this.depsProvider = depsProvider;
  }

  @Override
  public SyncUserData get() {
    // Providers are resolved at each get, not when the factory is built, so a provider that makes
    // a fresh instance per request gives each use case its own dependency.
    return newInstance(syncHelperProvider.get(), depsProvider.get());
  }

  public static SyncUserData_Factory create(Provider<SyncHelper> syncHelperProvider,
      Provider<BaseRxUseCaseDeps> depsProvider) {
    return new SyncUserData_Factory(syncHelperProvider, depsProvider);
  }

  public static SyncUserData newInstance(SyncHelper syncHelper, BaseRxUseCaseDeps deps) {
    return new SyncUserData(syncHelper, deps);
  }
}
