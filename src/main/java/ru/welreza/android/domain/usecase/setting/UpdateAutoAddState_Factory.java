/*
 * Builds UpdateAutoAddState objects for Dagger. The two providers are kept from construction, and
 * each get() call pulls a fresh UserDeviceMobileApi and MobileApiUseCaseDeps from them. It passes
 * both, in that order, to newInstance, which calls the constructor directly.
 */
package ru.welreza.android.domain.usecase.setting;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.welreza.android.domain.provider.api.UserDeviceMobileApi;
import ru.welreza.android.domain.usecase.base.MobileApiUseCaseDeps;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class UpdateAutoAddState_Factory implements Factory<UpdateAutoAddState> {
  private Provider<UserDeviceMobileApi> apiProvider;

  private Provider<MobileApiUseCaseDeps> depsProvider;

  public UpdateAutoAddState_Factory(Provider<UserDeviceMobileApi> apiProvider,
      Provider<MobileApiUseCaseDeps> depsProvider) {
    this.apiProvider = apiProvider;
    this.depsProvider = depsProvider;
  }

  /**
   * Used in place of the constructor; it only wraps the given providers, and nothing is resolved
   * until get() runs.
   */
  public static UpdateAutoAddState_Factory create(Provider<UserDeviceMobileApi> apiProvider,
      Provider<MobileApiUseCaseDeps> depsProvider) {
    return new UpdateAutoAddState_Factory(apiProvider, depsProvider);
  }

  @Override
  public UpdateAutoAddState get() {
    return newInstance(apiProvider.get(), depsProvider.get());
  }

  public static UpdateAutoAddState newInstance(UserDeviceMobileApi api,
      MobileApiUseCaseDeps deps) {
    return new UpdateAutoAddState(api, deps);
  }
}
