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
import com.norroria.welreza.client.android.ui.auth.signin.SignInActivity
import com.norroria.welreza.client.android.ui.delivery.CommonDeliveryFunction
import com.norroria.welreza.client.android.ui.delivery.PaymentButtonData
import com.norroria.welreza.client.android.ui.delivery.deliverystatusview.HyperCourierDeliveryStatusView
import com.norroria.welreza.client.android.ui.delivery.deliverystatusview.HyperPartnerDeliveryStatusView
import com.norroria.welreza.client.android.ui.delivery.deliverystatusview.PostmanDeliveryCashStatusView
import com.norroria.welreza.client.android.ui.delivery.deliverystatusview.PostmanDeliveryOnlinePaymentStatusView
import com.norroria.welreza.client.android.ui.delivery.deliverystatusview.base.DeliveryStatusViewModel
import com.norroria.welreza.client.android.ui.feedback.claims.ClaimsScreen
import com.norroria.welreza.client.android.ui.sendpackage.base.Screen
import com.norroria.welreza.client.android.ui.shared.feedback.AppEvaluateDialog
import com.norroria.welreza.client.android.ui.shared.view.bottomsheet.OnPickSBPBankListener
import com.norroria.welreza.client.android.ui.shared.view.bottomsheet.alert.BottomSheetDialog
import com.norroria.welreza.client.android.ui.shared.view.bottomsheet.alert.createParcelCheckInfoConfig
import com.norroria.welreza.client.android.ui.shared.view.bottomsheet.payments_methods.OnSelectPaymentMethodListener
import com.norroria.welreza.client.android.ui.shared.widget.ButtonPaymentWithCards
import com.norroria.welreza.client.android.ui.tracking.details.connect_pep.ConnectPepDelegate
import com.norroria.welreza.client.android.ui.tracking.details.deadline.delivery.DeadlineDeliverySectionPm
import com.norroria.welreza.client.android.ui.tracking.details.parcel_check.ParcelCheckData
import com.norroria.welreza.client.android.ui.tracking.details.sections.CanceledDeliveryDelegate
import com.norroria.welreza.client.android.ui.tracking.details.sections.FreeDeliverySectionPm
import com.norroria.welreza.client.android.ui.tracking.details.sections.StorageTimeDelegate
import com.norroria.welreza.client.android.ui.webview.WebViewActivity
import me.soldavio.rxpm.widget.DialogControl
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
import ru.welreza.mobileapp.widget.adapterdelegates.SingleAdapter

