package com.norroria.welreza.client.android.ui.tracking.details.detailscreen

import android.app.Dialog
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.base.view.images.GlideImageLoader
import com.norroria.welreza.client.android.databinding.FragmentTrackedItemDetailsNewBinding
import com.norroria.welreza.client.android.ui.delivery.DeliveryNavigator
import com.norroria.welreza.client.android.ui.delivery.deliverystatusview.base.BaseDeliveryStatusView
import com.norroria.welreza.client.android.ui.delivery.deliverystatusview.base.DeliveryStatusViewModel
import com.norroria.welreza.client.android.ui.po.PostOfficeNavigatorData
import com.norroria.welreza.client.android.ui.po.booking.PostOfficeBookingScreen
import com.norroria.welreza.client.android.ui.po.booking_info.PostOfficeBookingInfoScreen
import com.norroria.welreza.client.android.ui.sendpackage.base.Screen
import com.norroria.welreza.client.android.ui.shared.feedback.AppEvaluateDialog
import com.norroria.welreza.client.android.ui.shared.view.bottomsheet.OnPickSBPBankListener
import com.norroria.welreza.client.android.ui.shared.view.bottomsheet.alert.BottomSheetDialog
import com.norroria.welreza.client.android.ui.shared.view.bottomsheet.payments_methods.OnSelectPaymentMethodListener
import com.norroria.welreza.client.android.ui.tracking.details.TrackedItemDetailsActivity
import com.norroria.welreza.client.android.ui.tracking.details.qr.QrDelegate
import com.norroria.welreza.client.android.ui.tracking.details.sections.PostOfficePickupSectionPm
import me.soldavio.rxpm.widget.DialogControl
import ru.welreza.android.utils.extensions.formatCurrency
import ru.welreza.entities.payment.PaymentCallback
import ru.welreza.entities.po.booking.OpsBookingInfoEntity
import ru.welreza.entities.ti.CommonDeliveryInfo
import ru.welreza.entities.ti.CurrentDelivery
import ru.welreza.entities.ti.DeliveryStatus
import ru.welreza.entities.ti.DeliveryType
import ru.welreza.feature.qrAuth.ui.NavigationHelper
import ru.welreza.mobileapp.widget.Snackbar
import ru.welreza.mobileapp.widget.adapterdelegates.SingleAdapter

