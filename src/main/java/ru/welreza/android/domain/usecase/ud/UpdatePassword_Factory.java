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

  @Override
  public UpdatePassword get() {
    // A new UpdatePassword has null args until setArgs is called.
    return newInstance(apiProvider.get(), depsProvider.get());
  }

  public static UpdatePassword newInstance(UserDeviceMobileApi api, MobileApiUseCaseDeps deps) {
    return new UpdatePassword(api, deps);
  }
}
