/*
 * Runs the Android screen where the user books an EMS delivery for a package. It copies a barcode
 * and booking info from the launching intent into the presentation model, binds the model's inputs
 * and states to the layout, and turns clicks into model actions. Tapping the date-time field asks
 * the model for slots, and the model answers by opening a bottom-sheet picker. The chosen slot
 * comes back through onItemSelected. The screen ends with RESULT_OK and a success message, or
 * RESULT_CANCELED from the toolbar.
 */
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
import com.norroria.welreza.client.android.ui.shared.widget.applyPhoneFormatting
import ru.welreza.android.utils.extensions.nullIfEmpty
import ru.welreza.core.rx.throttleUi
import ru.welreza.entities.ti.emsbooking.EmsBookingInfo

class EMSDeliveryScreen : ActivityScreen<EMSDeliveryPM, ScreenEmsDeliveryBinding>(),
    DataPicker.DataPickerListener {

    /**
     * The title string resource id doubles as the analytics screen id.
     */
    override val analyticsScreenId: Int
        get() = titleResId

    private val titleResId = R.string.ym_location_ems_delivery

    override fun createBinding(inflater: LayoutInflater): ScreenEmsDeliveryBinding =
        ScreenEmsDeliveryBinding.inflate(inflater)

    public override fun createPresentationModel(): EMSDeliveryPM {
        return presentationComponent.emsDeliveryPm().apply {
            // The !! and the cast throw if the activity was started without the two extras that
            // createIntent puts in.
            barcode = intent.getStringExtra(EMS_DELIVERY_BARCODE)!!
            bookingInfo = intent.getSerializableExtra(EMS_BOOKING_INFO) as EmsBookingInfo
        }
    }

    /**
     * The date-time picker calls this with the chosen slot id, which goes straight to the model's
     * slot selection action.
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
            pm.progressState bindTo { bindOrderButtonState(it) }
            pm.slotUnavailableState bindTo { setErrorVisible(it) }
            pm.errorMessageState bindTo { setErrorText(it) }
            pm.bookingDisabledState bindTo { setArrowIcon(it) }
            pm.submitEnabledState bindTo { setOrderButtonEnabled(it) }
            // The phone field gets the phone keyboard and live formatting before the model's phone
            // input is bound to it below.
            with(recipientPhoneInput) {
                inputView.inputType = InputType.TYPE_CLASS_PHONE
                inputView.applyPhoneFormatting()
            }

            pm.phoneInput bindTo recipientPhoneInput.inputView
            pm.phoneInput.error bindTo { setPhoneError(it) }
            pm.nameInput.error bindTo { setFullNameError(it) }
            pm.addressInput bindTo deliveryAddressInput.inputView
            pm.timeSlotInput bindTo deliveryDateTimeInput.inputView
            pm.nameInput bindTo recipientNameInput.inputView
            // The model's email, patronymic, secondName and middleName inputs feed the entrance,
            // intercom, floor and comment views in that order.
            pm.emailInput bindTo entranceInput.inputView
            pm.patronymicInput bindTo intercomInput.inputView
            pm.secondNameInput bindTo floorInput.inputView
            pm.middleNameInput bindTo commentInput.inputView

            // Taps are throttled so quick repeats don't send several slot requests; the model
            // replies through timePickerCommand.
            deliveryDateTimeInput.inputView.clicks().throttleUi() bindTo { pm.emitFieldClicked() }
            orderDeliveryButton.clicks() bindTo { pm.orderDeliveryClicked() }
            pm.timePickerCommand bindTo { showDateTimePicker(it) }
            pm.successMessageCommand bindTo { finishWithDelivery(it) }
            // Switches the form between editable and locked read-only.
            pm.emsEnabledState bindTo { applyEditableState(it) }
        }
    }

    private fun cancelScreen() {
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    private fun EMSDeliveryPM.orderDeliveryClicked() {
        bookSlotAction.consumer.accept(Unit)
    }

    /**
     * The picker is tagged with the class name of DataPicker's companion, so any later lookup by
     * tag must use the same name.
     */
    private fun showDateTimePicker(data: DataPicker.Companion.DatePickerData) {
        DateTimePicker
            .newInstance(data.titleResId, data.slots, data.selectedSlotId)
            .show(supportFragmentManager, DataPicker.javaClass.name)
    }

    /**
     * The caller gets the message under the EMS_SUCCESS_DELIVERY extra.
     */
    private fun finishWithDelivery(successMessage: String) {
        setResult(Activity.RESULT_OK, Intent().apply {
            putExtra(EMS_SUCCESS_DELIVERY, successMessage)
        })
        finish()
    }

    private fun EMSDeliveryPM.emitFieldClicked() {
        requestSlotsAction.consumer.accept(Unit)
    }

    /**
     * When disabled, the address details row, name and comment are hidden, and the phone becomes
     * read-only with a lock icon. Enabling shows them again and removes the icon.
     */
    private fun ScreenEmsDeliveryBinding.applyEditableState(enabled: Boolean) {
        addressDetailsRow.isVisible = enabled
        recipientNameInput.isVisible = enabled
        commentInput.isVisible = enabled

        recipientPhoneInput.setReadOnly(!enabled)
        if (!enabled) {
            recipientPhoneInput.setIconResource(R.drawable.ic12_privacy_lock)
        } else {
            recipientPhoneInput.setIconDrawable(null)
        }
    }

    /**
     * Driven by progressState, so true shows the button's progress indicator rather than enabling
     * it.
     */
    private fun ScreenEmsDeliveryBinding.bindOrderButtonState(enabled: Boolean) {
        orderDeliveryButton.progressConsumer().accept(enabled)
    }

    private fun ScreenEmsDeliveryBinding.setErrorVisible(isVisible: Boolean) {
        errorBanner.isVisible = isVisible
    }

    private fun ScreenEmsDeliveryBinding.setErrorText(message: String) {
        errorBanner.setTextBody1(message)
    }

    /**
     * A lock icon shows when bookingDisabledState is true and the unfold arrow otherwise.
     */
    private fun ScreenEmsDeliveryBinding.setArrowIcon(isSignatureNeeded: Boolean) {
        deliveryDateTimeInput.setIconResource(
            if (isSignatureNeeded) R.drawable.ic12_privacy_lock else R.drawable.ic24_arrow_unfold
        )
    }

    private fun ScreenEmsDeliveryBinding.setOrderButtonEnabled(isEnabled: Boolean) {
        orderDeliveryButton.isEnabled = isEnabled
    }

    private fun ScreenEmsDeliveryBinding.setPhoneError(message: String) {
        // An empty message turns into null, which clears the field's error.
        recipientPhoneInput.setErrorText(message.nullIfEmpty)
    }

    private fun ScreenEmsDeliveryBinding.setFullNameError(message: String) {
        recipientNameInput.setErrorText(message.nullIfEmpty)
    }

    companion object {
        private const val EMS_DELIVERY_BARCODE = "EMS_DELIVERY_BARCODE"
        private const val EMS_BOOKING_INFO = "EMS_BOOKING_INFO"
        private const val EMS_SUCCESS_DELIVERY = "EMS_SUCCESS_DELIVERY"

        /**
         * The bookingInfo goes in as a Serializable extra, and createPresentationModel reads it
         * back with a cast.
         */
        fun createIntent(context: Context, barcode: String, bookingInfo: EmsBookingInfo): Intent {
            return Intent(context, EMSDeliveryScreen::class.java).apply {
                putExtra(EMS_DELIVERY_BARCODE, barcode)
                putExtra(EMS_BOOKING_INFO, bookingInfo)
            }
        }
    }
}
