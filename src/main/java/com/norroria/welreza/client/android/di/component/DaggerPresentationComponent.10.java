package com.norroria.welreza.client.android.di.component;

import com.google.common.collect.ImmutableMap;
import com.norroria.welreza.client.android.base.helper.GeneralEventsSourceContainer;
import com.norroria.welreza.client.android.ui.home.HomePm;
import com.norroria.welreza.client.android.ui.more.MorePm;
import com.norroria.welreza.client.android.ui.qr.QrCodePm;
import com.norroria.welreza.client.android.ui.qr.container.QrConnectionWizardPM;
import com.norroria.welreza.client.android.ui.sendpackage.pay.sbp.SBPSubscriptionPm;
import com.norroria.welreza.client.android.ui.sendpackage.pay.withoutholding.PaymentCardBindingPm;
import com.norroria.welreza.client.android.ui.sendpackage.send.bottomsheet.address.AddressSuggestPm;
import com.norroria.welreza.client.android.ui.sendpackage.send.bottomsheet.weight.WeightSuggestPm;
import com.norroria.welreza.client.android.ui.shipment.ShipmentPm;
import com.norroria.welreza.client.android.ui.tracking.viewmodel.blank_generator.autofill.DocAutoFillMapper;
import com.norroria.welreza.client.android.ui.tracking.viewmodel.blank_generator.autofill.NameAutoFillMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.Scheduler;
import java.util.Map;

