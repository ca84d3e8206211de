package com.norroria.welreza.client.android.ui.tracking.details.detailscreen

import android.app.Dialog
import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.base.view.images.GlideImageLoader
import com.norroria.welreza.client.android.databinding.FragmentTrackedItemDetailsNewBinding
import com.norroria.welreza.client.android.ui.AppActivity
import com.norroria.welreza.client.android.ui.delivery.CombinedDeliveryPaymentMethodPm
import com.norroria.welreza.client.android.ui.delivery.DeliveryPaymentFormData
import com.norroria.welreza.client.android.ui.delivery.PaymentButtonData
import com.norroria.welreza.client.android.ui.delivery.deliverystatusview.CourierDeliveryStatusView
import com.norroria.welreza.client.android.ui.delivery.deliverystatusview.base.DeliveryStatusViewModel
import com.norroria.welreza.client.android.ui.sendpackage.base.Screen
import com.norroria.welreza.client.android.ui.sendpackage.pay.OpenPaymentFormData
import com.norroria.welreza.client.android.ui.sendpackage.pay.PayOnlineSendPackageActivity
import com.norroria.welreza.client.android.ui.sendpackage.pay.PayOnlineSendPackagePm
import com.norroria.welreza.client.android.ui.shared.dialog.createProgressDialog
import com.norroria.welreza.client.android.ui.shared.feedback.AppEvaluateDialog
import com.norroria.welreza.client.android.ui.shared.view.bottomsheet.OnPickSBPBankListener
import com.norroria.welreza.client.android.ui.shared.view.bottomsheet.SBPBankPicker
import com.norroria.welreza.client.android.ui.shared.view.bottomsheet.SbpBankItem
import com.norroria.welreza.client.android.ui.shared.view.bottomsheet.alert.BottomSheetDialog
import com.norroria.welreza.client.android.ui.shared.view.bottomsheet.payments_methods.OnSelectPaymentMethodListener
import com.norroria.welreza.client.android.ui.shared.view.bottomsheet.payments_methods.PaymentsMethodsPicker
import com.norroria.welreza.client.android.ui.tracking.details.TrackedItemDetailsActivity
import com.norroria.welreza.client.android.ui.tracking.details.sections.E22FeaturePm
import com.norroria.welreza.client.android.ui.tracking.details.sections.ServiceButtonDelegate
import com.norroria.welreza.client.android.ui.tracking.e22.E22DetailsActivity
import com.norroria.welreza.client.android.ui.tracking.ofd_receipt.OfdReceiptNavScreen
import me.soldavio.rxpm.widget.DialogControl
import ru.welreza.android.domain.delivery.CanceledDeliveryService
import ru.welreza.android.domain.helper.TimeHelper
import ru.welreza.android.domain.model.payment.PaymentPenaltyForm
import ru.welreza.android.domain.usecase.ud.NotificationStateModel
import ru.welreza.android.utils.AppUtils
import ru.welreza.android.utils.IntentFactory
import ru.welreza.android.utils.extensions.isPackageInstalled
import ru.welreza.core.common.di.TrackingStatusesDependencies
import ru.welreza.core.common.di.provider.TrackingStatusesDependenciesProvider
import ru.welreza.entities.ti.CurrentDelivery
import ru.welreza.entities.ti.DeliveryType
import ru.welreza.entities.ti.TariffOrder
import ru.welreza.feature.tracked_statuses.ui.TrackingStatusesSectionPm
import ru.welreza.mobileapp.widget.CellView
import ru.welreza.mobileapp.widget.adapterdelegates.SectionAdapter
import ru.welreza.mobileapp.widget.adapterdelegates.SingleAdapter

