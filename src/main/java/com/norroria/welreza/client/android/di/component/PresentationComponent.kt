/*
 * Builds the app's presentation-level object graph with Dagger and keeps one copy of it, fed by
 * two outside dependency interfaces. Objects that the Android framework creates itself, such as
 * receivers and services, pass themselves to the inject methods to have their injected members
 * filled. Other code pulls ready objects through the long list of accessor methods. The
 * companion's getOrCreate creates the graph once and keeps it in a static field, so every later
 * caller shares it along with the @Singleton-scoped objects it caches. Callers run getOrCreate
 * first and then initialize on the returned component to force two objects to be built up front.
 */
package com.norroria.welreza.client.android.di.component

import android.content.res.Resources

import com.norroria.welreza.client.android.base.auth.AuthService
import com.norroria.welreza.client.android.base.deeplink.DeepLinkIntentFactory
import com.norroria.welreza.client.android.base.gcm.CloudMessageController
import com.norroria.welreza.client.android.base.gcm.RalveNoPushController
import com.norroria.welreza.client.android.base.gcm.PushProcessingService
import com.norroria.welreza.client.android.base.helper.GeneralEventsSourceContainer
import com.norroria.welreza.client.android.base.helper.NotificationEventsSourceContainer
import com.norroria.welreza.client.android.base.notification.NotificationCenter
import com.norroria.welreza.client.android.base.receiver.DirectReplayReceiver
import com.norroria.welreza.client.android.base.receiver.NotificationBroadcastReceiver
import com.norroria.welreza.client.android.base.receiver.RefreshReceiver
import com.norroria.welreza.client.android.base.view.delegate.impl.BaseDelegateImpl
import com.norroria.welreza.client.android.base.view.images.GlideImageLoader
import com.norroria.welreza.client.android.di.PresentationApplicationInjector
import com.norroria.welreza.client.android.ui.about.AboutAppPm
import com.norroria.welreza.client.android.ui.auth.signin.ext.ExtAuthPm
import com.norroria.welreza.client.android.ui.delivery.EMSDeliveryPM
import com.norroria.welreza.client.android.ui.featurelinks.FeatureLinksPm
import com.norroria.welreza.client.android.ui.feedback.FeedbackPm
import com.norroria.welreza.client.android.ui.feedback.claims.ClaimsPm
import com.norroria.welreza.client.android.ui.help.HelpPm
import com.norroria.welreza.client.android.ui.home.HomePm
import com.norroria.welreza.client.android.ui.main.ExternalLinkResolver
import com.norroria.welreza.client.android.ui.more.MorePm
import com.norroria.welreza.client.android.ui.notificationcenter.NotificationCenterPm
import com.norroria.welreza.client.android.ui.notificationcenter.onboarding.NotificationCenterOnboardingPm
import com.norroria.welreza.client.android.ui.ralveno.RalveNoSdkManager
import com.norroria.welreza.client.android.ui.qr.QrCodePm
import com.norroria.welreza.client.android.ui.qr.container.QrConnectionWizardPM
import com.norroria.welreza.client.android.ui.sendpackage.pay.sbp.SBPSubscriptionPm
import com.norroria.welreza.client.android.ui.sendpackage.pay.withoutholding.PaymentCardBindingPm
import com.norroria.welreza.client.android.ui.sendpackage.send.bottomsheet.address.AddressSuggestPm
import com.norroria.welreza.client.android.ui.sendpackage.send.bottomsheet.weight.WeightSuggestPm
import com.norroria.welreza.client.android.ui.sendpackage.send.wayselect.SendPackagePm
import com.norroria.welreza.client.android.ui.setting.colortheme.ThemePm
import com.norroria.welreza.client.android.ui.shared.feedback.AppEvaluateManager
import com.norroria.welreza.client.android.ui.shipment.ShipmentPm
import com.norroria.welreza.client.android.ui.tracking.addition.TrackedItemScanActivityPm
import com.norroria.welreza.client.android.ui.tracking.details.consolidate.ConsolidatedDeliveriesChoosingPm
import com.norroria.welreza.client.android.ui.tracking.details.consolidate.ConsolidatedDeliveryPm

