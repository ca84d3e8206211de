/*
 * Builds SendPackagePm objects from 23 providers covering repositories, user-info use cases,
 * network state, analytics and crash reporting, an RxJava Scheduler, remote configuration, and two
 * nested presenter models for card binding and subscription payment. The constructor only stores
 * the providers. get() reads every provider once, in declaration order, and passes the values to
 * newInstance, which forwards them in the same order to the SendPackagePm constructor. No result
 * is cached here, so each get() builds a new SendPackagePm. Whether its dependencies are shared
 * with other objects depends on how the providers were created.
 */
package com.norroria.welreza.client.android.ui.sendpackage.send.wayselect;

import com.norroria.welreza.client.android.base.helper.GeneralEventsSourceContainer;
import com.norroria.welreza.client.android.ui.sendpackage.pay.sbp.SBPSubscriptionPm;
import com.norroria.welreza.client.android.ui.sendpackage.pay.withoutholding.PaymentCardBindingPm;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.reactivex.Scheduler;

import ru.welreza.android.data.NetworkStateManager;
import ru.welreza.android.domain.c2cprof.C2CProfService;
import ru.welreza.android.domain.preferences.analytics.AnalyticsManager;
import ru.welreza.android.domain.preferences.analytics.AppMetricaEcommerceManager;
import ru.welreza.android.domain.preferences.analytics.CrashlyticsManager;
import ru.welreza.android.domain.preferences.appconfig.RemoteConfigPreferences;
import ru.welreza.android.domain.provider.StringProvider;
import ru.welreza.android.domain.repository.AdditionalServicesRepository;
import ru.welreza.android.domain.repository.AddressRepository;
import ru.welreza.android.domain.repository.SendParcelRepository;
import ru.welreza.android.domain.repository.TariffRepository;
import ru.welreza.android.domain.usecase.location.GetCachedLocation;
import ru.welreza.android.domain.usecase.ud.GetCachedUser;
import ru.welreza.android.domain.usecase.ud.GetUserInfo;
import ru.welreza.android.domain.usecase.ud.UpdateUserInfo;
import ru.welreza.android.repository.ProfileRepository;
import ru.welreza.android.repository.SendForeignRepository;
import ru.welreza.android.repository.SettingsRepository;
import ru.welreza.android.repository.SuggestsRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SendPackagePm_Factory implements Factory<SendPackagePm> {
  // Each field holds a provider, not a value, so no dependency is created until get() runs.
  private Provider<SendForeignRepository> sendForeignRepositoryProvider;

  private Provider<NetworkStateManager> networkStateManagerProvider;

  private Provider<GetCachedUser> getCachedUserProvider;

  private Provider<GetUserInfo> getUserInfoProvider;

  private Provider<UpdateUserInfo> updateUserInfoProvider;

  private Provider<SettingsRepository> settingsRepositoryProvider;

  private Provider<StringProvider> stringProviderProvider;

  private Provider<GetCachedLocation> getCachedLocationProvider;

  private Provider<AnalyticsManager> analyticsManagerProvider;

  private Provider<AppMetricaEcommerceManager> appMetricaEcommerceManagerProvider;

  // The Scheduler is passed straight through; which threads it uses is decided by whoever supplies
  // this provider.
  private Provider<Scheduler> schedulerProvider;

  private Provider<GeneralEventsSourceContainer> generalEventsSourceContainerProvider;

  private Provider<TariffRepository> tariffRepositoryProvider;

  private Provider<CrashlyticsManager> crashlyticsManagerProvider;

  // If this provider is PaymentCardBindingPm_Factory, each SendPackagePm gets its own new
  // card-binding model, because that factory creates a new one on every get(); a caching provider
  // would hand out one shared model.
  private Provider<PaymentCardBindingPm> paymentCardBindingPmProvider;

  private Provider<AdditionalServicesRepository> additionalServicesRepositoryProvider;

  private Provider<RemoteConfigPreferences> remoteConfigPreferencesProvider;

  // As with the card-binding provider, if this is SBPSubscriptionPm_Factory, every get() here
  // builds a fresh subscription model with its four dependencies.
  private Provider<SBPSubscriptionPm> sbpSubscriptionPmProvider;

  private Provider<ProfileRepository> profileRepositoryProvider;

  private Provider<AddressRepository> addressRepositoryProvider;

  private Provider<SendParcelRepository> sendParcelRepositoryProvider;

  private Provider<C2CProfService> c2CProfServiceProvider;

  private Provider<SuggestsRepository> suggestsRepositoryProvider;

  // Stores the 23 providers without calling any of them, so building this factory cannot fail
  // because a dependency fails.
  public SendPackagePm_Factory(Provider<SendForeignRepository> sendForeignRepositoryProvider,
      Provider<NetworkStateManager> networkStateManagerProvider,
      Provider<GetCachedUser> getCachedUserProvider,
      Provider<GetUserInfo> getUserInfoProvider,
      Provider<UpdateUserInfo> updateUserInfoProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<StringProvider> stringProviderProvider,
      Provider<GetCachedLocation> getCachedLocationProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<AppMetricaEcommerceManager> appMetricaEcommerceManagerProvider,
      Provider<Scheduler> schedulerProvider,
      Provider<GeneralEventsSourceContainer> generalEventsSourceContainerProvider,
      Provider<TariffRepository> tariffRepositoryProvider,
      Provider<CrashlyticsManager> crashlyticsManagerProvider,
      Provider<PaymentCardBindingPm> paymentCardBindingPmProvider,
      Provider<AdditionalServicesRepository> additionalServicesRepositoryProvider,
      Provider<RemoteConfigPreferences> remoteConfigPreferencesProvider,
      Provider<SBPSubscriptionPm> sbpSubscriptionPmProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<AddressRepository> addressRepositoryProvider,
      Provider<SendParcelRepository> sendParcelRepositoryProvider,
      Provider<C2CProfService> c2CProfServiceProvider,
      Provider<SuggestsRepository> suggestsRepositoryProvider) {
    this.sendForeignRepositoryProvider = sendForeignRepositoryProvider;
    this.networkStateManagerProvider = networkStateManagerProvider;
    this.getCachedUserProvider = getCachedUserProvider;
    this.getUserInfoProvider = getUserInfoProvider;
    this.updateUserInfoProvider = updateUserInfoProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.stringProviderProvider = stringProviderProvider;
    this.getCachedLocationProvider = getCachedLocationProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.appMetricaEcommerceManagerProvider = appMetricaEcommerceManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.generalEventsSourceContainerProvider = generalEventsSourceContainerProvider;
    this.tariffRepositoryProvider = tariffRepositoryProvider;
    this.crashlyticsManagerProvider = crashlyticsManagerProvider;
    this.paymentCardBindingPmProvider = paymentCardBindingPmProvider;
    this.additionalServicesRepositoryProvider = additionalServicesRepositoryProvider;
    this.remoteConfigPreferencesProvider = remoteConfigPreferencesProvider;
    this.sbpSubscriptionPmProvider = sbpSubscriptionPmProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.addressRepositoryProvider = addressRepositoryProvider;
    this.sendParcelRepositoryProvider = sendParcelRepositoryProvider;
    this.c2CProfServiceProvider = c2CProfServiceProvider;
    this.suggestsRepositoryProvider = suggestsRepositoryProvider;
  }

  @Override
  public SendPackagePm get() {
    // Java evaluates these 23 arguments left to right, from the send-foreign repository to the
    // suggests repository. If any provider throws, the values already fetched are dropped and no
    // SendPackagePm is created. For example, a failure in the tariff provider, the thirteenth,
    // happens after the first twelve dependencies have been created.
    return newInstance(sendForeignRepositoryProvider.get(), networkStateManagerProvider.get(), getCachedUserProvider.get(), getUserInfoProvider.get(), updateUserInfoProvider.get(), settingsRepositoryProvider.get(), stringProviderProvider.get(), getCachedLocationProvider.get(), analyticsManagerProvider.get(), appMetricaEcommerceManagerProvider.get(), schedulerProvider.get(), generalEventsSourceContainerProvider.get(), tariffRepositoryProvider.get(), crashlyticsManagerProvider.get(), paymentCardBindingPmProvider.get(), additionalServicesRepositoryProvider.get(), remoteConfigPreferencesProvider.get(), sbpSubscriptionPmProvider.get(), profileRepositoryProvider.get(), addressRepositoryProvider.get(), sendParcelRepositoryProvider.get(), c2CProfServiceProvider.get(), suggestsRepositoryProvider.get());
  }

  // The parameter order must match the SendPackagePm constructor and the call in get(); all 23
  // parameters have different declared types, so a swap between unrelated types fails to compile
  // instead of passing the wrong object.
  public static SendPackagePm newInstance(SendForeignRepository sendForeignRepository,
      NetworkStateManager networkStateManager, GetCachedUser getCachedUser,
      GetUserInfo getUserInfo, UpdateUserInfo updateUserInfo,
      SettingsRepository settingsRepository, StringProvider stringProvider,
      GetCachedLocation getCachedLocation, AnalyticsManager analyticsManager,
      AppMetricaEcommerceManager appMetricaEcommerceManager, Scheduler scheduler,
      GeneralEventsSourceContainer generalEventsSourceContainer,
      TariffRepository tariffRepository, CrashlyticsManager crashlyticsManager,
      PaymentCardBindingPm paymentCardBindingPm,
      AdditionalServicesRepository additionalServicesRepository,
      RemoteConfigPreferences remoteConfigPreferences, SBPSubscriptionPm sbpSubscriptionPm,
      ProfileRepository profileRepository, AddressRepository addressRepository,
      SendParcelRepository sendParcelRepository, C2CProfService c2CProfService,
      SuggestsRepository suggestsRepository) {
    return new SendPackagePm(sendForeignRepository, networkStateManager, getCachedUser, getUserInfo, updateUserInfo, settingsRepository, stringProvider, getCachedLocation, analyticsManager, appMetricaEcommerceManager, scheduler, generalEventsSourceContainer, tariffRepository, crashlyticsManager, paymentCardBindingPm, additionalServicesRepository, remoteConfigPreferences, sbpSubscriptionPm, profileRepository, addressRepository, sendParcelRepository, c2CProfService, suggestsRepository);
  }
}