import ru.welreza.android.data.NetworkHelper;
import ru.welreza.android.data.NetworkStateManager;
import ru.welreza.android.data.http.MobileApiRequestExecutor;
import ru.welreza.android.data.http.request.factory.FiltersRequestFactory;
import ru.welreza.android.data.mapper.entity.ud.EmailSubscriptionEventMapper;
import ru.welreza.android.data.mapper.json.po.PostOfficesFiltersJsonMapper;
import ru.welreza.android.data.provider.api.FiltersApiImpl;
import ru.welreza.android.data.retry.RetryControllerImpl;
import ru.welreza.android.data.sync.FirebaseSyncService;
import ru.welreza.android.data.sync.SyncAdaptersHelper;
import ru.welreza.android.domain.access.ServerAccessService;
import ru.welreza.android.domain.bindingpaymentcards.BindingPaymentCardManager;
import ru.welreza.android.domain.c2cprof.C2CProfService;
import ru.welreza.android.domain.delivery.AgreementsService;
import ru.welreza.android.domain.delivery.FreeDeliveryService;
import ru.welreza.android.domain.helper.ConnectivityHelper;
import ru.welreza.android.domain.helper.GooglePlayServicesHelper;
import ru.welreza.android.domain.helper.NotificationDismissible;
import ru.welreza.android.domain.helper.ShortcutHelper;
import ru.welreza.android.domain.helper.SyncHelper;
import ru.welreza.android.domain.manager.MobileAccountManager;
import ru.welreza.android.domain.model.feedback.FeedbackModel;
import ru.welreza.android.domain.preferences.AdvPreferences;
import ru.welreza.android.domain.preferences.AppPreferences;
import ru.welreza.android.domain.preferences.BarcodePreferences;
import ru.welreza.android.domain.preferences.ChatPreferences;
import ru.welreza.android.domain.preferences.CourierPreferences;
import ru.welreza.android.domain.preferences.NotificationPreferences;
import ru.welreza.android.domain.preferences.PaymentMethodPreferences;
import ru.welreza.android.domain.preferences.RalveNoPreferences;
import ru.welreza.android.domain.preferences.PushTokenPreferences;
import ru.welreza.android.domain.preferences.SendEzpPreferences;
import ru.welreza.android.domain.preferences.SendForeignPreferences;
import ru.welreza.android.domain.preferences.TrackedItemDetailsPreferences;
import ru.welreza.android.domain.preferences.UserExperiencePreferences;
import ru.welreza.android.domain.preferences.analytics.AnalyticsManager;
import ru.welreza.android.domain.preferences.analytics.AppMetricaEcommerceManager;
import ru.welreza.android.domain.preferences.analytics.CrashlyticsManager;
import ru.welreza.android.domain.preferences.appconfig.RemoteConfigPreferences;
import ru.welreza.android.domain.provider.GuaranteedDeliveryHelper;
import ru.welreza.android.domain.provider.SmartLockAccountProvider;
import ru.welreza.android.domain.provider.StringProvider;
import ru.welreza.android.domain.provider.api.AdvMobileApi;
import ru.welreza.android.domain.provider.api.NotificationMobileApi;
import ru.welreza.android.domain.provider.api.PushTokenApi;
import ru.welreza.android.domain.provider.api.UserDeviceMobileApi;
import ru.welreza.android.domain.provider.api.e22.E22Api;
import ru.welreza.android.domain.provider.cache.MobileAccountCache;
import ru.welreza.android.domain.provider.cache.UserDeviceCache;
import ru.welreza.android.domain.qr.QrCodeGenerationService;
import ru.welreza.android.domain.repository.AdditionalServicesRepository;
import ru.welreza.android.domain.repository.AddressRepository;
import ru.welreza.android.domain.repository.AdvBannersRepository;
import ru.welreza.android.domain.repository.BlanksRepository;
import ru.welreza.android.domain.repository.CalendarEventRepository;
import ru.welreza.android.domain.repository.ChatRepository;
import ru.welreza.android.domain.repository.ClaimsRepository;
import ru.welreza.android.domain.repository.ConsolidatedDeliveryRepository;
import ru.welreza.android.domain.repository.CourierRepository;
import ru.welreza.android.domain.repository.ElectronicPowerOfAttorneyRepository;
import ru.welreza.android.domain.repository.EuvRepository;
import ru.welreza.android.domain.repository.HomeSectionsRepository;
import ru.welreza.android.domain.repository.NotificationCenterRepository;
import ru.welreza.android.domain.repository.PostOfficeFeedbackRepository;
import ru.welreza.android.domain.repository.SecureDataRepository;
import ru.welreza.android.domain.repository.SendParcelRepository;
import ru.welreza.android.domain.repository.TariffRepository;
import ru.welreza.android.domain.repository.TechbreakRepository;
import ru.welreza.android.domain.repository.TnVadCodeRepository;
import ru.welreza.android.domain.repository.TrackedItemsRepository;
import ru.welreza.android.domain.repository.UserDeviceRepository;
import ru.welreza.android.domain.retry.RetryController;
import ru.welreza.android.domain.safety.DskppRegistrationService;
import ru.welreza.android.domain.sbpsubscription.SBPSubscriptionManager;
import ru.welreza.android.domain.usecase.base.MobileApiUseCaseDeps;
import ru.welreza.android.domain.usecase.fb.EvaluatePostOffice;
import ru.welreza.android.domain.usecase.geofence.EnableGeofences;
import ru.welreza.android.domain.usecase.geofence.UpdateHasGeofencesSuggestionShown;
import ru.welreza.android.domain.usecase.setting.CheckPlayServicesAvailability;
import ru.welreza.android.domain.usecase.setting.LoadSupportPhone;
import ru.welreza.android.domain.usecase.setting.UpdateAutoAddState;
import ru.welreza.android.domain.usecase.share.ShortcutMapper;
import ru.welreza.android.domain.usecase.ud.SignOut;
import ru.welreza.android.domain.usecase.ud.UpdatePassword;
import ru.welreza.android.repository.DeliveryRepository;
import ru.welreza.android.repository.EmsBookingRepository;
import ru.welreza.android.repository.GeolocationRepository;
import ru.welreza.android.repository.OpsBookingRepository;
import ru.welreza.android.repository.ProfileRepository;
import ru.welreza.android.repository.SendEzpRepository;
import ru.welreza.android.repository.SendForeignRepository;
import ru.welreza.android.repository.SettingsRepository;
import ru.welreza.android.repository.SuggestsRepository;
import ru.welreza.core.common.di.MobileAdsDependencies;
import ru.welreza.core.rx.scheduler.AppSchedulers;
import ru.welreza.core.rx.usecase.BaseRxUseCaseDeps;
import ru.welreza.core.utils.LocationHelper;
import ru.welreza.feature.geofences.repository.GeofenceRepository;
import ru.welreza.feature.mobileads.MobileAdsFeatureInjector;

/**
 * Dagger writes this class at build time, so hand edits are lost on the next build. Change the
 * bindings or the PresentationComponent interface instead.
 */
