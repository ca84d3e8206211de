/*
 * Dagger factory for the SignOut use case, which takes 29 dependencies: caches, cleanup use cases,
 * helpers, preference stores, repositories and managers from across the app, with
 * BaseRxUseCaseDeps last. The constructor stores one provider per dependency. Each get asks every
 * provider in turn, in parameter order, and hands the results to newInstance, which alone calls
 * the SignOut constructor. The factory keeps no SignOut between calls, so each get builds a new
 * one, while whether its dependencies are shared is up to the providers. Adding or removing a
 * dependency means editing the fields, constructor, get, create and newInstance together, at the
 * same position.
 */
package ru.welreza.android.domain.usecase.ud;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import ru.welreza.android.domain.bindingpaymentcards.BindingPaymentCardManager;
import ru.welreza.android.domain.helper.NotificationDismissible;
import ru.welreza.android.domain.helper.ShortcutHelper;
import ru.welreza.android.domain.preferences.ChatPreferences;
import ru.welreza.android.domain.preferences.CourierPreferences;
import ru.welreza.android.domain.preferences.PaymentMethodPreferences;
import ru.welreza.android.domain.preferences.RalveNoPreferences;
import ru.welreza.android.domain.preferences.SendEzpPreferences;
import ru.welreza.android.domain.preferences.SendForeignPreferences;
import ru.welreza.android.domain.preferences.UserExperiencePreferences;
import ru.welreza.android.domain.provider.GuaranteedDeliveryHelper;
import ru.welreza.android.domain.provider.SmartLockAccountProvider;
import ru.welreza.android.domain.provider.api.UserDeviceMobileApi;
import ru.welreza.android.domain.provider.cache.MobileAccountCache;
import ru.welreza.android.domain.provider.cache.UserDeviceCache;
import ru.welreza.android.domain.repository.AdditionalServicesRepository;
import ru.welreza.android.domain.repository.CalendarEventRepository;
import ru.welreza.android.domain.repository.ClaimsRepository;
import ru.welreza.android.domain.repository.ConsolidatedDeliveryRepository;
import ru.welreza.android.domain.repository.CourierRepository;
import ru.welreza.android.domain.repository.EuvRepository;
import ru.welreza.android.domain.repository.NotificationCenterRepository;
import ru.welreza.android.domain.repository.SendParcelRepository;
import ru.welreza.android.domain.sbpsubscription.SBPSubscriptionManager;
import ru.welreza.android.domain.usecase.blanks.ClearAllAutoFill;
import ru.welreza.android.domain.usecase.chat.ClearChatCache;
import ru.welreza.android.domain.usecase.ti.ClearTrackedItemCache;
import ru.welreza.android.domain.usecase.ti.UserTrackedItemsFilters;
import ru.welreza.core.rx.usecase.BaseRxUseCaseDeps;

