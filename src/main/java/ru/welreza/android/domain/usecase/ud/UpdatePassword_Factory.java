/*
 * Dagger factory for UpdatePassword that holds a UserDeviceMobileApi provider and a
 * MobileApiUseCaseDeps provider. get resolves both on each call and passes them to newInstance, so
 * every call returns a new use case with its own Args field, which matters because UpdatePassword
 * keeps its arguments in mutable state.
 */
package ru.welreza.android.domain.usecase.ud;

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
public final class UpdatePassword_Factory implements Factory<UpdatePassword> {
  private Provider<UserDeviceMobileApi> apiProvider;

  private Provider<MobileApiUseCaseDeps> depsProvider;

  public UpdatePassword_Factory(Provider<UserDeviceMobileApi> apiProvider,
      Provider<MobileApiUseCaseDeps> depsProvider) {
    this.apiProvider = apiProvider;
    this.depsProvider = depsProvider;
  }

  @Override
  public UpdatePassword get() {
    // Arguments follow the UpdatePassword constructor order, API first and deps second.
    return newInstance(apiProvider.get(), depsProvider.get());
  }

  public static UpdatePassword_Factory create(Provider<UserDeviceMobileApi> apiProvider,
      Provider<MobileApiUseCaseDeps> depsProvider) {
    return new UpdatePassword_Factory(apiProvider, depsProvider);
  }

  public static UpdatePassword newInstance(UserDeviceMobileApi api, MobileApiUseCaseDeps deps) {
    return new UpdatePassword(api, deps);
  }
}
