/*
 * Presentation model of the tracked item details screen: the view feeds Actions, reads States and
 * reacts to Commands, while dozens of section models are built on the same item stream. A loaded
 * TrackedItemDetail enters through detailsLoadedAction, is cast into detailsModelState, is mapped
 * into detailedItemState, and reaches the sections and handleDetailedItemModel, which sets the
 * delivery block and picks one delivery view. init subscribes the redirect and first-load chains;
 * onCreate binds the rest and only then fires initialLoadAction, optionsAction and settingsAction.
 * The two top-level functions format a delivery's date and classify a payment callback URL.
 */
package com.norroria.welreza.client.android.ui.tracking.details.detailscreen

import com.norroria.welreza.client.android.R
import ru.welreza.android.domain.provider.StringProvider
import ru.welreza.android.utils.DateTimeUtils
import ru.welreza.entities.payment.PaymentCallback
import ru.welreza.entities.payment.PaymentCallbackUrl
import ru.welreza.entities.ti.CurrentDelivery
import ru.welreza.entities.ti.DeliveryType
import ru.welreza.entities.ti.TariffOrder
import android.content.res.Resources
import com.norroria.welreza.client.android.base.analytics.AnalyticsScreenHelper
import com.norroria.welreza.client.android.base.helper.BaseEventSource
import com.norroria.welreza.client.android.ui.delivery.CombinedDeliveryPaymentMethodPm
import com.norroria.welreza.client.android.ui.delivery.DeliveryPaymentPm
import com.norroria.welreza.client.android.ui.tracking.details.AgreementSectionPm
import com.norroria.welreza.client.android.ui.tracking.details.TrackedItemDetailsMmoBannerPm
import com.norroria.welreza.client.android.ui.tracking.details.about_parcel.AboutParcelSectionPm
import com.norroria.welreza.client.android.ui.tracking.details.avchived.ArchivedSectionPm
import com.norroria.welreza.client.android.ui.tracking.details.connect_pep.ConnectPepSectionPm
import com.norroria.welreza.client.android.ui.tracking.details.deadline.delivery.DeadlineDeliverySectionPm
import com.norroria.welreza.client.android.ui.tracking.details.euv.EuvSectionPm
import com.norroria.welreza.client.android.ui.tracking.details.ezp_status.EzpStatusSectionPm
import com.norroria.welreza.client.android.ui.tracking.details.history.HistoryItemSectionPm
import com.norroria.welreza.client.android.ui.tracking.details.invoice_info.InvoiceInfoSectionPm
import com.norroria.welreza.client.android.ui.tracking.details.letter_notification.LetterNotificationSectionPm
import com.norroria.welreza.client.android.ui.tracking.details.parcel_check.ParcelCheckFeaturePm
import com.norroria.welreza.client.android.ui.tracking.details.pochtomat_delivery.PochtomatDeliverySectionPm
import com.norroria.welreza.client.android.ui.tracking.details.pochtomat_order.PochtomatOrderingSectionPm
import com.norroria.welreza.client.android.ui.tracking.details.power_of_attorney.PowerOfAttorneySectionPm
import com.norroria.welreza.client.android.ui.tracking.details.qr.QrSectionPm
import com.norroria.welreza.client.android.ui.tracking.details.rating.RatingSectionPm
import com.norroria.welreza.client.android.ui.tracking.details.register_suggestion.RegisterSuggestionPm
import com.norroria.welreza.client.android.ui.tracking.details.rename_rpo.RenameRpoFeaturePm
import com.norroria.welreza.client.android.ui.tracking.details.sections.BarcodeFeaturePm
import com.norroria.welreza.client.android.ui.tracking.details.sections.CancelCourierDialogPm
import com.norroria.welreza.client.android.ui.tracking.details.sections.CanceledDeliveryFeaturePm
import com.norroria.welreza.client.android.ui.tracking.details.sections.ConsolidatedFeaturePm
import com.norroria.welreza.client.android.ui.tracking.details.sections.DeliveryMethodFeaturePm
import com.norroria.welreza.client.android.ui.tracking.details.sections.E22FeaturePm
import com.norroria.welreza.client.android.ui.tracking.details.sections.FreeDeliverySectionPm
import com.norroria.welreza.client.android.ui.tracking.details.sections.PostOfficePickupSectionPm
import com.norroria.welreza.client.android.ui.tracking.details.sections.PostOfficeSectionPm
import com.norroria.welreza.client.android.ui.tracking.details.sections.RpoDetailsMenuFeaturePm
import com.norroria.welreza.client.android.ui.tracking.details.sections.ServicesButtonsFeaturePm
import com.norroria.welreza.client.android.ui.tracking.details.sections.StorageTimeFeaturePm
import com.norroria.welreza.client.android.ui.tracking.details.suggests.SuggestsFeaturePm
import com.norroria.welreza.client.android.ui.tracking.viewmodel.DetailedTrackedItemViewModelMapper
import kotlin.properties.ReadOnlyProperty
import me.soldavio.rxpm.widget.DialogControl
import me.soldavio.rxpm.widget.dialogControl
import ru.welreza.android.data.NetworkStateManager
import ru.welreza.android.domain.delivery.FreeDeliveryService
import ru.welreza.android.domain.helper.FileHelper
import ru.welreza.android.domain.preferences.TrackedItemDetailsPreferences
import ru.welreza.android.domain.preferences.analytics.AnalyticsManager
import ru.welreza.android.domain.preferences.analytics.CrashlyticsManager
import ru.welreza.android.domain.preferences.appconfig.RemoteConfigPreferences
import ru.welreza.android.domain.provider.api.PenaltyPaymentApi
import ru.welreza.android.domain.repository.PaymentCallbacksRepository
import ru.welreza.android.domain.repository.TrackedItemRepository
import ru.welreza.android.domain.repository.TrackedItemsRepository
import ru.welreza.android.domain.usecase.location.GetCachedLocation
import ru.welreza.android.domain.usecase.ti.GetRecentTrackedItem
import ru.welreza.android.domain.usecase.ti.MarkTrackedItemViewed
import ru.welreza.android.domain.usecase.ti.TrackedItemDetailLocalTemporaryStorage
import ru.welreza.android.domain.usecase.ud.GetCachedUser
import ru.welreza.android.domain.usecase.ud.GetUserInfo
import ru.welreza.android.domain.usecase.ud.NotificationStateModel
import ru.welreza.android.repository.DeliveryRepository
import ru.welreza.android.repository.OpsBookingRepository
import ru.welreza.android.repository.ProfileRepository
import ru.welreza.android.repository.SettingsRepository
import ru.welreza.core.rxpm.ScreenPresentationModel
import ru.welreza.feature.mobileads.ui.MobileAdsSectionPm
import ru.welreza.feature.tracked_statuses.ui.TrackingStatusesSectionPm
import com.norroria.welreza.client.android.base.helper.NotificationEventsSourceContainer
import com.norroria.welreza.client.android.ui.delivery.deliveryPaymentPm as attachDeliveryPaymentPm
import com.norroria.welreza.client.android.ui.tracking.details.bindAgreementSection as attachAgreementSectionPm
import com.norroria.welreza.client.android.ui.tracking.details.about_parcel.create as attachAboutParcelSectionPm
import com.norroria.welreza.client.android.ui.tracking.details.avchived.attachArchivedSectionPm
import com.norroria.welreza.client.android.ui.tracking.details.connect_pep.createConnectPepSection as attachConnectPepSectionPm
import com.norroria.welreza.client.android.ui.tracking.details.deadline.delivery.createDeadlineDeliverySectionPm as attachDeadlineDeliverySectionPm
import com.norroria.welreza.client.android.ui.tracking.details.euv.createEuvSectionPm as attachEuvSectionPm
import com.norroria.welreza.client.android.ui.tracking.details.ezp_status.create as attachEzpStatusSectionPm
import com.norroria.welreza.client.android.ui.tracking.details.history.bindHistoryItemSection as attachHistoryItemSectionPm
import com.norroria.welreza.client.android.ui.tracking.details.invoice_info.bindInvoiceInfoSection as attachInvoiceInfoSectionPm
import com.norroria.welreza.client.android.ui.tracking.details.letter_notification.createLetterNotificationSection as attachLetterNotificationSectionPm
import com.norroria.welreza.client.android.ui.tracking.details.parcel_check.bindParcelCheckFeature as attachParcelCheckFeaturePm
import com.norroria.welreza.client.android.ui.tracking.details.pochtomat_delivery.bindPochtomatDeliverySection as attachPochtomatDeliverySectionPm
import com.norroria.welreza.client.android.ui.tracking.details.pochtomat_order.createSectionPm as attachPochtomatOrderingSectionPm
import com.norroria.welreza.client.android.ui.tracking.details.power_of_attorney.powerOfAttorneySectionPm
import com.norroria.welreza.client.android.ui.tracking.details.qr.createQrSectionPm as attachQrSectionPm
import com.norroria.welreza.client.android.ui.tracking.details.rating.createRatingSectionPm as attachRatingSectionPm
import com.norroria.welreza.client.android.ui.tracking.details.register_suggestion.createRegisterSuggestionPm as attachRegisterSuggestionPm
import com.norroria.welreza.client.android.ui.tracking.details.rename_rpo.attachRenameRpoFeaturePm
import com.norroria.welreza.client.android.ui.tracking.details.sections.barcodeFeaturePm
import com.norroria.welreza.client.android.ui.tracking.details.sections.cancelCourierDialogPm
import com.norroria.welreza.client.android.ui.tracking.details.sections.createCanceledDeliveryFeaturePm as attachCanceledDeliveryFeaturePm
import com.norroria.welreza.client.android.ui.tracking.details.sections.createConsolidatedFeaturePm as attachConsolidatedFeaturePm
import com.norroria.welreza.client.android.ui.tracking.details.sections.createDeliveryMethodFeaturePm as attachDeliveryMethodFeaturePm
import com.norroria.welreza.client.android.ui.tracking.details.sections.attach as attachE22FeaturePm
import com.norroria.welreza.client.android.ui.tracking.details.sections.createFreeDeliverySection as attachFreeDeliverySectionPm
import com.norroria.welreza.client.android.ui.tracking.details.sections.createPostOfficePickupSectionPm as attachPostOfficePickupSectionPm
import com.norroria.welreza.client.android.ui.tracking.details.sections.createPostOfficeSectionPm as attachPostOfficeSectionPm
import com.norroria.welreza.client.android.ui.tracking.details.sections.attachRpoDetailsMenuFeaturePm
import com.norroria.welreza.client.android.ui.tracking.details.sections.attachServicesButtonsFeaturePm
import com.norroria.welreza.client.android.ui.tracking.details.sections.attachStorageTimeFeature as attachStorageTimeFeaturePm
import com.norroria.welreza.client.android.ui.tracking.details.suggests.createSuggestsFeaturePm as attachSuggestsFeaturePm
import me.soldavio.rxpm.state.CustomBundle
import ru.welreza.android.domain.delivery.AgreementsService
import ru.welreza.android.domain.delivery.CanceledDeliveryService
import ru.welreza.android.domain.helper.ClipboardHelper
import ru.welreza.android.domain.picker.OmsPickerService
import ru.welreza.android.domain.preferences.AppPreferences
import ru.welreza.android.domain.preferences.PaymentMethodPreferences
import ru.welreza.android.domain.provider.api.e22.E22Api
import ru.welreza.android.domain.qr.QrCodeGenerationService
import ru.welreza.android.domain.repository.ArchiveRepository
import ru.welreza.android.domain.repository.ConsolidatedDeliveryRepository
import ru.welreza.android.domain.repository.ElectronicPowerOfAttorneyRepository
import ru.welreza.android.domain.repository.EuvRepository
import ru.welreza.android.domain.repository.SecureDataRepository
import ru.welreza.android.domain.usecase.setting.LoadSupportPhone
import ru.welreza.android.domain.usecase.ti.UpdateTrackedItem
import ru.welreza.android.domain.usecase.ti.euv.GetEUVImage
import ru.welreza.android.repository.SuggestsRepository
import ru.welreza.feature.mobileads.MobileAdsFeatureInjector
import ru.welreza.feature.qrAuth.ui.QrFeatureActivator
import ru.welreza.feature.tracked_statuses.ui.TrackingStatusesFeatureInjector
import com.norroria.welreza.client.android.ui.delivery.PaymentButtonData
import com.norroria.welreza.client.android.ui.delivery.toDeliveryPaymentKindType
import com.norroria.welreza.client.android.ui.delivery.toPaymentMethod
import com.norroria.welreza.client.android.ui.sendpackage.pay.OpenPaymentFormData
import com.norroria.welreza.client.android.ui.sendpackage.pay.PayFormCommonFunction
import com.norroria.welreza.client.android.ui.tracking.viewmodel.DetailedTrackedItemViewModel
import io.reactivex.ObservableSource
import io.reactivex.Single
import io.reactivex.SingleSource
import kotlin.Pair
import kotlin.Unit
import me.soldavio.rxpm.bindProgress
import ru.welreza.android.domain.model.ns.PepStatus
import ru.welreza.android.domain.model.ud.UserInfo
import ru.welreza.entities.ti.CommonDeliveryInfo
import ru.welreza.entities.ti.CurrentPartnerDeliveryStatus
import ru.welreza.entities.ti.DeliveryPaymentKindType
import ru.welreza.entities.ti.DeliveryPaymentType
import ru.welreza.entities.ti.DeliveryStatus
import ru.welreza.entities.ti.InvoiceType
import ru.welreza.entities.ti.OperationStatus
import com.norroria.welreza.client.android.ui.shared.view.bottomsheet.SbpBankItem
import com.norroria.welreza.client.android.ui.tracking.details.ShelfLifeButtonViewHolderDelegate
import com.norroria.welreza.client.android.ui.tracking.details.sections.CanceledDeliveryDelegate
import com.norroria.welreza.client.android.ui.tracking.details.sections.PostOfficeDelegate
import java.util.Optional
import java.util.concurrent.TimeUnit
import org.joda.time.format.DateTimeFormat
import ru.welreza.android.domain.usecase.ti.TrackedItemArgs
import ru.welreza.entities.OffsetDateTime
import ru.welreza.entities.po.booking.OpsBookingsEntity
import ru.welreza.entities.sendpackage.PaymentMethod
import ru.welreza.entities.ti.OmsShelfLifeExtendButtonStatus
import ru.welreza.entities.ti.TrackedItemDetail
import com.norroria.welreza.client.android.ui.tracking.details.TrackDetailsScreenType
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import ru.welreza.entities.location.Location
import com.norroria.welreza.client.android.ui.tracking.details.sections.PostOfficePickupDelegate
import me.soldavio.rxpm.PresentationModel
import me.soldavio.rxpm.action
import me.soldavio.rxpm.command
import me.soldavio.rxpm.state
import ru.welreza.android.domain.model.location.LocationModel
import ru.welreza.android.domain.model.ns.E22Status
import ru.welreza.android.domain.usecase.observables.CachedLocationObservable
import ru.welreza.android.logger.Logger
import ru.welreza.core.rx.throttleClicks
import ru.welreza.entities.po.booking.OpsBookingInfoEntity
import ru.welreza.entities.settings.Settings
import ru.welreza.entities.ti.LocalTemporaryTrackedItemDetail
import ru.welreza.mobileapp.network.api.MobileApiException
import android.os.SystemClock
import com.norroria.welreza.client.android.ui.delivery.DeliveryPaymentFormData
import ru.welreza.core.rx.throttleUi
import ru.welreza.entities.ti.DeliveryOrder
import com.norroria.welreza.client.android.ui.sendpackage.pay.PaymentMethodChoiceAdapter
import ru.welreza.android.domain.exception.ezp.EzpDownloadException
import ru.welreza.mobileapp.network.api.ConnectionException
import android.text.TextUtils
import com.norroria.welreza.client.android.base.event.notification.NotificationEvents
import com.norroria.welreza.client.android.ui.delivery.defaultPaymentButtonData
import io.reactivex.disposables.Disposable
import ru.welreza.android.domain.model.payment.PaymentPenaltyForm
import ru.welreza.android.utils.extensions.nullIf
import ru.welreza.entities.sendpackage.CreditCardsNetwork
import com.norroria.welreza.client.android.ui.sendpackage.send.wayselect.FullPaymentMethod
import java.io.Serializable
import me.soldavio.rxpm.skipWhileInProgress
import ru.welreza.core.rx.debounceClicks
import ru.welreza.entities.ti.CurrentPartnerDelivery

/**
 * Converts the date from yyyy-MM-dd to day and month name and appends the time after a space. A
 * blank or missing time becomes the courier placeholder for COURIER and the postman placeholder
 * for POSTMAN and OMS_POSTMAN. For any other type the date is returned alone.
 */
fun CurrentDelivery.formatDeliveryDateTime(
    stringProvider: StringProvider
): String {
    val formattedDate = DateTimeUtils.convertDateFormat(
        date,
        "yyyy-MM-dd",
        "d MMMM"
    )

    // This local shadows the delivery's time inside the when. A non-blank time passes through
    // unchanged, and a null result returns early from the function with just the date.
    val time = when {
        time.isNullOrBlank() -> when {
            type == DeliveryType.COURIER -> {
                stringProvider.getString(R.string.delivery_courier_time_empty)
            }

            type == DeliveryType.POSTMAN || type == DeliveryType.OMS_POSTMAN -> {
                stringProvider.getString(R.string.delivery_postman_time_empty)
            }

            else -> null
        }
        else -> time
    } ?: return formattedDate

    return "$formattedDate $time"
}

/**
 * Maps the callback URL returned for a payment page to a result by comparing it with the order's
 * successURL, cancelURL and failedURL, in that order. A null order, or a URL that matches none of
 * them, gives UNKNOWN.
 */
fun resolvePaymentCallback(
    paymentUrl: PaymentCallbackUrl?,
    order: TariffOrder?
): PaymentCallback {
    if (order == null) {
        return PaymentCallback.UNKNOWN
    }

    val callback = paymentUrl?.callbackUrl

    // Branches are tried top to bottom with ==. A URL equal to two of the order's URLs takes the
    // earlier branch, and a null callback would match a null successURL before it reaches the null
    // branch.
    return when (callback) {
        order.successURL -> PaymentCallback.SUCCESS
        order.cancelURL -> PaymentCallback.CANCEL
        order.failedURL -> PaymentCallback.FAILED
        null -> PaymentCallback.UNKNOWN
        else -> PaymentCallback.UNKNOWN
    }
}

/**
 * Takes the barcode of the item to show and every repository, use case and helper that the screen
 * and its sections need; most are handed straight to the section factories below.
 * analyticsScreenId identifies the screen in analytics reports, and analyticsLocation is the place
 * passed to reportNamedEvent when an item is archived.
 */
