/*
 * Drives the bottom sheet where the sender picks extra options for a parcel, starting every switch
 * and input from the services passed in. Each tap arrives as an action; a handler checks whether
 * the option is allowed and then flips the control through its checkedChanges, so analytics and
 * the rules that keep options exclusive see the same event. Value edits, the first start and the
 * done tap feed one debounced tariff request, and its estimations update the shown cost. After
 * done has set isSubmitting, a result that passes validateInputs emits submitCommand; an empty
 * result, an error or failed validation clears the flag instead. Cancel asks for confirmation only
 * when hasChanges finds an option switched on or off.
 */
package com.norroria.welreza.client.android.ui.sendpackage.send.bottomsheet.additional

import com.norroria.welreza.client.android.R
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function3
import java.util.EnumMap
import java.util.concurrent.TimeUnit
import me.soldavio.rxpm.widget.checkControl
import me.soldavio.rxpm.widget.dialogControl
import me.soldavio.rxpm.widget.inputControl
import ru.welreza.android.data.NetworkStateManager
import ru.welreza.android.domain.model.sendpackage.AdditionalService
import ru.welreza.android.domain.model.sendpackage.AdditionalServicesData
import ru.welreza.android.domain.model.sendpackage.CashOnDeliveryService
import ru.welreza.android.domain.model.sendpackage.DeliveryEstimation
import ru.welreza.android.domain.model.sendpackage.EncloseListData
import ru.welreza.android.domain.model.sendpackage.EncloseListItem
import ru.welreza.android.domain.model.sendpackage.EncloseService
import ru.welreza.android.domain.model.sendpackage.LegalElectronicNotificationService
import ru.welreza.android.domain.model.sendpackage.OptionCost
import ru.welreza.android.domain.model.sendpackage.SendParcelInfo
import ru.welreza.android.domain.model.sendpackage.ValueService
import ru.welreza.android.domain.model.ud.UserInfo
import ru.welreza.android.domain.preferences.analytics.AnalyticsManager
import ru.welreza.android.domain.provider.StringProvider
import ru.welreza.android.domain.repository.TariffRepository
import ru.welreza.android.domain.usecase.ud.GetCachedUser
import ru.welreza.android.utils.extensions.formatCurrency
import ru.welreza.android.utils.extensions.normalizeDecimalSeparator
import ru.welreza.android.utils.extensions.parseDouble
import ru.welreza.core.rx.throttleClicks
import ru.welreza.core.rxpm.ScreenPresentationModel
import ru.welreza.entities.sendpackage.OptionName
import ru.welreza.entities.sendpackage.PaymentMethod
import ru.welreza.mobileapp.network.api.ConnectionException