/**
 * Both metadata annotations carry no values, so no scope or qualifier name is recorded for this
 * factory.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SignOut_Factory implements Factory<SignOut> {
  /**
   * First argument to SignOut; since Java evaluates arguments left to right, this provider is
   * asked first in every get call.
   */
  private final Provider<UserDeviceMobileApi> userDeviceMobileApiProvider;
  /**
   * The m prefix here and on five other fields matches the parameter names of newInstance; it does
   * not mark a different kind of dependency.
   */
  private final Provider<UserDeviceCache> mUserDeviceCacheProvider;
  /**
   * Supplies the ClearTrackedItemCache use case, not a cache itself; it is the third argument.
   */
  private final Provider<ClearTrackedItemCache> mClearTrackedItemCacheProvider;
  /**
   * Supplies the ClearChatCache use case, fourth argument, taken from the chat use-case package
   * rather than a repository.
   */
  private final Provider<ClearChatCache> clearChatCacheProvider;
  /**
   * A provider of a SmartLockAccountProvider, hence the doubled word in its name; it is the fifth
   * argument.
   */
  private final Provider<SmartLockAccountProvider> mSmartLockAccountProviderProvider;
  /**
   * Sixth argument; UpdateTrackedItem_Factory takes the same ShortcutHelper type.
   */
  private final Provider<ShortcutHelper> shortcutHelperProvider;
  /**
   * Named notificationCenter but typed NotificationDismissible. It is separate from
   * notificationCenterRepositoryProvider, which supplies the NotificationCenterRepository as the
   * 24th argument.
   */
  private final Provider<NotificationDismissible> notificationCenterProvider;
  /**
   * Supplies the ClearAllAutoFill use case from the blanks package, eighth argument.
   */
  private final Provider<ClearAllAutoFill> mClearAllAutoFillProvider;
  /**
   * Ninth argument, from the same tracked-item use-case package as ClearTrackedItemCache.
   */
  private final Provider<UserTrackedItemsFilters> userTrackedItemsFiltersProvider;
  /**
   * First of six preference stores in positions 10 to 15: courier, user experience, chat, SendEzp,
   * payment method and SendForeign.
   */
  private final Provider<CourierPreferences> mCourierPreferencesProvider;
  /**
   * Eleventh argument.
   */
  private final Provider<UserExperiencePreferences> mUserExperiencePreferencesProvider;
  /**
   * Twelfth argument.
   */
  private final Provider<ChatPreferences> chatPreferencesProvider;
  /**
   * Thirteenth argument.
   */
  private final Provider<SendEzpPreferences> sendEzpPreferencesProvider;
  /**
   * Fourteenth argument.
   */
  private final Provider<PaymentMethodPreferences> paymentMethodPreferencesProvider;
  /**
   * Fifteenth argument, the last of the six adjacent preference stores.
   */
  private final Provider<SendForeignPreferences> sendForeignPreferencesProvider;
  /**
   * Sixteenth argument; despite its name, the type comes from the provider package, not the helper
   * package.
   */
  private final Provider<GuaranteedDeliveryHelper> guaranteedDeliveryHelperProvider;
  /**
   * Opens positions 17 to 20: ClaimsRepository, BindingPaymentCardManager,
   * AdditionalServicesRepository and SBPSubscriptionManager.
   */
  private final Provider<ClaimsRepository> claimsRepositoryProvider;
  /**
   * Eighteenth argument, from the bindingpaymentcards package.
   */
  private final Provider<BindingPaymentCardManager> bindingPaymentCardManagerProvider;
  /**
   * Nineteenth argument.
   */
  private final Provider<AdditionalServicesRepository> additionalServicesRepositoryProvider;
  /**
   * Twentieth argument, from the sbpsubscription package.
   */
  private final Provider<SBPSubscriptionManager> sbpSubscriptionManagerProvider;
  /**
   * RalveNoPreferences sits apart from the other preference stores, at position 21 between the
   * managers and the mobile account cache.
   */
  private final Provider<RalveNoPreferences> ralveNoPreferencesProvider;
  /**
   * Twenty-second argument; it and UserDeviceCache are the two provider.cache types passed in.
   */
  private final Provider<MobileAccountCache> mobileAccountCacheProvider;
  /**
   * Opens the last block of six repositories in positions 23 to 28: consolidated delivery,
   * notification center, courier, send parcel, calendar event and Euv.
   */
  private final Provider<ConsolidatedDeliveryRepository> consolidatedDeliveryRepositoryProvider;
  /**
   * Twenty-fourth argument; not to be confused with notificationCenterProvider.
   */
  private final Provider<NotificationCenterRepository> notificationCenterRepositoryProvider;
  /**
   * CourierRepository at position 25 is a separate type from CourierPreferences at position 10, so
   * both are passed in.
   */
  private final Provider<CourierRepository> courierRepositoryProvider;
  /**
   * Twenty-sixth argument.
   */
  private final Provider<SendParcelRepository> sendParcelRepositoryProvider;
  /**
   * Twenty-seventh argument.
   */
  private final Provider<CalendarEventRepository> calendarEventRepositoryProvider;
  /**
   * Twenty-eighth argument.
   */
  private final Provider<EuvRepository> euvRepositoryProvider;
  /**
   * Last argument, position 29. It comes from the core rx package, unlike the MobileApiUseCaseDeps
   * that the other two factories take.
   */
  private final Provider<BaseRxUseCaseDeps> baseRxUseCaseDepsProvider;

  /**
   * Stores each provider as given, with no null check, so a null provider only shows up as a
   * NullPointerException on the first get call. Nothing is fetched here, so building the factory
   * creates no dependency.
   */
  public SignOut_Factory(Provider<UserDeviceMobileApi> userDeviceMobileApiProvider, Provider<UserDeviceCache> mUserDeviceCacheProvider, Provider<ClearTrackedItemCache> mClearTrackedItemCacheProvider, Provider<ClearChatCache> clearChatCacheProvider, Provider<SmartLockAccountProvider> mSmartLockAccountProviderProvider, Provider<ShortcutHelper> shortcutHelperProvider, Provider<NotificationDismissible> notificationCenterProvider, Provider<ClearAllAutoFill> mClearAllAutoFillProvider, Provider<UserTrackedItemsFilters> userTrackedItemsFiltersProvider, Provider<CourierPreferences> mCourierPreferencesProvider, Provider<UserExperiencePreferences> mUserExperiencePreferencesProvider, Provider<ChatPreferences> chatPreferencesProvider, Provider<SendEzpPreferences> sendEzpPreferencesProvider, Provider<PaymentMethodPreferences> paymentMethodPreferencesProvider, Provider<SendForeignPreferences> sendForeignPreferencesProvider, Provider<GuaranteedDeliveryHelper> guaranteedDeliveryHelperProvider, Provider<ClaimsRepository> claimsRepositoryProvider, Provider<BindingPaymentCardManager> bindingPaymentCardManagerProvider, Provider<AdditionalServicesRepository> additionalServicesRepositoryProvider, Provider<SBPSubscriptionManager> sbpSubscriptionManagerProvider, Provider<RalveNoPreferences> ralveNoPreferencesProvider, Provider<MobileAccountCache> mobileAccountCacheProvider, Provider<ConsolidatedDeliveryRepository> consolidatedDeliveryRepositoryProvider, Provider<NotificationCenterRepository> notificationCenterRepositoryProvider, Provider<CourierRepository> courierRepositoryProvider, Provider<SendParcelRepository> sendParcelRepositoryProvider, Provider<CalendarEventRepository> calendarEventRepositoryProvider, Provider<EuvRepository> euvRepositoryProvider, Provider<BaseRxUseCaseDeps> baseRxUseCaseDepsProvider) {
    this.userDeviceMobileApiProvider = userDeviceMobileApiProvider;
    this.mUserDeviceCacheProvider = mUserDeviceCacheProvider;
    this.mClearTrackedItemCacheProvider = mClearTrackedItemCacheProvider;
    this.clearChatCacheProvider = clearChatCacheProvider;
    this.mSmartLockAccountProviderProvider = mSmartLockAccountProviderProvider;
    this.shortcutHelperProvider = shortcutHelperProvider;
    this.notificationCenterProvider = notificationCenterProvider;
    this.mClearAllAutoFillProvider = mClearAllAutoFillProvider;
    this.userTrackedItemsFiltersProvider = userTrackedItemsFiltersProvider;
    this.mCourierPreferencesProvider = mCourierPreferencesProvider;
    this.mUserExperiencePreferencesProvider = mUserExperiencePreferencesProvider;
    this.chatPreferencesProvider = chatPreferencesProvider;
    this.sendEzpPreferencesProvider = sendEzpPreferencesProvider;
    this.paymentMethodPreferencesProvider = paymentMethodPreferencesProvider;
    this.sendForeignPreferencesProvider = sendForeignPreferencesProvider;
    this.guaranteedDeliveryHelperProvider = guaranteedDeliveryHelperProvider;
    this.claimsRepositoryProvider = claimsRepositoryProvider;
    this.bindingPaymentCardManagerProvider = bindingPaymentCardManagerProvider;
    this.additionalServicesRepositoryProvider = additionalServicesRepositoryProvider;
    this.sbpSubscriptionManagerProvider = sbpSubscriptionManagerProvider;
    this.ralveNoPreferencesProvider = ralveNoPreferencesProvider;
    this.mobileAccountCacheProvider = mobileAccountCacheProvider;
    this.consolidatedDeliveryRepositoryProvider = consolidatedDeliveryRepositoryProvider;
    this.notificationCenterRepositoryProvider = notificationCenterRepositoryProvider;
    this.courierRepositoryProvider = courierRepositoryProvider;
    this.sendParcelRepositoryProvider = sendParcelRepositoryProvider;
    this.calendarEventRepositoryProvider = calendarEventRepositoryProvider;
    this.euvRepositoryProvider = euvRepositoryProvider;
    this.baseRxUseCaseDepsProvider = baseRxUseCaseDepsProvider;
  }

  /**
   * Fetches all 29 dependencies on every call, in declaration order because Java evaluates
   * arguments left to right. If one provider's get throws, the ones after it are not asked and no
   * SignOut is built; otherwise a new SignOut comes back through newInstance.
   */
  @Override
  public SignOut get() {
    return newInstance(userDeviceMobileApiProvider.get(), mUserDeviceCacheProvider.get(), mClearTrackedItemCacheProvider.get(), clearChatCacheProvider.get(), mSmartLockAccountProviderProvider.get(), shortcutHelperProvider.get(), notificationCenterProvider.get(), mClearAllAutoFillProvider.get(), userTrackedItemsFiltersProvider.get(), mCourierPreferencesProvider.get(), mUserExperiencePreferencesProvider.get(), chatPreferencesProvider.get(), sendEzpPreferencesProvider.get(), paymentMethodPreferencesProvider.get(), sendForeignPreferencesProvider.get(), guaranteedDeliveryHelperProvider.get(), claimsRepositoryProvider.get(), bindingPaymentCardManagerProvider.get(), additionalServicesRepositoryProvider.get(), sbpSubscriptionManagerProvider.get(), ralveNoPreferencesProvider.get(), mobileAccountCacheProvider.get(), consolidatedDeliveryRepositoryProvider.get(), notificationCenterRepositoryProvider.get(), courierRepositoryProvider.get(), sendParcelRepositoryProvider.get(), calendarEventRepositoryProvider.get(), euvRepositoryProvider.get(), baseRxUseCaseDepsProvider.get());
  }

  /**
   * Static form of the constructor, with the same 29 parameters in the same order; it returns a
   * new factory on each call and caches nothing.
   */
  public static SignOut_Factory create(Provider<UserDeviceMobileApi> userDeviceMobileApiProvider, Provider<UserDeviceCache> mUserDeviceCacheProvider, Provider<ClearTrackedItemCache> mClearTrackedItemCacheProvider, Provider<ClearChatCache> clearChatCacheProvider, Provider<SmartLockAccountProvider> mSmartLockAccountProviderProvider, Provider<ShortcutHelper> shortcutHelperProvider, Provider<NotificationDismissible> notificationCenterProvider, Provider<ClearAllAutoFill> mClearAllAutoFillProvider, Provider<UserTrackedItemsFilters> userTrackedItemsFiltersProvider, Provider<CourierPreferences> mCourierPreferencesProvider, Provider<UserExperiencePreferences> mUserExperiencePreferencesProvider, Provider<ChatPreferences> chatPreferencesProvider, Provider<SendEzpPreferences> sendEzpPreferencesProvider, Provider<PaymentMethodPreferences> paymentMethodPreferencesProvider, Provider<SendForeignPreferences> sendForeignPreferencesProvider, Provider<GuaranteedDeliveryHelper> guaranteedDeliveryHelperProvider, Provider<ClaimsRepository> claimsRepositoryProvider, Provider<BindingPaymentCardManager> bindingPaymentCardManagerProvider, Provider<AdditionalServicesRepository> additionalServicesRepositoryProvider, Provider<SBPSubscriptionManager> sbpSubscriptionManagerProvider, Provider<RalveNoPreferences> ralveNoPreferencesProvider, Provider<MobileAccountCache> mobileAccountCacheProvider, Provider<ConsolidatedDeliveryRepository> consolidatedDeliveryRepositoryProvider, Provider<NotificationCenterRepository> notificationCenterRepositoryProvider, Provider<CourierRepository> courierRepositoryProvider, Provider<SendParcelRepository> sendParcelRepositoryProvider, Provider<CalendarEventRepository> calendarEventRepositoryProvider, Provider<EuvRepository> euvRepositoryProvider, Provider<BaseRxUseCaseDeps> baseRxUseCaseDepsProvider) {
    return new SignOut_Factory(userDeviceMobileApiProvider, mUserDeviceCacheProvider, mClearTrackedItemCacheProvider, clearChatCacheProvider, mSmartLockAccountProviderProvider, shortcutHelperProvider, notificationCenterProvider, mClearAllAutoFillProvider, userTrackedItemsFiltersProvider, mCourierPreferencesProvider, mUserExperiencePreferencesProvider, chatPreferencesProvider, sendEzpPreferencesProvider, paymentMethodPreferencesProvider, sendForeignPreferencesProvider, guaranteedDeliveryHelperProvider, claimsRepositoryProvider, bindingPaymentCardManagerProvider, additionalServicesRepositoryProvider, sbpSubscriptionManagerProvider, ralveNoPreferencesProvider, mobileAccountCacheProvider, consolidatedDeliveryRepositoryProvider, notificationCenterRepositoryProvider, courierRepositoryProvider, sendParcelRepositoryProvider, calendarEventRepositoryProvider, euvRepositoryProvider, baseRxUseCaseDepsProvider);
  }

  /**
   * Builds a SignOut from objects already in hand, with no providers, and is the only place here
   * that calls the SignOut constructor. The arguments pass straight through by position, so their
   * order must match that constructor; all 29 types in this list differ from one another.
   */
  public static SignOut newInstance(UserDeviceMobileApi userDeviceMobileApi, UserDeviceCache mUserDeviceCache, ClearTrackedItemCache mClearTrackedItemCache, ClearChatCache clearChatCache, SmartLockAccountProvider mSmartLockAccountProvider, ShortcutHelper shortcutHelper, NotificationDismissible notificationCenter, ClearAllAutoFill mClearAllAutoFill, UserTrackedItemsFilters userTrackedItemsFilters, CourierPreferences mCourierPreferences, UserExperiencePreferences mUserExperiencePreferences, ChatPreferences chatPreferences, SendEzpPreferences sendEzpPreferences, PaymentMethodPreferences paymentMethodPreferences, SendForeignPreferences sendForeignPreferences, GuaranteedDeliveryHelper guaranteedDeliveryHelper, ClaimsRepository claimsRepository, BindingPaymentCardManager bindingPaymentCardManager, AdditionalServicesRepository additionalServicesRepository, SBPSubscriptionManager sbpSubscriptionManager, RalveNoPreferences ralveNoPreferences, MobileAccountCache mobileAccountCache, ConsolidatedDeliveryRepository consolidatedDeliveryRepository, NotificationCenterRepository notificationCenterRepository, CourierRepository courierRepository, SendParcelRepository sendParcelRepository, CalendarEventRepository calendarEventRepository, EuvRepository euvRepository, BaseRxUseCaseDeps baseRxUseCaseDeps) {
    return new SignOut(userDeviceMobileApi, mUserDeviceCache, mClearTrackedItemCache, clearChatCache, mSmartLockAccountProvider, shortcutHelper, notificationCenter, mClearAllAutoFill, userTrackedItemsFilters, mCourierPreferences, mUserExperiencePreferences, chatPreferences, sendEzpPreferences, paymentMethodPreferences, sendForeignPreferences, guaranteedDeliveryHelper, claimsRepository, bindingPaymentCardManager, additionalServicesRepository, sbpSubscriptionManager, ralveNoPreferences, mobileAccountCache, consolidatedDeliveryRepository, notificationCenterRepository, courierRepository, sendParcelRepository, calendarEventRepository, euvRepository, baseRxUseCaseDeps);
  }
}
