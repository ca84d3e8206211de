package com.norroria.welreza.client.android.ui.tracking.details.detailscreen

import android.content.res.Resources
import com.norroria.welreza.client.android.base.analytics.AnalyticsScreenHelper
import com.norroria.welreza.client.android.base.helper.NotificationEventsSourceContainer
import com.norroria.welreza.client.android.ui.delivery.CombinedDeliveryPaymentMethodPm
import com.norroria.welreza.client.android.ui.delivery.attachDeliveryPaymentPm
import com.norroria.welreza.client.android.ui.tracking.details.attachAgreementSectionPm
import com.norroria.welreza.client.android.ui.tracking.details.TrackedItemDetailsMmoBannerPm
import com.norroria.welreza.client.android.ui.tracking.details.about_parcel.attachAboutParcelSectionPm
import com.norroria.welreza.client.android.ui.tracking.details.avchived.attachArchivedSectionPm
import com.norroria.welreza.client.android.ui.tracking.details.connect_pep.attachConnectPepSectionPm
import com.norroria.welreza.client.android.ui.tracking.details.deadline.delivery.attachDeadlineDeliverySectionPm
import com.norroria.welreza.client.android.ui.tracking.details.euv.attachEuvSectionPm
import com.norroria.welreza.client.android.ui.tracking.details.ezp_status.attachEzpStatusSectionPm
import com.norroria.welreza.client.android.ui.tracking.details.history.attachHistoryItemSectionPm
import com.norroria.welreza.client.android.ui.tracking.details.invoice_info.attachInvoiceInfoSectionPm
import com.norroria.welreza.client.android.ui.tracking.details.letter_notification.attachLetterNotificationSectionPm
import com.norroria.welreza.client.android.ui.tracking.details.parcel_check.attachParcelCheckFeaturePm
import com.norroria.welreza.client.android.ui.tracking.details.pochtomat_delivery.attachPochtomatDeliverySectionPm
import com.norroria.welreza.client.android.ui.tracking.details.pochtomat_order.attachPochtomatOrderingSectionPm
import com.norroria.welreza.client.android.ui.tracking.details.power_of_attorney.attachPowerOfAttorneySectionPm
import com.norroria.welreza.client.android.ui.tracking.details.qr.attachQrSectionPm
import com.norroria.welreza.client.android.ui.tracking.details.rating.attachRatingSectionPm
import com.norroria.welreza.client.android.ui.tracking.details.register_suggestion.attachRegisterSuggestionPm
import com.norroria.welreza.client.android.ui.tracking.details.rename_rpo.RenameRpoFeaturePm
import com.norroria.welreza.client.android.ui.tracking.details.rename_rpo.attachRenameRpoFeaturePm
import com.norroria.welreza.client.android.ui.tracking.details.sections.attachBarcodeFeaturePm
import com.norroria.welreza.client.android.ui.tracking.details.sections.attachCancelCourierDialogPm
import com.norroria.welreza.client.android.ui.tracking.details.sections.attachCanceledDeliveryFeaturePm
import com.norroria.welreza.client.android.ui.tracking.details.sections.attachConsolidatedFeaturePm
import com.norroria.welreza.client.android.ui.tracking.details.sections.attachDeliveryMethodFeaturePm
import com.norroria.welreza.client.android.ui.tracking.details.sections.attachE22FeaturePm
import com.norroria.welreza.client.android.ui.tracking.details.sections.attachFreeDeliverySectionPm
import com.norroria.welreza.client.android.ui.tracking.details.sections.attachPostOfficePickupSectionPm
import com.norroria.welreza.client.android.ui.tracking.details.sections.attachPostOfficeSectionPm
import com.norroria.welreza.client.android.ui.tracking.details.sections.attachRpoDetailsMenuFeaturePm
import com.norroria.welreza.client.android.ui.tracking.details.sections.attachServicesButtonsFeaturePm
import com.norroria.welreza.client.android.ui.tracking.details.sections.attachStorageTimeFeaturePm
import com.norroria.welreza.client.android.ui.tracking.details.suggests.attachSuggestsFeaturePm
import com.norroria.welreza.client.android.ui.tracking.viewmodel.DetailedTrackedItemViewModelMapper
import me.soldavio.rxpm.state.CustomBundle
import me.soldavio.rxpm.widget.DialogControl
import me.soldavio.rxpm.widget.dialogControl
import ru.welreza.android.data.NetworkStateManager
import ru.welreza.android.domain.delivery.AgreementsService
import ru.welreza.android.domain.delivery.CanceledDeliveryService
import ru.welreza.android.domain.delivery.FreeDeliveryService
import ru.welreza.android.domain.helper.ClipboardHelper
import ru.welreza.android.domain.helper.FileHelper
import ru.welreza.android.domain.picker.OmsPickerService
import ru.welreza.android.domain.preferences.AppPreferences
import ru.welreza.android.domain.preferences.PaymentMethodPreferences
import ru.welreza.android.domain.preferences.TrackedItemDetailsPreferences
import ru.welreza.android.domain.preferences.analytics.AnalyticsManager
import ru.welreza.android.domain.preferences.analytics.CrashlyticsManager
import ru.welreza.android.domain.preferences.appconfig.RemoteConfigPreferences
import ru.welreza.android.domain.provider.StringProvider
import ru.welreza.android.domain.provider.api.PenaltyPaymentApi
import ru.welreza.android.domain.provider.api.e22.E22Api
import ru.welreza.android.domain.qr.QrCodeGenerationService
import ru.welreza.android.domain.repository.ArchiveRepository
import ru.welreza.android.domain.repository.ConsolidatedDeliveryRepository
import ru.welreza.android.domain.repository.ElectronicPowerOfAttorneyRepository
import ru.welreza.android.domain.repository.EuvRepository
import ru.welreza.android.domain.repository.PaymentCallbacksRepository
import ru.welreza.android.domain.repository.SecureDataRepository
import ru.welreza.android.domain.repository.TrackedItemsRepository
import ru.welreza.android.domain.usecase.location.GetCachedLocation
import ru.welreza.android.domain.usecase.setting.LoadSupportPhone
import ru.welreza.android.domain.usecase.ti.GetRecentTrackedItem
import ru.welreza.android.domain.usecase.ti.MarkTrackedItemViewed
import ru.welreza.android.domain.usecase.ti.TrackedItemDetailLocalTemporaryStorage
import ru.welreza.android.domain.usecase.ti.UpdateTrackedItem
import ru.welreza.android.domain.usecase.ti.euv.GetEUVImage
import ru.welreza.android.domain.usecase.ud.GetCachedUser
import ru.welreza.android.domain.usecase.ud.GetUserInfo
import ru.welreza.android.domain.usecase.ud.NotificationStateModel
import ru.welreza.android.repository.DeliveryRepository
import ru.welreza.android.repository.OpsBookingRepository
import ru.welreza.android.repository.ProfileRepository
import ru.welreza.android.repository.SettingsRepository
import ru.welreza.android.repository.SuggestsRepository
import ru.welreza.core.rxpm.ScreenPresentationModel
import ru.welreza.entities.ti.TariffOrder
import ru.welreza.feature.mobileads.MobileAdsFeatureInjector
import ru.welreza.feature.qrAuth.ui.QrFeatureActivator
import ru.welreza.feature.tracked_statuses.ui.TrackingStatusesFeatureInjector