@DaggerGenerated
public final class DaggerPresentationComponent {
  /**
   * Every Provider field is a raw type, so the casts in the getters below are not checked by the
   * compiler. A provider that yields the wrong type fails with ClassCastException only when its
   * getter runs. Whether repeated get() calls return one shared instance or a new one depends on
   * each provider's binding, not on these getters.
   */
  private static final class PresentationComponentImpl implements PresentationComponent {
    /**
     * These fields are package-private and not final. The getters assume each one has been
     * assigned before first use, or they throw NullPointerException.
     */
    Provider bindingProvider01;
    Provider googlePlayServicesHelperProvider;
    Provider homeSectionsRepositoryProvider;
    Provider tariffRepositoryProvider;
    Provider baseRxUseCaseDepsProvider;
    Provider enableGeofencesProvider;
    Provider advPreferencesProvider;
    Provider bindingProvider02;
    Provider tnVadCodeRepositoryProvider;
    Provider bindingProvider03;
    Provider bindingProvider04;
    Provider bindingProvider05;
    Provider bindingProvider06;
    Provider courierRepositoryProvider;
    Provider docAutoFillMapperKey4Provider;
    Provider bindingProvider07;
    Provider bindingProvider08;
    Provider bindingProvider09;
    Provider bindingProvider10;
    Provider sendParcelRepositoryProvider;
    Provider docAutoFillMapperKey5Provider;
    Provider bindingProvider11;
    Provider bindingProvider12;
    Provider bindingProvider13;
    Provider bindingProvider14;
    Provider profileRepositoryProvider;
    Provider euvRepositoryProvider;
    Provider userDeviceRepositoryProvider;
    Provider docAutoFillMapperKey6Provider;
    Provider bindingProvider15;
    Provider bindingProvider16;
    Provider bindingProvider17;
    Provider bindingProvider18;
    Provider userDeviceMobileApiProvider;
    Provider addressRepositoryProvider;
    Provider docAutoFillMapperKey7Provider;
    Provider bindingProvider19;
    Provider remoteConfigPreferencesProvider;
    Provider bindingProvider20;
    Provider bindingProvider21;
    Provider nameAutoFillMapperKey1Provider;
    Provider bindingProvider22;
    Provider bindingProvider23;
    Provider bindingProvider24;
    Provider bindingProvider25;
    Provider calendarEventRepositoryProvider;
    Provider nameAutoFillMapperKey2Provider;
    Provider bindingProvider26;
    Provider bindingProvider27;
    Provider bindingProvider28;
    Provider bindingProvider29;
    Provider nameAutoFillMapperKey3Provider;
    Provider bindingProvider30;
    Provider bindingProvider31;
    Provider bindingProvider32;
    Provider bindingProvider33;
    Provider bindingProvider34;
    Provider bindingProvider35;
    Provider bindingProvider36;
    Provider bindingProvider37;
    Provider techbreakRepositoryProvider;
    Provider bindingProvider38;
    Provider bindingProvider39;
    Provider bindingProvider40;
    Provider bindingProvider41;
    Provider bindingProvider42;
    Provider bindingProvider43;
    Provider appSchedulersProvider;
    Provider bindingProvider44;
    Provider electronicPowerOfAttorneyRepositoryProvider;
    Provider bindingProvider45;
    Provider bindingProvider46;
    Provider bindingProvider47;
    Provider bindingProvider48;
    Provider networkStateManagerProvider;
    Provider bindingProvider49;
    Provider bindingProvider50;
    Provider bindingProvider51;
    Provider bindingProvider52;
    Provider advMobileApiProvider;
    Provider bindingProvider53;
    Provider bindingProvider54;
    Provider bindingProvider55;
    Provider bindingProvider56;
    Provider blanksRepositoryProvider;
    Provider claimsRepositoryProvider;
    Provider appMetricaEcommerceManagerProvider;
    Provider bindingProvider57;
    Provider bindingProvider58;
    Provider bindingProvider59;
    Provider bindingProvider60;
    Provider postOfficeFeedbackRepositoryProvider;
    Provider feedbackModelProvider;
    Provider bindingProvider61;
    Provider emailSubscriptionEventMapperProvider;
    Provider bindingProvider62;
    Provider settingsRepositoryProvider;
    Provider filtersRequestFactoryProvider;
    Provider bindingProvider63;
    Provider bindingProvider64;
    Provider bindingProvider65;
    Provider bindingProvider66;
    Provider postOfficesFiltersJsonMapperProvider;
    Provider consolidatedDeliveryRepositoryProvider;
    Provider courierPreferencesProvider;
    Provider bindingProvider67;
    Provider barcodePreferencesProvider;
    Provider userDeviceCacheProvider;
    Provider bindingProvider68;
    Provider paymentMethodPreferencesProvider;
    Provider chatPreferencesProvider;
    Provider sendEzpPreferencesProvider;
    Provider serverAccessServiceProvider;
    Provider secureDataRepositoryProvider;
    Provider trackedItemDetailsPreferencesProvider;
    Provider mobileAccountCacheProvider;
    Provider agreementsServiceProvider;
    Provider mobileApiRequestExecutorProvider;
    Provider sendForeignPreferencesProvider;
    Provider mobileAccountManagerProvider;
    Provider ralveNoPreferencesProvider;
    Provider syncAdaptersHelperProvider;
    Provider bindingProvider69;
    Provider secondarySchedulerProvider;
    Provider bindingProvider70;
    Provider appPreferencesProvider;
    Provider opsBookingRepositoryProvider;
    Provider additionalServicesRepositoryProvider;
    Provider generalEventsSourceContainerProvider;
    Provider networkHelperProvider;
    Provider suggestsRepositoryProvider;
    Provider pushTokenPreferencesProvider;
    Provider emsBookingRepositoryProvider;
    Provider dskppRegistrationServiceProvider;
    Provider syncHelperProvider;
    Provider geofenceRepositoryProvider;
    Provider trackedItemsRepositoryProvider;
    Provider deliveryRepositoryProvider;
    Provider schedulerProvider;
    Provider pushTokenApiProvider;
    Provider qrCodeGenerationServiceProvider;
    Provider freeDeliveryServiceProvider;
    Provider guaranteedDeliveryHelperProvider;
    Provider sendEzpRepositoryProvider;
    Provider notificationPreferencesProvider;
    Provider shortcutHelperProvider;
    Provider sendForeignRepositoryProvider;
    Provider crashlyticsManagerProvider;
    Provider bindingProvider71;
    Provider shortcutMapperProvider;
    Provider notificationCenterRepositoryProvider;
    Provider analyticsManagerProvider;
    Provider notificationMobileApiProvider;
    Provider smartLockAccountProviderProvider;
    Provider bindingProvider72;
    Provider geolocationRepositoryProvider;
    Provider c2cProfServiceProvider;
    Provider bindingPaymentCardManagerProvider;
    Provider mobileApiUseCaseDepsProvider;
    Provider advBannersRepositoryProvider;
    Provider userExperiencePreferencesProvider;
    Provider connectivityHelperProvider;
    Provider sbpSubscriptionManagerProvider;
    Provider notificationDismissibleProvider;
    Provider chatRepositoryProvider;
    Provider locationHelperProvider;
    Provider updateHasGeofencesSuggestionShownProvider;
    Provider e22ApiProvider;
    /**
     * This is the only final field. It is set once and read on every createHomePm call, unlike the
     * other dependencies, which come through Provider fields.
     */
    private final MobileAdsDependencies mobileAdsDependencies;

