/*
 * Drives a courier-order form: it fills the form from recent data, fetches arrival suggestions for
 * the entered address, checks the fields and sends the order, and falls back to phone confirmation
 * when the server reports the phone unconfirmed. Use-case calls return Subscription handles that
 * are kept in three fields, so each request kind runs at most one at a time and all three are
 * cancelled on destroy. Results come back through callback objects that update the view only
 * through withView. Address choices and dialog results arrive as EventBus events, which is why the
 * presenter registers on attach and unregisters on destroy.
 */
package com.norroria.welreza.client.android.ui.order_courier

import android.text.TextUtils
import com.norroria.welreza.client.android.base.presenter.BasePresenter
import com.norroria.welreza.client.android.ui.delivery.ordering.nsearch.AddressSearchDialog
import com.norroria.welreza.client.android.ui.order_courier.model.CourierArrivalViewModelMapper
import com.norroria.welreza.client.android.ui.shared.search.SearchView
import com.norroria.welreza.client.android.ui.shared.view.dialog.SmsExplanationDialog
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import ru.welreza.android.domain.usecase.base.EmptySubscription
import ru.welreza.android.domain.usecase.base.Subscription
import ru.welreza.android.domain.usecase.confirmation.RequestConfirmation
import ru.welreza.android.domain.usecase.courier.GetCourierArrivalSuggestions
import ru.welreza.android.domain.usecase.courier.GetNeedReloadDataAndReset
import ru.welreza.android.domain.usecase.courier.GetRecentCourierData
import ru.welreza.android.domain.usecase.courier.RequestCourierOrder
import ru.welreza.android.domain.usecase.preferences.IsSmsExplanationShown
import ru.welreza.android.domain.usecase.version.CheckApiVersion

