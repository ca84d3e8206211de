/*
 * Fragment for ordering a courier on top of a Screen with a CourierPm presentation model.
 * createPresentationModel builds the model from the presentation component and from the arguments
 * that newInstance stored. bindModel connects inputs and clicks to model actions, and model states
 * and commands to views, activity launches and dialogs. Address picking goes out to
 * AddressSuggestScreen through startActivityForResult; the result returns in onActivityResult and
 * is fed to addressSelect. The lifecycle methods mark the model interactive and reload it on
 * resume, and clear the interactive flag before pausing.
 */
package com.norroria.welreza.client.android.ui.order_courier

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.databinding.DialogCourierOrdersBinding
import com.norroria.welreza.client.android.databinding.FragmentCourierOrderBinding
import com.norroria.welreza.client.android.ui.sendpackage.base.Screen
import com.norroria.welreza.client.android.ui.sendpackage.send.bottomsheet.address.AddressSuggestScreen
import com.norroria.welreza.client.android.ui.sendpackage.send.wayselect.SendPackagePm
import com.norroria.welreza.client.android.ui.shared.confirmation.ConfirmPhoneFragment
import io.reactivex.android.schedulers.AndroidSchedulers
import me.soldavio.rxpm.widget.DialogControl
import ru.welreza.android.domain.model.sendpackage.AddressSuggestionResult
import ru.welreza.android.domain.model.sendpackage.CourierArrivalViewModel
import ru.welreza.android.domain.model.sendpackage.SendParcelInfo
import ru.welreza.entities.sendpackage.AddressType

/**
 * The courier order form: pickup address, time slot, contacts, and the orders already placed.
 * Shown as a tab of MainActivity and alone in CourierActivity.
 */
class CourierFragment : Screen<CourierPm, FragmentCourierOrderBinding>(), ConfirmPhoneFragment.Callbacks {

    /**
     * String resource used as this screen's analytics id.
     */
    override fun getAnalyticsId(): Int = R.string.ym_location_delivery_order_courier

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentCourierOrderBinding =
        FragmentCourierOrderBinding.inflate(inflater, container, false)

    /**
     * requireArguments throws if the fragment was created without a bundle, so it has to come from
     * newInstance. Missing booleans read as false. The parcel info reads as null when absent or
     * not a SendParcelInfo, because of the safe cast.
     */
    override fun createPresentationModel(): CourierPm {
        val component = requirePresentationComponent()
        val arguments = requireArguments()
        return CourierPm(
            component.resendSmsHelper(),
            component.getCachedUser(),
            component.requestConfirmation(),
            arguments.getSerializable(ARG_SEND_PARCEL_INFO) as? SendParcelInfo,
            arguments.getBoolean(ARG_LOCKED_CONFIRMATION),
            component.stringProvider(),
            component.remoteConfigPreferences(),
            component.scheduler(),
            component.networkStateManager(),
            component.courierRepository(),
            component.addressRepository(),
            arguments.getBoolean(ARG_IS_RPO_WITH_C2C_PROF_DISCOUNT),
            component.settingsRepository()
        )
    }

    override fun bindModel(pm: CourierPm) = with(binding) {
        // Each model input control is tied to its form field here; the pairing goes by these view
        // names, so commentInput carries the name.
        pm.addressInput bindTo fromInputAddress.inputView
        pm.phoneInput bindTo fromPhoneInput.inputView
        pm.emailInput bindTo fromInput.inputView
        pm.nameInput bindTo commentInput.inputView
        pm.timeSlotInput bindTo dateTimeInput.inputView
        pm.agreeCheck bindTo bringInternationalBlanksCheck.checkedView

        // The tap passes the text currently in the field, marked FROM and REGULAR, so the
        // suggestion screen can start from what the user already typed.
        fromInputAddress.inputView.setOnClickListener {
            pm.chooseAddress.runActionWith(
                SendPackagePm.AddressData(
                    AddressSuggestionResult.FromToAddressType.FROM,
                    AddressType.REGULAR,
                    fromInputAddress.inputView.text.toString()
                )
            )
        }
        // The time field opens the slot choice through the model, which answers through slotDialog
        // below.
        dateTimeInput.inputView.setOnClickListener { pm.selectTimeSlot.runAction() }
        courierOrdersCell.setOnClickListener { pm.loadCouriers.runAction() }
        callCourierButton.setOnClickListener { pm.showConfirmAlert.runAction() }

        // While loading, the call button shows progress.
        pm.loadingState bindTo callCourierButton.progressConsumer()
        // The call button is enabled only while the model reports a valid form.
        pm.formValid bindTo { callCourierButton.isEnabled = it }
        pm.hasSlots bindTo {
            courierOrdersCell.isVisible = it
            courierOrdersCellDivider.isVisible = it
        }
        pm.showInfoBlock bindTo { infoMessageBanner.setBannerVisibility(it) }
        pm.infoText bindTo { infoMessageBanner.setTextBody1(it) }
        // The banner is hidden for blank text: "" or "  " hides it, and any visible character
        // shows it.
        pm.bottomText bindTo {
            dynamicMessageBanner.setTextBody1(it)
            dynamicMessageBanner.setBannerVisibility(it.isNotBlank())
        }
        pm.c2cProfile.uiData bindTo { discountFootnote.isVisible = it.isDiscountFootnoteVisible }

        // Launched with REQUEST_ADDRESS, which is the only request code onActivityResult acts on.
        pm.addressSelectedCommand bindTo {
            startActivityForResult(
                AddressSuggestScreen.createIntent(requireContext(), it, AddressSuggestScreen.ScreenType.COURIER),
                REQUEST_ADDRESS
            )
        }
        pm.addressNotChosenCommand bindTo { focusEater.requestFocus() }
        // The phone confirmation is shown in childFragmentManager. Its result returns through
        // onCodeConfirmed, since this fragment implements ConfirmPhoneFragment.Callbacks.
        pm.phoneConfirmCommand bindTo {
            ConfirmPhoneFragment.showFragment(it.phone, null, it.smsLength, 0, childFragmentManager)
        }
        // Switched to the main thread because showCourierOrders inflates views and shows a dialog.
        pm.courierOrders.observable.observeOn(AndroidSchedulers.mainThread()) bindTo { showCourierOrders(it) }

        // The model decides when each dialog is shown and receives its answer through the
        // DialogControl; these methods only build the dialog.
        pm.slotDialog bindTo { slots, control -> createSlotDialog(slots, control) }
        pm.orderConfirmDialog bindTo { data, control -> createOrderConfirmDialog(data, control) }
        pm.orderDialog bindTo { number, control -> createOrderDialog(number, control) }
    }

