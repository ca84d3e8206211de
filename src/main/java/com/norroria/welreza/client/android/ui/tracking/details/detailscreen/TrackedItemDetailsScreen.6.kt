package com.norroria.welreza.client.android.ui.tracking.details.detailscreen

import android.app.Dialog
import android.content.Intent
import androidx.appcompat.app.AlertDialog
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.base.view.images.GlideImageLoader
import com.norroria.welreza.client.android.databinding.FragmentTrackedItemDetailsNewBinding
import com.norroria.welreza.client.android.ui.AppActivity
import com.norroria.welreza.client.android.ui.auth.pep.PepActivity
import com.norroria.welreza.client.android.ui.auth.signin.SignInActivity
import com.norroria.welreza.client.android.ui.delivery.deliverystatusview.base.BaseDeliveryStatusView
import com.norroria.welreza.client.android.ui.delivery.deliverystatusview.base.DeliveryStatusViewModel
import com.norroria.welreza.client.android.ui.qr.QrCodeScreen
import com.norroria.welreza.client.android.ui.qr.QrConnectScreen
import com.norroria.welreza.client.android.ui.sendpackage.base.Screen
import com.norroria.welreza.client.android.ui.shared.feedback.AppEvaluateDialog
import com.norroria.welreza.client.android.ui.shared.view.bottomsheet.OnPickSBPBankListener
import com.norroria.welreza.client.android.ui.shared.view.bottomsheet.alert.BottomSheetDialog
import com.norroria.welreza.client.android.ui.shared.view.bottomsheet.payments_methods.OnSelectPaymentMethodListener
import com.norroria.welreza.client.android.ui.tracking.details.TrackedItemDetailsActivity
import com.norroria.welreza.client.android.ui.tracking.registeredmail.RegisteredMailLoginActivity
import me.soldavio.rxpm.widget.DialogControl
import ru.welreza.android.domain.safety.QrConnectLaunchType
import ru.welreza.android.utils.extensions.formatCurrency
import ru.welreza.entities.payment.PaymentCallback
import ru.welreza.entities.ti.CommonDeliveryInfo
import ru.welreza.entities.ti.CurrentPartnerDelivery
import ru.welreza.entities.ti.CurrentPartnerDeliveryStatus
import ru.welreza.entities.ti.DeliveryStatus
import ru.welreza.entities.ti.DeliveryType

/**
 * Fragment screen for one tracked item's details, bound to TrackedItemDetailsPm. It also serves as
 * the listener for the rating dialog, image loading, payment method and SBP bank pickers, and the
 * bottom sheet main button.
 */
