package com.norroria.welreza.client.android.ui.tracking.details.detailscreen

import com.norroria.welreza.client.android.ui.delivery.CombinedDeliveryPaymentMethodPm
import com.norroria.welreza.client.android.ui.delivery.DeliveryPaymentPm
import com.norroria.welreza.client.android.ui.tracking.details.euv.EuvSectionPm
import com.norroria.welreza.client.android.ui.tracking.details.ezp_status.EzpStatusSectionPm
import com.norroria.welreza.client.android.ui.tracking.details.letter_notification.LetterNotificationSectionPm
import com.norroria.welreza.client.android.ui.tracking.details.parcel_check.ParcelCheckFeaturePm
import com.norroria.welreza.client.android.ui.tracking.details.pochtomat_delivery.PochtomatDeliverySectionPm
import com.norroria.welreza.client.android.ui.tracking.details.pochtomat_order.PochtomatOrderingSectionPm
import com.norroria.welreza.client.android.ui.tracking.details.power_of_attorney.PowerOfAttorneySectionPm
import com.norroria.welreza.client.android.ui.tracking.details.qr.QrSectionPm
import com.norroria.welreza.client.android.ui.tracking.details.rating.RatingSectionPm
import com.norroria.welreza.client.android.ui.tracking.details.register_suggestion.RegisterSuggestionPm
import com.norroria.welreza.client.android.ui.tracking.details.sections.DeliveryMethodFeaturePm
import com.norroria.welreza.client.android.ui.tracking.details.sections.E22FeaturePm
import com.norroria.welreza.client.android.ui.tracking.details.sections.FreeDeliverySectionPm
import com.norroria.welreza.client.android.ui.tracking.details.sections.PostOfficePickupSectionPm
import com.norroria.welreza.client.android.ui.tracking.details.sections.PostOfficeSectionPm
import com.norroria.welreza.client.android.ui.tracking.viewmodel.DetailedTrackedItemViewModelMapper
import java.io.Serializable
import me.soldavio.rxpm.widget.DialogControl
import ru.welreza.android.domain.usecase.ti.GetRecentTrackedItem
import ru.welreza.android.domain.usecase.ti.MarkTrackedItemViewed
import ru.welreza.core.rxpm.ScreenPresentationModel
import ru.welreza.entities.payment.PaymentCallback
import ru.welreza.entities.ti.CurrentDelivery
import ru.welreza.entities.ti.CurrentPartnerDelivery
import ru.welreza.entities.ti.DeliveryPaymentType
import ru.welreza.entities.ti.DeliveryType

