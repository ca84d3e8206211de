package com.norroria.welreza.client.android.ui.tracking.details.detailscreen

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
import ru.welreza.android.domain.provider.StringProvider
import ru.welreza.android.domain.provider.api.PenaltyPaymentApi
import ru.welreza.android.domain.repository.PaymentCallbacksRepository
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

/**
 * Presentation model for the details screen of the tracked item identified by barcode. It owns the
 * view-facing actions, states, commands and dialogs, and it builds every section model from the
 * constructor dependencies.
 */
class TrackedItemDetailsPm(
    private val barcode: String,
    private val getRecentTrackedItem: GetRecentTrackedItem,
    private val localTemporaryStorage: TrackedItemDetailLocalTemporaryStorage,
    private val viewModelMapper: DetailedTrackedItemViewModelMapper,
    private val markTrackedItemViewed: MarkTrackedItemViewed,
    private val cachedUser: GetCachedUser,
    private val resources: Resources,
    private val getUserInfo: GetUserInfo,
    private val fileHelper: FileHelper,
    private val trackedItemsRepository: TrackedItemsRepository,
    private var cachedLocationUseCase: GetCachedLocation,
    private val settingsRepository: SettingsRepository,
    private val networkStateManager: NetworkStateManager,
    private val penaltyPaymentApi: PenaltyPaymentApi,
    private val notificationStateModel: NotificationStateModel,
    private val deliveryRepository: DeliveryRepository,
    private val profileRepository: ProfileRepository,
    private val opsBookingRepository: OpsBookingRepository,
    private val analyticsManager: AnalyticsManager,
    private val crashlyticsManager: CrashlyticsManager,
    private val preferences: TrackedItemDetailsPreferences,
    private val remoteConfigPreferences: RemoteConfigPreferences,
    private val stringProvider: StringProvider,
    private val analyticsScreenId: Int,
    private val paymentCallbacksRepository: PaymentCallbacksRepository,
    private val freeDeliveryService: FreeDeliveryService
) : ScreenPresentationModel() {
    /**
     * Starts as null. Unlike invalidEzpId and esiaErrorId below, it is nullable rather than
     * defaulting to a string.
     */
    private var initialStatusCode: String? = null
    private var invalidEzpId: String = ""
    private var esiaErrorId: String = ""

    /**
     * Actions carry input from the view into this model. Each type parameter is the payload the
     * view sends.
     */
    val backPressedAction = Action<Unit>()
    val editAction = Action<String>()
    val deleteAction = Action<String>()
    val archiveAction = Action<String>()
    val exportAction = Action<String>()
    val sendAction = Action<Unit>()
    val cancelAction = Action<Unit>()
    val issueAction = Action<String>()
    val reloadAction = Action<Unit>()
    val deleteItemAction = Action<String>()
    val closeDialogAction = Action<Unit>()
    val detailsSubscribeAction = Action<Unit>()
    val vmAction = Action<Any>()
    val componentsAction = Action<List<Any>>()
    val detailsErrorAction = Action<Throwable>()
    val detailsLoadingAction = Action<Boolean>()
    val completedAction = Action<Boolean>()
    val stateAction = Action<Unit>()
    val destinationChangedAction = Action<Unit>()
    val expandAction = Action<Unit>()
    val acceptSuggestionAction = Action<String>()
    val copyBarcodeAction = Action<String>()
    val payAction = Action<Unit>()
    val kebabMenuAction = Action<Unit>()
    val onClockClickAction = Action<Unit>()
    val callAction = Action<Int>()
    val openMapAction = Action<Unit>()
    val navigateAction = Action<Any>()
    val archiveItemAction = Action<Unit>()
    val addDisposableAction = Action<Any>()
    val declineSuggestionAction = Action<String>()
    val payForDutyAction = Action<String>()
    val payForDutyUrlResultAction = Action<String>()
    val isRefundAvailableAction = Action<Boolean>()
    val stubAction = Action<Unit>()
    val retryLoadAction = Action<Unit>()
    val roverStateAction = Action<Any>()
    val navigateToMolAction = Action<Unit>()
    val termResultAction = Action<Unit>()
    val ratingAction = Action<Int>()
    val openPostOfficeInMapsAction = Action<Any>()

    /**
     * Created without an initial value, unlike the boolean states that start as false.
     */
    val detailsState = State<Any>()
    val refreshState = State(false)
    val detailsLoadingState = State(false)
    val errorState = State<Throwable>()
    /**
     * Private, so the view cannot observe it directly, unlike the other states.
     */
    private val detailsSubscribeState = State<Any>()
    /**
     * Starts with the barcode passed to the constructor, so it already holds a value before any
     * data is loaded.
     */
    val barcodeState = State(barcode)
    val toolbarTitleState = State<String>()
    val isAuthorizedState = State(false)

    // Each delegated state below is created once and the delegate hands out that same instance.
    val lastUpdateRequestTimeState: State<Long> by State(0L).let { created ->
        ReadOnlyProperty<TrackedItemDetailsPm, State<Long>> { _, _ -> created }
    }

    val notificationsEnabledState = State(false)
    /**
     * Starts as an empty list, so observers see no components rather than no value before the
     * first load.
     */
    val componentsState = State<List<Any>>(emptyList())
    val archivedState = State(false)
    val networkAvailableState = State(false)
    val itemTitleState = State<String>()
    val notesState = State<String>()
    val progressState = State(false)

    val roverOffloadState: State<Boolean> by State(false).let { created ->
        ReadOnlyProperty<TrackedItemDetailsPm, State<Boolean>> { _, _ -> created }
    }

    val penaltyLoadingState = State(false)

    /**
     * Unlike the other delegated states, this one is created without an initial value.
     */
    val cachedDeliveryTariffOrderState: State<String> by State<String>().let { created ->
        ReadOnlyProperty<TrackedItemDetailsPm, State<String>> { _, _ -> created }
    }

    val isCanReusePaymentOrderInDeliveryState: State<Boolean> by State(false).let { created ->
        ReadOnlyProperty<TrackedItemDetailsPm, State<Boolean>> { _, _ -> created }
    }

    val dutyLoadingState = State(false)

    /**
     * Commands carry one-off outputs to the view, such as navigation, messages and external
     * intents, as opposed to the persistent values held in states.
     */
    val navigateCommand = Command<Any>()
    val cancelCommand = Command<Unit>()
    val showErrorCommand = Command<Throwable>()
    val showMessageCommand = Command<String>()
    val copyToClipboardCommand = Command<String>()
    val openUrlCommand = Command<String>()
    val shareCommand = Command<String>()
    val openMapCommand = Command<Unit>()
    val callPhoneCommand = Command<String>()
    val closeScreenCommand = Command<Unit>()
    val openEditCommand = Command<String>()

    /**
     * Passed into rpoDetailsMenuFeature below, so the menu feature and this model share one action
     * instance.
     */
    val setShouldAskForItemDeletionAction = Action<Boolean>()

    val showDeleteConfirmationCommand = Command<Unit>()

    val refundAvailableState = State(false)
    /**
     * Starts at zero until a count is pushed.
     */
    val suggestsCountState = State(0)
    val menuVisibleState = State(false)

    val openPaymentCommand = Command<String>()
    val openReviewCommand = Command<Unit>()
    val openAchievementsCommand = Command<Unit>()
    val openMolCommand = Command<Unit>()
    val openPostOfficeCommand = Command<Any>()

    /**
     * Read once when the model is constructed. Later connectivity changes are not reflected in
     * this value.
     */
    private val isOnline: Boolean = networkStateManager.isOnline

    /**
     * Shared with rpoDetailsMenuFeature as its notesAction.
     */
    val openNotesAction = Action<Unit>()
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

    /**
     * Each dialog takes a String to display and yields Unit as its result.
     */
    val messageDialog: DialogControl<String, Unit> = dialogControl()
    val esiaErrorDialog: DialogControl<String, Unit> = dialogControl()
    val confirmDialog: DialogControl<String, Unit> = dialogControl()
    /**
     * Kept private, so only this model can show these three dialogs.
     */
    private val blockedDialog: DialogControl<String, Unit> = dialogControl()
    private val cancelDialogControl: DialogControl<String, Unit> = dialogControl()
    private val confirmDialogControl: DialogControl<String, Unit> = dialogControl()

    val renameRpoFeature = RenameRpoFeaturePm(trackedItemsRepository)

    /**
     * Actions, states and remote-config and analytics dependencies used by the sections below are
     * captured at construction. mobileAdsAction must stay declared above this line for the same
     * reason.
     */
    val mobileAdsSection = MobileAdsSectionPm(
        mobileAdsAction,
        remoteConfigPreferences,
        preferences,
        analyticsManager
    )

    /**
     * A second, independent instance with the same dependencies. Both ad sections feed the same
     * mobileAdsAction, so events from either arrive on one stream.
     */
    val bottomMobileAdsSection = MobileAdsSectionPm(
        mobileAdsAction,
        remoteConfigPreferences,
        preferences,
        analyticsManager
    )

    private val freeDeliverySection = FreeDeliverySectionPm(freeDeliveryService)

    private val cancelCourierDialog = CancelCourierDialogPm()

    private val canceledDeliveryFeature = CanceledDeliveryFeaturePm(deliveryRepository)

    private val storageTimeFeature = StorageTimeFeaturePm()

    private val euvSection = EuvSectionPm(opsBookingRepository)

    private val registerSuggestion = RegisterSuggestionPm(
        opsBookingRepository,
        preferences
    )

    private val letterNotificationSection = LetterNotificationSectionPm(
        notificationStateModel,
        analyticsManager
    )
    private val ratingSection = RatingSectionPm()

    private val deadlineDeliverySection = DeadlineDeliverySectionPm()

    private val barcodeFeature = BarcodeFeaturePm()

    private val connectPepSection = ConnectPepSectionPm(preferences, stringProvider)

    /**
     * Receives the GetCachedLocation instance held at construction. Reassigning
     * cachedLocationUseCase later does not reach this section or postOfficeSection.
     */
    private val ezpStatusSection = EzpStatusSectionPm(trackedItemsRepository, cachedLocationUseCase)

    private val powerOfAttorneySection = PowerOfAttorneySectionPm(trackedItemsRepository)

    private val shelfLifeFeature = ShelfLifeFeaturePm(
        trackedItemsRepository,
        preferences,
        remoteConfigPreferences
    )

    private val parcelCheckFeature = ParcelCheckFeaturePm(
        settingsRepository,
        stringProvider
    )

    private val postOfficeSection = PostOfficeSectionPm(
        resources,
        settingsRepository,
        cachedLocationUseCase,
        preferences
    )

    private val postOfficePickupSection = PostOfficePickupSectionPm(opsBookingRepository)

    private val pochtomatDeliverySection = PochtomatDeliverySectionPm(settingsRepository)

    private val combinedDeliveryPaymentMethod = CombinedDeliveryPaymentMethodPm(
        analyticsManager,
        preferences
    )

    private val deliveryPaymentPm = DeliveryPaymentPm(
        analyticsManager,
        preferences
    )

    private val mmoBannerPm = TrackedItemDetailsMmoBannerPm(
        preferences = preferences,
        analyticsManager = analyticsManager
    )

    /**
     * Property initializers run top to bottom. setShouldAskForItemDeletionAction and
     * openNotesAction must stay declared above this line, or they would still be null when this
     * feature is built.
     */
    private val rpoDetailsMenuFeature = RpoDetailsMenuFeaturePm(
        setShouldAskForItemDeletionAction = setShouldAskForItemDeletionAction,
        notesAction = openNotesAction
    )

    /**
     * Bound to analyticsScreenId at construction; a later change to the screen id would not reach
     * this helper.
     */
    private val analyticsScreenHelper = AnalyticsScreenHelper(analyticsScreenId, analyticsManager)

    private val deliveryMethodFeature = DeliveryMethodFeaturePm()

    private val archivedSection = ArchivedSectionPm()

    private val servicesButtonsFeature = ServicesButtonsFeaturePm()

    private val pochtomatOrderingSection: PochtomatOrderingSectionPm = PochtomatOrderingSectionPm(opsBookingRepository)

    private val invoiceInfoSection = InvoiceInfoSectionPm()

    private val e22Feature = E22FeaturePm()

    private val suggestsFeaturePm = SuggestsFeaturePm()

    private val consolidatedFeature = ConsolidatedFeaturePm()

    private val agreementSection = AgreementSectionPm()

    private val trackingStatusesSection = TrackingStatusesSectionPm()

    private val aboutParcelSection = AboutParcelSectionPm()

    private val historyItemSection = HistoryItemSectionPm()

    private val qrSection = QrSectionPm()

    /**
     * Starts hidden.
     */
    val contentVisibleState = State(false)

    /**
     * Computed on first access and reused afterwards. A screen id of 42 yields "42".
     */
    private val analyticsScreenName by lazy { analyticsScreenId.toString() }

    private val eventSource: BaseEventSource = BaseEventSource()

    companion object
}
