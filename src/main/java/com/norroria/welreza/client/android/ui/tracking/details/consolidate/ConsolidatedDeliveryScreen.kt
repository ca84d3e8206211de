/*
 * Shows one consolidated shipment, identified by the owner barcode from the fragment arguments, as
 * a single RecyclerView. A ConcatAdapter puts the status blocks (loading, description, progress,
 * payment, cancel) above a headed section listing the enclosed parcels. Clicks in both parts are
 * forwarded as actions to ConsolidatedDeliveryPm. The presentation model's states and commands are
 * bound back to adapter updates, dialogs, snackbars, navigation and the online payment activity.
 * Callers build the arguments with createContract. onViewCreated wires the views and sends the
 * barcode to the presentation model last, and a finished payment comes back through payLauncher to
 * trigger a reload.
 */
package com.norroria.welreza.client.android.ui.tracking.details.consolidate

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.ConcatAdapter
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.databinding.ScreenConsolidatedDeliveryBinding
import com.norroria.welreza.client.android.ui.base.AlertBuilder
import com.norroria.welreza.client.android.ui.base.ScreenContract
import com.norroria.welreza.client.android.ui.delivery.DeliveryNavigator
import com.norroria.welreza.client.android.ui.delivery.PaymentButtonData
import com.norroria.welreza.client.android.ui.delivery.delegatestatusview.DeliveryCancelViewHolderDelegate
import com.norroria.welreza.client.android.ui.delivery.delegatestatusview.DeliveryDescriptionViewHolderDelegate
import com.norroria.welreza.client.android.ui.delivery.delegatestatusview.DeliveryLoadingViewHolderDelegate
import com.norroria.welreza.client.android.ui.delivery.delegatestatusview.DeliveryPaymentViewHolderDelegate
import com.norroria.welreza.client.android.ui.delivery.delegatestatusview.DeliveryProgressOMSViewHolderDelegate
import com.norroria.welreza.client.android.ui.delivery.delegatestatusview.DeliveryProgressUSSDViewHolderDelegate
import com.norroria.welreza.client.android.ui.sendpackage.base.Screen
import com.norroria.welreza.client.android.ui.sendpackage.pay.OpenPaymentFormData
import com.norroria.welreza.client.android.ui.sendpackage.pay.PayOnlineSendPackageActivity
import com.norroria.welreza.client.android.ui.sendpackage.pay.PayOnlineSendPackagePm
import com.norroria.welreza.client.android.ui.sendpackage.send.wayselect.FullPaymentMethod
import com.norroria.welreza.client.android.ui.shared.animator.FadeInItemAnimator
import com.norroria.welreza.client.android.ui.shared.view.bottomsheet.payments_methods.OnSelectPaymentMethodListener
import com.norroria.welreza.client.android.ui.shared.view.bottomsheet.payments_methods.PaymentsMethodsPicker
import com.norroria.welreza.client.android.ui.tracking.TrackingNavigator
import com.norroria.welreza.client.android.ui.tracking.details.consolidate.delegates.ConsolidateDeliveryHeaderViewHolderDelegate
import com.norroria.welreza.client.android.ui.tracking.details.consolidate.delegates.ConsolidateDeliveryViewHolderDelegate
import com.norroria.welreza.client.android.ui.tracking.details.consolidate.delegates.ConsolidatedDeliveryData
import me.soldavio.rxpm.widget.DialogControl
import ru.welreza.android.utils.AppUtils
import ru.welreza.android.utils.IntentFactory
import ru.welreza.entities.ti.DeliveryType
import ru.welreza.mobileapp.widget.Snackbar
import ru.welreza.mobileapp.widget.adapterdelegates.ListDelegationAdapter
import ru.welreza.mobileapp.widget.adapterdelegates.SectionAdapter

/**
 * Implements OnSelectPaymentMethodListener so the payment method picker opened from
 * showPaymentMethods can report a choice back to this screen.
 */
class ConsolidatedDeliveryScreen : Screen<ConsolidatedDeliveryPm, ScreenConsolidatedDeliveryBinding>(), OnSelectPaymentMethodListener {