    /**
     * Runs on every return to the foreground, for example after the address screen closes, so the
     * model reloads each time.
     */
    override fun onResume() {
        super.onResume()
        presentationModel.setInteractive.runActionWith(true)
        presentationModel.reloadAction.runAction()
    }

    /**
     * The interactive flag is cleared before super.onPause, while the fragment is still resumed.
     */
    override fun onPause() {
        presentationModel.setInteractive.runActionWith(false)
        super.onPause()
    }

    /**
     * Cancelled results, other request codes and results that fail to parse are ignored, leaving
     * the address unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_ADDRESS && resultCode == Activity.RESULT_OK) {
            AddressSuggestScreen.parseSuggestionResult(data)?.let {
                presentationModel.addressSelect.runActionWith(it.address)
            }
        }
    }

    /**
     * The code confirmation is handed straight to the model's callbacks.
     */
    override fun onCodeConfirmed(resetToken: String?, phone: String) =
        presentationModel.confirmPhoneCallbacks.onCodeConfirmed(resetToken, phone)

    /**
     * A fresh adapter and dialog are built on each emission, so every emission of courierOrders
     * opens another dialog.
     */
    private fun showCourierOrders(orders: List<CourierOrderItem>) {
        val ordersBinding = DialogCourierOrdersBinding.inflate(layoutInflater)
        val adapter = CourierOrdersAdapter(requirePresentationComponent().stringProvider())
        ordersBinding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        ordersBinding.recyclerView.adapter = adapter
        adapter.submitList(orders)
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.courier_orders_title)
            .setView(ordersBinding.root)
            .setPositiveButton(R.string.ok, null)
            .show()
    }

    // A dismissed dialog sends no result, so the current slot stays.
    private fun createSlotDialog(
        slots: List<CourierArrivalViewModel>,
        control: DialogControl<List<CourierArrivalViewModel>, CourierArrivalViewModel>
    ): Dialog = AlertDialog.Builder(requireContext())
        .setTitle(R.string.courier_time_slot_title)
        .setItems(slots.map { it.title }.toTypedArray()) { _, which -> control.sendResult(slots[which]) }
        .create()

    /**
     * Positive sends true and negative sends false. Dismissing by back or outside tap sends no
     * result.
     */
    private fun createOrderConfirmDialog(
        data: CourierPm.OrderConfirmAlertData,
        control: DialogControl<CourierPm.OrderConfirmAlertData, Boolean>
    ): Dialog = AlertDialog.Builder(requireContext())
        .setMessage(getString(R.string.courier_order_confirm_message, data.timeInterval, data.orderAddress))
        .setPositiveButton(R.string.courier_order_confirm_button) { _, _ -> control.sendResult(true) }
        .setNegativeButton(R.string.cancel) { _, _ -> control.sendResult(false) }
        .create()

    // The order just placed can be cancelled from here; cancelCourierOrder refers to it by number.
    private fun createOrderDialog(number: String, control: DialogControl<String, Unit>): Dialog =
        AlertDialog.Builder(requireContext())
            .setMessage(getString(R.string.courier_order_created_message, number))
            .setPositiveButton(R.string.ok) { _, _ -> control.sendResult(Unit) }
            .setNegativeButton(R.string.courier_order_cancel_button) { _, _ ->
                presentationModel.cancelCourierOrder.runAction()
            }
            .create()

    companion object {
        // Matched in onActivityResult to recognise the address screen's answer.
        private const val REQUEST_ADDRESS = 1006
        private const val ARG_SEND_PARCEL_INFO = "arg_send_parcel_info"
        private const val ARG_LOCKED_CONFIRMATION = "arg_locked_confirmation"
        private const val ARG_IS_RPO_WITH_C2C_PROF_DISCOUNT = "arg_is_rpo_with_c2c_prof_discount"

        /**
         * isLockedConfirmation is set when the order comes from the sending screen: the address of
         * [sendParcelInfo] is then taken before any stored one.
         */
        fun newInstance(
            sendParcelInfo: SendParcelInfo?,
            isLockedConfirmation: Boolean,
            isRpoWithC2cProfDiscount: Boolean
        ) = CourierFragment().apply {
            // These keys are read back in createPresentationModel. sendParcelInfo is read with
            // getSerializable, so a null value comes back as null and the booleans come back as
            // given.
            arguments = bundleOf(
                ARG_SEND_PARCEL_INFO to sendParcelInfo,
                ARG_LOCKED_CONFIRMATION to isLockedConfirmation,
                ARG_IS_RPO_WITH_C2C_PROF_DISCOUNT to isRpoWithC2cProfDiscount
            )
        }
    }
}