class AdditionalServicesPm(
    private val tariffRepository: TariffRepository,
    private val networkStateManager: NetworkStateManager,
    private val sendParcelInfo: SendParcelInfo,
    private val availableServicesData: AdditionalServicesData,
    private val analyticsManager: AnalyticsManager,
    private val stringProvider: StringProvider,
    private val cachedUser: GetCachedUser
) : ScreenPresentationModel() {

    /**
     * Each option switch starts from the enabled flag of its saved entry; a missing entry, or one
     * of another type than the cast expects, starts unchecked.
     */
    val cautionControl = checkControl(
        (availableServicesData.services[OptionName.CAUTION] as? AdditionalService)?.enabled ?: false
    )
    val smsFromControl = checkControl(
        (availableServicesData.services[OptionName.SMS_FROM] as? AdditionalService)?.enabled ?: false
    )
    val smsToControl = checkControl(
        (availableServicesData.services[OptionName.SMS_TO] as? AdditionalService)?.enabled ?: false
    )
    val legalNotificationControl = checkControl(
        (availableServicesData.services[OptionName.LEGAL_ELECTRONIC_NOTIFICATION] as? AdditionalService)?.enabled ?: false
    )
    val electronicNotificationControl = checkControl(
        (availableServicesData.services[OptionName.ELECTRONIC_NOTIFICATION] as? AdditionalService)?.enabled ?: false
    )
    val valueControl = checkControl(
        (availableServicesData.services[OptionName.VALUE] as? ValueService)?.enabled ?: false
    )
    val cashOnDeliveryControl = checkControl(
        (availableServicesData.services[OptionName.CASH_ON_DELIVERY] as? CashOnDeliveryService)?.enabled
            ?: false
    )

    val encloseControl = checkControl(
        (availableServicesData.services[OptionName.ENCLOSE] as? EncloseService)?.enabled ?: false
    )

    /**
     * Fired once at the end of performCreate to start the first tariff request.
     */
    private val calculateTariffAction = Action<Unit>()
    val loadUserAction = Action<Unit>()
    val cautionToggleAction = Action<Unit>()
    val smsFromToggleAction = Action<Unit>()
    val smsToToggleAction = Action<Unit>()
    val legalNotificationToggleAction = Action<Unit>()
    val electronicNotificationToggleAction = Action<Unit>()
    val valueToggleAction = Action<Unit>()
    val clearValueAction = Action<Unit>()
    val cashOnDeliveryToggleAction = Action<Unit>()
    val clearCashOnDeliveryAction = Action<Unit>()
    val encloseToggleAction = Action<Unit>()
    val openEncloseListAction = Action<Unit>()
    /**
     * Mutable because its handler adds a blank item to an empty result in place before storing it.
     */
    val encloseListResultAction = Action<MutableList<EncloseListItem>>()
    val encloseListDismissAction = Action<Unit>()
    val doneAction = Action<Unit>()
    val cancelAction = Action<Unit>()
    val editCommentAction = Action<Unit>()
    val offerTermsAction = Action<Unit>()
    val addPhoneAction = Action<Unit>()
    val commentChangedAction = Action<String>()
    /**
     * Emitted after each tariff result and used only to log the calculation event.
     */
    private val tariffCalculatedAction = Action<Unit>()
    /**
     * Carries the cancel dialog answer only to analytics; closing is decided in the cancel
     * handler.
     */
    private val cancelDialogResultAction = Action<Boolean>()

    /**
     * Kept in saved state, so the open-screen event is logged once even if the screen is
     * recreated.
     */
    private val isFirstScreenOpeningState by savedState(true)

    /**
     * Each loadUserAction subscribes to the cached user stream; an error is reported and retry
     * resubscribes the whole chain, so a later loadUserAction still works. The state is true when
     * the phone is neither null nor empty.
     */
    private val hasUserPhoneState = loadUserAction.observable
        .flatMap { cachedUser.observeCachedUser() }
        .doOnError { handleCommonError(it, false) }
        .retry()
        .toState { info -> !info.phone.isNullOrEmpty() }
    /**
     * Starts empty; hasValue() tells the first tariff calculation apart from later ones in
     * selectedOptionNames, declaredValue and the cost update.
     */
    val costState = State<OptionCost>()
    private val deliveryEstimationsState = State<List<DeliveryEstimation>>()
    /**
     * True from the done tap until the tariff result is handled; it decides whether a result ends
     * in submitCommand.
     */
    private val isSubmitting = State(false)
    val cautionAvailableState = State(availableServicesData.services[OptionName.CAUTION] != null)
    val smsFromAvailableState = State(availableServicesData.services[OptionName.SMS_FROM] != null)
    val smsToAvailableState = State(availableServicesData.services[OptionName.SMS_TO] != null)
    val legalNotificationAvailableState =
        State(availableServicesData.services[OptionName.LEGAL_ELECTRONIC_NOTIFICATION] != null)
    /**
     * False without a phone or when payment is on receipt; the legal notification toggle uses it
     * to pick the error or the add-phone prompt.
     */
    val legalNotificationEnabledState = hasUserPhoneState.observable.toState { hasPhone ->
        hasPhone && sendParcelInfo.selectedPaymentMethod != PaymentMethod.PAYMENT_UPON_RECEIPT
    }
    /**
     * Starts from the comment already saved on the legal notification service, or empty, then
     * follows every commentChangedAction.
     */
    private val commentState = commentChangedAction.observable.toState(
        (availableServicesData.services[OptionName.LEGAL_ELECTRONIC_NOTIFICATION] as? LegalElectronicNotificationService)
            ?.comment ?: ""
    ) { it }
    val legalNotificationCheckedState = legalNotificationControl.checked.observable.toState { it }
    /**
     * An empty comment gives the add-comment text with the chat icon; any other text gives the
     * edit text with the edit icon.
     */
    val commentButtonState = commentState.observable.toState {
        if (it.isEmpty()) {
            LegalElectronicNotificationCommentButtonData(
                stringProvider.getString(R.string.send_package_add_comment),
                R.drawable.ic18_communication_chatbubble_round
            )
        } else {
            LegalElectronicNotificationCommentButtonData(
                stringProvider.getString(R.string.send_package_edit_comment),
                R.drawable.ic18_action_edit
            )
        }
    }
    val electronicNotificationAvailableState =
        State(availableServicesData.services[OptionName.ELECTRONIC_NOTIFICATION] != null)
    val valueAvailableState = State(availableServicesData.services[OptionName.VALUE] != null)

    // The declared value is taken from a filled enclose list instead of being typed in
    val isValueServiceInputDisabledState = State<Boolean>(
        (availableServicesData.services[OptionName.ENCLOSE] as? EncloseService)?.encloseData?.items
            ?.any { !it.isEmpty() }
    )
    val valueClearButtonVisibleState = State(false)

    val cashOnDeliveryAvailableState =
        State(availableServicesData.services[OptionName.CASH_ON_DELIVERY] != null)
    /**
     * Has no value until the value switch and value text first combine in performCreate.
     */
    val cashOnDeliveryAllowedState = State<Boolean>()
    val cashOnDeliveryClearButtonVisibleState = State(false)
    val encloseAllowedState = State<Boolean>()
    val electronicNotificationEnabledState = State(
        sendParcelInfo.selectedPaymentMethod != PaymentMethod.PAYMENT_UPON_RECEIPT
    )
    val encloseListFilledState = State(false)

    /**
     * Starts from the saved enclose items or one blank item, and the result handler adds a blank
     * item to empty lists, so the list never holds zero items.
     */
    private val encloseListState = State<List<EncloseListItem>>(
        (availableServicesData.services[OptionName.ENCLOSE] as? EncloseService)?.encloseData?.items
            ?: mutableListOf(EncloseListItem())
    )

    /**
     * Sums the counts of all items: counts 2 and 3 give the plural text for 5, while a total of 0
     * gives the generic service description.
     */
    val encloseDescriptionState = encloseListState.observable.toState {
        val count = encloseListState.value.sumOf { item -> item.count }
        if (count == 0) {
            stringProvider.getString(R.string.send_package_enclose_list_service_description)
        } else {
            stringProvider.getFormattedQuantityString(R.plurals.send_package_added_items, count, count)
        }
    }

    /**
     * Hands the current item list together with the parcel info to the list editor.
     */
    val openEncloseListCommand = Command<Pair<List<EncloseListItem>, SendParcelInfo>>()
    /**
     * Pairs the options collected at submit time with the latest estimations.
     */
    val submitCommand = Command<Pair<AdditionalServicesData, List<DeliveryEstimation>>>()
    val closeCommand = Command<Unit>()
    val errorCommand = Command<String>()
    val snackbarCommand = Command<SnackbarWithActionData>()
    /**
     * Opens the comment editor with the current comment text.
     */
    val editCommentCommand = editCommentAction.observable.throttleClicks().toCommand { commentState.value }
    /**
     * Throttled; the same action also logs its own analytics event in bindAnalytics.
     */
    val openOfferTermsCommand = offerTermsAction.observable.throttleClicks().toCommand {
        "https://www.mail-service.example/e119?mobileview=true&utm_source=mobileapp"
    }
    /**
     * Asks the profile flow to fill only the phone field.
     */
    val addPhoneCommand = addPhoneAction.observable.throttleClicks().toCommand { setOf(UserInfo.RequiredFields.PHONE) }

    /**
     * Starts with the saved declared value when it is positive, otherwise empty; typed text runs
     * through formatValueInput with the product's maximum value.
     */
    val valueInputControl = inputControl(
        (availableServicesData.services[OptionName.VALUE] as? ValueService)
            ?.let { if (it.value > 0) it.value.toString() else "" }
            ?: "",
        { formatValueInput(it, sendParcelInfo.productInfo.product.limits.maxValue) }
    )

    /**
     * Starts with the saved cash-on-delivery cost via formatCurrency when positive, otherwise
     * empty; typed text has its decimal separator normalized.
     */
    val cashOnDeliveryInputControl = inputControl(
        (availableServicesData.services[OptionName.CASH_ON_DELIVERY] as? CashOnDeliveryService)
            ?.let { if (it.cost > 0.0) it.cost.formatCurrency("", 0) else "" }
            ?: "",
        { it.normalizeDecimalSeparator().toString() }
    )

    /**
     * Shown only from the cancel handler when hasChanges() is true; the Boolean result is the
     * user's confirmation.
     */
    val cancelDialogControl = dialogControl<Unit, Boolean>()

    override fun performCreate() {
        super.performCreate()
        // Three triggers share one tariff request: the start signal, every value text change, and
        // done, which first marks isSubmitting. The 100 ms debounce folds bursts such as typing
        // into one request, and switchMapSingle drops an older request still in flight when a
        // newer trigger arrives.
        untilDestroy(
            Observable.mergeArray<Any>(
                calculateTariffAction.observable,
                valueInputControl.textChanges.observable,
                doneAction.observable.doOnNext { acceptValue(isSubmitting, true) }
            )
                .doOnNext {
                    // Only reports the missing network; the trigger still passes on to the
                    // request.
                    if (!networkStateManager.isNetworkAvailable()) {
                        handleCommonError(ConnectionException(), false)
                    }
                }
                .debounce(100L, TimeUnit.MILLISECONDS)
                .switchMapSingle {
                    // The option names and declared value depend on costState and isSubmitting, so
                    // the first request differs from later ones.
                    tariffRepository.getTariffList(
                        sendParcelInfo.from.index,
                        sendParcelInfo.getRecipientIndex(),
                        sendParcelInfo.weightGram,
                        sendParcelInfo.productInfo.product.product,
                        sendParcelInfo.productInfo.product.way,
                        sendParcelInfo.productInfo.product.weight,
                        selectedOptionNames(),
                        declaredValue(),
                        sendParcelInfo.length,
                        sendParcelInfo.width,
                        sendParcelInfo.height
                    )
                }
                .doOnNext { if (it.isEmpty()) acceptValue(isSubmitting, false) }
                .filter { it.isNotEmpty() }
                .doOnError { e ->
                    acceptValue(isSubmitting, false)
                    // isSubmitting is cleared first so a failed submit can be retried; retry then
                    // resubscribes to all triggers so later edits still recalculate.
                    handleCommonError(e, false)
                }
                .retry()
        ) { estimations ->
            acceptValue(deliveryEstimationsState, estimations)
            // Emitted before the submit check, so every successful calculation is logged even when
            // it leads to submit.
            acceptUnit(tariffCalculatedAction)
            // Only a done-triggered calculation submits; a failed validation clears isSubmitting
            // so the next done tap starts over.
            if (isSubmitting.value) {
                if (validateInputs()) {
                    acceptValue(submitCommand, Pair(collectServicesData(false), deliveryEstimationsState.value))
                } else {
                    acceptValue(isSubmitting, false)
                }
            }
        }

        // The list is never empty here because the tariff chain filters empty results; the
        // estimation for the selected payment method is used, or the first one when none matches.
        untilDestroy(
            deliveryEstimationsState.observable.map { deliveryEstimationList ->
                deliveryEstimationList.find { it.service == sendParcelInfo.selectedPaymentMethod }
                    ?: deliveryEstimationList.first()
            }
        ) { estimation ->
            if (costState.hasValue()) {
                // After the first calculation only the value field is replaced, and the rest of
                // the first cost is kept.
                acceptValue(costState, costState.value.copy(value = estimation.optionsCost.value))
            } else {
                // On the first result the value part is shown as 0 when the value switch is off,
                // since that request may carry the product's maximum declared value from
                // declaredValue.
                val cost = estimation.optionsCost
                acceptValue(
                    costState,
                    cost.copy(value = if (valueControl.checked.value) cost.value else 0.0)
                )
            }
        }

        // Toggles go through checkedChanges, the same path as a tap on the switch, so analytics
        // and the exclusion rules react to them.
        untilDestroy(cautionToggleAction.observable) { acceptValue(cautionControl.checkedChanges, !cautionControl.checked.value) }
        untilDestroy(smsFromToggleAction.observable) { acceptValue(smsFromControl.checkedChanges, !smsFromControl.checked.value) }
        untilDestroy(smsToToggleAction.observable) { acceptValue(smsToControl.checkedChanges, !smsToControl.checked.value) }
        // Payment on receipt is checked first and shows an error; with no phone a snackbar offers
        // to add one; only otherwise does the switch flip.
        untilDestroy(legalNotificationToggleAction.observable) {
            if (!legalNotificationEnabledState.value &&
                sendParcelInfo.selectedPaymentMethod == PaymentMethod.PAYMENT_UPON_RECEIPT
            ) {
                acceptValue(
                    errorCommand,
                    stringProvider.getString(R.string.send_package_service_disabled_for_payment_upon_recipient)
                )
            } else if (!legalNotificationEnabledState.value && !hasUserPhoneState.value) {
                acceptValue(
                    snackbarCommand,
                    SnackbarWithActionData(
                        stringProvider.getString(R.string.send_package_legal_electronic_notification_add_phone),
                        stringProvider.getString(R.string.send_package_specify)
                    )
                )
            } else {
                acceptValue(legalNotificationControl.checkedChanges, !legalNotificationControl.checked.value)
            }
        }
        // Blocked only by payment on receipt, which is fixed for this screen.
        untilDestroy(electronicNotificationToggleAction.observable) {
            if (electronicNotificationEnabledState.value) {
                acceptValue(electronicNotificationControl.checkedChanges, !electronicNotificationControl.checked.value)
            } else {
                acceptValue(
                    errorCommand,
                    stringProvider.getString(R.string.send_package_service_disabled_for_payment_upon_recipient)
                )
            }
        }
        untilDestroy(valueToggleAction.observable) { acceptValue(valueControl.checkedChanges, !valueControl.checked.value) }
        // Clearing goes through textChanges, so it also triggers a tariff recalculation.
        untilDestroy(clearValueAction.observable) { acceptValue(valueInputControl.textChanges, "") }
        // Any edit drops the shown validation error.
        untilDestroy(valueInputControl.textChanges.observable) { acceptValue(valueInputControl.error, "") }
        // Allowed only while the value switch is on and the value text is not empty, as set by the
        // combination below.
        untilDestroy(cashOnDeliveryToggleAction.observable) {
            if (cashOnDeliveryAllowedState.value) {
                acceptValue(cashOnDeliveryControl.checkedChanges, !cashOnDeliveryControl.checked.value)
            } else {
                acceptValue(errorCommand, stringProvider.getString(R.string.send_package_info_not_available_cash_on_delivery))
            }
        }
        // Unchecks through checked rather than checkedChanges, so the forced change is not logged
        // as a tap.
        untilDestroy(cashOnDeliveryAllowedState.observable.filter { !it }) { acceptValue(cashOnDeliveryControl.checked, false) }
        untilDestroy(cashOnDeliveryInputControl.textChanges.observable) {
            acceptValue(cashOnDeliveryClearButtonVisibleState, it.isNotEmpty())
        }
        untilDestroy(clearCashOnDeliveryAction.observable) { acceptValue(cashOnDeliveryInputControl.textChanges, "") }
        untilDestroy(cashOnDeliveryInputControl.textChanges.observable) { acceptValue(cashOnDeliveryInputControl.error, "") }
        // Allowed only while the value service is on and the product offers enclose for the
        // selected payment method.
        untilDestroy(encloseToggleAction.observable) {
            if (encloseAllowedState.value) {
                acceptValue(encloseControl.checkedChanges, !encloseControl.checked.value)
            } else {
                acceptValue(errorCommand, stringProvider.getString(R.string.send_package_info_not_available_enclose_list))
            }
        }
        untilDestroy(encloseAllowedState.observable.filter { !it }) { acceptValue(encloseControl.checked, false) }
        untilDestroy(openEncloseListAction.observable) {
            acceptValue(openEncloseListCommand, Pair(encloseListState.value, sendParcelInfo))
        }
        // An empty result gets a blank item, so the enclose switch is turned off; a filled list
        // locks the value input and copies the item costs into it, for example costs 300 and 200
        // give the text 500, which also recalculates the tariff.
        untilDestroy(
            encloseListResultAction.observable.doOnNext { list ->
                if (list.isEmpty()) {
                    list.add(EncloseListItem())
                }
            }
        ) { list ->
            acceptValue(encloseListState, list)
            acceptValue(isValueServiceInputDisabledState, !isEncloseListEmpty())
            if (isEncloseListEmpty()) {
                acceptValue(encloseControl.checked, false)
            } else {
                acceptValue(valueInputControl.textChanges, totalPrice(list).toString())
            }
        }
        // Turning enclose on with a filled list copies its total into the value input; turning it
        // on with an empty list opens the list editor at once.
        untilDestroy(encloseControl.checked.observable) { checked ->
            acceptValue(isValueServiceInputDisabledState, checked && !isEncloseListEmpty())
            if (checked && !isEncloseListEmpty()) {
                acceptValue(valueInputControl.textChanges, totalPrice(encloseListState.value).toString())
            }
            if (checked && isEncloseListEmpty()) {
                acceptUnit(openEncloseListAction)
            }
        }
        // Closing the editor without a filled list turns enclose off again.
        untilDestroy(encloseListDismissAction.observable.filter { isEncloseListEmpty() }) {
            acceptValue(encloseControl.checked, false)
        }
        // Each cancel with changes subscribes to a new dialog result; a confirmed result closes
        // the sheet, and the answer is also logged.
        untilDestroy(cancelAction.observable.throttleClicks()) {
            if (hasChanges()) {
                untilDestroy(cancelDialogControl.showForResult(Unit)) { confirmed ->
                    acceptValue(cancelDialogResultAction, confirmed)
                    if (confirmed) {
                        acceptUnit(closeCommand)
                    }
                }
            } else {
                acceptUnit(closeCommand)
            }
        }
        // The clear button shows only for non-empty text that the user may still edit.
        untilDestroy(
            Observable.combineLatest(
                valueInputControl.text.observable,
                isValueServiceInputDisabledState.observable,
                BiFunction { valueServiceInput: String, isValueServiceInputDisabled: Boolean ->
                    valueServiceInput to isValueServiceInputDisabled
                }
            )
        ) { (valueServiceInput, isValueServiceInputDisabled) ->
            acceptValue(valueClearButtonVisibleState, valueServiceInput.isNotEmpty() && !isValueServiceInputDisabled)
        }
        // Cash on delivery needs the value switch on with non-empty text; enclose also needs the
        // product's option list for the selected payment method to contain enclose.
        untilDestroy(
            Observable.combineLatest(
                valueControl.checked.observable,
                valueInputControl.text.observable,
                BiFunction { isValueServiceChecked: Boolean, valueServiceInput: String ->
                    isValueServiceChecked to valueServiceInput
                }
            )
        ) { (isValueServiceChecked, valueServiceInput) ->
            acceptValue(cashOnDeliveryAllowedState, isValueServiceChecked && valueServiceInput.isNotEmpty())
            // A missing product row for the payment method makes enclose unavailable.
            val productRow = sendParcelInfo.productInfo.services[sendParcelInfo.selectedPaymentMethod]
            acceptValue(
                encloseAllowedState,
                isValueServiceChecked && valueServiceInput.isNotEmpty() &&
                    productRow?.productOptions?.any { it.option == OptionName.ENCLOSE } == true
            )
        }
        // The item list is combined only so that editing it re-evaluates the state; the flag needs
        // both switches on and a filled list.
        untilDestroy(
            Observable.combineLatest(
                valueControl.checked.observable,
                encloseControl.checked.observable,
                encloseListState.observable,
                Function3 { isValueServiceChecked: Boolean, isEncloseListServiceChecked: Boolean, _: List<EncloseListItem> ->
                    isValueServiceChecked to isEncloseListServiceChecked
                }
            )
        ) { (isValueServiceChecked, isEncloseListServiceChecked) ->
            acceptValue(encloseListFilledState, isValueServiceChecked && isEncloseListServiceChecked && !isEncloseListEmpty())
        }
        // Legal and ordinary electronic notifications exclude each other
        untilDestroy(
            legalNotificationControl.checkedChanges.observable
                .filter { it && electronicNotificationControl.checked.value }
        ) { acceptValue(electronicNotificationControl.checked, false) }
        // Only user-driven changes start the exclusion, and the other switch is turned off through
        // checked, so the forced uncheck does not bounce back.
        untilDestroy(
            electronicNotificationControl.checkedChanges.observable
                .filter { it && legalNotificationControl.checked.value }
        ) { acceptValue(legalNotificationControl.checked, false) }
        bindAnalytics()
        // The first request also asks for the enclose option, so its cost is known before the user
        // picks it.
        acceptUnit(calculateTariffAction)
        // Loads the user so the legal notification rules know about the phone.
        acceptUnit(loadUserAction)
    }

    // An empty list or a list with an unfilled item counts as empty
    private fun isEncloseListEmpty(): Boolean =
        encloseListState.value.isEmpty() || encloseListState.value.any { it.isEmpty() }

    /**
     * Only checked options enter the map; forTariff drops the value service while its amount is
     * not positive, but keeps ValueService(true, 0) otherwise so validateInputs can flag it.
     */
    private fun collectServicesData(forTariff: Boolean): AdditionalServicesData {
        val services = EnumMap<OptionName, Any>(OptionName::class.java)
        if (cautionControl.checked.value) {
            services[OptionName.CAUTION] = AdditionalService(true)
        }
        if (smsFromControl.checked.value) {
            services[OptionName.SMS_FROM] = AdditionalService(true)
        }
        if (smsToControl.checked.value) {
            services[OptionName.SMS_TO] = AdditionalService(true)
        }
        if (legalNotificationControl.checked.value) {
            services[OptionName.LEGAL_ELECTRONIC_NOTIFICATION] =
                LegalElectronicNotificationService(true, commentState.value)
        }
        if (electronicNotificationControl.checked.value) {
            services[OptionName.ELECTRONIC_NOTIFICATION] = AdditionalService(true)
        }
        if (valueControl.checked.value) {
            // Empty or non-numeric text counts as 0.
            val amount = valueInputControl.text.value.toIntOrNull() ?: 0
            if (forTariff && amount > 0 || !forTariff) {
                services[OptionName.VALUE] = ValueService(true, amount)
            }
        }
        if (cashOnDeliveryControl.checked.value) {
            services[OptionName.CASH_ON_DELIVERY] =
                CashOnDeliveryService(true, cashOnDeliveryInputControl.text.value.parseDouble() ?: 0.0)
        }
        if (encloseControl.checked.value) {
            services[OptionName.ENCLOSE] = EncloseService(true, EncloseListData(encloseListState.value))
        }
        return AdditionalServicesData(services)
    }

    /**
     * Stops at the first failure, so only one error shows: a zero value, then a zero
     * cash-on-delivery cost, then a cash-on-delivery cost above the declared value, for example
     * 1500 against 1000.
     */
    private fun validateInputs(): Boolean {
        val data = collectServicesData(false)
        val cashOnDelivery = data.services[OptionName.CASH_ON_DELIVERY] as? CashOnDeliveryService
        val value = data.services[OptionName.VALUE] as? ValueService
        if (value != null && value.value == 0) {
            acceptValue(valueInputControl.error, stringProvider.getString(R.string.send_package_empty_value_service_input_error))
            return false
        }
        if (cashOnDelivery != null) {
            if (cashOnDelivery.cost == 0.0) {
                acceptValue(
                    cashOnDeliveryInputControl.error,
                    stringProvider.getString(R.string.send_package_empty_cash_on_delivery_service_input_error)
                )
                return false
            }
            if (value != null && cashOnDelivery.cost > value.value) {
                acceptValue(
                    cashOnDeliveryInputControl.error,
                    stringProvider.getString(R.string.send_package_cash_on_delivery_service_input_value_error)
                )
                return false
            }
        }
        return true
    }

    /**
     * Compares only the enabled flags of options that were present in the initial data; amounts
     * and comments are ignored, and entries that are not AdditionalService count as disabled in
     * both maps.
     */
    private fun hasChanges(): Boolean {
        val data = collectServicesData(false)
        for (name in availableServicesData.services.keys) {
            val wasEnabled = (availableServicesData.services[name] as? AdditionalService)?.enabled == true
            if (wasEnabled != ((data.services[name] as? AdditionalService)?.enabled == true)) {
                return true
            }
        }
        return false
    }

    /**
     * After the first cost is known, the request lists the checked options, leaving out the value
     * service while its amount is zero.
     */
    private fun selectedOptionNames(): Set<OptionName> {
        if (costState.hasValue()) {
            return collectServicesData(true).services.keys
        }
        // Before the first calculation the enclose option is requested too, to get its cost
        val names = availableServicesData.services.keys.toMutableSet()
        names.add(OptionName.ENCLOSE)
        return names
    }

    /**
     * For example, item costs 300 and 200 give 500.
     */
    private fun totalPrice(list: List<EncloseListItem>): Int = list.sumOf { it.cost }

    // Drops leading zeros, keeps at most six digits and rejects the last digit if the limit is exceeded
    private fun formatValueInput(text: String, maxValue: Int): String {
        // For example "00123456" becomes "123456"; with a maximum of 100000 it is above the limit
        // and becomes "12345". Six digits always fit in an Int.
        val digits = text.trimStart('0').take(6)
        return if (digits.isNotEmpty() && digits.toInt() > maxValue) digits.dropLast(1) else digits
    }

    /**
     * When submitting with the value switch off, no declared value is sent; before the first cost
     * it is the product maximum; otherwise the typed amount is sent, or null for empty text.
     */
    private fun declaredValue(): Int? {
        if (isSubmitting.value && !valueControl.checked.value) {
            return null
        }
        if (!costState.hasValue() && !valueControl.checked.value) {
            return sendParcelInfo.productInfo.product.limits.maxValue
        }
        return valueInputControl.text.value.toIntOrNull()
    }

    /**
     * The open-screen event is logged only on the first opening; taps on switches, done, cancel
     * and the dialog buttons map to their own target ids, and forced unchecks through checked are
     * not logged.
     */
    private fun bindAnalytics() {
        if (isFirstScreenOpeningState.value) {
            analyticsManager.logEvent(
                R.string.ym_location_additional_features,
                R.string.ym_target_self,
                R.string.ym_id_open_screen
            )
            acceptValue(isFirstScreenOpeningState, false)
        }
        untilDestroy(tariffCalculatedAction.observable) {
            analyticsManager.logEvent(stringProvider.getString(R.string.ym_id_parcel_calculation))
        }
        untilDestroy(
            Observable.mergeArray<Int>(
                cautionControl.checkedChanges.observable.map { R.string.ym_target_button_caution },
                smsFromControl.checkedChanges.observable.map { R.string.ym_target_button_sms_from },
                smsToControl.checkedChanges.observable.map { R.string.ym_target_button_sms_to },
                legalNotificationControl.checkedChanges.observable
                    .map { R.string.ym_target_button_legal_electronic_notification },
                electronicNotificationControl.checkedChanges.observable
                    .map { R.string.ym_target_button_electronic_notification },
                valueControl.checkedChanges.observable.map { R.string.ym_target_button_fix_price },
                encloseControl.checkedChanges.observable.map { R.string.ym_target_button_enclose },
                cashOnDeliveryControl.checkedChanges.observable.map { R.string.ym_target_button_cash_on_delivery },
                doneAction.observable.map { R.string.ym_target_button_done },
                cancelAction.observable.map { R.string.ym_target_button_cancel },
                cancelDialogResultAction.observable.map { isPositiveButtonClicked ->
                    if (isPositiveButtonClicked) {
                        R.string.ym_target_button_clear_all_in_alert
                    } else {
                        R.string.ym_target_button_cancel_in_alert
                    }
                }
            )
        ) { target ->
            analyticsManager.logEvent(R.string.ym_location_additional_features, target, R.string.ym_id_tap)
        }
        // Logged with fixed literal strings instead of resource ids, on the same throttled clicks
        // as openOfferTermsCommand.
        untilDestroy(offerTermsAction.observable.throttleClicks()) {
            analyticsManager.logEvent(
                "\u042d\u043a\u0440\u0430\u043d \u0432\u044b\u0431\u043e\u0440\u0430 \u0443\u0441\u043b\u0443\u0433 \u043e\u0442\u043f\u0440\u0430\u0432\u043a\u0438",
                "\u0441\u0441\u044b\u043b\u043a\u0430 \"\u0443\u0441\u043b\u043e\u0432\u0438\u044f\u043c\u0438 \u043e\u0444\u0435\u0440\u0442\u044b\" (\u042e\u0417\u042d\u0423\u0412)",
                "\u0442\u0430\u043f"
            )
        }
    }

    /**
     * Message and action label for the prompt to add a phone.
     */
    data class SnackbarWithActionData(
        val message: String,
        val buttonText: String
    )

    /**
     * Label and icon resource chosen by commentButtonState.
     */
    data class LegalElectronicNotificationCommentButtonData(
        val text: String,
        val iconResId: Int
    )

    companion object
}