class TrackedItemDetailsPm(
    private val barcode: String?,
    private val getRecentTrackedItem: GetRecentTrackedItem,
    private val viewModelMapper: DetailedTrackedItemViewModelMapper,
    private val markTrackedItemViewed: MarkTrackedItemViewed,
    navigationManager: NavigationManager,
    analyticsService: AnalyticsService
) : ScreenPresentationModel(
    navigationManager = navigationManager,
    analyticsService = analyticsService,
    analyticsScreenId = TRACKED_ITEM_DETAILS_SCREEN,
    fullScreen = true
) {

    companion object {
        /**
         * Always throws, never returns. A network failure is rethrown as a new
         * NoEvidentInternetException and every other failure becomes EmptyItemException, so
         * callers can only tell "offline" from "no item". The original exception and its stack
         * trace are dropped.
         */
        private val FIND_ITEM_EXCEPTION_SUPPLIER: (Throwable) -> Nothing = {
            throw when (it) {
                is NoEvidentInternetException -> NoEvidentInternetException()
                else -> EmptyItemException()
            }
        }

        private const val TAG_DEFAULT_CONFIRM = "TAG_DEFAULT_CONFIRM"
        const val OFFLOAD_CODE_LENGTH = 4
        const val OFFLOAD_WRONG_CODE_LENGTH = 5

        /**
         * Being a set, repeated entries count once, so listing a column twice does not change the
         * projection.
         */
        private val ONLY_IMPORTANT_FIELDS_PROJECTION = setOf(
            Columns.POLICY,
            Columns.TRACKING_ITEM_INFO_BLOCK,
            Columns.PRIVILEGE_RELATION,
            Columns.LAST_EVENT,
            Columns.PAYMENT,
            Columns.SHARE_LINKS,
            Columns.DELIVERY_DATE_CHANGE,
            Columns.DELIVERY_APPOINTMENT,
            Columns.IS_ARTICLE_RATED,
            Columns.POLICY,
            Columns.BARCODE,
            Columns.BASE_INDEX,
            Columns.POST_OFFICE,
            Columns.IS_FROM_OMS,
            Columns.IS_LOADED_FROM_NETWORK
        )
    }

    /**
     * Declared ahead of the section models. Kotlin runs property initializers in source order, and
     * letterNotificationSection receives this command during construction.
     */
    val openConsolidationScreenCommand = Command<OpenConsolidatedScreenData>()
    private val barcodeState = State<String>()

    /**
     * Must stay above parcelCheckFeature, which receives it during construction.
     */
    val contentState = State<TrackedItemDetailsV2Adapter.Items>(dynamicLoading = true)
    val emptyItemsState = State<Boolean>(dynamicLoading = true)
    /**
     * Shared by most of the section models below, so it must be declared before any of them.
     */
    val detailedItemState = State<DetailedViewModel>()

    val confirmDialog = DialogControl(TAG_DEFAULT_CONFIRM)

    val esiaErrorDialog = DialogControl()

    val freeDeliverySection = FreeDeliverySectionPm(freeDeliveryInfo,
        deliveryCheckoutRepository,
        pochtaCredentialsHolder)

    val postOfficePickupSection = PostOfficePickupSectionPm(
        freeDeliveryInfo,
        detailedItemState,
        pochtaCredentialsHolder,
        sendAnalytics,
        navigationManager)

    /**
     * Must come before deliveryPaymentPm and deliveryMethodFeature, which take it as a constructor
     * argument.
     */
    val combinedDeliveryPaymentMethod = CombinedDeliveryPaymentMethodPm(
        deliveryCheckoutRepository,
        detailedItemState,
        pochtaCredentialsHolder)

    val deliveryPaymentPm = DeliveryPaymentPm(deliveryCheckoutRepository, combinedDeliveryPaymentMethod)

    val deliveryMethodFeature = DeliveryMethodFeaturePm(
        freeDeliveryInfo,
        detailedItemState,
        deliveryPaymentPm,
        combinedDeliveryPaymentMethod,
        pochtaCredentialsHolder,
        sendAnalytics,
        backAction,
        navigationManager)

    /**
     * Reads deliveryMethodFeature.pochtomatDeliveryDelegate, so this has to stay below
     * deliveryMethodFeature.
     */
    val pochtomatDeliverySection = PochtomatDeliverySectionPm(
        detailedItemState,
        deliveryMethodFeature.pochtomatDeliveryDelegate,
        pochtaCredentialsHolder,
        analyticsService,
        navigationManager)

    val e22Feature = E22FeaturePm(
        barcodeState,
        sendAnalytics,
        openExternalLink,
        navigationManager)

    val euvSection = EuvSectionPm(
        barcodeState,
        sendAnalytics)

    val qrSection = QrSectionPm(
        barcodeState,
        sendAnalytics,
        navigationManager = navigationManager)

    val ezpStatusSection = EzpStatusSectionPm(
        barcodeState,
        detailedItemState,
        openExternalLink,
        deliveryCheckoutRepository,
        sendAnalytics)

    private val letterNotificationSection = LetterNotificationSectionPm (
        barcodeState,
        detailedItemState,
        postmanFeatureFlagHelper,
        openConsolidationScreenCommand,
        sendAnalytics,
        navigationManager
    )

    val postOfficeSection = PostOfficeSectionPm(
        detailedItemState,
        sendAnalytics,
        navigationManager)

    val registerSuggestion = RegisterSuggestionPm(
        detailedItemState,
        itemsDataDeleteState,
        pochtaCredentialsHolder,
        sendAnalytics)

    val pochtomatOrderingSection = PochtomatOrderingSectionPm(
        detailedItemState,
        sendAnalytics)

    val powerOfAttorneySection = PowerOfAttorneySectionPm(
        barcodeState,
        openExternalLink)

    val ratingSection = RatingSectionPm(
        barcodeState,
        sendAnalytics,
        navigationManager)

    val parcelCheckFeature = ParcelCheckFeaturePm(
        detailedItemState,
        contentState,
        analyticsService,
        navigationManager)

    val closeCommand = Command<Unit>()
    val navigateCommand = Command<Any>()
    val shareCommand = Command<String>()
    val closeCommand2 = Command<Unit>()
    val scrollCommand = Command<String>()

    /**
     * Emits true only while the current item has a non-null detailsValue.
     */
    val detailsState = State(
        detailedItemState.observeOnNext().mapToState { it.detailsValue != null }
    )

    val backAction2 = Action {
        closeCommand.call(Unit)
    }

    val copyBarcodeAction = Action {
        navigateCommand.call(ClipboardData(barcodeState.value))
    }

    val closeAction2 = Action {
        closeCommand2.call(Unit)
    }
    val closeAction = Action {
        closeCommand.call(Unit)
    }
    val deleteAction = Action { confirmDialog.showDialog("") }

    val deleteAction2 = Action(deleteAction.filteredWhile(isNoP2PAvailable))

    val dialogCancelAction = Action { infoDialog: InfoDialogData ->
        infoDialog.onCancel()
    }

    val cancelAction = Action(dialogCancelAction.filteredWhile(isNoP2PAvailable))

    val retryLoadAction = Action {
        findItem()
    }

    /**
     * Runs after every property initializer above, so all sections and states already exist here.
     * setupRedirectToFinishedV4 is called before the first load is started.
     */
    init {
        setupRedirectToFinishedV4()

        // A null or empty barcode loads nothing. The tracking list becomes the new root screen
        // instead.
        if (!barcode.isNullOrEmpty()) {
            findItem(barcode)
        } else {
            navigationManager.newRootScreen(
                ActivityScreen(ProductScreens.TrackingItemListScreen())
            )
        }
        // Runs on both branches, including when the screen was redirected to the list.
        setupSectionErrors()
    }

    override fun onUnbind() {
        // Runs on every unbind, before the superclass teardown, using the constructor barcode even
        // when it is null or empty. The outcome is not observed here.
        markTrackedItemViewed.setItemId(barcode).execute(MarkTrackedItemViewed.EMPTY_CALLBACK)
        super.onUnbind()
    }

    /**
     * DeliveryInfoData and HyperCourierDeliveryData carry the same fields, but only
     * DeliveryInfoData defaults the chooser flag to false. Being separate data classes, they never
     * compare equal to each other.
     */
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

    /**
     * With the defaults, a rover delivery is treated as belonging to a registered user and shows
     * the progress animation.
     */
    data class RoverDeliveryData(val delivery: CurrentDelivery,
                                 val roverOffloadData: RoverOffloadData?,
                                 val waitForUserTimeString: String? = null,
                                 val supportPhone: String? = null,
                                 val preventProgressAnimation: Boolean = false,
                                 val isRegisteredUser: Boolean = true)

    /**
     * Both fields are nullable, so the consolidation screen must handle a missing barcode or
     * delivery type.
     */
    data class OpenConsolidatedScreenData(
        val barcode: String?,
        val orderDeliveryType: DeliveryType?
    )

    /**
     * Serializable, so it can be put into an Android Bundle. codeLength has no default and must
     * always be supplied.
     */
    data class RoverOffloadData(
        val isCapWasPressed: Boolean = false,
        val codeLength: Int,
        val errorMessageStringId: Int? = null,
        val retryMessage: String? = null,
        val isOpened: Boolean = false
    ) : Serializable

    data class GeneratePdfArgs(val code: String, val isF22o: Boolean)

    data class ClipboardData(val content: String)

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

}