    private var titleRes: Int = 0

    private val trackingNavigator: TrackingNavigator by lazy {
        TrackingNavigator(requireActivity())
    }
    private val deliveryNavigator: DeliveryNavigator by lazy {
        DeliveryNavigator(requireActivity())
    }

    /**
     * Registered as a property initializer, so registration happens while the fragment is being
     * constructed, before it starts, as the Activity Result API requires; every result is routed
     * to onPayResult.
     */
    private val payLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            onPayResult(result)
        }

    /**
     * The card-type button and the method chooser both map to onPayLaterClick, so both lead to
     * paymentMethodButtonAction rather than to separate actions.
     */
    private val delegatesAdapter: ListDelegationAdapter<Any> by lazy {
        ListDelegationAdapter(
            DeliveryLoadingViewHolderDelegate(),
            DeliveryDescriptionViewHolderDelegate(),
            DeliveryProgressUSSDViewHolderDelegate(),
            DeliveryProgressOMSViewHolderDelegate(),
            DeliveryPaymentViewHolderDelegate(
                onClickPaymentButton = ::onPayClick,
                onClickPaymentButtonCardType = ::onPayLaterClick,
                onClickPaymentAgreement = ::onPayOnlineClick,
                onClickPaymentMethodChooser = ::onPayLaterClick
            ),
            DeliveryCancelViewHolderDelegate(::onCancelDeliveryClick)
        )
    }

    /**
     * Built eagerly, not lazily; child rows report clicks through onDeliveryItemAction, and the
     * header delegate renders the string given to setHeader in onViewCreated.
     */
    private val sectionAdapter: SectionAdapter<String, Any, Any> =
            SectionAdapter<String, Any, Any>(
                ConsolidateDeliveryViewHolderDelegate(::onDeliveryItemAction)
            ).apply {
                headerDelegate = ConsolidateDeliveryHeaderViewHolderDelegate()
            }

    /**
     * Read lazily and required: the first access, in onViewCreated, throws
     * IllegalArgumentException if createContract was bypassed and the barcode argument is missing.
     */
    private val ownerBarcode by lazy {
        requireArguments().getString(ARG_OWNER_BARCODE)
            ?: throw IllegalArgumentException("$ARG_OWNER_BARCODE must not be null")
    }

    /**
     * createContract stores the enum ordinal and -1 marks "absent", so the ordinal indexes
     * values() directly; for example, a stored 2 becomes values()[2]. Writer and reader therefore
     * rely on the same enum order.
     */
    private val initDeliveryType: DeliveryType? by lazy {
        requireArguments().getInt(ARG_DELIVERY_TYPE_FOR_INIT_ORDER_INFORMER, -1)
            .takeIf { it != -1 }
            ?.let { DeliveryType.values()[it] }
    }

    /**
     * Adapter order sets screen order: the status blocks come first and the parcel section follows
     * them.
     */
    private val concatAdapter: ConcatAdapter by lazy {
        ConcatAdapter(
            delegatesAdapter,
            sectionAdapter
        )
    }

    override fun providePresentationModel(): ConsolidatedDeliveryPm {
        // The presentation model comes from the presentation component rather than being built here.
        return presentationComponent.consolidatedDeliveryPm()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestInsetsUpdate()
    }

    override fun createBinding(layoutInflater: LayoutInflater, parent: ViewGroup?): ScreenConsolidatedDeliveryBinding {
        return ScreenConsolidatedDeliveryBinding.inflate(layoutInflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only on first creation, so a screen restored from saved state does not send the initial
        // delivery type a second time.
        if (savedInstanceState == null) {
            initDeliveryType?.let { deliveryType -> pm.deliveryTypeAction.accept(deliveryType) }
        }

        binding.toolbar.setNavigationOnClickListener(::handleBackPressScreen)
        sectionAdapter.setHeader(getString(R.string.consolidate_delivery_enclosure_header))
        binding.rvContent.adapter = concatAdapter
        binding.rvContent.itemAnimator = FadeInItemAnimator(requireContext())
        binding.refresh.setColorSchemeResources(
            R.color.common_xenon,
            R.color.common_sky_light
        )
        binding.refresh.setOnRefreshListener { onRefresh() }

        // Sent after the list, its adapters and the refresh view are configured, so whatever the
        // presentation model emits for this barcode has somewhere to appear.
        pm.barcodeAction.accept(ownerBarcode)
    }

    /**
     * The error dialog and the status item list are bound directly here, and the other bindings
     * are grouped by concern in the observe helpers.
     */
    override fun bindPresentationModel(pm: ConsolidatedDeliveryPm) {
        pm.errorDialog bindTo ::createShipmentNotFoundDialog
        pm.deliveryItemsState bindTo ::submitItems
        observeState()
        observeDialogs()
        observeDeliveries()
    }

    override fun getAnalyticsId(): Int {
        return titleRes
    }

    private fun observeState() = with(pm) {
        agreementSectionPm.deliveryTypeCommand bindTo ::openDelivery
        agreementSectionPm.urlCommand bindTo ::openPdf

        deliveryTypeCommand.bindTo(::showOrderSnackbar)
        combinedDeliveryPaymentMethodPm.paymentButtonCommand.bindTo(::showPaymentMethods)
        deliveryPaymentPm.paymentFormCommand.bindTo(::startPayment)
    }

    private fun observeDeliveries() = with(pm) {
        consolidatedDataState.bindTo(::showDeliveries)
        openParcelCommand.bindTo(::openTracking)
    }

    private fun observeDialogs() = with(pm) {
        cancelDeliveryDialog.bindTo(::createAbortDialog)
        progressState.bindTo(::applyRefreshing)
        closeScreenCommand.bindTo(::finishActivity)
    }

    /**
     * The swipe spinner is hidden right away; any loading indicator after that comes only from
     * progressState through applyRefreshing.
     */
    private fun onRefresh() {
        pm.reloadAction.accept()
        binding.refresh.isRefreshing = false
    }

    private fun openDelivery(deliveryType: DeliveryType) {
        deliveryNavigator.openUserAgreement(deliveryType)
    }

    private fun openTracking(barcode: String) {
        // TrackingNavigator has no form that clears the back stack or marks the consolidated
        // origin, so the parcel opens as from any list.
        trackingNavigator.openTrackingDetails(barcode)
    }

    private fun openPdf(url: String) {
        val intent: Intent = IntentFactory.newOpenPdfLinkIntent(url)
        // Checks first that some app can open the PDF link; if none can, it shows a warning
        // through the presentation model's dialog instead of starting the activity.
        if (AppUtils.canHandleIntent(requireContext(), intent)) {
            startActivity(intent)
        } else {
            val text: String = getString(R.string.warning_no_app_to_open_pdf)
            pm.firstDialog.show(text)
        }
    }

    private fun onPayResult(result: ActivityResult) {
        // A successful payment first sends currentDeliveryTypeAction; retryAction then runs for
        // every result, cancelled ones included.
        if (result.resultCode == Activity.RESULT_OK) {
            pm.currentDeliveryTypeAction.accept()
        }
        pm.retryAction.accept()
    }

    /**
     * POSTMAN and OMS_POSTMAN share one message, and any type not listed falls back to the generic
     * success text.
     */
    private fun showOrderSnackbar(orderDeliveryType: DeliveryType) = Snackbar
            .makeWithResource(binding.root, when (orderDeliveryType) {
                DeliveryType.COURIER -> R.string.delivery_ordering_by_courier_successfully_formed
                DeliveryType.POSTMAN, DeliveryType.OMS_POSTMAN -> R.string.delivery_ordering_by_postman_successfully_formed
                DeliveryType.POCHTOMAT -> R.string.delivery_ordering_to_pochtomat_successfully_formed
                else -> R.string.delivery_ordering_successfully_formed
            }, Snackbar.Style.SUCCESS)
            .setIconRes(R.drawable.ic24_action_done)
            .show()

    private fun showPaymentMethods(data: PaymentButtonData) {
        val methods = data.paymentMethods
        // The third argument is true only when the method list is empty; the class name serves as
        // the fragment tag.
        PaymentsMethodsPicker.create(methods, false, methods.isEmpty())
            .show(childFragmentManager, PaymentsMethodsPicker::class.java.name)
    }

    /**
     * The intent is launched through payLauncher so that its result returns to onPayResult.
     */
    private fun startPayment(data: OpenPaymentFormData) = with(data) {
        val intent = PayOnlineSendPackageActivity.createIntent(
            requireContext(),
            tariffOrder,
            screenType,
            if (isCancel) {
                PayOnlineSendPackagePm.MessageType.NO_MESSAGE
            } else {
                PayOnlineSendPackagePm.MessageType.CANCEL_PAY_SUGGESTION
            }
        )
        payLauncher.launch(intent)
    }

    private fun onDeliveryItemAction(itemData: ConsolidatedDeliveryData) {
        pm.parcelClickAction.accept(itemData)
    }

    /**
     * Listener callback from the picker; it forwards the chosen method to the presentation model
     * unchanged.
     */
    override fun onPaymentMethodClick(paymentMethod: FullPaymentMethod) {
        pm.selectMethodAction.accept(paymentMethod)
    }

    private fun handleBackPressScreen(v: View) = handleBackPress()

    private fun onPayClick() {
        pm.paymentButtonAction.accept()
    }

    private fun onPayLaterClick() {
        pm.paymentMethodButtonAction.accept()
    }

    private fun onPayOnlineClick() {
        pm.agreementAction.accept()
    }

    private fun onCancelDeliveryClick() {
        pm.cancelButtonAction.accept()
    }

    /**
     * No-op callback for the shipment-not-found alert, whose button needs no follow-up here.
     */
    private fun ignore() = Unit

    /**
     * Both parameters are unused, because the alert content is fixed by its AlertType.
     */
    private fun createShipmentNotFoundDialog(unit: Unit, control: DialogControl<Unit, *>): Dialog {
        return AlertBuilder.build(AlertBuilder.AlertType.SHIPMENT_NOT_FOUND, requireContext(), ::ignore).create()
    }

    /**
     * The first callback sends true and the second sends false through the dialog control, which
     * carries the user's answer back to the presentation model.
     */
    private fun createAbortDialog(unit: Unit, dc: DialogControl<Unit, Boolean>): Dialog {
        val builder = AlertBuilder.build(
            AlertBuilder.AlertType.ABORT_DELIVERY_ORDER,
            requireContext(),
            { dc.sendResult(true) },
            { dc.sendResult(false) }
        )
        return builder.create()
    }

    private fun submitItems(items: List<Any>) {
        // An empty list is passed on as null instead of as an empty list.
        delegatesAdapter.submitList(if (items.isEmpty()) null else items)
    }

    private fun showDeliveries(deliveriesList: List<Any>) {
        sectionAdapter.setChildren(deliveriesList)
    }

    private fun applyRefreshing(isRefreshing: Boolean) {
        binding.refresh.isRefreshing = isRefreshing
    }

    private fun finishActivity(unit: Unit) {
        // Uses a safe call, so nothing happens if the fragment is no longer attached to an
        // activity.
        activity?.finish()
    }

    companion object {
        private const val ARG_OWNER_BARCODE = "ARG_OWNER_BARCODE"
        private const val ARG_DELIVERY_TYPE_FOR_INIT_ORDER_INFORMER = "ARG_DELIVERY_TYPE_FOR_INIT_ORDER_INFORMER"

        /**
         * With a null type no int is stored, so initDeliveryType reads the -1 default and resolves
         * to null.
         */
        fun createContract(ownerBarcode: String, type: DeliveryType? = null): ScreenContract {
            val arguments = Bundle()
                .apply {
                    putString(ARG_OWNER_BARCODE, ownerBarcode)
                    type?.ordinal?.let { putInt(ARG_DELIVERY_TYPE_FOR_INIT_ORDER_INFORMER, it) }
                }
            return ScreenContract(
                ConsolidatedDeliveryScreen::class.java,
                arguments
            )
        }
    }
}