class TrackedItemDetailsScreen : Screen<TrackedItemDetailsPm, FragmentTrackedItemDetailsNewBinding>(),
    MenuTrackedItemDetails,
    AppEvaluateDialog.AppEvaluateDialogListener,
    GlideImageLoader.GlideImageLoaderListener,
    OnSelectPaymentMethodListener,
    OnPickSBPBankListener,
    BottomSheetDialog.OnBottomSheetDialogMainButtonClickListener {

    private lateinit var deliveryNavigator: DeliveryNavigator

    private val locationTitleRes = R.string.ym_location_ti_details

    private val adsDependenciesLazy: Lazy<*>
    private val ezpDependenciesLazy: Lazy<*>
    private val detailsViewModel: Lazy<*>
    private val adapterLazy: Lazy<*>
    private lateinit var adapter: SingleAdapter
    private val deliveryLazy: Lazy<*>
    private val adapterViewModel: Lazy<*>
    private val pochtomatDeliveryAdapter: SingleAdapter
    private val ratingAdapter: SingleAdapter
    private val paymentSheetAdapter: SingleAdapter

    companion object {
        val CLASS_NAME: String = TrackedItemDetailsScreen::class.java.simpleName

        /**
         * The two request codes must stay distinct so the booking result and the ordering result
         * can be told apart.
         */
        private const val POCHTOMAT_BOOKING_REQUEST_CODE = 21
        private const val POCHTOMAT_ORDERING_REQUEST_CODE = 10
    }

    /**
     * Opened for a result so the booking outcome returns to this screen under
     * POCHTOMAT_BOOKING_REQUEST_CODE.
     */
    private fun openPostOfficeBooking(postalCode: String) {
        startActivityForResult(
            PostOfficeBookingScreen.createIntent(requireContext(), postalCode),
            POCHTOMAT_BOOKING_REQUEST_CODE
        )
    }

    /**
     * The safe cast means nothing is shown when this screen is hosted by another activity.
     */
    private fun showSuccessSnackbar(successDeliveryText: String) {
        (activity as? TrackedItemDetailsActivity)?.showSnackbarText(
            successDeliveryText,
            R.drawable.ic_done,
            Snackbar.Style.SUCCESS
        )
    }

    private fun onDeliverySectionRetry() {
        runAction(presentationModel.deliverySection.reloadAction)
    }

    private fun onRefresh() {
        runAction(presentationModel.refreshAction)
    }

    private fun onRetry() {
        runAction(presentationModel.retryAction)
    }

    private fun bindPochtomatOrderingSection() {
        // Setting a null item removes the payment sheet entry while the section is hidden.
        bindState(presentationModel.pochtomatOrderingSection.state) {
            paymentSheetAdapter.setItem(
                if (!it.isVisible)
                    null
                else it
            )
        }

        // The ordering flow returns its result under POCHTOMAT_ORDERING_REQUEST_CODE.
        bindCommand(presentationModel.pochtomatOrderingSection.orderCommand) {
            deliveryNavigator.navigateToDeliveryOrdering(
                it.deliveryInfo,
                it.delivery,
                POCHTOMAT_ORDERING_REQUEST_CODE
            )
        }
    }

    private fun openBookingInfo(info: OpsBookingInfoEntity) {
        startActivity(PostOfficeBookingInfoScreen.createIntent(requireContext(), info))
    }

    private fun bindQrSection() {
        val pm = presentationModel.qrSection
        // The QR item appears in the list only when it is visible and replaces the barcode; any
        // other mode clears the item with null.
        bindState(presentationModel.qrSection.state) {
            qrSectionAdapter.setItem(
                if (it.isVisible && it.qrSectionMode == QrDelegate.QrSectionMode.INSTEAD_OF_BARCODE) it else null
            )
        }
        // The result of the device credential prompt is sent back to the presentation model, which
        // decides what follows.
        bindCommand(pm.authRequiredCommand) {
            NavigationHelper.showDeviceCredentialPrompt(
                requireActivity()
            ) { result -> runActionWith(pm.deviceAuthAction, result) }
        }
        bindCommand(pm.successCommand) { onQrSuccess(it) }
        bindCommand(pm.generatedCommand) { onQrGenerated(it) }
        bindCommand(pm.noUserCommand) { onQrNoUser(it) }
        bindCommand(pm.noProfileCommand) { onQrNoProfile(it) }
    }

    private fun onMainButtonClick() {
        runAction(presentationModel.mainButtonClickAction)
    }

    private fun onError(error: Throwable) {
        runActionWith(presentationModel.errorAction, error)
    }

    private fun onClose() {
        runAction(presentationModel.closeAction)
    }

    /**
     * The pair holds the office index first and the parcel locker flag second. The two trailing
     * flags are always false here. A null navigator shows nothing.
     */
    private fun openPostOfficeDetails(data: Pair<String, Boolean>) {
        val (index, isPochtomat) = data
        (activity as TrackedItemDetailsActivity).component.postOfficeNavigator()
            ?.showDetails(PostOfficeNavigatorData(index, isPochtomat, false, false))
    }

    private fun onPochtomatOrderClick() {
        runAction(presentationModel.pochtomatOrderingSection.orderClickAction)
    }

    private fun onCloseClick() {
        runAction(presentationModel.closeAction)
    }

    /**
     * Same navigation as openPostOfficeDetails, fed from the pickup section data.
     */
    private fun openPostOfficePickup(data: PostOfficePickupSectionPm.PostOfficeInfo) {
        (activity as TrackedItemDetailsActivity).component.postOfficeNavigator()
            ?.showDetails(PostOfficeNavigatorData(data.index, data.isPochnomat, false, false))
    }

    private fun onDismiss() {
        runAction(presentationModel.dismissAction)
    }

    private fun onMainButtonViewClick(view: View) {
        runAction(presentationModel.mainButtonClickAction)
    }

    /**
     * Builds the courier view model from one status. Every field switches on the same status
     * groups, so a null or unlisted status gives the UNKNOWN state with no title, subtitle,
     * description, payment icon, payment text or amount.
     */
    private fun createCourierDeliveryViewModel(
        info: CommonDeliveryInfo,
        status: DeliveryStatus?,
        amountStr: String?
    ): DeliveryStatusViewModel =
        DeliveryStatusViewModel(
            when (status) {
                // Ready and stored-at-office count as one stage, shown as the start of payment.
                DeliveryStatus.SHIPMENT_HAS_BEEN_READY,
                DeliveryStatus.SHIPMENT_HAS_BEEN_STORED_AT_OPS ->
                    BaseDeliveryStatusView.State.PAYMENT_BEGIN
                DeliveryStatus.SHIPMENT_IN_TRANSPORTATION ->
                    BaseDeliveryStatusView.State.COURIER_WITH_PARCEL
                DeliveryStatus.SHIPMENT_HAS_RECEIVED_BY_ADDRESSEE ->
                    BaseDeliveryStatusView.State.DONE
                else ->
                    BaseDeliveryStatusView.State.UNKNOWN
            },
            info.isPayable,
            DeliveryType.COURIER,
            title = when (status) {
                DeliveryStatus.SHIPMENT_HAS_BEEN_READY,
                DeliveryStatus.SHIPMENT_HAS_BEEN_STORED_AT_OPS ->
                    this.getString(R.string.delivery_status_common_shipment_prepare)
                DeliveryStatus.SHIPMENT_IN_TRANSPORTATION ->
                    this.getString(R.string.delivery_status_common_transit)
                DeliveryStatus.SHIPMENT_HAS_RECEIVED_BY_ADDRESSEE ->
                    this.getString(R.string.delivery_status_common_done)
                else ->
                    null
            },
            subtitle = when (status) {
                // Shipment in transit still shows the payment hint, so the amount stays visible
                // until delivery.
                DeliveryStatus.SHIPMENT_HAS_BEEN_READY,
                DeliveryStatus.SHIPMENT_HAS_BEEN_STORED_AT_OPS,
                DeliveryStatus.SHIPMENT_IN_TRANSPORTATION ->
                    this.getString(
                        R.string.delivery_status_common_payment_processed_hint, amountStr
                    )
                DeliveryStatus.SHIPMENT_HAS_RECEIVED_BY_ADDRESSEE ->
                    this.getString(R.string.delivery_status_common_done_hint_2)
                else ->
                    null
            },
            description = when (status) {
                DeliveryStatus.SHIPMENT_HAS_BEEN_READY,
                DeliveryStatus.SHIPMENT_HAS_BEEN_STORED_AT_OPS,
                DeliveryStatus.SHIPMENT_IN_TRANSPORTATION ->
                    this.getString(R.string.delivery_secondary_text)
                else ->
                    null
            },
            paymentIcon = when (status) {
                DeliveryStatus.SHIPMENT_HAS_BEEN_READY,
                DeliveryStatus.SHIPMENT_HAS_BEEN_STORED_AT_OPS,
                DeliveryStatus.SHIPMENT_IN_TRANSPORTATION ->
                    R.drawable.ic24_finance_cash
                else ->
                    null
            },
            paymentText = when (status) {
                DeliveryStatus.SHIPMENT_HAS_BEEN_READY,
                DeliveryStatus.SHIPMENT_HAS_BEEN_STORED_AT_OPS,
                DeliveryStatus.SHIPMENT_IN_TRANSPORTATION ->
                    this.getString(R.string.tracking_payment_cash)
                else ->
                    null
            },
            // The amount is shown only while the delivery is still being paid for or carried
            amountText = when (status) {
                // A null info.amount leaves amountText null even in these statuses, so no amount
                // is shown.
                DeliveryStatus.SHIPMENT_HAS_BEEN_READY,
                DeliveryStatus.SHIPMENT_HAS_BEEN_STORED_AT_OPS,
                DeliveryStatus.SHIPMENT_IN_TRANSPORTATION ->
                    (info.amount)?.let { amount ->
                        amount.formatCurrency(getString(R.string.currency))
                    }
                else ->
                    null
            }
        )

    /**
     * needAuth true opens the auth flow. Otherwise the PEP flow opens.
     */
    private fun openAuthOrPep(needAuth: Boolean) {
        if (needAuth) {
            (activity as TrackedItemDetailsActivity).component.authNavigator()?.openAuth(2)
        } else {
            (activity as TrackedItemDetailsActivity).component.pepNavigator().openPep(1)
        }
    }

    private fun onBookingSectionOpen() {
        runAction(presentationModel.bookingSection.openAction)
    }

    private fun onRefreshClick() {
        runAction(presentationModel.refreshAction)
    }

    /**
     * Builds the view model for the hyper delivery type. A null list of available payment kinds is
     * passed as a count of 0.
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
        // Each status sets the state first and then the texts for that state; unlisted or null
        // statuses end as UNKNOWN.
        when (delivery.deliveryStatus) {
            // For a new delivery the payment state decides what is shown
            DeliveryStatus.SHIPMENT_HAS_BEEN_READY ->
                if (isActionable or hasNoPaymentStatus)
                    // The checks run in order and the first match wins: a delivery that is
                    // actionable or has no payment status is processed even if it is also paid or
                    // needs payment.
                    processPayment()
                else if (isPaymentRequired)
                    beginPayment()
                else if (isPaidStatus)
                    // A paid new delivery is shown as searching for a courier.
                    setState(BaseDeliveryStatusView.State.SEARCH_COURIER).also {
                        setTitle(
                            getString(R.string.picking_status_search_courier)
                        )
                        setSubtitle(
                            getString(R.string.delivery_status_common_shipment_prepare_hint)
                        )
                    }
                else setState(BaseDeliveryStatusView.State.UNKNOWN)
            DeliveryStatus.SHIPMENT_HAS_BEEN_STORED_AT_OPS ->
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
            DeliveryStatus.SHIPMENT_IN_TRANSPORTATION ->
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
            DeliveryStatus.SHIPMENT_HAS_RECEIVED_BY_ADDRESSEE ->
                setState(BaseDeliveryStatusView.State.DONE).also {
                    setTitle(getString(R.string.delivery_status_common_done))
                    setSubtitle(getString(R.string.delivery_status_common_done_hint_2))
                }
            else ->
                setState(BaseDeliveryStatusView.State.UNKNOWN)
        }
    }.toViewModel()

    /**
     * Maps an error state to dialog texts. States not listed keep both title and message empty, so
     * the dialog shows only its button.
     */
    private fun createErrorDialog(
        data: TrackedItemDetailsPm.ErrorStates,
        control: DialogControl<*, *>
    ): Dialog {
        // An empty title is the signal, checked below, that no title is set.
        var title: CharSequence = ""
        var message: CharSequence = ""
        when (data) {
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
            // All four E22 states share one message and no title.
            TrackedItemDetailsPm.ErrorStates.E22_EXPIRED,
            TrackedItemDetailsPm.ErrorStates.E22_NOT_ACTIVATED,
            TrackedItemDetailsPm.ErrorStates.E22_NOT_READY,
            TrackedItemDetailsPm.ErrorStates.E22_UNKNOWN ->
                message = resources.getString(R.string.e22_show_error_message)
            else -> {
            }
        }
        // requireActivity throws if the screen is not attached to an activity when the dialog is
        // built.
        val builder = AlertDialog.Builder(requireActivity())
        builder.setMessage(message)
            .setPositiveButton(
                resources.getString(R.string.error_no_euv_button)
            ) { dialog, which -> onErrorDialogButtonClick(dialog, which) }
        // Errors without a title show only the message
        if (title.isNotEmpty()) {
            builder.setTitle(title)
        }
        return builder.create()
    }
}
