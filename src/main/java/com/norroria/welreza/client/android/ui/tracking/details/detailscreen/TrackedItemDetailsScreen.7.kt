package com.norroria.welreza.client.android.ui.tracking.details.detailscreen

import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.fragment.app.FragmentActivity
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.base.view.images.GlideImageLoader
import com.norroria.welreza.client.android.databinding.FragmentTrackedItemDetailsNewBinding
import com.norroria.welreza.client.android.di.component.getPresentationComponent
import com.norroria.welreza.client.android.ui.auth.signin.SignInActivity
import com.norroria.welreza.client.android.ui.delivery.PaymentButtonData
import com.norroria.welreza.client.android.ui.delivery.delegatestatusview.DeliveryStatusUtils
import com.norroria.welreza.client.android.ui.delivery.deliverystatusview.base.BaseDeliveryStatusView
import com.norroria.welreza.client.android.ui.delivery.deliverystatusview.base.DeliveryStatusViewModel
import com.norroria.welreza.client.android.ui.feedback.combined.CombinedEvaluationFeedbackActivity
import com.norroria.welreza.client.android.ui.feedback.combined.courier.CombinedNewEvaluationFeedbackActivity
import com.norroria.welreza.client.android.ui.sendpackage.base.Screen
import com.norroria.welreza.client.android.ui.shared.feedback.AppEvaluateDialog
import com.norroria.welreza.client.android.ui.shared.view.bottomsheet.OnPickSBPBankListener
import com.norroria.welreza.client.android.ui.shared.view.bottomsheet.alert.BottomSheetDialog
import com.norroria.welreza.client.android.ui.shared.view.bottomsheet.payments_methods.OnSelectPaymentMethodListener
import com.norroria.welreza.client.android.ui.shared.view.bottomsheet.payments_methods.PaymentsMethodsPicker
import com.norroria.welreza.client.android.ui.shared.widget.ButtonPaymentWithCards
import com.norroria.welreza.client.android.ui.tracking.details.qr.QrDelegate
import com.norroria.welreza.client.android.ui.tracking.details.rating.RatingDelegate
import com.norroria.welreza.client.android.ui.tracking.details.rating.RatingSectionPm
import com.norroria.welreza.client.android.ui.tracking.details.sections.CancelCourierDialogPm
import com.norroria.welreza.client.android.ui.tracking.registeredmail.RegisteredMailLoginActivity
import me.soldavio.rxpm.widget.DialogControl
import ru.welreza.android.utils.AppUtils
import ru.welreza.android.utils.DateTimeUtils
import ru.welreza.android.utils.PhoneFormatter
import ru.welreza.android.utils.text.SpanUtils
import ru.welreza.entities.ads.CarouselAd
import ru.welreza.entities.location.Location
import ru.welreza.entities.payment.PaymentCallback
import ru.welreza.entities.ti.CommonDeliveryInfo
import ru.welreza.entities.ti.CommonPaymentStatus
import ru.welreza.entities.ti.CurrentDelivery
import ru.welreza.entities.ti.DeliveryStatus
import ru.welreza.entities.ti.DeliveryType
import ru.welreza.mobileapp.widget.adapterdelegates.SingleAdapter
import java.util.Locale

/**
 * Экран просмотра данных отслеживания отправления
 */
