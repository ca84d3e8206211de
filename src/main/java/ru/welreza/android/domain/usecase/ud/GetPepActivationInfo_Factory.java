/*
 * Dagger factory for GetPepActivationInfo. get() pulls a UserDeviceMobileApi and a
 * MobileApiUseCaseDeps from its providers on every call and builds a new instance through
 * newInstance. create wraps the two providers in a factory.
 */
package ru.welreza.android.domain.usecase.ud;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.welreza.android.domain.provider.api.UserDeviceMobileApi;
import ru.welreza.android.domain.usecase.base.MobileApiUseCaseDeps;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings("unchecked")
public final class GetPepActivationInfo_Factory implements Factory<GetPepActivationInfo> {
  private Provider<UserDeviceMobileApi> apiProvider;

  private Provider<MobileApiUseCaseDeps> depsProvider;

  public GetPepActivationInfo_Factory(Provider<UserDeviceMobileApi> apiProvider,
      Provider<MobileApiUseCaseDeps> depsProvider) {
    this.apiProvider = apiProvider;
    this.depsProvider = depsProvider;
  }

  public static GetPepActivationInfo_Factory create(Provider<UserDeviceMobileApi> apiProvider,
      Provider<MobileApiUseCaseDeps> depsProvider) {
    return new GetPepActivationInfo_Factory(apiProvider, depsProvider);
  }

  @Override
  public GetPepActivationInfo get() {
    // Providers are read only here, so an exception while producing the api or deps surfaces when
    // get() runs, not when the factory is created. The api is read first, then deps.
    return newInstance(apiProvider.get(), depsProvider.get());
  }

  public static GetPepActivationInfo newInstance(UserDeviceMobileApi api,
      MobileApiUseCaseDeps deps) {
    return new GetPepActivationInfo(api, deps);
  }
}
