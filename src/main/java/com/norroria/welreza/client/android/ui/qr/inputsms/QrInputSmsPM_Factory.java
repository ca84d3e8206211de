/*
 * Creates QrInputSmsPM objects for Dagger. It stores six providers, covering the
 * DskppRegistrationService, the SMS code receiver, a retry controller, strings, analytics and a
 * QrConnectLaunchType value. The static create and the public constructor are equivalent ways to
 * build the factory. Each get() reads every provider once, in the order of the QrInputSmsPM
 * constructor parameters, and passes the results to newInstance, which invokes that constructor,
 * so every call returns a new instance.
 */
package com.norroria.welreza.client.android.ui.qr.inputsms;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.welreza.android.domain.preferences.analytics.AnalyticsManager;
import ru.welreza.android.domain.provider.StringProvider;
import ru.welreza.android.domain.retry.RetryController;
import ru.welreza.android.domain.safety.DskppRegistrationService;
import ru.welreza.android.domain.safety.QrConnectLaunchType;
import ru.welreza.android.domain.sms.SmsCodeReceiver;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class QrInputSmsPM_Factory implements Factory<QrInputSmsPM> {
  private Provider<DskppRegistrationService> dskppRegistrationServiceProvider;

  private Provider<SmsCodeReceiver> smsCodeReceiverProvider;

  private Provider<RetryController> retryControllerProvider;

  private Provider<StringProvider> stringProviderProvider;

  private Provider<AnalyticsManager> analyticsManagerProvider;

  // Even this launch-type value comes through a provider, so it is read again at each get(); a
  // provider that returns different values gives different models different launch types.
  private Provider<QrConnectLaunchType> qrConnectLaunchTypeProvider;

  public QrInputSmsPM_Factory(Provider<DskppRegistrationService> dskppRegistrationServiceProvider,
      Provider<SmsCodeReceiver> smsCodeReceiverProvider,
      Provider<RetryController> retryControllerProvider,
      Provider<StringProvider> stringProviderProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<QrConnectLaunchType> qrConnectLaunchTypeProvider) {
    this.dskppRegistrationServiceProvider = dskppRegistrationServiceProvider;
    this.smsCodeReceiverProvider = smsCodeReceiverProvider;
    this.retryControllerProvider = retryControllerProvider;
    this.stringProviderProvider = stringProviderProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.qrConnectLaunchTypeProvider = qrConnectLaunchTypeProvider;
  }

  // Only forwards to the constructor and checks no argument, so a null provider surfaces later as
  // a NullPointerException inside get().
  public static QrInputSmsPM_Factory create(
      Provider<DskppRegistrationService> dskppRegistrationServiceProvider,
      Provider<SmsCodeReceiver> smsCodeReceiverProvider,
      Provider<RetryController> retryControllerProvider,
      Provider<StringProvider> stringProviderProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<QrConnectLaunchType> qrConnectLaunchTypeProvider) {
    return new QrInputSmsPM_Factory(dskppRegistrationServiceProvider, smsCodeReceiverProvider, retryControllerProvider, stringProviderProvider, analyticsManagerProvider, qrConnectLaunchTypeProvider);
  }

  @Override
  public QrInputSmsPM get() {
    // Providers are queried left to right; an exception from one stops the rest, and no
    // QrInputSmsPM is built.
    return newInstance(dskppRegistrationServiceProvider.get(), smsCodeReceiverProvider.get(), retryControllerProvider.get(), stringProviderProvider.get(), analyticsManagerProvider.get(), qrConnectLaunchTypeProvider.get());
  }

  // Static entry for code that holds the six dependencies directly; it does no validation before
  // calling the constructor.
  public static QrInputSmsPM newInstance(DskppRegistrationService dskppRegistrationService,
      SmsCodeReceiver smsCodeReceiver, RetryController retryController,
      StringProvider stringProvider, AnalyticsManager analyticsManager,
      QrConnectLaunchType qrConnectLaunchType) {
    return new QrInputSmsPM(dskppRegistrationService, smsCodeReceiver, retryController, stringProvider, analyticsManager, qrConnectLaunchType);
  }
}
