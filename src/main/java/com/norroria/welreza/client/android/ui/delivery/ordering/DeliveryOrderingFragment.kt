/*
 * Base fragment for a delivery ordering form: onCreate reads a DeliveryInfoViewModel argument,
 * picks the delivery of the requested type, and takes an address and phone from an extra service.
 * The presenter drives the screen through the view methods here. Actions that arrive while the
 * fragment is not resumed go into a sorted set of action codes, which onResume replays in
 * ascending order and then clears. The error methods fill errorTitle and errorMessage and then
 * call showError. The phone text watcher is attached only between onResume and onPause.
 */
package com.norroria.welreza.client.android.ui.delivery.ordering

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.google.android.material.textfield.TextInputLayout
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.base.view.fragment.ApiCheckerMvpFragment
import com.norroria.welreza.client.android.ui.delivery.DeliveryNavigator
import com.norroria.welreza.client.android.ui.delivery.viewmodel.DeliveryInfoViewModel
import com.norroria.welreza.client.android.ui.delivery.viewmodel.DeliveryViewModel
import com.norroria.welreza.client.android.ui.shared.TextWatcherAdapter
import com.norroria.welreza.client.android.ui.shared.confirmation.ConfirmPhoneFragment
import com.norroria.welreza.client.android.ui.shared.view.dialog.ErrorDialog
import com.norroria.welreza.client.android.ui.shared.widget.ButtonWithProgressFrame
import com.norroria.welreza.client.android.ui.shared.widget.PhoneInputView
import java.util.TreeSet
import ru.welreza.android.domain.helper.GooglePlayServicesHelper
import ru.welreza.android.utils.AppUtils
import ru.welreza.android.utils.ToastFactory
import ru.welreza.android.utils.extensions.setClickableCallback
import ru.welreza.core.rxpm.ScreenPresentationModel
import ru.welreza.entities.ti.DeliveryType

/**
 * Subclasses supply the layout, toolbar title and error anchor view. A child ConfirmPhoneFragment
 * reports back through onCodeConfirmed once onAttachFragment has set its callbacks.
 */
