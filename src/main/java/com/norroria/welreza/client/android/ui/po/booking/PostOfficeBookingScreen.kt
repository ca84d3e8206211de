/*
 * Runs the screen for booking a visit at one post office, whose postal code comes from the
 * launching intent. bindPresentationModel wires the screen both ways through PostOfficeBookingPm.
 * View events such as menu clicks, item picks, keyboard actions, taps and banner clicks are pushed
 * into the pm's action consumers. In the other direction, pm states and commands drive adapters,
 * enabled flags, pickers, dialogs, sign-in and PEP navigation, and finishing. Results from sign-in
 * and PEP screens come back through onActivityResult and trigger reloads in the pm. The activity
 * finishes either with a result code chosen by the pm or with RESULT_BOOKED_FOR_PICKUP carrying
 * the booking info.
 */
package com.norroria.welreza.client.android.ui.po.booking

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ArrayAdapter
import androidx.appcompat.app.AlertDialog
import com.jakewharton.rxbinding3.view.clicks
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.databinding.ActivityOpsBookingBinding
import com.norroria.welreza.client.android.di.module.ActivityModule
import com.norroria.welreza.client.android.ui.auth.AuthNavigator
import com.norroria.welreza.client.android.ui.auth.pep.PepActivity
import com.norroria.welreza.client.android.ui.auth.userprofile.UserProfileActivity
import com.norroria.welreza.client.android.ui.po.DaggerPostOfficeComponent
import com.norroria.welreza.client.android.ui.po.PostOfficeComponent
import com.norroria.welreza.client.android.ui.sendpackage.base.ActivityScreen
import com.norroria.welreza.client.android.ui.shared.view.bottomsheet.DataPicker
import com.norroria.welreza.client.android.ui.shared.view.bottomsheet.DateTimePicker
import javax.inject.Inject
import ru.welreza.android.utils.AppUtils
import ru.welreza.android.utils.extensions.setVisibleOrGone
import ru.welreza.core.rx.throttleFirstMillis
import ru.welreza.entities.po.booking.OpsBookingInfoEntity

/**
 * Implementing DataPickerListener lets the time-slot picker shown from showTimeSlotPickerCommand
 * report the chosen slot back through onItemSelected.
 */
