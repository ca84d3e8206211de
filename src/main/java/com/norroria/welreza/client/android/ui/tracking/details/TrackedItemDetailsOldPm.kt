/*
 * Drives a tracked-item details screen by fanning one detail stream out to many child section
 * models and wiring a few reactions between them. A TrackedItemDetail comes in through
 * detailAction and is held in detailState. It is mapped into a DetailedTrackedItemViewModel held
 * in viewModelState, and most sections are built from that mapped stream, while a few read the raw
 * detail; settings and user info are kept in their own states. Kotlin runs property initializers
 * top to bottom, so each state must be declared above the sections that take its observable.
 * performCreate registers the links between sections first and only then emits startAction, which
 * starts the user-info load and dismisses both ad sections.
 */
package com.norroria.welreza.client.android.ui.tracking.details

import android.content.res.Resources
import com.norroria.welreza.client.android.ui.PaymentCardFeaturePm
import com.norroria.welreza.client.android.ui.createPaymentCardFeature as createPaymentCardFeaturePm
import com.norroria.welreza.client.android.ui.sendpackage.pay.sbp.SBPSubscriptionPm
import com.norroria.welreza.client.android.ui.sendpackage.pay.withoutholding.PaymentCardBindingPm
import com.norroria.welreza.client.android.ui.tracking.details.about_parcel.AboutParcelSectionPm
import com.norroria.welreza.client.android.ui.tracking.details.about_parcel.create as createAboutParcelSectionPm
import com.norroria.welreza.client.android.ui.tracking.details.avchived.ArchivedSectionPm
import com.norroria.welreza.client.android.ui.tracking.details.avchived.attachArchivedSectionPm as createArchivedSectionPm
import com.norroria.welreza.client.android.ui.tracking.details.deadline.delivery.DeadlineDeliverySectionPm
import com.norroria.welreza.client.android.ui.tracking.details.deadline.delivery.createDeadlineDeliverySectionPm
import com.norroria.welreza.client.android.ui.tracking.details.declaration_clarification.DeclarationClarificationSectionPm
import com.norroria.welreza.client.android.ui.tracking.details.declaration_clarification.create as createDeclarationClarificationSectionPm
import com.norroria.welreza.client.android.ui.tracking.details.emsbooking.EmsBookingSectionPm
import com.norroria.welreza.client.android.ui.tracking.details.emsbooking.createEmsBookingSectionPm
import com.norroria.welreza.client.android.ui.tracking.details.emscourier.EmsCourierFeaturePm
import com.norroria.welreza.client.android.ui.tracking.details.emscourier.attachEmsCourierFeature as createEmsCourierFeaturePm
import com.norroria.welreza.client.android.ui.tracking.details.invoice_info.InvoiceInfoSectionPm
import com.norroria.welreza.client.android.ui.tracking.details.invoice_info.bindInvoiceInfoSection as createInvoiceInfoSectionPm
import com.norroria.welreza.client.android.ui.tracking.details.letter_notification.LetterNotificationSectionPm
import com.norroria.welreza.client.android.ui.tracking.details.letter_notification.createLetterNotificationSection as createLetterNotificationSectionPm
import com.norroria.welreza.client.android.ui.tracking.details.parcel_check.ParcelCheckFeaturePm
import com.norroria.welreza.client.android.ui.tracking.details.parcel_check.bindParcelCheckFeature as createParcelCheckFeaturePm
import com.norroria.welreza.client.android.ui.tracking.details.power_of_attorney.PowerOfAttorneySectionPm
import com.norroria.welreza.client.android.ui.tracking.details.power_of_attorney.powerOfAttorneySectionPm
import com.norroria.welreza.client.android.ui.tracking.details.qr.QrSectionPm
import com.norroria.welreza.client.android.ui.tracking.details.qr.createQrSectionPm
import com.norroria.welreza.client.android.ui.tracking.details.rating.RatingSectionPm
import com.norroria.welreza.client.android.ui.tracking.details.rating.createRatingSectionPm
import com.norroria.welreza.client.android.ui.tracking.details.register_suggestion.RegisterSuggestionPm
import com.norroria.welreza.client.android.ui.tracking.details.register_suggestion.createRegisterSuggestionPm
import com.norroria.welreza.client.android.ui.tracking.details.rename_rpo.RenameRpoFeaturePm
import com.norroria.welreza.client.android.ui.tracking.details.rename_rpo.attachRenameRpoFeaturePm as createRenameRpoFeaturePm
import com.norroria.welreza.client.android.ui.tracking.details.sections.BarcodeFeaturePm
import com.norroria.welreza.client.android.ui.tracking.details.sections.PackageInstructionsSectionPm
import com.norroria.welreza.client.android.ui.tracking.details.sections.PickerBannerFeaturePm
import com.norroria.welreza.client.android.ui.tracking.details.sections.PickingStatusSectionPm
import com.norroria.welreza.client.android.ui.tracking.details.sections.RpoDetailsMenuFeaturePm
import com.norroria.welreza.client.android.ui.tracking.details.sections.barcodeFeaturePm
import com.norroria.welreza.client.android.ui.tracking.details.sections.create as createPackageInstructionsSectionPm
import com.norroria.welreza.client.android.ui.tracking.details.sections.createPickerBanner as createPickerBannerFeaturePm
import com.norroria.welreza.client.android.ui.tracking.details.sections.createPickingStatusSection as createPickingStatusSectionPm
import com.norroria.welreza.client.android.ui.tracking.details.sections.attachRpoDetailsMenuFeaturePm as createRpoDetailsMenuFeaturePm
import com.norroria.welreza.client.android.ui.tracking.details.suggests.SuggestsFeaturePm
import com.norroria.welreza.client.android.ui.tracking.details.suggests.createSuggestsFeaturePm
import com.norroria.welreza.client.android.ui.tracking.details.tracking.OldTrackingSectionPm
import com.norroria.welreza.client.android.ui.tracking.details.tracking.createAndAttach as createOldTrackingSectionPm
import com.norroria.welreza.client.android.ui.tracking.viewmodel.DetailedTrackedItemViewModel
import com.norroria.welreza.client.android.ui.tracking.viewmodel.DetailedTrackedItemViewModelMapper
import java.util.Optional
import com.norroria.welreza.client.android.ui.tracking.details.bindAgreementSection as createAgreementSectionPm
import ru.welreza.android.data.NetworkStateManager
import ru.welreza.android.domain.delivery.AgreementsService
import ru.welreza.android.domain.delivery.FreeDeliveryService
import ru.welreza.android.domain.helper.ClipboardHelper
import ru.welreza.android.domain.picker.OmsPickerService
import ru.welreza.android.domain.preferences.analytics.AnalyticsManager
import ru.welreza.android.domain.preferences.appconfig.RemoteConfigPreferences
import ru.welreza.android.domain.provider.StringProvider
import ru.welreza.android.domain.qr.QrCodeGenerationService
import ru.welreza.android.domain.repository.ArchiveRepository
import ru.welreza.android.domain.repository.ElectronicPowerOfAttorneyRepository
import ru.welreza.android.domain.repository.PaymentCallbacksRepository
import ru.welreza.android.domain.repository.SecureDataRepository
import ru.welreza.android.domain.usecase.ti.UpdateTrackedItem
import ru.welreza.android.domain.usecase.ud.GetCachedUser
import ru.welreza.android.domain.usecase.ud.GetUserInfo
import ru.welreza.android.domain.usecase.ud.NotificationStateModel
import ru.welreza.android.repository.DeliveryRepository
import ru.welreza.android.repository.ProfileRepository
import ru.welreza.android.repository.SettingsRepository
import ru.welreza.android.repository.SuggestsRepository
import ru.welreza.core.rx.throttleFirst
import ru.welreza.core.rxpm.ScreenPresentationModel
import ru.welreza.entities.ti.DeliveryType
import ru.welreza.entities.ti.TrackedItemDetail
import ru.welreza.feature.mobileads.MobileAdsFeatureInjector
import ru.welreza.feature.mobileads.ui.MobileAdsSectionPm
import ru.welreza.feature.qrAuth.ui.QrFeatureActivator
import ru.welreza.feature.tracked_statuses.ui.TrackingStatusesFeatureInjector
import ru.welreza.feature.tracked_statuses.ui.TrackingStatusesSectionPm

