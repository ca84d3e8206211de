/*
 * Dagger factory that builds a ConsolidatedDeliveryPm from fourteen providers covering analytics
 * and crash reporting, tracked items, users, profile, delivery and consolidated delivery data,
 * payment method preferences, payment callbacks, network state, time, strings, payments and
 * agreements. The constructor is private, so code outside this class can get a factory only
 * through the static create, which passes the providers through unchanged. Each get resolves all
 * fourteen providers and hands their values to newInstance, which forwards them to the
 * ConsolidatedDeliveryPm constructor in the same order. The factory keeps no state beyond the
 * provider references.
 */
package com.norroria.welreza.client.android.ui.tracking.details.consolidate;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.welreza.android.data.NetworkStateManager;
import ru.welreza.android.domain.delivery.AgreementsService;
import ru.welreza.android.domain.helper.TimeHelper;
import ru.welreza.android.domain.payments.PaymentService;
import ru.welreza.android.domain.preferences.PaymentMethodPreferences;
import ru.welreza.android.domain.preferences.analytics.AnalyticsManager;
import ru.welreza.android.domain.preferences.analytics.CrashlyticsManager;
import ru.welreza.android.domain.provider.StringProvider;
import ru.welreza.android.domain.repository.ConsolidatedDeliveryRepository;
import ru.welreza.android.domain.repository.PaymentCallbacksRepository;
import ru.welreza.android.domain.repository.TrackedItemRepository;
import ru.welreza.android.domain.repository.UsersRepository;
import ru.welreza.android.repository.DeliveryRepository;
import ru.welreza.android.repository.ProfileRepository;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ConsolidatedDeliveryPm_Factory implements Factory<ConsolidatedDeliveryPm> {
  // Each provider field is assigned once in the constructor and read again on every get; none of
  // them is resolved ahead of time.
  private Provider<AnalyticsManager> analyticsManagerProvider;

  private Provider<CrashlyticsManager> crashlyticsManagerProvider;

  private Provider<TrackedItemRepository> trackedItemRepositoryProvider;

  private Provider<UsersRepository> usersRepositoryProvider;

  private Provider<PaymentMethodPreferences> paymentMethodPreferencesProvider;

  private Provider<ProfileRepository> profileRepositoryProvider;

  // DeliveryRepository and ProfileRepository come from the ru.welreza.android.repository package,
  // not from the domain repository package that the other repositories use.
  private Provider<DeliveryRepository> deliveryRepositoryProvider;

  private Provider<ConsolidatedDeliveryRepository> consolidatedDeliveryRepositoryProvider;

  private Provider<PaymentCallbacksRepository> paymentCallbacksRepositoryProvider;

  private Provider<NetworkStateManager> networkStateManagerProvider;

  private Provider<TimeHelper> timeHelperProvider;

  private Provider<StringProvider> stringProviderProvider;

  private Provider<PaymentService> paymentServiceProvider;

  private Provider<AgreementsService> agreementsServiceProvider;

  // Private, so create below is the only way to obtain a factory; the parameter order here must
  // match the order create uses when it calls this constructor.
  private ConsolidatedDeliveryPm_Factory(Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<CrashlyticsManager> crashlyticsManagerProvider,
      Provider<TrackedItemRepository> trackedItemRepositoryProvider,
      Provider<UsersRepository> usersRepositoryProvider,
      Provider<PaymentMethodPreferences> paymentMethodPreferencesProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<DeliveryRepository> deliveryRepositoryProvider,
      Provider<ConsolidatedDeliveryRepository> consolidatedDeliveryRepositoryProvider,
      Provider<PaymentCallbacksRepository> paymentCallbacksRepositoryProvider,
      Provider<NetworkStateManager> networkStateManagerProvider,
      Provider<TimeHelper> timeHelperProvider, Provider<StringProvider> stringProviderProvider,
      Provider<PaymentService> paymentServiceProvider,
      Provider<AgreementsService> agreementsServiceProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.crashlyticsManagerProvider = crashlyticsManagerProvider;
    this.trackedItemRepositoryProvider = trackedItemRepositoryProvider;
    this.usersRepositoryProvider = usersRepositoryProvider;
    this.paymentMethodPreferencesProvider = paymentMethodPreferencesProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.deliveryRepositoryProvider = deliveryRepositoryProvider;
    this.consolidatedDeliveryRepositoryProvider = consolidatedDeliveryRepositoryProvider;
    this.paymentCallbacksRepositoryProvider = paymentCallbacksRepositoryProvider;
    this.networkStateManagerProvider = networkStateManagerProvider;
    this.timeHelperProvider = timeHelperProvider;
    this.stringProviderProvider = stringProviderProvider;
    this.paymentServiceProvider = paymentServiceProvider;
    this.agreementsServiceProvider = agreementsServiceProvider;
  }

  // Returns a new factory on every call, and each get on any factory builds a separate
  // ConsolidatedDeliveryPm.
  public static ConsolidatedDeliveryPm_Factory create(
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<CrashlyticsManager> crashlyticsManagerProvider,
      Provider<TrackedItemRepository> trackedItemRepositoryProvider,
      Provider<UsersRepository> usersRepositoryProvider,
      Provider<PaymentMethodPreferences> paymentMethodPreferencesProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<DeliveryRepository> deliveryRepositoryProvider,
      Provider<ConsolidatedDeliveryRepository> consolidatedDeliveryRepositoryProvider,
      Provider<PaymentCallbacksRepository> paymentCallbacksRepositoryProvider,
      Provider<NetworkStateManager> networkStateManagerProvider,
      Provider<TimeHelper> timeHelperProvider, Provider<StringProvider> stringProviderProvider,
      Provider<PaymentService> paymentServiceProvider,
      Provider<AgreementsService> agreementsServiceProvider) {
    return new ConsolidatedDeliveryPm_Factory(analyticsManagerProvider, crashlyticsManagerProvider, trackedItemRepositoryProvider, usersRepositoryProvider, paymentMethodPreferencesProvider, profileRepositoryProvider, deliveryRepositoryProvider, consolidatedDeliveryRepositoryProvider, paymentCallbacksRepositoryProvider, networkStateManagerProvider, timeHelperProvider, stringProviderProvider, paymentServiceProvider, agreementsServiceProvider);
  }

  @Override
  public ConsolidatedDeliveryPm get() {
    // Java evaluates these arguments left to right, so the providers are asked in field order; if
    // one of them throws, the earlier ones have already been called and no ConsolidatedDeliveryPm
    // is created.
    return newInstance(analyticsManagerProvider.get(), crashlyticsManagerProvider.get(), trackedItemRepositoryProvider.get(), usersRepositoryProvider.get(), paymentMethodPreferencesProvider.get(), profileRepositoryProvider.get(), deliveryRepositoryProvider.get(), consolidatedDeliveryRepositoryProvider.get(), paymentCallbacksRepositoryProvider.get(), networkStateManagerProvider.get(), timeHelperProvider.get(), stringProviderProvider.get(), paymentServiceProvider.get(), agreementsServiceProvider.get());
  }

  // Takes dependencies that are already resolved and builds a fresh ConsolidatedDeliveryPm on each
  // call, so tests or manual wiring can skip the providers entirely.
  public static ConsolidatedDeliveryPm newInstance(AnalyticsManager analyticsManager,
      CrashlyticsManager crashlyticsManager, TrackedItemRepository trackedItemRepository,
      UsersRepository usersRepository, PaymentMethodPreferences paymentMethodPreferences,
      ProfileRepository profileRepository, DeliveryRepository deliveryRepository,
      ConsolidatedDeliveryRepository consolidatedDeliveryRepository,
      PaymentCallbacksRepository paymentCallbacksRepository, NetworkStateManager networkStateManager,
      TimeHelper timeHelper, StringProvider stringProvider, PaymentService paymentService,
      AgreementsService agreementsService) {
    // Positional call: the fourteen parameter types all differ, so passing two of them in swapped
    // order fails to compile unless one type is assignable to the other.
    return new ConsolidatedDeliveryPm(analyticsManager, crashlyticsManager, trackedItemRepository, usersRepository, paymentMethodPreferences, profileRepository, deliveryRepository, consolidatedDeliveryRepository, paymentCallbacksRepository, networkStateManager, timeHelper, stringProvider, paymentService, agreementsService);
  }
}
