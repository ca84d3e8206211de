package ru.welreza.android.domain.usecase.delivery;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.welreza.android.domain.helper.StringHelper;
import ru.welreza.android.domain.provider.api.DeliveryMobileApi;
import ru.welreza.android.domain.usecase.base.MobileApiUseCaseDeps;

@DaggerGenerated
@QualifierMetadata({})
@ScopeMetadata
public final class ConfirmPhone_Factory implements Factory<ConfirmPhone> {
  private Provider<DeliveryMobileApi> apiProvider;

  private Provider<StringHelper> helperProvider;

  private Provider<MobileApiUseCaseDeps> depsProvider;

  public ConfirmPhone_Factory(Provider<DeliveryMobileApi> apiProvider,
      Provider<StringHelper> helperProvider, Provider<MobileApiUseCaseDeps> depsProvider) {
    this.apiProvider = apiProvider;
    this.helperProvider = helperProvider;
    this.depsProvider = depsProvider;
  }

  public static ConfirmPhone_Factory create(Provider<DeliveryMobileApi> apiProvider,
      Provider<StringHelper> helperProvider, Provider<MobileApiUseCaseDeps> depsProvider) {
    return new ConfirmPhone_Factory(apiProvider, helperProvider, depsProvider);
  }

  @Override
  public ConfirmPhone get() {
    return newInstance(apiProvider.get(), helperProvider.get(), depsProvider.get());
  }

  // Direct path for callers that already hold the API, helper and deps.
  public static ConfirmPhone newInstance(DeliveryMobileApi api, StringHelper helper,
      MobileApiUseCaseDeps useCaseDeps) {
    return new ConfirmPhone(api, helper, useCaseDeps);
  }
}