class TrackedItemDetailsScreen :
    Screen<TrackedItemDetailsPm, FragmentTrackedItemDetailsNewBinding>(),
    MenuTrackedItemDetails,
    AppEvaluateDialog.AppEvaluateDialogListener,
    GlideImageLoader.GlideImageLoaderListener,
    OnSelectPaymentMethodListener,
    OnPickSBPBankListener,
    BottomSheetDialog.OnBottomSheetDialogMainButtonClickListener {

    override val analyticsId: Int = R.string.ym_location_ti_details

    /**
     * Built on first use, so presentationComponent is only read once the screen needs the QR row.
     */
    private val qrAdapter by lazy { createQrAdapter() }

    /**
     * Built on first use from the ads factory, with clicks routed to onAdClick.
     */
    private val adsAdapter by lazy { createAdsAdapter() }

    companion object {
        fun getScreenTag(): String {
            // The fully qualified class name keeps the tag unique to this screen class.
            return TrackedItemDetailsScreen::class.java.name
        }
    }

    private fun createPostmanDeliveryViewModel(
        omsDeliveryData: CommonDeliveryInfo,
        onlinePayStatus: PaymentCallback?,
        deliveryStatus: DeliveryStatus?,
        minutes: Int,
        deliveryTime: String
    ): DeliveryStatusViewModel {
        // The payment and tariff fields may be null when there is no tariff order. The adapter is
        // always built as POSTMAN.
        val deliveryPartner = OnlinePayToDeliveryVmCommonAdapter(
            requireContext(),
            omsDeliveryData.tariffOrder?.paymentKindType,
            omsDeliveryData.tariffOrder?.orderNumber,
            omsDeliveryData.paymentStatus,
            omsDeliveryData.price,
            omsDeliveryData.isPrepaid,
            minutes,
            onlinePayStatus,
            DeliveryType.POSTMAN
        )
        // Every constant plus null is listed, so a new DeliveryStatus value must be handled here
        // before this compiles.
        when (deliveryStatus) {
            DeliveryStatus.READY_TO_DELIVER -> {
                // A null-safe reading of the order matters here: needing payment or a payment in
                // progress wins over pending, pending wins over processed, and anything else falls
                // to UNKNOWN. `or` on Booleans does not short-circuit, so both checks always run.
                if (deliveryPartner.needsPayment() or deliveryPartner.isPaymentInProgress()) {
                    deliveryPartner.setPaymentBeginState()
                } else {
                    if (deliveryPartner.isPaymentPending()) {
                        deliveryPartner.setPaymentPendingState()
                    } else {
                        if (deliveryPartner.isPaymentProcessed()) {
                            deliveryPartner.setState(BaseDeliveryStatusView.State.SEARCH_COURIER)
                            deliveryPartner.setTitle(getString(R.string.delivery_status_common_shipment_prepare))
                            deliveryPartner.setDescription(
                                getString(
                                    R.string.delivery_status_common_payment_processed_hint,
                                    deliveryTime
                                )
                            )
                            deliveryPartner.setSecondaryText(getString(R.string.delivery_secondary_text))
                        } else {
                            deliveryPartner.setState(BaseDeliveryStatusView.State.UNKNOWN)
                        }
                    }
                }
            }

            DeliveryStatus.ON_DELIVERY -> {
                deliveryPartner.setState(BaseDeliveryStatusView.State.COURIER_WITH_PARCEL)
                deliveryPartner.setTitle(getString(R.string.delivery_status_common_transit))
                deliveryPartner.setDescription(
                    getString(
                        R.string.delivery_status_common_payment_processed_hint,
                        deliveryTime
                    )
                )
                deliveryPartner.setSecondaryText(getString(R.string.delivery_secondary_text))
            }

            DeliveryStatus.DELIVERED -> {
                deliveryPartner.setState(BaseDeliveryStatusView.State.DONE)
                deliveryPartner.setTitle(getString(R.string.delivery_status_common_done))
                deliveryPartner.setDescription(getString(R.string.delivery_status_common_done_hint_2))
            }

            // For postman delivery these statuses have no dedicated view, so they all show
            // UNKNOWN.
            null,
            DeliveryStatus.SEARCH_COURIER,
            DeliveryStatus.ROBOT_ARRIVED_WAIT_CODE,
            DeliveryStatus.PICKED_UP,
            DeliveryStatus.TRANSFERRED_FOR_BACK,
            DeliveryStatus.BEFORE_DEPARTURE,
            DeliveryStatus.UNKNOWN -> {
                deliveryPartner.setState(BaseDeliveryStatusView.State.UNKNOWN)
            }
        }
        // Only the state set by the branch above, plus the title, description and secondary text,
        // differ between statuses.
        return deliveryPartner.build()
    }

    private fun onRegisteredMailLoginClick(
        screen: TrackedItemDetailsScreen,
        dialog: DialogInterface?,
        which: Int
    ) {
        // When the fragment is not attached to an activity, nothing is tracked and no login screen
        // opens.
        val context = screen.activity
        if (context != null) {
            val appContext = context.applicationContext
            val analyticsManager =
                appContext.getPresentationComponent().analyticsManager
            analyticsManager.trackEvent(
                screen.analyticsId,
                R.string.error_cannot_download_ezp_suggestion_button,
                R.string.ym_id_tap
            )
            // Request code 9 identifies the registered-mail login result in this fragment's
            // onActivityResult.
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
        // Destructuring is positional. Reordering the properties of OmsDeliveryData changes which
        // value lands in each local, even if names stay.
        val (delivery, isFirstFlag, paymentCallback, paymentType, isSecondFlag) = omsDelivery
        screen.showPartnerDelivery(
            delivery,
            isFirstFlag,
            paymentCallback,
            paymentType,
            isSecondFlag
        )
    }

    private fun bindRatingSection() {
        with(presentationModel) {
            // Rating data drives the row, while the two event streams open the general or courier
            // feedback screen.
            bind(ratingSectionPm.ratingData) { updateRatingSection(it) }
            events(ratingSectionPm.openFeedback.observable) {
                openEvaluationFeedback(this@TrackedItemDetailsScreen, it)
            }
            events(ratingSectionPm.openCourierFeedback.observable) {
                openCourierEvaluationFeedback(this@TrackedItemDetailsScreen, it)
            }
        }
    }

    private fun setupPaymentButton(
        vButtonPaymentWithCards: ButtonPaymentWithCards,
        ui: PaymentButtonData,
        onClickListener: View.OnClickListener?
    ) {
        val uiData = DeliveryStatusUtils.DeliveryPaymentHelper.createPaymentButtonUiData(
            ui, presentationComponent.context
        )
        // The button update is posted to the view's queue and runs after the current pass. This is
        // why updatePaymentButton checks context again.
        vButtonPaymentWithCards.post {
            updatePaymentButton(vButtonPaymentWithCards, uiData)
        }
        // The picker is offered only when there is a real choice. Otherwise the card-types
        // listener is cleared so an old picker cannot open.
        if (ui.paymentMethods.size > 1) {
            vButtonPaymentWithCards.setCardTypesClickListener {
                showPaymentMethodsPicker(ui, it)
            }
        } else {
            vButtonPaymentWithCards.setCardTypesClickListener(null)
        }
        // A null listener leaves whatever click listener the button already had.
        onClickListener?.apply {
            vButtonPaymentWithCards.setOnClickListener(this)
        }
    }

    private fun createRoverDeliveryViewModel(
        currentDeliveryData: CurrentDelivery,
        isServicePtc: Boolean,
        isShowPickDieBoard: Boolean,
        statusStorageDeadDate: String?,
        phone: String?,
        isDisablePdbOpen: Boolean
    ): DeliveryStatusViewModel {
        // Each flag is true for exactly one payment status. isNotInitiated covers a missing
        // status.
        val isReleased =
            currentDeliveryData.paymentStatus == CommonPaymentStatus.IN_PROGRESS
        val isNotRelated = currentDeliveryData.paymentStatus == CommonPaymentStatus.NEED_PAYMENT
        val isNotInitiated = currentDeliveryData.paymentStatus == null
        val isRealistic = currentDeliveryData.paymentStatus == CommonPaymentStatus.PAYED
        // Every constant plus null is listed instead of using else, so adding a DeliveryStatus
        // value fails to compile until it is mapped here.
        val state = when (currentDeliveryData.status) {
            null,
            DeliveryStatus.BEFORE_DEPARTURE,
            DeliveryStatus.UNKNOWN -> BaseDeliveryStatusView.State.UNKNOWN

            DeliveryStatus.READY_TO_DELIVER -> {
                // A null payment status counts as not yet paid, so READY_TO_DELIVER still shows
                // PAYMENT_BEGIN. A status outside these four values ends in UNKNOWN.
                if (isReleased or isNotRelated or isNotInitiated) {
                    BaseDeliveryStatusView.State.PAYMENT_BEGIN
                } else if (isRealistic) {
                    BaseDeliveryStatusView.State.PAYMENT_PROCESSED
                } else {
                    BaseDeliveryStatusView.State.UNKNOWN
                }
            }

            DeliveryStatus.SEARCH_COURIER -> BaseDeliveryStatusView.State.SEARCH_COURIER

            DeliveryStatus.ON_DELIVERY -> BaseDeliveryStatusView.State.COURIER_WITH_PARCEL

            DeliveryStatus.ROBOT_ARRIVED_WAIT_CODE -> {
                // The pick-up board check comes first. When it is shown, the state is DONE even
                // for a PTC service.
                if (isShowPickDieBoard) {
                    BaseDeliveryStatusView.State.DONE
                } else if (isServicePtc) {
                    BaseDeliveryStatusView.State.COURIER_WAIT_APPROVE
                } else {
                    BaseDeliveryStatusView.State.COURIER_ARRIVED_AT_PLACE
                }
            }

            DeliveryStatus.PICKED_UP,
            DeliveryStatus.DELIVERED -> BaseDeliveryStatusView.State.DONE

            DeliveryStatus.TRANSFERRED_FOR_BACK -> BaseDeliveryStatusView.State.RETURN_TO_OPS
        }
        val primaryText: String? = when (currentDeliveryData.status) {
            DeliveryStatus.READY_TO_DELIVER -> {
                // The date line appears only once payment is PAYED. Unpaid or unknown payment
                // leaves no primary text.
                if (!isRealistic) {
                    null
                } else {
                    // The delivery date is expected as "yyyy-MM-dd" and is rendered relative to
                    // now, using the today and tomorrow labels.
                    val deliveryDateTxt = DateTimeUtils.formatRelativeDate(
                        DateTimeUtils.parseDate(currentDeliveryData.deliveryDate, "yyyy-MM-dd"),
                        presentationComponent.context.getString(R.string.today),
                        presentationComponent.context.getString(R.string.tomorrow)
                    )
                    val deliveryInterval = formatDeliveryInterval(currentDeliveryData.deliveryInterval)
                    if (deliveryInterval != null) {
                        // The whole combined string is lowercased with Locale.ROOT, including the
                        // relative date text inserted into it.
                        getString(R.string.a_in_b, deliveryDateTxt, deliveryInterval)
                            .lowercase(Locale.ROOT)
                    } else {
                        deliveryDateTxt
                    }
                }
            }

            DeliveryStatus.ON_DELIVERY -> {
                // Time to arrival is given in seconds
                val secondsToArrival = currentDeliveryData.robotInfo?.secondsToArrival
                if (secondsToArrival == null) {
                    null
                } else if (secondsToArrival < 60) {
                    getString(R.string.combined_delivery_rover_status_courier_with_parcel_hint_less_minute)
                } else {
                    // Integer division drops the remainder, for example 150 seconds gives 2
                    // minutes.
                    val minutes = secondsToArrival / 60
                    // minutes is passed twice: once to pick the plural form and once as the number
                    // shown in it.
                    resources.getQuantityString(
                        R.plurals.in_minutes_count,
                        minutes,
                        minutes
                    )
                }
            }

            DeliveryStatus.ROBOT_ARRIVED_WAIT_CODE -> {
                if (isServicePtc) {
                    null
                } else {
                    // Without the PTC service, the storage deadline is shown instead, and it may
                    // be null.
                    statusStorageDeadDate
                }
            }

            else -> {
                null
            }
        }

        // With no phone, there is no hint at all.
        val secondaryText: SpannableString? = phone?.let {
            SpanUtils.applyTextAppearance(
                requireContext(),
                PhoneFormatter.formatSupport(it),
                R.style.TextAppearance_WelreZa_BodyRegular_Xenon
            )
        }
        val hasCourierAvatar = currentDeliveryData.hasCourierAvatar

        return DeliveryStatusViewModel(
            state = state,
            isPrepaid = currentDeliveryData.isPrepaid,
            type = DeliveryType.ROVER,
            shipmentName = null,
            deliveryAddress = currentDeliveryData.deliveryAddress,
            robotName = currentDeliveryData.robotInfo?.name,
            primaryText = primaryText,
            hint = secondaryText,
            isPdbOpenDisabled = isDisablePdbOpen,
            hasCourierAvatar = hasCourierAvatar
        )
    }

    private fun createCancelCourierDialog(
        screen: TrackedItemDetailsScreen,
        type: CancelCourierDialogPm.Type,
        dc: DialogControl<CancelCourierDialogPm.Type, Boolean>
    ): Dialog {
        // Only OTHER has no title. Both partner types share the title and the plain "no" label.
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
                // A null title skips setTitle, so the OTHER dialog has no title bar text.
                title?.let(::setTitle)
                setMessage(message)
                // Yes reports true to the dialog control, and the negative button reports false.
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
        // A hidden rating row is removed by setting a null item instead of binding hidden data.
        ratingAdapter.setItem(if (!data.isVisible) null else data)
    }

    private fun createQrAdapter() = SingleAdapter(
        QrDelegate(
            presentationComponent.context
        ) {
            onQrClick()
        }
    )

    private fun updatePaymentButton(
        it: ButtonPaymentWithCards,
        ui: DeliveryStatusUtils.PaymentButtonUIData
    ) {
        // The fragment may have been detached by the time the posted update runs. In that case
        // nothing is changed.
        if (context != null) {
            it.setButtonText(ui.buttonText)
            it.setPaymentSystemIcon(
                ui.paymentSystemIconRes?.toInt() ?: return,
                ui.paymentSystemName
            )
        }
    }

    private fun createAdsAdapter() = mobileAdsDependencies
        .carouselAdapterFactory
        .create {
            onAdClick(it)
        }

    private fun onCancelCourierConfirmed(
        control: DialogControl<CancelCourierDialogPm.Type, Boolean>,
        dialog: DialogInterface?,
        which: Int
    ) {
        control.g(true)
    }

    private fun openLocationInMaps(
        screen: TrackedItemDetailsScreen,
        targetLocation: Location
    ) {
        // Only latitude and longitude are copied into the platform Location. No other field is
        // set.
        val location = android.location.Location("")
        location.latitude = targetLocation.latitude
        location.longitude = targetLocation.longitude

        // openMap returning false is taken to mean no app can show the location, and only a short
        // toast is shown.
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
        val activity: FragmentActivity = screen.requireActivity()
        val intent = CombinedEvaluationFeedbackActivity.buildIntent(
            activity,
            it.rating,
            it.itemId,
            true
        )
        // The request code 1003 is shared with the courier feedback flow. Because the call goes
        // through the activity, the result reaches the activity's onActivityResult and not this
        // fragment's.
        ActivityCompat.startActivityForResult(screen.requireActivity(), intent, 1003, Bundle())
    }

    private fun onQrClick() {
        runAction(presentationModel.qrPm.qrClick)
    }

    private fun showPaymentMethodsPicker(
        ui: PaymentButtonData,
        view: View
    ) {
        presentationComponent.analyticsManager.trackEvent(
            analyticsId,
            R.string.ym_target_button_select_pay_parcel,
            R.string.ym_id_tap
        )
        // Reached only from the card-types listener, which requires more than one method, so the
        // emptiness flag is false on this path.
        PaymentsMethodsPicker.create(ui.paymentMethods, false, ui.paymentMethods.isEmpty())
            .show(childFragmentManager, PaymentsMethodsPicker::class.java.simpleName)
    }

    private fun onAdClick(it: CarouselAd) {
        runActionWith(presentationModel.adsPm.adClick, it)
    }

    private fun onCancelCourierDeclined(
        control: DialogControl<CancelCourierDialogPm.Type, Boolean>,
        dialog: DialogInterface?,
        which: Int
    ) {
        control.g(false)
    }

    private fun openSignIn(
        screen: TrackedItemDetailsScreen,
        it: Unit
    ) {
        // Request code 20 identifies the sign-in result.
        screen.startActivityForResult(
            SignInActivity.newIntent(
                screen.requireContext(),
                null
            ), 20
        )
    }

    private fun openCourierEvaluationFeedback(
        screen: TrackedItemDetailsScreen,
        it: RatingSectionPm.RatingValues
    ) {
        val activity: FragmentActivity = screen.requireActivity()
        val intent = CombinedNewEvaluationFeedbackActivity.createIntent(
            activity,
            it.rating,
            it.itemId,
            true
        )
        // Same request code 1003 as the general feedback flow, so the two results cannot be told
        // apart by code alone. The result is delivered to the activity.
        ActivityCompat.startActivityForResult(screen.requireActivity(), intent, 1003, Bundle())
    }

    private fun onRatingClick() {
        runAction(presentationModel.ratingSectionPm.ratingClick)
    }
}