class CourierOrderPresenter(checkApiVersion: CheckApiVersion, private val eventBus: EventBus,
                            private val requestCourierOrder: RequestCourierOrder,
                            private val requestConfirmation: RequestConfirmation,
                            private val getCourierArrivalSuggestions: GetCourierArrivalSuggestions,
                            private val getRecentCourierData: GetRecentCourierData,
                            private val isSmsExplanationShown: IsSmsExplanationShown,
                            private val courierArrivalViewModelMapper: CourierArrivalViewModelMapper,
                            private val getNeedReloadDataAndReset: GetNeedReloadDataAndReset
) : BasePresenter<CourierOrderView>(checkApiVersion) {

    /**
     * Handles for the suggestions, order and confirmation requests; they start as
     * EmptySubscription so cancel and isInProgress can be called before any request has run.
     */
    private var courierSubscription: Subscription = EmptySubscription()
    private var orderSubscription: Subscription = EmptySubscription()
    private var confirmationSubscription: Subscription = EmptySubscription()

    /**
     * Screen state 0 loads recent data into the form; state 1 restores the form's flags and phone
     * error. Any other value does nothing beyond the base attach.
     */
    override fun attachView(view: CourierOrderView, screenState: Int) {
        super.attachView(view, screenState)
        eventBus.register(this)
        when (screenState) {
            0 -> loadRecentData()
            1 -> {
                // The form is marked not loaded when the use case returns true, so a later
                // loadRecentDataIfNeeded fetches recent data again.
                view.setDataLoaded(!getNeedReloadDataAndReset.execute())

                if (view.isProgressVisible())
                    view.setProgressVisible(false)

                // The lazy delegate reads the stored error only if the two checks before it pass.
                // A delegated property cannot be smart-cast, which is why the !! below is still
                // needed after the null check.
                val nonConfirmedPhoneError by lazy {
                    view.getNonConfirmedPhoneError()
                }

                // Restore the phone error if the phone has not been changed since it was received
                if (TextUtils.equals(view.getPhone(), view.getNonConfirmedPhone()) && view.isPhoneErrorShown().not() && nonConfirmedPhoneError != null)
                    view.showPhoneError(nonConfirmedPhoneError!!)
            }
        }
    }

    private fun loadRecentData() {
        getRecentCourierData.execute(recentCourierCallback)
    }

    /**
     * Fills the address only when the form's address is blank and the stored one is not, and then
     * fetches suggestions for it; phone, name and comment are always overwritten, even with blank
     * values.
     */
    private val recentCourierCallback = object : GetRecentCourierData.Callback {
        override fun onSuccess(data: GetRecentCourierData.Result) {
            withView {
                if (it.getAddress().isBlank() && !data.getAddress().isBlank()) {
                    it.setAddress(data.getAddress())
                    updateSuggestions(it, data.getAddress(), null, null)
                }

                it.setPhone(data.getPhone())
                it.setName(data.getName())
                it.setComment(data.getComment())
                it.setDataLoaded(true)
            }
        }
    }

    /**
     * Reports the outcome of a confirmation-code request; onFinish hides the progress that
     * requestPhoneConfirmation showed.
     */
    private inner class ConfirmationCallback : RequestConfirmation.Callback {
        override fun onLimitExceeded() {
            withView {
                it.showConfirmationLimitError()
            }
        }

        override fun onInvalidPhone() {
            withView {
                it.showInvalidPhoneError()
            }
        }

        override fun onServerError() {
            withView {
                it.showServerError()
            }
        }

        override fun onError() {
            withView {
                it.showConfirmationError()
            }
        }

        override fun onSuccess() {
            withView {
                it.showConfirmationSent()
                it.clearErrors()
            }
        }

        override fun onFinish() {
            withView {
                it.setProgressVisible(false)
            }
        }
    }

    private val confirmationCallback = ConfirmationCallback()

    /**
     * Errors are cleared first so only the current failures are shown. checkFields returns true
     * only when an arrival is selected, so the !! on getSelectedArrival holds in that branch.
     */
    fun onSendClick() {
        withView {
            it.clearErrors()
            if (checkFields(it)) {
                sendOrder(it.getName(), it.getSelectedArrival()!!
                        .getId(), it.getAddress(), it.getAlternateName(),
                        it.getPhone(), it.getComment())
            }
        }
    }

    /**
     * The presenter is unregistered and every request cancelled before the base class is
     * destroyed, so no event or callback reaches it afterwards.
     */
    override fun destroy() {
        eventBus.unregister(this)
        courierSubscription.cancel()
        orderSubscription.cancel()
        confirmationSubscription.cancel()

        super.destroy()
    }

    fun onClearClick() {
        withView { resetFields(it) }
    }

    /**
     * Three cases: with a blank address the user is asked to pick one first; with a loaded,
     * non-empty and non-stale arrival list the picker opens at once; otherwise progress is shown
     * and suggestions are fetched with the selection callback, which opens the picker and hides
     * the progress. Focus is cleared in every case.
     */
    fun onArrivalClick() {
        withView {
            when {
                it.getAddress().isBlank() -> it.showSelectAddressFirst()
                it.getAddress().isBlank().not() && !it.isArrivalsLoading() && !it.getArrivals()
                        .isEmpty() && it.isArrivalsStale().not() -> it.showArrivalSelection()
                else -> {
                    it.setProgressVisible(true)
                    updateSuggestions(it, it.getAddress(), it.getAlternateName(),
                            selectionSuggestionsCallback)
                }
            }

            it.clearFocus()
        }
    }

    /**
     * The send button is updated first; a blank address already makes it disabled. The arrival
     * state is then cleared because arrivals belong to the previous address.
     */
    fun onAddressChanged() {
        withView {
            updateSendButton(it)

            if (it.getAddress().isBlank()) {
                it.setSelectedArrival(null)
                it.setArrivalText("")
                it.setArrivals(emptyList())
                it.clearArrivalError()
            }
        }
    }

    fun onNameChanged() {
        withView {
            updateSendButton(it)
        }
    }

    fun onPhoneChanged() {
        withView {
            updateSendButton(it)
        }
    }

    fun onAddressSearchClosed() {
        withView {
            it.closeAddressSearch()
        }
    }

    fun onAddressClick() {
        withView {
            it.openAddressSearch(it.getAddress())
        }
    }

    fun onAddressFieldClick() {
        onAddressClick()
    }

    /**
     * Sends the order again after the phone is confirmed, then clears the stored unconfirmed phone
     * and error so attachView will not restore that error.
     */
    fun onConfirmationSuccess() {
        withView {
            sendOrder(it.getName(), it.getSelectedArrival()!!
                    .getId(), it.getAddress(), it.getAlternateName(),
                    it.getPhone(), it.getComment())

            it.setNonConfirmedPhone(null)
            it.setNonConfirmedPhoneError(null)
            it.clearPhoneError()
        }
    }

    /**
     * An address picked from search is stored together with its alternate name, and suggestions
     * are fetched with the default callback, which selects the first arrival.
     */
    @Subscribe
    fun onEvent(event: AddressSearchDialog.AddressSelectedEvent) {
        withView {
            it.setAddress(event.address)
            it.setAlternateName(event.alternateName)

            updateSuggestions(it, event.address, event.alternateName, null)
            it.closeAddressSearch()
        }
    }

    /**
     * Fires after the user picks an arrival from the selection dialog; that selection completes
     * the form, so the send button is updated.
     */
    @Subscribe
    fun onEvent(event: CourierSelectionDialog.ArrivalSelectedEvent) {
        withView {
            it.setArrivalText(event.getArrival()
                    .getText())
            it.setSelectedArrival(event.getArrival())

            updateSendButton(it)
        }
    }

    @Subscribe
    fun onEvent(event: SearchView.TextEnteredEvent) {
        withView {
            if (it.getAddress() == event.getEnteredText())
                it.closeAddressSearch()
            else {
                it.setAddress(event.getEnteredText())
                it.setAlternateName(null)

                updateSuggestions(it, event.getEnteredText(), null, null)
                it.closeAddressSearch()
            }
        }
    }

    /**
     * The SMS explanation shown from onPhoneNotConfirmed leads here, and the phone confirmation is
     * shown once it is closed.
     */
    @Subscribe
    fun onEvent(event: SmsExplanationDialog.ClosedEvent) {
        withView {
            it.showPhoneConfirmation()
        }
    }

    /**
     * The loaded flag is cleared after a successful order and by attachView in state 1 when a
     * reload is needed, so recent data is fetched again only in those cases.
     */
    fun loadRecentDataIfNeeded() {
        withView {
            if (it.isDataLoaded())
                return@withView

            loadRecentData()
        }
    }

    fun onInfoClick() {
        withView {
            it.showInfo()
        }
    }

    /**
     * Checks the same four fields as isFormFilled but does not stop at the first failure, so every
     * missing field shows its error at once.
     */
    private fun checkFields(view: CourierOrderView): Boolean {
        var result = true

        if (view.getAddress().isBlank()) {
            view.showAddressError()
            result = false
        }

        if (view.getSelectedArrival() == null) {
            view.showArrivalError()
            result = false
        }

        if (view.getName().isBlank()) {
            view.showNameError()
            result = false
        }

        if (view.getPhone().isBlank()) {
            view.showPhoneEmptyError()
            result = false
        }

        return result
    }

    private fun updateSendButton(view: CourierOrderView) {
        view.setSendEnabled(isFormFilled(view))
    }

    /**
     * Short-circuits without touching the view; the four rules must stay in line with checkFields,
     * or the button state and the send check will disagree.
     */
    private fun isFormFilled(view: CourierOrderView): Boolean {
        if (view.getAddress().isBlank())
            return false

        if (view.getSelectedArrival() == null)
            return false

        if (view.getName().isBlank())
            return false

        return !view.getPhone().isBlank()
    }

    /**
     * Clears every input and the arrival list, so a blank form cannot keep an arrival from an
     * earlier address.
     */
    private fun resetFields(view: CourierOrderView) {
        view.setAddress("")
        view.setAlternateName(null)
        view.setSelectedArrival(null)
        view.setArrivalText("")
        view.setArrivals(emptyList())
        view.setName("")
        view.setPhone("")
        view.setComment("")

        view.clearArrivalError()
        view.clearErrors()
    }

    /**
     * A request made while an earlier one is still running is ignored; the progress shown here is
     * hidden by ConfirmationCallback.onFinish.
     */
    private fun requestPhoneConfirmation(view: CourierOrderView) {
        if (confirmationSubscription.isInProgress().not()) {
            view.setProgressVisible(true)

            confirmationSubscription = requestConfirmation.args(view.getPhone())
                    .execute(confirmationCallback)
        }
    }

    private fun updateSuggestions(view: CourierOrderView, text: String, alternateName: String?, callback: GetCourierArrivalSuggestions.Callback?) {
        // Only one suggestions request at a time: a new one replaces any still in progress, and
        // blank text starts none. The selection and list are cleared before the request, so an
        // arrival from the previous address cannot be sent with the new one.
        if (!text.isBlank()) {
            courierSubscription.cancel()
            view.setArrivalsLoading(true)
            view.hideKeyboard()
            view.clearFocus()
            view.setSelectedArrival(null)
            view.setArrivals(emptyList())

            courierSubscription = getCourierArrivalSuggestions.args(GetCourierArrivalSuggestions.Args(alternateName, text))
                    .execute(callback ?: suggestionsCallback)
        }
    }

    /**
     * The six values are passed in the order they arrive into RequestCourierOrder.Args. A call
     * made while an order is still in progress is dropped; the progress shown here is hidden in
     * CourierOrderRequestCallback.onFinish.
     */
    private fun sendOrder(surname: String, name: String, middleName: String, organisation: String?, regionName: String, phone: String) {
        if (orderSubscription.isInProgress().not()) {
            withView {
                it.hideKeyboard()
                it.clearFocus()
                it.clearNameError()
                it.clearPhoneError()

                it.setProgressVisible(true)
            }

            orderSubscription = requestCourierOrder.args(RequestCourierOrder.Args(surname, name, middleName, organisation, regionName, phone))
                    .execute(courierCallback)
        }
    }

    // Selects the first suggested arrival
    open inner class SuggestionsCallback : GetCourierArrivalSuggestions.Callback {
        /**
         * Each failure shows its own error and clears the arrival text; the selection was already
         * cleared by updateSuggestions before the request.
         */
        override fun onNetworkError() {
            withView {
                it.showNetworkError()
                it.setArrivalText("")
            }
        }

        override fun onError(message: String) {
            withView {
                it.showError(message)
                it.setArrivalText("")
            }
        }

        /**
         * When arrivals exist, the form's address and alternate name are replaced with those from
         * the result along with the first arrival; an empty list leaves them unchanged.
         */
        override fun onSuccess(result: GetCourierArrivalSuggestions.Result) {
            withView {
                val models = courierArrivalViewModelMapper.transform(result.getArrivals())
                it.setArrivals(models)

                if (models.isNotEmpty()) {
                    val first = models.first()
                    it.setSelectedArrival(first)
                    it.setArrivalText(first.getText())
                    it.setAddress(result.getAddress())
                    it.setAlternateName(result.getAlternateName())
                }
            }
        }

        override fun onNoArrivals() {
            withView {
                it.showNoArrivalsError()
                it.setArrivalText("")
            }
        }

        override fun onAddressError(message: String) {
            withView {
                it.showError(message)
                it.setArrivalText("")
            }
        }

        override fun onAddressNotServed() {
            withView {
                it.showAddressNotServedError()
                it.setArrivalText("")
            }
        }

        override fun onAddressNotFound() {
            withView {
                it.setArrivalText("")
                it.showAddressNotFoundError()
            }
        }

        override fun onArrivalsUnavailable() {
            withView {
                it.showArrivalsUnavailableError()
                it.setArrivalText("")
            }
        }

        /**
         * The loading flag is cleared and the send button recomputed, because the outcome may have
         * set or left empty the selected arrival.
         */
        override fun onFinish() {
            withView {
                it.setArrivalsLoading(false)
                updateSendButton(it)
            }
        }
    }

    private val suggestionsCallback = SuggestionsCallback()

    // Lets the user pick one of the suggested arrivals
    inner class SuggestionsCallbackImpl : SuggestionsCallback() {
        // Unlike the parent, the selection is cleared and the picker opened, so the user chooses
        // the arrival and the choice arrives as ArrivalSelectedEvent.
        override fun onSuccess(result: GetCourierArrivalSuggestions.Result) {
            withView {
                val models = courierArrivalViewModelMapper.transform(result.getArrivals())
                it.setArrivals(models)
                it.setSelectedArrival(null)
                it.setArrivalText("")
                it.setAddress(result.getAddress())
                it.setAlternateName(result.getAlternateName())

                if (models.isNotEmpty())
                    it.showArrivalSelection()
            }
        }

        // The parent's onFinish still clears the loading flag and updates the button; progress is
        // then hidden because onArrivalClick showed it before this request.
        override fun onFinish() {
            super.onFinish()
            withView {
                it.setProgressVisible(false)
            }
        }
    }

    private val selectionSuggestionsCallback = SuggestionsCallbackImpl()

    private inner class CourierOrderRequestCallback : RequestCourierOrder.Callback {
        // The loaded flag is cleared so the next loadRecentDataIfNeeded fetches recent data again.
        override fun onSuccess() {
            withView {
                it.showOrderSuccess()
                it.setDataLoaded(false)
                resetFields(it)
            }
        }

        // The message and phone are stored so attachView can restore the error while the phone is
        // unchanged. With confirmation required and no explanation shown yet, the SMS explanation
        // opens first and its ClosedEvent then shows the confirmation; with the explanation
        // already shown, the confirmation opens directly; otherwise a code is requested at once.
        // The lazy value is read only when confirmation is required.
        override fun onPhoneNotConfirmed(message: String) {
            withView {
                val phoneConfirmationRequired = it.isPhoneConfirmationRequired()

                val explanationShown by lazy {
                    isSmsExplanationShown.execute()
                }

                it.setNonConfirmedPhoneError(message)
                it.setNonConfirmedPhone(it.getPhone())

                if (phoneConfirmationRequired && !explanationShown)
                    it.showSmsExplanation()
                else if (phoneConfirmationRequired)
                    it.showPhoneConfirmation()
                else
                    requestPhoneConfirmation(it)
            }
        }

        override fun onMessage(title: String, message: String) {
            withView {
                it.showMessage(title, message)
            }
        }

        override fun onNetworkError() {
            withView {
                it.showNetworkError()
            }
        }

        override fun onPhoneError(message: String) {
            withView {
                it.showPhoneError(message)
            }
        }

        override fun onOrderRejected() {
            withView {
                it.showOrderRejectedError()
            }
        }

        override fun onError(message: String) {
            withView {
                it.showError(message)
            }
        }

        override fun onServerError() {
            withView {
                it.showServerError()
            }
        }

        override fun onValidationError(message: String) {
            withView {
                it.showError(message)
            }
        }

        // Runs after the outcome callbacks and hides the progress shown by sendOrder.
        override fun onFinish() {
            withView {
                it.setProgressVisible(false)
            }
        }

        override fun onOrderError(message: String) {
            withView {
                it.showOrderError(message)
            }
        }
    }

    private val courierCallback = CourierOrderRequestCallback()
}
