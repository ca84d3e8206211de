/*
 * Builds RequestConfirmation use cases for Dagger from six providers: delivery API, StringHelper,
 * MobileApiUseCaseDeps, SmsRetrieverObservable, SettingsRepository and AppSignVersionDetector. The
 * constructor and create only store them. get resolves all six on each call and passes them to
 * newInstance, which calls the RequestConfirmation constructor in the same parameter order.
 * Building a new use case per call keeps the phone each caller sets through setPhone separate.
 */
package ru.welreza.android.domain.usecase.delivery;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.welreza.android.domain.appsign.AppSignVersionDetector;
import ru.welreza.android.domain.helper.StringHelper;
import ru.welreza.android.domain.provider.api.DeliveryMobileApi;
import ru.welreza.android.domain.usecase.base.MobileApiUseCaseDeps;
import ru.welreza.android.domain.usecase.observables.SmsRetrieverObservable;
import ru.welreza.android.repository.SettingsRepository;

@DaggerGenerated
@QualifierMetadata({})
@ScopeMetadata
public final class RequestConfirmation_Factory implements Factory<RequestConfirmation> {
  private Provider<DeliveryMobileApi> apiProvider;

  private Provider<StringHelper> helperProvider;

  private Provider<MobileApiUseCaseDeps> depsProvider;

  // Supplies the smsRetriever argument, which RequestConfirmation waits on before sending the
  // code.
  private Provider<SmsRetrieverObservable> observableProvider;

  // Supplies the settingsRepository argument, whose OTP length becomes the emitted result.
  private Provider<SettingsRepository> repositoryProvider;

  // Supplies the detector whose detectVersion value is sent along with the phone.
  private Provider<AppSignVersionDetector> detectorProvider;

  public RequestConfirmation_Factory(Provider<DeliveryMobileApi> apiProvider,
      Provider<StringHelper> helperProvider, Provider<MobileApiUseCaseDeps> depsProvider,
      Provider<SmsRetrieverObservable> observableProvider,
      Provider<SettingsRepository> repositoryProvider,
      Provider<AppSignVersionDetector> detectorProvider) {
    this.apiProvider = apiProvider;
    this.helperProvider = helperProvider;
    this.depsProvider = depsProvider;
    this.observableProvider = observableProvider;
    this.repositoryProvider = repositoryProvider;
    this.detectorProvider = detectorProvider;
  }

  public static RequestConfirmation_Factory create(Provider<DeliveryMobileApi> apiProvider,
      Provider<StringHelper> helperProvider, Provider<MobileApiUseCaseDeps> depsProvider,
      Provider<SmsRetrieverObservable> observableProvider,
      Provider<SettingsRepository> repositoryProvider,
      Provider<AppSignVersionDetector> detectorProvider) {
    return new RequestConfirmation_Factory(apiProvider, helperProvider, depsProvider,
        observableProvider, repositoryProvider, detectorProvider);
  }

  @Override
  public RequestConfirmation get() {
    // Each provider is resolved once per call; the argument order must line up with newInstance,
    // and because the six types differ, the compiler catches a swap.
    return newInstance(apiProvider.get(), helperProvider.get(), depsProvider.get(),
        observableProvider.get(), repositoryProvider.get(), detectorProvider.get());
  }

  public static RequestConfirmation newInstance(DeliveryMobileApi api, StringHelper helper,
      MobileApiUseCaseDeps useCaseDeps, SmsRetrieverObservable smsRetriever,
      SettingsRepository settingsRepository, AppSignVersionDetector appSignVersionDetector) {
    return new RequestConfirmation(api, helper, useCaseDeps, smsRetriever, settingsRepository, appSignVersionDetector);
  }
}