import dagger.Component

import io.reactivex.Scheduler

import java.text.DecimalFormatSymbols

import javax.inject.Singleton

import ru.welreza.android.data.DataComponentDependencies
import ru.welreza.android.data.NetworkHelper
import ru.welreza.android.data.NetworkStateManager
import ru.welreza.android.data.http.request.factory.helper.MobileApiRequestFactoryHelper
import ru.welreza.android.data.mapper.entity.ud.EmailSubscriptionEventMapper
import ru.welreza.android.data.provider.api.FiltersApiImpl
import ru.welreza.android.data.provider.api.PenaltyPaymentApiImpl
import ru.welreza.android.data.provider.api.PollsApiImpl
import ru.welreza.android.data.qr.without.sms.QrWithoutSmsAvailabilityService
import ru.welreza.android.data.service.onboarding.ServiceOnboardingService
import ru.welreza.android.data.sync.SyncAdaptersHelper
import ru.welreza.android.domain.access.MobileApiErrorHolder
import ru.welreza.android.domain.access.ServerAccessService
import ru.welreza.android.domain.access.ServiceApiAvailabilityDetector
import ru.welreza.android.domain.activity.ForegroundActivityProvider
import ru.welreza.android.domain.appupdate.AppUpdateOfferManager
import ru.welreza.android.domain.auth.LoginService
import ru.welreza.android.domain.auth.OpenIdService
import ru.welreza.android.domain.c2cprof.C2CProfService
import ru.welreza.android.domain.calendarevents.ABoxEventsService
import ru.welreza.android.domain.delivery.AgreementsService
import ru.welreza.android.domain.delivery.CanceledDeliveryService
import ru.welreza.android.domain.delivery.FreeDeliveryService
import ru.welreza.android.domain.helper.BarcodeHelper
import ru.welreza.android.domain.helper.ClipboardHelper
import ru.welreza.android.domain.helper.ConnectivityHelper
import ru.welreza.android.domain.helper.FileHelper
import ru.welreza.android.domain.helper.GooglePlayServicesHelper
import ru.welreza.android.domain.helper.PostOfficeFeedbackHelper
import ru.welreza.android.domain.helper.ResendSmsHelper
import ru.welreza.android.domain.helper.SendLogToBack
import ru.welreza.android.domain.helper.ShortcutHelper
import ru.welreza.android.domain.helper.StorageTimeHelper
import ru.welreza.android.domain.helper.StringHelper
import ru.welreza.android.domain.helper.SyncHelper
import ru.welreza.android.domain.helper.TimeHelper
import ru.welreza.android.domain.helper.ToastHelper
import ru.welreza.android.domain.helper.WebHelper
import ru.welreza.android.domain.manager.MobileAccountManager
import ru.welreza.android.domain.model.PepModel
import ru.welreza.android.domain.model.feedback.FeedbackModel
import ru.welreza.android.domain.model.makingparcel.MakingParcelModel
import ru.welreza.android.domain.payments.PaymentService
import ru.welreza.android.domain.picker.OmsPickerService
import ru.welreza.android.domain.preferences.AdvPreferences
import ru.welreza.android.domain.preferences.AppPreferences
import ru.welreza.android.domain.preferences.BarcodePreferences
import ru.welreza.android.domain.preferences.ChatPreferences
import ru.welreza.android.domain.preferences.PaymentMethodPreferences
import ru.welreza.android.domain.preferences.PermissionPreferences
import ru.welreza.android.domain.preferences.PushTokenPreferences
import ru.welreza.android.domain.preferences.SendEzpPreferences
import ru.welreza.android.domain.preferences.SendForeignPreferences
import ru.welreza.android.domain.preferences.TrackedItemDetailsPreferences
import ru.welreza.android.domain.preferences.TrackingPreferences
import ru.welreza.android.domain.preferences.UserExperiencePreferences
import ru.welreza.android.domain.preferences.analytics.AnalyticsManager
import ru.welreza.android.domain.preferences.analytics.AppMetricaEcommerceManager
import ru.welreza.android.domain.preferences.analytics.CrashlyticsManager
import ru.welreza.android.domain.preferences.appconfig.RemoteConfigPreferences
import ru.welreza.android.domain.provider.LocationProvider
import ru.welreza.android.domain.provider.MediaProcessingService
import ru.welreza.android.domain.provider.StringProvider
import ru.welreza.android.domain.provider.SynchronizationUnit
import ru.welreza.android.domain.provider.api.AdvMobileApi
import ru.welreza.android.domain.provider.api.AuthEsiaApi
import ru.welreza.android.domain.provider.api.DeliveryMobileApi
import ru.welreza.android.domain.provider.api.NotificationMobileApi
import ru.welreza.android.domain.provider.api.OfficesApi
import ru.welreza.android.domain.provider.api.ParcelByPhoneApi
import ru.welreza.android.domain.provider.api.PaymentMobileApi
import ru.welreza.android.domain.provider.api.PostOfficeMobileApi
import ru.welreza.android.domain.provider.api.PushTokenApi
import ru.welreza.android.domain.provider.api.UserDeviceMobileApi
import ru.welreza.android.domain.provider.api.e22.E22Api
import ru.welreza.android.domain.provider.cache.ClipboardCache
import ru.welreza.android.domain.provider.cache.DeliveryCache
import ru.welreza.android.domain.provider.cache.LocationCache
import ru.welreza.android.domain.provider.cache.MobileAccountCache
import ru.welreza.android.domain.provider.cache.UserDeviceCache
import ru.welreza.android.domain.qr.QrCodeGenerationService
import ru.welreza.android.domain.repository.AdditionalServicesRepository
import ru.welreza.android.domain.repository.AddressRepository
import ru.welreza.android.domain.repository.ArchiveRepository
import ru.welreza.android.domain.repository.BlanksRepository
import ru.welreza.android.domain.repository.CalendarEventRepository
import ru.welreza.android.domain.repository.ChatRepository
import ru.welreza.android.domain.repository.ClaimsRepository
import ru.welreza.android.domain.repository.ConsolidatedDeliveryRepository
import ru.welreza.android.domain.repository.CourierRepository
import ru.welreza.android.domain.repository.DeclarationClarificationRepository
import ru.welreza.android.domain.repository.ElectronicPowerOfAttorneyRepository
import ru.welreza.android.domain.repository.EuvRepository
import ru.welreza.android.domain.repository.PaymentCallbacksRepository
import ru.welreza.android.domain.repository.PostOfficeFeedbackRepository
import ru.welreza.android.domain.repository.PostOfficeMistakeRepository
import ru.welreza.android.domain.repository.PostalCodeRepository
import ru.welreza.android.domain.repository.SecureDataRepository
import ru.welreza.android.domain.repository.SendParcelRepository
import ru.welreza.android.domain.repository.StoriesRepository
import ru.welreza.android.domain.repository.TariffRepository
import ru.welreza.android.domain.repository.TechbreakRepository
import ru.welreza.android.domain.repository.TnVadCodeRepository
import ru.welreza.android.domain.repository.TrackedItemRepository
import ru.welreza.android.domain.repository.TrackedItemsRepository
import ru.welreza.android.domain.repository.UserDeviceRepository
import ru.welreza.android.domain.repository.UsersRepository
import ru.welreza.android.domain.retry.RetryController
import ru.welreza.android.domain.safety.DskppRegistrationService
import ru.welreza.android.domain.safety.KeyManager
import ru.welreza.android.domain.sms.SmsCodeReceiver
import ru.welreza.android.domain.splash.DeterminantOfNeedSplash
import ru.welreza.android.domain.ti.HideTrackingService
import ru.welreza.android.domain.time.TimeProvider
import ru.welreza.android.domain.usecase.base.MobileApiUseCaseDeps
import ru.welreza.android.domain.usecase.chat.ChatMessageHelper
import ru.welreza.android.domain.usecase.chat.ChatModel
import ru.welreza.android.domain.usecase.delivery.RequestConfirmation
import ru.welreza.android.domain.usecase.delivery.RequestCourierDelivery
import ru.welreza.android.domain.usecase.fb.CombinedEvaluation
import ru.welreza.android.domain.usecase.fb.EvaluatePostOffice
import ru.welreza.android.domain.usecase.geofence.EnableGeofences
import ru.welreza.android.domain.usecase.geofence.GeofencesUtils
import ru.welreza.android.domain.usecase.geofence.UpdateHasGeofencesSuggestionShown
import ru.welreza.android.domain.usecase.location.GetCachedLocation
import ru.welreza.android.domain.usecase.setting.CheckPlayServicesAvailability
import ru.welreza.android.domain.usecase.setting.EnableNotificationSound
import ru.welreza.android.domain.usecase.setting.GetNotificationsState
import ru.welreza.android.domain.usecase.setting.LoadSupportPhone
import ru.welreza.android.domain.usecase.setting.UpdateAutoAddState
import ru.welreza.android.domain.usecase.setting.UpdatePushSubscriptionStatus
import ru.welreza.android.domain.usecase.share.CheckApiVersion
import ru.welreza.android.domain.usecase.share.ShortcutMapper
import ru.welreza.android.domain.usecase.ti.GetLocalTrackedItemList
import ru.welreza.android.domain.usecase.ti.GetRecentTrackedItem
import ru.welreza.android.domain.usecase.ti.MarkTrackedItemViewed
import ru.welreza.android.domain.usecase.ti.TrackedItemDetailLocalTemporaryStorage
import ru.welreza.android.domain.usecase.ti.UpdateTrackedItem
import ru.welreza.android.domain.usecase.ti.UserTrackedItemsFilters
import ru.welreza.android.domain.usecase.ti.euv.ClearEUVCache
import ru.welreza.android.domain.usecase.ti.euv.GetEUVImage
import ru.welreza.android.domain.usecase.ud.GetCachedUser
import ru.welreza.android.domain.usecase.ud.GetEsiaActivationInfo
import ru.welreza.android.domain.usecase.ud.GetUserInfo
import ru.welreza.android.domain.usecase.ud.GetWasUserSignedIn
import ru.welreza.android.domain.usecase.ud.NotificationStateModel
import ru.welreza.android.domain.usecase.ud.PasswordLengthChecker
import ru.welreza.android.domain.usecase.ud.SignOut
import ru.welreza.android.domain.usecase.ud.UpdateAgreement
import ru.welreza.android.domain.usecase.ud.UpdatePassword
import ru.welreza.android.domain.usecase.ud.UpdateUserInfo
import ru.welreza.android.map.MapClientFragmentFactory
import ru.welreza.android.repository.DeliveryRepository
import ru.welreza.android.repository.EmsBookingRepository
import ru.welreza.android.repository.GeolocationRepository
import ru.welreza.android.repository.OpsBookingRepository
import ru.welreza.android.repository.ProfileRepository
import ru.welreza.android.repository.QrRepository
import ru.welreza.android.repository.SendEzpRepository
import ru.welreza.android.repository.SendForeignRepository
import ru.welreza.android.repository.SettingsRepository
import ru.welreza.android.repository.ShelfLifeRepository
import ru.welreza.android.repository.SuggestsRepository
import ru.welreza.android.utils.PermissionUtils
import ru.welreza.core.common.di.AppComponentDependencies
import ru.welreza.core.common.di.MobileAdsDependencies
import ru.welreza.core.rx.scheduler.AppSchedulers
import ru.welreza.core.rx.usecase.BaseRxUseCaseDeps
import ru.welreza.core.utils.LocationHelper
import ru.welreza.entities.deviceregistration.PushProviderType
import ru.welreza.feature.geofences.di.GeofencesComponentDependencies
import ru.welreza.feature.mobileads.MobileAdsFeatureInjector
import ru.welreza.feature.qrAuth.ui.QrFeatureActivator
import ru.welreza.mobileapp.network.api.di.NetworkComponentDependencies