    /**
     * Getters like this one return provider.get() cast to the declared type. They add no caching
     * of their own.
     */
    @Override
    public AdvPreferences getAdvPreferences() {
      return (AdvPreferences) advPreferencesProvider.get();
    }

    /**
     * A new QrCodePm is built on every call. qrFeatureActivator() and
     * createResourcesStringProvider() are invoked per call, and the providers are resolved left to
     * right in argument order.
     */
    @Override
    public QrCodePm createQrCodePm() {
      return new QrCodePm((QrCodeGenerationService) qrCodeGenerationServiceProvider.get(), qrFeatureActivator(),
          (SecureDataRepository) secureDataRepositoryProvider.get(), (AnalyticsManager) analyticsManagerProvider.get(),
          createResourcesStringProvider(), (SettingsRepository) settingsRepositoryProvider.get());
    }

    @Override
    public CalendarEventRepository getCalendarEventRepository() {
      return (CalendarEventRepository) calendarEventRepositoryProvider.get();
    }

    @Override
    public AdditionalServicesRepository getAdditionalServicesRepository() {
      return (AdditionalServicesRepository) additionalServicesRepositoryProvider.get();
    }

    /**
     * This builds a new immutable map on every call, with Integer keys 1, 2 and 3; ImmutableMap
     * iterates in that insertion order. All three providers are asked for a value each time, even
     * if the caller reads only one key. ImmutableMap.of throws NullPointerException if any
     * provider returns null, and IllegalArgumentException if a key is repeated, so any key added
     * here must be distinct.
     */
    @Override
    public Map getNameAutoFillMappers() {
      return ImmutableMap.of(1, (NameAutoFillMapper) nameAutoFillMapperKey1Provider.get(),
          2, (NameAutoFillMapper) nameAutoFillMapperKey2Provider.get(),
          3, (NameAutoFillMapper) nameAutoFillMapperKey3Provider.get());
    }

    /**
     * A new EvaluatePostOffice use case is built per call. Its MobileApiUseCaseDeps comes from the
     * same provider as UpdateAutoAddState and UpdatePassword.
     */
    @Override
    public EvaluatePostOffice createEvaluatePostOffice() {
      return new EvaluatePostOffice((PostOfficeFeedbackRepository) postOfficeFeedbackRepositoryProvider.get(),
          (MobileApiUseCaseDeps) mobileApiUseCaseDepsProvider.get());
    }

