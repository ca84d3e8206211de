/*
 * Renders the details of one tracked postal item, whose barcode comes from the host activity's
 * intent, as a stack of small sections. Each section is a single-item or section adapter that
 * onViewCreated puts into its own container of the view binding. TrackedItemDetailsPm drives the
 * screen: bindPresentationModel subscribes each section to a PM state, which yields either the
 * section's item or null, and routes PM commands to navigation, dialogs, snackbars and system
 * intents, while most clicks go back to the PM as actions. The delivery status card is the single
 * child of llDeliveryStatusViewContainer; it is reused when its class matches the delivery being
 * shown and replaced otherwise, and its view model is built here from delivery and payment status.
 * Results of launched activities come back through onActivityResult, which turns request and
 * result codes into further PM actions.
 */
package com.norroria.welreza.client.android.ui.tracking.details.detailscreen

import android.app.Dialog
import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.base.view.images.GlideImageLoader
import com.norroria.welreza.client.android.databinding.FragmentTrackedItemDetailsNewBinding
import com.norroria.welreza.client.android.ui.AppActivity
import com.norroria.welreza.client.android.ui.auth.pep.PepActivity
import com.norroria.welreza.client.android.ui.auth.userprofile.UserProfileActivity
import com.norroria.welreza.client.android.ui.base.HeaderCellViewHolderDelegate
import com.norroria.welreza.client.android.ui.delivery.DeliveryNavigator
import com.norroria.welreza.client.android.ui.delivery.deliverystatusview.RoverDeliveryStatusView
import com.norroria.welreza.client.android.ui.sendpackage.base.Screen
import com.norroria.welreza.client.android.ui.shared.feedback.AppEvaluateDialog
import com.norroria.welreza.client.android.ui.shared.view.bottomsheet.OnPickSBPBankListener
import com.norroria.welreza.client.android.ui.shared.view.bottomsheet.alert.BottomSheetDialog
import com.norroria.welreza.client.android.ui.shared.view.bottomsheet.payments_methods.OnSelectPaymentMethodListener
import com.norroria.welreza.client.android.ui.shelflife.ShelfLifeScreen
import com.norroria.welreza.client.android.ui.tracking.details.BlankGeneratorButtonViewHolderDelegate
import com.norroria.welreza.client.android.ui.tracking.details.MmoBannerViewHolderDelegate
import com.norroria.welreza.client.android.ui.tracking.details.ShelfLifeButtonViewHolderDelegate
import com.norroria.welreza.client.android.ui.tracking.details.TrackedItemDetailsActivity
import com.norroria.welreza.client.android.ui.tracking.details.SkeletonAnimationController
import com.norroria.welreza.client.android.ui.tracking.details.about_parcel.AboutParcelDelegate
import com.norroria.welreza.client.android.ui.tracking.details.avchived.ArchivedDelegate
import com.norroria.welreza.client.android.ui.tracking.details.connect_pep.ConnectPepDelegate
import com.norroria.welreza.client.android.ui.tracking.details.deadline.delivery.DeadlineDeliveryDelegate
import com.norroria.welreza.client.android.ui.tracking.details.euv.EuvDelegate
import com.norroria.welreza.client.android.ui.tracking.details.ezp_status.EzpStatusDelegate
import com.norroria.welreza.client.android.ui.tracking.details.history.HistoryHeaderDelegate
import com.norroria.welreza.client.android.ui.tracking.details.history.HistoryItemDelegate
import com.norroria.welreza.client.android.ui.tracking.details.invoice_info.InvoiceInfoDelegate
import com.norroria.welreza.client.android.ui.tracking.details.invoice_info.PaymentInfoDelegate
import com.norroria.welreza.client.android.ui.tracking.details.letter_notification.LetterNotificationDelegate
import com.norroria.welreza.client.android.ui.tracking.details.parcel_check.ParcelCheckViewHolderDelegate
import com.norroria.welreza.client.android.ui.tracking.details.pochtomat_delivery.PochtomatDeliveryDelegate
import com.norroria.welreza.client.android.ui.tracking.details.pochtomat_order.PochtomatOrderingDelegate
import com.norroria.welreza.client.android.ui.tracking.details.power_of_attorney.PowerOfAttorneyDelegate
import com.norroria.welreza.client.android.ui.tracking.details.rating.RatingDelegate
import com.norroria.welreza.client.android.ui.tracking.details.register_suggestion.RegisterSuggestionDelegate
import com.norroria.welreza.client.android.ui.tracking.details.rename_rpo.RenameRPOViewHolderDelegate
import com.norroria.welreza.client.android.ui.tracking.details.sections.BarcodeDelegate
import com.norroria.welreza.client.android.ui.tracking.details.sections.CanceledDeliveryDelegate
import com.norroria.welreza.client.android.ui.tracking.details.sections.DeliveryMethodDelegates
import com.norroria.welreza.client.android.ui.tracking.details.sections.FreeDeliveryDelegate
import com.norroria.welreza.client.android.ui.tracking.details.sections.NeedPaymentDelegate
import com.norroria.welreza.client.android.ui.tracking.details.sections.PostOfficeDelegate
import com.norroria.welreza.client.android.ui.tracking.details.sections.PostOfficePickupDelegate
import com.norroria.welreza.client.android.ui.tracking.details.sections.ServiceButtonDelegate
import com.norroria.welreza.client.android.ui.tracking.details.sections.StorageTimeDelegate
import me.soldavio.rxpm.widget.DialogControl
import ru.welreza.android.domain.model.ud.UserInfo
import ru.welreza.core.ui.delegates.HorizontalDividerThinViewHolderDelegate
import ru.welreza.mobileapp.widget.adapterdelegates.ExpandableAdapter
import ru.welreza.mobileapp.widget.adapterdelegates.HorizontalBordersItemDecorator
import ru.welreza.mobileapp.widget.adapterdelegates.HorizontalViewHolderDelegate
import ru.welreza.mobileapp.widget.adapterdelegates.SectionAdapter
import ru.welreza.mobileapp.widget.adapterdelegates.SingleAdapter
import ru.welreza.mobileapp.widget.adapterdelegates.HorizontalItems
import com.norroria.welreza.client.android.ui.tracking.details.consolidate.ConsolidatedDeliveryScreen
import com.norroria.welreza.client.android.ui.auth.signin.SignInActivity
import com.norroria.welreza.client.android.ui.delivery.CommonDeliveryFunction
import com.norroria.welreza.client.android.ui.delivery.PaymentButtonData
import com.norroria.welreza.client.android.ui.delivery.deliverystatusview.HyperCourierDeliveryStatusView
import com.norroria.welreza.client.android.ui.delivery.deliverystatusview.HyperPartnerDeliveryStatusView
import com.norroria.welreza.client.android.ui.delivery.deliverystatusview.PostmanDeliveryCashStatusView
import com.norroria.welreza.client.android.ui.delivery.deliverystatusview.PostmanDeliveryOnlinePaymentStatusView
import com.norroria.welreza.client.android.ui.delivery.deliverystatusview.base.DeliveryStatusViewModel
import com.norroria.welreza.client.android.ui.feedback.claims.ClaimsScreen
import com.norroria.welreza.client.android.ui.shared.view.bottomsheet.alert.createParcelCheckInfoConfig
import com.norroria.welreza.client.android.ui.shared.widget.ButtonPaymentWithCards
import com.norroria.welreza.client.android.ui.tracking.details.deadline.delivery.DeadlineDeliverySectionPm
import com.norroria.welreza.client.android.ui.tracking.details.parcel_check.ParcelCheckData
import com.norroria.welreza.client.android.ui.tracking.details.sections.FreeDeliverySectionPm
import com.norroria.welreza.client.android.ui.webview.WebViewActivity
import ru.welreza.android.domain.delivery.CanceledDeliveryService
import ru.welreza.core.common.di.MobileAdsDependencies
import ru.welreza.entities.payment.PaymentCallback
import ru.welreza.entities.ti.CurrentDelivery
import ru.welreza.entities.ti.CurrentPartnerDelivery
import ru.welreza.entities.ti.CurrentPartnerDeliveryStatus
import ru.welreza.entities.ti.DeliveryPaymentType
import ru.welreza.entities.ti.DeliveryStatus
import ru.welreza.entities.ti.DeliveryType
import ru.welreza.mobileapp.widget.CellView
import ru.welreza.mobileapp.widget.Snackbar
import ru.welreza.mobileapp.widget.adapterdelegates.ListDelegationAdapter
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.widget.NestedScrollView
import com.bumptech.glide.load.model.GlideUrl
import com.norroria.welreza.client.android.ui.tracking.details.DeliveryMethodsInfoScreen
import com.norroria.welreza.client.android.ui.tracking.details.history.HistoryItemSectionPm
import com.norroria.welreza.client.android.ui.tracking.details.invoice_info.InvoiceInfoSectionPm
import com.norroria.welreza.client.android.ui.tracking.details.rename_rpo.RPONameData
import com.norroria.welreza.client.android.ui.tracking.details.sections.DeliveryMethodFeaturePm
import com.norroria.welreza.client.android.ui.tracking.details.suggests.SuggestsFeaturePmViewConnector
import com.norroria.welreza.client.android.ui.tracking.viewmodel.DetailedTrackedItemViewModel
import ru.welreza.android.domain.helper.TimeHelper
import ru.welreza.android.domain.usecase.ud.NotificationStateModel
import ru.welreza.android.utils.AppUtils
import ru.welreza.android.utils.IntentFactory
import ru.welreza.android.utils.extensions.scrollToBottomOnLayout
import ru.welreza.android.utils.extensions.setVisibleOrGone
import ru.welreza.core.common.di.TrackingStatusesDependencies
import ru.welreza.mobileapp.widget.adapterdelegates.submitHorizontalItems
import android.content.Intent
import com.norroria.welreza.client.android.base.view.images.DrawableColorRes
import com.norroria.welreza.client.android.ui.payment.CustomsPaymentActivity
import com.norroria.welreza.client.android.ui.shared.view.IdTextSource
import com.norroria.welreza.client.android.ui.tracking.details.additional.AdditionalServicesInfoScreen
import ru.welreza.core.common.di.provider.MobileAdsDependenciesProvider
import com.norroria.welreza.client.android.ui.delivery.deliverystatusview.base.BaseDeliveryStatusView
import com.norroria.welreza.client.android.ui.po.PostOfficeNavigatorData
import com.norroria.welreza.client.android.ui.po.booking.PostOfficeBookingScreen
import com.norroria.welreza.client.android.ui.po.booking_info.PostOfficeBookingInfoScreen
import com.norroria.welreza.client.android.ui.tracking.details.qr.QrDelegate
import com.norroria.welreza.client.android.ui.tracking.details.sections.PostOfficePickupSectionPm
import ru.welreza.android.utils.extensions.formatCurrency
import ru.welreza.entities.po.booking.OpsBookingInfoEntity
import ru.welreza.entities.ti.CommonDeliveryInfo
import ru.welreza.feature.qrAuth.ui.NavigationHelper
import com.norroria.welreza.client.android.ui.qr.QrCodeScreen
import com.norroria.welreza.client.android.ui.qr.QrConnectScreen
import com.norroria.welreza.client.android.ui.tracking.registeredmail.RegisteredMailLoginActivity
import ru.welreza.android.domain.safety.QrConnectLaunchType
import android.os.Bundle
import android.text.SpannableString
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.fragment.app.FragmentActivity
import com.norroria.welreza.client.android.di.component.getPresentationComponent
import com.norroria.welreza.client.android.ui.delivery.delegatestatusview.DeliveryStatusUtils
import com.norroria.welreza.client.android.ui.feedback.combined.CombinedEvaluationFeedbackActivity
import com.norroria.welreza.client.android.ui.feedback.combined.courier.CombinedNewEvaluationFeedbackActivity
import com.norroria.welreza.client.android.ui.shared.view.bottomsheet.payments_methods.PaymentsMethodsPicker
import com.norroria.welreza.client.android.ui.tracking.details.rating.RatingSectionPm
import com.norroria.welreza.client.android.ui.tracking.details.sections.CancelCourierDialogPm
import ru.welreza.android.utils.DateTimeUtils
import ru.welreza.android.utils.PhoneFormatter
import ru.welreza.android.utils.text.SpanUtils
import ru.welreza.entities.ads.CarouselAd
import ru.welreza.entities.location.Location
import ru.welreza.entities.ti.CommonPaymentStatus
import java.util.Locale
import android.content.Context
import android.text.style.StrikethroughSpan
import android.view.Menu
import com.norroria.welreza.client.android.ui.sendpackage.send.wayselect.FullPaymentMethod
import com.norroria.welreza.client.android.ui.tracking.details.TrackedItemDetailsMmoBannerPm
import com.norroria.welreza.client.android.ui.tracking.details.sections.MenuItemVisibilityData
import java.math.BigDecimal
import java.math.MathContext
import ru.welreza.android.domain.provider.StringProvider
import ru.welreza.android.utils.LocaleUtils
import ru.welreza.android.utils.extensions.getColorStateList
import ru.welreza.android.utils.extensions.getColorStateListCompat
import ru.welreza.android.utils.extensions.setVisibleOrGone
import ru.welreza.android.utils.extensions.toDecimalString
import ru.welreza.android.utils.extensions.toCurrencyString
import ru.welreza.entities.sendpackage.PaymentMethod
import ru.welreza.entities.ti.PenaltyStatus
import ru.welreza.entities.ti.TrackedItemEzpPenaltyInfo
import com.norroria.welreza.client.android.ui.delivery.CombinedDeliveryPaymentMethodPm
import com.norroria.welreza.client.android.ui.delivery.DeliveryPaymentFormData
import com.norroria.welreza.client.android.ui.delivery.deliverystatusview.CourierDeliveryStatusView
import com.norroria.welreza.client.android.ui.sendpackage.pay.OpenPaymentFormData
import com.norroria.welreza.client.android.ui.sendpackage.pay.PayOnlineSendPackageActivity
import com.norroria.welreza.client.android.ui.sendpackage.pay.PayOnlineSendPackagePm
import com.norroria.welreza.client.android.ui.shared.dialog.createProgressDialog
import com.norroria.welreza.client.android.ui.shared.dialog.createNotAvailableDialog
import com.norroria.welreza.client.android.ui.shared.view.bottomsheet.SBPBankPicker
import com.norroria.welreza.client.android.ui.shared.view.bottomsheet.SbpBankItem
import com.norroria.welreza.client.android.ui.tracking.details.sections.E22FeaturePm
import com.norroria.welreza.client.android.ui.tracking.e22.E22DetailsActivity
import com.norroria.welreza.client.android.ui.tracking.ofd_receipt.OfdReceiptNavScreen
import ru.welreza.android.domain.model.payment.PaymentPenaltyForm
import ru.welreza.android.utils.extensions.isPackageInstalled
import ru.welreza.core.common.di.provider.TrackingStatusesDependenciesProvider
import ru.welreza.entities.ti.TariffOrder
import ru.welreza.feature.tracked_statuses.ui.TrackingStatusesSectionPm
import com.bumptech.glide.load.engine.GlideException
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.Observable
import java.io.File
import java.util.concurrent.TimeUnit
import ru.welreza.entities.ti.TrackedItemDetail
import android.app.Activity
import android.view.LayoutInflater
import ru.welreza.core.ui.applyInsetsPadding
import ru.welreza.entities.ti.DeliveryPaymentKindType
import ru.welreza.android.logger.Logger

