/*
 * Hosts a fragment where the user picks shipments to consolidate with one owner shipment, tracked
 * against a weight card. In onCreate, the fragment arguments feed the owner barcode and any
 * preselected barcodes into the presentation model. The model's states then drive the list, the
 * weight card and the confirm button, and its commands show snackbars or finish the activity. Row
 * taps go to the item toggle action and Confirm runs the filter action. The model answers the
 * filter action with the confirmed list, which is handed back to the calling activity as its
 * result.
 */
package com.norroria.welreza.client.android.ui.tracking.details.consolidate

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.databinding.ScreenConsolidatedDeliveriesChoosingBinding
import com.norroria.welreza.client.android.ui.base.ScreenContract
import com.norroria.welreza.client.android.ui.sendpackage.base.Screen
import com.norroria.welreza.client.android.ui.tracking.details.consolidate.delegates.ConsolidateShipmentViewHolderDelegate
import ru.welreza.mobileapp.widget.Snackbar
import ru.welreza.mobileapp.widget.adapterdelegates.ListDelegationAdapter
import ru.welreza.mobileapp.widget.custom.placeAtTop

class ConsolidatedDeliveriesChoosingScreen :
    Screen<ConsolidatedDeliveriesChoosingPm, ScreenConsolidatedDeliveriesChoosingBinding>() {

    private val layoutId = R.layout.screen_consolidated_deliveries_choosing

    override fun getAnalyticsId(): Int = 0

    /**
     * Built once with the screen and attached to the list in onViewCreated; every row tap is
     * routed back through onShipmentChecked to the presentation model.
     */
    private val adapter = ListDelegationAdapter<ConsolidateDeliveryItemVM>(
        ConsolidateShipmentViewHolderDelegate(::onShipmentChecked)
    )

    /**
     * One instance is reused for every connection-error render of the empty view, so repeated
     * bindUiData calls attach the same listener.
     */
    private val actionClickListener = View.OnClickListener(::onRetryClick)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestInsetsUpdate()

        val ownerBarcode = requireArguments().getString(ARG_BARCODE)
        // The owner action runs only when a barcode was passed; a missing argument simply skips
        // it.
        ownerBarcode?.let { runActionWith(pm.getOwnerBarcodeAction(), it) }

        // Preselected barcodes are forwarded as a set, so duplicates collapse; a missing or empty
        // list sends no selection action at all.
        requireArguments().getStringArrayList(ARG_CHECKED_SHIPMENT_LIST)?.let { arrayList ->
            if (arrayList.isNotEmpty()) {
                runActionWith(pm.getSelectionAction(), arrayList.toSet())
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            toolbar.setNavigationOnClickListener(::onNavigationClick)
            btnConfirmList.setOnClickListener(::onConfirmClick)
            rvConsolidateDeliveries.adapter = adapter
        }
    }

    /**
     * Three integer states share the weight card: the initial count sets its maximum and subtitle,
     * the remaining count sets its progress, and the total count sets its title.
     */
    override fun bindPresentationModel(pm: ConsolidatedDeliveriesChoosingPm) {
        // A list refresh command finishes the activity with no result rather than reloading the
        // list.
        bindCommand(pm.getListRefreshCommand()) { closeScreen() }
        bindState(pm.getInitialCountState(), ::setMaxWeight)
        bindState(pm.getUiDataState(), ::bindUiData)
        bindState(pm.getRemainingCountState(), ::setProgress)
        bindState(pm.getTotalCountState(), ::setAvailableWeightTitle)
        bindState(pm.getHasSelectionState(), ::setSubmitEnabled)
        bindCommand(pm.getPickCommand(), ::showMaxWeightSnackbar)
        bindCommand(pm.getWarningCommand(), ::showShipmentCountLimitSnackbar)
        bindCommand(pm.getConfirmedListCommand(), ::returnCheckedShipments)
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ScreenConsolidatedDeliveriesChoosingBinding =
        ScreenConsolidatedDeliveriesChoosingBinding.inflate(inflater)

    override fun providePresentationModel(): ConsolidatedDeliveriesChoosingPm =
        presentationComponent.consolidatedDeliveriesChoosingPm()

    /**
     * The rendering depends on whether any rows exist. With no rows, the full-screen empty view
     * carries the error. With rows, the list stays visible and an error only shows a snackbar. For
     * example, CONNECTION_ERROR with an empty list shows the no-signal view with a refresh action,
     * while the same error with rows shows a one-off error snackbar.
     */
    private fun bindUiData(uiData: ConsolidatedDeliveriesChoosingPm.UiData) {
        binding.apply {
            if (uiData.data.isNullOrEmpty()) {
                emptyView.apply {
                    visibility = View.VISIBLE
                    content.visibility = View.GONE
                }
                // Clears rows left from an earlier non-empty state so they do not reappear behind
                // the empty view.
                adapter.submitList(null)
                when (uiData.error) {
                    ConsolidatedDeliveriesChoosingPm.Error.SERVICE_ERROR -> {
                        emptyView.apply {
                            setIconResource(R.drawable.ic24_postal_letter_error)
                            setTitle(R.string.service_error_title)
                            setSubtitle(R.string.service_error_subtitle)
                            // Removes the refresh action that a previous connection-error render
                            // may have set, since a service error offers no retry.
                            setActionText(null)
                        }
                    }

                    ConsolidatedDeliveriesChoosingPm.Error.CONNECTION_ERROR -> {
                        emptyView.apply {
                            setIconResource(R.drawable.ic24_device_no_signal)
                            setTitle(R.string.connection_error_title)
                            setSubtitle(R.string.connection_error_subtitle)
                            setActionText(R.string.action_refresh)
                            setOnActionClickListener(actionClickListener)
                        }
                    }

                    // Leaves the empty view's icon and texts exactly as the last render configured
                    // them.
                    ConsolidatedDeliveriesChoosingPm.Error.NONE -> Unit
                }
            } else {
                emptyView.visibility = View.GONE
                content.visibility = View.VISIBLE
                adapter.submitList(uiData.data)

                when (uiData.error) {
                    ConsolidatedDeliveriesChoosingPm.Error.CONNECTION_ERROR -> {
                        Snackbar.makeWithResource(
                            view = binding.content,
                            messageRes = R.string.connection_error_title,
                            style = Snackbar.Style.ERROR
                        ).show()
                    }

                    ConsolidatedDeliveriesChoosingPm.Error.SERVICE_ERROR -> {
                        Snackbar.makeWithResource(
                            view = binding.content,
                            messageRes = R.string.service_error_title,
                            style = Snackbar.Style.ERROR
                        ).show()
                    }

                    ConsolidatedDeliveriesChoosingPm.Error.NONE -> Unit
                }
            }
        }
    }

    private fun onRetryClick(view: View) {
        // Retry asks the model to reload; the result comes back through the UI data state.
        runAction(pm.getRefreshAction())
    }

    private fun onNavigationClick(view: View) {
        handleBackPress()
    }

    private fun onConfirmClick(view: View) {
        // Confirm does not return anything directly; the model answers with the confirmed list
        // command handled by returnCheckedShipments.
        runAction(pm.getItemsFilterAction())
    }

    private fun onShipmentChecked(itemVM: ConsolidateDeliveryItemVM) {
        runActionWith(pm.getItemToggleAction(), itemVM)
    }

    /**
     * Both the card's maximum and its subtitle come from the same value, so they always agree.
     */
    private fun setMaxWeight(weight: Int) {
        binding.pfcDeliveriesLimitCard.apply {
            setMaxValue(weight)
            subtitle = DeliveryWeightUtils.formatWeight(weight, requireContext())
        }
    }

    private fun setProgress(weight: Int) {
        binding.pfcDeliveriesLimitCard.setProgress(weight)
    }

    private fun setAvailableWeightTitle(weight: Int) {
        binding.pfcDeliveriesLimitCard.title =
            requireContext().getString(
                R.string.consolidate_delivery_available_weight_limit,
                DeliveryWeightUtils.formatWeight(weight, requireContext())
            )
    }

    private fun setSubmitEnabled(isEnabled: Boolean) {
        binding.btnConfirmList.isEnabled = isEnabled
    }

    /**
     * Formats the weight with the shared helper and pins the message to the top of the screen.
     */
    private fun showMaxWeightSnackbar(weight: Int) {
        val snackbar = Snackbar.makeWithText(
            view = binding.root,
            message = requireContext().getString(
                R.string.consolidate_delivery_max_shipment_weight,
                DeliveryWeightUtils.formatWeight(weight, requireContext())
            ),
            style = Snackbar.Style.DEFAULT
        ).placeAtTop()
        snackbar.show()
    }

    /**
     * The count is inserted as the argument of the limit-advice string.
     */
    private fun showShipmentCountLimitSnackbar(count: Int) {
        val snackbar = Snackbar.makeWithText(
            view = binding.root,
            message = requireContext().getString(
                R.string.consolidate_delivery_shipment_of_count_limit_advice, count
            ),
            style = Snackbar.Style.DEFAULT
        ).placeAtTop()
        snackbar.show()
    }

    /**
     * The same key carries string barcodes into this screen but an array of item models out of it,
     * so readers of the result must expect the item type. If no activity is attached, nothing is
     * returned.
     */
    private fun returnCheckedShipments(listOfCheckedShipments: List<ConsolidateDeliveryItemVM>) {
        val intent = Intent().apply {
            // Passed as an array because the list is converted with toTypedArray.
            putExtra(ARG_CHECKED_SHIPMENT_LIST, listOfCheckedShipments.toTypedArray())
        }
        activity?.run {
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    private fun closeScreen() {
        // Finishing without setResult leaves the caller with Android's default canceled result.
        activity?.finish()
    }

    companion object {
        private const val ARG_BARCODE = "ARG_BARCODE"
        private const val ARG_CHECKED_SHIPMENT_LIST = "ARG_CHECKED_SHIPMENT_LIST"

        /**
         * Builds the launch contract. The set is copied into an ArrayList because Bundle stores
         * string lists only in that form, and the list order follows the set's iteration order.
         */
        fun createContract(
            ownerBarcode: String,
            checkedBarcodes: Set<String>
        ) = ScreenContract(
            fragmentClass = ConsolidatedDeliveriesChoosingScreen::class.java,
            arguments = Bundle().apply {
                putString(ARG_BARCODE, ownerBarcode)
                putStringArrayList(ARG_CHECKED_SHIPMENT_LIST, ArrayList(checkedBarcodes))
            }
        )
    }
}