    /**
     * UpdateAutoAddState and UpdatePassword are built from the same two providers. Each call
     * creates a new use case object.
     */
    @Override
    public UpdateAutoAddState createUpdateAutoAddState() {
      return new UpdateAutoAddState((UserDeviceMobileApi) userDeviceMobileApiProvider.get(),
          (MobileApiUseCaseDeps) mobileApiUseCaseDepsProvider.get());
    }

    /**
     * A new ShipmentPm is built on every call. getCachedUser() and createResourcesStringProvider()
     * are invoked at construction, together with five provider lookups.
     */
    @Override
    public ShipmentPm createShipmentPm() {
      return new ShipmentPm((SettingsRepository) settingsRepositoryProvider.get(),
          (AnalyticsManager) analyticsManagerProvider.get(), getCachedUser(),
          (ProfileRepository) profileRepositoryProvider.get(), createResourcesStringProvider(),
          (NetworkStateManager) networkStateManagerProvider.get(), (C2CProfService) c2cProfServiceProvider.get());
    }

    @Override
    public NotificationMobileApi getNotificationMobileApi() {
      return (NotificationMobileApi) notificationMobileApiProvider.get();
    }

    @Override
    public UpdateHasGeofencesSuggestionShown getUpdateHasGeofencesSuggestionShown() {
      return (UpdateHasGeofencesSuggestionShown) updateHasGeofencesSuggestionShownProvider.get();
    }

    /**
     * Two getters return Scheduler from separate providers: this one and getSecondaryScheduler.
     * Because the type is the same, callers tell them apart only by method name. Swapping the
     * provider fields would compile but hand out the other scheduler.
     */
    @Override
    public Scheduler getScheduler() {
      return (Scheduler) schedulerProvider.get();
    }

    /**
     * A new PaymentCardBindingPm is built per call from two provider lookups.
     */
    @Override
    public PaymentCardBindingPm createPaymentCardBindingPm() {
      return new PaymentCardBindingPm((BindingPaymentCardManager) bindingPaymentCardManagerProvider.get(),
          (AnalyticsManager) analyticsManagerProvider.get());
    }

    @Override
    public PushTokenApi getPushTokenApi() {
      return (PushTokenApi) pushTokenApiProvider.get();
    }

    /**
     * This delegates to createResourcesStringProvider, the same helper the Pm factories pass to
     * their constructors. Code asking for a StringProvider here therefore gets what those Pms
     * receive.
     */
    @Override
    public StringProvider getStringProvider() {
      return createResourcesStringProvider();
    }

    @Override
    public TrackedItemsRepository getTrackedItemsRepository() {
      return (TrackedItemsRepository) trackedItemsRepositoryProvider.get();
    }

    @Override
    public BaseRxUseCaseDeps getBaseRxUseCaseDeps() {
      return (BaseRxUseCaseDeps) baseRxUseCaseDepsProvider.get();
    }

    @Override
    public C2CProfService getC2CProfService() {
      return (C2CProfService) c2cProfServiceProvider.get();
    }

    @Override
    public TechbreakRepository getTechbreakRepository() {
      return (TechbreakRepository) techbreakRepositoryProvider.get();
    }

    @Override
    public AppMetricaEcommerceManager getAppMetricaEcommerceManager() {
      return (AppMetricaEcommerceManager) appMetricaEcommerceManagerProvider.get();
    }

    @Override
    public ElectronicPowerOfAttorneyRepository getElectronicPowerOfAttorneyRepository() {
      return (ElectronicPowerOfAttorneyRepository) electronicPowerOfAttorneyRepositoryProvider.get();
    }

    /**
     * A new UpdatePassword is built per call, using the same dependencies as UpdateAutoAddState.
     */
    @Override
    public UpdatePassword createUpdatePassword() {
      return new UpdatePassword((UserDeviceMobileApi) userDeviceMobileApiProvider.get(),
          (MobileApiUseCaseDeps) mobileApiUseCaseDepsProvider.get());
    }

    @Override
    public AgreementsService getAgreementsService() {
      return (AgreementsService) agreementsServiceProvider.get();
    }

    @Override
    public PushTokenPreferences getPushTokenPreferences() {
      return (PushTokenPreferences) pushTokenPreferencesProvider.get();
    }

    @Override
    public ClaimsRepository getClaimsRepository() {
      return (ClaimsRepository) claimsRepositoryProvider.get();
    }

    @Override
    public ShortcutMapper getShortcutMapper() {
      return (ShortcutMapper) shortcutMapperProvider.get();
    }

    /**
     * A new AddressSuggestPm is built per call. SendForeignRepository, DeliveryRepository and
     * AddressRepository all come from separate providers.
     */
    @Override
    public AddressSuggestPm createAddressSuggestPm() {
      return new AddressSuggestPm((SendForeignRepository) sendForeignRepositoryProvider.get(),
          (AnalyticsManager) analyticsManagerProvider.get(), (DeliveryRepository) deliveryRepositoryProvider.get(),
          createResourcesStringProvider(), (AddressRepository) addressRepositoryProvider.get());
    }