class TrackedItemDetailsScreen :
    Screen<TrackedItemDetailsPm, FragmentTrackedItemDetailsNewBinding>(),
    MenuTrackedItemDetails,
    AppEvaluateDialog.AppEvaluateDialogListener,
    GlideImageLoader.GlideImageLoaderListener,
    OnSelectPaymentMethodListener,
    OnPickSBPBankListener,
    BottomSheetDialog.OnBottomSheetDialogMainButtonClickListener {

    private val ymLocationResId = R.string.ym_location_ti_details

    /**
     * Assumes the host activity is a TrackedItemDetailsActivity; any other host throws
     * ClassCastException on the cast.
     */
    private fun sendActivityCommand() {
        (activity as TrackedItemDetailsActivity).activityPm.resultAction.send(13)
    }

    private fun openQrCode() {
        AppActivity.start(requireContext(), QrCodeScreen.newInstance())
    }

    private fun onDeliveryActionClick() {
        sendAction(presentationModel.deliveryActionClicks)
    }

    private fun onImageLoadError(error: Throwable) {
        sendActionValue(presentationModel.imageLoadErrors, error)
    }

    /**
     * Builds the status card for an OMS_POSTMAN partner delivery. The adapter starts from the
     * delivery's payment data, and each delivery status then overrides state and, for some
     * statuses, the texts.
     */
    private fun createPostmanDeliveryStatus(
        delivery: CurrentPartnerDelivery,
        paymentCallback: PaymentCallback
    ): DeliveryStatusViewModel {
        // May be null when no interval can be formatted. It is passed unchanged as the argument of
        // the payment-processed hint.
        val etaString: String? = timeHelper.formatInterval(delivery.interval)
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
            CurrentPartnerDeliveryStatus.CANCELED -> {
                commonAdapter.setState(BaseDeliveryStatusView.State.RETURNED_TO_OPS)
            }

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
                // The first matching branch wins. An actionable delivery, or one with no payment
                // status, goes to processing before the payment-required and paid checks are
                // looked at.
                when {
                    // Both checks are always evaluated
                    commonAdapter.isActionable or commonAdapter.hasNoPaymentStatus -> commonAdapter.processPayment()

                    commonAdapter.isPaymentRequired -> commonAdapter.beginPayment()

                    // Paid but still CREATED or PAYMENT_PROCESSING is shown the same way as
                    // SEARCH_EXECUTOR and IN_WORK: searching for a courier, with the ETA hint.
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
        // The adapter's model is copied with three fields the adapter does not take.
        val viewModel = commonAdapter.toViewModel()
        // The address is the caption of the first history entry. It is null while the loading
        // state holds no value or the history is empty.
        return viewModel.copy(
            executorPhone = delivery.executorPhone,
            deliveryAddress = presentationModel
                .loadingState.valueOrNull?.history?.firstOrNull()?.caption,
            isReturnToSender = canceledDeliveryService.isReturningToSender(delivery)
        )
    }

    private fun openRegisteredMailLogin() {
        startActivityForResult(
            Intent(activity, RegisteredMailLoginActivity::class.java),
            REGISTERED_MAIL_IDENTIFICATION
        )
    }

    private fun openQrConnect() {
        // The literal 31 equals QR_CONNECT, so the result of this launch comes back under that
        // request code.
        AppActivity.startForResultFromFragment(this, QrConnectScreen.newInstance(QrConnectLaunchType.DEFAULT), 31)
    }

    private fun onPaymentRetryClick() {
        sendAction(presentationModel.paymentMethodsPm.retryClicks)
    }

    private fun onInfoClick() {
        sendAction(presentationModel.infoClicks)
    }

    /**
     * Builds the status card for a HYPER_PARTNER delivery. Unlike the postman card, most statuses
     * set only the state, and FINISHED is shown like CANCELED.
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

                    // Paid hyper deliveries use the courier-search title, not the shipment-prepare
                    // one used for postman.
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
            executorPhone = delivery.executorPhone,
            deliveryAddress = presentationModel
                .loadingState.valueOrNull?.history?.firstOrNull()?.caption,
            isReturnToSender = canceledDeliveryService.isReturningToSender(delivery)
        )
    }

    private fun createErrorDialog(
        data: TrackedItemDetailsPm.ErrorStates,
        dialogControl: DialogControl<*, *>
    ): Dialog {
        // Only ERROR_USER_DISCONNECTED_FROM_ESIA maps to a text. Every other error state falls
        // into the else branch.
        val message = when (data) {
            TrackedItemDetailsPm.ErrorStates.ERROR_USER_DISCONNECTED_FROM_ESIA ->
                resources.getString(R.string.error_cannot_download_ezp_message)

            else -> ""
        }
        // Only the suggestion button forwards to onEzpSuggestionClick. The other button's listener
        // has an empty body.
        return AlertDialog.Builder(requireActivity())
            .i(message)
            .q(resources.getString(R.string.error_cannot_download_ezp_positive_button)) { _, _ -> }
            .l(resources.getString(R.string.error_cannot_download_ezp_suggestion_button)) { dialog, which ->
                onEzpSuggestionClick(dialog, which)
            }
            .create()
    }

    private fun showDeliveryInfo(data: TrackedItemDetailsPm.DeliveryInfoData) {
        val delivery = data.delivery
        val isRegisteredUser = data.isRegisteredUser
        val paymentCallback = data.paymentCallback
        val isPaymentAvailable = data.isPaymentAvailable
        // Only COURIER and POSTMAN deliveries are drawn here. Every other type leaves the view
        // unchanged. The courier path takes no payment callback.
        when (delivery.type) {
            DeliveryType.COURIER -> showCourierDelivery(delivery, isRegisteredUser)
            DeliveryType.POSTMAN -> showPostmanDelivery(delivery, isRegisteredUser, paymentCallback, isPaymentAvailable)
            else -> Unit
        }
    }

    private fun openSignIn() {
        startActivityForResult(SignInActivity.createIntent(requireContext(), null), SIGN_IN_FROM_TI_DETAILS)
    }

    private fun onDeliveryPrimaryButtonClick() {
        sendAction(presentationModel.deliveryStatusPm.primaryButtonClicks)
    }

    private fun showRoverDelivery(roverDeliveryData: TrackedItemDetailsPm.RoverDeliveryData) {
        val currentDelivery = roverDeliveryData.delivery
        val offloadData = roverDeliveryData.roverOffloadData
        // With no offload data, the lid counts as neither pressed nor opened.
        val isCapWasPressed = offloadData?.isCapWasPressed ?: false
        val isOpened = if (offloadData == null) {
            false
        } else {
            offloadData.isOpened
        }
        val currentDeliveryStatus = buildCurrentDeliveryStatus(
            currentDelivery,
            isCapWasPressed,
            isOpened,
            roverDeliveryData.waitForUserTimeString,
            roverDeliveryData.supportPhone,
            roverDeliveryData.isRegisteredUser
        )

        // The secondary action button is forced hidden while the robot reports no location.
        val hasLocation = currentDelivery.roverRobotInfo?.location != null
        ensureDeliveryStatusView().setForceHideSecondaryActionButton(!hasLocation)

        // The code entry is shown only when offload data exists, the box is not yet opened, and
        // the delivery is not returning to the office.
        val needShowApproveCodeView = offloadData != null
                && !offloadData.isOpened
                && currentDelivery.deliveryStatus != DeliveryStatus.RETURN_TO_OPS

        if (needShowApproveCodeView) {
            // offloadData is non-null here because needShowApproveCodeView already required it.
            ensureDeliveryStatusView().showCodeConfirmation(
                offloadData!!.codeLength,
                { codeConfirmation -> submitConfirmationCode(codeConfirmation) },
                offloadData.errorMessageStringId,
                offloadData.retryMessage
            )
        } else {
            ensureDeliveryStatusView().hideApproveCodeViews()
        }

        // Set before setViewModel so that the flag is in place when the new state is applied.
        ensureDeliveryStatusView().setPreventProgressAnimationBetweenStates(roverDeliveryData.isPreventProgressAnimation)
        ensureDeliveryStatusView().setViewModel(currentDeliveryStatus)
    }

    /**
     * Maps a plain DeliveryStatus to a POSTMAN card. A null status, and any status not listed,
     * gives UNKNOWN with no texts.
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
            // Both cash statuses show the cash icon and action. The amount, formatted with the
            // currency string, appears as the secondary text, or nothing when the amount is null.
            DeliveryStatus.PAYMENT_PROCESSING -> {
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

            DeliveryStatus.READY_FOR_RECIPIENT -> {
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

            // A paid delivery is shown as done, with no action or amount.
            DeliveryStatus.PAYED -> {
                state = BaseDeliveryStatusView.State.DONE
                title = getString(R.string.delivery_status_common_done)
                subtitle = getString(R.string.delivery_status_common_done_hint_2)
            }

            DeliveryStatus.LOST -> {
                state = BaseDeliveryStatusView.State.UNKNOWN
            }

            DeliveryStatus.DELETED -> {
                state = BaseDeliveryStatusView.State.UNKNOWN
            }

            DeliveryStatus.CREATED_RU_POST -> {
                state = BaseDeliveryStatusView.State.UNKNOWN
            }

            DeliveryStatus.CREATED_OTHERS -> {
                state = BaseDeliveryStatusView.State.UNKNOWN
            }

            else -> state = BaseDeliveryStatusView.State.UNKNOWN
        }
        // isActionable comes from isPayable no matter which state was chosen. isLoading is always
        // false.
        return DeliveryStatusViewModel(
            state = state,
            deliveryType = DeliveryType.POSTMAN,
            title = title,
            subtitle = subtitle,
            description = description,
            action = action,
            secondaryActionIcon = secondaryActionIcon,
            paymentIcon = paymentIcon,
            isActionable = commonDeliveryInfo.isPayable,
            isLoading = false
        )
    }

    /**
     * Hyper courier deliveries reuse the courier binding, passing the payment callback and the
     * availability flag along.
     */
    private fun showHyperCourierDelivery(data: TrackedItemDetailsPm.HyperCourierDeliveryData) {
        bindCourierDeliveryStatus(data.delivery, data.isRegisteredUser, data.paymentCallback, data.isPaymentAvailable)
    }

    private fun openPepAuth() {
        startActivityForResult(PepActivity.createIntent(requireContext()), PEP_AUTH_FROM_TI_DETAILS)
    }

    private fun onDeliverySecondaryButtonClick() {
        sendAction(presentationModel.deliveryStatusPm.secondaryButtonClicks)
    }

    private fun submitConfirmationCode(codeConfirmation: String) {
        sendActionValue(presentationModel.confirmationCodeInput, codeConfirmation)
    }

    /**
     * Request codes for startActivityForResult. They must stay distinct from each other so the
     * returned result can be matched to its launch.
     */
    companion object {
        private const val SIGN_IN_FROM_TI_DETAILS = 29
        private const val PEP_AUTH_FROM_TI_DETAILS = 30
        private const val QR_CONNECT = 31
        private const val REGISTERED_MAIL_IDENTIFICATION = 9
        /**
         * Fully qualified class name, unique per class, used as the screen tag.
         */
        val screenTag: String = TrackedItemDetailsScreen::class.java.name
    }
}