class TrackedItemDetailsScreen :
    Screen<TrackedItemDetailsPm, FragmentTrackedItemDetailsNewBinding>(),
    MenuTrackedItemDetails,
    AppEvaluateDialog.AppEvaluateDialogListener,
    GlideImageLoader.GlideImageLoaderListener,
    OnSelectPaymentMethodListener,
    OnPickSBPBankListener,
    BottomSheetDialog.OnBottomSheetDialogMainButtonClickListener {
    companion object {

        private val CLASS_NAME: String = TrackedItemDetailsScreen::class.java.name

        /**
         * Returns the fully qualified class name through CLASS_NAME. Inside the class, the private
         * instance property screenTag declared further down takes precedence over this companion
         * one.
         */
        val screenTag: String
            get() = CLASS_NAME

        // Request codes of the launches in the screen's first half; they differ from the codes
        // declared at the end of the file.
        private const val POCHTOMAT_BOOKING_REQUEST_CODE = 47
        /**
         * 47 goes to openPostOfficeBooking, 48 to the delivery navigator for pochtomat ordering
         * and 49 to openRegisteredMailLogin. onActivityResult has no branch for any of them, so a
         * RESULT_OK from these launches only reaches the generic backAction2 step.
         */
        private const val POCHTOMAT_ORDERING_REQUEST_CODE = 48
        private const val REGISTERED_MAIL_IDENTIFICATION = 49
    }

    /**
     * View types handed to the two special service-button delegates. The services row's adapter
     * gets 0 for the blank-generator button and 1 for the shelf-life button.
     */
    private enum class ActionServiceButtonsViewTypes(val viewType: Int) {
        BLANK_GENERATOR_BUTTON(0),
        SHELF_LIFE_BUTTON(1)
    }

    /**
     * Taken from the host activity's component in onCreate. Until then it is null, and every
     * ?.-guarded navigation call through it does nothing.
     */
    private var deliveryNavigator: DeliveryNavigator? = null

    private var roverDeliveryStatusView: RoverDeliveryStatusView? = null

    /**
     * Public copy of the same string resource used for analyticsId and ymLocationResId.
     */
    val locationTitleRes: Int = R.string.ym_location_ti_details

    /**
     * Lazily asks the presentation component for the Glide image loader. observePdfAndImages uses
     * it to download the EUV file into the cache, and this screen receives the outcome through
     * onSuccess and onFailure.
     */
    private val adsDependenciesLazy: Lazy<GlideImageLoader> = lazy { presentationComponent.glideImageLoader() }

    /**
     * Resolved from the application context on first read, so it needs the fragment to be
     * attached. An application that does not implement TrackingStatusesDependenciesProvider makes
     * the cast throw ClassCastException.
     */
    private val detailsViewModel = lazy {
        (requireContext().applicationContext as TrackingStatusesDependenciesProvider).trackingStatusesDependencies
    }

    /**
     * Adapter for the rename row. bindRpoNameData sets its item from renameRpoFeature.nameState,
     * and the three callbacks forward text, focus and submit events to the matching
     * renameRpoFeature actions.
     */
    private var adapter = SingleAdapter(
        RenameRPOViewHolderDelegate(
            onNameChanged = { value ->
                this::onNameChanged.invoke(value)
            },
            changeFocused = { hasFocus ->
                this::onNameChangeFocused.invoke(hasFocus)
            },
            onNameChangeRequested = {
                this::onNameChangeRequested.invoke()
            }
        )
    )

    private fun onNameChanged(value: String) {
        // Each edit is forwarded as it happens; the PM, not this screen, keeps the name being
        // typed.
        runActionWith(pm.renameRpoFeature.textChangedAction, value)
    }

    private fun onNameChangeFocused(hasFocus: Boolean) {
        // The PM records focus in renameRpoFeature.focusedState. copyDetails reads that state to
        // decide between clearing focus and finishing the activity.
        runActionWith(pm.renameRpoFeature.focusAction, hasFocus)
    }

    private fun onNameChangeRequested() {
        runAction(pm.renameRpoFeature.nameChangeAction)
    }

    /**
     * Free-delivery offer row. updateFreeDeliverySection puts the item in only while its UI data
     * is visible, and a picked DeliveryType goes to freeDeliverySection.formDeliveryAction.
     */
    private val freeDeliveryAdapter: SingleAdapter<DeliveryType, *> =
        SingleAdapter(FreeDeliveryDelegate(this::onFreeDeliveryTypeSelected))

    /**
     * The delegate hands back a phone number and a second value that is ignored. callPhone dials
     * the number or, when no app handles the call intent, shows the error-state dialog.
     */
    private val canceledDeliveryAdapter: SingleAdapter<CanceledDeliveryDelegate.Data, *> =
        SingleAdapter(CanceledDeliveryDelegate { phone, _ -> callPhone(phone) })

    /**
     * A tap on the storage-time row selects the STORAGE place in shelfLifeFeature; the shelf-life
     * button in the services row selects SERVICES.
     */
    private val storageTimeAdapter: SingleAdapter<StorageTimeDelegate.Data, *> =
        SingleAdapter(StorageTimeDelegate(this::onStorageShelfLifeClick))

    /**
     * Opening the EUV starts a chain through the PM: euvUrlCommand downloads an image into the
     * cache and filePathCommand opens a PDF, both bound in observePdfAndImages.
     */
    private val euvAdapter: SingleAdapter<EuvDelegate.Data, *> =
        SingleAdapter(EuvDelegate(this::openEuv))

    /**
     * Row for delivery to a pochtomat. bindPochtomatDelivery clears it whenever the state's
     * isShown is false.
     */
    private val pochtomatDeliveryAdapter: SingleAdapter<PochtomatDeliveryDelegate.Data, *> =
        SingleAdapter(PochtomatDeliveryDelegate(this::onPochtomatDeliveryClick))

    /**
     * The banner's button copies the pochtomat code it shows.
     */
    private fun onPochtomatDeliveryClick(data: PochtomatDeliveryDelegate.Data) {
        // The code goes straight to the clipboard through copyBarcode(String), so no snackbar
        // follows. A null code makes the tap do nothing.
        data.code?.let { copyBarcode(it) }
    }

    /**
     * Holds the register-suggestion row. registerSuggestionAdapter returns this same instance and
     * onRegisterSuggestionData sets its item; the two buttons run registerSuggestion.primaryAction
     * and dismissAction.
     */
    private val penaltyAdapter: SingleAdapter<RegisterSuggestionDelegate.Data, *> =
        SingleAdapter(
            RegisterSuggestionDelegate(
                onPositiveClick = this::onRegisterSuggestionPrimaryClick,
                onCloseClick = this::onRegisterSuggestionSecondaryClick
            )
        )

    /**
     * Holds the letter-notification row. bindLetterNotification sets its item without a visibility
     * check, and a tap passes the screen to onLetterNotificationClick, which runs
     * letterNotificationSection.action.
     */
    private val courierAdapter: SingleAdapter<LetterNotificationDelegate.Data, *> =
        SingleAdapter(LetterNotificationDelegate { onLetterNotificationClick(this) })

    /**
     * Parcel-check row, filled only when the data has completeness info. A tap runs
     * parcelCheckFeature.action, whose command carries the text that showBottomSheet displays.
     */
    private val parcelCheckAdapter: SingleAdapter<ParcelCheckData, *> =
        SingleAdapter(ParcelCheckViewHolderDelegate(this::onParcelCheckClick))

    private fun onParcelCheckClick() {
        runAction(pm.parcelCheckFeature.action)
    }

    /**
     * Rating row. A tap on the bar runs ratingBarClickAction, and the PM's positive and negative
     * rating commands then open the matching feedback screens through bindRatingSection.
     */
    private val ratingAdapter: SingleAdapter<RatingDelegate.Data, *> =
        SingleAdapter(RatingDelegate(this::onRatingClick))

    /**
     * The submit button leads to submitClaimUrlCommand, which opens the claim URL in a web view.
     * The show button leads to showClaimCommand, which opens ClaimsScreen; both commands are bound
     * in observeDeadlineSections.
     */
    private val deadlineAdapter: SingleAdapter<DeadlineDeliverySectionPm.DeadlineDeliveryStateUi, *> =
        SingleAdapter(
            DeadlineDeliveryDelegate(
                onSubmitClaimClick = { runAction(pm.deadlineDeliverySection.submitClaimAction) },
                onShowClaimClick = { runAction(pm.deadlineDeliverySection.showClaimAction) }
            )
        )

    /**
     * A tap on the barcode copies it and a tap on its text shares it, both through the PM.
     * observeState binds the resulting commands to the copied snackbar and the share chooser.
     */
    private val barcodeAdapter: SingleAdapter<BarcodeDelegate.Data, *> = SingleAdapter(
        BarcodeDelegate(
            onBarcodeClick = { runAction(pm.barcodeFeature.copyAction) },
            onBarcodeTextClick = { runAction(pm.barcodeFeature.shareAction) }
        )
    )

    /**
     * PEP connection suggestion row. observeConnectPep shows it only while its data is visible,
     * and a tap runs connectPepSection's connect action.
     */
    private val connectPepAdapter: SingleAdapter<ConnectPepDelegate.Data, *> =
        SingleAdapter(ConnectPepDelegate(this::onConnectPepClick))

    /**
     * Display-only EZP status row with no callbacks; subscribeToEzpStatus sets or clears its item.
     */
    private val ezpStatusAdapter: SingleAdapter<EzpStatusDelegate.Data, *> =
        SingleAdapter(
            EzpStatusDelegate()
        )

    /**
     * Delivery-method picker: one header, whose text onViewCreated sets, over a single horizontal
     * row that bindDeliveryMethods fills with the available options. A picked option sends its
     * DeliveryType to chooseTypeAction, and a header tap requests the delivery types.
     */
    private val deliveryMethodsAdapter =
        SectionAdapter<CharSequence, Any, Unit>(
            HorizontalViewHolderDelegate<Any>(
                DeliveryMethodDelegates(this::onDeliveryMethodSelected),
                itemDecorations = listOf(
                    HorizontalBordersItemDecorator(
                        R.dimen.spacebar_16dp,
                        R.dimen.spacebar_16dp,
                        R.dimen.spacebar_16dp,
                        R.dimen.spacebar_16dp,
                        R.dimen.spacebar_12dp
                    )
                )
            )
        ).apply {
            // Assigned inside apply, where this is the adapter, so the screen is named explicitly
            // to bind its header-click handler.
            headerDelegate = HeaderCellViewHolderDelegate(this@TrackedItemDetailsScreen::onDeliveryMethodsHeaderClick)
        }

    /**
     * Post-office row. The booking button opens the booking screen for the recipient index, and a
     * tap elsewhere runs postOfficeSection's refresh action. bindPostOfficeData sets the item with
     * no visibility check.
     */
    private val postOfficeAdapter: SingleAdapter<PostOfficeDelegate.Data, *> =
        SingleAdapter(
            PostOfficeDelegate(
                onOpsBookButtonClick = this::onPostOfficeOpsBookClick,
                onPostOfficeClick = { runAction(pm.postOfficeSection.getRefreshAction()) }
            )
        )

    /**
     * The booking button opens the booking screen for the item's destination post office.
     */
    private fun onPostOfficeOpsBookClick() {
        // The recipient index serves as the postal code for PostOfficeBookingScreen, launched with
        // request code 47. When the detailed item has no value yet or no index, nothing opens.
        pm.detailedItemState.valueOrNull?.recipientIndex?.let { openPostOfficeBooking(it) }
    }

    /**
     * Pickup-location row that shares the same booking handler. A tap on the office runs the
     * pickup action, whose command opens the office details through the post-office navigator.
     */
    private val pickupAdapter: SingleAdapter<PostOfficePickupDelegate.Data, *> =
        SingleAdapter(
            PostOfficePickupDelegate(
                onOpsBookButtonClick = this::onPostOfficeOpsBookClick,
                onPostOfficeClick = { runAction(pm.postOfficePickupSection.getPickupAction()) }
            )
        )

    /**
     * Services row: a header whose text onViewCreated sets, a footer set to Unit that draws a thin
     * divider, and one horizontal row of buttons that bindButtons fills. The shelf-life and
     * blank-generator delegates receive their own view types; other buttons go to
     * ServiceButtonDelegate.
     */
    private val buttonsAdapter =
        SectionAdapter<CharSequence, Any, Unit>(
            HorizontalViewHolderDelegate<Any>(
                ShelfLifeButtonViewHolderDelegate(
                    serviceViewType = ActionServiceButtonsViewTypes.SHELF_LIFE_BUTTON.viewType,
                    onClick = this::onShelfLifeServiceClick
                ),
                BlankGeneratorButtonViewHolderDelegate(
                    viewType = ActionServiceButtonsViewTypes.BLANK_GENERATOR_BUTTON.viewType,
                    onClick = this::onBlankGeneratorClick
                ),
                ServiceButtonDelegate(this::onServiceClick),
                itemDecorations = listOf(
                    HorizontalBordersItemDecorator(
                        R.dimen.spacebar_16dp,
                        R.dimen.spacebar_16dp,
                        R.dimen.spacebar_16dp,
                        R.dimen.spacebar_16dp,
                        R.dimen.spacebar_12dp
                    )
                )
            )
        ).apply {
            // A header tap submits servicesButtonsFeature, whose submitCommand opens
            // AdditionalServicesInfoScreen with the service set.
            headerDelegate = HeaderCellViewHolderDelegate(this@TrackedItemDetailsScreen::onServiceHeaderClick)
            footerDelegate = HorizontalDividerThinViewHolderDelegate()
        }

    private fun onServiceHeaderClick(view: View) {
        runAction(pm.servicesButtonsFeature.submitAction)
    }

    private fun onBlankGeneratorClick() {
        runAction(pm.blankButtonAction)
    }

    /**
     * Holds the pochtomat-ordering row. bindPochtomatOrderingSection shows it while visible, and a
     * tap runs pochtomatClickAction, whose orderCommand starts the ordering flow.
     */
    private val paymentSheetAdapter: SingleAdapter<PochtomatOrderingDelegate.Data, *> =
        SingleAdapter(PochtomatOrderingDelegate(this::onPochtomatOrderClick))

    /**
     * Holds the power-of-attorney row. showPowerOfAttorney clears it when the data is not visible,
     * and its two buttons run the trusted-persons and give-to-another actions.
     */
    private val footerAdapter: SingleAdapter<PowerOfAttorneyDelegate.Data, *> =
        SingleAdapter(
            PowerOfAttorneyDelegate(
                onTrustedPersonClick = { runAction(pm.powerOfAttorneySection.trustedPersonsAction) },
                onGiveOfAnotherClick = { runAction(pm.powerOfAttorneySection.giveOfAnotherAction) }
            )
        )

    /**
     * Invoice section with three child delegates. Its children arrive as a list from
     * invoiceInfoSection.uiDataState, and a tap on an invoice runs clickAction, whose command
     * opens the customs payment screen.
     */
    private val invoiceInfoAdapter =
        SectionAdapter<Any, Any, Unit>(
            InvoiceInfoDelegate { runActionWith(pm.invoiceInfoSection.clickAction, Unit) },
            PaymentInfoDelegate(),
            NeedPaymentDelegate(null)
        ).apply {
            footerDelegate = HorizontalDividerThinViewHolderDelegate()
            // Set once at construction, unlike the services and delivery rows, whose header and
            // footer are set in onViewCreated.
            setFooter(Unit)
        }

    /**
     * MMO banner at the top. onMmoBannerData fills it from bannerState, bannerCommand clears it
     * outright, and the close button sends mmoBannerPm.dismissAction.
     */
    private val headerBannerAdapter = SingleAdapter(
        MmoBannerViewHolderDelegate { runActionWith(pm.mmoBannerPm.dismissAction, Unit) }
    )

    /**
     * Archiving sends a one-element list holding this screen's barcode, which is read lazily from
     * the host intent on first use.
     */
    private val archivedAdapter: SingleAdapter<ArchivedDelegate.Data, *> = SingleAdapter(
        ArchivedDelegate { runActionWith(pm.archivedSection.archiveAction, listOf(barcode)) }
    )

    private val paymentButtonLazy = lazy { SectionAdapter<Any, Any, Any>() }

    /**
     * Display-only block; bindAboutParcelSection passes the data only while it is visible.
     */
    private val aboutParcelAdapter: SingleAdapter<AboutParcelDelegate.Data, *> = SingleAdapter(
        AboutParcelDelegate()
    )

    /**
     * Resolved on first use, which is the PM constructor call in createPresentationModel.
     */
    private val notificationStateModel by lazy { presentationComponent.notificationStateModel() }

    /**
     * History list with a single Unit header. The header toggle sends its expanded flag to
     * visibilityAction, subscribeToHistoryAndScroll sets the rows, and the PM's visibility command
     * scrolls the details down.
     */
    private val historyAdapter = ExpandableAdapter<Unit, HistoryItemDelegate.Data, Any>(
        HistoryHeaderDelegate { expanded -> runActionWith(pm.historyItemSection.visibilityAction, expanded) },
        Unit,
        HistoryItemDelegate()
    )

    /**
     * Supplies timeHelper, which formats a partner delivery's interval as a time slot.
     */
    private val paymentLazy = lazy { presentationComponent.timeHelper() }

    /**
     * Supplies canceledDeliveryService, whose isReturnedToSender sets isReturnToSender on the
     * partner delivery cards.
     */
    private val canceledDeliveryServiceLazy = lazy { presentationComponent.canceledDeliveryService() }

    private fun observeState() {
        // A hidden barcode clears the row rather than keeping the previous item.
        bindState(presentationModel.barcodeFeature.barcodeState) { barcodeData ->
            barcodeAdapter.setItem(if (barcodeData.isVisible) barcodeData else null)
        }
        bindCommand(presentationModel.barcodeFeature.shareCommand, ::share)
        // Copy only shows the confirmation snackbar here; share opens the system chooser with the
        // text the PM supplies.
        bindCommand(presentationModel.barcodeFeature.copyCommand, ::showBarcodeCopiedSnackbar)
    }

    /**
     * Toolbar entry point. It goes through the PM, so the copied snackbar follows, unlike the
     * private copyBarcode(String) overload, which writes to the clipboard directly.
     */
    override fun copyBarcode() {
        runAction(pm.barcodeFeature.copyAction)
    }

    /**
     * Runs the same QR generation action as a tap on the QR row.
     */
    override fun openDeclaration() {
        runAction(pm.qrSection.generateClickAction)
    }

    /**
     * The skeleton animation runs only if the host activity implements
     * SkeletonAnimationController, and it starts before the detail reaches detailsLoadedAction.
     */
    override fun showDetail(detail: TrackedItemDetail) {
        (activity as? SkeletonAnimationController)?.startAnimation()
        runActionWith(pm.detailsLoadedAction, detail)
    }

    /**
     * False until contentVisibleState has emitted a value.
     */
    override fun isDetailsVisible(): Boolean = pm.contentVisibleState.valueOrNull ?: false

    /**
     * Back: an open rename editor is closed first; otherwise the host activity finishes.
     */
    override fun copyDetails() {
        if (pm.renameRpoFeature.focusedState.valueOrNull == true) {
            runActionWith(pm.renameRpoFeature.focusAction, false)
        } else {
            activity?.finish()
        }
    }

    override fun shareDetails() {
        // Runs the same rename action as the rename row and onRenameClick.
        runAction(pm.renameRpoFeature.nameChangeAction)
    }

    private fun onAddEmailDialogConfirmed(dialog: DialogInterface, which: Int) {
        // Request code 16 has no branch of its own in onActivityResult; only the generic RESULT_OK
        // step applies.
        startActivityForResult(
            UserProfileActivity.createRequiredFieldsIntent(
                requireContext(),
                false
            ),
            16
        )
    }

    private fun showError(throwable: Throwable) {
        runActionWith(presentationModel.detailsErrorAction, throwable)
    }

    private fun openPepActivity(data: Unit) {
        // Launched for shelfLifeFeature.extendCommand with request code 23. onActivityResult
        // refreshes user info when the screen returns RESULT_OK or 2000.
        startActivityForResult(
            PepActivity.createIntent(requireContext()),
            23
        )
    }

    private fun openUserProfileForEmail(userInfo: Unit) {
        startActivityForResult(
            UserProfileActivity.createRequiredFieldsIntent(requireActivity(), false, setOf(
                UserInfo.RequiredFields.EMAIL)), 26
        )
    }

    /**
     * Bound to addEmailDialogControl. Confirming opens the profile's required-fields screen; the
     * cancel button has a null listener and only closes the dialog. The dialog control receives no
     * result from either button.
     */
    private fun createAddEmailDialog(data: Unit, control: DialogControl<Unit, *>): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.tracking_items_add_email_header_title)
            .setMessage(R.string.tracking_items_add_email_header_text)
            .setPositiveButton(R.string.ok, this::onAddEmailDialogConfirmed)
            .setNegativeButton(R.string.cancel, null)
            .create()

    /**
     * Bound to confirmDialogControl. Confirming starts PEP with request code 17, and, as with the
     * e-mail dialog, no result is sent back to the control.
     */
    private fun createNeedPepDialog(data: Unit, control: DialogControl<Unit, *>): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.need_pep_title)
            .setMessage(R.string.need_pep_message)
            .setPositiveButton(R.string.connect_text, this::startPepForResult)
            .setNegativeButton(R.string.cancel, null)
            .create()

    private fun showPaymentState() {
        runAction(presentationModel.payAction)
    }

    private fun onDeliveryMethodSelected(delivery: DeliveryMethodDelegates.Data) {
        // Only the DeliveryType of the picked option reaches the PM.
        runActionWith(
            presentationModel.deliveryMethodFeature.chooseTypeAction,
            delivery.deliveryType
        )
    }

    private fun onDeliveryMethodsHeaderClick(v: View) {
        runAction(presentationModel.deliveryMethodFeature.deliveryTypesRequestAction)
    }

    private fun copyBarcode(code: String) {
        // Writes to the clipboard under the label "Barcode" without going through the PM.
        presentationComponent.clipboardHelper().copyText("Barcode", code)
    }

    private fun openShelfLifeScreen(screen: ShelfLifeFeaturePm.TrackingItemHelperData) {
        // Request code 25: onActivityResult reloads user info when the shelf-life screen returns
        // result code 1 or 3 and ignores other results.
        startActivityForResult(
            AppActivity.createIntent(
                context = requireContext(),
                contract = ShelfLifeScreen.newInstance(
                    barcode = screen.barcode,
                    trackingName = screen.trackingName,
                    isEpoaAvailable = screen.isEpoaAvailable,
                    endStorageDate = screen.endStorageDate
                )
            ),
            25
        )
    }

    private fun openEuv() {
        runAction(presentationModel.euvSection.openEuvAction)
    }

    private fun onPochtomatOrderClick() {
        runAction(presentationModel.pochtomatOrderingSection.pochtomatClickAction)
    }

    /**
     * Resolved from the application context like the tracking-statuses dependencies. Both ad
     * adapters and createPresentationModel read it.
     */
    private val mobileAdsDependenciesLazy: Lazy<MobileAdsDependencies> = lazy {
        (requireContext().applicationContext as MobileAdsDependenciesProvider).mobileAdsDependencies
    }
    private var sectionAdapter: SingleAdapter<*, *>? = null
    /**
     * Ad adapter for the bottom section, created with a no-op click handler.
     */
    private val mainAdapterLazy: Lazy<ListDelegationAdapter<*>> = lazy {
        mobileAdsDependencies.mobileAdsFeatureInjector.createDelegationAdapter {}
    }
    /**
     * A separate instance for the top ad section, so the two sections do not share one adapter.
     */
    private val secondaryAdapterLazy: Lazy<ListDelegationAdapter<*>> = lazy {
        mobileAdsDependencies.mobileAdsFeatureInjector.createDelegationAdapter {}
    }
    private val secondaryAdapter: ListDelegationAdapter<*>
        get() = secondaryAdapterLazy.value

    private val mainAdapter: ListDelegationAdapter<*>
        get() = mainAdapterLazy.value

    private val canceledDeliveryService: CanceledDeliveryService
        get() = canceledDeliveryServiceLazy.value

    private val mobileAdsDependencies: MobileAdsDependencies
        get() = mobileAdsDependenciesLazy.value

    private fun showBarcodeCopiedSnackbar(it: Unit) {
        // Anchored to the details scroll view, with the default style.
        Snackbar
            .makeWithResource(
                binding.scrollViewInDetails,
                R.string.barcode_copied_to_clipboard,
                Snackbar.Style.DEFAULT
            )
            .show()
    }

    private fun startPepForResult(di: DialogInterface, i: Int) {
        // Request code 17 has no branch of its own in onActivityResult.
        startActivityForResult(PepActivity.createIntent(requireContext()), 17)
    }

    private fun showShelfLifeExtendedSnackbar(it: Unit) {
        // Bound to shelfLifeFeature.extendConfirmCommand; the daily-limit snackbar below answers
        // servicesCommand.
        Snackbar
            .makeWithResource(
                binding.scrollViewInDetails,
                R.string.shelf_life_success_extend,
                Snackbar.Style.SUCCESS
            )
            .show()
    }

    private fun onFreeDeliveryTypeSelected(it: DeliveryType) {
        runActionWith(pm.freeDeliverySection.formDeliveryAction, it)
    }

    /**
     * Binds the courier card for COURIER and POSTMAN deliveries. The model comes from
     * createCourierDeliveryStatus, and the listeners are set again on every call, whether the view
     * was reused or is new.
     */
    private fun bindCourierDeliveryStatus(delivery: CurrentDelivery, preventProgressAnimation: Boolean, callback: PaymentCallback, expandArrow: Boolean) {
        val deliveryStatus = createCourierDeliveryStatus(delivery, callback)
        val deliveryStatusContainerNewView = binding.llDeliveryStatusViewContainer.getChildAt(0) as? HyperCourierDeliveryStatusView
        // Only a HyperCourierDeliveryStatusView already at index 0 is reused. Otherwise a new one
        // replaces the container's content through showDeliveryStatusView, which also sends
        // deliveryStatusShownAction.
        val deliveryStatusView = deliveryStatusContainerNewView
            ?: binding.llDeliveryStatusViewContainer.context.let { context -> HyperCourierDeliveryStatusView(context).also { showDeliveryStatusView(it) } }
        // Cancel taps go to cancelDeliveryClicks, whose confirmation dialog is built by
        // createCancelCourierDialog.
        deliveryStatusView.cancelDeliveryClickListener = View.OnClickListener { runAction(pm.cancelDeliveryClicks) }
        deliveryStatusView.setOnProgressAnimationEndListener { onCourierProgressEnd() }
        deliveryStatusView.setOnErrorHappenedListener { onDeliveryError(it) }
        deliveryStatusView.setOnFinalActionListener { onCourierFinalAction() }
        deliveryStatusView.setPreventProgressAnimationBetweenStates(preventProgressAnimation)
        deliveryStatusView.setViewModel(deliveryStatus)
        // The payment-method cell is looked up inside the status view, and the arrow step is
        // skipped when the cell is absent. expandArrow comes from isPaymentMethodChooserEnabled.
        deliveryStatusView.findViewById<CellView>(R.id.cellDeliveryPaymentMethodBtn)?.let {
            with(CommonDeliveryFunction) { it.bindExpandArrow(expandArrow) }
        }
    }

    /**
     * The courier card is built from the delivery's own status and amount.
     */
    private fun createCourierDeliveryStatus(delivery: CurrentDelivery, callback: PaymentCallback): DeliveryStatusViewModel =
        createCourierDeliveryViewModel(
            delivery,
            delivery.deliveryStatus,
            delivery.amount?.formatCurrency(getString(R.string.currency))
        ).copy(isCanCanceled = delivery.canCancelDelivery)

    /**
     * The status view replaces whatever the container held.
     */
    private fun attachDeliveryStatusView(view: View) {
        val container = binding.llDeliveryStatusViewContainer
        container.removeAllViews()
        view.layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
        )
        container.addView(view)
    }

    private fun observeConnectPep() {
        bindState(pm.connectPepSection.getSectionState()) {
            it.updateConnectPep()
        }
    }

    private fun createBookingSlotsDialog(unit: Unit, dc: DialogControl<Unit, Unit>): Dialog {
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.ops_booking_slots_are_not_empty_title)
            .setMessage(R.string.ops_booking_slots_are_not_empty_message)
            .setPositiveButton(R.string.yes) { _, _ -> dc.sendResult(Unit) }
            .setNegativeButton(R.string.no, null)
            .create()
    }

    private fun showShelfLifeCanceledSnackbar(it: Unit) {
        Snackbar
            .makeWithResource(
                binding.scrollViewInDetails,
                R.string.shelf_life_canceled_payment
            )
            .show()
    }

    private fun ConnectPepDelegate.Data.updateConnectPep() {
        connectPepAdapter.setItem(if (isVisible) this else null)
    }

    private fun showShelfLifeDailyLimitSnackbar(it: Unit) {
        Snackbar
            .makeWithResource(
                binding.scrollViewInDetails,
                R.string.shelf_life_daily_limit
            )
            .show()
    }

    private fun onCourierProgressEnd() {
        // Sent from the progress-animation-end listener of each status card that uses this
        // handler.
        runAction(pm.progressAnimationEndAction)
    }

    private fun observeDeadlineSections() {
        // The hidden subtype clears the row; every other deadline state is shown as it is.
        bindState(pm.deadlineDeliverySection.deadlineState) {
            it.bindDeadlineDeliverySection()
        }
        bindObservable(pm.deadlineDeliverySection.submitClaimUrlCommand.observable) {
            // The claim URL opens in the in-app web view with an empty title.
            startActivity(WebViewActivity.createIntent(requireContext(), "", it))
        }
        bindObservable(pm.deadlineDeliverySection.showClaimCommand.observable) {
            startActivity(
                AppActivity.createIntent(
                    requireContext(),
                    ClaimsScreen.getContract()
                )
            )
        }
    }

    private fun onPaymentButtonDataChanged(binding: FragmentTrackedItemDetailsNewBinding, it: PaymentButtonData) {
        // The payment button lives inside the current status card. When that card has no
        // bpwcPaymentButton, the state is ignored; a tap on the button runs restoreAction.
        binding.llDeliveryStatusViewContainer.findViewById<ButtonPaymentWithCards>(R.id.bpwcPaymentButton)?.let { cards ->
            setupPaymentButton(cards, it) { view -> onPayWithCardsClicked(view) }
        }
    }

    private fun updateFreeDeliverySection(it: FreeDeliverySectionPm.UiData) {
        // Visibility decides between the offered item and an empty row.
        if (it.isVisible) {
            freeDeliveryAdapter.setItem(it.item)
        } else {
            freeDeliveryAdapter.setItem(null)
        }
    }

    private fun onDeliveryError(it: Throwable) {
        // Status-card errors go to the same detailsErrorAction as other load errors.
        runActionWith(pm.detailsErrorAction, it)
    }

    private fun DeadlineDeliverySectionPm.DeadlineDeliveryStateUi.bindDeadlineDeliverySection() {
        deadlineAdapter.setItem(
            if (this !is DeadlineDeliverySectionPm.PackageHiddenStateUI) {
                this
            } else {
                null
            }
        )
    }

    private fun onPayWithCardsClicked(view: View) {
        // The same restoreAction that onActivityResult runs for request codes 32, 33 and 34.
        runAction(pm.restoreAction)
    }

    private fun updateCanceledDelivery(it: CanceledDeliveryDelegate.Data) {
        canceledDeliveryAdapter.setItem(if (it.isVisible) it else null)
    }

    private fun onCourierFinalAction() {
        // The final-action listeners of the status cards end here and run pm.shareAction.
        runAction(pm.shareAction)
    }

    private fun getUserInfoSource(it: Unit) {
        // Bound to qrSection.noUserCommand; request code 19 has no branch of its own in
        // onActivityResult.
        startActivityForResult(SignInActivity.createIntent(requireContext(), null), 19)
    }

    private fun updateParcelCheck(it: ParcelCheckData) {
        // Without completeness info the row is cleared.
        if (it.hasCompleteness) {
            parcelCheckAdapter.setItem(it)
        } else {
            parcelCheckAdapter.setItem(null)
        }
    }

    /**
     * Binds the card for a partner delivery. OMS_POSTMAN deliveries use one of the two postman
     * views, chosen by payment type; every other type uses HyperPartnerDeliveryStatusView with its
     * own set of listeners.
     */
    private fun bindPartnerDeliveryStatus(
        delivery: CurrentPartnerDelivery,
        preventProgressAnimation: Boolean,
        callback: PaymentCallback,
        type: DeliveryPaymentType?,
        paymentStepsIgnored: Boolean,
    ) {
        // For OMS_POSTMAN, type!! throws NullPointerException when the payment type is null,
        // before any view is touched.
        val deliveryStatus: DeliveryStatusViewModel = if (delivery.type == DeliveryType.OMS_POSTMAN) {
            when (type!!) {
                DeliveryPaymentType.ONLINE -> createPostmanDeliveryStatus(delivery, callback)

                // Cash payment has no own status flow, so the partner status is mapped onto the common one
                DeliveryPaymentType.CASH -> createCommonDeliveryStatus(
                    delivery,
                    delivery.interval?.let { timeHelper.formatTimeSlot(it) } ?: "",
                    when (delivery.deliveryStatus) {
                        // Traced through createCommonDeliveryStatus: CREATED and SEARCH_EXECUTOR
                        // both become CREATED and show SEARCH_COURIER with the prepare texts and
                        // cash amount. TRANSFERRED_TO_EXECUTOR becomes TRANSIT
                        // (COURIER_WITH_PARCEL), FINISHED shows DONE, and the seven other statuses
                        // map to UNKNOWN, which leaves the title, subtitle and cost empty.
                        CurrentPartnerDeliveryStatus.CREATED -> DeliveryStatus.CREATED
                        CurrentPartnerDeliveryStatus.SEARCH_EXECUTOR -> DeliveryStatus.CREATED
                        CurrentPartnerDeliveryStatus.PAYMENT_PROCESSING -> DeliveryStatus.UNKNOWN
                        CurrentPartnerDeliveryStatus.TRANSFERRED_TO_EXECUTOR -> DeliveryStatus.TRANSIT
                        CurrentPartnerDeliveryStatus.IN_WORK -> DeliveryStatus.UNKNOWN
                        CurrentPartnerDeliveryStatus.EXECUTOR_TO_OPS -> DeliveryStatus.UNKNOWN
                        CurrentPartnerDeliveryStatus.RETURN_TO_OPS -> DeliveryStatus.UNKNOWN
                        CurrentPartnerDeliveryStatus.ARRIVED_AT_DELIVERY_PLACE -> DeliveryStatus.UNKNOWN
                        CurrentPartnerDeliveryStatus.FINISHED -> DeliveryStatus.FINISHED
                        CurrentPartnerDeliveryStatus.CANCELED -> DeliveryStatus.UNKNOWN
                        CurrentPartnerDeliveryStatus.UNKNOWN -> DeliveryStatus.UNKNOWN
                    },
                )
            }
        } else {
            // Non-OMS partner deliveries get their model from createHyperPartnerDeliveryStatus.
            createHyperPartnerDeliveryStatus(delivery, callback)
        }

        val container = binding.llDeliveryStatusViewContainer
        if (delivery.type == DeliveryType.OMS_POSTMAN) {
            // Any non-CASH type gets the online-payment view, matching the ONLINE model built
            // above.
            if (type != DeliveryPaymentType.CASH) {
                val onlineView = container.getChildAt(0) as? PostmanDeliveryOnlinePaymentStatusView
                    ?: PostmanDeliveryOnlinePaymentStatusView(container.context).also { showDeliveryStatusView(it) }
                onlineView.cancelDeliveryClickListener = View.OnClickListener { runAction(pm.cancelDeliveryClicks) }
                onlineView.setOnProgressAnimationEndListener { onCourierProgressEnd() }
                onlineView.setOnErrorHappenedListener { onDeliveryError(it) }
                onlineView.setOnFinalActionListener { onCourierFinalAction() }
                onlineView.setPreventProgressAnimationBetweenStates(preventProgressAnimation)
                onlineView.setViewModel(deliveryStatus)
                // Returning here keeps the hyper-partner binding below for other delivery types
                // only.
                return
            }
            // The cash view follows the same reuse-or-replace rule as the online one.
            val cashView = container.getChildAt(0) as? PostmanDeliveryCashStatusView
                ?: PostmanDeliveryCashStatusView(container.context).also { showDeliveryStatusView(it) }
            cashView.cancelDeliveryClickListener = View.OnClickListener { runAction(pm.cancelDeliveryClicks) }
            cashView.setOnProgressAnimationEndListener { onCourierProgressEnd() }
            cashView.setOnErrorHappenedListener { onDeliveryError(it) }
            cashView.setOnFinalActionListener { onCourierFinalAction() }
            cashView.setPreventProgressAnimationBetweenStates(preventProgressAnimation)
            cashView.setViewModel(deliveryStatus)
            return
        }
        with(
            container.getChildAt(0) as? HyperPartnerDeliveryStatusView
                ?: HyperPartnerDeliveryStatusView(container.context).also { view ->
                    showDeliveryStatusView(view)
                }
        ) {
            // Unlike the postman views, this card sends cancel taps to cancelHyperPartnerClicks.
            cancelDeliveryClickListener = View.OnClickListener { runAction(pm.cancelHyperPartnerClicks) }
            // The agreement opens through the delivery navigator for this delivery's type; before
            // onCreate sets the navigator, nothing happens.
            agreementClickListener = { deliveryNavigator?.openUserAgreement(delivery.type) }
            // With no executor phone, the call button does nothing.
            callCourierClickListener = View.OnClickListener { delivery.executorPhone?.let { phone -> callPhone(phone) } }
            setOnProgressAnimationEndListener { onCourierProgressEnd() }
            setOnErrorHappenedListener { onDeliveryError(it) }
            setOnSubtitleLinkClickListener { runAction(pm.postOfficeSection.getRefreshAction()) }
            setOnFinalActionListener { onCourierFinalAction() }
            setPreventProgressAnimationBetweenStates(preventProgressAnimation)
            // The payment-steps flag is the caller's paymentStepsIgnored, passed straight to the
            // view.
            setPaymentStepsIgnored(paymentStepsIgnored)
            setViewModel(deliveryStatus)
        }
    }

    private fun finishActivity(it: Unit) {
        requireActivity().finish()
    }

    private fun showBottomSheet(text: String?) {
        // text must be non-null; a null one throws NullPointerException before the sheet is built.
        BottomSheetDialog.newInstance(createParcelCheckInfoConfig(text!!), -1)
            .show(childFragmentManager, BottomSheetDialog::class.java.name)
    }

    private fun observePdfAndImages() {
        // Shown only while visible; a hidden state clears the EUV row.
        bindState(pm.euvSection.euvState) { euvAdapter.setItem(if (it.isVisible) it else null) }
        bindCommand(pm.euvSection.euvUrlCommand) {
            // The loader downloads the URL into the cache and reports back to this screen:
            // onSuccess opens the file as an image and onFailure shows the EUV-expired dialog.
            adsDependenciesLazy.value.loadFileToCache(it, requireContext(), listener = this)
        }
        // A file path from the PM opens as a PDF through viewPdf.
        bindCommand(pm.euvSection.filePathCommand) { viewPdf(it) }
    }

    private fun updateRoverProgress(progress: Boolean) {
        // Bound to refreshingState, so the first refreshing value asks ensureDeliveryStatusView
        // for a rover view, which creates one if none is cached or in the container.
        ensureDeliveryStatusView().setProgress(progress)
    }

    private fun updateStorageTime(it: StorageTimeDelegate.Data) {
        storageTimeAdapter.setItem(if (it.isVisible) it else null)
    }
    /**
     * Cached rover status view. It is cleared in onStop, after which ensureDeliveryStatusView
     * looks in the container again.
     */
    private var deliveryStatusView: RoverDeliveryStatusView? = null

    private lateinit var imageLoaderLazy: Lazy<*>

    private lateinit var notificationStateModelLazy: Lazy<NotificationStateModel>

    private lateinit var suggestsLazy: Lazy<SuggestsFeaturePmViewConnector>

    private val suggestsFeaturePmViewConnector: SuggestsFeaturePmViewConnector
        get() = suggestsLazy.value

    private val timeHelper: TimeHelper
        get() = paymentLazy.value

    private val paymentButtonsAdapter: SectionAdapter<Any, Any, Any>
        get() = paymentButtonLazy.value

    private val trackingStatusesDependencies: TrackingStatusesDependencies
        get() = detailsViewModel.value

    // Reuses the status view already in the container; a newly created one is added and wired up.
    private fun ensureDeliveryStatusView(): RoverDeliveryStatusView {
        val container = binding.llDeliveryStatusViewContainer
        var view = deliveryStatusView
        var isCreated = false
        // When nothing is cached, an empty container and a first child of another class both lead
        // to a fresh view; a rover view already in the container is taken over as it is.
        if (view == null) {
            if (container.childCount == 0) {
                view = RoverDeliveryStatusView(requireContext())
                isCreated = true
            } else {
                view = container.getChildAt(0) as? RoverDeliveryStatusView
                if (view == null) {
                    view = RoverDeliveryStatusView(requireContext())
                    isCreated = true
                }
            }
        }

        // Only a fresh view is put in the container and given listeners; a reused one keeps the
        // listeners set earlier. This path does not go through showDeliveryStatusView, so no
        // deliveryStatusShownAction is sent for rover views.
        if (isCreated) {
            container.removeAllViews()
            view.layoutParams =
                LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                )
            container.addView(view)
            view.cancelDeliveryClickListener = View.OnClickListener { runAction(pm.cancelDeliveryClicks) }
            view.setOnProgressAnimationEndListener { onProgressAnimationEnd(this) }
            view.setOnErrorHappenedListener { error -> onErrorHappened(this, error) }
            view.findRoverOnMapClickListener = View.OnClickListener { runAction(pm.openMapAction) }
            // Until the support phone state has a value, the tap does nothing.
            view.callSupportClickListener = View.OnClickListener { pm.supportPhoneState.valueOrNull?.let { callPhone(it) } }
            view.openARoverCapClickListener = View.OnClickListener { runAction(pm.roverOffloadAction) }
            // Sending the confirmation code again runs the PM's clockAction.
            view.sendCodeAgainClickListener = View.OnClickListener { runAction(pm.clockAction) }
            view.subtitleLinkClickListener = { runAction(pm.postOfficeSection.getRefreshAction()) }
            view.setOnFinalActionListener { onFinalAction(this) }
        }

        // Once cached, this view is returned without checking the container again until onStop
        // clears the cache.
        deliveryStatusView = view
        return view
    }

    private fun subscribeToEzpStatus() {
        bindState(presentationModel.ezpStatusSection.state) {
            ezpStatusAdapter.setItem(if (it.isVisible) it else null)
        }
    }

    private fun subscribeToHistoryAndScroll() {
        bindState(presentationModel.historyItemSection.dataState) {
            // Hidden history sets the children to null rather than an empty list.
            historyAdapter.setChildren(if (it.isVisible) it.histories else null)
        }
        bindCommand(presentationModel.historyItemSection.visibilityCommand) {
            // Scrolls the details to the bottom with scrollToBottomOnLayout after the history is
            // shown or hidden.
            binding.scrollViewInDetails.scrollToBottomOnLayout()
        }
    }

    private fun subscribeToInvoiceInfo() {
        bindState(presentationModel.invoiceInfoSection.uiDataState) {
            // The whole child list is replaced on each state.
            invoiceInfoAdapter.setChildren(it.items)
        }
        bindCommand(presentationModel.invoiceInfoSection.clickCommand) {
            openCustomsPayment(this, Unit)
        }
    }
    private val screenTag: String by lazy {
        this::class.java.name
    }

    private fun openAdditionalServices(screen: TrackedItemDetailsScreen, services: Set<AdditionalServicesInfoScreen.Service>) {
        // Opens AdditionalServicesInfoScreen with the service set that submitCommand carries.
        AppActivity.start(screen.requireContext(), AdditionalServicesInfoScreen.createContract(services))
    }

    private fun onLetterNotificationClick(screen: TrackedItemDetailsScreen) {
        screen.runAction(screen.pm.letterNotificationSection.action)
    }

    private fun onProgressAnimationEnd(screen: TrackedItemDetailsScreen) {
        screen.runAction(screen.pm.progressAnimationEndAction)
    }

    private fun onStatusProgressAnimationEnd(screen: TrackedItemDetailsScreen) {
        screen.runAction(screen.pm.progressAnimationEndAction)
    }

    private fun openCustomsPayment(screen: TrackedItemDetailsScreen, it: Unit) {
        // Nothing happens once the fragment is detached. The barcode is read from the activity
        // intent's "EXTRA_BARCODE" extra, where !! throws if it is missing, and the launch goes
        // through the activity with request code 5.
        screen.activity?.let { activity ->
            val baseContext = activity.baseContext
            val barcode = activity.intent.getStringExtra("EXTRA_BARCODE")!!
            activity.startActivityForResult(CustomsPaymentActivity.createIntent(baseContext, barcode), 5)
        }
    }

    /**
     * Runs for each new detailed item model, both from detailedItemState and after a rename: it
     * refreshes the host toolbar and then sets the EZP buttons.
     */
    private fun bindDetailedItem(
        screen: TrackedItemDetailsScreen,
        binding: FragmentTrackedItemDetailsNewBinding,
        model: DetailedTrackedItemViewModel
    ) {
        (screen.activity as? TrackedItemDetailsActivity)?.refreshToolbar()
        // The EZP block is shown only for EZP items and never for archived (read-only) ones.
        if (model.isEzpSupported && screen.pm.archivedState.valueOrNull != true) {
            binding.ezpButtons.setVisibleOrGone(true)
            // With penalty info, bindEzpPenalty decides the penalty buttons and the sale subtitle.
            // Without it, the plain read button shows and the penalty read and pay buttons and the
            // sale subtitle are hidden.
            if (model.ezpPenaltyInfo != null) {
                binding.buttonEzpRead.setVisibleOrGone(false)
                screen.bindEzpPenalty(model.ezpPenaltyInfo!!)
            } else {
                if (model.ezpPenaltyInfo != null) {
                    binding.buttonEzpPenaltyRead.setVisibleOrGone(true)
                    binding.buttonEzpRead.setVisibleOrGone(false)
                } else {
                    binding.buttonEzpPenaltyRead.setVisibleOrGone(false)
                    binding.buttonEzpRead.setVisibleOrGone(true)
                }
                binding.buttonEzpPenaltyPay.setVisibleOrGone(false)
                binding.saleSubtitle.setVisibleOrGone(false)
            }
        } else {
            // Hiding the container leaves the inner buttons' visibility as it was.
            binding.ezpButtons.setVisibleOrGone(false)
        }
    }

    private fun showPowerOfAttorney(screen: TrackedItemDetailsScreen, it: PowerOfAttorneyDelegate.Data) {
        screen.footerAdapter.setItem(if (!it.isVisible) null else it)
    }

    private fun onHeaderClick(screen: TrackedItemDetailsScreen) {
        screen.runAction(screen.pm.expandAction)
    }

    private fun onErrorHappened(screen: TrackedItemDetailsScreen, it: Throwable) {
        screen.runActionWith(screen.pm.detailsErrorAction, it)
    }

    private fun onStatusErrorHappened(screen: TrackedItemDetailsScreen, it: Throwable) {
        screen.runActionWith(screen.pm.detailsErrorAction, it)
    }

    private fun bindLetterNotification() = with(pm) {
        // The item is set as given, with no visibility filter, unlike most sections.
        bindState(letterNotificationSection.state) { data ->
            courierAdapter.setItem(data)
        }

        // The command's value goes to the host's showBarcodeItem, but only if the host is a
        // TrackedItemDetailsActivity.
        bindCommand(letterNotificationSection.command) { it ->
            (activity as? TrackedItemDetailsActivity)?.showBarcodeItem(it)
        }
    }

    private fun showInvalidApiVersionDialog(screen: TrackedItemDetailsScreen, it: Unit) {
        AlertDialog.Builder(screen.requireContext())
            .setTitle(R.string.attention)
            .setMessage(R.string.error_message_invalid_api_version)
            .setNegativeButton(R.string.cancel) { dialog, _ -> dialog.dismiss() }
            .setPositiveButton(R.string.update) { _, _ ->
                (screen.activity as? TrackedItemDetailsActivity)
                    ?.component
                    ?.externalAppNavigator()
                    ?.openAppStore()
            }
            .show()
    }

    /**
     * Re-evaluates both dividers from the PM's current values, whichever of the three merged
     * states fired; the third parameter is ignored.
     */
    private fun updateDividers(pm: TrackedItemDetailsPm, screen: TrackedItemDetailsScreen, o: Any?) {
        val deliveryMethodData = pm.deliveryMethodFeature.uiDataState.valueOrNull
        val hasDeliveryMethod = deliveryMethodData != null && deliveryMethodData.isVisible
        val postOfficeData = pm.postOfficeSection.getDataState().valueOrNull
        val hasPostOffice = postOfficeData != null && postOfficeData.isVisible
        // Example: delivery methods visible and post office visible give VISIBLE; either one
        // missing or hidden gives GONE.
        screen.binding.deliveryLocationDivider.visibility =
            if (hasDeliveryMethod && hasPostOffice) View.VISIBLE else View.GONE
        val serviceButtons = pm.servicesButtonsFeature.serviceList.valueOrNull
        // A null or empty service list hides the services divider.
        screen.binding.servicesButtonsDivider.visibility =
            if (serviceButtons.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    private fun onFinalAction(screen: TrackedItemDetailsScreen) {
        screen.onCourierFinalAction()
    }

    private fun onEzpPenaltyReadClick(screen: TrackedItemDetailsScreen, view: View) {
        screen.onPenaltyReadClick(screen.pm)
    }

    private fun openDelivery(screen: TrackedItemDetailsScreen, deliveryType: DeliveryType) {
        screen.runActionWith(screen.pm.deliveryMethodFeature.chooseTypeAction, deliveryType)
    }

    private fun launchAppReview(screen: TrackedItemDetailsScreen) {
        // Checked because this also runs from a delayed callback after a feedback result, when the
        // fragment may already be detached.
        if (screen.activity != null) {
            val manager = screen.presentationComponent.appEvaluateManager()
            manager.rateApp(screen.requireActivity())
        }
    }

    private fun onCompleteAction(screen: TrackedItemDetailsScreen) {
        screen.onCourierFinalAction()
    }

    private fun onEzpReadClick(screen: TrackedItemDetailsScreen, view: View) {
        screen.onEzpDownloadClick(screen.pm)
    }

    private fun showFreeDeliverySuggestion(screen: TrackedItemDetailsScreen, unit: Unit) {
        // Request code 27 comes back through onMainButtonClicked, which runs
        // suggestsFeaturePm.pepConnectAction for it.
        BottomSheetDialog.newInstance(
            BottomSheetDialog.Companion.BottomSheetDialogConfig(
                DrawableColorRes(R.drawable.ic36_postal_shipment_default, R.color.common_sky),
                IdTextSource(R.string.free_delivery_suggest_title),
                IdTextSource(R.string.free_delivery_suggest_description),
                null,
                IdTextSource(R.string.delivery_order)
            ),
            27
        ).show(screen.childFragmentManager, BottomSheetDialog::class.java.name)
    }

    private fun onSwipeRefresh(screen: TrackedItemDetailsScreen) {
        // The refresh is sent and the spinner stopped at once. Any later spinner state comes from
        // loadingState through renderLoadingState.
        screen.pm.refreshAction.consumer.accept(Unit)
        screen.binding.rootSwipeRefresh.isRefreshing = false
    }

    /**
     * Binds a current delivery by payment type: ONLINE uses the postman online-payment view, CASH
     * the postman cash view, and any other type leaves the container unchanged.
     */
    private fun showCurrentDelivery(
        currentDelivery: CurrentDelivery,
        preventProgressAnimationBetweenStates: Boolean,
        onlinePaymentCallback: PaymentCallback,
        preventAnimation: Boolean
    ) {
        when (currentDelivery.paymentType) {
            DeliveryPaymentType.ONLINE -> {
                // The count of available payment kinds, 0 for a null list, becomes
                // availablePaymentKindsCount, so the method chooser shows only for two or more
                // kinds. An empty date gives an empty delivery time.
                val viewType = createPostmanDeliveryViewModel(
                    currentDelivery,
                    onlinePaymentCallback,
                    currentDelivery.deliveryStatus,
                    currentDelivery.availablePaymentKinds?.size ?: 0,
                    if (currentDelivery.date.isEmpty()) {
                        ""
                    } else {
                        currentDelivery.formatDeliveryDateTime(stringProvider)
                    }
                )

                with(binding.llDeliveryStatusViewContainer) {
                    val existedView =
                        getChildAt(0) as? PostmanDeliveryOnlinePaymentStatusView
                    // Reuses the view at index 0 only if it is an online-payment view; otherwise a
                    // new one replaces the container content.
                    val statusView = existedView ?: PostmanDeliveryOnlinePaymentStatusView(context).apply {
                        showDeliveryStatusView(this)
                    }

                    statusView.cancelDeliveryClickListener = View.OnClickListener {
                        runAction(pm.cancelDeliveryClicks)
                    }
                    statusView.setOnProgressAnimationEndListener {
                        onProgressAnimationEnd(this@TrackedItemDetailsScreen)
                    }
                    statusView.setOnErrorHappenedListener {
                        onErrorHappened(this@TrackedItemDetailsScreen, it)
                    }
                    statusView.setOnFinalActionListener {
                        onFinalAction(this@TrackedItemDetailsScreen)
                    }
                    statusView.setPreventProgressAnimationBetweenStates(preventProgressAnimationBetweenStates)
                    statusView.setViewModel(viewType)

                    // preventAnimation sets the payment-method cell's expand arrow.
                    statusView.findViewById<CellView>(R.id.cellDeliveryPaymentMethodBtn)?.let {
                        with(CommonDeliveryFunction) { it.bindExpandArrow(preventAnimation) }
                    }
                }
            }
            DeliveryPaymentType.CASH -> {
                // The cash card uses the common status builder, which fixes the type to POSTMAN
                // and shows the cash amount while the status is CREATED or TRANSIT.
                val viewModel = createCommonDeliveryStatus(
                    currentDelivery,
                    currentDelivery.formatDeliveryDateTime(stringProvider),
                    currentDelivery.deliveryStatus
                )

                with(binding.llDeliveryStatusViewContainer) {
                    val statusView = getChildAt(0) as? PostmanDeliveryCashStatusView
                        ?: PostmanDeliveryCashStatusView(context).apply {
                            showDeliveryStatusView(this)
                        }

                    statusView.cancelDeliveryClickListener = View.OnClickListener {
                        runAction(pm.cancelDeliveryClicks)
                    }
                    statusView.setOnProgressAnimationEndListener {
                        onStatusProgressAnimationEnd(this@TrackedItemDetailsScreen)
                    }
                    statusView.setOnErrorHappenedListener {
                        onStatusErrorHappened(
                            this@TrackedItemDetailsScreen,
                            it
                        )
                    }
                    statusView.setOnFinalActionListener {
                        onCompleteAction(this@TrackedItemDetailsScreen)
                    }
                    statusView.setPreventProgressAnimationBetweenStates(preventProgressAnimationBetweenStates)
                    statusView.setViewModel(viewModel)
                }
            }
            else -> {
            }
        }
    }

    private fun onEzpPenaltyPayClick(screen: TrackedItemDetailsScreen, view: View) {
        screen.onPenaltyPayClick(screen.pm)
    }

    private fun bindPochtomatDelivery() = with(pm) {
        // Data whose isShown is false clears the pochtomat row.
        bindState(pochtomatDeliverySection.pochtomatDeliveryState) { data ->
            pochtomatDeliveryAdapter.setItem(if (!data.isShown) null else data)
        }
    }

    private fun finishWithResult(screen: TrackedItemDetailsScreen, unit: Unit) {
        screen.activity?.let { activity ->
            activity.setResult(100004)
            activity.finish()
        }
    }

    private fun openConsolidatedScreen(
        screen: TrackedItemDetailsScreen,
        openScreenData: TrackedItemDetailsPm.OpenConsolidatedScreenData
    ) {
        (screen.activity as? TrackedItemDetailsActivity)?.openConsolidatedScreen(
            openScreenData.barcode!!,
            openScreenData.orderDeliveryType
        )
    }

    private fun openImage(fileName: String) {
        // Exposes the cached file through the app's FileProvider as a content URI, with a read
        // grant on the intent, so the viewer app can open it.
        val uri = androidx.core.content.FileProvider.getUriForFile(
            requireContext(), "com.norroria.welreza.client.android.module.fileprovider", File(fileName)
        )
        val intent = Intent(Intent.ACTION_VIEW)
        intent.setDataAndType(uri, "image/*")
        intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        startActivity(intent)
    }

    private fun onSaleClick(screen: TrackedItemDetailsScreen, view: View) {
        screen.onPenaltyPayClick(screen.pm)
    }

    private fun openPostOfficeBooking(postalCode: String) {
        // Also bound to pm.refreshCommand, which supplies the postal code directly.
        startActivityForResult(
            PostOfficeBookingScreen.createIntent(requireContext(), postalCode),
            POCHTOMAT_BOOKING_REQUEST_CODE
        )
    }

    private fun showSuccessSnackbar(successDeliveryText: String) {
        (activity as? TrackedItemDetailsActivity)?.showSnackbarText(
            successDeliveryText,
            null,
            Snackbar.Style.SUCCESS
        )
    }

    private fun onDeliverySectionRetry() {
        runAction(presentationModel.retryLoadAction)
    }

    private fun onRefresh() {
        runAction(presentationModel.refreshAction)
    }

    private fun onRetry() {
        runAction(presentationModel.retryAction)
    }

    private fun bindPochtomatOrderingSection() {
        bindState(presentationModel.pochtomatOrderingSection.state) {
            paymentSheetAdapter.setItem(
                if (!it.isVisible)
                    null
                else it
            )
        }

        // The navigator starts the ordering flow with request code 48; before onCreate the
        // navigator is null and nothing opens.
        bindCommand(presentationModel.pochtomatOrderingSection.orderCommand) {
            deliveryNavigator?.navigateToDeliveryOrdering(
                it.deliveryInfoViewModel,
                it.deliveryViewModel,
                POCHTOMAT_ORDERING_REQUEST_CODE
            )
        }
    }

    private fun openBookingInfo(info: OpsBookingInfoEntity) {
        startActivity(PostOfficeBookingInfoScreen.createIntent(requireContext(), info))
    }

    private fun bindQrSection() {
        // The local pm shadows the screen's pm for the commands below; the state is still read
        // through presentationModel.
        val pm = presentationModel.qrSection
        bindState(presentationModel.qrSection.state) {
            // The QR row appears only when the state is visible and in INSTEAD_OF_BARCODE mode;
            // other modes clear it.
            qrAdapter.setItem(
                if (it.isVisible && it.qrSectionMode == QrDelegate.QrSectionMode.INSTEAD_OF_BARCODE) it else null
            )
        }
        bindCommand(pm.authRequiredCommand) {
            // When device authentication is needed, the system credential dialog opens and its
            // result goes to deviceAuthAction.
            NavigationHelper.openDeviceCredentialDialog(
                requireActivity()
            ) { result -> runActionWith(pm.deviceAuthAction, result) }
        }
        // Success opens the QR code screen. A generated code and a missing profile both open QR
        // connect, and a missing user opens sign-in.
        bindCommand(pm.successCommand) { openQrCode() }
        bindCommand(pm.generatedCommand) { openQrConnect() }
        bindCommand(pm.noUserCommand) { getUserInfoSource(it) }
        bindCommand(pm.noProfileCommand) { openQrConnect() }
    }

    private fun onMainButtonClick() {
        runAction(presentationModel.bottomSheetAction)
    }

    override fun onError(error: Throwable) {
        // Loader errors reported through onError take the same path as detail load errors.
        runActionWith(presentationModel.detailsErrorAction, error)
    }

    private fun onClose() {
        runAction(presentationModel.closeAction)
    }

    private fun openPostOfficeDetails(data: Pair<String, Boolean>) {
        // The pair holds the office index and a pochtomat flag; the two trailing false flags are
        // fixed. The host must be a TrackedItemDetailsActivity, or the as-cast throws.
        val (index, isPochtomat) = data
        (activity as TrackedItemDetailsActivity).component.postOfficeNavigator()
            ?.showDetails(PostOfficeNavigatorData(index, isPochtomat, false, false))
    }

    private fun onCloseClick() {
        runAction(presentationModel.closeAction)
    }

    private fun openPostOfficePickup(data: PostOfficePickupSectionPm.PostOfficeInfo) {
        (activity as TrackedItemDetailsActivity).component.postOfficeNavigator()
            ?.showDetails(PostOfficeNavigatorData(data.index, data.isPochnomat, false, false))
    }

    private fun onDismiss() {
        runAction(presentationModel.dismissAction)
    }

    private fun onMainButtonViewClick(view: View) {
        runAction(presentationModel.bottomSheetAction)
    }

    /**
     * Maps a delivery status to the courier card. CREATED or IN_WORK give PAYMENT_BEGIN with the
     * prepare title; TRANSIT gives COURIER_WITH_PARCEL; FINISHED gives DONE with the done hints.
     * Any other status, null included, gives UNKNOWN with every text and cost field null.
     */
    private fun createCourierDeliveryViewModel(
        info: CommonDeliveryInfo,
        status: DeliveryStatus?,
        amountStr: String?
    ): DeliveryStatusViewModel =
        DeliveryStatusViewModel(
            when (status) {
                DeliveryStatus.CREATED,
                DeliveryStatus.IN_WORK ->
                    BaseDeliveryStatusView.State.PAYMENT_BEGIN
                DeliveryStatus.TRANSIT ->
                    BaseDeliveryStatusView.State.COURIER_WITH_PARCEL
                DeliveryStatus.FINISHED ->
                    BaseDeliveryStatusView.State.DONE
                else ->
                    BaseDeliveryStatusView.State.UNKNOWN
            },
            info.isPayable,
            DeliveryType.COURIER,
            titlePayload = when (status) {
                DeliveryStatus.CREATED,
                DeliveryStatus.IN_WORK ->
                    this.getString(R.string.delivery_status_common_shipment_prepare)
                DeliveryStatus.TRANSIT ->
                    this.getString(R.string.delivery_status_common_transit)
                DeliveryStatus.FINISHED ->
                    this.getString(R.string.delivery_status_common_done)
                else ->
                    null
            },
            subtitlePayload = when (status) {
                // amountStr, formatted by the caller, goes only into this hint; costAmount below
                // formats info.amount itself.
                DeliveryStatus.CREATED,
                DeliveryStatus.IN_WORK,
                DeliveryStatus.TRANSIT ->
                    this.getString(
                        R.string.delivery_status_common_payment_processed_hint, amountStr
                    )
                DeliveryStatus.FINISHED ->
                    this.getString(R.string.delivery_status_common_done_hint_2)
                else ->
                    null
            },
            subtitle2Payload = when (status) {
                DeliveryStatus.CREATED,
                DeliveryStatus.IN_WORK,
                DeliveryStatus.TRANSIT ->
                    this.getString(R.string.delivery_secondary_text)
                else ->
                    null
            },
            costIconRes = when (status) {
                // The cash icon, cost title and amount appear together, for CREATED, IN_WORK and
                // TRANSIT only.
                DeliveryStatus.CREATED,
                DeliveryStatus.IN_WORK,
                DeliveryStatus.TRANSIT ->
                    R.drawable.ic24_finance_cash
                else ->
                    null
            },
            costTitle = when (status) {
                DeliveryStatus.CREATED,
                DeliveryStatus.IN_WORK,
                DeliveryStatus.TRANSIT ->
                    this.getString(R.string.tracking_payment_cash)
                else ->
                    null
            },
            // The amount is shown only while the delivery is still being paid for or carried
            costAmount = when (status) {
                DeliveryStatus.CREATED,
                DeliveryStatus.IN_WORK,
                DeliveryStatus.TRANSIT ->
                    (info.amount)?.let { amount ->
                        amount.formatCurrency(getString(R.string.currency))
                    }
                else ->
                    null
            }
        )

    private fun openAuthOrPep(needAuth: Boolean) {
        if (needAuth) {
            (activity as TrackedItemDetailsActivity).component.authNavigator()?.openSignIn(2, null)
        } else {
            (activity as TrackedItemDetailsActivity).component.authNavigator().openPep(1)
        }
    }

    private fun onBookingSectionOpen() {
        onPostOfficeOpsBookClick()
    }

    private fun onRefreshClick() {
        runAction(presentationModel.refreshAction)
    }

    /**
     * Builds the HYPER card. The common adapter gets the payment kind, URL, status, amount and the
     * count of payment kinds (0 for a null list); the status then picks state and texts, and the
     * result is copied with canCancelDelivery.
     */
    private fun createHyperDeliveryViewModel(
        delivery: CurrentDelivery,
        callback: PaymentCallback?
    ): DeliveryStatusViewModel = OnlinePayToDeliveryVmCommonAdapter(
        requireContext(), delivery.tariffOrder?.paymentKind,
        delivery.tariffOrder?.paymentURL, delivery.paymentStatus,
        delivery.amount, delivery.isPayable, delivery.availablePaymentKinds?.size ?: 0,
        callback, DeliveryType.HYPER
    ).apply {
        // Example for CREATED: a pending payment or a missing payment status gives processPayment;
        // otherwise a payment URL with an UNKNOWN callback makes isPaymentRequired true and gives
        // beginPayment; otherwise a paid callback gives SEARCH_COURIER with the search texts.
        when (delivery.deliveryStatus) {
            // For a new delivery the payment state decides what is shown
            DeliveryStatus.CREATED ->
                if (isActionable or hasNoPaymentStatus)
                    processPayment()
                else if (isPaymentRequired)
                    beginPayment()
                else if (isPaidStatus)
                    setState(BaseDeliveryStatusView.State.SEARCH_COURIER).also {
                        setTitle(
                            getString(R.string.picking_status_search_courier)
                        )
                        setSubtitle(
                            getString(R.string.delivery_status_common_shipment_prepare_hint)
                        )
                    }
                else setState(BaseDeliveryStatusView.State.UNKNOWN)
            // IN_WORK shows the courier heading to the office; TRANSIT adds the secondary
            // description.
            DeliveryStatus.IN_WORK ->
                setState(BaseDeliveryStatusView.State.COURIER_TO_PARCEL).also {
                    setTitle(
                        getString(R.string.combined_delivery_hyper_partner_status_courier_to_ops)
                    )
                    setSubtitle(
                        getString(
                            R.string.combined_delivery_hyper_partner_status_courier_to_ops_hint
                        )
                    )
                }
            DeliveryStatus.TRANSIT ->
                setState(BaseDeliveryStatusView.State.COURIER_WITH_PARCEL).also {
                    setTitle(
                        getString(R.string.combined_delivery_hyper_partner_status_in_progress)
                    )
                    setSubtitle(
                        getString(R.string.combined_delivery_hyper_courier_status_in_progress_hint)
                    )
                    setDescription(
                        getString(R.string.delivery_secondary_text)
                    )
                }
            DeliveryStatus.FINISHED ->
                setState(BaseDeliveryStatusView.State.DONE).also {
                    setTitle(getString(R.string.delivery_status_common_done))
                    setSubtitle(getString(R.string.delivery_status_common_done_hint_2))
                }
            else ->
                setState(BaseDeliveryStatusView.State.UNKNOWN)
        }
    }.toViewModel().copy(isCanCanceled = delivery.canCancelDelivery)

    /**
     * Builds the dialog for both errorStatesDialog and infoDialog. Every state gets the same
     * single dismiss button, and states not listed produce a dialog with an empty message.
     */
    private fun createErrorDialog(
        data: TrackedItemDetailsPm.ErrorStates,
        control: DialogControl<*, *>
    ): Dialog {
        var title: CharSequence = ""
        var message: CharSequence = ""
        when (data) {
            // Example: ERROR_NO_NETWORK sets both title and message, while the EZP and E22 states
            // set only a message, so the title step below is skipped for them.
            TrackedItemDetailsPm.ErrorStates.ERROR_EUV_EXPIRED -> {
                title = resources.getString(R.string.error_no_euv_title)
                message = resources.getString(R.string.error_no_euv_message)
            }
            TrackedItemDetailsPm.ErrorStates.ERROR_EZP_INVALID_ID ->
                message = resources.getString(R.string.error_no_ezp_message)
            TrackedItemDetailsPm.ErrorStates.ERROR_NO_EZP_FEATURE_AVAILABLE ->
                message = resources.getString(R.string.error_no_ezp_feature_available_message)
            TrackedItemDetailsPm.ErrorStates.ERROR_NO_NETWORK -> {
                title = resources.getString(R.string.error_no_network_title)
                message = resources.getString(R.string.error_no_network_message)
            }
            TrackedItemDetailsPm.ErrorStates.E22_EXPIRED,
            TrackedItemDetailsPm.ErrorStates.E22_NOT_ACTIVATED,
            TrackedItemDetailsPm.ErrorStates.E22_NOT_READY,
            TrackedItemDetailsPm.ErrorStates.E22_UNKNOWN ->
                message = resources.getString(R.string.e22_show_error_message)
            else -> {
            }
        }
        val builder = AlertDialog.Builder(requireActivity())
        builder.setMessage(message)
            .setPositiveButton(
                resources.getString(R.string.error_no_euv_button)
            ) { dialog, _ -> dialog.dismiss() }
        // Errors without a title show only the message
        if (title.isNotEmpty()) {
            builder.setTitle(title)
        }
        return builder.create()
    }
    private val ymLocationResId = R.string.ym_location_ti_details

    private fun sendActivityCommand() {
        (activity as TrackedItemDetailsActivity).setResult(13)
    }

    private fun openQrCode() {
        AppActivity.start(requireContext(), QrCodeScreen.contract())
    }

    private fun onDeliveryActionClick() {
        runAction(presentationModel.deliveryAction)
    }

    private fun onImageLoadError(error: Throwable) {
        runActionWith(presentationModel.detailsErrorAction, error)
    }

    /**
     * Builds the online-payment card for an OMS_POSTMAN delivery. The payment kind is null and the
     * kinds count is 0, so toViewModel does not show the method chooser; the ETA text comes from
     * the interval through timeHelper and is null without one.
     */
    private fun createPostmanDeliveryStatus(
        delivery: CurrentPartnerDelivery,
        paymentCallback: PaymentCallback
    ): DeliveryStatusViewModel {
        val etaString: String? = delivery.interval?.let { timeHelper.formatTimeSlot(it) }
        val commonAdapter =
            OnlinePayToDeliveryVmCommonAdapter(
                requireContext(),
                null,
                delivery.tariffOrder?.paymentURL,
                delivery.paymentStatus,
                delivery.amount,
                delivery.isPayable,
                0,
                paymentCallback,
                DeliveryType.OMS_POSTMAN,
                delivery.confirmed
            )

        when (delivery.deliveryStatus) {
            // CANCELED shows RETURNED_TO_OPS, a different state from the RETURN_TO_OPS used below.
            CurrentPartnerDeliveryStatus.CANCELED -> {
                commonAdapter.setState(BaseDeliveryStatusView.State.RETURNED_TO_OPS)
            }

            // Searching for an executor and working both show the courier search, with the ETA in
            // the subtitle.
            CurrentPartnerDeliveryStatus.SEARCH_EXECUTOR,
            CurrentPartnerDeliveryStatus.IN_WORK -> {
                commonAdapter.setState(BaseDeliveryStatusView.State.SEARCH_COURIER)
                commonAdapter.setTitle(getString(R.string.delivery_status_common_shipment_prepare))
                commonAdapter.setSubtitle(getString(R.string.delivery_status_common_payment_processed_hint, etaString))
                commonAdapter.setDescription(getString(R.string.delivery_secondary_text))
            }

            CurrentPartnerDeliveryStatus.TRANSFERRED_TO_EXECUTOR -> {
                commonAdapter.setState(BaseDeliveryStatusView.State.COURIER_WITH_PARCEL)
                commonAdapter.setTitle(getString(R.string.delivery_status_common_transit))
                commonAdapter.setSubtitle(getString(R.string.delivery_status_common_payment_processed_hint, etaString))
                commonAdapter.setDescription(getString(R.string.delivery_secondary_text))
            }

            CurrentPartnerDeliveryStatus.EXECUTOR_TO_OPS -> {
                commonAdapter.setState(BaseDeliveryStatusView.State.COURIER_TO_PARCEL)
            }

            CurrentPartnerDeliveryStatus.RETURN_TO_OPS -> {
                commonAdapter.setState(BaseDeliveryStatusView.State.RETURN_TO_OPS)
            }

            CurrentPartnerDeliveryStatus.FINISHED -> {
                commonAdapter.setState(BaseDeliveryStatusView.State.DONE)
                commonAdapter.setTitle(getString(R.string.delivery_status_common_done))
                commonAdapter.setSubtitle(getString(R.string.delivery_status_common_done_hint_2))
            }

            CurrentPartnerDeliveryStatus.CREATED,
            CurrentPartnerDeliveryStatus.PAYMENT_PROCESSING -> {
                // Example: a delivery whose payment status is set and not pending, with a payment
                // URL and an UNKNOWN callback, skips the first branch and reaches beginPayment
                // through isPaymentRequired.
                when {
                    // Both checks are always evaluated
                    commonAdapter.isActionable or commonAdapter.hasNoPaymentStatus -> commonAdapter.processPayment()

                    commonAdapter.isPaymentRequired -> commonAdapter.beginPayment()

                    commonAdapter.isPaidStatus -> {
                        commonAdapter.setState(BaseDeliveryStatusView.State.SEARCH_COURIER)
                        commonAdapter.setTitle(getString(R.string.delivery_status_common_shipment_prepare))
                        commonAdapter.setSubtitle(
                            getString(
                                R.string.delivery_status_common_payment_processed_hint,
                                etaString
                            )
                        )
                        commonAdapter.setDescription(getString(R.string.delivery_secondary_text))
                    }

                    else -> {
                        commonAdapter.setState(BaseDeliveryStatusView.State.UNKNOWN)
                    }
                }
            }

            CurrentPartnerDeliveryStatus.ARRIVED_AT_DELIVERY_PLACE -> {
                commonAdapter.setState(BaseDeliveryStatusView.State.UNKNOWN)
            }

            CurrentPartnerDeliveryStatus.UNKNOWN -> commonAdapter.setState(BaseDeliveryStatusView.State.UNKNOWN)
        }
        val viewModel = commonAdapter.toViewModel()
        // The copy adds what the common adapter does not carry: cancel permission, the executor
        // phone, the caption of the first history entry as the address (null without a loaded item
        // or history), and the return-to-sender flag.
        return viewModel.copy(
            isCanCanceled = delivery.canCancelDelivery,
            executorPhone = delivery.executorPhone,
            deliveryAddress = presentationModel
                .detailedItemState.valueOrNull?.history?.firstOrNull()?.caption,
            isReturnToSender = canceledDeliveryService.isReturnedToSender(delivery)
        )
    }

    private fun openRegisteredMailLogin() {
        startActivityForResult(
            Intent(activity, RegisteredMailLoginActivity::class.java),
            REGISTERED_MAIL_IDENTIFICATION
        )
    }

    private fun openQrConnect() {
        // Request code 31 has no branch of its own in onActivityResult.
        AppActivity.startForResultFromFragment(this, QrConnectScreen.contractFor(QrConnectLaunchType.DEFAULT), 31)
    }

    private fun onPaymentRetryClick() {
        runAction(presentationModel.retryAction)
    }

    private fun onInfoClick() {
        runAction(presentationModel.infoClickAction)
    }

    /**
     * Builds the HYPER_PARTNER card. Most statuses set only a state here; titles and subtitles
     * come only from processPayment, beginPayment or the paid CREATED branch.
     */
    private fun createHyperPartnerDeliveryStatus(
        delivery: CurrentPartnerDelivery,
        paymentCallback: PaymentCallback
    ): DeliveryStatusViewModel {
        val commonAdapter =
            OnlinePayToDeliveryVmCommonAdapter(
                requireContext(),
                null,
                delivery.tariffOrder?.paymentURL,
                delivery.paymentStatus,
                delivery.amount,
                delivery.isPayable,
                0,
                paymentCallback,
                DeliveryType.HYPER_PARTNER,
                delivery.confirmed
            )

        when (delivery.deliveryStatus) {
            // CANCELED and FINISHED both show RETURNED_TO_OPS.
            CurrentPartnerDeliveryStatus.CANCELED,
            CurrentPartnerDeliveryStatus.FINISHED -> {
                commonAdapter.setState(BaseDeliveryStatusView.State.RETURNED_TO_OPS)
            }

            CurrentPartnerDeliveryStatus.SEARCH_EXECUTOR,
            CurrentPartnerDeliveryStatus.IN_WORK -> {
                commonAdapter.setState(BaseDeliveryStatusView.State.SEARCH_COURIER)
            }

            CurrentPartnerDeliveryStatus.TRANSFERRED_TO_EXECUTOR -> {
                commonAdapter.setState(BaseDeliveryStatusView.State.COURIER_WITH_PARCEL)
            }

            CurrentPartnerDeliveryStatus.EXECUTOR_TO_OPS -> {
                commonAdapter.setState(BaseDeliveryStatusView.State.COURIER_TO_PARCEL)
            }

            CurrentPartnerDeliveryStatus.RETURN_TO_OPS -> {
                commonAdapter.setState(BaseDeliveryStatusView.State.RETURN_TO_OPS)
            }

            CurrentPartnerDeliveryStatus.CREATED, CurrentPartnerDeliveryStatus.PAYMENT_PROCESSING -> {
                when {
                    // Both checks are always evaluated
                    commonAdapter.isActionable or commonAdapter.hasNoPaymentStatus -> commonAdapter.processPayment()

                    commonAdapter.isPaymentRequired -> commonAdapter.beginPayment()

                    // A paid order shows the courier search with its own texts instead of the ETA
                    // hint used on postman cards.
                    commonAdapter.isPaidStatus -> {
                        commonAdapter.setState(BaseDeliveryStatusView.State.SEARCH_COURIER)
                        commonAdapter.setTitle(getString(R.string.picking_status_search_courier))
                        commonAdapter.setSubtitle(getString(R.string.delivery_status_common_shipment_prepare_hint))
                    }

                    else -> {
                        commonAdapter.setState(BaseDeliveryStatusView.State.UNKNOWN)
                    }
                }
            }

            CurrentPartnerDeliveryStatus.ARRIVED_AT_DELIVERY_PLACE -> {
                commonAdapter.setState(BaseDeliveryStatusView.State.UNKNOWN)
            }

            CurrentPartnerDeliveryStatus.UNKNOWN -> commonAdapter.setState(BaseDeliveryStatusView.State.UNKNOWN)
        }
        val viewModel = commonAdapter.toViewModel()
        return viewModel.copy(
            isCanCanceled = delivery.canCancelDelivery,
            executorPhone = delivery.executorPhone,
            deliveryAddress = presentationModel
                .detailedItemState.valueOrNull?.history?.firstOrNull()?.caption,
            isReturnToSender = canceledDeliveryService.isReturnedToSender(delivery)
        )
    }

    private fun showDeliveryInfo(data: TrackedItemDetailsPm.DeliveryInfoData) {
        val delivery = data.delivery
        val preventProgressAnimation = data.preventProgressAnimation
        val paymentCallback = data.paymentCallback
        // Becomes expandArrow for the payment-method cell in bindCourierDeliveryStatus.
        val isPaymentAvailable = data.isPaymentMethodChooserEnabled
        // Only COURIER and POSTMAN deliveries are drawn here, both on the courier status view.
        // Every other type leaves the view unchanged.
        when (delivery.type) {
            DeliveryType.COURIER, DeliveryType.POSTMAN ->
                bindCourierDeliveryStatus(delivery, preventProgressAnimation, paymentCallback, isPaymentAvailable)
            else -> Unit
        }
    }

    private fun openSignIn() {
        // Bound to deliveryMethodFeature.loginCommand; request code 30 has no branch of its own in
        // onActivityResult.
        startActivityForResult(SignInActivity.createIntent(requireContext(), null), SIGN_IN_FROM_TI_DETAILS)
    }

    private fun onDeliveryPrimaryButtonClick() {
        runAction(presentationModel.payAction)
    }

    private fun showRoverDelivery(roverDeliveryData: TrackedItemDetailsPm.RoverDeliveryData) {
        val currentDelivery = roverDeliveryData.delivery
        val offloadData = roverDeliveryData.roverOffloadData
        // Without offload data, both the cap flag and the opened flag are false.
        val isCapWasPressed = offloadData?.isCapWasPressed ?: false
        val isOpened = if (offloadData == null) {
            false
        } else {
            offloadData.isOpened
        }
        // Registration is inverted here and inverted back in createRoverDeliveryViewModel. An
        // unregistered user gets isRegisteredUser false and canOpenHatch false, whatever the
        // delivery allows.
        val currentDeliveryStatus = createRoverDeliveryViewModel(
            currentDelivery,
            isCapWasPressed,
            isOpened,
            roverDeliveryData.waitForUserTimeString,
            roverDeliveryData.supportPhone,
            !roverDeliveryData.isRegisteredUser
        )

        val hasLocation = currentDelivery.roverRobotInfo?.location != null
        // Without a known robot location, the secondary action button is forced hidden.
        ensureDeliveryStatusView().forceHideSecondaryActionButton = !hasLocation

        // Example: offload data present, hatch not yet opened and status TRANSIT give the code
        // entry; once isOpened is true or the status is RETURN_TO_OPS, the code views are hidden.
        val needShowApproveCodeView = offloadData != null
                && !offloadData.isOpened
                && currentDelivery.deliveryStatus != DeliveryStatus.RETURN_TO_OPS

        if (needShowApproveCodeView) {
            // offloadData!! holds because needShowApproveCodeView requires it non-null. Each
            // entered code goes to confirmationCodeInput.
            ensureDeliveryStatusView().showCodeConfirmation(
                offloadData!!.codeLength,
                { codeConfirmation -> submitConfirmationCode(codeConfirmation) },
                offloadData.errorMessageStringId,
                offloadData.retryMessage
            )
        } else {
            ensureDeliveryStatusView().hideApproveCodeViews()
        }

        // Each call returns the same cached view, so all of these steps act on one instance.
        ensureDeliveryStatusView().setPreventProgressAnimationBetweenStates(roverDeliveryData.preventProgressAnimation)
        ensureDeliveryStatusView().setViewModel(currentDeliveryStatus)
    }

    /**
     * Builds the POSTMAN card used for cash payments. With the names as they stand, action holds
     * the cost title and secondaryActionIcon holds the formatted amount.
     */
    private fun createCommonDeliveryStatus(
        commonDeliveryInfo: CommonDeliveryInfo,
        interval: String,
        deliveryStatus: DeliveryStatus?
    ): DeliveryStatusViewModel {
        var title: String? = null
        var subtitle: String? = null
        var description: String? = null
        var action: String? = null
        var paymentIcon: Int? = null
        var secondaryActionIcon: String? = null
        val state: BaseDeliveryStatusView.State
        when (deliveryStatus) {
            // Example: CREATED with an amount of 500.0 gives SEARCH_COURIER, the prepare title,
            // the processed hint with the interval, the cash cost title and the amount formatted
            // with the currency string. A null amount leaves costAmount null while the cost title
            // still shows.
            DeliveryStatus.CREATED -> {
                state = BaseDeliveryStatusView.State.SEARCH_COURIER
                title = getString(R.string.delivery_status_common_shipment_prepare)
                subtitle = getString(R.string.delivery_status_common_payment_processed_hint, interval)
                description = getString(R.string.delivery_secondary_text)
                paymentIcon = R.drawable.ic24_finance_cash
                val amount = commonDeliveryInfo.amount
                action = getString(R.string.tracking_payment_cash)
                secondaryActionIcon = if (amount != null) {
                    amount.formatCurrency(getString(R.string.currency))
                } else null
            }

            DeliveryStatus.TRANSIT -> {
                state = BaseDeliveryStatusView.State.COURIER_WITH_PARCEL
                title = getString(R.string.delivery_status_common_transit)
                subtitle = getString(R.string.delivery_status_common_payment_processed_hint, interval)
                description = getString(R.string.delivery_secondary_text)
                paymentIcon = R.drawable.ic24_finance_cash
                val amount = commonDeliveryInfo.amount
                action = getString(R.string.tracking_payment_cash)
                secondaryActionIcon = if (amount != null) {
                    amount.formatCurrency(getString(R.string.currency))
                } else null
            }

            // FINISHED sets no cost fields, so isPaymentInfoVisible comes out false.
            DeliveryStatus.FINISHED -> {
                state = BaseDeliveryStatusView.State.DONE
                title = getString(R.string.delivery_status_common_done)
                subtitle = getString(R.string.delivery_status_common_done_hint_2)
            }

            else -> state = BaseDeliveryStatusView.State.UNKNOWN
        }
        // Cancel is off for this card, and the payment button follows isPayable whatever the
        // status.
        return DeliveryStatusViewModel(
            state = state,
            isCanCanceled = false,
            deliveryType = DeliveryType.POSTMAN,
            titlePayload = title,
            subtitlePayload = subtitle,
            subtitle2Payload = description,
            costTitle = action,
            costAmount = secondaryActionIcon,
            costIconRes = paymentIcon,
            isPaymentInfoVisible = action != null,
            isPaymentButtonVisible = commonDeliveryInfo.isPayable
        )
    }

    private fun showHyperCourierDelivery(data: TrackedItemDetailsPm.HyperCourierDeliveryData) {
        // Binds the same courier card that showDeliveryInfo binds, from the hyper-courier data.
        bindCourierDeliveryStatus(data.delivery, data.preventProgressAnimation, data.paymentCallback, data.isPaymentMethodChooserEnabled)
    }

    private fun openPepAuth() {
        // Bound to powerOfAttorneySection.pepCommand; onActivityResult has no branch for this
        // request code.
        startActivityForResult(PepActivity.createIntent(requireContext()), PEP_AUTH_FROM_TI_DETAILS)
    }

    private fun onDeliverySecondaryButtonClick() {
        runAction(presentationModel.cancelDeliveryClicks)
    }

    private fun submitConfirmationCode(codeConfirmation: String) {
        runActionWith(presentationModel.confirmationCodeInput, codeConfirmation)
    }

    /**
     * Analytics screen id, passed to the PM and used in each logEvent call of this screen.
     */
    private val analyticsId: Int = R.string.ym_location_ti_details

    override fun getAnalyticsId(): Int = analyticsId

    /**
     * Built on first access, which needs the presentation component; onViewCreated triggers it
     * through qrContainerAdapter.
     */
    private val qrAdapter by lazy { createQrAdapter() }

    private val adsAdapter by lazy { createAdsAdapter() }

    /**
     * Builds the POSTMAN online-payment card. The minutes parameter is passed on as the kinds
     * count, so the method chooser shows only when it is above 1.
     */
    private fun createPostmanDeliveryViewModel(
        omsDeliveryData: CommonDeliveryInfo,
        onlinePayStatus: PaymentCallback?,
        deliveryStatus: DeliveryStatus?,
        minutes: Int,
        deliveryTime: String
    ): DeliveryStatusViewModel {
        val deliveryPartner = OnlinePayToDeliveryVmCommonAdapter(
            requireContext(),
            omsDeliveryData.tariffOrder?.paymentKind,
            omsDeliveryData.tariffOrder?.paymentURL,
            omsDeliveryData.paymentStatus,
            omsDeliveryData.amount,
            omsDeliveryData.isPayable,
            minutes,
            onlinePayStatus,
            DeliveryType.POSTMAN
        )
        // Statuses without a postman card, and null, show UNKNOWN.
        when (deliveryStatus) {
            DeliveryStatus.CREATED -> {
                // Needing payment wins over pending, pending wins over paid, and anything else
                // falls to UNKNOWN.
                if (deliveryPartner.isPaymentRequired) {
                    deliveryPartner.beginPayment()
                } else {
                    if (deliveryPartner.isActionable) {
                        deliveryPartner.processPayment()
                    } else {
                        if (deliveryPartner.isPaidStatus) {
                            deliveryPartner.setState(BaseDeliveryStatusView.State.SEARCH_COURIER)
                            deliveryPartner.setTitle(getString(R.string.delivery_status_common_shipment_prepare))
                            deliveryPartner.setSubtitle(
                                getString(
                                    R.string.delivery_status_common_payment_processed_hint,
                                    deliveryTime
                                )
                            )
                            deliveryPartner.setDescription(getString(R.string.delivery_secondary_text))
                        } else {
                            deliveryPartner.setState(BaseDeliveryStatusView.State.UNKNOWN)
                        }
                    }
                }
            }

            DeliveryStatus.TRANSIT -> {
                deliveryPartner.setState(BaseDeliveryStatusView.State.COURIER_WITH_PARCEL)
                deliveryPartner.setTitle(getString(R.string.delivery_status_common_transit))
                deliveryPartner.setSubtitle(
                    getString(
                        R.string.delivery_status_common_payment_processed_hint,
                        deliveryTime
                    )
                )
                deliveryPartner.setDescription(getString(R.string.delivery_secondary_text))
            }

            // DELIVERED and FINISHED both show DONE; the done hint goes into the description, not
            // the subtitle.
            DeliveryStatus.DELIVERED, DeliveryStatus.FINISHED -> {
                deliveryPartner.setState(BaseDeliveryStatusView.State.DONE)
                deliveryPartner.setTitle(getString(R.string.delivery_status_common_done))
                deliveryPartner.setDescription(getString(R.string.delivery_status_common_done_hint_2))
            }

            else -> {
                deliveryPartner.setState(BaseDeliveryStatusView.State.UNKNOWN)
            }
        }
        return deliveryPartner.toViewModel()
    }

    private fun onRegisteredMailLoginClick(
        screen: TrackedItemDetailsScreen,
        dialog: DialogInterface?,
        which: Int
    ) {
        val context = screen.activity
        if (context != null) {
            val appContext = context.applicationContext
            val analyticsManager =
                appContext.getPresentationComponent().analyticsManager()
            analyticsManager.logEvent(
                screen.analyticsId,
                R.string.error_cannot_download_ezp_suggestion_button,
                R.string.ym_id_tap
            )
            screen.startActivityForResult(
                Intent(
                    context,
                    RegisteredMailLoginActivity::class.java
                ), 9
            )
        }
    }

    private fun bindOmsDelivery(
        screen: TrackedItemDetailsScreen,
        omsDelivery: TrackedItemDetailsPm.OmsDeliveryData
    ) {
        val (delivery, isFirstFlag, paymentCallback, paymentType, isSecondFlag) = omsDelivery
        screen.bindPartnerDeliveryStatus(
            delivery,
            isFirstFlag,
            paymentCallback,
            paymentType,
            isSecondFlag
        )
    }

    private fun bindRatingSection() {
        // Rating data fills the row. A negative rating opens CombinedEvaluationFeedbackActivity
        // and a positive one opens CombinedNewEvaluationFeedbackActivity.
        with(presentationModel) {
            bindState(ratingSectionPm.dataState) { updateRatingSection(it) }
            bindObservable(ratingSectionPm.negativeRatingCommand.observable) {
                openEvaluationFeedback(this@TrackedItemDetailsScreen, it)
            }
            bindObservable(ratingSectionPm.positiveRatingCommand.observable) {
                openCourierEvaluationFeedback(this@TrackedItemDetailsScreen, it)
            }
        }
    }

    /**
     * Styles the payment button and wires its card-type chooser and its click listener.
     */
    private fun setupPaymentButton(
        vButtonPaymentWithCards: ButtonPaymentWithCards,
        ui: PaymentButtonData,
        onClickListener: View.OnClickListener?
    ) {
        val uiData = DeliveryStatusUtils.DeliveryPaymentHelper.buildPaymentButton(
            ui, presentationComponent.stringProvider()
        )
        // Text and icon are applied in a posted runnable that runs after the current message;
        // updatePaymentButton then checks that the fragment still has a context.
        vButtonPaymentWithCards.post {
            updatePaymentButton(vButtonPaymentWithCards, uiData)
        }
        // Example: two or more payment methods make the card icons open the picker; one or none
        // removes that listener.
        if (ui.paymentMethods.size > 1) {
            vButtonPaymentWithCards.setCardTypesClickListener {
                showPaymentMethodsPicker(ui, it)
            }
        } else {
            vButtonPaymentWithCards.setCardTypesClickListener(null)
        }
        // A null listener leaves any earlier click listener in place.
        onClickListener?.apply {
            vButtonPaymentWithCards.setOnClickListener(this)
        }
    }

    /**
     * Builds the rover card from payment state, delivery status and offload flags. With the names
     * as they stand, isServicePtc receives the cap-pressed flag, isShowPickDieBoard the
     * hatch-opened flag, statusStorageDeadDate the wait-for-user time and isDisablePdbOpen the
     * not-registered flag.
     */
    private fun createRoverDeliveryViewModel(
        currentDeliveryData: CurrentDelivery,
        isServicePtc: Boolean,
        isShowPickDieBoard: Boolean,
        statusStorageDeadDate: String?,
        phone: String?,
        isDisablePdbOpen: Boolean
    ): DeliveryStatusViewModel {
        // At most one of the four payment flags is true, and all are false for any other payment
        // state.
        val isReleased =
            currentDeliveryData.paymentState == CommonPaymentStatus.IN_PROGRESS
        val isNotRelated = currentDeliveryData.paymentState == CommonPaymentStatus.NEED_PAYMENT
        val isNotInitiated = currentDeliveryData.paymentState == null
        val isRealistic = currentDeliveryData.paymentState == CommonPaymentStatus.PAYED
        val state = when (currentDeliveryData.deliveryStatus) {
            null,
            DeliveryStatus.UNKNOWN -> BaseDeliveryStatusView.State.UNKNOWN

            // Example: payment IN_PROGRESS, NEED_PAYMENT or absent gives PAYMENT_BEGIN, PAYED
            // gives PAYMENT_PROCESSED, and anything else gives UNKNOWN.
            DeliveryStatus.CREATED -> {
                if (isReleased or isNotRelated or isNotInitiated) {
                    BaseDeliveryStatusView.State.PAYMENT_BEGIN
                } else if (isRealistic) {
                    BaseDeliveryStatusView.State.PAYMENT_PROCESSED
                } else {
                    BaseDeliveryStatusView.State.UNKNOWN
                }
            }

            DeliveryStatus.IN_WORK -> BaseDeliveryStatusView.State.SEARCH_COURIER

            DeliveryStatus.TRANSIT -> BaseDeliveryStatusView.State.COURIER_WITH_PARCEL

            // An opened hatch wins over a pressed cap: opened gives DONE, a pressed cap gives
            // COURIER_WAIT_APPROVE, and neither gives COURIER_ARRIVED_AT_PLACE.
            DeliveryStatus.WAIT_FOR_USER -> {
                if (isShowPickDieBoard) {
                    BaseDeliveryStatusView.State.DONE
                } else if (isServicePtc) {
                    BaseDeliveryStatusView.State.COURIER_WAIT_APPROVE
                } else {
                    BaseDeliveryStatusView.State.COURIER_ARRIVED_AT_PLACE
                }
            }

            DeliveryStatus.EXTRACTING,
            DeliveryStatus.DELIVERED,
            DeliveryStatus.FINISHED -> BaseDeliveryStatusView.State.DONE

            DeliveryStatus.RETURN_TO_OPS -> BaseDeliveryStatusView.State.RETURN_TO_OPS
        }
        val primaryText: String? = when (currentDeliveryData.deliveryStatus) {
            DeliveryStatus.CREATED -> {
                // Only a paid order shows its date. The date string is parsed as yyyy-MM-dd and
                // labelled relative to today with the today and tomorrow strings; with a time,
                // both go into the a_in_b template and are lowercased with the root locale.
                if (!isRealistic) {
                    null
                } else {
                    val deliveryDateTxt = DateTimeUtils.getRelativeDayLabel(
                        DateTimeUtils.parseLocalDateTime(currentDeliveryData.date, "yyyy-MM-dd"),
                        requireContext().getString(R.string.today),
                        requireContext().getString(R.string.tomorrow)
                    )
                    val deliveryInterval = currentDeliveryData.time
                    if (deliveryInterval != null) {
                        getString(R.string.a_in_b, deliveryDateTxt, deliveryInterval)
                            .lowercase(Locale.ROOT)
                    } else {
                        deliveryDateTxt
                    }
                }
            }

            DeliveryStatus.TRANSIT -> {
                // Time to arrival is given in seconds
                val secondsToArrival = currentDeliveryData.roverRobotInfo?.timeToRideEstimateSeconds
                // Example: 45 seconds gives the less-than-a-minute text, and 179 seconds gives 2
                // by integer division and the plural text for 2 minutes; a missing estimate gives
                // no subtitle.
                if (secondsToArrival == null) {
                    null
                } else if (secondsToArrival < 60) {
                    getString(R.string.combined_delivery_rover_status_courier_with_parcel_hint_less_minute)
                } else {
                    val minutes = secondsToArrival / 60
                    resources.getQuantityString(
                        R.plurals.in_minutes_count,
                        minutes,
                        minutes
                    )
                }
            }

            DeliveryStatus.WAIT_FOR_USER -> {
                // While the robot waits for the user, the storage deadline shows unless the cap
                // was pressed.
                if (isServicePtc) {
                    null
                } else {
                    statusStorageDeadDate
                }
            }

            else -> {
                null
            }
        }

        // The support phone, if any, is formatted by PhoneFormatter and styled as a span; without
        // a phone this stays null.
        val secondaryText: SpannableString? = phone?.let {
            SpanUtils.createAppearanceSpan(
                requireContext(),
                PhoneFormatter.formatPhoneOrShort(it),
                R.style.TextAppearance_WelreZa_BodyRegular_Xenon
            )
        }
        // canOpenHatch needs both the delivery's permission and a registered user.
        return DeliveryStatusViewModel(
            state = state,
            isCanCanceled = currentDeliveryData.canCancelDelivery,
            deliveryType = DeliveryType.ROVER,
            deliveryAddress = currentDeliveryData.address,
            courierName = currentDeliveryData.roverRobotInfo?.robotName,
            subtitlePayload = primaryText,
            supportPhoneNumber = secondaryText,
            isRegisteredUser = !isDisablePdbOpen,
            canOpenHatch = currentDeliveryData.canOpenHatch && !isDisablePdbOpen
        )
    }

    /**
     * Picks title, message and negative label per cancel type; OTHER has no title, so setTitle is
     * skipped. Yes sends true to the dialog control, and the negative button sends false.
     */
    private fun createCancelCourierDialog(
        screen: TrackedItemDetailsScreen,
        type: CancelCourierDialogPm.Type,
        dc: DialogControl<CancelCourierDialogPm.Type, Boolean>
    ): Dialog {
        val (title, message, negativeButtonLabel) = when(type) {
            CancelCourierDialogPm.Type.HYPER_PARTNER -> Triple(
                    R.string.combined_delivery_hyper_partner_cancel_title,
                    R.string.combined_delivery_hyper_partner_cancel_message,
                    R.string.no
                )
            CancelCourierDialogPm.Type.FREE_DELIVERY -> Triple(
                    R.string.combined_delivery_hyper_partner_cancel_title,
                    R.string.free_delivery_cancel_message,
                    R.string.no
                )
            CancelCourierDialogPm.Type.OTHER -> Triple(
                null,
                R.string.combined_delivery_cancel_question,
                R.string.combined_delivery_cancel_no
            )
        }

        return AlertDialog.Builder(screen.requireActivity())
            .apply {
                title?.let(::setTitle)
                setMessage(message)
                setPositiveButton(R.string.yes) { dialog, which ->
                    onCancelCourierConfirmed(dc, dialog, which)
                }
                setNegativeButton(negativeButtonLabel) { dialog, which ->
                    onCancelCourierDeclined(dc, dialog, which)
                }
            }.create()
    }

    private fun onRoverDeliveryChanged(
        screen: TrackedItemDetailsScreen,
        roverInfo: TrackedItemDetailsPm.RoverDeliveryData
    ) {
        screen.showRoverDelivery(roverInfo)
    }

    private fun updateRatingSection(data: RatingDelegate.Data) {
        ratingAdapter.setItem(if (!data.isVisible) null else data)
    }

    private fun createQrAdapter(): SingleAdapter<QrDelegate.Data, *> = SingleAdapter(
        QrDelegate(
            presentationComponent.stringProvider()
        ) {
            onQrClick()
        }
    )

    /**
     * Runs from the posted runnable in setupPaymentButton. A null iconResId returns after the text
     * is set, leaving the card type unchanged.
     */
    private fun updatePaymentButton(
        it: ButtonPaymentWithCards,
        ui: DeliveryStatusUtils.PaymentButtonUIData
    ) {
        if (context != null) {
            it.setButtonText(ui.label)
            it.setCardType(
                ui.iconResId ?: return,
                ui.iconTintColorResId
            )
        }
    }

    private fun createAdsAdapter() = mobileAdsDependencies
        .mobileAdsFeatureInjector
        .createDelegationAdapter { ad ->
            (ad as? CarouselAd)?.let { onAdClick(it) }
        }

    private fun onCancelCourierConfirmed(
        control: DialogControl<CancelCourierDialogPm.Type, Boolean>,
        dialog: DialogInterface?,
        which: Int
    ) {
        control.sendResult(true)
    }

    private fun openLocationInMaps(
        screen: TrackedItemDetailsScreen,
        targetLocation: Location
    ) {
        // A platform Location with an empty provider name only carries the coordinates to
        // AppUtils.openMap.
        val location = android.location.Location("")
        location.latitude = targetLocation.latitude
        location.longitude = targetLocation.longitude

        // When openMap reports that it could not open anything, a short toast says that no app can
        // show the location.
        if (!AppUtils.openMap(
                screen.requireContext(),
                location
            )
        ) {
            Toast.makeText(
                screen.context,
                screen.resources.getString(R.string.warning_no_app_to_open_location),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    private fun openEvaluationFeedback(
        screen: TrackedItemDetailsScreen,
        it: RatingSectionPm.RatingValues
    ) {
        // Both feedback screens start through the activity with request code 1003, the value of
        // REQUEST_CODE_ADD_FEEDBACK, and both pass true as their last argument.
        val activity: FragmentActivity = screen.requireActivity()
        val intent = CombinedEvaluationFeedbackActivity.newIntent(
            activity,
            it.barcode,
            it.rating,
            true
        )
        ActivityCompat.startActivityForResult(screen.requireActivity(), intent, 1003, Bundle())
    }

    private fun onQrClick() {
        runAction(presentationModel.qrSection.generateClickAction)
    }

    private fun showPaymentMethodsPicker(
        ui: PaymentButtonData,
        view: View
    ) {
        // The view argument is not used. The tap is logged first, then the picker lists the
        // methods; its third flag is true only for an empty list, and the choice comes back
        // through onPaymentMethodClick.
        presentationComponent.analyticsManager().logEvent(
            analyticsId,
            R.string.ym_target_button_select_pay_parcel,
            R.string.ym_id_tap
        )
        PaymentsMethodsPicker.create(ui.paymentMethods, false, ui.paymentMethods.isEmpty())
            .show(childFragmentManager, PaymentsMethodsPicker::class.java.simpleName)
    }

    private fun onAdClick(it: CarouselAd) {
        runActionWith(presentationModel.adsPm.retryAction, it)
    }

    private fun onCancelCourierDeclined(
        control: DialogControl<CancelCourierDialogPm.Type, Boolean>,
        dialog: DialogInterface?,
        which: Int
    ) {
        control.sendResult(false)
    }

    private fun openCourierEvaluationFeedback(
        screen: TrackedItemDetailsScreen,
        it: RatingSectionPm.RatingValues
    ) {
        val activity: FragmentActivity = screen.requireActivity()
        val intent = CombinedNewEvaluationFeedbackActivity.createIntent(
            activity,
            it.barcode,
            it.rating,
            true
        )
        ActivityCompat.startActivityForResult(screen.requireActivity(), intent, 1003, Bundle())
    }

    private fun onRatingClick() {
        runAction(presentationModel.ratingSectionPm.ratingBarClickAction)
    }
    /**
     * Resolved on first use; showCurrentDelivery uses it to format the delivery date and time.
     */
    private val stringProvider: StringProvider by lazy {
        presentationComponent.stringProvider()
    }

    /**
     * Connector for the suggestions feature, created on first use with 28. bindPresentationModel
     * calls its bind, and onMainButtonClicked forwards request codes to it.
     */
    private val suggestsFeatureConnector: SuggestsFeaturePmViewConnector by lazy {
        SuggestsFeaturePmViewConnector(presentationModel.suggestsFeaturePm, 28)
    }

    /**
     * Alias of penaltyAdapter, the adapter attached to registerSuggestionSection.
     */
    private val registerSuggestionAdapter: SingleAdapter<RegisterSuggestionDelegate.Data, *>
        get() = penaltyAdapter
    /**
     * Shows a payment method in the cell. A method other than SBP, PAYONLINE or CASH throws
     * IllegalStateException; a null method leaves the cell as it was, though the listener is still
     * set.
     */
    private fun bindPaymentMethod(view: CellView, method: FullPaymentMethod?, listener: View.OnClickListener?) {
        if (method != null) {
            if (!listOf(PaymentMethod.SBP, PaymentMethod.PAYONLINE, PaymentMethod.CASH).contains(method.method)) {
                throw IllegalStateException("Unsupported payment method type: " + method.method)
            }
            val resources = view.resources
            view.setTitle(method.paymentText(resources, false))
            // PAYONLINE takes paymentIcon and the others take paymentMethodIcon, both asked for
            // the carbon color; a result without a color resource removes the tint.
            val res: DrawableColorRes = if (method.method == PaymentMethod.PAYONLINE) {
                method.paymentIcon(R.color.grayscale_carbon)
            } else {
                method.paymentMethodIcon(R.color.grayscale_carbon)
            }
            view.setDrawableStart(res.drawableRes)
            val colorRes = res.colorRes
            view.setDrawableStartTint(
                if (colorRes != null) view.context.getColorStateListCompat(colorRes.toInt()) else null
            )
        }
        if (listener != null) {
            view.setOnClickListener(listener)
        }
    }

    private fun showEzpLoading(binding: FragmentTrackedItemDetailsNewBinding, isLoading: Boolean) {
        binding.progressLoadEzp.setVisibleOrGone(isLoading)
    }

    private fun onMmoBannerData(it: TrackedItemDetailsMmoBannerPm.MmoBannerData) {
        // A visible banner must have a title, or title!! throws.
        headerBannerAdapter.setItem(
            if (it.isVisible) MmoBannerViewHolderDelegate.MMOBannerData(it.title!!) else null
        )
    }

    private fun bindRegisterSuggestion() {
        bindState(presentationModel.registerSuggestion.suggestionState) { data -> onRegisterSuggestionData(data) }
    }

    /**
     * Replaces whatever the container holds with the new status view and tells the PM through
     * deliveryStatusShownAction. Callers invoke it only when they had to create a view.
     */
    private fun showDeliveryStatusView(view: BaseDeliveryStatusView) {
        val container: ViewGroup = binding.llDeliveryStatusViewContainer
        container.removeAllViews()
        view.layoutParams = LinearLayout.LayoutParams(-1, -2)
        container.addView(view)
        runAction(presentationModel.deliveryStatusShownAction)
    }

    /**
     * Sets the penalty pay button and the sale subtitle from the penalty info; bindDetailedItem
     * calls it only when the info exists.
     */
    private fun bindEzpPenalty(info: TrackedItemEzpPenaltyInfo) {
        val binding = this.binding
        binding.buttonEzpPenaltyRead.setVisibleOrGone(true)
        // Only WAIT and PARTIALLY show the pay button. The read button is made visible in
        // every status.
        when (info.status) {
            PenaltyStatus.WAIT, PenaltyStatus.PARTIALLY -> {
                binding.buttonEzpPenaltyPay.setVisibleOrGone(true)
                val readButton = binding.buttonEzpPenaltyRead
                readButton.setBackgroundResource(R.drawable.bg_selector_euv_download_button)
                readButton.setTextColor(readButton.getColorStateList(R.color.blue_text_button_selector))
                if (info.currentPriceDate != null) {
                    // Example: 700 to pay against 1000 in full gives 700 / 1000 × 100 = 70, the
                    // price as a share of the full price. A null full price divides by one, so the
                    // value becomes the price × 100; a null price skips the subtitle.
                    val salePercent = info.summToPay
                        ?.divide(info.summToPayWithoutDiscount ?: BigDecimal.ONE, MathContext.DECIMAL64)
                        ?.multiply(BigDecimal(100))
                    if (salePercent != null) {
                        binding.saleSubtitle.setVisibleOrGone(true)
                        // The price date is formatted as day, month name and year in the default
                        // time zone with the app locale.
                        binding.saleSubtitle.text = resources.getString(
                            R.string.ezp_penalty_sale_title,
                            salePercent.toDecimalString(),
                            DateTimeUtils.formatInDefaultTimeZone(info.currentPriceDate!!, "dd MMMM yyyy", LocaleUtils.getLocale())
                        )
                    }
                    // With a price date, both the full price and the price must be non-null, or !!
                    // throws.
                    val fullPriceText = resources.getString(
                        R.string.ezp_penalty_full_price,
                        info.summToPayWithoutDiscount!!.toCurrencyString(resources.getString(R.string.currency))
                    )
                    val price = info.summToPay!!
                    val buttonText = SpannableString(
                        resources.getString(
                            R.string.ezp_penalty_pay_with_price,
                            fullPriceText,
                            price.toCurrencyString(resources.getString(R.string.currency))
                        )
                    )
                    // The full price is shown crossed out next to the discounted one
                    buttonText.setSpan(
                        StrikethroughSpan(),
                        buttonText.indexOf(fullPriceText),
                        buttonText.indexOf(fullPriceText) + fullPriceText.length,
                        33
                    )
                    binding.buttonEzpPenaltyPay.setButtonText(buttonText)
                } else {
                    // Without a price date, the sale subtitle hides and the button shows only the
                    // price, which must be non-null.
                    binding.saleSubtitle.setVisibleOrGone(false)
                    binding.buttonEzpPenaltyPay.setButtonText(
                        resources.getString(
                            R.string.send_package_pay_with_price,
                            info.summToPay!!.toCurrencyString(resources.getString(R.string.currency))
                        )
                    )
                }
            }
            // PAID and every other status hide the pay button and the subtitle; the read button
            // keeps whatever styling it had.
            PenaltyStatus.PAID -> {
                binding.buttonEzpPenaltyPay.setVisibleOrGone(false)
                binding.saleSubtitle.setVisibleOrGone(false)
            }
            else -> {
                binding.buttonEzpPenaltyPay.setVisibleOrGone(false)
                binding.saleSubtitle.setVisibleOrGone(false)
            }
        }
    }

    private fun onEzpDownloadClick(pm: TrackedItemDetailsPm) {
        // The tap is logged only while attached. openDocumentAction gets false here and true from
        // onPenaltyReadClick, so the flag tells the PM which of the two buttons was used.
        val currentActivity: Context? = activity
        if (currentActivity != null) {
            currentActivity.applicationContext.getPresentationComponent().analyticsManager()
                .logEvent(analyticsId, R.string.ym_target_ezp_download, R.string.ym_id_tap)
        }
        pm.openDocumentAction.accept(false)
    }

    private fun openEpoaConnect() {
        // Opens the profile screen through the EPOA connect deep link.
        startActivity(UserProfileActivity.newDeeplinkIntent(requireContext(), "mobileapp://user/profile/epoa/connect"))
    }

    private fun onRegisterSuggestionData(data: RegisterSuggestionDelegate.Data) {
        // Any state other than NONE shows both the row and its top divider.
        val isVisible = data.state != RegisterSuggestionDelegate.State.NONE
        binding.registerSuggestionTopDivider.visibility = if (isVisible) View.VISIBLE else View.GONE
        registerSuggestionAdapter.setItem(if (isVisible) data else null)
    }

    private fun onRegisterSuggestionPrimaryClick() {
        runAction(presentationModel.registerSuggestion.primaryAction)
    }

    private fun onStorageShelfLifeClick() {
        runActionWith(presentationModel.shelfLifeFeature.placeSelectedAction, ShelfLifeFeaturePm.Place.STORAGE)
    }

    private fun onInfoClose() {
        runAction(presentationModel.closeDialogAction)
    }

    private fun onPenaltyReadClick(pm: TrackedItemDetailsPm) {
        val currentActivity: Context? = activity
        if (currentActivity != null) {
            currentActivity.applicationContext.getPresentationComponent().analyticsManager()
                .logEvent(analyticsId, R.string.ym_target_ti_penalty_read, R.string.ym_id_tap)
        }
        pm.openDocumentAction.accept(true)
    }

    private fun openPep() {
        startActivityForResult(PepActivity.createIntent(requireContext()), 22)
    }

    private fun bindMenuItemsVisibility() {
        bindState(presentationModel.rpoDetailsMenuFeature.state) { data -> onMenuItemVisibilityData(data) }
    }

    private fun onRegisterSuggestionSecondaryClick() {
        runAction(presentationModel.registerSuggestion.dismissAction)
    }

    private fun onActionsConfirm() {
        runAction(presentationModel.actionsFeature.confirmAction)
    }

    private fun onPenaltyPayClick(pm: TrackedItemDetailsPm) {
        val currentActivity: Context? = activity
        if (currentActivity != null) {
            currentActivity.applicationContext.getPresentationComponent().analyticsManager()
                .logEvent(analyticsId, R.string.ym_target_ti_penalty_pay, R.string.ym_id_tap)
        }
        pm.penaltyPayAction.accept(Unit)
    }

    private fun openWebPage(url: String) {
        startActivity(WebViewActivity.createIntent(requireContext(), "", url))
    }

    private fun onMenuItemVisibilityData(menuItemVisibilityData: MenuItemVisibilityData) {
        // Only a TrackedItemDetailsActivity host is updated; refreshToolbar runs before the QR
        // item's visibility is set from showQrItem.
        val detailsActivity = activity as? TrackedItemDetailsActivity
        if (detailsActivity != null) {
            detailsActivity.refreshToolbar()
            val menu: Menu = detailsActivity.toolbar.menu
            menu.findItem(R.id.miActionShowQr).isVisible = menuItemVisibilityData.showQrItem
        }
    }

    // Keeps only the first two ":"-separated parts of the value
    private fun takeFirstTwoParts(value: String?): String? {
        return value?.split(":")?.take(2)?.joinToString(":")
    }

    private fun onActionsCancel() {
        runAction(presentationModel.actionsFeature.cancelAction)
    }
    /**
     * Read once from the host intent; a missing extra makes requireNotNull throw
     * IllegalArgumentException. The first read happens in createPresentationModel.
     */
    private val barcode: String by lazy {
        requireNotNull(requireActivity().intent.getStringExtra(TrackedItemDetailsActivity.EXTRA_BARCODE))
    }

    @Suppress("UNCHECKED_CAST")
    private val trackingStatusesAdapter: SectionAdapter<Any, Any, Any> by lazy {
        trackingStatusesDependencies.trackingStatusesFeatureInjector.createAdapter { groupId ->
            groupId?.let { runActionWith(presentationModel.trackingStatusesSection.action, it) }
        } as SectionAdapter<Any, Any, Any>
    }

    private fun onPayPenaltyRequested(penalty: Pair<String, PaymentPenaltyForm>) {
        // Builds a payment order from the penalty form (barcode, payment, cancel and success URLs
        // and payment kind, other fields null) and does nothing when detached. Request code 44 has
        // no branch of its own in onActivityResult.
        val activity = activity ?: return
        startActivityForResult(
            PayOnlineSendPackageActivity.createIntent(
                activity,
                TariffOrder(
                    barcode = penalty.first,
                    paymentURL = penalty.second.paymentUrl,
                    cancelURL = penalty.second.canceledCallbackUrl,
                    failedURL = null,
                    successURL = penalty.second.successCallbackUrl,
                    oneClickStatus = null,
                    sharedUrl = null,
                    paymentKind = penalty.second.paymentKind
                ),
                PayOnlineSendPackageActivity.ScreenType.EZP_PENALTY
            ),
            SEND_PACKAGE_COMPLETE_REQUEST
        )
    }

    private fun onOpenPaymentForm(data: OpenPaymentFormData) {
        // The cancel flag picks the cancel-payment suggestion message; otherwise no message is
        // shown. Request code 45 has no branch of its own in onActivityResult.
        startActivityForResult(
            PayOnlineSendPackageActivity.createIntent(
                requireContext(),
                data.tariffOrder,
                data.screenType,
                if (!data.isCancel) PayOnlineSendPackagePm.MessageType.NO_MESSAGE
                else PayOnlineSendPackagePm.MessageType.CANCEL_PAY_SUGGESTION
            ),
            SHIPPING_DELIVERY_NOT_PAID_REQUEST
        )
    }

    private fun bindTrackingStatusesSection() {
        bindState(presentationModel.trackingStatusesSection.state, ::onTrackingStatusesUiDataReceived)
    }

    private fun viewPdf(path: String) {
        val activity = activity ?: return
        val intent = Intent(Intent.ACTION_VIEW)
        intent.setDataAndType(
            androidx.core.content.FileProvider.getUriForFile(
                activity, "com.norroria.welreza.client.android.module.fileprovider", File(path)
            ),
            "application/pdf"
        )
        intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        // When no app can view the PDF, an OK-only alert says so instead of launching anything.
        if (AppUtils.canHandleIntent(activity, intent)) {
            startActivityForResult(intent, PDF_VIEW_REQUEST)
        } else {
            AlertDialog.Builder(activity)
                .setMessage(getString(R.string.warning_no_app_to_open_pdf))
                .setPositiveButton(resources.getString(R.string.button_ok_label)) { _, _ -> }
                .show()
        }
    }

    private fun onTrackingStatusesUiDataReceived(uiData: TrackingStatusesSectionPm.UiData) {
        val items = uiData.items
        // Null entries are dropped, and an empty result becomes null children rather than an empty
        // list.
        trackingStatusesAdapter.setChildren(items.filterNotNull().ifEmpty { null })
    }

    private fun bindAboutParcelSection() {
        bindState(presentationModel.aboutParcelSection.dataState) { data ->
            aboutParcelAdapter.setItem(data.takeIf { it.isVisible })
        }
    }

    private fun updatePaymentMethodCell(data: PaymentButtonData) {
        // Only the first component, the payment method, is used. A tap on the cell shows the
        // combined payment-method dialog control, which bindPresentationModel turns into a
        // progress dialog.
        val (paymentMethod, _) = data
        val cell: CellView? = binding.llDeliveryStatusViewContainer.findViewById(R.id.cellDeliveryPaymentMethodBtn)
        if (cell != null) {
            bindPaymentMethod(cell, paymentMethod) {
                presentationModel.combinedDeliveryPaymentMethod.dialogControl.show(Unit)
            }
        }
    }

    private fun callPhone(phone: String) {
        val intent = IntentFactory.callPhoneNumberIntent(phone)
        // When no app handles the call intent, the E22_UNKNOWN error state is shown, which
        // createErrorDialog renders as the E22 error message.
        if (intent.resolveActivity(requireActivity().packageManager) != null) {
            startActivity(intent)
            return
        }
        presentationModel.errorStatesDialog.show(TrackedItemDetailsPm.ErrorStates.E22_UNKNOWN)
    }

    private fun onRenameClick() {
        runAction(presentationModel.renameRpoFeature.nameChangeAction)
    }

    private fun updateLoadingState(binding: FragmentTrackedItemDetailsNewBinding, isLoading: Boolean) {
        binding.rootSwipeRefresh.isRefreshing = isLoading
    }

    private fun onShelfLifeServiceClick() {
        runActionWith(presentationModel.shelfLifeFeature.placeSelectedAction, ShelfLifeFeaturePm.Place.SERVICES)
    }

    private val headerItemsAdapter = ListDelegationAdapter<Any>()

    private val infoItemsAdapter = ListDelegationAdapter<Any>()

    private fun bindListSections() {
        bindState(presentationModel.headerItemsSection.data) { items ->
            headerItemsAdapter.submitList(items.ifEmpty { null })
        }
        bindState(presentationModel.infoItemsSection.data) { items ->
            infoItemsAdapter.submitList(items.ifEmpty { null })
        }
    }

    private fun openE22Details(data: E22FeaturePm.ShowE22Data) {
        // The host must be a TrackedItemDetailsActivity, or the cast throws.
        val activity = activity as TrackedItemDetailsActivity
        startActivity(E22DetailsActivity.newIntent(activity, data.barcode, data.e22Info))
    }

    private fun loadInstalledSbpBanks(paymentMethodPm: CombinedDeliveryPaymentMethodPm) {
        // Only banks whose apps are installed on the device are offered
        val installedBanks = SBPBankPicker.supportedBanks.filter { bank ->
            requireActivity().isPackageInstalled(bank.packageName)
        }
        // The filtered list, empty when no supported bank app is installed, goes back to the PM,
        // whose bankListCommand opens the picker.
        paymentMethodPm.bankListAction.consumer.accept(installedBanks)
    }

    private fun onRetryClick() {
        runAction(presentationModel.retryAction)
    }

    private fun openOfdReceipt(receiptId: String) {
        AppActivity.start(requireContext(), OfdReceiptNavScreen.createContract(receiptId))
    }

    private fun showSbpBankPicker(installedSBPBanks: List<SbpBankItem>) {
        // The picked bank comes back through onBankPicked.
        SBPBankPicker.newInstance(installedSBPBanks)
            .show(childFragmentManager, SBPBankPicker::class.java.name)
    }

    private fun onConnectPepClick() {
        runAction(presentationModel.connectPepSection.getConnectAction())
    }

    private fun onServiceClick(service: ServiceButtonDelegate.Service) {
        // E22 is the only service handled; its action leads to showE22Command and openE22Details.
        when (service) {
            ServiceButtonDelegate.Service.E22 -> runAction(presentationModel.e22Feature.clickAction)
        }
    }

    private fun savePdf(args: TrackedItemDetailsPm.GeneratePdfArgs) {
        val activity = activity as TrackedItemDetailsActivity
        activity.component.trackingNavigator().openBlankGenerator(args.code, args.isF22o)
    }

    private fun createLoadingDialog(unit: Unit, control: DialogControl<Unit, Unit>): Dialog =
        createProgressDialog(requireContext())

    private fun onRecipientClick(view: View) {
        runAction(presentationModel.recipientSection.clickAction)
    }

    private fun bindArchivedSection() {
        bindState(presentationModel.archivedSection.archivedItemState, ::updateArchivedData)
    }

    private fun createSignInDialog(unit: Unit, control: DialogControl<Unit, Unit>): Dialog =
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.send_package_no_auth_message)
            .setPositiveButton(R.string.ok, ::onSignInDialogClick)
            .setNegativeButton(R.string.cancel, null)
            .create()

    /**
     * Opens the payment URL in the chosen bank's app; a null bank leaves the intent open to any
     * handler. The order's payment and its URL must both be non-null, or !! throws.
     */
    private fun openSbpPayment(paymentMethodPm: CombinedDeliveryPaymentMethodPm, data: DeliveryPaymentFormData) {
        val (order, type, bank) = data
        val tariffOrder = order.payment!!
        val paymentUrl = tariffOrder.paymentURL!!
        val intent = IntentFactory.openLinkIntent(paymentUrl)
        intent.setPackage(bank?.packageName)
        if (intent.resolveActivity(requireContext().packageManager) != null) {
            // The request code tells which delivery the payment result belongs to
            val requestCode = when (type) {
                // Example: a COURIER order uses 5, which onActivityResult answers with
                // backAction2, and a POSTMAN order uses 45; any other type throws
                // IllegalArgumentException.
                DeliveryType.COURIER, DeliveryType.HYPER -> 5
                DeliveryType.POSTMAN, DeliveryType.OMS_POSTMAN -> SHIPPING_DELIVERY_NOT_PAID_REQUEST
                else -> throw IllegalArgumentException("Unsupported delivery type for SBP payment: $type")
            }
            startActivityForResult(intent, requestCode)
        } else {
            // When no app can open the link, a not-available dialog is shown.
            requireContext().createNotAvailableDialog().show()
        }
    }

    private fun onDeadlineDeliveryClick() {
        runAction(presentationModel.deadlineDeliverySection.showClaimAction)
    }

    /**
     * Binds a CourierDeliveryStatusView from the common POSTMAN status model, with the delivery
     * time, or an empty string, as the interval.
     */
    private fun updateDeliveryStatusView(delivery: CurrentDelivery, preventProgressAnimationBetweenStates: Boolean) {
        val statusViewModel: DeliveryStatusViewModel =
            createCommonDeliveryStatus(delivery, delivery.time.orEmpty(), delivery.deliveryStatus)
        val container: LinearLayout = binding.llDeliveryStatusViewContainer
        var view = container.getChildAt(0) as? CourierDeliveryStatusView
        if (view == null) {
            view = CourierDeliveryStatusView(container.context)
            showDeliveryStatusView(view)
        }
        view.cancelDeliveryClickListener = View.OnClickListener { runAction(pm.cancelDeliveryClicks) }
        view.setOnProgressAnimationEndListener { onProgressAnimationEnd(this) }
        view.setOnErrorHappenedListener { onDeliveryError(it) }
        view.setOnFinalActionListener { onFinalAction(this) }
        view.setPreventProgressAnimationBetweenStates(preventProgressAnimationBetweenStates)
        view.setViewModel(statusViewModel)
    }
    private lateinit var glideImageLoaderLazy: Lazy<GlideImageLoader>
    private lateinit var stringProviderLazy: Lazy<StringProvider>
    private lateinit var trackingStatusesDependenciesLazy: Lazy<*>
    private lateinit var headerAdapter: SingleAdapter<*, *>
    private lateinit var servicesAdapter: SingleAdapter<*, *>
    private lateinit var bannerAdapter: SingleAdapter<*, *>
    val glideImageLoader: GlideImageLoader
        get() = glideImageLoaderLazy.value

    /**
     * The string provider is resolved from its Lazy on first access and reused afterwards.
     */
    // The archived block is shown only when its data asks for it
    private fun updateArchivedData(data: ArchivedDelegate.Data) {
        archivedAdapter.setItem(if (!data.isVisible) null else data)
    }

    private fun onSignInDialogClick(dialog: DialogInterface, which: Int) {
        // Request code 15 has no branch of its own in onActivityResult.
        startActivityForResult(SignInActivity.createIntent(requireContext(), null), SIGN_IN_REQUEST_CODE)
    }

    private fun openSignInForShelfLife() {
        // Request code 24 makes onActivityResult refresh user info on RESULT_OK.
        startActivityForResult(SignInActivity.createIntent(requireContext(), null), SIGN_IN_SPRO_REQUEST_CODE)
    }

    private fun onPaymentStepClick() {
        runAction(presentationModel.paymentStepsFeature.clickAction)
    }

    private fun onPaymentMethodsClick(view: View) {
        runAction(presentationModel.paymentMethodsAction)
    }

    override fun onEvaluate() {
        launchAppReview(this)
    }

    override fun onSuccess(imageUrl: String, resource: Any?) {
        // The loader hands back the cached file; any other resource type makes the File cast
        // throw.
        val absolutePath = (resource as File).absolutePath!!
        openImage(absolutePath)
    }

    fun onEvaluateLater() {
        // Evaluating later hides the rating section.
        presentationModel.ratingSection.visibleAction.accept(false)
    }

    override fun onMainButtonClicked(requestCode: Int) {
        suggestsFeatureConnector.handleActivityResult(requestCode)
        if (requestCode == 27) {
            runAction(presentationModel.suggestsFeaturePm.pepConnectAction)
        }
    }

    fun onTrackedItemSelected(item: TrackedItemDetail) {
        runActionWith(presentationModel.detailsLoadedAction, item)
    }

    override fun onPaymentMethodClick(paymentMethod: FullPaymentMethod) {
        presentationModel.paymentMethodSelectedAction.consumer.accept(paymentMethod)
    }

    override fun onFailure(imageUrl: String, e: GlideException?) {
        // Every load failure is shown as the EUV-expired dialog.
        presentationModel.errorStatesDialog.show(TrackedItemDetailsPm.ErrorStates.ERROR_EUV_EXPIRED)
    }

    fun onEvaluateFeedback() {
        presentationModel.feedbackAction.consumer.accept(Unit)
    }

    override fun onBankPicked(bank: SbpBankItem) {
        presentationModel.combinedDeliveryPaymentMethod.bankSelectAction.consumer.accept(bank)
    }

    fun isRenameAvailable(): Boolean {
        // Until the menu state has a value, valueOrNull is null and rename counts as
        // unavailable.
        return presentationModel.rpoDetailsMenuFeature.state.valueOrNull?.renameItem ?: false
    }

    fun onDeleteClick() {
        // Sends this screen's barcode to deleteAction.
        runActionWith(presentationModel.deleteAction, barcode)
    }

    override fun bindPresentationModel(
        pm: TrackedItemDetailsPm,
    ) {
        with(binding) {
            // Bound first, so the refreshing state can create the rover card through
            // ensureDeliveryStatusView.
            bindState(pm.refreshingState) { updateRoverProgress(it) }
            rootSwipeRefresh.setColorSchemeResources(
                R.color.common_xenon,
                R.color.common_sky_light,
            )

            val renameRpoFeature = pm.renameRpoFeature
            // Rename flow: focus changes hide the keyboard, a reset focuses the rename section,
            // and an updated name rebinds the detailed item.
            bindCommand(renameRpoFeature.focusCommand) { hideKeyboard() }
            bindCommand(renameRpoFeature.resetCommand) { focusInput(this@with) }
            bindState(renameRpoFeature.nameState) { bindRpoNameData(it) }
            bindCommand(renameRpoFeature.nameUpdatedCommand) { bindDetailedViewModel(it) }
            bindState(pm.detailedItemState) { bindDetailedViewModel(it) }

            scrollViewInDetails.setOnScrollChangeListener(
                NestedScrollView.OnScrollChangeListener { view, scrollX, scrollY, oldScrollX, oldScrollY ->
                    onScrollChanged(this@with, view, scrollX, scrollY, oldScrollX, oldScrollY)
                }
            )

            // startCommand only logs the cancel-delivery tap event.
            bindCommand(pm.startCommand) { logCancelDeliveryClick() }

            // A reload asks the host activity to reload this barcode.
            bindCommand(pm.reloadCommand) { clearActivityState(it) }

            // Header changes post a focus request to the root view, so it runs after the current
            // state emission.
            bindObservable(pm.headerState.observable) { scheduleDeferredFocus(pm, it) }

            bindCommand(pm.scrollCommand) { showTextInput(it) }
            // Only a value equal to true shows the spinner; any other value stops it.
            bindState(pm.loadingState) { renderLoadingState(this@with, it) }
            bindCommand(pm.showToastCommand) { showToast(it) }

            // Both link commands open in the in-app web view, with their values turned into
            // strings.
            val merged = Observable.merge(pm.openLinkCommand.observable, pm.consolidatedFeature.openCommand.observable)

            bindObservable(merged) { openWebPage(it.toString()) }

            bindCommand(pm.refreshCommand) { openPostOfficeBooking(it) }

            bindCommand(pm.shareCommand) { share(it) }
            bindCommand(pm.postOfficeSection.getDataCommand()) { openPostOfficeDetails(it) }
            bindCommand(pm.postOfficePickupSection.getPickupCommand()) { openPostOfficePickup(it) }

            bindCommand(pm.navigateCommand) { navigate(it) }
            bindCommand(pm.resumeCommand) { onResumeCommand() }
            bindCommand(pm.pauseCommand) { onPauseCommand() }

            bindObservable(pm.deliveryDateState.observable.distinctUntilChanged()) { bindDeliveryDate(it) }

            bindState(pm.deliveryInfoState) { showDeliveryInfo(it) }

            // Shows or hides the whole delivery status container.
            bindObservable(pm.deliveryBlockVisibleState.observable) { llDeliveryStatusViewContainer.setVisibleOrGone(it) }

            bindCommand(pm.showBannerCommand) { showBanner(it) }

            // Closes the dialog fragments held in the child fragment manager.
            bindCommand(pm.closeDialogCommand) { closeDialog(it) }

            bindCommand(pm.primaryCommand) { openLocationInMaps(this@TrackedItemDetailsScreen, it) }
            // The error and info dialogs share createErrorDialog.
            bindDialog(pm.errorStatesDialog) { states, control -> createErrorDialog(states, control) }
            bindDialog(pm.infoDialog) { states, control -> createInfoDialog(states, control) }
            bindDialog(pm.cancelCourierDialog.dialogControl) { type, control -> createCancelCourierDialog(this@TrackedItemDetailsScreen, type, control) }

            // The details scroll view shows only for a value equal to true.
            bindState(pm.detailsState) { updateDetailsVisibility(this@with, it) }

            bindObservable(buttonEzpRead.clicks()) { onEzpDownloadClick(pm) }
            bindObservable(buttonEzpPenaltyRead.clicks()) { onPenaltyReadClick(pm) }
            // throttleWithTimeout emits a click only after 400 ms pass without another one, so a
            // burst of quick taps sends one payment request.
            bindObservable(buttonEzpPenaltyPay.clicks().throttleWithTimeout(400L, TimeUnit.MILLISECONDS)) {
                onPenaltyPayClick(pm)
            }

            bindObservable(pm.confirmCommand.observable) { handleConfirm(it) }
            // A close command finishes the host activity.
            bindObservable(pm.closeCommand.observable) { handleClose(it) }

            // Progress shares progressLoadEzp with the EZP download.
            bindState(pm.progressState) { updateProgress(this@with, it) }

            bindCommand(pm.e22Feature.showE22Command) { openE22Details(it) }

            // Request code 22 has no branch of its own in onActivityResult.
            bindCommand(pm.bindCommand) { openPep() }

            bindCommand(pm.renameCommand) { openRename(it) }
            // Yes sends Unit back to the control; no only dismisses.
            bindDialog(pm.deleteDialogControl) { _, control -> createDeleteDialog(control) }
            bindDialog(pm.addEmailDialogControl) { unit, control -> createAddEmailDialog(unit, control) }
            bindDialog(pm.confirmDialogControl) { unit, control -> createNeedPepDialog(unit, control) }
            bindDialog(pm.errorDialogControl) { _, control -> createErrorMessageDialog(control) }

            bindState(pm.paymentButtonsState) { onPaymentButtonDataChanged(this@with, it) }
            bindCommand(pm.saveCommand) { handleSave() }

            // A banner command clears the banner outright, whatever bannerState holds.
            bindCommand(pm.mmoBannerPm.bannerCommand) { headerBannerAdapter.setItem(null) }

            bindCommand(pm.pauseCommandAlt) { handlePauseAlt() }

            bindState(pm.mmoBannerPm.bannerState) { onMmoBannerData(it) }

            val powerOfAttorneySection = pm.powerOfAttorneySection
            // With network available, adding a power of attorney opens the EPOA connect deep link;
            // URLs from the section open in the web view.
            bindCommand(powerOfAttorneySection.getNetworkAvailableCommand()) { addPowerOfAttorney() }
            bindCommand(powerOfAttorneySection.pepCommand) { openPepAuth() }
            bindCommand(powerOfAttorneySection.getUrlCommand()) { openWebPage(it as String) }

            bindCommand(pm.deliveryPayment.paymentFormCommand) { onOpenPaymentForm(it) }

            val combinedDeliveryPaymentMethod = pm.combinedDeliveryPaymentMethod
            // The container is passed as the view, and the picker does not use it.
            bindCommand(combinedDeliveryPaymentMethod.paymentButtonCommand) { showPaymentMethodsPicker(it, llDeliveryStatusViewContainer) }
            bindState(combinedDeliveryPaymentMethod.paymentButtonState) { updatePaymentMethodCell(it) }
            // Navigation to payment first collects the installed SBP bank apps; dismissing clears
            // the bank list in the PM.
            bindCommand(combinedDeliveryPaymentMethod.navigateCommand) { navigateToPayment(combinedDeliveryPaymentMethod) }
            bindCommand(combinedDeliveryPaymentMethod.bankListCommand) { showSbpBankPicker(it) }
            // The payment-method dialog control shows a progress dialog.
            bindDialog(combinedDeliveryPaymentMethod.dialogControl) { _, control -> createPaymentMethodDialog(control) }
            bindCommand(combinedDeliveryPaymentMethod.dismissCommand) {
                dismissPaymentMethod(combinedDeliveryPaymentMethod, it)
            }

            val shelfLifeFeature = pm.shelfLifeFeature
            // Shelf-life flow: unavailable opens sign-in with request code 24, extend opens PEP
            // with 23, and the helper command opens the shelf-life screen with 25.
            bindCommand(shelfLifeFeature.unavailableCommand) { openSignInForShelfLife() }
            bindCommand(shelfLifeFeature.extendCommand) { openPepActivity(it) }
            bindCommand(shelfLifeFeature.openTrackingCommand) { openShelfLifeTracking() }
            bindCommand(shelfLifeFeature.trackingHelperCommand) { openShelfLifeScreen(it) }
            bindCommand(shelfLifeFeature.extendConfirmCommand) { showShelfLifeExtendedSnackbar(it) }
            bindCommand(shelfLifeFeature.servicesCommand) { showShelfLifeDailyLimitSnackbar(it) }

            bindState(pm.freeDeliverySection.dataState) { updateFreeDeliverySection(it) }

            bindState(pm.canceledDeliveryFeature.dataState) { updateCanceledDelivery(it) }

            val parcelCheckFeature = pm.parcelCheckFeature
            bindState(parcelCheckFeature.state) { updateParcelCheck(it) }
            bindCommand(parcelCheckFeature.command) { showBottomSheet(it) }

            bindState(pm.storageTimeFeature.dataState) { updateStorageTime(it) }
            // The post-office and pickup rows take their data without a visibility filter.
            bindState(pm.postOfficeSection.getDataState()) { bindPostOfficeData(it) }
            bindState(pm.postOfficePickupSection.getPickupDataState()) { bindPickupData(it) }

            val deliveryMethodFeature = pm.deliveryMethodFeature
            bindState(deliveryMethodFeature.uiDataState) { bindDeliveryMethods(it) }
            // Choosing a delivery opens the combined delivery flow with request code 10.
            // Unavailable methods show an error snackbar, and missing profile fields open the
            // profile.
            bindCommand(deliveryMethodFeature.chooseDeliveryCommand) { showDeliveryScreen(it) }
            bindCommand(deliveryMethodFeature.unavailableCommand) { showUnavailableSnackbar() }
            bindCommand(deliveryMethodFeature.loginCommand) { openSignIn() }
            bindCommand(deliveryMethodFeature.requiredFieldsCommand) { openUserProfile(it) }
            bindCommand(deliveryMethodFeature.openDeliveryTypesCommand) { openDeliveryTypes() }

            val servicesButtonsFeature = pm.servicesButtonsFeature
            bindState(servicesButtonsFeature.serviceList) { bindButtons(it) }
            bindCommand(servicesButtonsFeature.submitCommand) { openAdditionalServices(this@TrackedItemDetailsScreen, it) }

            bindState(pm.powerOfAttorneySection.dataState) { showPowerOfAttorney(this@TrackedItemDetailsScreen, it) }

            // Any change in delivery methods, post office or service list re-evaluates both
            // dividers.
            val changeListener = Observable.merge(
                pm.deliveryMethodFeature.uiDataState.observable,
                pm.postOfficeSection.getDataState().observable,
                pm.servicesButtonsFeature.serviceList.observable
            )

            bindObservable(changeListener) { onSectionsChanged(pm, it) }

            bindCommand(pm.agreementSection.urlCommand) { openAgreement(it) }
            // A free-delivery suggestion opens the bottom sheet with request code 27.
            bindCommand(pm.suggestsFeaturePm.freeDeliveryCommand) { showFreeDeliverySuggestion(this@TrackedItemDetailsScreen, Unit) }

            // A consolidated-screen request opens ConsolidatedDeliveryScreen, falling back to this
            // screen's barcode when the data has none.
            bindCommand(pm.openCommand) { openScreen(it) }
            bindCommand(pm.hideCommand) { handleHide(it) }
        }
        // Binds the suggestions connector after the main bindings.
        with(suggestsFeatureConnector) { bind() }

        // The remaining sections bind after the block above, each through its own helper.
        setupToolbar()
        setupSwipeRefresh()
        observeState()
        observeConnectPep()
        observePdfAndImages()
        subscribeToUiState()
        subscribeToHistoryAndScroll()
        subscribeToInvoiceInfo()
        observeDeadlineSections()
        setupAdapters()
        setupBanners()
        setupPaymentSheet()

        bindArchivedSection()
        bindRatingSection()
        bindMenuItemsVisibility()

    }

    // The section binders, run once the model is bound.
    private fun setupAdapters() {
        bindLetterNotification()
        bindPochtomatDelivery()
        bindQrSection()
        bindTrackingStatusesSection()
        bindAboutParcelSection()
    }

    private fun setupBanners() {
        bindRegisterSuggestion()
    }

    private fun setupPaymentSheet() {
        bindPochtomatOrderingSection()
    }

    private fun subscribeToUiState() {
        subscribeToEzpStatus()
    }

    private fun share(text: String) {
        // Plain-text share through the system chooser, with no chooser title.
        val intent = Intent(Intent.ACTION_SEND)
            .setType("text/plain")
            .putExtra(Intent.EXTRA_TEXT, text)
        startActivity(Intent.createChooser(intent, null))
    }

    private fun handleClose(unit: Unit) {
        activity?.finish()
    }

    private fun bindDeliveryMethods(data: DeliveryMethodFeaturePm.UiData) {
        // A visible state puts all available options into one horizontal row; a hidden state
        // clears it.
        deliveryMethodsAdapter.setChildren(
            if (data.isVisible) listOf(HorizontalItems<Any>(data.availableDelivery)) else null
        )
    }

    /**
     * Nothing opens before onCreate sets the navigator.
     */
    private fun showDeliveryScreen(data: DeliveryMethodFeaturePm.DeliveryScreenData) {
        // The ordering screen's result (delivery type, consolidated flag) comes back under
        // REQUEST_CODE_SEND_POST_TO_HOME.
        deliveryNavigator?.navigateToCombinedDelivery(
            data.barcode,
            data.title,
            data.deliveryViewModel,
            data.delivery,
            REQUEST_CODE_SEND_POST_TO_HOME
        )
    }

    private fun showUnavailableSnackbar() {
        Snackbar.makeWithResource(
            binding.scrollViewInDetails,
            R.string.tracking_delivery_method_unavailable,
            Snackbar.Style.ERROR
        ).show()
    }

    private fun bindButtons(items: List<Any>) {
        // An empty list clears the row instead of showing an empty one.
        buttonsAdapter.setChildren(items.takeIf { it.isNotEmpty() }?.let { listOf(HorizontalItems(it)) })
    }

    private fun openScreen(data: TrackedItemDetailsPm.OpenConsolidatedScreenData) {
        // A null barcode in the data falls back to this screen's barcode.
        AppActivity.start(
            requireContext(),
            ConsolidatedDeliveryScreen.createContract(data.barcode ?: barcode, data.orderDeliveryType)
        )
    }

    private fun showToast(text: String) {
        Toast.makeText(requireContext(), text, Toast.LENGTH_SHORT).show()
    }

    // The PM navigates to the rover's location; other targets open nothing.
    private fun navigate(target: Any) {
        (target as? Location)?.let { openLocationInMaps(this, it) }
    }

    private fun createDeleteDialog(control: DialogControl<Unit, Unit>): Dialog =
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.tracking_delete_item_question)
            .setPositiveButton(R.string.yes) { _, _ -> control.sendResult(Unit) }
            .setNegativeButton(R.string.no) { _, _ -> control.dismiss() }
            .create()

    private fun hideKeyboard() {
        AppUtils.hideKeyboard(activity)
    }

    private fun bindRpoNameData(data: RPONameData) {
        // Rename data is set with no visibility filter.
        adapter.setItem(data)
    }

    private fun bindPostOfficeData(data: PostOfficeDelegate.Data) {
        postOfficeAdapter.setItem(data)
    }

    private fun bindPickupData(data: PostOfficePickupDelegate.Data) {
        pickupAdapter.setItem(data)
    }

    private fun openUserProfile(requiredFields: Set<UserInfo.RequiredFields>) {
        // Opens the profile with the fields the delivery method requires, without waiting for a
        // result.
        startActivity(UserProfileActivity.createRequiredFieldsIntent(requireContext(), false, requiredFields))
    }

    private fun openDeliveryTypes() {
        AppActivity.start(requireContext(), DeliveryMethodsInfoScreen.createContract())
    }

    private fun openAgreement(url: String) {
        openWebPage(url)
    }

    private fun focusInput(binding: FragmentTrackedItemDetailsNewBinding) {
        binding.renameRpoSection.requestFocus()
    }

    private fun bindDetailedViewModel(model: DetailedTrackedItemViewModel) {
        bindDetailedItem(this, binding, model)
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onScrollChanged(
        binding: FragmentTrackedItemDetailsNewBinding,
        view: NestedScrollView,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
    }

    private fun logCancelDeliveryClick() {
        presentationComponent.analyticsManager()
            .logEvent(analyticsId, R.string.ab_test_cancel_delivery_door, R.string.ym_id_tap)
    }

    private fun clearActivityState(unit: Unit) {
        (activity as? TrackedItemDetailsActivity)?.reloadBarcode(barcode)
    }

    private fun scheduleDeferredFocus(pm: TrackedItemDetailsPm, header: Any) {
        // The focus request is posted, so it runs after the current message rather than inside the
        // state callback.
        binding.root.post { binding.root.requestFocus() }
    }

    private fun showTextInput(text: String) {
        focusInput(binding)
    }

    private fun renderLoadingState(binding: FragmentTrackedItemDetailsNewBinding, state: Any) {
        updateLoadingState(binding, state == true)
    }

    private fun onResumeCommand() {
    }

    private fun onPauseCommand() {
    }

    private fun bindDeliveryDate(date: Any) {
    }

    private fun showBanner(unit: Unit) {
    }

    /** Closes the sheets and dialogs this screen shows in its child fragment manager. */
    private fun closeDialog(unit: Unit) {
        childFragmentManager.fragments
            .filterIsInstance<androidx.fragment.app.DialogFragment>()
            .forEach { it.dismiss() }
    }

    private fun createInfoDialog(state: TrackedItemDetailsPm.ErrorStates, control: DialogControl<*, *>): Dialog =
        createErrorDialog(state, control)

    private fun updateDetailsVisibility(binding: FragmentTrackedItemDetailsNewBinding, state: Any) {
        binding.scrollViewInDetails.setVisibleOrGone(state == true)
    }

    private fun handleConfirm(unit: Unit) {
    }

    private fun updateProgress(binding: FragmentTrackedItemDetailsNewBinding, progress: Boolean) {
        binding.progressLoadEzp.setVisibleOrGone(progress)
    }

    private fun openRename(unit: Unit) {
        focusInput(binding)
    }

    /**
     * Title-only confirmation; OK sends true and cancel sends false.
     */
    private fun createErrorMessageDialog(control: DialogControl<Unit, Boolean>): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.error)
            .setPositiveButton(R.string.ok) { _, _ -> control.sendResult(true) }
            .setNegativeButton(R.string.cancel) { _, _ -> control.sendResult(false) }
            .create()

    private fun handleSave() {
    }

    private fun handlePauseAlt() {
    }

    private fun addPowerOfAttorney() {
        openEpoaConnect()
    }

    private fun navigateToPayment(paymentMethodPm: CombinedDeliveryPaymentMethodPm) {
        loadInstalledSbpBanks(paymentMethodPm)
    }

    private fun createPaymentMethodDialog(control: DialogControl<Unit, Unit>): Dialog =
        createLoadingDialog(Unit, control)

    private fun dismissPaymentMethod(paymentMethodPm: CombinedDeliveryPaymentMethodPm, unit: Unit) {
        // Clears the PM's bank list when the payment-method flow is dismissed.
        runAction(paymentMethodPm.clearBanksAction)
    }

    private fun openShelfLifeTracking() {
    }

    private fun onSectionsChanged(pm: TrackedItemDetailsPm, state: Any?) {
        updateDividers(pm, this, state)
    }

    private fun handleHide(value: Any?) {
    }

    private fun setupToolbar() {
        (activity as? TrackedItemDetailsActivity)?.refreshToolbar()
    }

    private fun setupSwipeRefresh() {
        // The same handler is also set in onViewCreated; whichever runs later replaces the
        // listener with an equivalent one.
        binding.rootSwipeRefresh.setOnRefreshListener { onSwipeRefresh(this) }
    }

    /**
     * Builds the PM from the host activity's component and the presentation component. The host
     * must be a TrackedItemDetailsActivity and the barcode extra must be present; this call also
     * resolves notificationStateModel and both dependency providers.
     */
    override fun createPresentationModel(): TrackedItemDetailsPm {
        val activity = requireActivity()
        // Arguments are positional and follow TrackedItemDetailsPm's constructor order; the second
        // is a fixed screen name string.
        return TrackedItemDetailsPm(
            barcode,
            "Экран деталей РПО",
            presentationComponent.electronicPowerOfAttorneyRepository(),
            presentationComponent.getRecentTrackedItem(),
            presentationComponent.trackedItemDetailLocalTemporaryStorage(),
            presentationComponent.archiveRepository(),
            presentationComponent.updateTrackedItem(),
            (activity as TrackedItemDetailsActivity).component.detailedTrackedItemViewModelMapper(),
            presentationComponent.clipboardHelper(),
            presentationComponent.markTrackedItemViewed(),
            presentationComponent.getCachedUser(),
            resources,
            presentationComponent.getUserInfo(),
            presentationComponent.getEUVImage(),
            presentationComponent.appPreferences(),
            presentationComponent.fileHelper(),
            presentationComponent.trackedItemsRepository(),
            presentationComponent.getCachedLocation(),
            presentationComponent.settingsRepository(),
            presentationComponent.e22Api(),
            presentationComponent.networkStateManager(),
            presentationComponent.penaltyPaymentApiImpl(),
            notificationStateModel,
            presentationComponent.deliveryRepository(),
            presentationComponent.profileRepository(),
            presentationComponent.opsBookingRepository(),
            presentationComponent.analyticsManager(),
            presentationComponent.crashlyticsManager(),
            presentationComponent.loadSupportPhone(),
            presentationComponent.trackedItemDetailsPreferences(),
            presentationComponent.remoteConfigPreferences(),
            presentationComponent.stringProvider(),
            analyticsId,
            presentationComponent.paymentCallbacksRepository(),
            presentationComponent.paymentMethodPreferences(),
            presentationComponent.notificationEventsSourceContainer(),
            presentationComponent.suggestsRepository(),
            presentationComponent.freeDeliveryService(),
            presentationComponent.canceledDeliveryService(),
            presentationComponent.consolidatedDeliveryRepository(),
            presentationComponent.omsPickerService(),
            presentationComponent.agreementsService(),
            presentationComponent.qrFeatureActivator(),
            presentationComponent.qrCodeGenerationService(),
            presentationComponent.secureDataRepository(),
            trackingStatusesDependencies.trackingStatusesFeatureInjector,
            mobileAdsDependencies.mobileAdsFeatureInjector,
            presentationComponent.euvRepository(),
            presentationComponent.trackedItemRepository()
        )
    }
    /**
     * Alias of qrAdapter; reading it creates the QR adapter on first access.
     */
    private val qrContainerAdapter by lazy { qrAdapter }

    /**
     * Properties initialize in declaration order, so these aliases hold the same instances as
     * headerBannerAdapter and deadlineAdapter, which are declared earlier.
     */
    private val headerBannerContainerAdapter = headerBannerAdapter

    private val deadlineDeliveryAdapter = deadlineAdapter

    private lateinit var extraOperationsAdapter: SingleAdapter<*, *>

    private lateinit var deliveryMethodsAdapterOfAdapters: SectionAdapter<*, *, *>

    /**
     * Each request code is checked by its own block, so one result can run several actions.
     * Example: request 12 with RESULT_OK and a view runs shareLinkAction, then the generic
     * backAction2, then backAction2 again and confirmDeleteAction.
     */
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        intent: Intent?,
    ) {
        // unsubscribeAction runs first, for every result.
        runAction(pm.unsubscribeAction)
        // Request 2 (sign-in) counts both RESULT_OK and the custom code 2000 as success. The host
        // activity reloads the item whatever the result, but only while attached.
        if (requestCode == 2) {
            if (resultCode == Activity.RESULT_OK || resultCode == 2000) {
                pm.openSuggestAction.consumer.accept(Unit)
            }
            (activity as? TrackedItemDetailsActivity)?.reloadBarcode(barcode)
        }

        // The success extra may be null; the PM gets it as it is.
        if (requestCode == 12 && resultCode == Activity.RESULT_OK && view != null) {
            pm.shareLinkAction.consumer.accept(
                intent?.getStringExtra("EMS_SUCCESS_DELIVERY"),
            )
        }

        // Request 14: RESULT_OK confirms the hyper payment, and any other result sends
        // backAction2.
        if (requestCode == 14 && resultCode == Activity.RESULT_OK) {
            runActionWith(pm.deliveryPayment.hyperPaymentAction, true)
        } else if (requestCode == 14) {
            pm.backAction2.consumer.accept(Unit)
        }

        when (requestCode) {
            // These three codes run restoreAction whatever the result.
            ARG_REQUEST_ADD_COURIERS,
            ARG_REQUEST_ADD_PENALTY,
            ARG_REQUEST_ADD_INSURANCE,
            -> runAction(pm.restoreAction)
            else -> Unit
        }

        // Needs a view, since the success path scrolls the details and shows a snackbar.
        if ((requestCode == REQUEST_CODE_SEND_POST_TO_HOME || requestCode == 11) && view != null) {
            when (resultCode) {
                Activity.RESULT_OK -> {
                    val deliveryType = intent?.let {
                        // The delivery type is the ordinal stored in the extra. A missing extra
                        // gives index 0, the first DeliveryType, and a null intent gives null,
                        // which picks the generic success message.
                        DeliveryType.values()[it.getIntExtra("EXTRA_OUTPUT_DELIVERY_TYPE", 0)]
                    }
                    val isConsolidated = intent?.getBooleanExtra("EXTRA_OUTPUT_IS_CONSOLIDATED_DELIVERY_ORDER", false) ?: false

                    intent.let {
                        // Example: COURIER, not consolidated, shows the courier success snackbar
                        // and scrolls to the top; ROVER or POCHTOMAT also send backAction2.
                        val successMessageId = when (deliveryType) {
                            DeliveryType.COURIER -> R.string.delivery_ordering_by_courier_successfully_formed
                            DeliveryType.POSTMAN, DeliveryType.OMS_POSTMAN -> R.string.delivery_ordering_by_postman_successfully_formed
                            DeliveryType.POCHTOMAT -> R.string.delivery_ordering_to_pochtomat_successfully_formed
                            else -> R.string.delivery_ordering_successfully_formed
                        }

                        // A consolidated order opens the consolidated screen instead of the
                        // snackbar.
                        if (isConsolidated) {
                            openScreen(TrackedItemDetailsPm.OpenConsolidatedScreenData(barcode, deliveryType))
                        } else {
                            (activity as? TrackedItemDetailsActivity)?.showSnackbarResource(successMessageId, Snackbar.Style.SUCCESS)
                            binding.scrollViewInDetails.scrollTo(0, 0)
                            if (deliveryType == DeliveryType.ROVER || deliveryType == DeliveryType.POCHTOMAT) {
                                pm.backAction2.consumer.accept(Unit)
                            }
                        }
                    }
                }
                // Result code 100 only sends backAction2.
                100 -> {
                    pm.backAction2.consumer.accept(Unit)
                }
            }
        }

        if (requestCode == REQUEST_CODE_ADD_FEEDBACK && resultCode == Activity.RESULT_OK) {
            // Runs only when the component's connectivity helper is available; the message depends
            // on whether the device is connected at that moment.
            activity?.getPresentationComponent()?.connectivityHelper()?.let {
                val message = if (it.isConnected) R.string.thank_you_feedback_has_been_sent else R.string.thank_you_feedback_will_be_sent
                (activity as TrackedItemDetailsActivity).showSnackbarResource(message, Snackbar.Style.SUCCESS)
                // The result intent must be present, or intent!! throws.
                val needEvaluation = intent!!.getBooleanExtra("EXTRA_NEED_EVALUATION", false)
                // Sets the host intent's EXTRA_ENABLE_EVALUATING extra to false.
                requireActivity().intent.putExtra(EXTRA_ENABLE_EVALUATING, false)
                runActionWith(pm.ratingSection.visibleAction, true)
                if (needEvaluation) {
                    // The app review starts after 800 ms when the feedback asked for it;
                    // launchAppReview skips it if the fragment is detached by then.
                    AppUtils.runDelayed(
                        { launchAppReview(this) },
                        800L,
                    )
                }
            }
        }

        // Every RESULT_OK except feedback sends backAction2, on top of any code-specific handling.
        if (resultCode == Activity.RESULT_OK && requestCode != REQUEST_CODE_ADD_FEEDBACK) {
            pm.backAction2.consumer.accept(Unit)
        }
        when (requestCode) {
            // Codes 1, 5 and 8 act whatever the result.
            1 -> runAction(pm.retryAction)
            5 -> pm.backAction2.consumer.accept(Unit)
            8 -> pm.backAction2.consumer.accept(Unit)
        }

        if (requestCode == REQUEST_CODE_ADD_TO_TRACKING && resultCode == Activity.RESULT_OK) {
            (activity as? TrackedItemDetailsActivity)?.showSnackbarResource(
                R.string.tracking_items_registered_enabled_title,
                Snackbar.Style.SUCCESS,
            )
        }

        // Request 12 sends backAction2 whatever the result; RESULT_OK adds confirmDeleteAction.
        if (requestCode == 12) {
            pm.backAction2.consumer.accept(Unit)

            if (resultCode == Activity.RESULT_OK) {
                pm.confirmDeleteAction.consumer.accept(Unit)
            }
        }

        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_FIX_DELIVERY) {
            runAction(pm.deliveryMethodFeature.retryAction)
        }
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_FIX_POCHTOMAT) {
            pm.expandAction.consumer.accept(Unit)
        }
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_ADD_POWER_OF_ATTORNEY_BY_USER) {
            pm.refreshAction.consumer.accept(Unit)
        }
        // Request 39 acts on any result that carries booking info; without it nothing happens.
        if (requestCode == REQUEST_CODE_OMOP_QRCODE) {
            (intent?.getSerializableExtra("EXTRA_BOOKING_INFO") as? OpsBookingInfoEntity)?.let { bookingInfo ->
                pm.openPostOfficeInMapsAction.consumer.accept(bookingInfo)
            }
        }

        // 2000 counts as success here, as it does for sign-in.
        if (requestCode == REQUEST_CODE_POWER_OF_ATTORNEY && (resultCode == Activity.RESULT_OK || resultCode == 2000)) {
            runAction(pm.powerOfAttorneySection.loadAction)
        }
        // Codes 41 and 42 hide the QR section on success, and 43 shows it.
        if (requestCode == REQUEST_CODE_REGISTER_UPDRAGE && resultCode == Activity.RESULT_OK) {
            runActionWith(pm.qrSection.visibilityUpdateAction, false)
        }
        if (requestCode == REQUEST_CODE_REGISTER_OMOP_SHORT_CODE && resultCode == Activity.RESULT_OK) {
            runActionWith(pm.qrSection.visibilityUpdateAction, false)
        }

        if (requestCode == REQUEST_CODE_REGISTER_OMOP_ACTIVATION_CODE && resultCode == Activity.RESULT_OK) {
            runActionWith(pm.qrSection.visibilityUpdateAction, true)
        }

        when (requestCode) {
            // Request 23 refreshes user info on RESULT_OK or 2000, while 24 does so only on
            // RESULT_OK.
            23 -> {
                if (resultCode == Activity.RESULT_OK || resultCode == 2000) {
                    runAction(pm.shelfLifeFeature.refreshUserInfoAction)
                }
            }
            24 -> {
                if (resultCode == Activity.RESULT_OK) {
                    runAction(pm.shelfLifeFeature.refreshUserInfoAction)
                }
            }
            25 -> {
                // The result code tells which entry was deleted
                when (resultCode) {
                    // Result codes 1 and 3 reload user info; other results do nothing.
                    1 -> runAction(pm.shelfLifeFeature.reloadUserInfoAction)
                    3 -> runAction(pm.shelfLifeFeature.reloadUserInfoAction)
                }
            }
            // Request 26 reloads user info on RESULT_OK.
            26 -> {
                if (resultCode == Activity.RESULT_OK) runAction(pm.shelfLifeFeature.reloadUserInfoAction)
            }
        }

        // The base class handles the result last.
        super.onActivityResult(requestCode, resultCode, intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The host must be a TrackedItemDetailsActivity, or the cast throws.
        deliveryNavigator = (activity as TrackedItemDetailsActivity).component.deliveryNavigator()
        // True only on a fresh creation; onStop sends false.
        runActionWith(pm.showDetailsAction, savedInstanceState == null)
        if (savedInstanceState == null) {
            // Example: ARG_IS_EVALUATING true hides the rating section, while false, a missing key
            // or no arguments show it. A restored fragment leaves the visibility to the PM.
            runActionWith(pm.ratingSection.visibleAction, !(arguments?.getBoolean(ARG_IS_EVALUATING, false) ?: false))
        }
    }

    override fun onStart() {
        super.onStart()
        // User info is reloaded on every start.
        runAction(pm.loadUserInfoAction)
    }

    override fun onStop() {
        super.onStop()
        // Dropping the cached rover view makes ensureDeliveryStatusView look in the container
        // again after a restart.
        deliveryStatusView = null
        runActionWith(pm.showDetailsAction, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Top insets pad both the scroll view and the EZP buttons.
        binding.scrollViewInDetails.applyInsetsPadding(top = true)
        binding.ezpButtons.applyInsetsPadding(top = true)

        binding.rootSwipeRefresh.setOnRefreshListener {
            onSwipeRefresh(this@TrackedItemDetailsScreen)
        }

        // Each adapter goes into its own container; for example, penaltyAdapter fills
        // registerSuggestionSection and courierAdapter fills letterNotificationSection.
        binding.renameRpoSection.setAdapter(adapter)
        binding.adsTopSection.setAdapter(secondaryAdapter)
        binding.freeDeliverySection.setAdapter(freeDeliveryAdapter)
        binding.canceledDeliverSection.setAdapter(canceledDeliveryAdapter)
        binding.parcelCheckSection.setAdapter(parcelCheckAdapter)
        binding.storageTimeSection.setAdapter(storageTimeAdapter)
        binding.euvSection.setAdapter(euvAdapter)
        binding.pochtomatDeliverySection.setAdapter(pochtomatDeliveryAdapter)
        binding.ratingContainer.setAdapter(ratingAdapter)
        binding.deadlineDeliverySection.setAdapter(deadlineDeliveryAdapter)
        binding.registerSuggestionSection.setAdapter(penaltyAdapter)
        binding.letterNotificationSection.setAdapter(courierAdapter)
        binding.barcodeContainer.setAdapter(barcodeAdapter)
        binding.qrContainer.setAdapter(qrContainerAdapter)
        binding.connectPepSection.setAdapter(connectPepAdapter)
        binding.ezpStatusSection.setAdapter(ezpStatusAdapter)

        // The header text and footer go in before the adapter is attached.
        buttonsAdapter.setHeader(getString(R.string.extra))
        buttonsAdapter.setFooter(Unit)
        binding.servicesButtons.setAdapter(buttonsAdapter)
        binding.powerOfAttorneySection.setAdapter(footerAdapter)
        binding.pochtomatOrderingSection.setAdapter(paymentSheetAdapter)
        binding.invoiceInfoSection.setAdapter(invoiceInfoAdapter)
        binding.deliveryLocationSection.setAdapter(postOfficeAdapter)
        binding.pickupLocationSection.setAdapter(pickupAdapter)
        deliveryMethodsAdapter.setHeader(getString(R.string.delivery))
        binding.deliveryMethods.setAdapter(deliveryMethodsAdapter)

        binding.mmoBanner.setAdapter(headerBannerContainerAdapter)
        // Reading trackingStatusesAdapter here resolves the tracking-statuses dependencies from
        // the application.
        binding.trackedStatusesSection.setAdapter(trackingStatusesAdapter)
        binding.historySection.setAdapter(historyAdapter)
        binding.archivedSection.setAdapter(archivedAdapter)
        binding.aboutParcelSection.setAdapter(aboutParcelAdapter)
        // mainAdapter fills the bottom ad section and secondaryAdapter the top one.
        binding.adsBottomSection.setAdapter(mainAdapter)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentTrackedItemDetailsNewBinding {
        // The root is not attached to the container here.
        return FragmentTrackedItemDetailsNewBinding.inflate(inflater, container, false)
    }

    /**
     * Collects the state, title, subtitle and description of a status card while exposing the
     * payment fields as CommonDeliveryInfo, so that CommonDeliveryInfo's helpers can judge the
     * payment. Callers set the state and texts, then call toViewModel.
     */
    class OnlinePayToDeliveryVmCommonAdapter(
        private val context: Context,
        private val paymentKind: DeliveryPaymentKindType?,
        private val paymentUrl: String?,
        override val paymentStatus: CommonPaymentStatus?,
        override val amount: Double?,
        override val isPayable: Boolean,
        private val availablePaymentKindsCount: Int,
        private val paymentCallback: PaymentCallback?,
        override val type: DeliveryType,
        override val confirmed: Boolean? = null,
    ) : CommonDeliveryInfo {

        /**
         * Always null here; the payment URL and kind come in through the constructor instead.
         */
        override val tariffOrder: TariffOrder?
            get() = null

        private var state: BaseDeliveryStatusView.State = BaseDeliveryStatusView.State.UNKNOWN

        private var title: String? = null

        private var subtitle: String? = null

        private var description: CharSequence? = null

        /** A payment is under way (or its status is not known yet): the payment-process step. */
        val isActionable: Boolean
            get() = with(CommonDeliveryInfo) { isPaymentPending(paymentCallback) }

        /**
         * Asks CommonDeliveryInfo's helper about this instance's payment status.
         */
        val hasNoPaymentStatus: Boolean
            get() = with(CommonDeliveryInfo) { hasNoPaymentStatus() }

        /**
         * Example: a payment URL with an UNKNOWN callback counts as needing payment even when the
         * helper says otherwise.
         */
        val isPaymentRequired: Boolean
            get() = with(CommonDeliveryInfo) { needsPayment(paymentCallback) } ||
                (paymentUrl != null && paymentCallback == PaymentCallback.UNKNOWN)

        val isPaidStatus: Boolean
            get() = with(CommonDeliveryInfo) { isPaid(paymentCallback) }

        fun setState(state: BaseDeliveryStatusView.State) {
            this.state = state
        }

        fun setTitle(title: String?) {
            this.title = title
        }

        fun setSubtitle(subtitle: String?) {
            this.subtitle = subtitle
        }

        fun setDescription(description: CharSequence?) {
            this.description = description
        }

        fun processPayment() {
            // The title and subtitle resources come from the helper for this callback and delivery
            // type.
            val item = DeliveryStatusUtils.DeliveryDescriptionHelper.paymentProcessDescription(paymentCallback, type)
            setState(BaseDeliveryStatusView.State.PAYMENT_PROCESS)
            setTitle(context.getString(item.titleResId))
            setSubtitle(context.getString(item.descriptionResId))
        }

        fun beginPayment() {
            // The same URL-with-UNKNOWN-callback condition as in isPaymentRequired picks the
            // description.
            val item = DeliveryStatusUtils.DeliveryDescriptionHelper.paymentDescription(
                paymentUrl != null && paymentCallback == PaymentCallback.UNKNOWN
            )
            setState(BaseDeliveryStatusView.State.PAYMENT_BEGIN)
            setTitle(context.getString(item.titleResId))
            setSubtitle(context.getString(item.descriptionResId))
        }

        /**
         * Example: PAYMENT_BEGIN with an amount of 250.0 and two payment kinds shows the amount,
         * the payment button, the method chooser and the waiting-for-payment flag. PAYMENT_PROCESS
         * sets only isStatusPayInProgress among these flags. Cancel is off; callers copy it in.
         */
        fun toViewModel(): DeliveryStatusViewModel = DeliveryStatusViewModel(
            state = state,
            isCanCanceled = false,
            deliveryType = type,
            titlePayload = title,
            subtitlePayload = subtitle,
            subtitle2Payload = description,
            costAmount = amount?.formatCurrency(context.getString(R.string.currency)),
            isPaymentInfoVisible = amount != null,
            isPaymentButtonVisible = state == BaseDeliveryStatusView.State.PAYMENT_BEGIN,
            isPaymentMethodVisible = availablePaymentKindsCount > 1,
            isWaitPay = state == BaseDeliveryStatusView.State.PAYMENT_BEGIN,
            isStatusPayInProgress = state == BaseDeliveryStatusView.State.PAYMENT_PROCESS,
        )
    }
    private lateinit var detailsViewModelLazy: Lazy<*>
    private lateinit var ezpLazy2: Lazy<*>
    private lateinit var ezpStatusAdapter2: SingleAdapter<*, *>
}

// Request codes of this screen's startActivityForResult calls. 10, 15, 24 and 1003 are the numbers
// its comments name; the others only need to differ from every code the screen handles.
private const val SIGN_IN_FROM_TI_DETAILS = 30
/**
 * Used by openPepAuth; onActivityResult has no branch for this code.
 */
private const val PEP_AUTH_FROM_TI_DETAILS = 31
/**
 * Used by the sign-in dialog's OK button.
 */
private const val SIGN_IN_REQUEST_CODE = 15
/**
 * Matches the 24 branch in onActivityResult, which refreshes user info on RESULT_OK.
 */
private const val SIGN_IN_SPRO_REQUEST_CODE = 24
/**
 * Handled together with 11 in onActivityResult.
 */
private const val REQUEST_CODE_SEND_POST_TO_HOME = 10
/**
 * Also the literal used for both rating feedback launches.
 */
private const val REQUEST_CODE_ADD_FEEDBACK = 1003
/**
 * 32 to 34 run restoreAction on any result.
 */
private const val ARG_REQUEST_ADD_COURIERS = 32
private const val ARG_REQUEST_ADD_PENALTY = 33
private const val ARG_REQUEST_ADD_INSURANCE = 34
/**
 * Shows the registered-tracking snackbar on RESULT_OK.
 */
private const val REQUEST_CODE_ADD_TO_TRACKING = 35
/**
 * On RESULT_OK, 36 retries the delivery methods, 37 sends expandAction and 38 refreshes.
 */
private const val REQUEST_CODE_FIX_DELIVERY = 36
private const val REQUEST_CODE_FIX_POCHTOMAT = 37
private const val REQUEST_CODE_ADD_POWER_OF_ATTORNEY_BY_USER = 38
/**
 * Opens the booked office in maps when booking info comes back.
 */
private const val REQUEST_CODE_OMOP_QRCODE = 39
/**
 * Reloads the power of attorney on RESULT_OK or 2000.
 */
private const val REQUEST_CODE_POWER_OF_ATTORNEY = 40
/**
 * On RESULT_OK, 41 and 42 hide the QR section and 43 shows it.
 */
private const val REQUEST_CODE_REGISTER_UPDRAGE = 41
private const val REQUEST_CODE_REGISTER_OMOP_SHORT_CODE = 42
private const val REQUEST_CODE_REGISTER_OMOP_ACTIVATION_CODE = 43
/**
 * 44 to 46 are used for the penalty payment, the delivery payment form and the PDF viewer.
 */
private const val SEND_PACKAGE_COMPLETE_REQUEST = 44
private const val SHIPPING_DELIVERY_NOT_PAID_REQUEST = 45
private const val PDF_VIEW_REQUEST = 46

// The host activity's intent extra (TrackedItemDetailsActivity reads it under the same key) and
// the screen's own argument.
private const val EXTRA_ENABLE_EVALUATING = "EXTRA_ENABLE_EVALUATING"
/**
 * Read from the fragment arguments in onCreate to decide the rating section's initial visibility.
 */
private const val ARG_IS_EVALUATING = "ARG_IS_EVALUATING"