    @Override
    public GeneralEventsSourceContainer getGeneralEventsSourceContainer() {
      return (GeneralEventsSourceContainer) generalEventsSourceContainerProvider.get();
    }

    @Override
    public GeolocationRepository getGeolocationRepository() {
      return (GeolocationRepository) geolocationRepositoryProvider.get();
    }

    /**
     * The member injection itself is done by injectFirebaseSyncService2; this override only
     * forwards the service to it.
     */
    @Override
    public void injectFirebaseSyncService(FirebaseSyncService service) {
      injectFirebaseSyncService2(service);
    }

    @Override
    public AppPreferences getAppPreferences() {
      return (AppPreferences) appPreferencesProvider.get();
    }

    @Override
    public UserDeviceRepository getUserDeviceRepository() {
      return (UserDeviceRepository) userDeviceRepositoryProvider.get();
    }

    @Override
    public ChatRepository getChatRepository() {
      return (ChatRepository) chatRepositoryProvider.get();
    }

    @Override
    public SecureDataRepository getSecureDataRepository() {
      return (SecureDataRepository) secureDataRepositoryProvider.get();
    }

    @Override
    public E22Api getE22Api() {
      return (E22Api) e22ApiProvider.get();
    }

    @Override
    public SendForeignRepository getSendForeignRepository() {
      return (SendForeignRepository) sendForeignRepositoryProvider.get();
    }

    @Override
    public TrackedItemDetailsPreferences getTrackedItemDetailsPreferences() {
      return (TrackedItemDetailsPreferences) trackedItemDetailsPreferencesProvider.get();
    }

    @Override
    public NotificationPreferences getNotificationPreferences() {
      return (NotificationPreferences) notificationPreferencesProvider.get();
    }

    @Override
    public QrCodeGenerationService getQrCodeGenerationService() {
      return (QrCodeGenerationService) qrCodeGenerationServiceProvider.get();
    }

    /**
     * This factory takes no dependencies. Each call gets its own RetryControllerImpl, so no
     * instance is shared between callers.
     */
    @Override
    public RetryController createRetryController() {
      return new RetryControllerImpl();
    }

    /**
     * This is the largest factory here. Each call builds a new HomePm and resolves every listed
     * provider again. It also calls qrFeatureActivator(), createResourcesStringProvider(),
     * getUserInfo() and getCachedUser(). The ads injector is read from mobileAdsDependencies
     * rather than from a Provider field. Arguments are evaluated left to right, so the
     * dependencies are created in the order written.
     */
    @Override
    public HomePm createHomePm() {
      return new HomePm((AdvBannersRepository) advBannersRepositoryProvider.get(),
          (SettingsRepository) settingsRepositoryProvider.get(), (AnalyticsManager) analyticsManagerProvider.get(),
          qrFeatureActivator(), (QrCodeGenerationService) qrCodeGenerationServiceProvider.get(),
          (SecureDataRepository) secureDataRepositoryProvider.get(),
          (NetworkStateManager) networkStateManagerProvider.get(), createResourcesStringProvider(), getUserInfo(),
          getCachedUser(), (OpsBookingRepository) opsBookingRepositoryProvider.get(),
          (HomeSectionsRepository) homeSectionsRepositoryProvider.get(),
          (CalendarEventRepository) calendarEventRepositoryProvider.get(),
          (NotificationCenterRepository) notificationCenterRepositoryProvider.get(),
          (UserExperiencePreferences) userExperiencePreferencesProvider.get(),
          (RemoteConfigPreferences) remoteConfigPreferencesProvider.get(),
          (MobileAdsFeatureInjector) Preconditions.checkNotNullFromComponent(mobileAdsDependencies.mobileAdsFeatureInjector()),
          (ProfileRepository) profileRepositoryProvider.get(), (TechbreakRepository) techbreakRepositoryProvider.get(),
          (C2CProfService) c2cProfServiceProvider.get());
    }