class TrackedItemDetailsPm(
    private val barcode: String,
    analyticsLocation: String,
    powerOfAttorneyRepository: ElectronicPowerOfAttorneyRepository,
    private val getRecentTrackedItem: GetRecentTrackedItem,
    private val trackedItemDetailLocalStorage: TrackedItemDetailLocalTemporaryStorage,
    archiveRepository: ArchiveRepository,
    updateTrackedItem: UpdateTrackedItem,
    private val detailedTrackedItemViewModelMapper: DetailedTrackedItemViewModelMapper,
    clipboardHelper: ClipboardHelper,
    private val markTrackedItemViewed: MarkTrackedItemViewed,
    private val cachedUser: GetCachedUser,
    private val resource: Resources,
    private val getUserInfo: GetUserInfo,
    getEUVImage: GetEUVImage,
    appPreferences: AppPreferences,
    private val fileHelper: FileHelper,
    private val trackedItemsRepository: TrackedItemsRepository,
    private var getCachedLocation: GetCachedLocation,
    private val settingsRepository: SettingsRepository,
    e22Api: E22Api,
    private val networkStateManager: NetworkStateManager,
    private val ezpPenaltyPayment: PenaltyPaymentApi,
    private val userInfoShow: NotificationStateModel,
    private val deliveryRepository: DeliveryRepository,
    private val profileRepository: ProfileRepository,
    private val opsBookingRepository: OpsBookingRepository,
    private val analyticsManager: AnalyticsManager,
    private val crashlyticsManager: CrashlyticsManager,
    loadSupportPhone: LoadSupportPhone,
    private val trackedItemDetailsPreferences: TrackedItemDetailsPreferences,
    private val remoteConfigPreferences: RemoteConfigPreferences,
    private val stringProvider: StringProvider,
    private val analyticsScreenId: Int,
    private val paymentCallbacksRepository: PaymentCallbacksRepository,
    paymentMethodPreferences: PaymentMethodPreferences,
    notificationEventsSourceContainer: NotificationEventsSourceContainer,
    suggestsRepository: SuggestsRepository,
    private val freeDeliveryService: FreeDeliveryService,
    canceledDeliveryService: CanceledDeliveryService,
    consolidatedDeliveryRepository: ConsolidatedDeliveryRepository,
    omsPickerService: OmsPickerService,
    agreementsService: AgreementsService,
    qrFeatureActivator: QrFeatureActivator,
    qrCodeGenerationService: QrCodeGenerationService,
    secureDataRepository: SecureDataRepository,
    trackingStatusesFeatureInjector: TrackingStatusesFeatureInjector,
    mobileAdsFeatureInjector: MobileAdsFeatureInjector,
    euvRepository: EuvRepository
) : ScreenPresentationModel() {

    private var initialStatusCode = "2600"
    private var invalidEzpId = "1003"
    private var esiaErrorId = "2707"
    private val detailsSubscribeAction = Action<Unit>()
    val backAction = Action<Unit>()
    val navigateUpAction = Action<Unit>()
    val deleteItemAction = Action<Unit>()
    val editNameAction = Action<Unit>()
    val refreshAction = Action<Unit>()
    val callAction = Action<String>()
    val openMapAction = Action<Unit>()
    val roverOffloadAction = Action<Unit>()
    val archiveItemAction = Action<Unit>()
    val detailsLoadedAction = Action<Any>()
    private val showMoreAction = Action<Unit>()
    val backPressedAction = Action<Unit>()
    val cancelItemAction = Action<Unit>()
    private val shareAction = Action<Unit>()
    val cardClickAction = Action<Unit>()
    val deliveryAction = Action<Unit>()
    val closeAction = Action<Unit>()
    val orderAction = Action<Unit>()
    val methodSelectAction = Action<Unit>()
    private val copyBarcodeAction = Action<Unit>()
    private val dismissBannerAction = Action<Unit>()
    private val dialogCancelAction = Action<Unit>()
    private val retryLoadAction = Action<Unit>()
    val reloadAction = Action<Unit>()
    val scrollTopAction = Action<Unit>()
    val editAction = Action<Unit>()
    private val deleteAction = Action<Unit>()
    val restoreAction = Action<Unit>()
    val archiveAction = Action<Unit>()
    val payAction = Action<Unit>()
    private val storageTimeAction = Action<Unit>()
    val ratingAction = Action<Unit>()
    val loadUserInfoAction = Action<Unit>()
    val consolidateAction = Action<Unit>()
    val feedbackAction = Action<Unit>()
    val agreementAction = Action<Unit>()
    val hideSectionAction = Action<Unit>()
    val mobileAdsAction = Action<Unit>()
    val exportAction = Action<Unit>()
    val hideAction = Action<Unit>()

    // switchMap drops an unfinished fetchUserInfo call when loadUserInfoAction fires again, so
    // only the latest request reaches handleUserInfo. Until the first trigger, userInfoState emits
    // nothing, and the sections that read it stay empty too.
    val userInfoState = loadUserInfoAction.observable
        .switchMap { fetchUserInfo() }
        .n1 { info -> handleUserInfo(info) }
    // Every section fed from detailsModelState or detailedItemState stays empty until
    // detailsLoadedAction fires. Nothing here emits a detail on its own.
    val detailsModelState = detailsLoadedAction.observable
        .n1 { detail -> handleTrackedItemDetail(detail) }
    // Kotlin runs property initializers top to bottom, so this line must stay below
    // detailsModelState. Moving it above would read that property before it is set.
    private val detailedItemState = detailsModelState.observable
        .map { detail -> toDetailsModel(detail) }
        .n1 { model -> handleDetailsModel(model) }
    // Holds no value until one is set, so observers see nothing before that.
    private val statusState = State<Any>()

    val contentState = State(false)
    // No initial value, so both post office sections wait for a first booking value before this
    // input contributes anything.
    private val opsBookingState = State<Any>()

    val loadingState = State<Any>()

    // itemInfoState has no initial value. The ads, connect PEP, tracking statuses and history
    // sections all receive nothing from it until a value is set.
    private val itemInfoState = State<Any>()

    // initialPageTitle() is evaluated here during construction, so anything it reads must be
    // initialized above this line. Properties declared below still hold their default values at
    // this point.
    val pageTitle by f0(initialPageTitle())

    val progressState = State(false)
    private val errorState = State<Any>()

    val roverAvailableState = State(false)

    val refreshingState = State(false)

    private val bannerVisibleState = State(false)

    // loadSupportPhone runs once, synchronously, while this model is built. This line alone never
    // refreshes the value afterwards.
    val supportPhoneState = State(loadSupportPhone.execute())
    private val deliveryDateState = State<Any>()

    // Instance state accepts only types supported by CustomBundle
    private val roverOffloadData by run {
        require(CustomBundle.a(RoverOffloadData::class.java)) {
            "instanceState support only custom types. Type: ${RoverOffloadData::class.java} is not supported"
        }
        // Starts as null, so code reading roverOffloadData must handle the case where no value has
        // been set or restored.
        InstanceStatePm<RoverOffloadData>(null)
    }
    private val tariffState = State<Any>()
    private val tariffOrder by run {
        // Same construction-time check as for RoverOffloadData, applied to TariffOrder. A type
        // CustomBundle rejects makes this constructor throw.
        require(CustomBundle.a(TariffOrder::class.java)) {
            "instanceState support only custom types. Type: ${TariffOrder::class.java} is not supported"
        }
        // Null until a TariffOrder is stored or restored.
        InstanceStatePm<TariffOrder>(null)
    }

    // Starts as false.
    private val savedFlag by h0(false)

    private val barcodeState = State<Any>()

    val showErrorCommand = Command<Unit>()
    val showMessageCommand = Command<Unit>()
    val showDialogCommand = Command<Unit>()
    private val openUrlCommand = Command<Unit>()
    val closeDialogCommand = Command<Unit>()
    val navigateCommand = Command<Unit>()
    val openScreenCommand = Command<Unit>()
    val callCommand = Command<Unit>()
    val fallbackCommand = Command<Unit>()
    val shareCommand = Command<Unit>()
    val copyCommand = Command<Unit>()
    private val dismissAction = Action<Unit>()
    val closeScreenCommand = Command<Unit>()
    val paymentProgressState = State(false)
    val emptyItemsState = State(false)
    val expandedState = State(false)
    val refreshCommand = Command<Unit>()
    private val scrollCommand = Command<Unit>()
    private val dialogCommand = Command<Unit>()
    private val openCommand = Command<Unit>()

    val hideCommand = hideAction.observable.f1 { value -> toHideCommandValue(value) }

    // Read once at construction, so a later change to this preference does not reach an already
    // created screen.
    private val isRenameAllowed = appPreferences.isRenameAllowed()
    private val expandAction = Action<Unit>()
    private val collapseAction = Action<Unit>()
    private val closeCommand = Command<Unit>()
    private val confirmDeleteAction = Action<Unit>()

    val detailsState = State(false)

    val showSnackbarCommand = Command<Unit>()
    private val acceptSuggestionCommand = Command<Unit>()
    private val resumeCommand = Command<Unit>()
    private val pauseCommand = Command<Unit>()
    private val courierCommand = Command<Unit>()
    val bindCommand = Command<Unit>()
    val bottomSheetAction = Action<Unit>()
    private val pickupCommand = Command<Unit>()
    private val renameCommand = Command<Unit>()

    private val esiaErrorDialog: DialogControl<Unit, Unit> = dialogControl()

    private val confirmDialog: DialogControl<Unit, Unit> = dialogControl()

    private val blockedDialog: DialogControl<Unit, Unit> = dialogControl()

    private val cancelDialogControl: DialogControl<Unit, Unit> = dialogControl()

    private val confirmDialogControl: DialogControl<Unit, Unit> = dialogControl()

    private val deleteDialogControl: DialogControl<Unit, Unit> = dialogControl()

    // Renaming works from the mapped details stream and writes through updateTrackedItem.
    private val renameRpoFeaturePm: RenameRpoFeaturePm = attachRenameRpoFeaturePm(
        detailedItemState.observable,
        updateTrackedItem,
        detailedTrackedItemViewModelMapper
    )
    // Both ad models are given this model and itemInfoState, so they show nothing until
    // itemInfoState gets its first value.
    private val adsPm = mobileAdsFeatureInjector.attachAdsPm(this, itemInfoState.observable)
    private val adsSectionPm = mobileAdsFeatureInjector.attachAdsSectionPm(this, itemInfoState.observable)
    private val freeDeliverySectionPm = attachFreeDeliverySectionPm(
        analyticsScreenId,
        analyticsManager,
        detailedItemState.observable,
        freeDeliveryService,
        canceledDeliveryService
    )
    // The cancel courier dialog is keyed by barcode and the local temporary storage, not by the
    // details stream.
    private val cancelCourierDialogPm = attachCancelCourierDialogPm(
        barcode,
        analyticsScreenId,
        analyticsManager,
        deliveryRepository,
        trackedItemDetailLocalStorage,
        freeDeliveryService
    )
    private val canceledDeliveryPm = attachCanceledDeliveryFeaturePm(detailedItemState.observable)
    private val storageTimePm = attachStorageTimeFeaturePm(detailedItemState.observable)
    // The EUV section does not get the full details model. It receives only what toEuvSectionModel
    // extracts from each emission.
    private val euvSectionPm = attachEuvSectionPm(
        detailedItemState.observable.map { model -> toEuvSectionModel(model) },
        getEUVImage,
        euvRepository,
        analyticsManager
    )
    // This section combines item details with userInfoState, so it depends on loadUserInfoAction
    // having fired at least once.
    private val registerSuggestionPm =
        attachRegisterSuggestionPm(detailedItemState.observable, userInfoState.observable, userInfoShow)
    private val letterNotificationPm = attachLetterNotificationSectionPm(detailedItemState.observable, analyticsManager)
    private val ratingSectionPm = attachRatingSectionPm(detailedItemState.observable, analyticsManager)
    // This section is fed from detailsModelState, not from the mapped detailedItemState.
    // toDeadlineDeliveryModel works on the raw detail.
    private val deadlineDeliveryPm = attachDeadlineDeliverySectionPm(
        detailsModelState.observable.map { detail -> toDeadlineDeliveryModel(detail) },
        analyticsManager,
        stringProvider,
        remoteConfigPreferences
    )
    private val barcodePm = attachBarcodeFeaturePm(detailedItemState.observable, clipboardHelper, settingsRepository)
    private val connectPepPm = attachConnectPepSectionPm(
        detailedItemState.observable,
        userInfoState.observable,
        itemInfoState.observable
    )
    private val ezpStatusPm = attachEzpStatusSectionPm(detailedItemState.observable, stringProvider)
    private val powerOfAttorneyPm = attachPowerOfAttorneySectionPm(
        detailedItemState.observable,
        userInfoState.observable,
        powerOfAttorneyRepository,
        getUserInfo,
        settingsRepository,
        "\u042d\u043a\u0440\u0430\u043d \u0434\u0435\u0442\u0430\u043b\u0435\u0439 \u0420\u041f\u041e",
        analyticsManager,
        networkStateManager
    )
    // Here the userInfoState object itself is passed along with its source getUserInfo, not just
    // its observable.
    private val shelfLifePm =
        attachShelfLifeFeaturePm(userInfoState, getUserInfo, detailedItemState.observable, networkStateManager)
    private val parcelCheckPm = attachParcelCheckFeaturePm(detailedItemState.observable, analyticsManager)
    // The post office section also reacts to contentState, which starts as false.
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
    private val combinedDeliveryPaymentMethodPm = V(
        CombinedDeliveryPaymentMethodPm(
            analyticsManager = analyticsManager,
            paymentMethodPreferences = paymentMethodPreferences
        )
    )
    private val deliveryPaymentPm = attachDeliveryPaymentPm()
    // Built with its constructor rather than an attach helper, so it is attached to this model by
    // hand here.
    private val mmoBannerPm = TrackedItemDetailsMmoBannerPm(stringProvider).apply {
        attachToParent(this@TrackedItemDetailsPm)
    }
    // This reads renameRpoFeaturePm.nameState, so renameRpoFeaturePm must stay declared above it.
    // Otherwise the property is still unset when this initializer runs.
    private val rpoDetailsMenuPm =
        attachRpoDetailsMenuFeaturePm(renameRpoFeaturePm.nameState.observable, settingsRepository)
    // Analytics for this screen are tagged with the analyticsLocation given to the constructor.
    private val analyticsScreenHelper = AnalyticsScreenHelper(analyticsLocation, analyticsManager)
    // Like shelfLifePm, this gets the userInfoState object and getUserInfo rather than only the
    // observable.
    private val deliveryMethodPm = attachDeliveryMethodFeaturePm(
        analyticsScreenId,
        detailedItemState.observable,
        userInfoState,
        getUserInfo,
        analyticsManager,
        freeDeliveryService
    )
    private val archivedSectionPm =
        attachArchivedSectionPm(detailedItemState.observable, archiveRepository, stringProvider)
    private val servicesButtonsPm = attachServicesButtonsFeaturePm()
    private val pochtomatOrderingSectionPm =
        attachPochtomatOrderingSectionPm(detailedItemState.observable, analyticsManager)
    private val invoiceInfoSectionPm = attachInvoiceInfoSectionPm(detailedItemState.observable, stringProvider)
    private val e22FeaturePm = attachE22FeaturePm(detailedItemState.observable, e22Api)
    private val suggestsFeaturePm = attachSuggestsFeaturePm(
        analyticsScreenId,
        analyticsManager,
        detailedItemState.observable,
        suggestsRepository,
        freeDeliveryService,
        omsPickerService,
        getUserInfo
    )
    private val consolidatedFeaturePm = attachConsolidatedFeaturePm(
        detailedItemState.observable,
        consolidatedDeliveryRepository,
        archiveRepository
    )
    private val agreementSectionPm = attachAgreementSectionPm(agreementsService)
    // This section receives the raw detail mapped by toTrackingStatuses plus itemInfoState. It is
    // also handed this model and Resources.
    private val trackingStatusesPm = trackingStatusesFeatureInjector.attachTrackingStatusesPm(
        this,
        detailsModelState.observable.map { detail -> toTrackingStatuses(detail) },
        itemInfoState.observable,
        resource
    )
    private val aboutParcelSectionPm = attachAboutParcelSectionPm(detailedItemState.observable, stringProvider)
    private val historyItemSectionPm =
        attachHistoryItemSectionPm(detailedItemState.observable, itemInfoState.observable)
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
    private val refreshState = State(false)
    // buildTitle runs on the first read of lazyTitle only, and the result is kept. Later changes
    // to the data it reads are not reflected.
    private val lazyTitle by lazy { buildTitle() }
    // The event source is taken once, when the model is built. The container is not asked again
    // for this screen.
    private val eventSource = notificationEventsSourceContainer.eventSource()
}