abstract class DeliveryOrderingFragment<V : DeliveryOrderingView, P : DeliveryOrderingPresenter<V>, PM : ScreenPresentationModel, X : ViewBinding> :
    ApiCheckerMvpFragment<V, P, PM, X>(), DeliveryOrderingView, ConfirmPhoneFragment.Callbacks {

    companion object {

        private val TAG: String = DeliveryOrderingFragment::class.java.getName()

        fun getTag(): String = TAG

        /**
         * Bundle key that readArguments reads the parcelable form model from.
         */
        private const val ARG_DELIVERY_INFO = "deliveryInfoViewModel"

        // Actions queued while the fragment is not resumed; they run in ascending order on resume
        private const val PENDING_CANCEL_LOADING = 0
        private const val PENDING_START_LOADING = 1
        private const val PENDING_VIEW_ERROR = 2
        private const val PENDING_VIEW_CONNECTION_ERROR = 3
        /**
         * The set holds only codes, so the resend timer's request state is kept separately in
         * pendingPhoneConfirmCode.
         */
        private const val PENDING_START_RESEND_TIMER = 4
        private const val PENDING_PHONE_CONFIRMED = 5
        private const val PENDING_RETRY = 6
    }

    /**
     * Set by casting the context in onAttach and cleared in onDetach, so each activity!! below
     * needs the fragment to be attached.
     */
    private var activity: DeliveryOrderingActivity? = null
    /**
     * Barcode of the form model, returned by getEmail; reading it before onCreate throws.
     */
    lateinit var mBarcode: String
    /**
     * The delivery whose type matches the requested one, or the first delivery if none matches.
     */
    lateinit var delivery: DeliveryViewModel

    @JvmField
    var phone: String? = null
    /**
     * Address of the chosen extra service, returned by getCode; stays null when no delivery has
     * extra services.
     */
    private var deliveryId: String? = null
    /**
     * Phone of the chosen extra service, returned by getSavedPhone.
     */
    private var deliveryDetails: String? = null
    private var phoneView: PhoneInputView? = null
    private var phoneInputLayout: TextInputLayout? = null
    private var orderingButton: ButtonWithProgressFrame? = null
    /**
     * Stays set while an error is deferred, so a later show call before resume overwrites it and
     * the replay shows only the latest error.
     */
    private var errorTitle: String? = null
    private var errorMessage: String? = null

    /**
     * A TreeSet both removes duplicates and orders the replay: queuing the same action twice runs
     * it once.
     */
    private val pendingActions = TreeSet<Int>()
    /**
     * Zero means no request state was stored, and replay then skips the resend timer.
     */
    private var pendingPhoneConfirmCode: Int = 0

    lateinit var deliveryNavigator: DeliveryNavigator
    /** The form's argument; the subclasses' FragmentArgs builders set it under this name. */
    @JvmField
    var deliveryInfoViewModel: DeliveryInfoViewModel? = null
    /**
     * Throws if the argument is absent, so readArguments must run before any access.
     */
    private val mDeliveryInfoViewModel: DeliveryInfoViewModel get() = deliveryInfoViewModel!!
    lateinit var googlePlayServicesHelper: GooglePlayServicesHelper

    abstract override fun getLayoutResource(): Int

    protected abstract fun getToolbarTitle(): String

    /**
     * Trimmed input text, or an empty string when the view or its text is missing.
     */
    override fun getPhoneText(): String = phoneView?.getText()?.toString()?.trim().orEmpty()

    abstract fun getErrorAnchorView(): View?

    protected fun getTextWatcher(): TextWatcher = this.textWatcher

    /**
     * requireArguments throws when the fragment has no arguments bundle.
     */
    protected fun readArguments() {
        deliveryInfoViewModel = requireArguments().getParcelable(ARG_DELIVERY_INFO)
    }

    private fun onAboutButtonClick() {
        presenter.showNoData()
        analyticsManager.reportMetric(
            getLayoutResource(),
            R.string.ym_target_delivery_about_button,
            R.string.ym_id_tap
        )
    }

    /**
     * The click only asks the presenter to refresh its loading state and logs a metric keyed by
     * this layout.
     */
    private fun onOrderingButtonClick() {
        presenter.refreshLoadingState()
        analyticsManager.reportMetric(
            getLayoutResource(),
            R.string.ym_target_delivery_order_button,
            R.string.ym_id_tap
        )
    }

    /**
     * While paused, only the action code is queued; the title and message wait in their fields
     * until the replay.
     */
    override fun showError() {
        if (!isResumed) {
            pendingActions.add(PENDING_VIEW_ERROR)
        } else {
            // Both fields are cleared after display, so a later call without new text passes nulls
            // to the dialog.
            ErrorDialog.showTitledError(activity!!, errorTitle, errorMessage)
            errorTitle = null
            errorMessage = null
        }
    }

    fun setErrorTitle(title: String?) {
        this.errorTitle = title
    }

    fun setErrorMessage(message: String?) {
        this.errorMessage = message
    }

    override fun setPhone(phone: String?) {
        phoneView?.setText(phone)
    }

    /**
     * Every edit of the phone field makes the presenter recheck the field state.
     */
    private val textWatcher = object : TextWatcherAdapter() {
        override fun afterTextChanged(editable: Editable?) {
            presenter.refreshFieldState()
        }
    }

    /**
     * Moves focus to the anchor view so the phone field loses it.
     */
    override fun clearFocus() {
        getErrorAnchorView()?.requestFocus()
    }

    /**
     * Shows only a long toast with the clipboard-inserted text.
     */
    override fun focusOnConfirm() {
        showToast(
            ToastFactory.createLongToast(
                context,
                R.string.clipboard_phone_inserted
            )
        )
    }

    override fun getEmail(): String {
        return mBarcode
    }

    override fun getCode(): String? {
        return deliveryId
    }

    override fun getCurrentPhone(): String? {
        return phone
    }

    override fun getSavedPhone(): String? {
        return deliveryDetails
    }

    override fun hideKeyboard() {
    }

    /**
     * The code and phone are ignored. The call queues an editing-state refresh, which runs at once
     * when resumed.
     */
    override fun onCodeConfirmed(code: String?, phone: String) {
        queuePhoneConfirmedAction()
    }

    override fun onAttachFragment(fragment: Fragment) {
        super.onAttachFragment(fragment)

        // Runs for each child attach, including children restored after recreation.
        if (fragment is ConfirmPhoneFragment) {
            fragment.setCallbacks(this)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Throws ClassCastException if the host is any other activity.
        activity = context as DeliveryOrderingActivity
    }

    override fun onBeforeViewBind(view: View) {
        super.onBeforeViewBind(view)

        // These lookups may return null, and the methods below skip their work when a view is
        // missing.
        phoneView = view.findViewById<PhoneInputView?>(R.id.phoneNumber)
        phoneInputLayout = view.findViewById<TextInputLayout?>(R.id.phoneInputLayout)

        orderingButton = view.findViewById<ButtonWithProgressFrame?>(R.id.orderingButton)?.apply {
            this.setOnClickListener { onOrderingButtonClick() }
        }
    }

    override fun onSaveInstanceState(bundle: Bundle) {
        super.onSaveInstanceState(bundle)

        savePhone(bundle)
    }

    override fun onStart() {
        super.onStart()

        activity!!.getToolbar()?.setTitle(getToolbarTitle())
    }

    /**
     * Dependencies must be injected before the arguments and injected helpers are used.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        injectDependencies()
        readArguments()

        mBarcode = mDeliveryInfoViewModel.getBarcode()

        // Example: deliveries COURIER (no services) and POSTMAN (s1, s2), requested COURIER.
        // delivery is COURIER, its services are empty, so the flattened fallback gives s1 for
        // deliveryId and deliveryDetails. An empty deliveries list makes first() throw.
        mDeliveryInfoViewModel.deliveries.let { deliveries ->
            delivery = deliveries.firstOrNull { model ->
                model.type == mDeliveryInfoViewModel.getDeliveryType()
            } ?: deliveries.first()

            (deliveries.firstOrNull { model ->
                model.type == mDeliveryInfoViewModel.getDeliveryType()
            }
                ?.extraServices
                ?.firstOrNull()
                ?: deliveries.map { it.extraServices }.flatten().firstOrNull())
                ?.let { deliveryService ->
                    deliveryId = deliveryService.address
                    deliveryDetails = deliveryService.phone
                }
        }
    }

    override fun onDetach() {
        activity = null

        super.onDetach()
    }

    /**
     * Every result goes to the helper with its request code before the superclass handles it.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        googlePlayServicesHelper.showErrorDialog(requestCode)
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * The watcher is removed before pausing so edits made while paused do not reach the presenter.
     */
    override fun onPause() {
        phoneView?.removeTextChangedListener(textWatcher)

        super.onPause()
    }

    override fun onResume() {
        super.onResume()

        phoneView?.addTextChangedListener(textWatcher)
        // The watcher is attached again before queued actions replay.
        runPendingActions()
    }

    /**
     * The action is queued even when resumed; running it then also flushes any other queued
     * actions.
     */
    private fun queuePhoneConfirmedAction() {
        pendingActions.add(PENDING_PHONE_CONFIRMED)
        if (isResumed) {
            runPendingActions()
        }
    }

    /**
     * Runs the queued actions in ascending code order, then empties the set. Example: {1, 2, 5}
     * calls setLoading(true), then showError, then refreshEditingState.
     */
    private fun runPendingActions() {
        pendingActions.run {
            forEach {
                when (it) {
                    PENDING_CANCEL_LOADING -> setLoading(false)
                    PENDING_START_LOADING -> setLoading(true)
                    PENDING_VIEW_ERROR -> showError()
                    PENDING_VIEW_CONNECTION_ERROR -> showConnectionError()
                    PENDING_START_RESEND_TIMER -> {
                        if (pendingPhoneConfirmCode != 0) {
                            startResendTimer(pendingPhoneConfirmCode)
                        }
                    }

                    PENDING_PHONE_CONFIRMED -> presenter.refreshEditingState()
                    PENDING_RETRY -> presenter.onRetryRequested()
                }
            }
            clear()
        }
    }

    /**
     * restorePhone only sets the phone field; the input view is not refilled here.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        restorePhone(savedInstanceState)
        // The about button is required: a layout without it throws here.
        view.findViewById<TextView>(R.id.aboutServiceButton)!!.setClickableCallback(R.color.common_xenon) {
            onAboutButtonClick()
        }

        val price = view.findViewById<AppCompatEditText>(R.id.price)
        // The price field is optional, and it is filled with the chosen delivery's payment
        // description.
        price?.setText(delivery.describePayment(resources))
    }

    override fun setLoading(loading: Boolean) {
        if (!isResumed) {
            // Only the latest loading action stays queued, so replay leaves the last requested
            // state.
            pendingActions.remove(if (loading) PENDING_CANCEL_LOADING else PENDING_START_LOADING)
            pendingActions.add(if (loading) PENDING_START_LOADING else PENDING_CANCEL_LOADING)
        } else {
            // When resumed, the loading state goes straight to the button's progress consumer.
            orderingButton?.progressConsumer()?.accept(loading)
        }
    }

    /**
     * Moves the caret to the end of the phone text and hides the keyboard.
     */
    override fun showRetry() {
        phoneView?.let { textInputMaskEditText ->
            textInputMaskEditText.setSelection(textInputMaskEditText.length())
            AppUtils.hideKeyboard(textInputMaskEditText)
        }
    }

    override fun setContinueButtonEnabled(enabled: Boolean) {
        orderingButton?.setEnabled(enabled)
    }

    override fun showDeliveryError() {
        errorTitle = getString(R.string.delivery_ordering_error_title_unknown)
        errorMessage = getString(R.string.error_message_please_check_network_and_retry_again)

        showError()
    }

    override fun showOtherError() {
        errorTitle = getString(R.string.error_title_could_not_confirm_phone_number)
        errorMessage = getString(R.string.error_message_please_retry_later)

        showError()
    }

    override fun showServerError() {
        errorTitle = getString(R.string.delivery_ordering_error_title_unknown)
        errorMessage = getString(R.string.error_message_please_check_network_and_retry_again)

        showError()
    }

    /**
     * Opens the user agreement for the chosen delivery type.
     */
    override fun showNoData() {
        deliveryNavigator.openUserAgreement(delivery.type)
    }

    override fun showAddressBadError() {
    }

    override fun showAddressOutOfZone() {
    }

    override fun showNotAvailableWithOrderType() {
        errorTitle = getString(R.string.error)
        errorMessage = getString(R.string.delivery_ordering_error_not_available_with_order_type)

        showError()
    }

    override fun showWrongMailType() {
        errorTitle = getString(R.string.error)
        errorMessage = getString(R.string.delivery_ordering_error_wrong_mail_type)

        showError()
    }

    override fun showPhoneBadError() {
        // Gives the same message as showPhoneNotValid.
        phoneInputLayout?.error = getString(R.string.courier_delivery_bad_phone_error)
    }

    override fun showPhoneNotValid() {
        phoneInputLayout?.error = getString(R.string.courier_delivery_bad_phone_error)
    }

    override fun hidePhoneError() {
        // Clears the field error by setting an empty string.
        phoneInputLayout?.error = ""
    }

    override fun showPlayServicesErrorCode(errorCode: Int) {
        googlePlayServicesHelper.resolveError(activity!!, errorCode)
    }

    override fun showPlayServicesUnavailable() {
        showToast(ToastFactory.createShortToast(context, R.string.error_play_services_unavailable))
    }

    /**
     * When resumed, it sets RESULT_OK with the delivery type, finishes the activity and logs a
     * success metric. Only COURIER and POSTMAN also report a description; every other type returns
     * before that. When not resumed, the whole action is queued.
     */
    override fun showConnectionError() {
        if (isResumed) {
            Intent().run {
                // Stored as the enum ordinal, so the receiver must map it back through
                // DeliveryType's declaration order.
                putExtra("EXTRA_OUTPUT_DELIVERY_TYPE", delivery.type.ordinal)
                activity!!.setResult(Activity.RESULT_OK, this)
            }

            activity!!.finish()

            analyticsManager.reportMetric(
                getLayoutResource(),
                R.string.ym_target_delivery_order_result,
                R.string.ym_id_success
            )

            // This when is an expression that lists every type, so a new DeliveryType constant
            // must be added here.
            val description = when (delivery.type) {
                DeliveryType.COURIER -> getString(R.string.ym_id_delivery_courier_complete)
                DeliveryType.POSTMAN -> getString(R.string.ym_id_delivery_postman_complete)
                DeliveryType.AUTO,
                DeliveryType.HYPER,
                DeliveryType.HYPER_PARTNER,
                DeliveryType.OMS_PICKER,
                DeliveryType.OMS_POSTMAN,
                DeliveryType.PICKER,
                DeliveryType.POCHTOMAT,
                DeliveryType.POSTMAN_BY_PHONE,
                DeliveryType.ROVER,
                DeliveryType.UNKNOWN -> return
            }

            analyticsManager.reportError(description)
        } else {
            pendingActions.add(PENDING_VIEW_CONNECTION_ERROR)
        }
    }

    override fun startResendTimer(requestState: Int) {
        // Stored before the resumed check so a deferred replay can reuse the same request state.
        pendingPhoneConfirmCode = requestState

        if (isResumed) {
            // Opens the confirmation dialog as a child fragment with the current trimmed phone
            // text.
            ConfirmPhoneFragment.showFragment(
                getPhoneText(),
                null,
                requestState,
                0,
                childFragmentManager
            )
        } else {
            pendingActions.add(PENDING_START_RESEND_TIMER)
        }
    }

    override fun setPhoneSilently(phone: String) {
        // Updates only the field, so the input view and its text watcher are not touched.
        this.phone = phone
    }

    override fun showAttemptsLimitExceeded() {
        errorTitle = getString(R.string.error_title_attempts_limit_exceeded)
        errorMessage = getString(R.string.error_message_please_retry_later)

        showError()
    }
}