class TrackedItemDetailsScreen :
    Screen<TrackedItemDetailsPm, FragmentTrackedItemDetailsNewBinding>(),
    MenuTrackedItemDetails,
    AppEvaluateDialog.AppEvaluateDialogListener,
    GlideImageLoader.GlideImageLoaderListener,
    OnSelectPaymentMethodListener,
    OnPickSBPBankListener,
    BottomSheetDialog.OnBottomSheetDialogMainButtonClickListener {

    companion object {
        private const val KEY_BARCODE = "EXTRA_BARCODE"

        private const val PDF_VIEW_REQUEST = 8

        private const val SEND_PACKAGE_COMPLETE_REQUEST = 12

        /**
         * Used both for the payment form and for SBP payments of shipping deliveries.
         */
        private const val SHIPPING_DELIVERY_NOT_PAID_REQUEST = 14

        val screenTag: String = TrackedItemDetailsScreen::class.java.name
    }

    private val timeHelper: TimeHelper by lazy { presentationComponent.timeHelper() }

    private val barcode: String by lazy {
        // Read on first access. If the activity intent has no barcode extra, this throws
        // IllegalArgumentException.
        requireNotNull(requireActivity().intent.getStringExtra(KEY_BARCODE))
    }

    private var adapter: SingleAdapter? = null

    private val canceledDeliveryAdapter: SingleAdapter = CanceledDeliveryAdapter()

    private val postOfficeAdapter: SingleAdapter = PostOfficeAdapter { phone, invoiceType ->
        runActionWith(presentationModel.showDetailsAction, phone to invoiceType)
    }

    private val connectPepAdapter: SingleAdapter = ConnectPepAdapter {
        runAction(presentationModel.connectPepSection.connectClickAction)
    }

    private val aboutParcelAdapter: SingleAdapter = AboutParcelAdapter(
        renameListener = { isEditing -> runActionWith(presentationModel.renameRpoFeature.editingStateAction, isEditing) },
        renameEndListener = { newName -> runActionWith(presentationModel.renameRpoFeature.newNameAction, newName) }
    )

    /**
     * Lazy because building it needs the application context, which exists only once the fragment
     * is attached.
     */
    private val trackingStatusesAdapter: SectionAdapter by lazy {
        trackingStatusesDependencies.sectionAdapterFactory().create { groupId ->
            runActionWith(presentationModel.trackingStatusesSection.groupClickAction, groupId)
        }
    }

    /**
     * The application object must implement TrackingStatusesDependenciesProvider, or this cast
     * throws ClassCastException.
     */
    private val trackingStatusesDependencies: TrackingStatusesDependencies by lazy {
        (requireContext().applicationContext as TrackingStatusesDependenciesProvider).provideTrackingStatusesDependencies()
    }

    private val canceledDeliveryService: CanceledDeliveryService by lazy {
        presentationComponent.canceledDeliveryService()
    }

    private val notificationStateModel: NotificationStateModel by lazy {
        (activity as TrackedItemDetailsActivity).storageComponent.notificationStateModel()
    }

    private fun onPayPenaltyRequested(penalty: Pair<String, PaymentPenaltyForm>) {
        // When the fragment is detached there is no activity, and the request is dropped without
        // any message.
        val activity = activity ?: return
        startActivityForResult(
            PayOnlineSendPackageActivity.newIntent(
                activity,
                TariffOrder(
                    penalty.first,
                    penalty.second.orderNumber,
                    penalty.second.amount,
                    "",
                    penalty.second.paymentUrl,
                    null,
                    null,
                    penalty.second.paymentType
                ),
                PayOnlineSendPackageActivity.ScreenType.EZP_PENALTY
            ),
            SEND_PACKAGE_COMPLETE_REQUEST
        )
    }

    private fun onOpenPaymentForm(data: OpenPaymentFormData) {
        startActivityForResult(
            PayOnlineSendPackageActivity.newPaymentIntent(
                requireContext(),
                data.tariffOrder,
                data.screenType,
                if (data.isCancelSuggestionHidden) PayOnlineSendPackagePm.MessageType.NO_MESSAGE
                else PayOnlineSendPackagePm.MessageType.CANCEL_PAY_SUGGESTION
            ),
            SHIPPING_DELIVERY_NOT_PAID_REQUEST
        )
    }

    private fun bindTrackingStatusesSection() {
        observe(presentationModel.trackingStatusesSection.data, ::onTrackingStatusesUiDataReceived)
    }

    private fun viewPdf(path: String) {
        val activity = activity ?: return
        val intent = Intent(Intent.ACTION_VIEW)
        intent.setDataAndType(presentationComponent.fileProvider().getUri(path), "application/pdf")
        // This grants the PDF viewer read access to the file provider URI. Assigning the flags
        // replaces any flags set earlier.
        intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        // Without this check, starting an intent that no app can handle would throw. Instead the
        // user is told that no PDF app is installed.
        if (AppUtils.canHandleIntent(activity, intent)) {
            startActivityForResult(intent, PDF_VIEW_REQUEST)
        } else {
            AlertDialog.Builder(activity)
                .setMessage(getString(R.string.warning_no_app_to_open_pdf))
                .setPositiveButton(resources.getString(R.string.button_ok_label)) { _, _ -> }
                .show()
        }
    }

    private fun showPaymentMethodsPicker(data: PaymentButtonData) {
        val (_, paymentMethods) = data
        // The third argument is true exactly when there are no payment methods.
        PaymentsMethodsPicker.newInstance(paymentMethods, false, paymentMethods.isEmpty())
            .show(childFragmentManager, PaymentsMethodsPicker::class.java.name)
    }

    private fun onTrackingStatusesUiDataReceived(uiData: TrackingStatusesSectionPm.UiData) {
        val items = uiData.items
        // An empty item list is passed to the adapter as null, not as an empty list.
        trackingStatusesAdapter.setItems(items.ifEmpty { null })
    }

    private fun bindAboutParcelSection() {
        observe(presentationModel.aboutParcelSection.data) { data ->
            aboutParcelAdapter.setItem(data.takeIf { it.isVisible })
        }
    }

    private fun updatePaymentMethodCell(data: PaymentButtonData) {
        val (paymentMethod, _) = data
        // The payment method cell may not be in the container. In that case nothing is updated.
        val cell: CellView? = binding.deliveryContainer.findViewById(R.id.cellDeliveryPaymentMethodBtn)
        if (cell != null) {
            bindPaymentMethodCell(cell, paymentMethod) {
                runAction(presentationModel.combinedDeliveryPaymentMethod.paymentMethodClickAction)
            }
        }
    }

    private fun callPhone(phone: String) {
        val intent = IntentFactory.callPhoneNumberIntent(phone)
        // If no app can place the call, an E22_UNKNOWN error state is posted instead.
        if (intent.resolveActivity(requireActivity().packageManager) != null) {
            startActivity(intent)
            return
        }
        presentationModel.errorState.post(TrackedItemDetailsPm.ErrorStates.E22_UNKNOWN)
    }

    private fun onRenameClick() {
        runAction(presentationModel.renameRpoFeature.renameClickAction)
    }

    private fun updateLoadingState(binding: FragmentTrackedItemDetailsNewBinding, isLoading: Boolean) {
        binding.progressView.progressConsumer.accept(isLoading)
    }

    private fun onShelfLifeServiceClick() {
        runActionWith(presentationModel.shelfLifeFeature.settingsClickAction, ShelfLifeFeaturePm.Place.SERVICES)
    }

    private fun bindListSections() {
        observe(presentationModel.headerItemsSection.data) { items ->
            headerItemsAdapter.submitList(items.ifEmpty { null })
        }
        observe(presentationModel.infoItemsSection.data) { items ->
            infoItemsAdapter.submitList(items.ifEmpty { null })
        }
    }

    private fun openE22Details(data: E22FeaturePm.ShowE22Data) {
        // This cast throws if the host activity is not a TrackedItemDetailsActivity.
        val activity = activity as TrackedItemDetailsActivity
        startActivity(E22DetailsActivity.newIntent(activity, data.barcode, data.details))
    }

    private fun loadInstalledSbpBanks(paymentMethodPm: CombinedDeliveryPaymentMethodPm) {
        // Only banks whose apps are installed on the device are offered
        val installedBanks = SBPBankPicker.getSbpBanks().filter { bank ->
            requireActivity().isPackageInstalled(bank.packageName)
        }
        // Only the filtered list reaches the presentation model. It may be empty if no bank app is
        // installed.
        paymentMethodPm.installedSbpBanks.consumer.accept(installedBanks)
    }

    private fun onRetryClick() {
        runAction(presentationModel.retryAction)
    }

    private fun openOfdReceipt(receiptId: String) {
        AppActivity.start(requireContext(), OfdReceiptNavScreen.getScreen(receiptId))
    }

    private fun showSbpBankPicker(installedSBPBanks: List<SbpBankItem>) {
        SBPBankPicker.create(installedSBPBanks)
            .show(childFragmentManager, SBPBankPicker::class.java.name)
    }

    private fun onConnectPepClick() {
        runAction(presentationModel.connectPepSection.connectClickAction)
    }

    private fun onServiceClick(service: ServiceButtonDelegate.Service) {
        // The when covers the only Service value, so adding a new value requires a new branch
        // here.
        when (service) {
            ServiceButtonDelegate.Service.E22 -> runAction(presentationModel.e22Feature.showE22Action)
        }
    }

    private fun savePdf(args: TrackedItemDetailsPm.GeneratePdfArgs) {
        val activity = activity as TrackedItemDetailsActivity
        activity.storageComponent.pdfStorage().save(args.fileName, args.content)
    }

    private fun createLoadingDialog(unit: Unit, control: DialogControl<Unit, Unit>): Dialog =
        createProgressDialog(requireContext())

    private fun onRecipientClick(view: View) {
        runAction(presentationModel.recipientSection.clickAction)
    }

    private fun bindArchivedSection() {
        observe(presentationModel.archivedSection.data, ::onArchivedDataReceived)
    }

    private fun createSignInDialog(unit: Unit, control: DialogControl<Unit, Unit>): Dialog =
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.send_package_no_auth_message)
            .setPositiveButton(R.string.ok, ::onSignInDialogClick)
            .setNegativeButton(R.string.cancel, null)
            .create()

    private fun openSbpPayment(paymentMethodPm: CombinedDeliveryPaymentMethodPm, data: DeliveryPaymentFormData) {
        val (order, type, bank) = data
        // Both the order's tariff order and its payment URL must be present here; if either is
        // null, this throws before any intent is built.
        val tariffOrder = order.tariffOrder!!
        val paymentUrl = tariffOrder.paymentUrl!!
        val intent = IntentFactory.openLinkIntent(paymentUrl)
        // A null bank clears the package restriction, so any app that handles the link may open
        // it. A chosen bank limits the link to that bank's app.
        intent.setPackage(bank?.packageName)
        // If no matching app is installed, the user gets the no-SBP-app alert instead of an
        // ActivityNotFoundException.
        if (intent.resolveActivity(requireContext().packageManager) != null) {
            // The request code tells which delivery the payment result belongs to
            val requestCode = when (type) {
                // Courier and express courier payments share one request code, so their results
                // cannot be told apart by code.
                DeliveryType.COURIER, DeliveryType.COURIER_EXPRESS -> 5
                // This code is shared with the payment form opened in onOpenPaymentForm, so both
                // kinds of result arrive under the same request code.
                DeliveryType.SHIPPING -> SHIPPING_DELIVERY_NOT_PAID_REQUEST
                else -> throw IllegalArgumentException("Unsupported delivery type for SBP payment: $type")
            }
            startActivityForResult(intent, requestCode)
        } else {
            paymentMethodPm.alertNoSbpApp.consumer.accept(Unit)
        }
    }

    private fun onDeadlineDeliveryClick() {
        runAction(presentationModel.deadlineDeliverySection.clickAction)
    }

    private fun updateDeliveryStatusView(delivery: CurrentDelivery, preventProgressAnimationBetweenStates: Boolean) {
        val statusViewModel: DeliveryStatusViewModel =
            buildStatusViewModel(delivery, delivery.status, delivery.isShipping55(stringProvider))
        val container: LinearLayout = binding.deliveryContainer
        // An existing status view is reused only if it is the container's first child. Otherwise a
        // new one is created and added.
        var view = container.getChildAt(0) as? CourierDeliveryStatusView
        if (view == null) {
            view = CourierDeliveryStatusView(container.context)
            addDeliveryStatusView(view)
        }
        // Listeners are set again on every update, so they replace the ones set before, whether
        // the view is new or reused.
        view.setCancelDeliveryClickListener { onCancelDeliveryClick(it) }
        view.setOnProgressAnimationEndListener { onProgressAnimationEnd() }
        view.setOnErrorHappenedListener { onDeliveryStatusError(it) }
        view.setOnFinalActionListener { onFinalAction() }
        // The flag is applied before the new view model, so it is already in place when the view
        // gets the new state.
        view.setPreventProgressAnimationBetweenStates(preventProgressAnimationBetweenStates)
        view.setViewModel(statusViewModel)
    }
}