/**
 * Each class listed under dependencies is a component dependency, so its provision methods become
 * bindings usable anywhere in this graph. Dagger's builder for this component gets one setter per
 * entry. Its build() throws IllegalStateException if either instance was not supplied, which is
 * why getOrCreate sets both before building.
 */
@Component(
    dependencies = [
        AppComponentDependencies::class,
        MobileAdsDependencies::class
    ]
)
@Singleton
interface PresentationComponent : NetworkComponentDependencies,
    GeofencesComponentDependencies,
    DataComponentDependencies {

    // region exposed dependencies
    fun pushProviderType(): PushProviderType
    /**
     * Provision methods like these two let code outside the graph fetch an object. Dagger
     * implements each one by returning what its binding for that exact return type produces.
     */
    fun mobileAdsFeatureInjector(): MobileAdsFeatureInjector
    // endregion

    // region injectors
    fun injectDirectReplayReceiver(receiver: DirectReplayReceiver)
    fun injectRefreshReceiver(receiver: RefreshReceiver)
    fun injectAuthService(service: AuthService)
    fun injectNotificationBroadcastReceiver(receiver: NotificationBroadcastReceiver)
    /**
     * The object passed here must already be constructed. This component fills its members but
     * neither creates it nor holds on to it afterwards.
     */
    fun injectApplicationInjector(injector: PresentationApplicationInjector)
    fun injectPushProcessingService(service: PushProcessingService)
    fun injectCloudMessageController(controller: CloudMessageController)
    fun injectBaseDelegate(delegate: BaseDelegateImpl<*>)
    // endregion

    // region exposed abstractions
    fun qrWithoutSmsAvailabilityService(): QrWithoutSmsAvailabilityService
    fun serviceOnboardingService(): ServiceOnboardingService
    /**
     * The star projection hands back the unit whatever type argument its binding carries, so the
     * caller cannot rely on that argument without a cast.
     */
    fun synchronizationUnit(): SynchronizationUnit<*>
    fun advMobileApi(): AdvMobileApi
    fun notificationMobileApi(): NotificationMobileApi
    fun calendarEventRepository(): CalendarEventRepository
    /**
     * Use-case classes are exposed the same way as repositories and helpers. The caller receives
     * an instance whose own dependencies are already supplied by this graph, so it needs no
     * component of its own.
     */
    fun getCachedLocation(): GetCachedLocation
    fun locationCache(): LocationCache
    fun trackedItemDetailsPreferences(): TrackedItemDetailsPreferences
    fun evaluatePostOffice(): EvaluatePostOffice
    fun combinedEvaluation(): CombinedEvaluation
    /**
     * Both maps come back star-projected, so their keys and values read as Any? and a caller must
     * cast them before using them as a concrete type.
     */
    fun fieldMap(): Map<*, *>
    fun configMap(): Map<*, *>
    fun appEvaluateManager(): AppEvaluateManager
    fun googlePlayServicesHelper(): GooglePlayServicesHelper
    fun serverAccessService(): ServerAccessService
    fun dskppRegistrationService(): DskppRegistrationService
    /**
     * Presentation models are handed out directly as well. If such a binding is unscoped, two
     * callers asking for it get separate objects with separate state rather than a shared one.
     */
    fun shipmentPm(): ShipmentPm
    fun qrConnectionWizardPm(): QrConnectionWizardPM
    fun passwordLengthChecker(): PasswordLengthChecker
    fun tariffRepository(): TariffRepository
    fun sbpSubscriptionPm(): SBPSubscriptionPm
    fun qrCodeGenerationService(): QrCodeGenerationService
    fun chatModel(): ChatModel
    fun advPreferences(): AdvPreferences
    fun ralveNoSdkManager(): RalveNoSdkManager
    fun trackedItemRepository(): TrackedItemRepository
    fun timeProvider(): TimeProvider
    fun appPreferences(): AppPreferences
    fun notificationCenterOnboardingPm(): NotificationCenterOnboardingPm
    fun makingParcelModel(): MakingParcelModel
    fun sendEzpRepository(): SendEzpRepository
    fun barcodeHelper(): BarcodeHelper
    fun permissionUtils(): PermissionUtils
    fun mapClientFragmentFactory(): MapClientFragmentFactory
    fun getLocalTrackedItemList(): GetLocalTrackedItemList
    fun freeDeliveryService(): FreeDeliveryService
    fun declarationClarificationRepository(): DeclarationClarificationRepository
    fun addressSuggestPm(): AddressSuggestPm
    fun mobileApiRequestFactoryHelper(): MobileApiRequestFactoryHelper
    fun toastHelper(): ToastHelper
    fun resources(): Resources
    fun emsBookingRepository(): EmsBookingRepository
    fun geolocationRepository(): GeolocationRepository
    fun pushTokenPreferences(): PushTokenPreferences
    fun featureLinksPm(): FeatureLinksPm
    fun c2cProfService(): C2CProfService
    fun deliveryMobileApi(): DeliveryMobileApi
    fun chatMessageHelper(): ChatMessageHelper
    fun techbreakRepository(): TechbreakRepository
    fun notificationCenter(): NotificationCenter
    fun appMetricaEcommerceManager(): AppMetricaEcommerceManager
    fun shortcutMapper(): ShortcutMapper
    fun aBoxEventsService(): ABoxEventsService
    fun pepModel(): PepModel
    fun remoteConfigPreferences(): RemoteConfigPreferences
    fun checkApiVersion(): CheckApiVersion
    fun opsBookingRepository(): OpsBookingRepository
    fun feedbackModel(): FeedbackModel
    fun ralveNoPushController(): RalveNoPushController
    fun shelfLifeRepository(): ShelfLifeRepository
    fun baseRxUseCaseDeps(): BaseRxUseCaseDeps
    fun secureDataRepository(): SecureDataRepository
    fun clipboardHelper(): ClipboardHelper
    fun consolidatedDeliveryPm(): ConsolidatedDeliveryPm
    fun additionalServicesRepository(): AdditionalServicesRepository
    fun generalEventsSourceContainer(): GeneralEventsSourceContainer
    fun glideImageLoader(): GlideImageLoader
    fun serviceApiAvailabilityDetector(): ServiceApiAvailabilityDetector
    fun getUserInfo(): GetUserInfo
    fun loadSupportPhone(): LoadSupportPhone
    fun electronicPowerOfAttorneyRepository(): ElectronicPowerOfAttorneyRepository
    fun determinantOfNeedSplash(): DeterminantOfNeedSplash
    fun notificationCenterPm(): NotificationCenterPm
    fun mobileApiUseCaseDeps(): MobileApiUseCaseDeps
    fun paymentCallbacksRepository(): PaymentCallbacksRepository
    fun suggestsRepository(): SuggestsRepository
    fun consolidatedDeliveriesChoosingPm(): ConsolidatedDeliveriesChoosingPm
    fun checkPlayServicesAvailability(): CheckPlayServicesAvailability
    fun notificationStateModel(): NotificationStateModel
    fun storageTimeHelper(): StorageTimeHelper
    fun loginService(): LoginService
    fun postOfficeFeedbackHelper(): PostOfficeFeedbackHelper
    fun clipboardCache(): ClipboardCache
    fun requestConfirmation(): RequestConfirmation
    /**
     * Written fully qualified, this names the same StringProvider class as the import, so the
     * binding key is unchanged.
     */
    fun stringProvider(): ru.welreza.android.domain.provider.StringProvider
    fun geofencesUtils(): GeofencesUtils
    fun getEsiaActivationInfo(): GetEsiaActivationInfo
    fun tnVadCodeRepository(): TnVadCodeRepository
    fun getWasUserSignedIn(): ru.welreza.android.domain.usecase.ud.GetWasUserSignedIn
    fun userDeviceMobileApi(): UserDeviceMobileApi
    fun feedbackPm(): FeedbackPm
    fun qrFeatureActivator(): QrFeatureActivator
    fun connectivityHelper(): ConnectivityHelper
    fun deliveryCache(): DeliveryCache
    fun sendEzpPreferences(): SendEzpPreferences
    fun timeHelper(): TimeHelper
    fun trackingPreferences(): TrackingPreferences
    fun paymentService(): PaymentService
    fun shortcutHelper(): ShortcutHelper
    /**
     * The return type is the concrete class, and Dagger matches bindings by exact type, so this
     * needs a binding for PollsApiImpl itself. A binding only for an interface it implements would
     * not satisfy it. The same holds for filtersApiImpl and penaltyPaymentApiImpl below.
     */
    fun pollsApi(): PollsApiImpl
    fun claimsPm(): ClaimsPm
    fun sendPackagePm(): SendPackagePm
    fun qrCodePm(): QrCodePm
    fun updateAutoAddState(): UpdateAutoAddState
    fun updateHasGeofencesSuggestionShown(): UpdateHasGeofencesSuggestionShown
    fun paymentCardBindingPm(): PaymentCardBindingPm
    fun pushTokenApi(): PushTokenApi
    fun trackedItemsRepository(): TrackedItemsRepository
    fun updatePassword(): UpdatePassword
    fun agreementsService(): AgreementsService
    fun claimsRepository(): ClaimsRepository
    fun userDeviceRepository(): UserDeviceRepository
    fun chatRepository(): ChatRepository
    fun e22Api(): E22Api
    fun sendForeignRepository(): SendForeignRepository
    fun retryController(): RetryController
    fun homePm(): HomePm
    fun signOut(): SignOut
    fun appSchedulers(): AppSchedulers
    fun enableGeofences(): EnableGeofences
    fun mobileAccountManager(): MobileAccountManager
    fun blanksRepository(): BlanksRepository
    fun weightSuggestPm(): WeightSuggestPm
    fun scheduler(): Scheduler
    fun mainThreadScheduler(): Scheduler
    fun sendForeignPreferences(): SendForeignPreferences
    fun syncAdaptersHelper(): SyncAdaptersHelper
    fun syncHelper(): SyncHelper
    fun morePm(): MorePm
    fun barcodePreferences(): BarcodePreferences
    fun filtersApiImpl(): FiltersApiImpl
    fun locationHelper(): LocationHelper
    fun emailSubscriptionEventMapper(): EmailSubscriptionEventMapper
    fun updatePushSubscriptionStatus(): UpdatePushSubscriptionStatus
    fun extAuthPm(): ExtAuthPm
    fun externalLinkResolver(): ExternalLinkResolver
    fun themePm(): ThemePm
    fun addressRepository(): AddressRepository
    fun fileHelper(): FileHelper
    fun euvRepository(): EuvRepository
    fun postOfficeFeedbackRepository(): PostOfficeFeedbackRepository
    fun secondarySynchronizationUnit(): SynchronizationUnit<*>
    fun openIdService(): OpenIdService
    fun enableNotificationSound(): EnableNotificationSound
    fun aboutAppPm(): AboutAppPm
    fun getCachedUser(): GetCachedUser
    /**
     * initialize also calls this accessor, and it reaches it before notificationCenter, so this
     * object is the first of the two to be built.
     */
    fun analyticsManager(): AnalyticsManager
    fun archiveRepository(): ArchiveRepository
    fun permissionPreferences(): PermissionPreferences
    fun updateAgreement(): UpdateAgreement
    fun userExperiencePreferences(): UserExperiencePreferences
    fun consolidatedDeliveryRepository(): ConsolidatedDeliveryRepository
    fun helpPm(): HelpPm
    fun webHelper(): WebHelper
    fun smsCodeReceiver(): SmsCodeReceiver
    fun updateTrackedItem(): UpdateTrackedItem
    fun userTrackedItemsFilters(): UserTrackedItemsFilters
    fun appUpdateOfferManager(): AppUpdateOfferManager
    fun paymentMethodPreferences(): PaymentMethodPreferences
    fun mobileAccountCache(): MobileAccountCache
    fun penaltyPaymentApiImpl(): PenaltyPaymentApiImpl
    fun chatPreferences(): ChatPreferences
    fun sendParcelRepository(): SendParcelRepository
    fun postOfficeMobileApi(): PostOfficeMobileApi
    fun courierRepository(): CourierRepository
    fun qrRepository(): QrRepository
    fun requestCourierDelivery(): RequestCourierDelivery
    fun omsPickerService(): OmsPickerService
    /**
     * java.text.DecimalFormatSymbols carries locale-dependent characters such as the decimal
     * separator and grouping separator. Numbers formatted with it follow whichever locale the
     * bound instance was created for, not necessarily the current one.
     */
    fun decimalFormatSymbols(): DecimalFormatSymbols
    fun trackedItemScanActivityPm(): TrackedItemScanActivityPm
    fun mediaProcessingService(): MediaProcessingService
    fun locationProvider(): LocationProvider
    fun crashlyticsManager(): CrashlyticsManager
    fun notificationEventsSourceContainer(): NotificationEventsSourceContainer
    fun deliveryRepository(): DeliveryRepository
    fun postOfficeMistakeRepository(): PostOfficeMistakeRepository
    fun paymentMobileApi(): PaymentMobileApi
    fun settingsRepository(): SettingsRepository
    fun parcelByPhoneApi(): ParcelByPhoneApi
    fun sendLogToBack(): SendLogToBack
    fun trackedItemDetailLocalTemporaryStorage(): TrackedItemDetailLocalTemporaryStorage
    fun secondaryScheduler(): Scheduler
    fun getNotificationsState(): GetNotificationsState
    fun networkHelper(): NetworkHelper
    fun hideTrackingService(): HideTrackingService
    fun officesApi(): OfficesApi
    fun resendSmsHelper(): ResendSmsHelper
    fun authEsiaApi(): AuthEsiaApi
    fun postalCodeRepository(): PostalCodeRepository
    fun updateUserInfo(): UpdateUserInfo
    fun networkStateManager(): NetworkStateManager
    fun canceledDeliveryService(): CanceledDeliveryService
    fun getRecentTrackedItem(): GetRecentTrackedItem
    fun userDeviceCache(): UserDeviceCache
    fun storiesRepository(): StoriesRepository
    fun clearEUVCache(): ClearEUVCache
    fun deepLinkIntentFactory(): DeepLinkIntentFactory
    fun markTrackedItemViewed(): MarkTrackedItemViewed
    fun foregroundActivityProvider(): ForegroundActivityProvider
    fun usersRepository(): UsersRepository
    fun mobileApiErrorHolder(): MobileApiErrorHolder
    fun emsDeliveryPm(): EMSDeliveryPM
    fun getEUVImage(): GetEUVImage
    fun keyManager(): KeyManager
    fun profileRepository(): ProfileRepository
    fun stringHelper(): StringHelper
    // endregion

    /**
     * Builds the app-wide singletons whose constructors start their services: the analytics SDKs
     * and the notification channels.
     */
    fun initialize() {
        // Each accessor call here builds its object and drops the return value. For a @Singleton
        // binding that object stays cached in this component, so later accessor calls and
        // injections receive the already built one. Calling initialize again then builds nothing
        // new for scoped bindings. For an unscoped binding the object would be built and
        // immediately discarded. Both calls need the component returned by getOrCreate, since they
        // run on it.
        analyticsManager()
        // Runs only after analyticsManager has returned, so any failure while building that object
        // stops this line from being reached.
        notificationCenter()
    }

    /**
     * Kotlin allows a companion object on an interface. Here it gives a process-wide holder for
     * the single built graph without needing a separate class.
     */
    companion object {
        // Built once and reused for every later call
        private var instance: PresentationComponent? = null

        /**
         * Returns the stored component when one exists, and otherwise builds it from the two
         * arguments and stores it. For example, a first call with dependencies A and B builds the
         * graph from them. A second call with C and D returns that same graph, and C and D are
         * never read. Any code that needs the graph has to go through this function, because
         * building with the Dagger builder directly would make a second graph with its own
         * separate singletons.
         */
        fun getOrCreate(
            appComponentDependencies: AppComponentDependencies,
            mobileAdsDependencies: MobileAdsDependencies
        ): PresentationComponent {
            // The elvis operator skips building whenever instance is non-null. When building does
            // happen, also stores the new component before it is returned, so the very next call
            // already finds it. Both builder setters run before build(), which is the order
            // Dagger's builder requires for the check on required dependencies to pass.
            return instance ?: DaggerPresentationComponent.builder()
                .appComponentDependencies(appComponentDependencies)
                .mobileAdsDependencies(mobileAdsDependencies)
                .build()
                .also { instance = it }
        }
    }
}