    /**
     * clearTrackedItemCache(), clearChatCache(), clearAllAutoFill() and getTrackedItemsFilters()
     * are called here, when SignOut is constructed, and their results are passed in as arguments.
     * Every provider listed is resolved too, so just building a SignOut pulls in most of this
     * graph. Java evaluates the arguments left to right, so the providers are asked in exactly
     * this order. The argument order must match the SignOut constructor's parameter order, and
     * several adjacent parameters are preference types.
     */
    @Override
    public SignOut createSignOut() {
      return new SignOut((UserDeviceMobileApi) userDeviceMobileApiProvider.get(),
          (UserDeviceCache) userDeviceCacheProvider.get(), clearTrackedItemCache(), clearChatCache(),
          (SmartLockAccountProvider) smartLockAccountProviderProvider.get(),
          (ShortcutHelper) shortcutHelperProvider.get(), (NotificationDismissible) notificationDismissibleProvider.get(),
          clearAllAutoFill(), getTrackedItemsFilters(), (CourierPreferences) courierPreferencesProvider.get(),
          (UserExperiencePreferences) userExperiencePreferencesProvider.get(),
          (ChatPreferences) chatPreferencesProvider.get(), (SendEzpPreferences) sendEzpPreferencesProvider.get(),
          (PaymentMethodPreferences) paymentMethodPreferencesProvider.get(),
          (SendForeignPreferences) sendForeignPreferencesProvider.get(),
          (GuaranteedDeliveryHelper) guaranteedDeliveryHelperProvider.get(),
          (ClaimsRepository) claimsRepositoryProvider.get(),
          (BindingPaymentCardManager) bindingPaymentCardManagerProvider.get(),
          (AdditionalServicesRepository) additionalServicesRepositoryProvider.get(),
          (SBPSubscriptionManager) sbpSubscriptionManagerProvider.get(),
          (RalveNoPreferences) ralveNoPreferencesProvider.get(),
          (MobileAccountCache) mobileAccountCacheProvider.get(),
          (ConsolidatedDeliveryRepository) consolidatedDeliveryRepositoryProvider.get(),
          (NotificationCenterRepository) notificationCenterRepositoryProvider.get(),
          (CourierRepository) courierRepositoryProvider.get(), (SendParcelRepository) sendParcelRepositoryProvider.get(),
          (CalendarEventRepository) calendarEventRepositoryProvider.get(), (EuvRepository) euvRepositoryProvider.get(),
          (BaseRxUseCaseDeps) baseRxUseCaseDepsProvider.get());
    }

    @Override
    public TariffRepository getTariffRepository() {
      return (TariffRepository) tariffRepositoryProvider.get();
    }

    @Override
    public AppSchedulers getAppSchedulers() {
      return (AppSchedulers) appSchedulersProvider.get();
    }

    /**
     * This has the same shape and rules as getNameAutoFillMappers, with keys 4 to 7 in order. All
     * four providers are resolved on each call. The key ranges of the two mapper maps (1 to 3 and
     * 4 to 7) do not overlap; adding a key that already appears in the other map breaks that.
     */
    @Override
    public Map getDocAutoFillMappers() {
      return ImmutableMap.of(4, (DocAutoFillMapper) docAutoFillMapperKey4Provider.get(),
          5, (DocAutoFillMapper) docAutoFillMapperKey5Provider.get(),
          6, (DocAutoFillMapper) docAutoFillMapperKey6Provider.get(),
          7, (DocAutoFillMapper) docAutoFillMapperKey7Provider.get());
    }

    /**
     * A new SBPSubscriptionPm is built per call. getCachedUser() is invoked at construction time,
     * as in the other Pm factories.
     */
    @Override
    public SBPSubscriptionPm createSBPSubscriptionPm() {
      return new SBPSubscriptionPm((SBPSubscriptionManager) sbpSubscriptionManagerProvider.get(),
          (UserExperiencePreferences) userExperiencePreferencesProvider.get(), getCachedUser(),
          (AnalyticsManager) analyticsManagerProvider.get());
    }

    @Override
    public EnableGeofences getEnableGeofences() {
      return (EnableGeofences) enableGeofencesProvider.get();
    }

    @Override
    public GeofenceRepository getGeofenceRepository() {
      return (GeofenceRepository) geofenceRepositoryProvider.get();
    }

    @Override
    public MobileAccountManager getMobileAccountManager() {
      return (MobileAccountManager) mobileAccountManagerProvider.get();
    }

    @Override
    public EmsBookingRepository getEmsBookingRepository() {
      return (EmsBookingRepository) emsBookingRepositoryProvider.get();
    }

    @Override
    public AdvMobileApi getAdvMobileApi() {
      return (AdvMobileApi) advMobileApiProvider.get();
    }

    @Override
    public SuggestsRepository getSuggestsRepository() {
      return (SuggestsRepository) suggestsRepositoryProvider.get();
    }

    @Override
    public BlanksRepository getBlanksRepository() {
      return (BlanksRepository) blanksRepositoryProvider.get();
    }

    /**
     * A new WeightSuggestPm is built per call. It needs only a string provider and analytics.
     */
    @Override
    public WeightSuggestPm createWeightSuggestPm() {
      return new WeightSuggestPm(createResourcesStringProvider(), (AnalyticsManager) analyticsManagerProvider.get());
    }