class PostOfficeBookingScreen : ActivityScreen<PostOfficeBookingPm, ActivityOpsBookingBinding>(),
    DataPicker.DataPickerListener {

    @Inject
    lateinit var authNavigator: AuthNavigator

    /**
     * Kept as a field so that createPresentationModel can take postOfficeBookingPm from it.
     */
    lateinit var component: PostOfficeComponent

    override fun bindPresentationModel(pm: PostOfficeBookingPm) {
        binding.run {
            // Each click on the menu asks the pm to reload services, hides the keyboard and drops
            // the old adapter, so stale entries stay hidden until servicesState delivers a new
            // list.
            visitPurposeMenu.clicks() bindTo { unit ->
                onVisitPurposeCleared(pm, unit)
            }
            // The end icon only simulates a menu click, so it goes through the same reload path.
            visitPurpose.setEndIconOnClickListener { _ ->
                visitPurposeMenu.performClick()
            }
            // The position indexes the list from the last servicesState, because the adapter is
            // built from services.map in the same order.
            visitPurposeMenu.setOnItemClickListener { _, _, position, _ ->
                pm.selectServiceAction.consumer.accept(position)
            }
            pm.servicesState.bindTo { services ->
                visitPurposeMenu.setAdapter(
                    ArrayAdapter(
                        baseContext,
                        R.layout.layout_popup_menu_item,
                        services.map { it.displayName })
                )
            }
            pm.showServicesCommand.bindTo {
                visitPurposeMenu.showDropDown()
            }

            pm.parcelsCountTitleState.bindTo { text -> setParcelCountTitle(this, text) }
            // Hiding the field also resets its text to "", so a hidden parcel count never keeps an
            // old value.
            pm.parcelCountFieldVisibilityState.bindTo { visible ->
                updateParcelCountVisibility(this, pm, visible)
            }
            pm.showParcelsCountCommand.bindTo {
                parcelCountEdit.requestFocus()
                AppUtils.showKeyboard(parcelCountEdit)
            }
            // Returning true consumes the Done action; any other action returns false so the
            // default editor handling still runs.
            parcelCountEdit.setOnEditorActionListener { _, actionId, _ ->
                when (actionId) {
                    EditorInfo.IME_ACTION_DONE -> {
                        // The pm's current enabled value is read at the moment of the key press.
                        // If the time field is disabled, the keyboard is closed instead of moving
                        // focus.
                        if (pm.enableDateFieldState.value) {
                            bookingTimeEdit.requestFocus()
                        } else {
                            focusInput()
                        }
                        true
                    }
                    else -> false
                }
            }

            pm.enableDateFieldState.bindTo { enabled -> setBookingFieldsEnabled(this, enabled) }
            // Throttled so that a burst of taps sends only the first one in the window.
            bookingTimeEdit.clicks().throttleFirstMillis() bindTo { unit ->
                onBookingTimeClick(pm, unit)
            }
            // The slot the user picks in this picker comes back through onItemSelected as
            // selectTimeSlotAction.
            pm.showTimeSlotPickerCommand.bindTo { data ->
                DateTimePicker.newInstance(data.titleResId, data.slots, data.selectedSlotId)
                    .show(supportFragmentManager, DataPicker.javaClass.name)
            }

            // The sign-in result returns with RC_AUTH, and only RESULT_OK makes onActivityResult
            // reload the time slots.
            pm.showUnavailableCommand.bindTo { _ ->
                authNavigator.openSignIn(RC_AUTH, null)
            }

            pm.progressState.bindTo { enabled -> setToolbarEnabled(this, enabled) }
            pm.enableBookingButtonState.bindTo { enabled -> setBookingButtonEnabled(this, enabled) }
            bookingButton.clicks().throttleFirstMillis() bindTo { unit ->
                onBookingButtonClick(pm, unit)
            }
            pm.bookingInProgressState.bindTo { loading -> setBookingButtonLoading(this, loading) }

            // The pm supplies the result code that is handed to the caller before finishing.
            pm.showNoTimeSlotsCommand.bindTo(::finishWithResult)
            pm.showBookingsCommand.bindTo(::finishWithBookingInfo)

            pm.timeSlotInput.bindTo(bookingTime)
            pm.parcelsCountInput.bindTo(parcelCount)

            // An empty string means no error; see setParcelCountError.
            pm.parcelsCountInput.error.bindTo { error -> setParcelCountError(this, error) }

            pm.showBookingLimitCommand.bindTo(::showNameErrorDialog)

            pm.bookingAvailableState.bindTo { visible -> setPepSuggestBannerVisible(this, visible) }
            pepSuggestBanner.setButtonMainClickListener { view -> onPepBannerClick(pm, view) }
            // The PEP screen is started with RC_PEP, and onActivityResult reloads user info
            // whatever result it returns.
            pm.connectEpeCommand.bindTo(::openPepActivity)
        }
    }

    override fun createPresentationModel(): PostOfficeBookingPm =
        component.postOfficeBookingPm.apply {
            // The !! makes a missing extra fail here with a NullPointerException, before any
            // binding happens.
            setPostalCode(intent.getStringExtra(POSTAL_CODE)!!)
        }

    override fun onItemSelected(id: String) {
        // Forwards the slot id chosen in the time-slot picker to the pm.
        pm.selectTimeSlotAction.consumer.accept(id)
    }

    override fun createBinding(inflater: LayoutInflater) =
        ActivityOpsBookingBinding.inflate(inflater)

    /**
     * createPresentationModel reads component, and a lateinit read before assignment throws. The component is
     * therefore built and injected before super.onCreate, and authNavigator is injected at the
     * same point.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        enableCustomInsets()
        component = DaggerPostOfficeComponent.builder()
            .setPresentationComponent(presentationComponent)
            .setActivityModule(ActivityModule(this))
            .build()
            .also { component -> component.injectPostOfficeBookingScreen(this) }
        super.onCreate(savedInstanceState)

        // The title is formatted with the postal code from the same extra the pm received.
        binding.appBar.toolbar.apply {
            title = getString(R.string.ops_booking_title, intent.getStringExtra(POSTAL_CODE))
            setNavigationIcon(R.drawable.ic_arrow_back_blue_24dp)
            setNavigationOnClickListener(::onToolbarBackClick)
        }

        // Any touch on the container clears focus and hides the keyboard. The value from
        // hideKeyboard becomes the listener's consumed flag.
        binding.container.setOnTouchListener(::onRootTouch)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A cancelled sign-in under either code changes nothing; only RESULT_OK reloads the time
        // slots.
        if (requestCode == RC_LOGIN || requestCode == RC_AUTH) {
            if (resultCode == RESULT_OK) {
                pm.loadTimeSlotsAction.consumer.accept(Unit)
            }
        } else if (requestCode == RC_PEP) {
            pm.loadUserInfoAction.consumer.accept(Unit)
        } else {
            // Other request codes go to super, including the 1556 used by openUserProfile.
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    private fun onToolbarBackClick(view: View) {
        onBackPressed()
    }

    private fun onRootTouch(view: View, event: MotionEvent): Boolean {
        return focusInput()
    }

    private fun focusInput(): Boolean {
        // Focus moves to focusEater first so that no edit field keeps it, then the keyboard is
        // hidden and its result is returned.
        binding.focusEater.requestFocus()
        return AppUtils.hideKeyboard(binding.focusEater)
    }

    private fun onVisitPurposeCleared(pm: PostOfficeBookingPm, unit: Unit) {
        pm.loadServicesAction.consumer.accept(Unit)
        focusInput()
        binding.visitPurposeMenu.setAdapter(null)
    }

    private fun setParcelCountTitle(binding: ActivityOpsBookingBinding, text: String) {
        binding.parcelCountTitle.setText(text)
    }

    private fun setParcelCountError(binding: ActivityOpsBookingBinding, error: String) {
        // For example, an error of "" disables the error and sets it to null, while a non-empty
        // text enables the error and shows that text.
        binding.parcelCount.isErrorEnabled = error.isNotEmpty()
        binding.parcelCount.error = error.ifEmpty { null }
    }

    private fun updateParcelCountVisibility(
        binding: ActivityOpsBookingBinding,
        pm: PostOfficeBookingPm,
        visible: Boolean
    ) {
        binding.parcelCountTitle.setVisibleOrGone(visible)
        binding.parcelCount.setVisibleOrGone(visible)
        if (!visible) {
            pm.parcelsCountInput.text.consumer.accept("")
        }
    }

    private fun setBookingFieldsEnabled(binding: ActivityOpsBookingBinding, enabled: Boolean) {
        binding.bookingTimeTitle.isEnabled = enabled
        binding.bookingTime.isEnabled = enabled
    }

    private fun onBookingTimeClick(pm: PostOfficeBookingPm, unit: Unit) {
        pm.bookingTimeClickAction.consumer.accept(Unit)
        focusInput()
    }

    private fun setBookingButtonEnabled(binding: ActivityOpsBookingBinding, enabled: Boolean) {
        binding.bookingButton.isEnabled = enabled
    }

    private fun onBookingButtonClick(pm: PostOfficeBookingPm, unit: Unit) {
        pm.confirmBookingAction.consumer.accept(Unit)
    }

    private fun setToolbarEnabled(binding: ActivityOpsBookingBinding, enabled: Boolean) {
        binding.appBar.toolbar.setProgress(enabled)
    }

    private fun setBookingButtonLoading(binding: ActivityOpsBookingBinding, loading: Boolean) {
        binding.bookingButton.progressConsumer().accept(loading)
    }

    /**
     * Called with the code from showNoTimeSlotsCommand.
     */
    private fun finishWithResult(resultCode: Int) {
        setResult(resultCode)
        finish()
    }

    private fun finishWithBookingInfo(bookingInfo: OpsBookingInfoEntity) {
        // RESULT_BOOKED_FOR_PICKUP is 11, which differs from RESULT_OK (-1) and RESULT_CANCELED
        // (0), so the caller can tell a completed booking apart from the standard results.
        setResult(
            RESULT_BOOKED_FOR_PICKUP,
            Intent().putExtra(EXTRA_BOOKING_INFO, bookingInfo)
        )
        finish()
    }

    /**
     * The Unit parameter only matches the type of showBookingLimitCommand. The dialog offers to
     * open the user profile; its negative button has no listener and just dismisses the dialog.
     */
    private fun showNameErrorDialog(ignored: Unit) {
        AlertDialog.Builder(this)
            .setTitle(R.string.ops_booking_name_error_title)
            .setMessage(R.string.ops_booking_name_error_text)
            .setPositiveButton(R.string.ops_booking_name_ok, ::openUserProfile)
            .setNegativeButton(R.string.ops_booking_name_later, null)
            .create()
            .show()
    }

    private fun openUserProfile(dialog: DialogInterface, which: Int) {
        // The request code 1556 is not handled in onActivityResult, so the profile screen's result
        // does not trigger a reload here.
        startActivityForResult(
            UserProfileActivity.createRequiredFieldsIntent(this, false),
            1556
        )
    }

    private fun setPepSuggestBannerVisible(binding: ActivityOpsBookingBinding, visible: Boolean) {
        binding.pepSuggestBanner.visibility = if (visible) View.VISIBLE else View.GONE
    }

    private fun onPepBannerClick(pm: PostOfficeBookingPm, view: View) {
        pm.connectEpeAction.consumer.accept(Unit)
    }

    private fun openPepActivity(ignored: Unit) {
        startActivityForResult(PepActivity.createIntent(this), RC_PEP)
    }

    /**
     * The request codes are distinct so that onActivityResult can tell which screen is returning;
     * RC_LOGIN is handled there but never started from this class.
     */
    companion object {
        private const val POSTAL_CODE = "POSTAL_CODE"
        private const val RC_AUTH = 1115
        private const val RC_LOGIN = 1000
        private const val RC_PEP = 1557

        private const val RESULT_BOOKED_FOR_PICKUP = 11
        private const val EXTRA_BOOKING_INFO = "EXTRA_BOOKING_INFO"

        /**
         * This is the only place that puts the POSTAL_CODE extra that createPresentationModel and the toolbar
         * title rely on.
         */
        fun createIntent(context: Context, postalCode: String) =
            Intent(context, PostOfficeBookingScreen::class.java).apply {
                putExtra(POSTAL_CODE, postalCode)
            }
    }
}
