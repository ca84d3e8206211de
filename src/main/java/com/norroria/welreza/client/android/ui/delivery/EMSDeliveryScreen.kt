package com.norroria.welreza.client.android.ui.delivery

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import androidx.core.view.isVisible
import com.jakewharton.rxbinding3.view.clicks
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.databinding.ScreenEmsDeliveryBinding
import com.norroria.welreza.client.android.ui.sendpackage.base.ActivityScreen
import com.norroria.welreza.client.android.ui.shared.view.bottomsheet.DataPicker
import com.norroria.welreza.client.android.ui.shared.view.bottomsheet.DateTimePicker
import com.norroria.welreza.client.android.ui.shared.widget.setupPhoneInput
import ru.welreza.android.utils.extensions.nullIfEmpty
import ru.welreza.core.rx.throttleUi
import ru.welreza.entities.ti.emsbooking.EmsBookingInfo

class EMSDeliveryScreen : ActivityScreen<EMSDeliveryPM, ScreenEmsDeliveryBinding>(),
    DataPicker.DataPickerListener {

    /**
     * A getter is required here: a plain initializer would read titleResId before it is set,
     * because initializers run in declaration order, and would capture 0.
     */
    override val analyticsScreenId: Int
        get() = titleResId

    private val titleResId = R.string.ym_location_ems_delivery

    override fun createBinding(inflater: LayoutInflater): ScreenEmsDeliveryBinding =
        ScreenEmsDeliveryBinding.inflate(inflater)

    public override fun createPresentationModel(): EMSDeliveryPM {
        return presentationComponent.emsDeliveryPm().apply {
            // Both extras are required and are put only by createIntent. A missing barcode throws
            // here, and a missing booking info fails the non-null cast below.
            setBarcode(intent.getStringExtra(EMS_DELIVERY_BARCODE)!!)
            setBookingInfo(intent.getSerializableExtra(EMS_BOOKING_INFO) as EmsBookingInfo)
        }
    }

    /**
     * Called by the picker with the chosen slot id, which is forwarded to the presentation model.
     */
    override fun onItemSelected(id: String) {
        pm.selectTimeSlotAction.consumer.accept(id)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        enableCustomInsets()
        super.onCreate(savedInstanceState)
    }

    override fun bindPresentationModel(pm: EMSDeliveryPM) {
        with(binding) {
            toolbar.setNavigationOnClickListener { cancelScreen() }
            pm.loader.progressState bind { bindOrderButtonState(it) }
            pm.slotUnavailableState bind { setErrorVisible(it) }
            pm.errorMessageState bind { setErrorText(it) }
            // When booking is disabled, the date field shows a lock instead of the unfold arrow.
            pm.bookingDisabledState bind { setArrowIcon(it) }
            pm.submitEnabledState bind { setOrderButtonEnabled(it) }
            with(recipientPhoneInput) {
                inputView.inputType = InputType.TYPE_CLASS_PHONE
                inputView.setupPhoneInput()
            }

            pm.phoneInput bind recipientPhoneInput.inputView
            pm.phoneInput.error bind { setPhoneError(it) }
            pm.nameInput.error bind { setFullNameError(it) }
            pm.addressInput bind deliveryAddressInput.inputView
            pm.timeSlotInput bind deliveryDateTimeInput.inputView
            pm.nameInput bind ivRecipientFullName.inputView
            pm.emailInput bind entranceInput.inputView
            pm.patronymicInput bind intercomInput.inputView
            pm.secondNameInput bind floorInput.inputView
            pm.middleNameInput bind ivComment.inputView

            // The click only notifies the presentation model. The picker appears when
            // timePickerCommand fires.
            deliveryDateTimeInput.inputView.clicks().throttleUi() bind { pm.emitFieldClicked() }
            orderDeliveryButton.clicks() bind { pm.orderDeliveryClicked() }
            pm.timePickerCommand command { showDateTimePicker(it) }
            // The success message is returned to the caller with RESULT_OK.
            pm.successMessageCommand command { finishWithDelivery(it) }
            pm.emsEnabledState bind { applyEditableState(it) }
        }
    }

    private fun cancelScreen() {
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    /**
     * The order button does not submit directly. It sends requestSlotsAction.
     */
    private fun EMSDeliveryPM.orderDeliveryClicked() {
        requestSlotsAction.consumer.accept(Unit)
    }

    private fun showDateTimePicker(data: DataPicker.Companion.DatePickerData) {
        DateTimePicker
            .newInstance(data.titleResId, data.slots, data.selectedSlotId)
            .show(supportFragmentManager, DataPicker.javaClass.name)
    }

    private fun finishWithDelivery(successMessage: String) {
        setResult(Activity.RESULT_OK, Intent().apply {
            putExtra(EMS_SUCCESS_DELIVERY, successMessage)
        })
        finish()
    }

    private fun EMSDeliveryPM.emitFieldClicked() {
        bookSlotAction.consumer.accept(Unit)
    }

    /**
     * When disabled, address details, full name and comment are hidden, and the phone becomes
     * read-only with a lock icon.
     */
    private fun ScreenEmsDeliveryBinding.applyEditableState(enabled: Boolean) {
        irvAddressDetails.isVisible = enabled
        ivRecipientFullName.isVisible = enabled
        ivComment.isVisible = enabled

        recipientPhoneInput.setReadOnly(!enabled)
        if (!enabled) {
            recipientPhoneInput.setIconResource(R.drawable.ic12_privacy_lock)
        } else {
            recipientPhoneInput.setIconDrawable(null)
        }
    }

    private fun ScreenEmsDeliveryBinding.bindOrderButtonState(enabled: Boolean) {
        orderDeliveryButton.progressConsumer.accept(enabled)
    }

    private fun ScreenEmsDeliveryBinding.setErrorVisible(isVisible: Boolean) {
        bvError.isVisible = isVisible
    }

    private fun ScreenEmsDeliveryBinding.setErrorText(message: String) {
        bvError.textBody1 = message
    }

    private fun ScreenEmsDeliveryBinding.setArrowIcon(isSignatureNeeded: Boolean) {
        deliveryDateTimeInput.setIconResource(
            if (isSignatureNeeded) R.drawable.ic12_privacy_lock else R.drawable.ic24_arrow_unfold
        )
    }

    private fun ScreenEmsDeliveryBinding.setOrderButtonEnabled(isEnabled: Boolean) {
        orderDeliveryButton.isEnabled = isEnabled
    }

    private fun ScreenEmsDeliveryBinding.setPhoneError(message: String) {
        // An empty message becomes null, so no error is passed as null.
        recipientPhoneInput.setErrorText(message.nullIfEmpty())
    }

    private fun ScreenEmsDeliveryBinding.setFullNameError(message: String) {
        ivRecipientFullName.setErrorText(message.nullIfEmpty())
    }

    companion object {
        private const val EMS_DELIVERY_BARCODE = "EMS_DELIVERY_BARCODE"
        private const val EMS_BOOKING_INFO = "EMS_BOOKING_INFO"
        private const val EMS_SUCCESS_DELIVERY = "EMS_SUCCESS_DELIVERY"

        /**
         * Sets both extras that createPresentationModel demands; bookingInfo travels as
         * Serializable.
         */
        fun createIntent(context: Context, barcode: String, bookingInfo: EmsBookingInfo): Intent {
            return Intent(context, EMSDeliveryScreen::class.java).apply {
                putExtra(EMS_DELIVERY_BARCODE, barcode)
                putExtra(EMS_BOOKING_INFO, bookingInfo)
            }
        }
    }
}