class TrackedItemDetailsScreen :
    Screen<TrackedItemDetailsPm, FragmentTrackedItemDetailsNewBinding>(),
    MenuTrackedItemDetails,
    AppEvaluateDialog.AppEvaluateDialogListener,
    GlideImageLoader.GlideImageLoaderListener,
    OnSelectPaymentMethodListener,
    OnPickSBPBankListener,
    BottomSheetDialog.OnBottomSheetDialogMainButtonClickListener {

    private val locationTitleRes = R.string.ym_location_ti_details

    /**
     * These Lazy holders defer creation until first access, so adapters and services are not built
     * before the screen needs them.
     */
    private val deliveryStatusViewLazy: Lazy<*>
    private val mobileAdsDependenciesLazy: Lazy<MobileAdsDependencies>
    private var sectionAdapter: SingleAdapter? = null
    private val mainAdapterLazy: Lazy<ListDelegationAdapter>
    private val secondaryAdapterLazy: Lazy<ListDelegationAdapter>
    private val freeDeliveryAdapter: SingleAdapter
    private val canceledDeliveryAdapter: SingleAdapter
    private val storageTimeAdapter: SingleAdapter
    private val euvAdapter: SingleAdapter
    private val pochtomatDeliveryAdapter: SingleAdapter
    private val parcelCheckAdapter: SingleAdapter
    private val deadlineAdapter: SingleAdapter
    private val connectPepAdapter: SingleAdapter
    private val timeHelperLazy: Lazy<*>
    private val singleAdapterLazy: Lazy<SingleAdapter>
    private val canceledDeliveryServiceLazy: Lazy<CanceledDeliveryService>

    companion object {
        // The getter calls screenTagValue() on every read instead of caching the result.
        val screenTag: String
            get() = screenTagValue()
    }

    /**
     * Each read goes through the Lazy holder, so the first access creates the adapter and later
     * reads return the same instance.
     */
    private val secondaryAdapter: ListDelegationAdapter
        get() = secondaryAdapterLazy.value

    private val mainAdapter: ListDelegationAdapter
        get() = mainAdapterLazy.value

    private val canceledDeliveryService: CanceledDeliveryService
        get() = canceledDeliveryServiceLazy.value

    private val mobileAdsDependencies: MobileAdsDependencies
        get() = mobileAdsDependenciesLazy.value

    private val singleAdapter: SingleAdapter
        get() = singleAdapterLazy.value

    private fun showBarcodeCopiedSnackbar(it: Unit) {
        Snackbar
            .makeWithResource(
                binding.scrollViewInDetails,
                R.string.barcode_copied_to_clipboard,
                Snackbar.Style.DEFAULT
            )
            .show()
    }

    private fun startPepForResult(di: DialogInterface, i: Int) {
        // The sign-up result comes back with request code 17; any result handling must check this
        // same number.
        startActivityForResult(PepActivity.createIntent(requireContext()), 17)
    }

    private fun showShelfLifeExtendedSnackbar(it: Unit) {
        Snackbar
            .makeWithResource(
                binding.scrollViewInDetails,
                R.string.shelf_life_success_extend,
                Snackbar.Style.SUCCESS
            )
            .show()
    }

    private fun onFreeDeliveryTypeSelected(it: DeliveryType) {
        // The selected delivery type is forwarded unchanged to the free-delivery form action.
        runActionWith(pm.freeDeliverySection.formDeliveryAction, it)
    }

    private fun bindCourierDeliveryStatus(delivery: CurrentDelivery, preventProgressAnimation: Boolean, callback: PaymentCallback, expandArrow: Boolean) {
        val deliveryStatus = createCourierDeliveryStatus(delivery, callback)
        // The safe cast yields null when the container is empty or its first child is another
        // status view type, and then a fresh courier view is created.
        val deliveryStatusContainerNewView = binding.llDeliveryStatusViewContainer.getChildAt(0) as? HyperCourierDeliveryStatusView
        val deliveryStatusView = deliveryStatusContainerNewView
            ?: binding.llDeliveryStatusViewContainer.context.let { HyperCourierDeliveryStatusView(it).also { attachDeliveryStatusView(it) } }
        // Listeners are set on every bind, so a reused view never keeps handlers from a previous
        // delivery.
        deliveryStatusView.setCancelDeliveryClickListener { runAction(pm.cancelDeliveryClicks) }
        deliveryStatusView.setOnProgressAnimationEndListener { onCourierProgressEnd() }
        deliveryStatusView.setOnErrorHappenedListener { onDeliveryError(it) }
        deliveryStatusView.setOnFinalActionListener { onCourierFinalAction() }
        deliveryStatusView.setPreventProgressAnimationBetweenStates(preventProgressAnimation)
        deliveryStatusView.setViewModel(deliveryStatus)
        // The payment method cell may be absent from the view; in that case the expand arrow is
        // not bound.
        deliveryStatusView.findViewById<CellView>(R.id.cellDeliveryPaymentMethodBtn)?.let {
            CommonDeliveryFunction.bindExpandArrow(it, expandArrow)
        }
    }

    private fun observeConnectPep() {
        bindState(pm.connectPepSection.uiData) {
            it.updateConnectPep()
        }
    }

    private fun createBookingSlotsDialog(unit: Unit, dc: DialogControl<Unit, Unit>): Dialog {
        // Only the positive button sends a result through dc; the negative button passes no
        // listener and just closes the dialog.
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
        // An invisible connect-PEP state clears the adapter item, so the section shows nothing.
        connectPepAdapter.item = if (visible) this else null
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
        runAction(pm.progressAnimationEndAction)
    }

    private fun observeDeadlineSections() {
        bindState(pm.deadlineDeliverySection.uiData) {
            it.bindDeadlineDeliverySection()
        }
        bindObservable(pm.deadlineDeliverySection.submitClaimUrlCommand.observable) {
            // The title passed to the web view is an empty string; only the URL from the command
            // is used.
            startActivity(WebViewActivity.createIntent(requireContext(), "", it))
        }
        bindObservable(pm.deadlineDeliverySection.showClaimCommand.observable) {
            startActivity(
                AppActivity.createIntent(
                    requireContext(),
                    ClaimsScreen.newInstance()
                )
            )
        }
    }

    private fun onPaymentButtonDataChanged(binding: FragmentTrackedItemDetailsNewBinding, it: PaymentButtonData) {
        // Nothing is bound when the current status view has no payment button, for example before
        // any status view is attached.
        binding.llDeliveryStatusViewContainer.findViewById<ButtonPaymentWithCards>(R.id.bpwcPaymentButton)?.let { cards ->
            bindPaymentButton(cards, it) { view -> onPayWithCardsClicked(view) }
        }
    }

    private fun updateFreeDeliverySection(it: FreeDeliverySectionPm.UiData) {
        // The item is replaced on each update, so a section that turns invisible drops its
        // previous item.
        if (it.isVisible) {
            freeDeliveryAdapter.item = it.item
        } else {
            freeDeliveryAdapter.item = null
        }
    }

    private fun onDeliveryError(it: Throwable) {
        runActionWith(pm.openAction, it)
    }

    private fun DeadlineDeliverySectionPm.DeadlineDeliveryStateUi.bindDeadlineDeliverySection() {
        deadlineAdapter.item =
            if (this !is DeadlineDeliverySectionPm.PackageHiddenStateUI) {
                this
            } else {
                null
            }
    }

    private fun onPayWithCardsClicked(view: View) {
        runAction(pm.restoreAction)
    }

    private fun updateCanceledDelivery(it: CanceledDeliveryDelegate.Data) {
        // An invisible state clears the adapter item, so the canceled-delivery section shows
        // nothing.
        canceledDeliveryAdapter.item = if (it.visible) it else null
    }

    private fun onCourierFinalAction() {
        runAction(pm.shareAction)
    }

    private fun getUserInfoSource(it: Unit) {
        // The sign-in result comes back with request code 19, which must stay distinct from the
        // PEP request code 17.
        startActivityForResult(SignInActivity.createIntent(requireContext(), null), 19)
    }

    private fun updateParcelCheck(it: ParcelCheckData) {
        // The section is shown only when completeness data exists; otherwise the item is cleared.
        if (it.hasCompleteness) {
            parcelCheckAdapter.item = it
        } else {
            parcelCheckAdapter.item = null
        }
    }

    private fun bindPartnerDeliveryStatus(
        delivery: CurrentPartnerDelivery,
        preventProgressAnimation: Boolean,
        callback: PaymentCallback,
        type: DeliveryPaymentType?,
        paymentStepsIgnored: Boolean,
    ) {
        val deliveryStatus: DeliveryStatusViewModel = if (delivery.type == DeliveryType.OMS_POSTMAN) {
            // type must be non-null whenever delivery.type is OMS_POSTMAN; a null payment type
            // throws NullPointerException here, before any view is touched.
            when (type!!) {
                DeliveryPaymentType.ONLINE -> createPostmanDeliveryStatus(delivery, callback)

                // Cash payment has no own status flow, so the partner status is mapped onto the common one
                DeliveryPaymentType.CASH -> createCommonDeliveryStatus(
                    delivery,
                    timeHelper.formatInterval(delivery.interval),
                    when (delivery.deliveryStatus) {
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
            createHyperPartnerDeliveryStatus(delivery, callback)
        }

        val container = binding.llDeliveryStatusViewContainer
        if (delivery.type == DeliveryType.OMS_POSTMAN) {
            // type is already known to be non-null from the check above, so this branch handles
            // ONLINE only.
            if (type != DeliveryPaymentType.CASH) {
                // Reuses the first child when it is already an online-payment view; otherwise a
                // new one is built and attached. Calling this again with the same type only
                // replaces listeners, the flag and the view model.
                val onlineView = container.getChildAt(0) as? PostmanDeliveryOnlinePaymentStatusView
                    ?: PostmanDeliveryOnlinePaymentStatusView(container.context).also { attachDeliveryStatusView(it) }
                onlineView.setCancelDeliveryClickListener { runAction(pm.cancelDeliveryClicks) }
                onlineView.setOnProgressAnimationEndListener { refreshTrackingItem() }
                onlineView.setOnErrorHappenedListener { showProcessingError(it) }
                onlineView.setOnFinalActionListener { refreshSecondaryItem() }
                // The animation flag and listeners are set before setViewModel, so they are in
                // place when the new model is applied.
                onlineView.setPreventProgressAnimationBetweenStates(preventProgressAnimation)
                onlineView.setViewModel(deliveryStatus)
                // Return keeps the hyper-partner branch below from also binding into the same
                // container.
                return
            }
            // Reached only for CASH on OMS_POSTMAN; the cash view gets its own listener set,
            // unlike the online view.
            val cashView = container.getChildAt(0) as? PostmanDeliveryCashStatusView
                ?: PostmanDeliveryCashStatusView(container.context).also { attachDeliveryStatusView(it) }
            cashView.setCancelDeliveryClickListener { onTrackedItemActionClicked(it) }
            cashView.setOnProgressAnimationEndListener { refreshPaymentItem() }
            cashView.setOnErrorHappenedListener { showLoadError(it) }
            cashView.setOnFinalActionListener { refreshTertiaryItem() }
            cashView.setPreventProgressAnimationBetweenStates(preventProgressAnimation)
            cashView.setViewModel(deliveryStatus)
            // Return keeps the hyper-partner branch below from also binding into the same
            // container.
            return
        }
        // Every delivery type other than OMS_POSTMAN ends here, whatever the payment type.
        with(
            container.getChildAt(0) as? HyperPartnerDeliveryStatusView
                ?: HyperPartnerDeliveryStatusView(container.context).also { view ->
                    attachDeliveryStatusView(view)
                }
        ) {
            setCancelDeliveryClickListener { onSecondaryActionClicked(it) }
            setAgreementClickListener { refreshQuaternaryItem() }
            setCallCourierClickListener { openDeliveryLink(delivery, it) }
            setOnProgressAnimationEndListener { onPartnerProgressAnimationEnd() }
            setOnErrorHappenedListener { onPartnerDeliveryError(it) }
            setOnSubtitleLinkClickListener { onPartnerSubtitleLinkClicked() }
            setOnFinalActionListener { onPartnerFinalAction() }
            setPreventProgressAnimationBetweenStates(preventProgressAnimation)
            // Only the hyper-partner view receives paymentStepsIgnored; the postman views ignore
            // it.
            setPaymentStepsIgnored(paymentStepsIgnored)
            setViewModel(deliveryStatus)
        }
    }

    private fun finishActivity(it: Unit) {
        requireActivity().finish()
    }

    private fun showBottomSheet(s: String?) {
        // s must be non-null; a null text throws NullPointerException before the sheet is built.
        BottomSheetDialog.newInstance(createParcelCheckInfoConfig(s!!), -1)
            .show(childFragmentManager, BottomSheetDialog::class.java.name)
    }

    private fun observePdfAndImages() {
        bindState(pm.euvSection.uiData) { bindEuvData(it) }
        bindCommand(pm.euvSection.loadImageCommand) { loadEuvImage(it) }
        bindCommand(pm.euvSection.openPdfCommand) { openPdfFile(it) }
    }

    private fun updateRoverProgress(progress: Boolean) {
        ensureDeliveryStatusView().setProgress(progress)
    }

    private fun updateStorageTime(it: StorageTimeDelegate.Data) {
        // An invisible state clears the item, so the storage-time section shows nothing.
        storageTimeAdapter.item = if (it.isVisible) it else null
    }
}