/**
 * Nearly every constructor dependency is passed straight into a section factory below. sourceId
 * reaches only the picking section, the picker banner and the suggestions feature.
 */
class TrackedItemDetailsOldPm(
    sourceId: Int,
    @JvmField val paymentCardBindingPm: PaymentCardBindingPm,
    @JvmField val sbpSubscriptionPm: SBPSubscriptionPm,
    analyticsManager: AnalyticsManager,
    updateTrackedItem: UpdateTrackedItem,
    detailedTrackedItemViewModelMapper: DetailedTrackedItemViewModelMapper,
    suggestsRepository: SuggestsRepository,
    freeDeliveryService: FreeDeliveryService,
    omsPickerService: OmsPickerService,
    deliveryRepository: DeliveryRepository,
    paymentCallbacksRepository: PaymentCallbacksRepository,
    profileRepository: ProfileRepository,
    private val getUserInfo: GetUserInfo,
    cachedUser: GetCachedUser,
    agreementsService: AgreementsService,
    stringProvider: StringProvider,
    archiveRepository: ArchiveRepository,
    settingsRepository: SettingsRepository,
    powerOfAttorneyRepository: ElectronicPowerOfAttorneyRepository,
    networkStateManager: NetworkStateManager,
    clipboardHelper: ClipboardHelper,
    qrFeatureActivator: QrFeatureActivator,
    qrCodeGenerationService: QrCodeGenerationService,
    secureDataRepository: SecureDataRepository,
    userInfoShow: NotificationStateModel,
    resources: Resources,
    remoteConfigPreferences: RemoteConfigPreferences,
    trackingStatusesFeatureInjector: TrackingStatusesFeatureInjector,
    mobileAdsFeatureInjector: MobileAdsFeatureInjector
): ScreenPresentationModel() {

    /**
     * The two payment models arrive ready-made from the caller, so they are attached here rather
     * than created by a factory; they are the only constructor parameters exposed as public
     * fields.
     */
    init {
        paymentCardBindingPm.attachToParent(this)
        sbpSubscriptionPm.attachToParent(this)
    }

    /**
     * Emitted at the end of performCreate. It both starts the user-info subscription in
     * userInfoState and dismisses the two ad sections.
     */
    val startAction = Action<Unit>()

    /**
     * Input for the tracked item to show; every emission flows through detailState and
     * viewModelState into the sections below.
     */
    val detailAction = Action<TrackedItemDetail>()

    /**
     * flatMap opens a further observeUserInfo subscription on each startAction emission without
     * cancelling earlier ones. The state also receives values pushed from the power-of-attorney
     * section in observeUserInfo, so it has two writers.
     */
    private val userInfoState = startAction.observable
        .flatMap {
            getUserInfo.observeUserInfo()
        }
        .toState { it }

    /**
     * Settings come from one fetchSettings result converted to an observable. The two ad sections,
     * the old tracking section and the statuses section read it.
     */
    private val settingsState = settingsRepository.fetchSettings().toObservable().toState { it }

    val navigateCommand = Command<Unit>()

    /**
     * Sent when the archive section asks to close the screen; see observeArchive.
     */
    val archiveCommand = Command<Unit>()

    // Bound by TrackedItemDetailsFragment (copies its text); nothing in this model fills it yet.
    val copyToClipboardCommand = Command<String>()

    /**
     * Created and attached as a child right here, unlike most sections, which come from factory
     * functions.
     */
    val mmoBannerPm = TrackedItemDetailsMmoBannerPm(stringProvider).also {
        it.attachToParent(this)
    }

    /**
     * Receives the renamed view model from the rename feature in observeRenameRpo.
     */
    val detailsCommand = Command<DetailedTrackedItemViewModel>()

    private val detailState = detailAction.observable.toState { it }

    /**
     * Each detail is mapped to the screen view model once here, and most sections share this
     * mapped stream instead of mapping the raw detail themselves. It must stay declared above
     * them: property initializers run in order, and a section built earlier would read a field
     * that is not yet set.
     */
    private val viewModelState = detailState.observable
        .map {
            detailedTrackedItemViewModelMapper.map(it)
        }
        .toState { it }

    /**
     * Its nameUpdatedCommand emits a DetailedTrackedItemViewModel, which observeRenameRpo forwards
     * to detailsCommand.
     */
    val renameRpoFeaturePm: RenameRpoFeaturePm = createRenameRpoFeaturePm(viewModelState.observable, updateTrackedItem, detailedTrackedItemViewModelMapper)
    /**
     * Both ad sections get this model and the settings stream, and both are dismissed on every
     * startAction in performCreate.
     */
    val mobileAdsPrimaryPm: MobileAdsSectionPm = mobileAdsFeatureInjector.createTrackingItemsSection(this, settingsState.observable)
    val mobileAdsSecondaryPm: MobileAdsSectionPm = mobileAdsFeatureInjector.createTrackingDetailsBottomSection(this, settingsState.observable)
    val barcodeFeaturePm: BarcodeFeaturePm = barcodeFeaturePm(viewModelState.observable, clipboardHelper, settingsRepository)
    /**
     * Only the mapped view model reaches this section; the rest of its arguments are services and
     * repositories.
     */
    val qrSectionPm: QrSectionPm = createQrSectionPm(viewModelState.observable, qrFeatureActivator, qrCodeGenerationService, secureDataRepository, getUserInfo, cachedUser, settingsRepository, analyticsManager, networkStateManager)
    val oldTrackingSectionPm: OldTrackingSectionPm = createOldTrackingSectionPm(viewModelState.observable, settingsState.observable)
    val ratingSectionPm: RatingSectionPm = createRatingSectionPm(viewModelState.observable, analyticsManager)
    /**
     * Reads the raw detail rather than the view model. Optional.ofNullable turns a missing
     * deadlineDelivery into an empty Optional, so the stream never carries a null element.
     */
    val deadlineDeliverySectionPm: DeadlineDeliverySectionPm = createDeadlineDeliverySectionPm(
        detailState.observable.map { java.util.Optional.ofNullable(it.deadlineDelivery) },
        analyticsManager,
        stringProvider,
        remoteConfigPreferences
    )
    val parcelCheckFeaturePm: ParcelCheckFeaturePm = createParcelCheckFeaturePm(viewModelState.observable, analyticsManager)

    /**
     * Only this class may replace this section; the shown code never does, and
     * observePickingStatus binds whichever instance is current when performCreate runs.
     */
    var pickingStatusSectionPm: PickingStatusSectionPm = createPickingStatusSectionPm(
        sourceId,
        viewModelState.observable,
        paymentCallbacksRepository,
        omsPickerService,
        deliveryRepository,
        analyticsManager
    )
        private set

    var pickerBannerFeaturePm: PickerBannerFeaturePm = createPickerBannerFeaturePm(sourceId, viewModelState.observable, analyticsManager)
        private set
    val letterNotificationSectionPm: LetterNotificationSectionPm = createLetterNotificationSectionPm(viewModelState.observable, analyticsManager)
    /**
     * Gets the tracked-item detail as carried inside the mapped view model, not straight from
     * detailState.
     */
    var packageInstructionsSectionPm: PackageInstructionsSectionPm = createPackageInstructionsSectionPm(
        viewModelState.observable.map { it.trackedItemDetail },
        analyticsManager
    )
        private set

    val suggestsFeaturePm: SuggestsFeaturePm = createSuggestsFeaturePm(
        sourceId,
        analyticsManager,
        viewModelState.observable,
        suggestsRepository,
        freeDeliveryService,
        omsPickerService,
        getUserInfo
    )

    /**
     * Its cards are loaded from observePickingStatus each time paying becomes possible.
     */
    val paymentCardFeaturePm: PaymentCardFeaturePm = createPaymentCardFeaturePm(profileRepository)

    /**
     * Receives the OMS_PICKER delivery type from observePickerSelection when the picking section
     * confirms.
     */
    val agreementSectionPm: AgreementSectionPm = createAgreementSectionPm(agreementsService)

    val emsCourierFeaturePm: EmsCourierFeaturePm = createEmsCourierFeaturePm(
        viewModelState.observable.map { it.trackedItemDetail },
        stringProvider
    )

    val invoiceInfoSectionPm: InvoiceInfoSectionPm = createInvoiceInfoSectionPm(viewModelState.observable, stringProvider)

    val archivedSectionPm: ArchivedSectionPm = createArchivedSectionPm(
        viewModelState.observable, archiveRepository, stringProvider
    )

    /**
     * Takes both the view model and user info. Through its userInfoCommand it can also push user
     * info back into userInfoState, which the registration and EMS booking sections then see too.
     */
    val powerOfAttorneySectionPm: PowerOfAttorneySectionPm = powerOfAttorneySectionPm(
        viewModelState.observable,
        userInfoState.observable,
        powerOfAttorneyRepository,
        getUserInfo,
        settingsRepository,
        "Экран деталей РПО",
        analyticsManager,
        networkStateManager
    )

    /**
     * Declared after viewModelState and userInfoState, so both fields are already set when their
     * observables are read here.
     */
    val registerSuggestionPm: RegisterSuggestionPm = createRegisterSuggestionPm(viewModelState.observable, userInfoState.observable, userInfoShow)

    /**
     * Unlike most sections, this one reads the raw detailState, together with user info.
     */
    val emsBookingSectionPm: EmsBookingSectionPm = createEmsBookingSectionPm(detailState.observable, userInfoState.observable, settingsRepository, stringProvider, analyticsManager)

    /**
     * A null additionalItems list is replaced by an empty list, so the statuses section always
     * receives a list.
     */
    val trackingStatusesSectionPm: TrackingStatusesSectionPm = trackingStatusesFeatureInjector.createSectionPm(
        this,
        detailState.observable.map { it.additionalItems ?: emptyList<Any?>() },
        settingsState.observable,
        resources
    )

    val aboutParcelSectionPm: AboutParcelSectionPm = createAboutParcelSectionPm(viewModelState.observable, stringProvider)

    /**
     * Depends on renameRpoFeaturePm.focusedState, so it must stay below renameRpoFeaturePm. Moved
     * above it, this initializer would dereference a field that is still null.
     */
    val rpoDetailsMenuFeaturePm: RpoDetailsMenuFeaturePm = createRpoDetailsMenuFeaturePm(renameRpoFeaturePm.focusedState.observable, settingsRepository)

    val declarationClarificationSectionPm: DeclarationClarificationSectionPm = createDeclarationClarificationSectionPm(viewModelState.observable, analyticsManager)

    /**
     * Each confirmation from the picking section's okAction is turned into an OMS_PICKER value on
     * the agreement section's agreementAction.
     */
    private fun observePickerSelection() {
        pickingStatusSectionPm.okAction.observable.untilDestroy {
            agreementSectionPm.agreementAction.acceptValue(DeliveryType.OMS_PICKER)
        }
    }

    /**
     * Links the archive section to this screen. Its close request becomes archiveCommand, and its
     * errors go through handleCommonError with the same flags used for rename errors.
     */
    private fun observeArchive() {
        archivedSectionPm.closeScreenCommand.observable.untilDestroy {
            archiveCommand.acceptUnit()
        }
        archivedSectionPm.errorCommand.observable.untilDestroy {
            handleCommonError(it, false, true)
        }

        // throttleFirst keeps the first close tap and drops repeats inside its window, so a burst
        // of taps sends one archive request.
        archivedSectionPm.closeAction.observable
            .throttleFirst()
            .filter {
                // Taps made before any detail has been mapped are dropped, so the
                // viewModelState.value read below never runs without a value.
                viewModelState.hasValue()
            }
            .untilDestroy {
                // archiveAction takes a list of codes; this screen always sends a one-element list
                // holding the current tracking code.
                val uniqueCode = listOf(viewModelState.value.trackingCode)
                archivedSectionPm.archiveAction.acceptValue(uniqueCode)
            }
    }

    /**
     * Connects the picking section and loads payment cards whenever paying becomes possible.
     */
    private fun observePickingStatus() {
        pickingStatusSectionPm.connectTo(this)
        // distinctUntilChanged followed by the true filter fires only when isCanPay switches to
        // true. For the sequence false, true, true, false, true, cards load twice, not three
        // times.
        pickingStatusSectionPm
            .pickingStatusState
            .observable
            .map { it.isCanPay }
            .distinctUntilChanged()
            .filter { it }
            .untilDestroy {
                paymentCardFeaturePm.loadCardsAction.acceptUnit()
            }
    }

    /**
     * Lets the power-of-attorney section overwrite userInfoState; every section reading that state
     * then gets the pushed value.
     */
    private fun observeUserInfo() {
        powerOfAttorneySectionPm
            .userInfoCommand
            .observable
            .untilDestroy { userInfo ->
                userInfoState.acceptValue(userInfo)
            }
    }

    /**
     * A successful rename republishes the renamed view model through detailsCommand. Rename errors
     * share handleCommonError and its flags with archive errors.
     */
    private fun observeRenameRpo() {
        renameRpoFeaturePm.nameUpdatedCommand.observable.untilDestroy {
            detailsCommand.acceptValue(it)
        }
        renameRpoFeaturePm.errorCommand.observable.untilDestroy {
            handleCommonError(it, false, true)
        }
    }

    // Binds the child features and triggers the initial load
    @Suppress("CheckResult")
    override fun performCreate() {
        super.performCreate()
        // Every startAction emission dismisses both ad sections, not only the first one.
        startAction.observable.untilDestroy {
            mobileAdsPrimaryPm.dismissAction.acceptUnit()
            mobileAdsSecondaryPm.dismissAction.acceptUnit()
        }
        observeRenameRpo()
        observePickingStatus()
        observePickerSelection()
        observeArchive()
        observeUserInfo()
        // Emitted last, after all the observers above are registered, so the ad dismissal and the
        // other bindings are already in place when it fires.
        startAction.acceptUnit()
    }
}