    /**
     * This is the second Scheduler source, backed by secondarySchedulerProvider. It is distinct
     * from getScheduler despite having the same return type.
     */
    @Override
    public Scheduler getSecondaryScheduler() {
      return (Scheduler) secondarySchedulerProvider.get();
    }

    @Override
    public SendEzpRepository getSendEzpRepository() {
      return (SendEzpRepository) sendEzpRepositoryProvider.get();
    }

    @Override
    public ServerAccessService getServerAccessService() {
      return (ServerAccessService) serverAccessServiceProvider.get();
    }

    @Override
    public TnVadCodeRepository getTnVadCodeRepository() {
      return (TnVadCodeRepository) tnVadCodeRepositoryProvider.get();
    }

    @Override
    public SendForeignPreferences getSendForeignPreferences() {
      return (SendForeignPreferences) sendForeignPreferencesProvider.get();
    }

    /**
     * A new LoadSupportPhone is built per call, around the SettingsRepository provider.
     */
    @Override
    public LoadSupportPhone createLoadSupportPhone() {
      return new LoadSupportPhone((SettingsRepository) settingsRepositoryProvider.get());
    }

    @Override
    public SyncAdaptersHelper getSyncAdaptersHelper() {
      return (SyncAdaptersHelper) syncAdaptersHelperProvider.get();
    }

    @Override
    public SyncHelper getSyncHelper() {
      return (SyncHelper) syncHelperProvider.get();
    }

    /**
     * A new CheckPlayServicesAvailability is built per call. GooglePlayServicesHelper is resolved
     * at each call.
     */
    @Override
    public CheckPlayServicesAvailability createCheckPlayServicesAvailability() {
      return new CheckPlayServicesAvailability((GooglePlayServicesHelper) googlePlayServicesHelperProvider.get());
    }

    /**
     * A new MorePm is built per call. It shares several dependencies with createHomePm, including
     * the ad banners, operations booking, remote config and home sections repositories.
     */
    @Override
    public MorePm createMorePm() {
      return new MorePm((AdvBannersRepository) advBannersRepositoryProvider.get(), getCachedUser(),
          (OpsBookingRepository) opsBookingRepositoryProvider.get(),
          (RemoteConfigPreferences) remoteConfigPreferencesProvider.get(),
          (MobileAccountManager) mobileAccountManagerProvider.get(),
          (ConnectivityHelper) connectivityHelperProvider.get(), (AnalyticsManager) analyticsManagerProvider.get(),
          createResourcesStringProvider(), (NetworkStateManager) networkStateManagerProvider.get(),
          (SettingsRepository) settingsRepositoryProvider.get(),
          (HomeSectionsRepository) homeSectionsRepositoryProvider.get());
    }

    /**
     * A new QrConnectionWizardPM is built per call. It is the only factory here that receives
     * CrashlyticsManager.
     */
    @Override
    public QrConnectionWizardPM createQrConnectionWizardPM() {
      return new QrConnectionWizardPM(createResourcesStringProvider(),
          (DskppRegistrationService) dskppRegistrationServiceProvider.get(),
          (AnalyticsManager) analyticsManagerProvider.get(), (CrashlyticsManager) crashlyticsManagerProvider.get());
    }

    @Override
    public FreeDeliveryService getFreeDeliveryService() {
      return (FreeDeliveryService) freeDeliveryServiceProvider.get();
    }

    @Override
    public BarcodePreferences getBarcodePreferences() {
      return (BarcodePreferences) barcodePreferencesProvider.get();
    }

    /**
     * This returns the concrete FiltersApiImpl, not an interface type. A new one is built per call
     * from four provider lookups.
     */
    @Override
    public FiltersApiImpl createFiltersApiImpl() {
      return new FiltersApiImpl((MobileApiRequestExecutor) mobileApiRequestExecutorProvider.get(),
          (FiltersRequestFactory) filtersRequestFactoryProvider.get(), (NetworkHelper) networkHelperProvider.get(),
          (PostOfficesFiltersJsonMapper) postOfficesFiltersJsonMapperProvider.get());
    }

    @Override
    public LocationHelper getLocationHelper() {
      return (LocationHelper) locationHelperProvider.get();
    }

    @Override
    public FeedbackModel getFeedbackModel() {
      return (FeedbackModel) feedbackModelProvider.get();
    }

    @Override
    public EmailSubscriptionEventMapper getEmailSubscriptionEventMapper() {
      return (EmailSubscriptionEventMapper) emailSubscriptionEventMapperProvider.get();
    }
  }
}