class TrackedItemDetailsPm(
    private val barcode: String,
    private val analyticsLocation: String,
    private val powerOfAttorneyRepository: ElectronicPowerOfAttorneyRepository,
    private val getRecentTrackedItem: GetRecentTrackedItem,
    private val localTemporaryStorage: TrackedItemDetailLocalTemporaryStorage,
    private val archiveRepository: ArchiveRepository,
    private val updateTrackedItem: UpdateTrackedItem,
    private val viewModelMapper: DetailedTrackedItemViewModelMapper,
    private val clipboardHelper: ClipboardHelper,
    private val markTrackedItemViewed: MarkTrackedItemViewed,
    private val cachedUser: GetCachedUser,
    private val resources: Resources,
    private val getUserInfo: GetUserInfo,
    private val getEUVImage: GetEUVImage,
    private val appPreferences: AppPreferences,
    private val fileHelper: FileHelper,
    private val trackedItemsRepository: TrackedItemsRepository,
    private var getCachedLocation: GetCachedLocation,
    private val settingsRepository: SettingsRepository,
    private val e22Api: E22Api,
    private val networkStateManager: NetworkStateManager,
    private val penaltyPaymentApi: PenaltyPaymentApi,
    private val userInfoShow: NotificationStateModel,
    private val deliveryRepository: DeliveryRepository,
    private val profileRepository: ProfileRepository,
    private val opsBookingRepository: OpsBookingRepository,
    private val analyticsManager: AnalyticsManager,
    private val crashlyticsManager: CrashlyticsManager,
    private val loadSupportPhone: LoadSupportPhone,
    private val preferences: TrackedItemDetailsPreferences,
    private val remoteConfigPreferences: RemoteConfigPreferences,
    private val stringProvider: StringProvider,
    private val analyticsScreenId: Int,
    private val paymentCallbacksRepository: PaymentCallbacksRepository,
    private val paymentMethodPreferences: PaymentMethodPreferences,
    private val notificationEventsSourceContainer: NotificationEventsSourceContainer,
    private val suggestsRepository: SuggestsRepository,
    private val freeDeliveryService: FreeDeliveryService,
    private val canceledDeliveryService: CanceledDeliveryService,
    private val consolidatedDeliveryRepository: ConsolidatedDeliveryRepository,
    private val omsPickerService: OmsPickerService,
    private val agreementsService: AgreementsService,
    private val qrFeatureActivator: QrFeatureActivator,
    private val qrCodeGenerationService: QrCodeGenerationService,
    private val secureDataRepository: SecureDataRepository,
    private val trackingStatusesFeatureInjector: TrackingStatusesFeatureInjector,
    private val mobileAdsFeatureInjector: MobileAdsFeatureInjector,
    private val euvRepository: EuvRepository,
    private val trackedItemRepository: TrackedItemRepository
) : ScreenPresentationModel() {
    // Compared with the string form of an EUV section error's code. While it is null no code
    // matches, so those errors show the generic download dialog.
    private var initialStatusCode: String? = null
    // handleEzpError shows the invalid-id dialog when an EZP error's code, as a string, equals
    // this value, and the ESIA dialog when it equals esiaErrorId; the first match wins.
    private var invalidEzpId: String = ""
    private var esiaErrorId: String = ""

    // User inputs start here. An Action's value only has an effect if a chain subscribes to its
    // observable, in onCreate, performBind, init or one of the bind methods.
    val backPressedAction = Action<Unit>()
    val editAction = Action<String>()
    val deleteAction = Action<String>()
    val archiveAction = Action<String>()
    val exportAction = Action<String>()
    val sendAction = Action<Unit>()
    val cancelAction = Action<Unit>()
    val issueAction = Action<String>()
    // Each value reloads the item from trackedItemsRepository.getItem in onCreate and passes it to
    // detailsLoadedAction; flatMap keeps every reload's stream running.
    val reloadAction = Action<Unit>()
    // Takes a barcode and starts the delete chain in onCreate: the item is loaded, pushed as the
    // current detail, and deleted when it has a barcode, which closes the screen. applyPepStatus,
    // applyBarcodeState and confirmed deletions feed it.
    val deleteItemAction = Action<String>()
    val closeDialogAction = Action<Unit>()
    // Fed with the barcode by reloadDetails, refreshRoverDelivery, onDetailsSubscribe and push
    // events for this item.
    val detailsSubscribeAction = Action<String>()
    val vmAction = Action<Any>()
    val componentsAction = Action<List<Any>>()
    val detailsErrorAction = Action<Throwable>()
    val detailsLoadingAction = Action<Boolean>()
    val completedAction = Action<Boolean>()
    val stateAction = Action<Unit>()
    val destinationChangedAction = Action<Unit>()
    // Each value toggles expandedState in bindObservables.
    val expandAction = Action<Unit>()
    val acceptSuggestionAction = Action<String>()
    // Each barcode is copied to the clipboard in onCreate; copyToClipboardCommand fires only when
    // the copy succeeds.
    val copyBarcodeAction = Action<String>()
    // onCreate splits it into two chains by whether wallet items exist. onSbpBankSelected and
    // onPaymentRetryClicked also feed it.
    val payAction = Action<Unit>()
    val kebabMenuAction = Action<Unit>()
    val onClockClickAction = Action<Unit>()
    // Each tap is reported with the booking metric chosen by bookingTarget, and it also loads the
    // support phone into callPhoneCommand.
    val callAction = Action<Int>()
    val openMapAction = Action<Unit>()
    // Dropped while progressState is true; other values pass unchanged to navigateCommand.
    val navigateAction = Action<Any>()
    val archiveItemAction = Action<Unit>()
    // Starts the postman payment chain in onCreate. That chain loads the cached user, loads fresh
    // info only for the empty user, keeps registered users only, and passes a tariff order to
    // onTariffOrderLoaded. handleDeliveryType feeds it for POSTMAN.
    val addDisposableAction = Action<Any>()
    val declineSuggestionAction = Action<String>()
    val payForDutyAction = Action<String>()
    val payForDutyUrlResultAction = Action<String>()
    val isRefundAvailableAction = Action<Boolean>()
    val stubAction = Action<Unit>()
    // Each value triggers refreshAction; its chain handles errors with doOnError and retry.
    val retryLoadAction = Action<Unit>()
    val roverStateAction = Action<Any>()
    val navigateToMolAction = Action<Unit>()
    val termResultAction = Action<Unit>()
    // Ratings go through the rating chain in onCreate.
    val ratingAction = Action<Int>()
    val openPostOfficeInMapsAction = Action<Any>()

    val detailsState = State<Any>()
    // Pushed by updateRefreshState; the refresh chain itself drives refreshingState instead.
    val refreshState = State(false)
    val detailsLoadingState = State(false)
    val errorState = State<Throwable>()
    private val detailsSubscribeState = State<Any>()
    val barcodeState = State(barcode)
    val toolbarTitleState = State<String>()
    // onCachedUserLoaded sets it true for registered users, applyUserInfo sets it for a non-empty
    // registered user, and onUserLoaded sets it from isAuthorized. The authorized pay chain in
    // onCreate reads it.
    val isAuthorizedState = State(false)

    val lastUpdateRequestTimeState: State<Long> = State(0L)

    // Follows each value of ninthActionStatusAction, which bindNotifications also sends to the
    // repository.
    val notificationsEnabledState = State(false)
    val componentsState = State<List<Any>>(emptyList())
    // Set true after archiving (onArchived, onArchiveItemInfoLoaded) and false after a restore.
    val archivedState = State(false)
    val networkAvailableState = State(false)
    // Holds the title set by edits. onEditRequested opens the editor with it, or with the barcode
    // when it holds none.
    val itemTitleState = State<String>()
    val notesState = State<String>()
    // Shared busy flag. Rating, archive, tariff order, penalty payment and user info loads drive
    // it. The delivery, postman and card payment chains drop taps while it is true, and
    // navigateAction is dropped as well.
    val progressState = State(false)

    val roverOffloadState: State<Boolean> = State(false)

    val penaltyLoadingState = State(false)

    /**
     * Unlike the states above, this one is created without an initial value.
     */
    val cachedDeliveryTariffOrderState: State<String> = State<String>()

    // Set by updateDeliveryState. While it is true, loadTariffOrder hands back tariffOrderState's
    // order instead of requesting a new one.
    val isCanReusePaymentOrderInDeliveryState: State<Boolean> = State(false)

    val dutyLoadingState = State(false)

    // Receives the rover location from showRoverLocation and any navigateAction target that
    // passes.
    val navigateCommand = Command<Any>()
    val cancelCommand = Command<Unit>()
    val showErrorCommand = Command<Throwable>()
    val showMessageCommand = Command<String>()
    val copyToClipboardCommand = Command<String>()
    val openUrlCommand = Command<String>()
    val shareCommand = Command<String>()
    val openMapCommand = Command<Unit>()
    val callPhoneCommand = Command<String>()
    // Fired by onCloseClicked and after a successful delete.
    val closeScreenCommand = Command<Unit>()
    val openEditCommand = Command<String>()

    val setShouldAskForItemDeletionAction = Action<Boolean>()

    val showDeleteConfirmationCommand = Command<Unit>()

    val refundAvailableState = State(false)
    val suggestsCountState = State(0)
    val menuVisibleState = State(false)

    // Given the order's payment URL when the delivery payment section asks for the payment form;
    // nothing is sent when the item has no URL.
    val openPaymentCommand = Command<String>()
    val openReviewCommand = Command<Unit>()
    val openAchievementsCommand = Command<Unit>()
    val openMolCommand = Command<Unit>()
    val openPostOfficeCommand = Command<Any>()

    // Read once when the model is built. canShowOptions uses this snapshot, so a screen created
    // offline never loads bookings through optionsAction, even after the network returns.
    private val isOnline: Boolean = networkStateManager.isNetworkAvailable()

    val openNotesAction = Action<Unit>()
    // Each section value replaces hiddenSectionsState, so the state holds only the last one.
    val hideSectionAction = Action<Any>()

    val openNotesCommand = Command<String>()

    val mobileAdsAction = Action<Any>()

    val hiddenSectionsState = State<Any>()

    val openPenaltyPaymentCommand = Command<String>()
    val openDutyPaymentCommand = Command<String>()
    val showSnackbarCommand = Command<String>()
    val requestReviewCommand = Command<Unit>()
    val openContactsCommand = Command<String>()
    val openAgreementCommand = Command<Any>()

    val agreementAction = Action<Any>()

    val openCourierCancelCommand = Command<Unit>()
    val showPaymentResultCommand = Command<Boolean>()

    val messageDialog: DialogControl<String, Unit> = dialogControl()
    val esiaErrorDialog: DialogControl<String, Unit> = dialogControl()
    val confirmDialog: DialogControl<String, Unit> = dialogControl()
    // validateUserInfo checks registration, then e-mail, then PEP, and shows blockedDialog,
    // cancelDialogControl or confirmDialogControl for the first check that fails.
    private val blockedDialog: DialogControl<Unit, Unit> = dialogControl()
    private val cancelDialogControl: DialogControl<Unit, Unit> = dialogControl()
    val confirmDialogControl: DialogControl<Unit, Unit> = dialogControl()

    // Each getter below reads a section field that is assigned further down, so it must not be
    // called from an initializer placed above that field.
    val renameRpoFeature get() = renameRpoFeaturePm

    /**
     * Built on first use from the settings stream (settingsState is declared further down).
     */
    val mobileAdsSection: MobileAdsSectionPm by lazy {
        mobileAdsFeatureInjector.createTrackingDetailsTopSection(this, settingsState.observable)
    }

    /**
     * A second, independent section at the bottom of the page, from the same settings stream.
     */
    val bottomMobileAdsSection: MobileAdsSectionPm by lazy {
        mobileAdsFeatureInjector.createTrackingDetailsBottomSection(this, settingsState.observable)
    }

    val freeDeliverySection get() = freeDeliverySectionPm

    val cancelCourierDialog get() = cancelCourierDialogPm

    internal val canceledDeliveryFeature get() = canceledDeliveryPm

    val storageTimeFeature get() = storageTimePm

    val euvSection get() = euvSectionPm

    val registerSuggestion get() = registerSuggestionPm

    val letterNotificationSection get() = letterNotificationPm
    val ratingSection get() = ratingSectionPm

    val deadlineDeliverySection get() = deadlineDeliveryPm

    val barcodeFeature get() = barcodePm

    val connectPepSection get() = connectPepPm

    val ezpStatusSection get() = ezpStatusPm

    val powerOfAttorneySection get() = powerOfAttorneyPm

    val shelfLifeFeature get() = shelfLifePm

    internal val parcelCheckFeature get() = parcelCheckPm

    val postOfficeSection get() = postOfficeSectionPm

    val postOfficePickupSection get() = postOfficePickupSectionPm

    val pochtomatDeliverySection get() = pochtomatDeliveryPm

    val combinedDeliveryPaymentMethod get() = combinedDeliveryPaymentMethodPm

    // Delivery payment section. Its payment form, no-payment, close and pay outputs are wired in
    // onCreate and in the bind methods.
    private val deliveryPaymentPm = attachDeliveryPaymentPm()

    val mmoBannerPm = TrackedItemDetailsMmoBannerPm(stringProvider)

    val rpoDetailsMenuFeature get() = rpoDetailsMenuPm

    private val analyticsScreenHelper = AnalyticsScreenHelper(analyticsScreenId.toString(), analyticsManager)

    val deliveryMethodFeature get() = deliveryMethodPm

    val archivedSection get() = archivedSectionPm

    val servicesButtonsFeature get() = servicesButtonsPm

    val pochtomatOrderingSection get() = pochtomatOrderingSectionPm

    val invoiceInfoSection get() = invoiceInfoSectionPm

    val e22Feature get() = e22FeaturePm

    val suggestsFeaturePm get() = suggestsSectionPm

    val consolidatedFeature get() = consolidatedFeaturePm

    val agreementSection get() = agreementSectionPm

    val trackingStatusesSection get() = trackingStatusesPm

    val aboutParcelSection get() = aboutParcelSectionPm

    val historyItemSection get() = historyItemSectionPm

    val qrSection get() = qrSectionPm

    val contentVisibleState = State(false)

    // Reported once per onCreate by bindAnalytics as the opened screen.
    private val analyticsScreenName by lazy { analyticsScreenId.toString() }

    // Relay for push events. bindTrackedItemUpdates emits every event from the shared barcode
    // source into it, and performBind passes on only the events for this barcode.
    private val eventSource: BaseEventSource<NotificationEvents> = BaseEventSource()

    companion object
    val backAction = Action<Unit>()
    val navigateUpAction = Action<Unit>()
    val editNameAction = Action<Unit>()
    val refreshAction = Action<Unit>()
    val roverOffloadAction = Action<Unit>()
    val detailsLoadedAction = Action<Any>()
    private val showMoreAction = Action<Unit>()
    val cancelItemAction = Action<Unit>()
    val shareAction = Action<Unit>()
    val cardClickAction = Action<Unit>()
    val deliveryAction = Action<Unit>()
    val closeAction = Action<Unit>()
    val orderAction = Action<Unit>()
    val methodSelectAction = Action<Unit>()
    private val dismissBannerAction = Action<Unit>()
    private val dialogCancelAction = Action<Unit>()
    val scrollTopAction = Action<Unit>()
    val restoreAction = Action<Unit>()
    private val storageTimeAction = Action<Unit>()
    val loadUserInfoAction = Action<Unit>()
    val consolidateAction = Action<Unit>()
    val feedbackAction = Action<Unit>()
    val hideAction = Action<Unit>()

    // A new loadUserInfoAction switches to a fresh getUserInfo stream and drops the previous one.
    // Several sections read this state's observable, and the shelf life and delivery method
    // sections get the State itself.
    val userInfoState = loadUserInfoAction.observable
        .switchMap { it.loadUserInfoStream() }
        .toState { info -> identityUserInfo(info) }
    // Every load path (first load, refresh, reload, rating, archive, restore, delete and
    // notification toggles) accepts its TrackedItemDetail into detailsLoadedAction.
    // handleTrackedItemDetail casts, so any other value throws ClassCastException.
    val detailsModelState = detailsLoadedAction.observable
        .toState { detail -> handleTrackedItemDetail(detail) }

    private fun handleTrackedItemDetail(detail: Any): TrackedItemDetail = detail as TrackedItemDetail
    // Mapped view model of the current detail; most sections are built on its observable. Code
    // also pushes into it directly (onTrackedItemDetailLoaded, refreshContent, performBind), and
    // each value re-runs handleDetailedItemModel and the payment status chain in onCreate.
    val detailedItemState = detailsModelState.observable
        .map { detail -> mapDetail(detail) }
        .toState { model -> passViewModel(model) }
    private val statusState = State<Any>()

    // Drives the post office section and contentVisibleState. updateUserBadges sets it true only
    // when E22 is off and an order can be offered.
    val contentState = State(false)
    // Bookings for the post office sections and showBooking, filled by onOpsBookingsLoaded, which
    // also re-emits the item. The separate opsBookingsState holds what optionsAction loads.
    private val opsBookingState = State<OpsBookingsEntity>()

    // Read as == true, so any other value, or no value, counts as false for
    // preventProgressAnimation and isRegisteredUser.
    val loadingState = State<Any>()

    private val itemInfoState = State<Any>()

    // settingsState has no initial value. The ads, connect PEP, tracking statuses and history
    // sections all receive nothing from it until a value is set.
    private val settingsState = state<Settings>()

    // Kept in saved state and starts with the barcode.
    val pageTitle by savedState(initialPageTitle())

    // Until the item is loaded the page is titled with its barcode, as barcodeState starts with it.
    private fun initialPageTitle(): String = barcode

    val roverAvailableState = State(false)

    val refreshingState = State(false)

    private val bannerVisibleState = State(false)

    // loadSupportPhone runs once when the model is built; call taps load the phone again
    // separately.
    val supportPhoneState = State(loadSupportPhone.execute())
    val deliveryDateState = State<Any>()

    // Instance state accepts only types supported by CustomBundle
    private val roverOffloadData: State<RoverOffloadData> by run<ReadOnlyProperty<Any?, State<RoverOffloadData>>> {
        // require fails during construction with IllegalArgumentException when CustomBundle cannot
        // save the type, so an unsupported type breaks at once rather than when state is saved.
        require(CustomBundle.Types.canSave(RoverOffloadData::class.java)) {
            "instanceState support only custom types. Type: ${RoverOffloadData::class.java} is not supported"
        }
        savedState<RoverOffloadData>(null)
    }
    private val tariffState = State<Any>()
    private val tariffOrder: State<TariffOrder> by run<ReadOnlyProperty<Any?, State<TariffOrder>>> {
        require(CustomBundle.Types.canSave(TariffOrder::class.java)) {
            "instanceState support only custom types. Type: ${TariffOrder::class.java} is not supported"
        }
        savedState<TariffOrder>(null)
    }

    private val savedFlag by savedState(false)

    val showDialogCommand = Command<Unit>()
    val closeDialogCommand = Command<Unit>()
    val openScreenCommand = Command<Unit>()
    val callCommand = Command<Unit>()
    val fallbackCommand = Command<Unit>()
    val copyCommand = Command<Unit>()
    val dismissAction = Action<Unit>()
    val paymentProgressState = State(false)
    val emptyItemsState = State(false)
    val expandedState = State(false)
    val refreshCommand = Command<String>()
    val scrollCommand = Command<String>()
    private val dialogCommand = Command<OpsBookingInfoEntity>()
    val openCommand = Command<OpenConsolidatedScreenData>()

    // Bound by the screen; nothing in this model feeds or reads them yet.
    val actionsFeature = ActionsFeature()
    val headerItemsSection = ItemsSection()
    val infoItemsSection = ItemsSection()
    val recipientSection = ClickSection()
    val paymentStepsFeature = ClickSection()
    val reloadCommand = Command<Unit>()
    val headerState = State<Any>()
    val primaryCommand = Command<Location>()
    val infoDialog = dialogControl<ErrorStates, Unit>()
    val confirmCommand = Command<Unit>()
    val pauseCommandAlt = Command<Unit>()
    val openSuggestAction = Action<Unit>()

    /** The confirm and cancel buttons of the screen's actions block. */
    class ActionsFeature {
        val confirmAction = PresentationModel.Action<Unit>()
        val cancelAction = PresentationModel.Action<Unit>()
    }

    /** A list block of the screen: the items it shows. */
    class ItemsSection {
        val data = PresentationModel.State<List<Any>>()
    }

    /** A block of the screen that only reports taps. */
    class ClickSection {
        val clickAction = PresentationModel.Action<Unit>()
    }

    // Each hideAction value is forwarded unchanged as a hideCommand.
    val hideCommand = hideAction.observable.toCommand { value -> toHideCommandValue(value) }

    private fun toHideCommandValue(value: Unit): Unit = value

    // Read once when the model is built.
    private val isRenameAllowed = appPreferences.isRenameAllowed()
    private val collapseAction = Action<Unit>()
    val closeCommand = Command<Unit>()
    val confirmDeleteAction = Action<Unit>()

    private val acceptSuggestionCommand = Command<Unit>()
    val resumeCommand = Command<Unit>()
    val pauseCommand = Command<Unit>()
    private val courierCommand = Command<Unit>()
    val bindCommand = Command<Unit>()
    val bottomSheetAction = Action<Unit>()
    private val pickupCommand = Command<Unit>()
    val renameCommand = Command<Unit>()

    val deleteDialogControl: DialogControl<Unit, Unit> = dialogControl()

    // Its nameUpdatedCommand sets itemTitleState through bindRenameFeature, and setupSectionErrors
    // handles its errors.
    private val renameRpoFeaturePm: RenameRpoFeaturePm = attachRenameRpoFeaturePm(
        detailedItemState.observable,
        updateTrackedItem,
        viewModelMapper
    )
    val adsPm get() = mobileAdsSection
    private val adsSectionPm get() = bottomMobileAdsSection
    private val freeDeliverySectionPm = attachFreeDeliverySectionPm(
        analyticsScreenId,
        analyticsManager,
        detailedItemState.observable,
        freeDeliveryService,
        canceledDeliveryService
    )
    // Built from the barcode, not from the item stream. bindCancelCourierDialog reloads the item
    // after a successful cancel and handles a failure with closeTheApp set. onCancelCourierClicked
    // and the hyper-partner button open it.
    private val cancelCourierDialogPm = cancelCourierDialogPm(
        barcode,
        analyticsScreenId,
        analyticsManager,
        deliveryRepository,
        localTemporaryStorage,
        freeDeliveryService
    )
    private val canceledDeliveryPm = attachCanceledDeliveryFeaturePm(detailedItemState.observable)
    private val storageTimePm = attachStorageTimeFeaturePm(detailedItemState.observable)
    // The EUV section needs the raw detail, so each view model is mapped back to the
    // TrackedItemDetail it carries. subscribeEuvErrors handles its errors.
    private val euvSectionPm = attachEuvSectionPm(
        detailedItemState.observable.map { model -> toTrackedItemDetail(model) },
        getEUVImage,
        euvRepository,
        analyticsManager
    )
    private val registerSuggestionPm =
        attachRegisterSuggestionPm(detailedItemState.observable, userInfoState.observable, userInfoShow)
    private val letterNotificationPm = attachLetterNotificationSectionPm(detailedItemState.observable, analyticsManager)
    val ratingSectionPm = attachRatingSectionPm(detailedItemState.observable, analyticsManager)
    // Unlike most sections, built on detailsModelState, the raw detail, instead of the mapped view
    // model.
    private val deadlineDeliveryPm = attachDeadlineDeliverySectionPm(
        detailsModelState.observable.map { detail -> toDeadlineDeliveryModel(detail) },
        analyticsManager,
        stringProvider,
        remoteConfigPreferences
    )

    // A null deadline passes as an empty Optional, since an Rx stream can't carry null.
    private fun toDeadlineDeliveryModel(detail: TrackedItemDetail) = java.util.Optional.ofNullable(detail.deadlineDelivery)
    private val barcodePm = barcodeFeaturePm(detailedItemState.observable, clipboardHelper, settingsRepository)
    private val connectPepPm = attachConnectPepSectionPm(
        detailedItemState.observable,
        userInfoState.observable,
        settingsState.observable
    )
    private val ezpStatusPm = attachEzpStatusSectionPm(detailedItemState.observable, stringProvider)
    // Given a fixed string argument and both the item and user info streams; reloadDetails fires
    // its loadAction.
    private val powerOfAttorneyPm = powerOfAttorneySectionPm(
        detailedItemState.observable,
        userInfoState.observable,
        powerOfAttorneyRepository,
        getUserInfo,
        settingsRepository,
        "\u042d\u043a\u0440\u0430\u043d \u0434\u0435\u0442\u0430\u043b\u0435\u0439 \u0420\u041f\u041e",
        analyticsManager,
        networkStateManager
    )
    // Receives the userInfoState State itself, not only its observable. onCreate handles its
    // extend, no-date, offline and button state outputs.
    private val shelfLifePm =
        createShelfLifeFeaturePm(userInfoState, getUserInfo, detailedItemState.observable, networkStateManager)
    private val parcelCheckPm = attachParcelCheckFeaturePm(detailedItemState.observable, analyticsManager)
    // Also driven by contentState and opsBookingState, so it updates when the badges change or the
    // bookings load.
    private val postOfficeSectionPm = attachPostOfficeSectionPm(
        detailedItemState.observable,
        contentState.observable,
        opsBookingState.observable
    )
    private val postOfficePickupSectionPm = attachPostOfficePickupSectionPm(
        detailedItemState.observable,
        opsBookingState.observable,
        stringProvider
    )
    private val pochtomatDeliveryPm = attachPochtomatDeliverySectionPm(detailedItemState.observable, stringProvider)
    // Built here and attached to this model as a child. updateDeliveryState, applyPaymentMethod
    // and several payment chains read and write its states.
    private val combinedDeliveryPaymentMethodPm = CombinedDeliveryPaymentMethodPm(
        analyticsManager = analyticsManager,
        paymentMethodPreferences = paymentMethodPreferences
    ).also { it.attachToParent(this) }
    // This reads renameRpoFeaturePm.focusedState (renaming while the name field has focus), so
    // renameRpoFeaturePm must stay declared above it.
    private val rpoDetailsMenuPm =
        attachRpoDetailsMenuFeaturePm(renameRpoFeaturePm.focusedState.observable, settingsRepository)
    private val deliveryMethodPm = attachDeliveryMethodFeaturePm(
        analyticsScreenId,
        detailedItemState.observable,
        userInfoState,
        getUserInfo,
        analyticsManager,
        freeDeliveryService
    )
    // Its close, archive and error outputs are wired in bindArchivedSection.
    private val archivedSectionPm =
        attachArchivedSectionPm(detailedItemState.observable, archiveRepository, stringProvider)
    private val servicesButtonsPm = attachServicesButtonsFeaturePm()
    private val pochtomatOrderingSectionPm =
        attachPochtomatOrderingSectionPm(detailedItemState.observable, analyticsManager)
    private val invoiceInfoSectionPm = attachInvoiceInfoSectionPm(detailedItemState.observable, stringProvider)
    // Its errors and data go through bindE22Feature, which init binds.
    private val e22FeaturePm = attachE22FeaturePm(detailedItemState.observable, e22Api)
    // Its multipleItemsState hides the delivery block and decides which barcodes an archive
    // covers; a change re-runs updateDeliveryState.
    private val consolidatedFeaturePm = attachConsolidatedFeaturePm(
        detailedItemState.observable,
        consolidatedDeliveryRepository,
        archiveRepository
    )
    // Built only from the agreements service, not from the item stream; bindAgreementSection opens
    // its URLs.
    private val agreementSectionPm = attachAgreementSectionPm(agreementsService)
    private val trackingStatusesPm = trackingStatusesFeatureInjector.createSectionPm(
        this,
        detailsModelState.observable.map { detail -> toTrackingStatuses(detail) },
        settingsState.observable,
        resources
    )

    // A missing list of additional items passes as an empty list.
    private fun toTrackingStatuses(detail: TrackedItemDetail): List<*> = detail.additionalItems ?: emptyList<Any>()
    private val aboutParcelSectionPm = attachAboutParcelSectionPm(detailedItemState.observable, stringProvider)
    private val historyItemSectionPm =
        attachHistoryItemSectionPm(detailedItemState.observable, settingsState.observable)
    private val qrSectionPm = attachQrSectionPm(
        detailedItemState.observable,
        qrFeatureActivator,
        qrCodeGenerationService,
        secureDataRepository,
        getUserInfo,
        cachedUser,
        settingsRepository,
        analyticsManager,
        networkStateManager
    )
    private val suggestsSectionPm = attachSuggestsFeaturePm(
        analyticsScreenId,
        analyticsManager,
        detailedItemState.observable,
        suggestsRepository,
        freeDeliveryService,
        omsPickerService,
        getUserInfo
    )
    // Computed once, on first read. If it is read before the item loads, it stays the barcode for
    // the life of the model.
    private val lazyTitle by lazy { buildTitle() }

    private fun buildTitle(): String = detailedItemState.valueOrNull?.itemTitle ?: barcode
    // Set by updateContent on every content update; the needsPayment checks read it.
    private val paymentCallbackState = State<PaymentCallback?>()
    private val formAction = State<Boolean>()
    private val pageTitleProperty: ReadOnlyProperty<TrackedItemDetailsPm, Any?> = ReadOnlyProperty { _, _ -> pageTitle.valueOrNull }
    // Payment buttons built by updatePaymentMethods. loadTariffOrder and createTariffOrder send
    // its selected card id, and reloadDetails resets it.
    private val paymentButtonState = State<PaymentButtonData>()
    // Recomputed by updateDeliveryState; deliveryStatusShownAction forces it true.
    val deliveryBlockVisibleState = State<Boolean>(false)
    private val roverMessageState = State<String>()
    // updateContent sets it for courier and postman deliveries; the other delivery views use the
    // private show commands below.
    val deliveryInfoState = State<DeliveryInfoData>()
    // True while a rover confirmation code request runs; cleared on success or error.
    private val confirmationProgressState = State<Boolean>(false)
    private val showTrackedItemCommand = Command<DetailedTrackedItemViewModel>()
    private val showHyperCourierDeliveryCommand = Command<HyperCourierDeliveryData>()
    private val showOmsDeliveryCommand = Command<OmsDeliveryData>()
    private val showRoverDeliveryCommand = Command<RoverDeliveryData>()
    private val showTrackingOnlyCommand = Command<DetailedTrackedItemViewModel>()
    private val showDeliveredToPoCommand = Command<DetailedTrackedItemViewModel>()
    private val showPepRequiredCommand = Command<Boolean>()
    private val closeDeliveryInfoCommand = Command<Unit>()
    // Recomputes the delivery and payment side of the screen from one view model: whether the
    // current tariff order can be reused, what the combined payment section shows, the destination
    // text, and whether the delivery block is visible. It runs for each new item, each change of
    // the last chosen payment method, and each change of the multiple-items flag.
    private fun updateDeliveryState(model: DetailedTrackedItemViewModel) {
        // The result depends on the payment method last chosen in the combined section, read at
        // call time.
        val tariffPaymentKind = CommonDeliveryInfo.isTariffPaymentKind(
            model.commonDeliveryInfo,
            combinedDeliveryPaymentMethod.lastSelectedPaymentMethodState.valueOrNull?.toDeliveryPaymentKindType()
        )

        pushState(isCanReusePaymentOrderInDeliveryState, tariffPaymentKind)

        // The whole block is skipped when the item has no tariff order; tariffOrderState then
        // keeps any earlier order.
        model.commonDeliveryInfo?.tariffOrder?.let { tariffOrder ->
            if (tariffPaymentKind) {
                pushState(tariffOrderState, tariffOrder)
            } else {
                // When the payment kind does not allow reuse, the stored order is dropped in the
                // same step that turns reuse off.
                tariffOrderState.reset()
            }

            // The order's payment kind is sent to the combined section on every update.
            acceptAction(combinedDeliveryPaymentMethod.paymentMethodAction, toPaymentMethod(tariffOrder.paymentKind))
            (model.currentDelivery?.type ?: model.currentPartnerDelivery?.type)?.let { deliveryType ->
                pushState(combinedDeliveryPaymentMethod.currentDeliveryTypeState, deliveryType)
            }
            // Only a non-empty list of kinds updates the section, and the payment types are then
            // set to ONLINE alone.
            model.currentDelivery?.availablePaymentKinds
                ?.takeIf { it.isNotEmpty() }
                ?.let { paymentKinds ->
                    pushState(combinedDeliveryPaymentMethod.paymentTypesState, listOf(DeliveryPaymentType.ONLINE))
                    pushState(combinedDeliveryPaymentMethod.paymentKindTypesState, paymentKinds)
                }
        }

        // Prefer the post office contact info of the latest history entry, fall back to its address
        model.deliveryInfo?.also { info ->
            info.destination = model.historyViewModels.lastOrNull()
                ?.takeIf { it.postOffice?.contactInfo != null }
                ?.postOffice?.contactInfo
                ?: model.historyViewModels.lastOrNull()?.postOffice?.address
        }

        val currentPartnerDelivery = model.currentPartnerDelivery

        // Read at call time; onMultipleItemsChanged re-runs this method when the flag changes.
        val isMultipleItemsExperimentEnabled = consolidatedFeature.multipleItemsState.value

        // Visible for an unfinished hyper-partner delivery that has a partner delivery, or for a
        // rover, hyper, postman, courier or OMS-issue delivery. It is hidden whenever the
        // multiple-items flag is on: for example, a courier delivery shows the block with the flag
        // off and hides it with the flag on.
        pushState(
            deliveryBlockVisibleState,
            (currentPartnerDelivery != null && model.isHyperPartnerDelivery && !model.isHyperPartnerFinished
                || model.isRoverDelivery || model.isHyperDelivery || model.isPostmanDelivery || model.isCourierDelivery
                || model.hasOmsDeliveryIssue()) && !isMultipleItemsExperimentEnabled
        )
    }

    // Picks exactly one delivery view for the model. Branches are tried top to bottom and the
    // first match wins. Courier and postman deliveries go through deliveryInfoState, the others
    // through the private show commands. The callback is stored first, so later needsPayment
    // checks see it.
    private fun updateContent(model: DetailedTrackedItemViewModel, callback: PaymentCallback) {
        pushState(paymentCallbackState, callback)
        when {
            model.isCourierDelivery || model.isPostmanDelivery -> pushState(deliveryInfoState, DeliveryInfoData(model.currentDelivery!!, roverAvailableState.value, callback, isQrPaymentRequired()))
            // Reached only when isCourierDelivery and isPostmanDelivery are both false. It covers
            // a finished postman or courier delivery, shown without the QR flag.
            model.currentDelivery?.let { (it.type == DeliveryType.POSTMAN || it.type == DeliveryType.COURIER) && it.deliveryStatus == DeliveryStatus.FINISHED } == true -> pushState(deliveryInfoState, DeliveryInfoData(model.currentDelivery!!, roverAvailableState.value, callback))
            // currentDelivery!! throws when the rover flag is set without a current delivery.
            model.isRoverDelivery -> executeCommand(
                showRoverDeliveryCommand,
                RoverDeliveryData(
                    model.currentDelivery!!,
                    getRoverOffloadData().valueOrNull as RoverOffloadData?,
                    formatDeliveryCountdown(model.currentDelivery?.roverRobotInfo?.returnTime, model.currentDelivery?.deliveryStatus),
                    roverSupportPhone(),
                    roverAvailableState.value,
                    loadingState.valueOrNull == true
                )
            )
            model.isHyperDelivery -> executeCommand(showHyperCourierDeliveryCommand, HyperCourierDeliveryData(model.currentDelivery!!, roverAvailableState.value, callback, isQrPaymentRequired()))
            // A missing partner payment type defaults to ONLINE.
            model.hasOmsDeliveryIssue() -> executeCommand(
                showOmsDeliveryCommand,
                OmsDeliveryData(
                    model.currentPartnerDelivery!!,
                    roverAvailableState.value,
                    callback,
                    model.currentPartnerDelivery?.paymentType ?: DeliveryPaymentType.ONLINE,
                    freeDeliveryService.isFreeDelivery(model.currentPartnerDelivery)
                )
            )
            // A canceled and finished hyper-partner delivery keeps the partner's ops phone for
            // sendRoverMessage and shows the plain item view. Any other state shows the OMS view
            // with no payment type.
            model.isHyperPartnerDelivery -> {
                if (model.currentPartnerDelivery?.deliveryStatus == CurrentPartnerDeliveryStatus.CANCELED && model.isHyperPartnerFinished) {
                    pushState(roverMessageState, model.currentPartnerDelivery?.opsPhone.orEmpty())
                    executeCommand(showTrackedItemCommand, model)
                } else {
                    executeCommand(showOmsDeliveryCommand, OmsDeliveryData(model.currentPartnerDelivery!!, roverAvailableState.value, callback, null, freeDeliveryService.isFreeDelivery(model.currentPartnerDelivery)))
                }
            }
            // No delivery branch matched up to here; a history icon or delivery info is enough for
            // the item view.
            model.historyIcon != null || model.deliveryInfo != null -> executeCommand(showTrackedItemCommand, model)
            // A partner delivery is only ignored when it was canceled and confirmed by the partner
            model.currentPartnerDelivery != null
                && (model.currentPartnerDelivery?.deliveryStatus != CurrentPartnerDeliveryStatus.CANCELED
                || model.currentPartnerDelivery?.confirmed != true) -> executeCommand(showTrackedItemCommand, model)
            // Only the last history entry's status is checked.
            model.historyViewModels.isNotEmpty() && OperationStatus.DELIVERED_TO_PO == model.historyViewModels.last().status -> executeCommand(showDeliveredToPoCommand, model)
            // Items that match none of the branches above and below fall to the tracking-only view
            // in the else branch.
            model.isArrivedOrCustoms -> executeCommand(showTrackedItemCommand, model)
            else -> executeCommand(showTrackingOnlyCommand, model)
        }
    }

    // The loaded item's delivery is paid by QR code.
    private fun isQrPaymentRequired(): Boolean =
        detailedItemState.valueOrNull?.commonDeliveryInfo?.tariffOrder?.paymentKind == DeliveryPaymentKindType.QR_PAYMENT

    @JvmName("roverOffloadDataState")
    private fun getRoverOffloadData(): State<RoverOffloadData> = roverOffloadData

    private fun isOmsPickerInvoice(it: Pair<*, *>) = it.second == InvoiceType.DELIVERY_OMS_PICKER

    private fun isRegisteredUser(it: UserInfo): Boolean {
        return it.isRegistered
    }

    // Checks in this order. The empty cached user, only when handleEmptyUser is set, asks for PEP
    // with false. A user whose pepStatus is set but not ACTIVE asks with true. Anything else, a
    // null pepStatus included, sends this barcode to deleteItemAction.
    private fun applyPepStatus(userInfo: UserInfo, handleEmptyUser: Boolean) {
        when {
            userInfo == GetCachedUser.emptyUser && handleEmptyUser -> executeCommand(showPepRequiredCommand, false)
            userInfo.pepStatus != null
                && userInfo.pepStatus != PepStatus.ACTIVE -> executeCommand(showPepRequiredCommand, true)
            else -> acceptAction(deleteItemAction, barcode)
        }
    }

    private fun onError(e: Throwable) {
        handleError(e)
    }

    private fun loadUserDelivery(userInfo: UserInfo): ObservableSource<*> {
        return userDeliveryObservable(userInfo)
    }

    // No repository member returns a user's deliveries: the user's delivery here is the current
    // delivery of the loaded item.
    private fun userDeliveryObservable(userInfo: UserInfo): Observable<CurrentDelivery> =
        detailedItemState.observable.take(1).filter { it.currentDelivery != null }.map { it.currentDelivery!! }

    private fun onCommonError(e: Throwable) {
        handleCommonError(e)
    }

    // Opens the rover hatch for this barcode with the typed code; bindScreenInputs does not use
    // the result's value.
    private fun requestDeliveryConfirmation(confirmationCode: String): SingleSource<*> {
        return deliveryRepository.openRoverHatch(barcode, confirmationCode)
    }

    private fun trackTapEvent(action: Int) {
        analyticsManager.logEvent(analyticsScreenId, action, R.string.ym_id_tap)
    }

    private fun onUserInfoLoaded(info: UserInfo) {
        applyPepStatus(info, false)
    }

    private fun isUserRegistered(userInfo: UserInfo): Boolean {
        return userInfo.isRegistered
    }

    // The user argument is not used.
    private fun loadOpsBooking(it: UserInfo): SingleSource<*> {
        return opsBookingRepository.getBookings()
    }

    private fun onDetailsSubscribe(it: Unit) {
        acceptAction(detailsSubscribeAction, barcode)
    }

    // Clears the confirmation progress before handling, so the flag is off whatever the error
    // code.
    private fun onConfirmationError(e: Throwable) {
        pushState(confirmationProgressState, false)
        handleRoverCodeError(e)
    }

    // The delivery status view's cancel button.
    val cancelDeliveryClicks = Action<Unit>().handledBy { it.subscribe { unit -> onCancelCourierClicked(unit) } }

    // Always closes the delivery info first, and with no loaded item nothing more happens. An item
    // without common delivery info counts as not needing payment and opens the cancel dialog. An
    // unpaid item opens the payment form only when both the info and its tariff order exist.
    private fun onCancelCourierClicked(it: Unit) {
        acceptUnitCommand(closeDeliveryInfoCommand)
        val model = detailedItemState.valueOrNull
        if (model != null) {
            // Unpaid delivery opens the payment form, otherwise the cancel dialog is shown
            if (with(CommonDeliveryInfo) { model.commonDeliveryInfo?.needsPayment(paymentCallbackState.valueOrNull) } == true) {
                val info = model.commonDeliveryInfo
                val order = info?.tariffOrder
                if (info != null && order != null) {
                    executeCommand(
                        deliveryPaymentPm.paymentFormCommand,
                        OpenPaymentFormData(order, PayFormCommonFunction.toScreenType(info.type), true)
                    )
                }
            } else {
                acceptAction(cancelCourierDialog.dialogAction, model)
            }
        }
    }

    // The delivery status view's progress animation has ended.
    val progressAnimationEndAction = Action<Unit>().handledBy { it.subscribe { unit -> onHideProgress(unit) } }

    private fun onHideProgress(it: Unit) {
        pushState(progressState, false)
    }

    // The hyper-partner delivery's cancel button.
    val cancelHyperPartnerClicks = Action<Unit>().handledBy { it.subscribe { unit -> onCancelHyperPartnerClicked(unit) } }

    // Opens the cancel dialog in its hyper-partner mode without checking the item.
    private fun onCancelHyperPartnerClicked(it: Unit) {
        cancelCourierDialog.dialogControl.show(CancelCourierDialogPm.Type.HYPER_PARTNER)
    }

    // Returns the order to pay: the stored order when updateDeliveryState allowed reuse, otherwise
    // a new one from the server. OMS_POSTMAN recreates the OMS payment with the selected card. Any
    // other type requests a postman payment with the selected card and payment kind, or UNKNOWN
    // when none is chosen. Only the server path drives progressState and reports errors, and the
    // user argument is not used.
    private fun loadTariffOrder(it: UserInfo): SingleSource<TariffOrder> {
        if (isCanReusePaymentOrderInDeliveryState.value) {
            return Single.just(tariffOrderState.value)
        }
        val single: Single<TariffOrder> = if (combinedDeliveryPaymentMethod.currentDeliveryTypeState.value == DeliveryType.OMS_POSTMAN) {
            deliveryRepository.recreateOmsPayment(
                barcode,
                paymentButtonState.valueOrNull?.selected?.card?.id
            )
        } else {
            deliveryRepository.requestPostmanExPayment(
                barcode,
                paymentButtonState.valueOrNull?.selected?.card?.id,
                combinedDeliveryPaymentMethod.paymentButtonState.valueOrNull
                    ?.selected?.method?.toDeliveryPaymentKindType()
                    ?: DeliveryPaymentKindType.UNKNOWN
            )
        }
        return single
            .bindProgress(progressState.consumer)
            .doOnError { e -> onPaymentError(e) }
    }

    private fun onCommonErrorNoFlags(e: Throwable) {
        handleCommonError(e, false, false)
    }

    private fun onHideLoading(it: Unit) {
        pushState(loadingState, false)
    }

    private fun onConfirmationFinished(b: Boolean) {
        pushState(confirmationProgressState, false)
    }
    // Accepted by onRoverOpened and handleBackOnce.
    val backAction2 = Action<Unit>()

    // Ticked every second by performBind and also by rover events. It refreshes the resend
    // countdown title and, once the delay has passed, reloads a rover delivery.
    val clockAction = Action<Unit>()

    /*
     * Общие состояния
     */

    private val opsBookingsState = State<OpsBookingsEntity>()

    // Holds the last Boolean of formAction, set before the penalty form loads.
    private val formState = State<Any>()

    /** Время последнего обновления отсчета до повторной отправки СМС */
    private val roverResendState = State<Long>()

    /** Текстовая строка, показывающая пользователю состояние повторной отправки СМС */
    val roverResendTitleProperty = State<String>()

    // Carries the rover resend text from updateRoverMessage and the messages from
    // showMessageFromPair.
    val detailsScrollCommand = Command<String>()

    /** Показ диалогового окна */
    val alertMessageCommand = Command<String>()

    val showAuthorizationCommand = Command<Unit>()

    // A second DeliveryPaymentPm, separate from deliveryPaymentPm. onTariffOrderLoaded hands it
    // card payments and orders without a payment kind.
    val deliveryPayment = DeliveryPaymentPm()

    // Lazy: computed on first read and then kept, so updateRoverMessage repeats the first
    // countdown text rather than the current one.
    private val roverResendText: String? by lazy { getResendSmsCountdownText() }

    /* _* *****************************************************************************************
     * МЕТОДЫ
     */

    private fun trackCanceledCourierCallClick(pair: Pair<*, *>) {
        // Reports a fixed pair of strings for this screen; the pair argument is not used.
        analyticsManager.reportTriple(
            analyticsScreenId,
            "\u043a\u043d\u043e\u043f\u043a\u0430 \"\u041f\u043e\u0437\u0432\u043e\u043d\u0438\u0442\u044c\" \u0431\u043b\u043e\u043a: \"\u041e\u0442\u043c\u0435\u043d\u0435\u043d\u043d\u043e\u0433\u043e \u043a\u0443\u0440\u044c\u0435\u0440\u0430\"",
            "\u0442\u0430\u043f"
        )
    }

    // An item whose EZP is ready only dismisses the barcode feature. Any other item sends this
    // barcode into the delete chain.
    private fun applyBarcodeState(item: DetailedTrackedItemViewModel) {
        if (item.isEzpStatusReady()) {
            acceptAction(barcodeFeature.dismissAction, true)
            return
        }
        acceptAction(deleteItemAction, barcode)
    }

    private fun onCancelCourierOtherClick(it: Unit) {
        cancelCourierDialog.dialogControl.show(CancelCourierDialogPm.Type.OTHER)
    }

    private fun onPaymentError(e: Throwable) {
        handlePaymentError(e)
    }

    // With the name field focused, the edit tap submits the new name; otherwise fallbackCommand
    // fires.
    private fun onRenameRpoClicked() {
        if (renameRpoFeature.focusedState.value) {
            acceptUnitAction(renameRpoFeature.submitAction)
        } else {
            acceptUnitCommand(fallbackCommand)
        }
    }

    /** Отмена доставки курьером из постамата */
    private fun isOmsPickerCanceled(it: CanceledDeliveryDelegate.Data): Boolean =
        it.isVisible && it.data.canceledDelivery?.deliveryType == InvoiceType.DELIVERY_OMS_PICKER

    // An extension on Unit, so it can be called on the switchMap item of loadUserInfoAction.
    private fun Unit.loadUserInfoStream() = getUserInfo.createObservable()

    /**
     * Составляет строку с текущим оставшимся временем до
     * повторной возможной отправки СМС пользователю.
     *
     * @return строку с информацией об оставшемся времени до возможной повторной отправки СМС
     */
    private fun getResendSmsCountdownText(): String? {
        // Reads the deadline that onRoverCodeSent stored as boot-clock time plus one minute, and
        // returns the plural text for the whole seconds left, or null once none are left. Example:
        // stored 61000 and now 30500 leave 30500 ms, which is 30 seconds, so the text for 30 is
        // returned. At now 60500 the 500 ms left round down to 0 and give null.
        val now = currentElapsedTime()
        val then = preferences.getLastViewedTime()
        val timeDifference = then - now
        val countdownTimerSeconds = TimeUnit.MILLISECONDS.toSeconds(timeDifference).toInt()
        return when {
            countdownTimerSeconds > 0 -> {
                stringProvider.getQuantityString(
                    R.plurals.will_resend_sms_rover,
                    countdownTimerSeconds
                )
            }
            else -> null
        }
    }

    /** Обновляет состояние отсчета текущим временем */
    private fun updateRoverResendTime(text: String?) {
        // The text argument is not used. Only the current boot-clock time is stored, and
        // getLastRoverRequestTime reads it.
        pushState(roverResendState, currentElapsedTime())
    }

    private fun applyOpsBookings(entity: OpsBookingsEntity) {
        pushState(opsBookingsState, entity)
    }

    // The storage time section gets collapse true only for a visible button whose status is
    // ENABLED.
    private fun applyShelfLifeButton(it: ShelfLifeButtonViewHolderDelegate.ShelfLifeButtonData) {
        acceptAction(servicesButtonsFeature.shelfLifeClickAction, it)
        acceptAction(
            storageTimeFeature.collapseAction,
            it.isVisible && it.status == OmsShelfLifeExtendButtonStatus.ENABLED
        )
    }

    // Reports the open event, marks the saved offload data as opened so the flag survives a state
    // restore, then ticks clockAction and backAction2. With no offload data stored, the opened
    // flag is not set.
    private fun onRoverOpened(flat: Boolean) {
        executeCommand(
            messageCommand,
            ScreenPresentationModel.EventInMetrica(
                R.string.ym_target_rover_open_cap,
                R.string.ym_id_success
            )
        )
        roverOffloadData.valueOrNull?.let { roverData ->
            pushState(roverOffloadData, roverData.copy(opened = true))
        }
        acceptUnitAction(clockAction)
        acceptUnitAction(backAction2)
    }

    private fun Unit.loadCachedUserStream() = cachedUser.createObservable()

    private fun applyServicesVisibility(data: Boolean) {
        acceptAction(
            servicesButtonsFeature.blankGeneratorVisibleAction,
            data
        )
    }

    // For a rover item, shows the lazily cached countdown text when it is not null. For any other
    // item, re-shows the last title from onRefreshClicked when it is not empty. The parameter is
    // not used.
    private fun updateRoverMessage(canceledDialogControlH: Unit) {
        val item = detailedItemState.valueOrNull
        val deliveryType = item?.currentDelivery?.type

        if (deliveryType == DeliveryType.ROVER) {
            roverResendText?.let {
                executeCommand(detailsScrollCommand, it)
            }
        } else if (roverResendTitleProperty.value.isNotEmpty()) {
            executeCommand(detailsScrollCommand, roverResendTitleProperty.value)
        }
    }

    private fun trackCanceledInfoShown(it: CanceledDeliveryDelegate.Data) {
        analyticsManager.reportTriple(
            analyticsScreenId,
            "\u0431\u043b\u043e\u043a: \"\u0418\u043d\u0444\u043e\u0440\u043c\u0435\u0440 \u043e\u0431 \u043e\u0442\u043c\u0435\u043d\u0435 \u043e\u0442\u043f\u0440\u0430\u0432\u043a\u0438\"",
            "\u043f\u043e\u043a\u0430\u0437\u0430\u043b\u0438"
        )
    }

    private fun identityUserInfo(userInfo: UserInfo): UserInfo = userInfo

    // Delivered and finished statuses first clear the stored item details, so formatting a rover
    // delivery can wipe them. For WAIT_FOR_USER, the milliseconds until the return time are
    // printed with the pattern mm:ss, and a missing or past time shows 00:00. Other statuses give
    // null.
    private fun formatDeliveryCountdown(
        estimatedIssueAt: OffsetDateTime?,
        deliveryStatus: DeliveryStatus?
    ): String? {
        return when (deliveryStatus) {
            DeliveryStatus.DELIVERED -> null.also {
                preferences.clearTrackedItemDetails()
            }
            DeliveryStatus.FINISHED -> null.also {
                preferences.clearTrackedItemDetails()
            }
            DeliveryStatus.WAIT_FOR_USER -> {
                val value = estimatedIssueAt?.let {
                    it.date.millis - System.currentTimeMillis()
                } ?: 0L
                when {
                    // Only minutes and seconds are printed, so a wait of an hour or more does not
                    // show its hours.
                    value > 0L -> DateTimeFormat.forPattern("mm:ss").print(value)
                    else -> "00:00"
                }
            }
            else -> null
        }
    }

    /** Загрузить РПО по баркоду */
    private fun loadTrackedItemByBarcode(barcode: String) =
        getRecentTrackedItem
            .setArgs(TrackedItemArgs.of(barcode, true))
            .createObservable()

    /** Запускает оплату доставки почтальоном в зависимости от способа оплаты */
    private fun onTariffOrderLoaded(order: TariffOrder) {
        // A null payment kind starts payment the same way as the card kinds. SBP goes through
        // the SBP payment form instead. QR and unknown kinds do nothing here.
        when (order.paymentKind) {
            DeliveryPaymentKindType.PB_PAYMENT,
            DeliveryPaymentKindType.PB_PAYMENT_ONE_CLICK,
            null -> deliveryPayment.handleTariffOrder(order, DeliveryType.POSTMAN)
            // processTariffOrder opens the SBP form only when the order has a payment URL. Without
            // one it marks the delivery as ordered and refreshes the item.
            DeliveryPaymentKindType.SBP_SUBSCRIPTION -> processTariffOrder(order, DeliveryType.POSTMAN)
            DeliveryPaymentKindType.QR_PAYMENT,
            DeliveryPaymentKindType.UNKNOWN -> Unit
        }
    }

    private fun applyRedirectButtonVisibility(data: Boolean) {
        acceptAction(
            servicesButtonsFeature.blankGeneratorVisibleAction,
            data
        )
    }

    // Only the pair's first element, the message, is shown.
    private fun showMessageFromPair(pair: Pair<String, *>) {
        val (message) = pair
        executeCommand(detailsScrollCommand, message)
    }

    private fun observeFreeDeliveryType() {
        freeDeliverySection.deliveryTypeCommand.observable.untilDestroy { applyDeliveryType(it) }
    }

    /** Проверяет, что пользователь зарегистрирован, указал email и имеет активную ПЭП */
    private fun validateUserInfo(item: UserInfo) = when {
        !item.isRegistered -> {
            blockedDialog.show(Unit)
            false
        }
        item.email.isNullOrEmpty() -> {
            cancelDialogControl.show(Unit)
            false
        }
        item.pepStatus != PepStatus.ACTIVE -> {
            confirmDialogControl.show(Unit)
            false
        }
        else -> true
    }

    /** true, если по РПО нет счетов, а последняя операция истории не "Прибыло в ОПС" */
    private fun isNotYetInPostOffice(): Boolean {
        // Invoices come first: an item with any invoice item gives false before history is
        // checked. The first history entry is the one compared, and an empty history or a missing
        // item gives false.
        val model = detailedItemState.valueOrNull
        if (model != null) {
            if (model.invoiceInfo != null && model.invoiceInfo!!.invoiceItems.isNotEmpty()) {
                return false
            }
            if (model.historyViewModels.isNotEmpty() &&
                OperationStatus.DELIVERED_TO_PO != model.historyViewModels.first().status
            ) {
                return true
            }
        }
        return false
    }

    // Picking an SBP bank counts as a pay tap; the bank itself is read later from
    // selectedBankState.
    private fun onSbpBankSelected(it: SbpBankItem) {
        acceptUnitAction(payAction)
    }

    private fun onUserInfoError(e: Throwable) {
        handleError(e)
    }

    // A method without a delivery payment kind is paired as UNKNOWN.
    private fun toPaymentKindPair(
        lastSelectedPaymentMethod: PaymentMethod,
        item: DetailedTrackedItemViewModel
    ): Pair<DeliveryPaymentKindType, DetailedTrackedItemViewModel> =
        (lastSelectedPaymentMethod.toDeliveryPaymentKindType() ?: DeliveryPaymentKindType.UNKNOWN) to item

    private fun Unit.loadOwnTrackedItemStream() =
        getRecentTrackedItem
            .setArgs(TrackedItemArgs.of(barcode, true))
            .createObservable()

    private fun applyDeliveryType(it: DeliveryType) {
        acceptAction(deliveryMethodFeature.chooseTypeAction, it)
    }

    private fun toCustomNameOptional(it: TrackedItemDetail) = java.util.Optional.ofNullable(it.title)

    private fun onTrackedItemError(e: Throwable) {
        handleError(e)
    }

    private fun Unit.loadCachedUserForCheck() = cachedUser.createObservable()

    private fun observePostOfficeData() {
        postOfficeSection.getDataState().observable.untilDestroy { applyPostOfficeVisibility(it) }
    }

    // Registered users become authorized. Others get the authorization command, and
    // isAuthorizedState is left as it was.
    private fun onCachedUserLoaded(info: UserInfo) {
        if (info.isRegistered) {
            proceedAuthorized()
        } else {
            acceptUnitCommand(showAuthorizationCommand)
        }
    }

    private fun proceedAuthorized() {
        pushState(isAuthorizedState, true)
    }

    private fun applyCommonDeliveryInfo(pair: Pair<DeliveryPaymentKindType, DetailedTrackedItemViewModel>) {
        val (type, model) = pair
        // The common delivery info is taken from the item each time a new pair arrives.
        pushState(commonDeliveryInfoState, model.commonDeliveryInfo)
    }

    private val commonDeliveryInfoState = State<CommonDeliveryInfo>()

    private fun mapDetail(it: TrackedItemDetail): DetailedTrackedItemViewModel = viewModelMapper.map(it)

    // The pochtomat ordering section is shown exactly when the post office block is not.
    private fun applyPostOfficeVisibility(it: PostOfficeDelegate.Data) {
        acceptAction(
            pochtomatOrderingSection.visibilityAction,
            it.isVisible.not()
        )
    }

    private fun mapRecentDetail(it: TrackedItemDetail): DetailedTrackedItemViewModel = viewModelMapper.map(it)
    private val closeAction2 = Action<Unit>()
    val deliveryStatusState = state<DeliveryStatus?>(null)
    // Starts false. handleBackOnce sets it, and isBackNotHandled reads it.
    private val backHandledState = State(false)

    // ─── Commands ───

    val showDetailsCommand = Command<DetailedTrackedItemViewModel>()
    private val openAuthorizationCommand = Command<String>()
    // ─── Stream handlers ───

    private fun onTrackedItemDetailLoaded(detail: TrackedItemDetail) {
        // The mapped model is pushed directly, and then the raw detail goes through
        // detailsLoadedAction, which maps it again. detailedItemState therefore receives two
        // models built from the same detail.
        detailedItemState.consumer.accept(viewModelMapper.map(detail))
        detailsLoadedAction.accept(detail)
    }

    private fun switchToUserData(userInfo: UserInfo): Observable<*> {
        return loadUserInfoOrCached(userInfo)
    }

    private fun loadOpsBookings(): Single<OpsBookingsEntity> {
        return opsBookingRepository.getBookings()
    }

    // True once the combined section has received any delivery type.
    private fun hasSelectedDeliveryType(): Boolean {
        return combinedDeliveryPaymentMethod.currentDeliveryTypeState.hasValue()
    }

    // The rover location of the incoming model wins; otherwise the one already shown is reused
    private fun showRoverLocation(model: DetailedTrackedItemViewModel) {
        val location = model.currentDelivery?.roverRobotInfo?.location
            ?: detailedItemState.valueOrNull?.currentDelivery?.roverRobotInfo?.location
        if (location != null) {
            executeCommand(navigateCommand, location)
        }
    }

    private fun onRoverLocationError(e: Throwable) {
        handleError(e)
    }

    private fun passViewModel(model: DetailedTrackedItemViewModel): DetailedTrackedItemViewModel {
        return model
    }

    private fun showProgress() {
        pushState(progressState, true)
    }

    private fun shouldHandleUserInfo(userInfo: UserInfo): Boolean {
        return isAuthorized(userInfo)
    }

    private fun isAuthorized(userInfo: UserInfo): Boolean = userInfo.isAuthorized

    private fun onOpsBookingsError(e: Throwable) {
        handleError(e)
    }

    private fun selectedDeliveryType(): DeliveryType {
        return combinedDeliveryPaymentMethod.currentDeliveryTypeState.value as DeliveryType
    }

    private fun toTrackedItemDetail(it: DetailedTrackedItemViewModel): TrackedItemDetail {
        return it.trackedItemDetail
    }

    // Resets paymentButtonState first, so no card id is sent with a tariff order until
    // updatePaymentMethods runs again. It then asks for the details and the power of attorney
    // again.
    private fun reloadDetails() {
        paymentButtonState.reset()
        detailsSubscribeAction.consumer.accept(barcode)
        powerOfAttorneySection.loadAction.accept()
    }

    private fun openDetailsIfNotNew(model: DetailedTrackedItemViewModel) {
        if (model.resolveScreenType(true) != TrackDetailsScreenType.NEW) {
            executeCommand(showDetailsCommand, model)
        }
    }

    // Re-emitting the item lets the sections see the new bookings together with it.
    private fun onOpsBookingsLoaded(entity: OpsBookingsEntity) {
        pushState(opsBookingState, entity)
        refreshContent()
    }

    // Pushes the loaded item again, so the sections rebuild their content from it.
    private fun refreshContent() {
        detailedItemState.valueOrNull?.let { detailedItemState.accept(it) }
    }

    private fun isRenameEnabled(): Boolean {
        return rpoDetailsMenuFeature.state.valueOrNull?.renameItem == true
    }

    // Shows the first post office where the item has arrived
    private fun showArrivedPostOffice() {
        val postOffice = detailedItemState.valueOrNull
            ?.history
            ?.firstOrNull { it.postOffice != null && it.status == OperationStatus.ARRIVED }
            ?.postOffice
        if (postOffice != null) {
            // The pair holds the office name and whether the office type is POCHTOMAT.
            executeCommand(
                postOfficeSection.getDataCommand(),
                Pair(postOffice.name, postOffice.type == ru.welreza.entities.po.PostOfficeType.POCHTOMAT)
            )
        }
    }

    private fun loadSettings(): Single<*> {
        return settingsRepository.fetchSettings()
    }

    private fun showAgreementForDeliveryType(type: DeliveryType) {
        executeCommand(agreementSection.deliveryTypeCommand, type)
    }

    // backHandledState starts false, so this is true until handleBackOnce has run.
    private fun isBackNotHandled(): Boolean {
        return !(backHandledState.value as Boolean)
    }

    private fun isNewScreenType(it: DetailedTrackedItemViewModel): Boolean {
        return it.resolveScreenType(true) == TrackDetailsScreenType.NEW
    }

    private fun onSettingsError(e: Throwable) {
        handleError(e)
    }

    private fun startRename() {
        renameRpoFeature.nameChangeAction.accept()
    }

    private fun handleBackOnce() {
        pushState(backHandledState, true)
        backAction2.accept()
    }

    // Items with pending local changes get their temporarily stored detail applied
    private fun withLocalTemporaryDetail(
        detailedTrackedItemVM: DetailedTrackedItemViewModel
    ): Single<DetailedTrackedItemViewModel> {
        // Any one of the six temporary flags sends the model through local storage; with none, it
        // passes through at once. modelForDetail returns the model unchanged, so the lookup only
        // updates statusViewedState.
        if (!detailedTrackedItemVM.hasTemporaryPayment && !detailedTrackedItemVM.hasTemporaryDeliveryChange &&
            !detailedTrackedItemVM.hasTemporaryStorageChange && !detailedTrackedItemVM.hasTemporaryRedirect &&
            !detailedTrackedItemVM.hasTemporaryReturn && !detailedTrackedItemVM.hasTemporaryBooking
        ) {
            return Single.just(detailedTrackedItemVM)
        }
        return localTemporaryStorage.getByBarcode(detailedTrackedItemVM.barcode)
            .doOnSuccess { detail -> updateStatusViewed(detailedTrackedItemVM, detail) }
            .map { detail -> modelForDetail(detailedTrackedItemVM, detail) }
    }

    private fun openConsolidatedScreen(it: OpenConsolidatedScreenData) {
        executeCommand(openCommand, it)
    }

    private fun logStateViewError(stateViewError: Throwable) {
        crashlyticsManager.recordException(stateViewError)
    }

    // ─── Binding sub-methods ───

    private fun bindPowerOfAttorneySection() {
        subscribeUntilDestroy(powerOfAttorneySection.errorCommand.observable) { e -> handleError(e) }
        subscribeUntilDestroy(powerOfAttorneySection.dataState.observable) {
            pushState(loadingState, false)
        }
        subscribeUntilDestroy(powerOfAttorneySection.userInfoCommand.observable) { info ->
            pushState(userInfoState, info)
        }
    }

    private fun bindRegisterSuggestion() {
        registerSuggestion.authCommand.observable.bindTo(acceptSuggestionCommand)
        registerSuggestion.promoCommand.observable.bindTo(openAuthorizationCommand)
        registerSuggestion.pepCommand.observable.map { Unit }.bindTo(bindCommand)
    }

    private fun bindRenameRpoHandling() {
        subscribeUntilDestroy(renameRpoFeature.nameUpdatedCommand.observable) { model ->
            pushState(detailedItemState, model)
        }
        subscribeUntilDestroy(renameRpoFeature.errorCommand.observable) { e -> showError(e, false, true) }
    }

    private fun bindOfficeSections() {
        // combineLatest pairs the two sections' latest data once both have emitted, and again on
        // each change of either.
        val officeData = Observable.combineLatest(
            postOfficeSection.getDataState().observable,
            postOfficePickupSection.getPickupDataState().observable,
            BiFunction { data: PostOfficeDelegate.Data, data1: PostOfficePickupDelegate.Data -> combinePostOfficeData(data, data1) }
        )
        subscribeUntilDestroy(officeData) { pair -> updateStorageTimeVisibility(pair) }
    }
    private val cancelDeliveryToDoorAction = action<Unit>()
    private val eighteenthAction = action<Unit>()
    private val statusViewedState = state(false)
    private val contentState2 = state(false)
    // Saved-state tariff order, read through currentPaymentOrder.
    private val instanceStateTariffOrder = savedState<TariffOrder>(null)
    private val fifteenthStatusState = state(false)
    private val dialogControl = dialogControl<Unit, Unit>()
    private val currentPaymentOrder by instanceStateTariffOrder

    // Marks the item as viewed when the stored status matches the current delivery status
    private fun updateStatusViewed(model: DetailedTrackedItemViewModel, detail: LocalTemporaryTrackedItemDetail) {
        val partnerDelivery = model.currentPartnerDelivery
        val delivery = model.currentDelivery
        // A partner delivery takes precedence, and only its status is compared. Without one, a
        // missing current delivery gives false.
        statusViewedState.accept(if (partnerDelivery != null) {
                detail.partnerDeliveryStatus == partnerDelivery.deliveryStatus
            } else {
                delivery != null && detail.deliveryStatus == delivery.deliveryStatus
            }
        )
    }

    // Always recreates the OMS payment with the selected card, whatever the delivery type, and
    // drives progressState.
    private fun createTariffOrder(): SingleSource<TariffOrder> {
        val cardId = paymentButtonState.valueOrNull?.selected?.card?.id
        return deliveryRepository.recreateOmsPayment(barcode, cardId)
            .bindProgress(progressState.consumer)
            .doOnError { onPaymentError(it) }
    }

    private fun acceptSettings(settings: Settings) {
        settingsState.consumer.accept(settings)
    }

    // Re-emits the current payment button data so that the views are redrawn
    private fun refreshPaymentButtons() {
        val data = paymentButtonState.valueOrNull
        if (data != null) {
            paymentButtonState.accept(data)
        }
        val combinedData = combinedDeliveryPaymentMethod.paymentButtonState.valueOrNull
        if (combinedData != null) {
            combinedDeliveryPaymentMethod.paymentButtonState.accept(combinedData)
        }
    }

    private fun onLoadError(throwable: Throwable) {
        handleTrackingError(throwable, false)
    }

    private fun combinePostOfficeData(
        office: PostOfficeDelegate.Data,
        pickup: PostOfficePickupDelegate.Data
    ): Pair<PostOfficeDelegate.Data, PostOfficePickupDelegate.Data> {
        return office to pickup
    }

    private fun updateRefreshState(isRefreshing: Boolean) {
        refreshState.accept(isRefreshing)
    }

    // Returns the model unchanged; the stored detail is not applied to it.
    private fun modelForDetail(
        model: DetailedTrackedItemViewModel,
        detail: LocalTemporaryTrackedItemDetail
    ): DetailedTrackedItemViewModel {
        return model
    }

    private fun observeUser(): ObservableSource<UserInfo> {
        return cachedUser.observeCachedUser()
    }

    private fun sendRoverMessage() {
        // Shows the partner's ops phone that updateContent kept, when one was stored.
        if (roverMessageState.value.isNotEmpty()) {
            executeCommand(scrollCommand, roverMessageState.value)
        }
    }

    private fun markStatusViewed() {
        val model = detailedItemState.valueOrNull
        if (model != null) {
            // The storage write starts with a bare subscribe and its result is not awaited;
            // statusViewedState turns true right away.
            localTemporaryStorage.updateStatus(
                model.barcode,
                model.currentDelivery?.deliveryStatus,
                model.currentPartnerDelivery?.deliveryStatus
            ).subscribe()
        }
        statusViewedState.accept(true)
    }

    // Storage time is shown only while neither post office block is visible
    private fun updateStorageTimeVisibility(pair: Pair<PostOfficeDelegate.Data, PostOfficePickupDelegate.Data>) {
        val (office, pickup) = pair
        val isOfficeShown = office.isVisible || pickup.isVisible
        // The section's expand input gets true whenever either office block is visible.
        storageTimeFeature.expandAction.accept(isOfficeShown)
    }

    private fun firstDetailedItem(): ObservableSource<DetailedTrackedItemViewModel> {
        // Fails with an error when the item stream completes before emitting.
        return detailedItemState.observable.firstOrError().toObservable()
    }

    private fun isLocationKnown(location: LocationModel): Boolean {
        return location != CachedLocationObservable.unknownLocation
    }

    private fun subscribeSuggestedDeliveryType() {
        subscribeFunction(suggestsFeaturePm.deliveryTapCommand.observable) { type ->
            deliveryMethodFeature.chooseTypeAction.accept(type)
        }
    }

    private fun startTariffPayment(order: TariffOrder) {
        deliveryPaymentPm.handleTariffOrder(order, DeliveryType.HYPER_PARTNER)
    }

    private fun ignoreError(throwable: Throwable) = Unit

    // Uses the first history entry with a post office name as the postal code, and does nothing
    // without one. If more bookings are allowed, refreshCommand gets the code. A booking at the
    // same office opens dialogCommand at once. Otherwise the generic dialog is shown, and
    // dialogCommand follows its result, but only when a booking exists. detailedItemState and
    // opsBookingState must both hold values.
    private fun showBooking() {
        val history = detailedItemState.value.historyViewModels
            .firstOrNull { it.postOffice?.name != null }
        val postalCode = history?.postOffice?.name ?: return
        val booking = opsBookingState.value.bookings.firstOrNull()
        if (opsBookingState.value.canBookMore) {
            executeCommand(refreshCommand, postalCode)
            return
        }
        if (booking != null && postalCode == booking.postalCode) {
            executeCommand(dialogCommand, booking)
            return
        }
        subscribeMaybe(dialogControl.showForResult(Unit)) {
            if (booking != null) {
                executeCommand(dialogCommand, booking)
            }
        }
    }

    private fun pairWithPaymentCallback(
        itemViewModel: DetailedTrackedItemViewModel
    ): SingleSource<Pair<DetailedTrackedItemViewModel, PaymentCallback>> {
        // The order comes from the currently loaded item, not from itemViewModel. Without an order
        // or a payment URL, the item is paired with UNKNOWN and no request is made.
        val order = detailedItemState.value.commonDeliveryInfo?.tariffOrder
        if (order != null) {
            Logger.debug { "payment debug, currentPaymentOrder: $order, " }
            val single = if (order.paymentURL != null) {
                paymentCallbacksRepository.getPaymentCallback(order.paymentURL!!)
                    .map { resolvePaymentCallback(it, order) }
                    .map { callback -> itemViewModel to callback }
            } else {
                null
            }
            if (single != null) {
                return single
            }
        }
        return Single.just(itemViewModel to PaymentCallback.UNKNOWN)
    }

    private fun isPaymentMethodChosen(): Boolean {
        return combinedDeliveryPaymentMethod.lastSelectedPaymentMethodState.hasValue()
    }

    private fun resetRoverOffload(model: DetailedTrackedItemViewModel) {
        // Resets the hatch to not opened; nothing is emitted when the state holds no value.
        getRoverOffloadData().valueOrNull
            ?.copy(opened = false)
            ?.let { getRoverOffloadData().accept(it) }
    }

    private fun passThrough(value: String): String {
        return value
    }

    // The shelf life button chain reacts only when the button becomes visible, because
    // distinctUntilChanged runs before the filter for true. For visibility false, true, true,
    // false, true it fires twice.
    private fun subscribeDeliveryActions() {
        subscribeFunction(cancelDeliveryToDoorAction.observable.throttleClicks()) {
            analyticsManager.reportCount(R.string.ab_test_cancel_delivery_door)
        }
        subscribeFunction(deliveryPaymentPm.hyperPaymentAction.observable) { onDeliveryPaymentResult(it) }
        subscribeFunction(shelfLifeFeature.placeSelectedAction.observable.throttleClicks()) { onShelfLifePlaceClick(it) }
        subscribeFunction(
            shelfLifeFeature.shelfLifeButtonState.observable
                .map { isShelfLifeButtonShown(it) }
                .distinctUntilChanged()
                .filter { shouldHandleShelfLifeButton(it) }
        ) { onShelfLifeButtonShown(it) }
    }

    private fun onDeliveryPaymentResult(isPaid: Boolean) {
        executeCommand(showPaymentResultCommand, isPaid)
    }

    // The shelf life section handles the place itself; this model logs the tap.
    private fun onShelfLifePlaceClick(place: ShelfLifeFeaturePm.Place) {
        trackTapEvent(R.string.ym_location_shelf_life)
    }

    private fun isShelfLifeButtonShown(data: ShelfLifeButtonViewHolderDelegate.ShelfLifeButtonData): Boolean = data.isVisible

    private fun shouldHandleShelfLifeButton(isShown: Boolean): Boolean = isShown

    // Once the shelf life button shows, the services and storage blocks get its current data.
    private fun onShelfLifeButtonShown(isShown: Boolean) {
        shelfLifeFeature.shelfLifeButtonState.valueOrNull?.let { applyShelfLifeButton(it) }
    }

    // PEP counts only for a non-empty user, with PEP activation enabled in settings and PEP
    // ACTIVE; E22 counts only on top of that. An archived item turns both off. Otherwise E22 also
    // needs the item's flag, and an order is offered when the item can create one and has none.
    // Example: active PEP and E22 on an E22-enabled item that can order give E22 on and
    // contentState false.
    private fun updateUserBadges(info: UserInfo) {
        var isPepActive = false
        var isE22Active = false
        if (info != GetCachedUser.emptyUser && isPepFeatureEnabled() && info.pepStatus == PepStatus.ACTIVE) {
            isPepActive = true
            isE22Active = info.e22Status == E22Status.ACTIVE
        }
        var canShowOrder = false
        val model = detailedItemState.valueOrNull
        if (model != null) {
            if (model.isArchived) {
                isE22Active = false
                isPepActive = false
            } else {
                isE22Active = isE22Active && model.isE22Enabled
                canShowOrder = model.canCreateOrder && !model.hasOrder
            }
        }
        barcodeFeature.pepAction.accept(isPepActive)
        barcodeFeature.dismissAction.accept(true)
        contentState.accept(!isE22Active && canShowOrder)
    }

    // PEP activation is offered only when the settings enable it.
    private fun isPepFeatureEnabled(): Boolean = settingsState.valueOrNull?.pepActivationEnabled == true

    // Read from remote config on each call; null when the key is absent.
    private fun roverSupportPhone(): String? {
        return remoteConfigPreferences.getParameters()["rover_support_phone_number"]
    }

    // Other errors keep their flags: isPersonal becomes closeTheApp and cancelCourier becomes
    // screenToSwitch.
    private fun handleTrackingError(throwable: Throwable, isPersonal: Boolean, cancelCourier: Boolean = false) {
        // 1003: the tracked item was not found
        if (throwable is MobileApiException && throwable.code == 1003) {
            firstDialog.show(resources.getString(R.string.error_not_found_item_message))
            return
        }
        showError(throwable, isPersonal, cancelCourier)
    }

    // The base model's error handling: the two flags are its closeTheApp and screenToSwitch.
    private fun showError(throwable: Throwable, closeTheApp: Boolean = true, screenToSwitch: Boolean = false) =
        handleCommonError(throwable, closeTheApp, screenToSwitch)

    private fun onPayClicked() {
        acceptUnitAction(combinedDeliveryPaymentMethod.refreshAction)
    }
    private val userInfoLoadedAction = Action<Unit>()

    // Copy of the latest view model, kept by handleDetailedItemModel. The rover code error handler
    // and shouldShowPayment read it.
    private val detailedTrackedItemState = State<DetailedTrackedItemViewModel>()

    // Last payment result from the payment status chain; shouldShowPayment reads it.
    private val paymetCallbackStatus = State<PaymentCallback>()

    private val userAuthorizedState = State<Boolean>()

    // Order kept for reuse by updateDeliveryState, and returned by loadTariffOrder when reuse is
    // allowed.
    private val tariffOrderState = State<TariffOrder>()

    // Reset after a successful courier cancel.
    private val cancelCourierState = State<Boolean>()

    private val delegatedState: PresentationModel.State<Any> by savedState<Any>(null)

    private val itemLoadedState = State<Boolean>()

    // Re-shows the rover view after a wrong code or exhausted retries.
    private val roverDeliveryCommand = Command<RoverDeliveryData>()

    // Fired when an item is archived or when the archived section asks to close.
    private val archivedCommand = Command<Unit>()

    private val ezpProgress = State<Boolean>()

    private val noEventsState = State<Boolean>(false)

    private val penaltyEzpProgress = State<Boolean>()

    private val accessDeniedDialog = dialogControl<Unit, Unit>()

    private val paymentUnavailableDialog = dialogControl<Unit, Unit>()

    private fun bindArchivedSection() {
        // The archived section's close command becomes archivedCommand. Its errors are handled
        // with closeTheApp off and screenToSwitch on.
        subscribeUntilDestroy(archivedSectionPm.closeScreenCommand.observable) {
            triggerCommand(archivedCommand)
        }
        subscribeUntilDestroy(archivedSectionPm.errorCommand.observable) {
            processError(it, false, true)
        }
        subscribeUntilDestroy(archivedSectionPm.closeAction.observable.throttleUi()) {
            // A consolidated item archives all of its barcodes, otherwise only its own one
            val barcodes = if (consolidatedFeaturePm.multipleItemsState.value) {
                consolidatedFeaturePm.listState.valueOrNull ?: emptyList()
            } else {
                listOf(barcode)
            }
            archivedSectionPm.archiveAction.accept(barcodes)
        }
    }

    private fun triggerCommand(command: Command<Unit>) {
        command.accept()
    }

    // closeTheApp defaults to true; most callers here pass false.
    private fun processError(e: Throwable, closeTheApp: Boolean = true, screenToSwitch: Boolean = false) {
        handleCommonError(e, closeTheApp, screenToSwitch)
    }

    // Logs every payment error first. Errors without an API code go to processError with its
    // defaults. API codes without a dedicated dialog show the generic payment failure dialog and
    // clear paymentProgressState, which the two dedicated dialogs leave untouched.
    private fun handlePaymentError(e: Throwable) {
        Logger.error(e)
        val code = (e as? MobileApiException)?.code
        when (code) {
            1115 -> accessDeniedDialog.show(Unit)
            2804 -> paymentUnavailableDialog.show(Unit)
            null -> processError(e)
            else -> {
                secondDialog.show(
                    Pair(
                        resources.getString(R.string.error),
                        resources.getString(R.string.customs_payment_failed_message)
                    )
                )
                paymentProgressState.accept(false)
            }
        }
    }

    // Any error other than code 1024, including errors without an API code, goes to processError
    // with its defaults.
    private fun handleSendCodeError(e: Throwable) {
        val code = (e as? MobileApiException)?.code
        // 1024: sending the code was blocked by the antispam protection
        if (code != 1024) {
            processError(e)
            return
        }
        firstDialog.show(resources.getString(R.string.combined_delivery_rover_error_antispam_send_code))
    }

    // With a payment URL, opens the payment form with the selected SBP bank and stops. Without
    // one, the order counts as placed: deliveryOrderedCommand fires true, then HYPER only clears
    // paymentProgressState, while any other type triggers refreshAction to reload the item.
    private fun processTariffOrder(order: TariffOrder, type: DeliveryType) {
        if (order.paymentURL != null) {
            combinedDeliveryPaymentMethodPm.doStartPayment.accept(DeliveryPaymentFormData(
                    DeliveryOrder(order),
                    type,
                    combinedDeliveryPaymentMethodPm.selectedBankState.valueOrNull
                ))
            return
        }
        deliveryOrderedCommand.accept(true)
        if (type == DeliveryType.HYPER) {
            paymentProgressState.accept(false)
            return
        }
        refreshAction.accept()
    }

    private val deliveryOrderedCommand = Command<Boolean>()

    private fun bindCancelCourierDialog() {
        // A successful cancel reloads the item and clears cancelCourierState; a failed one is
        // handled with closeTheApp on.
        subscribeUntilDestroy(cancelCourierDialogPm.cancelSuccessAction.observable) {
            refreshAction.accept()
            cancelCourierState.reset()
        }
        subscribeUntilDestroy(cancelCourierDialogPm.cancelErrorAction.observable) {
            processError(it, true, false)
        }
    }

    // A wrong code or exhausted retries keep the other offload fields, set the matching error
    // text, and re-show the rover view from detailedTrackedItemState; currentDelivery!! throws if
    // that model has no current delivery. Other codes and non-API errors go to processError.
    private fun handleRoverCodeError(e: Throwable) {
        val code = (e as? MobileApiException)?.code
        when (code) {
            1115 -> accessDeniedDialog.show(Unit)
            // 1023: the entered code is wrong
            1023 -> {
                roverOffloadData.accept(roverOffloadData.value.copy(errorMessageStringId = R.string.combined_delivery_rover_wrong_code))
                roverDeliveryCommand.accept(RoverDeliveryData(
                        detailedTrackedItemState.value.currentDelivery!!,
                        roverOffloadData.value,
                        isRegisteredUser = userAuthorizedState.valueOrNull == true
                    ))
            }
            // 1025: no retries are left
            1025 -> {
                roverOffloadData.accept(roverOffloadData.value.copy(errorMessageStringId = R.string.combined_delivery_rover_retry_limit_exceed))
                roverDeliveryCommand.accept(RoverDeliveryData(
                        detailedTrackedItemState.value.currentDelivery!!,
                        roverOffloadData.value,
                        isRegisteredUser = userAuthorizedState.valueOrNull == true
                    ))
            }
            else -> processError(e)
        }
    }

    // elapsedRealtime counts from boot, including time in sleep, so the rover deadlines and
    // request times are not affected by changes to the wall clock.
    private fun currentElapsedTime(): Long {
        return SystemClock.elapsedRealtime()
    }

    // Payment shows when the delivery is missing or not paid. A paid delivery still shows it only
    // with more than one payment method and a QR order. For example, paid with two methods and QR
    // gives true, while paid with one method gives false.
    private fun shouldShowPayment(): Boolean {
        val size = combinedDeliveryPaymentMethod.paymentButtonState.valueOrNull?.paymentMethods?.size ?: 0
        val delivery = detailedTrackedItemState.valueOrNull?.currentDelivery
        if (delivery != null && with(CommonDeliveryInfo) { delivery.isPaid(paymetCallbackStatus.valueOrNull) }) {
            if (size > 1) {
                val type = detailedTrackedItemState.valueOrNull?.currentDelivery?.tariffOrder?.paymentKind
                if (type == DeliveryPaymentKindType.QR_PAYMENT) {
                    return true
                }
            }
            return false
        }
        return true
    }

    private fun bindDeliveryMethodFeature() {
        // The canceled delivery section's toggle follows whether any delivery is available to
        // choose.
        subscribeUntilDestroy(deliveryMethodFeature.uiDataState.observable.map { hasNonEmptyItems(it) }) {
            updateToggle(it)
        }
    }

    private val titleState = state<String>()
    private val paymentsLoadingState = state<Boolean>()
    // Wallet items. applyPaymentMethod rewrites their selected flags, and the pay chains check
    // whether any exist.
    private val paymentMethodItemsState = state<List<PaymentMethodChoiceAdapter.PaymentMethodItem>>()
    private val penaltyPaymentCommand = command<String>()
    private val ezpLoadingState = state<Boolean>()
    private val otherRecipientCommand = command<Unit>()
    val blankButtonAction = action<Unit>()
    // Dialog for the ErrorStates values; EUV, EZP, E22 and network errors show it.
    val errorStatesDialog = dialogControl<ErrorStates, Unit>()

    //Ошибки
    enum class ErrorStates {
        ERROR_EUV_EXPIRED,
        ERROR_EZP_INVALID_ID,
        ERROR_USER_DISCONNECTED_FROM_ESIA,
        ERROR_NO_EZP_FEATURE_AVAILABLE,
        ERROR_NO_NETWORK,
        E22_NOT_ACTIVATED,
        E22_NOT_READY,
        E22_EXPIRED,
        E22_UNKNOWN
    }

    private fun bindObservables() {
        // Blank button taps use only the first user info value, so each tap ends its own load.
        subscribeUntilDestroy(blankButtonAction.observable.throttleUi().flatMap { loadUserInfoObservable(it) }) { info ->
            handleUserInfoButton(info)
        }

        // The pickup command re-runs handleDetailedItemModel with the current item; registered
        // users reach it through handleUserInfoButton.
        subscribeUntilDestroy(
            pickupCommand.observable
                .map { getDetailedItemModel(it) }
                .doOnError { handleOtherError(it) }
        ) {
            handleDetailedItemModel(it)
        }

        subscribeUntilDestroy(expandAction.observable) {
            handleExpand(it)
        }
    }

    // Runs for every detailedItemState value from onCreate. It keeps detailedTrackedItemState in
    // step, then updates the delivery state before choosing the delivery view, using the last
    // payment callback or UNKNOWN.
    private fun handleDetailedItemModel(model: DetailedTrackedItemViewModel) {
        pushState(detailedTrackedItemState, model)
        updateDeliveryState(model)
        updateContent(model, paymentCallbackState.valueOrNull ?: PaymentCallback.UNKNOWN)
    }

    private fun handleExpand(it: Unit) {
        pushState(expandedState, !expandedState.value)
    }

    private fun isNonSbpPayment() =
            combinedDeliveryPaymentMethod.paymentButtonState.valueOrNull?.selected?.method != PaymentMethod.SBP &&
                    paymentMethodItemsState.hasValue()

    private fun formatError(e: Throwable) = "error: $e"

    private fun onLoadSucceeded(pair: Pair<*, *>) {
        // barcodeLoadingState is reset to false on success and on failure alike.
        pushState(barcodeLoadingState, false)
    }

    private val barcodeLoadingState = State(false)

    private fun hasNonEmptyItems(uiData: DeliveryMethodFeaturePm.UiData): Boolean =
            uiData.availableDelivery.isNotEmpty()

    // firstOrError ends with an error if the stream completes without a value.
    private fun loadUserInfoObservable(it: Unit) = getUserInfo.createObservable().firstOrError().toObservable()

    // No payment methods are offered when the delivery info does not require payment
    private fun getPaymentMethodItems(it: Unit): List<PaymentMethodChoiceAdapter.PaymentMethodItem> {
        val info = detailedItemState.valueOrNull?.commonDeliveryInfo
        if (info == null || !with(CommonDeliveryInfo) { info.needsPayment(paymentCallbackState.valueOrNull) }) {
            return emptyList()
        }
        return paymentMethodItemsState.value
    }

    // Non-API errors other than ConnectionException, and API errors that match neither stored id,
    // go to showError with its defaults.
    private fun handleEzpError(e: Throwable) {
        if (e is MobileApiException) {
            if (e.code.toString() == invalidEzpId) {
                errorStatesDialog.show(ErrorStates.ERROR_EZP_INVALID_ID)
            } else if (e.code.toString() == esiaErrorId) {
                errorStatesDialog.show(ErrorStates.ERROR_USER_DISCONNECTED_FROM_ESIA)
            } else {
                showError(e)
            }
        } else if (e is ConnectionException) {
            errorStatesDialog.show(ErrorStates.ERROR_NO_NETWORK)
        } else {
            showError(e)
        }
    }

    // Each tick of performBind's one-second interval becomes a clockAction event.
    private fun onRoverTimerTick(tick: Long) {
        acceptUnitAction(clockAction)
    }

    //обработка изменения типа получения
    private fun handleDeliveryType(it: DeliveryType?) {
        // PICKER and COURIER start the delivery chain, and POSTMAN starts the postman payment
        // chain. For HYPER_PARTNER, a payable delivery without a payment URL goes to card binding
        // and returns from the whole method; otherwise its tariff order, when there is one, starts
        // the hyper-partner payment. Any other type, or null, throws IllegalArgumentException.
        when (it) {
            DeliveryType.PICKER, DeliveryType.COURIER -> acceptUnitAction(deliveryAction)
            DeliveryType.POSTMAN -> addDisposableAction.accept(Unit)
            DeliveryType.HYPER_PARTNER -> {
                val tariffOrder = detailedItemState.valueOrNull?.commonDeliveryInfo?.let { commonDeliveryInfo ->
                    if (commonDeliveryInfo.isPayable && commonDeliveryInfo.tariffOrder?.paymentURL.isNullOrEmpty()) {
                        acceptUnitAction(cardClickAction)
                        return
                    }
                    commonDeliveryInfo.tariffOrder
                }
                tariffOrder?.let {
                    deliveryPaymentPm.handleTariffOrder(it, DeliveryType.HYPER_PARTNER)
                }
            }
            else -> throw IllegalArgumentException("Unsupported delivery type: $it")
        }
    }

    private fun onLoadFailed(throwable: Throwable) {
        pushState(barcodeLoadingState, false)
        handleAntispamError(throwable)
    }

    private fun handleAntispamError(e: Throwable) {
        handleSendCodeError(e)
    }

    private fun updateToggle(toggle: Boolean) {
        acceptAction(canceledDeliveryFeature.action, toggle)
    }

    //обработка кликов на кнопки меняющие состояние
    private fun handleUserInfoButton(info: UserInfo) {
        // Reports the tap, then sends registered users to pickupCommand and others to
        // courierCommand.
        analyticsManager.reportMetric(
            analyticsScreenId,
            R.string.ym_target_ti_blank_button,
            R.string.ym_id_tap
        )
        if (info.isRegistered)
            acceptUnitCommand(pickupCommand)
        else
            acceptUnitCommand(courierCommand)
    }

    // A request time that was never stored reads as 0.
    private fun getLastRoverRequestTime(it: Unit): Long = roverResendState.valueOrNull ?: 0L

    private fun updatePaymentMethods(it: List<PaymentMethodChoiceAdapter.PaymentMethodItem>) {
        // The item marked selected wins, else the first item is used, and an empty list gives a
        // null selection. For items A and B with B selected, B is chosen.
        val selected = it.firstOrNull { it.selected }?.paymentMethod ?: it.firstOrNull()?.paymentMethod
        pushState(paymentButtonState, PaymentButtonData(selected, it))
    }

    private fun hasNoPaymentButton(it: Unit) = !paymentButtonState.hasValue()

    // An empty URL shows an EzpDownloadException; any other URL is sent through
    // penaltyPaymentCommand.
    private fun handleEzp(ezp: String) {
        if (ezp.isEmpty()) {
            showError(EzpDownloadException("Ezp is not loaded."))
        } else {
            penaltyPaymentCommand.consumer.accept(ezp)
        }
    }

    private fun bindConnectPepSection() {
        // A connect tap goes through applyUserInfo with handleEmptyUser set.
        subscribeUntilDestroy(connectPepSection.getConnectCommand().observable) { info ->
            handleCachedUser(info)
        }
    }

    private fun getDetailedItemModel(it: Unit) = detailedItemState.value

    private fun loadProfile(it: Unit) = profileRepository.getUserInfo()

    // One minute in milliseconds: the resend deadline offset and the minimum gap between rover
    // refreshes.
    private val UPDATE_THIS_PROBE_DELAY = TimeUnit.MINUTES.toMillis(1)

    // Marks the cap as pressed with the code length taken from the pair, stores the resend
    // deadline one minute ahead in preferences, shows the rover view with the new data, and ticks
    // the clock. currentDelivery!! throws when the model has no current delivery.
    private fun onRoverCodeSent(pair: Pair<Int, DetailedTrackedItemViewModel>) {
        val (state, model) = pair
        val data = RoverOffloadData(true, state)
        // The next rover request becomes available after the delay
        preferences.setLastViewedTime(currentElapsedTime() + UPDATE_THIS_PROBE_DELAY)
        pushState(getRoverOffloadData(), data)
        showRoverDeliveryCommand.accept(RoverDeliveryData(
                model.currentDelivery!!,
                data,
                supportPhone = roverSupportPhone(),
                preventProgressAnimation = roverAvailableState.value,
                isRegisteredUser = loadingState.valueOrNull == true
            ))
        acceptUnitAction(clockAction)
    }

    private fun handleCachedUser(it: UserInfo) {
        applyUserInfo(it, true)
    }

    private fun applyUserInfo(userInfo: UserInfo, handleEmptyUser: Boolean) {
        // Authorized means a non-empty cached user who is registered.
        pushState(isAuthorizedState, userInfo != GetCachedUser.emptyUser && userInfo.isRegistered)
        applyPepStatus(userInfo, handleEmptyUser)
    }

    // True when more than a minute has passed since the stored request time. With 10000 stored,
    // now 70001 gives 60001 and passes, while now 70000 gives exactly 60000 and does not.
    private fun isRoverResendAvailable(lastUpdateRequestTime: Long) =
            currentElapsedTime() - lastUpdateRequestTime > UPDATE_THIS_PROBE_DELAY

    private fun loadCachedUser(it: Unit) = cachedUser.createObservable()

    // Throws ConnectionException when offline, which handleError turns into the no-network dialog.
    private fun checkNetwork(unit: Unit) {
        if (!networkStateManager.isNetworkAvailable()) {
            throw ConnectionException()
        }
    }

    private fun reportOpenCapClick(unit: Unit) {
        messageCommand.accept(ScreenPresentationModel.EventInMetrica(R.string.ym_target_rover_open_cap_button, R.string.ym_id_tap))
    }

    private fun bindDeliveryMethodErrors() {
        subscribeUntilDestroy(deliveryMethodFeature.errorCommand.observable) {
            showError(it, false)
        }
    }

    private fun handleOtherError(e: Throwable) {
        showError(e, false)
    }

    private fun showLoadError(e: Throwable) {
        showError(e, false)
    }

    private fun refreshRoverDelivery(tick: Long) {
        // Only rover deliveries are requested again. For other items nothing is stored, so the
        // check passes again on every tick.
        if (detailedItemState.valueOrNull?.currentDelivery?.type == DeliveryType.ROVER) {
            acceptAction(detailsSubscribeAction, barcode)
            // The request time is stored, so the next refresh waits for the delay again.
            updateRoverResendTime(null)
        }
    }

    // Only the empty cached user triggers a network load; any other user is emitted as is.
    private fun loadUserInfoOrCached(cachedUserInfo: UserInfo): Observable<UserInfo> {
        return when (cachedUserInfo) {
            GetCachedUser.emptyUser -> getUserInfo.createObservable()
            else -> Observable.just(cachedUserInfo)
        }
    }

    // Drives ezpLoadingState; the cast throws ClassCastException when the result is not a
    // PaymentPenaltyForm.
    private fun loadEzp(it: Unit): Single<String> =
            penaltyPaymentApi.getPenalty(barcode).map { (it as PaymentPenaltyForm).paymentUrl }.bindProgress(ezpLoadingState.consumer)

    private fun reportRetrySendCodeClick(unit: Unit) {
        messageCommand.accept(ScreenPresentationModel.EventInMetrica(R.string.ym_target_rover_retry_send_code, R.string.ym_id_tap))
    }

    private fun bindE22Feature() {
        subscribeUntilDestroy(e22Feature.errorCommand.observable) {
            handleE22Error(it)
        }
        subscribeUntilDestroy(e22Feature.dataState.observable) {
            passE22Data(it)
        }
    }

    // Every API error shows E22_UNKNOWN, whatever its code; other errors go to processError.
    private fun handleE22Error(e: Throwable) {
        if (e is MobileApiException) {
            errorStatesDialog.show(ErrorStates.E22_UNKNOWN)
        } else {
            processError(e)
        }
    }

    private val authorizedUserAction = action<Unit>()
    private val secondaryAction = action<Unit>()
    private val followUpAction = action<Unit>()
    private val paymentMethodsUpdatedAction = action<Unit>()
    private val loadingState2 = state<PaymentButtonData>()
    private val eleventhStatusState = state<List<PaymentMethodChoiceAdapter.PaymentMethodItem>>(emptyList())
    private val fortyFifthAction = action<Unit>()
    data class GeneratePdfArgs(
        val code: String,
        val isF22o: Boolean
    )

    // A pricePending of true selects the item name as the code; otherwise, null included, the
    // tracking code is used. !! throws when the chosen value is null.
    private fun generatePdfCommand(
        model: DetailedTrackedItemViewModel
    ) {
        val isF22o = model.pricePending == true

        savePdfCommand.acceptValue(if (isF22o) {
            GeneratePdfArgs(
                code = model.getItemName()!!,
                isF22o = isF22o
            )
        } else {
            GeneratePdfArgs(
                code = model.getTrackingCode()!!,
                isF22o = isF22o
            )
        }
        )
    }

    val savePdfCommand = Command<GeneratePdfArgs>()

    // Only for rover deliveries. It computes the countdown text, stores now as the last request
    // time, and shows the view with that text copied into the offload data; with no offload data
    // stored, the data stays null.
    private fun showRoverDelivery(it: Unit) {
        val model = detailedItemState.valueOrNull
        val delivery = model?.currentDelivery
        if (delivery != null && delivery.type == DeliveryType.ROVER) {
            val countdownText = getResendSmsCountdownText()
            roverResendState.acceptValue(currentElapsedTime())
            showRoverDeliveryCommand.acceptValue(
                RoverDeliveryData(
                    delivery,
                    getRoverOffloadData().valueOrNull?.copy(resendSmsCountdownText = countdownText),
                    formatDeliveryCountdown(delivery.roverRobotInfo?.returnTime, delivery.deliveryStatus),
                    roverSupportPhone(),
                    roverAvailableState.value,
                    loadingState.valueOrNull == true
                )
            )
        }
    }

    private fun toPaymentMethodItems(network: CreditCardsNetwork): List<PaymentMethodChoiceAdapter.PaymentMethodItem> {
        return PaymentMethodChoiceAdapter.createItems(network.cards)
    }

    // ConnectionException shows the no-network dialog; anything else goes to showError with
    // closeTheApp off.
    private fun handleError(throwable: Throwable) {
        if (throwable is ConnectionException) {
            errorStatesDialog.show(ErrorStates.ERROR_NO_NETWORK)
        } else showError(throwable, false)
    }

    private fun requestPickup(it: Unit) {
        pickupCommand.acceptUnit()
    }

    private fun isCurrentBarcode(event: NotificationEvents.BarcodeEvent): Boolean {
        // TextUtils.equals treats two nulls as equal.
        return TextUtils.equals(barcode, event.barcode)
    }

    private fun handleDetailsError(throwable: Throwable) {
        showError(throwable, false)
    }

    private fun handleBookingError(e: Throwable) {
        // Unlisted API codes and non-API errors go to showError with its defaults.
        if (e is MobileApiException) {
            when (e.code) {
                1115 -> acceptSuggestionCommand.acceptUnit()
                2711 -> resumeCommand.acceptUnit()
                else -> showError(e)
            }
        } else {
            showError(e)
        }
    }

    private fun onFollowUp(unit: Unit) {
        followUpAction.acceptUnit()
    }

    private fun passE22Data(data: E22FeaturePm.Data) {
        servicesButtonsFeature.e22DataAction.acceptValue(data)
    }

    // Only the empty cached user triggers a network load, with progressState on from subscribe
    // until the stream finishes; any other user is emitted as is.
    private fun loadUserInfo(user: UserInfo): Observable<UserInfo> {
        return if (user == GetCachedUser.emptyUser) {
            getUserInfo.createObservable()
                .doOnSubscribe { markLoading(it) }
                .doFinally { finishLoading() }
                .doOnError { handleUserInfoError(it) }
        } else {
            Observable.just(user)
        }
    }

    private fun handleUserInfoError(e: Throwable) {
        processError(e)
    }

    // Submits a rename and dismisses both ads sections; reading the lazy ads sections builds them
    // if they are not built yet.
    private fun refreshSections(it: Unit) {
        renameRpoFeature.submitAction.acceptUnit()
        mobileAdsSection.dismissAction.acceptUnit()
        bottomMobileAdsSection.dismissAction.acceptUnit()
    }

    private fun hasText(text: String): Boolean {
        return text.length > 0
    }

    private fun subscribeEuvErrors() {
        // API errors whose code matches initialStatusCode show the expired dialog; every other
        // error shows the generic EUV download dialog.
        subscribeFunction(euvSection.errorCommand.observable) { t ->
            if (t is MobileApiException) {
                if (t.code.toString() == initialStatusCode) {
                    errorStatesDialog.show(ErrorStates.ERROR_EUV_EXPIRED)
                } else {
                    secondDialog.show(
                        stringProvider.getString(R.string.error_download_euv_title) to
                                stringProvider.getString(R.string.error_download_euv_message)
                    )
                }
            } else secondDialog.show(
                stringProvider.getString(R.string.error_download_euv_title) to
                        stringProvider.getString(R.string.error_download_euv_message)
            )
        }
    }

    private fun markLoading(disposable: Disposable) = progressState.acceptValue(true)

    private fun trackBarcodeEvent(event: NotificationEvents.BarcodeEvent) {
        detailsSubscribeAction.acceptValue(event.barcode)
    }

    private fun sendCourierLocation(model: LocationModel) {
        // Only latitude and longitude are copied into the new platform Location.
        val location = android.location.Location("")
        location.latitude = model.latitude
        location.longitude = model.longitude
        cancelCourierDialog.locationAction.acceptValue(location)
    }

    private fun handlePaymentButtonData(deliveryPaymentData: PaymentButtonData) {
        // Only SBP and PAYONLINE have an effect. The other listed methods do nothing, and a null
        // method skips the when.
        val method = deliveryPaymentData.selected?.method
        if (method != null) {
            when (method) {
                PaymentMethod.SBP -> loadingState2.acceptValue(defaultPaymentButtonData)
                PaymentMethod.PAYONLINE -> paymentMethodsUpdatedAction.acceptUnit()
                PaymentMethod.FORMLESS,
                PaymentMethod.COURIER,
                PaymentMethod.PROMO,
                PaymentMethod.FAKE_EMS,
                PaymentMethod.RECIPIENT_PAY,
                PaymentMethod.PAYMENT_UPON_RECEIPT,
                PaymentMethod.CASH,
                PaymentMethod.PENDING_BIND_CARD,
                PaymentMethod.ADD_CARD,
                PaymentMethod.SBP_SUBSCRIPTION -> Unit
            }
        }
    }

    private fun toPenaltyPair(form: PaymentPenaltyForm): Pair<String, PaymentPenaltyForm> {
        return Pair(barcode, form)
    }

    private fun setBarcodeState(it: String) {
        barcodeLoadingState.acceptValue(true)
    }

    private fun subscribeActions() {
        // Wires the analytics for E22 details and blank button taps, the booking metrics for call
        // taps, the rover offload for matching agreement values, and the OMS picker cancel info.
        subscribeFunction(e22Feature.clickAction.observable) { reportDetailsTap() }
        subscribeFunction(fortyFifthAction.observable) { reportBlankButtonTap() }
        subscribeFunction(callAction.observable.map { bookingTarget() }) { handleCallVariant(it) }
        // Only pairs of an Int and a view model pass; onCreate also opens every agreementAction
        // value as an agreement.
        subscribeFunction(agreementAction.observable.filter { isAgreementPair(it) }) { handleRoverOffload(it) }
        // throttleClicks limits how often the cancel info shown event is reported.
        subscribeFunction(
            canceledDeliveryFeature.dataState.observable
                .filter { isOmsPickerCanceled(it) }
                .throttleClicks()
        ) { trackCanceledInfoShown(it) }
    }

    private fun handleCallVariant(target: Int) {
        analyticsManager.reportMetric(analyticsScreenId, target, R.string.ym_id_tap)
    }

    private fun isAgreementPair(it: Any) = it is Pair<*, *> && it.first is Int && it.second is DetailedTrackedItemViewModel

    @Suppress("UNCHECKED_CAST")
    private fun handleRoverOffload(it: Any) {
        onRoverCodeSent(it as Pair<Int, DetailedTrackedItemViewModel>)
    }

    private fun finishLoading() = progressState.acceptValue(false)

    val paymentMethodsAction = Action<Unit>()
    val retryAction = Action<Unit>()
    val itemClickAction = Action<Unit>()
    val linkAction = Action<String?>()
    private val instanceStateRoverData by savedState<RoverOffloadData>(null)
    val paymentButtonsState = State<PaymentButtonData>()
    val cachedRoverData by savedState<RoverOffloadData>(null)
    val showBannerCommand = Command<Unit>()
    val saveCommand = Command<String>()
    val navigateBackCommand = Command<Boolean>()
    val updateOrderStatusAction = Action<Unit>()
    val startCommand = Command<Unit>()
    val showDetailsAction = Action<Boolean>()
    val showToastCommand = Command<String>()
    val errorCommand = Command<String>()
    val openLinkCommand = Command<String>()
    val shareLinkAction = Action<String>()
    val consolidatedCommand = Command<Unit>()
    val errorDialogControl: DialogControl<Unit, Boolean> = dialogControl()
    val shelfLifeDialogControl: DialogControl<Unit, Boolean> = dialogControl()

    // While the combined section's buttons are shown, writes to that section's button state;
    // otherwise writes to paymentButtonsState. While they are shown, it also records whether the
    // method changed from the last one, when there was one, and makes it the last one. It then
    // re-marks the selected item, mirrors a PAYONLINE card choice into the wallet items when the
    // buttons are hidden, and always ends by hiding the buttons. The chosen state must already
    // hold data.
    private fun applyPaymentMethod(selectedMethod: FullPaymentMethod) {
        val state = if (combinedDeliveryPaymentMethod.buttonShownState.value) {
            combinedDeliveryPaymentMethod.paymentButtonState
        } else {
            paymentButtonsState
        }

        //меняем дефолтный метод(тот, по которому оплачиваем) при кнопках выбора метода оплаты
        if (combinedDeliveryPaymentMethod.buttonShownState.value) {
            val previousPaymentMethod = combinedDeliveryPaymentMethod.lastSelectedPaymentMethodState.valueOrNull
            if (previousPaymentMethod != null) {
                pushState(
                    combinedDeliveryPaymentMethod.isPaymentMethodWasChangedManuallyState,
                    previousPaymentMethod != selectedMethod.method
                )
            }
            pushState(
                combinedDeliveryPaymentMethod.lastSelectedPaymentMethodState,
                selectedMethod.method
            )
        }

        //меняем ui кнопок выбора метода оплаты
        val paymentMethods = state.value.paymentMethods.map {
            it.copy(selected = it.paymentMethod == selectedMethod)
        }
        pushState(state, PaymentButtonData(selectedMethod, paymentMethods))

        //меняем ui при нажатии на кнопку оплатить
        if (selectedMethod.method == PaymentMethod.PAYONLINE && !combinedDeliveryPaymentMethod.buttonShownState.value) {
            paymentMethodItemsState.valueOrNull?.let { items ->
                pushState(
                    paymentMethodItemsState,
                    items.map {
                        // Items are matched by card id; when the selected method has no card,
                        // every item without a card is marked selected.
                        it.copy(selected = selectedMethod.card?.id == it.paymentMethod.card?.id)
                    }
                )
            }
        }

        pushState(combinedDeliveryPaymentMethod.buttonShownState, false)
    }

    private fun reportDetailsTap() {
        analyticsManager.reportMetric(analyticsScreenId, R.string.ym_target_e22_details, R.string.ym_id_tap)
    }

    private fun loadCachedUserAgain() = cachedUser.observeCachedUser()

    private fun onUserLoaded(info: UserInfo) {
        pushState(isAuthorizedState, info.isAuthorized)
    }

    private fun payPenalty() {
        // progressState follows the payment. Errors go to processError with its defaults, and
        // success does nothing.
        penaltyPaymentApi.payPenalty(barcode).bindProgress(progressState.consumer).untilDestroy({}, { processError(it) })
    }

    private fun resetRoverOffloadData() {
        cachedRoverData.valueOrNull
            ?.copy(opened = false)
            ?.let { pushState(cachedRoverData, it) }
    }

    private fun reportBlankButtonTap() {
        analyticsManager.reportMetric(analyticsScreenId, R.string.ym_target_ti_blank_button, R.string.ym_id_tap)
    }

    // The booking target differs when the office already booked is the one of the latest history entry
    private fun bookingTarget(): Int {
        // Uses opsBookingsState, filled by the options chain, not opsBookingState. The latest post
        // office is taken from the first history entry.
        val bookedPostalCode = opsBookingsState.valueOrNull?.bookings?.firstOrNull()?.postalCode
        val lastPostalCode = detailedItemState.value.historyViewModels.firstOrNull()?.postOffice?.name
        return if (bookedPostalCode != null && bookedPostalCode == lastPostalCode) {
            R.string.ym_target_button_already_booking
        } else {
            R.string.ym_target_button_booking
        }
    }

    private fun servicesOf(item: TrackedItemDetail) = item.additionalItems ?: emptyList<Any?>()

    // Runs on each bind. It re-emits the current item to detailedItemState's subscribers, then
    // starts the one-second interval and the clock and barcode event chains.
    override fun performBind() {
        super.performBind()
        detailedItemState.valueOrNull?.let { detailedItemState.consumer.accept(it) }

        // Each second fires clockAction, which updates the countdown title and, when more than a
        // minute has passed since the last request, requests a rover delivery again.
        subscribeFunctionUnbound(Observable.interval(1000L, TimeUnit.MILLISECONDS)) { onRoverTimerTick(it) }

        // Only clock events whose request time passes isRoverResendAvailable trigger an update.
        subscribeFunctionUnbound(
            clockAction.observable
                .map { getLastRoverRequestTime(it) }
                .filter { isRoverResendAvailable(it) }
        ) { refreshRoverDelivery(it) }

        subscribeFunctionUnbound(clockAction.observable) { onRefreshClicked() }

        // Only push events for this screen's barcode ask for the details again.
        subscribeFunctionUnbound(
            eventSource.observe().ofType(NotificationEvents.BarcodeEvent::class.java).filter { isCurrentBarcode(it) }
        ) { trackBarcodeEvent(it) }
    }

    // Each tick refreshes the resend countdown text.
    private fun onRefreshClicked() {
        pushState(roverResendTitleProperty, getResendSmsCountdownText() ?: "")
    }

    // Serializable so it can live in saved state, as the CustomBundle checks above require. The
    // is-getters expose the same two flags under those names.
    data class RoverOffloadData(
        val capWasPressed: Boolean,
        val codeLength: Int,
        val opened: Boolean = false,
        val retryMessage: String? = null,
        val messageShown: Boolean = false,
        val errorMessageStringId: Int? = null,
        val resendSmsCountdownText: String? = null
    ) : Serializable {
        val isCapWasPressed get() = capWasPressed
        val isOpened get() = opened
    }
    private val ninthActionStatusAction = Action<Boolean>()
    private val loadEntityAction = Action<Unit>()
    val infoClickAction = Action<Unit>()
    private val dialogAction = Action<String>()
    private val cancelAction2 = Action<Unit>()
    private val settingsAction = Action<Unit>()
    private val optionsAction = Action<Unit>()
    private val postmanPayAction = Action<Unit>()
    private val initialLoadAction = Action<Unit>()
    private val hyperPartnerPayAction = Action<Unit>()
    private val submitAction = Action<Boolean>()
    private val penaltyProgressState = State(false)
    private val openFormCommand = Command<Any>()

    private var cachedLocationUseCase = getCachedLocation

    // Wires every input chain of the screen. Chains that end in retry resubscribe after an error,
    // so one failed request does not stop later taps; the doOnError above each retry handles the
    // error. onCreate runs after init, so the first-load chain already exists when
    // initialLoadAction fires.
    override fun onCreate() {
        super.onCreate()

        subscribeUntilDestroy(backAction.observable) { onBackClicked(it) }
        subscribeUntilDestroy(exportAction.observable) { onExportClicked(it) }
        subscribeUntilDestroy(mobileAdsAction.observable.filter { canHideMobileAds(it) }) { onHideMobileAdsClicked(it) }
        subscribeUntilDestroy(hideSectionAction.observable) { onHideSection(it) }
        subscribeUntilDestroy(feedbackAction.observable) { onFeedbackClicked(it) }
        subscribeUntilDestroy(ninthActionStatusAction.observable) { onStatusSubscriptionChanged(it) }
        bindTrackedItemUpdates()
        bindLocationUpdates()
        subscribeUntilDestroy(deleteAction.observable.throttleClicks()) { onDeleteClicked(it) }

        // Progress turns on for every rating, but only ratings above zero are stored and reloaded
        // from the repository, which ends with progress off. The first retry resubscribes
        // silently.
        subscribeUntilDestroy(
            ratingAction.observable
                .flatMap { loadRating(it) }
                .retry()
                .doOnNext { onRatingLoaded(it) }
                .filter { isRatingProcessed(it) }
                .doOnNext { onProcessedRating(it) }
                .flatMapSingle { findRatingEntity(it) }
                .doOnNext { syncRatingEntity(it) }
                .doOnError { onRatingError(it) }
                .retry()
        ) { onRatingResult(it) }

        // Both edit inputs open the editor. Edit text first sets the title, and the edit-name tap
        // goes through onRenameRpoClicked.
        subscribeUntilDestroy(
            Observable.merge(
                editAction.observable.doOnNext { onEditClicked(it) },
                editNameAction.observable.doOnNext { onEditNameClicked(it) }
            )
        ) { onEditRequested(it) }

        // Only the screen's own barcode passes. Progress is cleared on both error and success, and
        // archiving marks the item archived and fires archivedCommand.
        subscribeUntilDestroy(
            archiveAction.observable
                .filter { isArchiveConfirmed(it) }
                .doOnNext { onArchiveConfirmed(it) }
                .doOnNext { trackArchive(it) }
                .flatMapSingle { findArchivedItems(it) }
                .doOnError { onArchiveError(it) }
                .doOnNext { onArchiveResult(it) }
                .retry()
        ) { onArchived(it) }

        subscribeUntilDestroy(scrollTopAction.observable) { onScrollTopClicked(it) }
        subscribeUntilDestroy(agreementAction.observable) { onAgreementClicked(it) }

        subscribeUntilDestroy(
            reloadAction.observable
                .flatMap { loadTrackingEntity(it) }
                .map { toTrackingData(it) }
        ) { onTrackingDataReloaded(it) }

        subscribeUntilDestroy(
            retryLoadAction.observable
                .doOnError { onRetryLoadError(it) }
                .retry()
        ) { onRetryLoadClicked(it) }

        // Cancel taps act only while the delete dialog is displayed.
        subscribeUntilDestroy(dialogCancelAction.observable.filter { isDialogDeclined(it) }) { onDialogCancelled(it) }
        subscribeUntilDestroy(closeAction2.observable) { onCloseClicked(it) }

        subscribeUntilDestroy(
            copyBarcodeAction.observable
                .doOnError { onCopyBarcodeError(it) }
                .retry()
        ) { onCopyBarcodeClicked(it) }

        // Location values that fail isLocationPresent never reach sendCourierLocation.
        (cachedLocationUseCase.createObservable() as Observable<*>).ofType(LocationModel::class.java)
            .filter { isLocationPresent(it) }
            .subscribe { sendCourierLocation(it) }
            .untilDestroy()

        // Reads the current item once per tap and opens courier cancel only for a cancelable item.
        subscribeUntilDestroy(
            cancelAction.observable
                .flatMap { loadCancelInfo(it) }
                .doOnError { onCancelError(it) }
                .retry()
        ) { onCancelInfo(it) }

        subscribeUntilDestroy(cancelAction2.observable.throttleClicks()) { onCancelClosed(it) }
        subscribeUntilDestroy(deliveryPaymentPm.paymentFormCommand.observable) { onOpenPaymentClicked(it) }
        subscribeUntilDestroy(deliveryPaymentPm.noPaymentAction.observable) { onOpenDeliveryClicked(it) }

        // Each refresh sets refreshingState, reloads from the server, and clears the flag on any
        // outcome. An empty data list also clears it and is filtered out, so onDetailsLoaded does
        // not run; otherwise the first entry is used.
        refreshAction.observable
            .doOnNext { onRefreshRequested(it) }
            .flatMap { loadDetails(it) }
            .doOnError { onRefreshError(it) }
            .retry()
            .subscribe { onDetailsLoaded(it) }
            .untilDestroy()

        subscribeUntilDestroy(retryAction.observable) { onPaymentRetryClicked(it) }
        subscribeUntilDestroy(
            Observable.merge(deliveryPaymentPm.closeAction.observable, backAction.observable)
        ) { onCloseRequested(it) }

        // Also runs once with the initial null. flatMapMaybe keeps earlier payment loads running
        // when the item changes again, so their results are not cancelled.
        detailedItemState.observable
            .doOnNext { handleDetailedItemModel(it) }
            .filter { hasPaymentInfo(it) }
            .flatMapMaybe { model -> loadPaymentInfo(model).doOnError { e -> handleError(e) }.toMaybe().onErrorComplete() }
            .flatMapSingle { loadPaymentStatus(it) }
            .subscribe { onPaymentStatusLoaded(it) }
            .untilDestroy()

        // Only hyper-partner items pass. The delivery type defaults to HYPER_PARTNER when the item
        // has no current delivery.
        subscribeUntilDestroy(
            hyperPartnerPayAction.observable
                .filter { canPayWithPartner(it) }
                .map { getPartnerPaymentOptions(it) }
        ) { handleDeliveryType(it) }

        // The first tap in each second loads the payment systems and turns them into payment
        // button items.
        subscribeUntilDestroy(
            postmanPayAction.observable
                .throttleFirst(1L, TimeUnit.SECONDS)
                .flatMapSingle { loadPaymentSystems(it) }
                .doOnError { onPaymentSystemsError(it) }
                .map { toPaymentMethodItems(it) }
                .retry()
        ) { updatePaymentMethods(it) }

        subscribeUntilDestroy(combinedDeliveryPaymentMethod.paymentButtonState.observable) { handlePaymentButtonData(it) }
        subscribeUntilDestroy(methodSelectAction.observable) { onPaymentMethodSelected(it) }

        // Taps during progress are dropped. The cached user is loaded, and a fresh one only for
        // the empty user; unregistered users stop silently. Registered users get a tariff order,
        // and onDeliveryOrderCreated falls back to COURIER when no delivery type is selected.
        subscribeUntilDestroy(
            deliveryAction.observable
                .skipWhileInProgress(progressState.observable)
                .flatMap { loadCachedUser(it) }
                .switchMap { loadUserInfo(it) }
                .filter { isRegisteredUser(it) }
                .flatMapSingle { loadTariffOrder(it) }
                .retry()
        ) { onDeliveryOrderCreated(it) }

        subscribeUntilDestroy(combinedDeliveryPaymentMethod.selectedBankState.observable) { onSbpBankSelected(it) }

        // Same steps as the delivery chain, except that the fresh user load is not wrapped with
        // progress and the order goes to onTariffOrderLoaded.
        subscribeUntilDestroy(
            addDisposableAction.observable
                .skipWhileInProgress(progressState.observable)
                .flatMap { loadCachedUser(Unit) }
                .switchMap { loadUserInfoOrCached(it) }
                .filter { isUserRegistered(it) }
                .flatMapSingle { loadTariffOrder(it) }
                .retry()
        ) { onTariffOrderLoaded(it) }

        // Opens the card binding URL; taps during progress are dropped.
        subscribeUntilDestroy(
            cardClickAction.observable
                .skipWhileInProgress(progressState.observable)
                .flatMapSingle { requestCardBinding(it) }
                .retry()
        ) { onCardBindingCreated(it) }

        // A pay tap goes to exactly one of these two chains. Without wallet items it refreshes the
        // combined payment section. With items and an authorized user it sends the selected
        // method, PAYONLINE by default. With items but no authorization, nothing happens.
        subscribeUntilDestroy(
            payAction.observable
                .filter { isWalletUnavailable(it) }
                .debounceClicks()
        ) { onPayClicked() }

        subscribeUntilDestroy(
            payAction.observable
                .filter { isWalletAvailable(it) }
                .filter { isAuthorized(it) }
                .debounceClicks()
                .map { toPaymentType(it) }
                .doOnError { onPaymentTypeError(it) }
                .retry()
        ) { onPaymentTypeSelected(it) }

        // Runs only when the model was created online. It takes each LocationModel from the cached
        // location stream, and switchMap keeps only the newest location's booking load.
        subscribeUntilDestroy(
            optionsAction.observable
                .filter { canShowOptions(it) }
                .flatMap { loadLocation(it) }
                .switchMap { loadOptions(it) }
                .doOnError { onOptionsError(it) }
                .retry()
        ) { onOptionsLoaded(it) }

        // The first retry sits before the filter, so load errors resubscribe silently. Items
        // without a barcode are loaded but not deleted, and a successful delete closes the screen.
        subscribeUntilDestroy(
            deleteItemAction.observable
                .flatMap { loadItemInfo(it) }
                .retry()
                .doOnNext { onItemInfoLoaded(it) }
                .filter { canDeleteItem(it) }
                .flatMapSingle { deleteItem(it) }
                .doOnError { onDeleteItemError(it) }
                .retry()
        ) { onItemDeleted(it) }

        // Loads user info and updates isAuthorizedState from it.
        subscribeUntilDestroy(
            infoClickAction.observable
                .throttleClicks()
                .flatMap { loadInfo(it) }
                .doOnError { onInfoError(it) }
                .retry()
        ) { onUserLoaded(it) }

        // There is no retry here, so this chain stops after one error.
        subscribeUntilDestroy(
            loadEntityAction.observable
                .flatMapSingle { loadEntity(it) }
                .doOnError { onLoadEntityError(it) }
        ) { onEntityLoaded(it) }

        // Each dialogAction value is shown unchanged in the message dialog.
        subscribeUntilDestroy(dialogAction.observable) { messageDialog.show(it) }

        // Settings are fetched on demand. onCreate fires settingsAction once, and the result feeds
        // every section that reads settingsState.
        settingsAction.observable
            .flatMapSingle { loadSettings() }
            .doOnError { onSettingsError(it) }
            .retry()
            .subscribe { onSettingsLoaded(it) }
            .untilDestroy()

        callAction.observable
            .flatMap { loadCallInfo(it) }
            .doOnError { onCallInfoError(it) }
            .retry()
            .subscribe { onCallInfoLoaded(it) }
            .untilDestroy()

        // Archives through the tracked items repository and pushes the returned detail.
        archiveItemAction.observable
            .flatMap { loadArchiveItemInfo(it) }
            .doOnError { onArchiveItemError(it) }
            .retry()
            .subscribe { onArchiveItemInfoLoaded(it) }
            .untilDestroy()

        // Taps within 300 ms of a passed tap are dropped, and so is any tap while penaltyProgressState
        // is true. For taps at 0, 100 and 350 ms, the ones at 0 and 350 pass if nothing is in
        // progress.
        submitAction.observable
            .throttleFirst(300L, TimeUnit.MILLISECONDS)
            .skipWhileInProgress(penaltyProgressState.observable)
            .flatMapSingle { submit(it) }
            .doOnError { onSubmitError(it) }
            .retry()
            .subscribe { onSubmitted(it) }
            .untilDestroy()

        // Penalty form requests are skipped while a penalty payment runs; the loaded form goes out
        // as a pair with this barcode.
        formAction.observable
            .skipWhileInProgress(penaltyProgressState.observable)
            .doOnNext { onFormRequested(it) }
            .flatMapSingle { loadForm(it) }
            .doOnError { onFormError(it) }
            .retry()
            .map { toPenaltyPair(it) }
            .subscribe(openFormCommand.consumer)
            .untilDestroy()

        dismissAction.observable
            .doOnNext { onDismissClicked(it) }
            .doOnError { onDismissError(it) }
            .subscribe()
            .untilDestroy()

        bindRenameFeature()
        bindMobileAdsSection()
        bindAgreementSection()
        bindShelfLifeSection()
        bindConsolidatedSection()
        bindDeliveryPayment()
        bindCombinedPaymentMethod()
        bindDialogs()
        bindCommands()
        bindNavigation()
        bindAnalytics()
        bindNotifications()
        bindRating()
        bindArchive()
        bindFeedback()
        bindScreenInputs()

        subscribeUntilDestroy(shelfLifeFeature.extendConfirmClickAction.observable) { onExtendShelfLifeClicked(it) }
        subscribeUntilDestroy(shelfLifeFeature.noDateCommand.observable) { onNoShelfLifeDate(it) }
        subscribeUntilDestroy(shelfLifeFeature.offlineCommand.observable) { onShelfLifeOffline(it) }
        subscribeUntilDestroy(shelfLifeFeature.shelfLifeButtonState.observable) { applyShelfLifeButton(it) }
        subscribeUntilDestroy(contentState.observable) { onContentVisibilityChanged(it) }
        subscribeUntilDestroy(consolidatedFeature.multipleItemsState.observable) { onMultipleItemsChanged(it) }

        // These fire only after every chain in this method is subscribed, so optionsAction's and
        // settingsAction's emissions reach the chains bound above.
        initialLoadAction.accept()
        optionsAction.accept()
        settingsAction.accept()

        // Re-runs updateDeliveryState whenever the last chosen payment method or the item changes,
        // once both hold a value.
        subscribeUntilDestroy(
            Observable.combineLatest(
                combinedDeliveryPaymentMethod.lastSelectedPaymentMethodState.observable,
                detailedItemState.observable,
                BiFunction { method, model -> toPaymentMethodWithItem(method, model) }
            )
        ) { onPaymentMethodWithItem(it) }

        subscribeUntilDestroy(
            navigateAction.observable
                .filter { canNavigate(it) }
                .map { toNavigateType(it) }
        ) { onNavigate(it) }
    }

    // defaultAction belongs to the base model.
    private fun onBackClicked(it: Unit) {
        defaultAction.accept()
    }

    private fun onExportClicked(barcode: String) {
        shareCommand.accept(barcode)
    }

    // Ads can be hidden only while the banner is visible.
    private fun canHideMobileAds(it: Any) = bannerVisibleState.value

    private fun onHideMobileAdsClicked(it: Any) {
        pushState(bannerVisibleState, false)
        acceptUnitAction(dismissBannerAction)
    }

    private fun onHideSection(section: Any) {
        pushState(hiddenSectionsState, section)
    }

    private fun onFeedbackClicked(it: Unit) {
        openReviewCommand.accept()
    }

    private fun onStatusSubscriptionChanged(enabled: Boolean) {
        pushState(notificationsEnabledState, enabled)
    }

    // Status pushes for this item reach the screen's own event source, which performBind observes.
    private fun bindTrackedItemUpdates() {
        notificationEventsSourceContainer.getBarcodeSource().observe()
            .subscribe { event -> event?.let { eventSource.emit(it) } }
            .untilDestroy()
    }

    private fun bindLocationUpdates() {
        subscribeUntilDestroy(openMapAction.observable) { openMapCommand.accept() }
        subscribeUntilDestroy(openPostOfficeInMapsAction.observable) { openPostOfficeCommand.accept(it) }
    }

    // The barcode argument is not used. Confirmation leads to confirmDeleteAction, which
    // bindDialogs turns into deleteItemAction with this screen's barcode.
    private fun onDeleteClicked(barcode: String) {
        deleteDialogControl.showForResult(Unit).subscribe { confirmDeleteAction.accept() }.untilDestroy()
    }

    private val ratingState = State<Int>()

    private fun loadRating(rating: Int): Observable<Int> = Observable.just(rating)

    private fun onRatingLoaded(rating: Int) {
        pushState(progressState, true)
    }

    private fun isRatingProcessed(rating: Int) = rating > 0

    private fun onProcessedRating(rating: Int) {
        pushState(ratingState, rating)
    }

    // firstOrError fails when the item stream ends without a value.
    private fun findRatingEntity(rating: Int): Single<TrackedItemDetail> = trackedItemsRepository.getItem(barcode).firstOrError()

    private fun syncRatingEntity(detail: TrackedItemDetail) {
        detailsLoadedAction.accept(detail)
    }

    private fun onRatingError(e: Throwable) {
        pushState(progressState, false)
        processError(e, false)
    }

    private fun onRatingResult(detail: TrackedItemDetail) {
        pushState(progressState, false)
    }

    private fun onEditClicked(name: String) {
        pushState(itemTitleState, name)
    }

    private fun onEditNameClicked(it: Unit) {
        onRenameRpoClicked()
    }

    private fun onEditRequested(it: Any) {
        openEditCommand.accept(itemTitleState.valueOrNull ?: barcode)
    }

    private fun isArchiveConfirmed(archivedBarcode: String) = archivedBarcode == barcode

    private fun onArchiveConfirmed(archivedBarcode: String) {
        pushState(progressState, true)
    }

    private fun trackArchive(archivedBarcode: String) {
        analyticsManager.reportNamedEvent(analyticsLocation, "archive", archivedBarcode)
    }

    private fun findArchivedItems(archivedBarcode: String) = archiveRepository.archiveParcels(listOf(archivedBarcode))

    private fun onArchiveError(e: Throwable) {
        pushState(progressState, false)
        processError(e, false)
    }

    private fun onArchiveResult(barcodes: List<String>) {
        pushState(progressState, false)
    }

    private fun onArchived(barcodes: List<String>) {
        pushState(archivedState, true)
        archivedCommand.accept()
    }

    private fun onScrollTopClicked(it: Unit) {
        scrollCommand.accept()
    }

    private fun onAgreementClicked(agreement: Any) {
        openAgreementCommand.accept(agreement)
    }

    private fun loadTrackingEntity(it: Unit): Observable<TrackedItemDetail> = trackedItemsRepository.getItem(barcode)

    private fun toTrackingData(detail: TrackedItemDetail): Any = detail

    private fun onTrackingDataReloaded(data: Any) {
        detailsLoadedAction.accept(data)
    }

    private fun onRetryLoadError(e: Throwable) {
        processError(e, false)
    }

    private fun onRetryLoadClicked(it: Unit) {
        refreshAction.accept()
    }

    private fun isDialogDeclined(it: Unit) = deleteDialogControl.displayed.value is DialogControl.Display.Displayed<*>

    private fun onDialogCancelled(it: Unit) {
        deleteDialogControl.dismiss()
    }

    private fun onCloseClicked(it: Unit) {
        closeScreenCommand.accept()
    }

    private fun onCopyBarcodeError(e: Throwable) {
        processError(e, false)
    }

    private fun onCopyBarcodeClicked(copiedBarcode: String) {
        if (clipboardHelper.copyText("Barcode", copiedBarcode)) {
            copyToClipboardCommand.accept(copiedBarcode)
        }
    }

    private fun isLocationPresent(location: LocationModel) = location != CachedLocationObservable.unknownLocation

    private fun loadCancelInfo(it: Unit): Observable<DetailedTrackedItemViewModel> = detailedItemState.observable.take(1)

    private fun onCancelError(e: Throwable) {
        processError(e, false)
    }

    private fun onCancelInfo(model: DetailedTrackedItemViewModel) {
        if (model.isCancelable) {
            openCourierCancelCommand.accept()
        }
    }

    private fun onCancelClosed(it: Unit) {
        cancelCommand.accept()
    }

    private fun onOpenPaymentClicked(it: Any) {
        detailedItemState.valueOrNull?.commonDeliveryInfo?.tariffOrder?.paymentURL?.let { openPaymentCommand.accept(it) }
    }

    private fun onOpenDeliveryClicked(it: Any) {
        deliveryAction.accept()
    }

    private fun onRefreshRequested(it: Unit) {
        pushState(refreshingState, true)
    }

    // Loaded from the server as the screen's first load does, so the stored item is fetched anew.
    private fun loadDetails(it: Unit): Observable<TrackedItemDetail> =
        trackedItemRepository.getByBarcodeForCurrentUser(barcode, true).toObservable()
            .doOnNext { if (it.data.isNullOrEmpty()) pushState(refreshingState, false) }
            .filter { !it.data.isNullOrEmpty() }
            .map { it.data!!.first() }

    private fun onRefreshError(e: Throwable) {
        pushState(refreshingState, false)
        processError(e, false)
    }

    private fun onDetailsLoaded(detail: TrackedItemDetail) {
        pushState(refreshingState, false)
        detailsLoadedAction.accept(detail)
    }

    private fun onPaymentRetryClicked(it: Any) {
        payAction.accept()
    }

    private fun onCloseRequested(it: Any) {
        closeDeliveryInfoCommand.accept()
    }

    private fun hasPaymentInfo(model: DetailedTrackedItemViewModel) =
        !model.commonDeliveryInfo?.tariffOrder?.paymentURL.isNullOrEmpty()

    // The !! chain relies on hasPaymentInfo having passed just before it in the same chain.
    private fun loadPaymentInfo(model: DetailedTrackedItemViewModel): Single<PaymentCallbackUrl> =
        paymentCallbacksRepository.getPaymentCallback(model.commonDeliveryInfo!!.tariffOrder!!.paymentURL!!)

    // Resolved against the item loaded now, which may differ from the item the URL was requested
    // for.
    private fun loadPaymentStatus(url: PaymentCallbackUrl): Single<PaymentCallback> =
        Single.just(resolvePaymentCallback(url, detailedItemState.valueOrNull?.commonDeliveryInfo?.tariffOrder))

    // The content is rebuilt with the new callback before the callback is stored, so
    // shouldShowPayment sees it afterwards.
    private fun onPaymentStatusLoaded(callback: PaymentCallback) {
        updateContent(detailedItemState.value, callback)
        pushState(paymetCallbackStatus, callback)
    }

    private fun canPayWithPartner(it: Unit) = detailedItemState.valueOrNull?.isHyperPartnerDelivery == true

    private fun getPartnerPaymentOptions(it: Unit): DeliveryType =
        detailedItemState.valueOrNull?.currentDelivery?.type ?: DeliveryType.HYPER_PARTNER

    private fun loadPaymentSystems(it: Unit): Single<CreditCardsNetwork> = profileRepository.getEmailSubscription()

    private fun onPaymentSystemsError(e: Throwable) {
        processError(e, false)
    }

    private fun onPaymentMethodSelected(it: Unit) {
        paymentButtonsState.valueOrNull?.selected?.let { applyPaymentMethod(it) }
    }

    private fun onDeliveryOrderCreated(order: TariffOrder) {
        processTariffOrder(order, combinedDeliveryPaymentMethod.currentDeliveryTypeState.valueOrNull ?: DeliveryType.COURIER)
    }

    private fun requestCardBinding(it: Unit): Single<ru.welreza.entities.sendpackage.CreditCardsBindingStartResult> = profileRepository.getAddressInfo()

    private fun onCardBindingCreated(result: ru.welreza.entities.sendpackage.CreditCardsBindingStartResult) {
        openUrlCommand.accept(result.paymentUrl)
    }

    // The wallet counts as available when the item list holds at least one item.
    private fun isWalletAvailable(it: Unit) = paymentMethodItemsState.valueOrNull?.isNotEmpty() == true

    private fun isWalletUnavailable(it: Unit) = !isWalletAvailable(it)

    // Overload taking Unit for the pay chain. The UserInfo overload reads the user's own flag
    // instead.
    private fun isAuthorized(it: Unit) = isAuthorizedState.value

    private fun toPaymentType(it: Unit): PaymentMethod =
        paymentButtonsState.valueOrNull?.selected?.method ?: PaymentMethod.PAYONLINE

    private fun onPaymentTypeError(e: Throwable) {
        processError(e, false)
    }

    private fun onPaymentTypeSelected(method: PaymentMethod) {
        combinedDeliveryPaymentMethod.paymentMethodAction.accept(method)
    }

    private fun canShowOptions(it: Unit) = isOnline

    private fun loadLocation(it: Unit): Observable<LocationModel> =
        (getCachedLocation.createObservable() as Observable<*>).ofType(LocationModel::class.java)

    private fun loadOptions(location: LocationModel): Observable<OpsBookingsEntity> = opsBookingRepository.getBookings().toObservable()

    private fun onOptionsError(e: Throwable) {
        processError(e, false)
    }

    private fun onOptionsLoaded(bookings: OpsBookingsEntity) {
        applyOpsBookings(bookings)
    }

    private fun loadItemInfo(itemBarcode: String): Observable<TrackedItemDetail> = trackedItemsRepository.getItem(itemBarcode)

    private fun onItemInfoLoaded(detail: TrackedItemDetail) {
        detailsLoadedAction.accept(detail)
    }

    private fun canDeleteItem(detail: TrackedItemDetail) = !detail.barcode.isNullOrEmpty()

    private fun deleteItem(detail: TrackedItemDetail): Single<TrackedItemDetail> = trackedItemsRepository.deleteItem(detail.barcode).firstOrError()

    private fun onDeleteItemError(e: Throwable) {
        processError(e, false)
    }

    private fun onItemDeleted(detail: TrackedItemDetail) {
        closeScreenCommand.accept()
    }

    private fun loadInfo(it: Unit): Observable<UserInfo> = getUserInfo.createObservable()

    private fun onInfoError(e: Throwable) {
        processError(e, false)
    }

    private fun loadEntity(it: Unit): Single<LocalTemporaryTrackedItemDetail> = localTemporaryStorage.getByBarcode(barcode)

    private fun onLoadEntityError(e: Throwable) {
        processError(e, false)
    }

    private fun onEntityLoaded(detail: LocalTemporaryTrackedItemDetail) {
        detailedItemState.valueOrNull?.let { updateStatusViewed(it, detail) }
    }

    private fun onSettingsLoaded(settings: Any) {
        acceptSettings(settings as Settings)
    }

    // The Int is not used; the support phone is read again on each tap.
    private fun loadCallInfo(it: Int): Observable<String> = Observable.fromCallable { loadSupportPhone.execute() }

    private fun onCallInfoError(e: Throwable) {
        processError(e, false)
    }

    private fun onCallInfoLoaded(phone: String) {
        callPhoneCommand.accept(phone)
    }

    private fun loadArchiveItemInfo(it: Unit): Observable<TrackedItemDetail> = trackedItemsRepository.setItemArchived(barcode, true)

    private fun onArchiveItemError(e: Throwable) {
        processError(e, false)
    }

    private fun onArchiveItemInfoLoaded(detail: TrackedItemDetail) {
        pushState(archivedState, true)
        detailsLoadedAction.accept(detail)
    }

    // Drives penaltyProgressState and completes with the tapped value.
    private fun submit(it: Boolean): Single<Boolean> =
        penaltyPaymentApi.payPenalty(barcode).bindProgress(penaltyProgressState.consumer).toSingleDefault(it)

    private fun onSubmitError(e: Throwable) {
        processError(e, false)
    }

    private fun onSubmitted(it: Boolean) {
        refreshAction.accept()
    }

    private fun onFormRequested(it: Boolean) {
        pushState(formState, it)
    }

    private fun loadForm(it: Boolean): Single<PaymentPenaltyForm> =
        penaltyPaymentApi.getPenalty(barcode).map { form -> form as PaymentPenaltyForm }.bindProgress(penaltyProgressState.consumer)

    private fun onFormError(e: Throwable) {
        processError(e, false)
    }

    private fun onDismissClicked(it: Unit) {
        closeDialogCommand.accept()
    }

    private fun onDismissError(e: Throwable) {
        processError(e, false)
    }

    private fun bindRenameFeature() {
        subscribeUntilDestroy(renameRpoFeature.nameUpdatedCommand.observable) { pushState(itemTitleState, it.title) }
    }

    private fun bindMobileAdsSection() {
        // The banner counts as visible while the section has any items; dismissBannerAction goes
        // straight to the section's dismiss.
        subscribeUntilDestroy(mobileAdsSection.state.observable) { pushState(bannerVisibleState, it.isNotEmpty()) }
        dismissBannerAction.observable bindTo mobileAdsSection.dismissAction.consumer
    }

    private fun bindAgreementSection() {
        subscribeUntilDestroy(agreementSection.urlCommand.observable) { openUrlCommand.accept(it) }
    }

    private fun bindShelfLifeSection() {
        subscribeUntilDestroy(shelfLifeFeature.unavailableCommand.observable) { shelfLifeDialogControl.show(Unit) }
    }

    private fun bindConsolidatedSection() {
        // The consolidated screen opens with this barcode and the current delivery type, which is
        // null without an item.
        subscribeUntilDestroy(consolidatedFeature.openCommand.observable) {
            openConsolidationScreenCommand.accept(
                OpenConsolidatedScreenData(barcode, detailedItemState.valueOrNull?.currentDelivery?.type)
            )
        }
    }

    private fun bindDeliveryPayment() {
        // The delivery payment section and paymentMethodsAction both feed postmanPayAction, so
        // either one loads the payment methods.
        deliveryPaymentPm.postmanPayAction.observable bindTo postmanPayAction.consumer
        deliveryPaymentPm.hyperPartnerPayAction.observable bindTo hyperPartnerPayAction.consumer
        paymentMethodsAction.observable bindTo postmanPayAction.consumer
        bindDeliveryMethodFeature()
    }

    private fun bindCombinedPaymentMethod() {
        combinedDeliveryPaymentMethod.paymentButtonCommand.observable bindTo paymentButtonsState
    }

    private fun bindDialogs() {
        subscribeUntilDestroy(confirmDeleteAction.observable) { deleteItemAction.accept(barcode) }
        // The delivery method feature asks for the missing e-mail fields through this dialog.
        subscribeUntilDestroy(deliveryMethodFeature.requiredFieldsCommand.observable) { addEmailDialogControl.show(Unit) }
        bindCancelCourierDialog()
    }

    private fun bindCommands() {
        bindObservables()
        subscribeActions()
        bindConnectPepSection()
        subscribeUntilDestroy(shareAction.observable) { shareCommand.accept(barcode) }
    }

    private fun bindNavigation() {
        subscribeUntilDestroy(navigateUpAction.observable) { defaultAction.accept() }
    }

    private fun bindAnalytics() {
        analyticsManager.reportScreenOpened(analyticsScreenName)
    }

    private fun bindNotifications() {
        // Unsubscribing and notification toggles both push the repository's returned detail as the
        // new item. ninthActionStatusAction also updates notificationsEnabledState in onCreate.
        subscribeUntilDestroy(
            unsubscribeAction.observable
                .flatMap { trackedItemsRepository.unsubscribeItem(barcode) }
                .doOnError { processError(it, false) }
                .retry()
        ) { detailsLoadedAction.accept(it) }
        subscribeUntilDestroy(
            ninthActionStatusAction.observable
                .flatMap { trackedItemsRepository.setItemNotificationsEnabled(barcode, it) }
                .doOnError { processError(it, false) }
                .retry()
        ) { detailsLoadedAction.accept(it) }
    }

    private fun bindRating() {
        subscribeUntilDestroy(ratingSection.positiveRatingCommand.observable) { requestReviewCommand.accept() }
        subscribeUntilDestroy(ratingSection.negativeRatingCommand.observable) { openReviewCommand.accept() }
    }

    private fun bindArchive() {
        bindArchivedSection()
        // A restore clears archivedState and pushes the returned detail.
        subscribeUntilDestroy(
            restoreAction.observable
                .flatMap { trackedItemsRepository.setItemArchived(barcode, false) }
                .doOnError { processError(it, false) }
                .retry()
        ) {
            pushState(archivedState, false)
            detailsLoadedAction.accept(it)
        }
    }

    private fun bindFeedback() {
        subscribeUntilDestroy(issueAction.observable) { openContactsCommand.accept(it) }
    }

    private fun onExtendShelfLifeClicked(it: Unit) {
        shelfLifeDialogControl.dismiss()
    }

    private fun onNoShelfLifeDate(it: Unit) {
        shelfLifeDialogControl.show(Unit)
    }

    private fun onShelfLifeOffline(it: Unit) {
        // connectionCommand belongs to the base model; false is sent when the shelf life section
        // reports that it is offline.
        connectionCommand.accept(false)
    }

    private fun onContentVisibilityChanged(visible: Boolean) {
        pushState(contentVisibleState, visible)
    }

    // The delivery block depends on the multiple-items flag, so it is rebuilt when the flag changes.
    private fun onMultipleItemsChanged(multiple: Boolean) {
        detailedItemState.valueOrNull?.let { updateDeliveryState(it) }
    }

    private fun toPaymentMethodWithItem(method: PaymentMethod, model: DetailedTrackedItemViewModel) = Pair(method, model)

    private fun onPaymentMethodWithItem(pair: Pair<PaymentMethod, DetailedTrackedItemViewModel>) {
        updateDeliveryState(pair.second)
    }

    private fun canNavigate(target: Any) = !progressState.value

    private fun toNavigateType(target: Any): Any = target

    private fun onNavigate(target: Any) {
        navigateCommand.accept(target)
    }

    val openConsolidationScreenCommand = Command<OpenConsolidatedScreenData>()
    val closeCommand2 = Command<Unit>()
    // The same Action instance as deleteAction, under a second name.
    val deleteAction2 = deleteAction

    // Inputs of the screen's delivery status, document, penalty and payment method views.
    val confirmationCodeInput = Action<String>()
    val deliveryStatusShownAction = Action<Unit>()
    val openDocumentAction = Action<Boolean>()
    val penaltyPayAction = Action<Unit>()
    val paymentMethodSelectedAction = Action<FullPaymentMethod>()
    val unsubscribeAction = Action<Unit>()
    val addEmailDialogControl = dialogControl<Unit, Unit>()

    @Suppress("UNCHECKED_CAST")
    private fun bindScreenInputs() {
        // Sets confirmationProgressState before each request and clears it on success or error;
        // the result's value is not used.
        subscribeUntilDestroy(
            confirmationCodeInput.observable
                .doOnNext { pushState(confirmationProgressState, true) }
                .flatMapSingle { requestDeliveryConfirmation(it) as SingleSource<Any> }
                .doOnError { onConfirmationError(it) }
                .retry()
        ) { onConfirmationFinished(true) }
        subscribeUntilDestroy(deliveryStatusShownAction.observable) { pushState(deliveryBlockVisibleState, true) }
        // The Boolean is not used. Each tap loads the penalty URL and handles EZP errors.
        subscribeUntilDestroy(
            openDocumentAction.observable
                .flatMapSingle { loadEzp(Unit) }
                .doOnError { handleEzpError(it) }
                .retry()
        ) { handleEzp(it) }
        subscribeUntilDestroy(penaltyPayAction.observable) { payPenalty() }
        subscribeUntilDestroy(paymentMethodSelectedAction.observable) { applyPaymentMethod(it) }
    }

    // Placed after every property, so all of them are set when it runs. It subscribes the
    // redirect, then the first-load chain, which waits for onCreate's initialLoadAction; an empty
    // barcode closes the screen instead. The section error handlers are bound last.
    init {
        setupRedirectToFinishedV4()

        if (!barcode.isNullOrEmpty()) {
            findItem(barcode)
        } else {
            closeCommand.accept()
        }
        setupSectionErrors()
    }

    // An item whose details are not of the NEW type is shown in its own details screen.
    private fun setupRedirectToFinishedV4() {
        subscribeUntilDestroy(detailedItemState.observable) { openDetailsIfNotNew(it) }
    }

    // The item is loaded once onCreate has bound every chain and fires initialLoadAction.
    private fun findItem(itemBarcode: String) {
        initialLoadAction.observable
            .flatMap { loadItemInfo(itemBarcode) }
            .subscribe({ detailsLoadedAction.accept(it) }, { processError(it, false) })
            .untilDestroy()
    }

    private fun setupSectionErrors() {
        subscribeEuvErrors()
        bindDeliveryMethodErrors()
        bindE22Feature()
        subscribeUntilDestroy(renameRpoFeature.errorCommand.observable) { processError(it, false) }
    }

    override fun onUnbind() {
        // Marks the item viewed on every unbind, before the base unbind; the outcome goes to
        // EMPTY_CALLBACK.
        markTrackedItemViewed.setItemId(barcode).execute(MarkTrackedItemViewed.EMPTY_CALLBACK)
        super.onUnbind()
    }

    // isPaymentMethodChooserEnabled carries the QR payment flag from updateContent.
    data class DeliveryInfoData(val delivery: CurrentDelivery,
                                val preventProgressAnimation: Boolean,
                                val paymentCallback: PaymentCallback,
                                val isPaymentMethodChooserEnabled: Boolean = false)

    data class HyperCourierDeliveryData(val delivery: CurrentDelivery,
                                        val preventProgressAnimation: Boolean,
                                        val paymentCallback: PaymentCallback,
                                        val isPaymentMethodChooserEnabled: Boolean)

    data class OmsDeliveryData(val delivery: CurrentPartnerDelivery,
                               val preventProgressAnimation: Boolean,
                               val paymentCallback: PaymentCallback,
                               val paymentType: DeliveryPaymentType?,
                               val isFreeDelivery: Boolean)

    // Positional calls pass the offload data, countdown text, phone, animation flag and registered
    // flag, in that order.
    data class RoverDeliveryData(val delivery: CurrentDelivery,
                                 val roverOffloadData: RoverOffloadData?,
                                 val waitForUserTimeString: String? = null,
                                 val supportPhone: String? = null,
                                 val preventProgressAnimation: Boolean = false,
                                 val isRegisteredUser: Boolean = true)

    data class OpenConsolidatedScreenData(
        val barcode: String?,
        val orderDeliveryType: DeliveryType?
    )

    data class ClipboardData(val content: String)

}
