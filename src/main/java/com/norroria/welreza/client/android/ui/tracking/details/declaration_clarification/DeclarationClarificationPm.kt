/*
 * Drives a screen where the user corrects recipient fields of a customs declaration for one
 * barcode and sends them back. Loading starts in performCreate: the repository returns the fields
 * the server asks for. Many derived states come from that list: which inputs appear, their hint
 * text and highlight color, and whether the form can be submitted. Each input's text feeds a
 * validator whose error text, empty when valid, gates submission together with blank checks. The
 * send button checks the name, may ask for confirmation, then runs the send pipeline. Load and
 * send failures go through showError, which picks a dialog or a full-screen error.
 */
package com.norroria.welreza.client.android.ui.tracking.details.declaration_clarification

import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.ui.sendforeign.recipientselect.sanitizeAddressText
import com.norroria.welreza.client.android.ui.sendforeign.recipientselect.sanitizeUpperCityField
import com.norroria.welreza.client.android.ui.sendforeign.recipientselect.truncateText
import com.norroria.welreza.client.android.ui.sendforeign.recipientselect.sanitizeUpperHyphenatedText
import com.norroria.welreza.client.android.ui.sendforeign.recipientselect.sanitizeNameText
import com.norroria.welreza.client.android.ui.sendforeign.recipientselect.sanitizePhoneNumber
import com.norroria.welreza.client.android.ui.sendforeign.recipientselect.isEmail
import com.norroria.welreza.client.android.ui.sendforeign.recipientselect.isLatinTextNoSlash
import com.norroria.welreza.client.android.ui.sendforeign.recipientselect.isLatinTextWithPunctuation
import com.norroria.welreza.client.android.ui.sendforeign.recipientselect.isDigitsUpTo15
import com.norroria.welreza.client.android.ui.sendforeign.recipientselect.isUpperAlphanumericCode
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import me.soldavio.rxpm.bindProgress
import me.soldavio.rxpm.skipWhileInProgress
import me.soldavio.rxpm.widget.checkControl
import me.soldavio.rxpm.widget.dialogControl
import me.soldavio.rxpm.widget.inputControl
import ru.welreza.android.data.NetworkStateManager
import ru.welreza.android.domain.helper.ClipboardHelper
import ru.welreza.android.domain.preferences.analytics.AnalyticsManager
import ru.welreza.android.domain.provider.StringProvider
import ru.welreza.android.domain.repository.DeclarationClarificationRepository
import ru.welreza.android.utils.extensions.isValidName
import ru.welreza.core.rx.throttleClicks
import ru.welreza.core.rxpm.ScreenPresentationModel
import ru.welreza.entities.ti.declarationclarification.DeclarationClarifiedData
import ru.welreza.entities.ti.declarationclarification.DeclarationClarifiedField
import ru.welreza.entities.ti.declarationclarification.DeclarationFieldType
import ru.welreza.entities.ti.declarationclarification.DeclarationRequirementField
import ru.welreza.mobileapp.network.api.ConnectionException
import ru.welreza.mobileapp.network.api.MobileApiException

/**
 * The barcode is wrapped once in barcodeState and used for both the load request and the save
 * request.
 */
class DeclarationClarificationPm(
    barcode: String,
    private val declarationClarificationRepository: DeclarationClarificationRepository,
    private val clipboardHelper: ClipboardHelper,
    private val networkStateManager: NetworkStateManager,
    private val analyticsManager: AnalyticsManager,
    private val stringProvider: StringProvider
) : ScreenPresentationModel() {

    /**
     * The formatter rewrites every typed value before it reaches text. Because
     * hideErrorOnUserInput is false, the error shown stays until the validator bound in
     * performCreate emits a new one for the new text.
     */
    val nameInput = inputControl(
        formatter = { sanitizeNameText(it) },
        hideErrorOnUserInput = false
    )

    val cityInput = inputControl(
        formatter = { sanitizeUpperCityField(it) },
        hideErrorOnUserInput = false
    )

    val addressInput = inputControl(
        formatter = { sanitizeAddressText(it) },
        hideErrorOnUserInput = false
    )

    val indexInput = inputControl(
        formatter = { sanitizeUpperHyphenatedText(it) },
        hideErrorOnUserInput = false
    )

    val phoneInput = inputControl(
        formatter = { sanitizePhoneNumber(it) },
        hideErrorOnUserInput = false
    )

    val emailInput = inputControl(
        formatter = { truncateText(it) },
        hideErrorOnUserInput = false
    )

    /**
     * Starts unchecked, and performCreate clears it again whenever an input changes or submission
     * becomes impossible.
     */
    val confirmCheck = checkControl(false)

    /**
     * Resolves to true or false; only a true result leads to sending, as subscribeSendButton
     * filters on it.
     */
    val dialog = dialogControl<Unit, Boolean>()

    val backAction = Action<Unit>()

    /**
     * Fired once at the end of performCreate; retryLoadAction feeds the same pipeline.
     */
    private val loadAction = Action<Unit>()

    val retryLoadAction = Action<Unit>()

    val fieldDetailsAction = Action<DeclarationFieldType>()

    val copyCommentAction = Action<String>()

    val showInstructionAction = Action<Unit>()

    /**
     * Every tap goes through subscribeSendButton, which decides between a name error, a direct
     * send or a confirmation dialog.
     */
    val sendButtonAction = handledBy(Action<Unit>()) { observable ->
        observable.subscribeSendButton()
    }

    private val sendDeclarationClarifiedDataAction = handledBy(Action<Unit>()) { observable ->
        observable.subscribeSendDeclaration()
    }

    /**
     * Fired by showError for a ConnectionException; its handler shows a network error dialog or
     * full-screen view.
     */
    private val offlineAction = handledBy(Action<Unit>()) {
        it.subscribeConnectionError()
    }

    /**
     * Fired by showError when the API error code equals DECLARATION_ALREADY_IN_WORK_ERROR_CODE;
     * its handler shows the service-unavailable error.
     */
    private val serviceUnavailableAction = handledBy(Action<Unit>()) {
        it.subscribeSendError()
    }

    /**
     * Used only to log a failed send to analytics; it does not change the UI.
     */
    private val sendErrorAction = Action<Unit>()

    /**
     * Kept in saved state, so a recreated screen does not log the opening event a second time.
     */
    private val isFirstScreenOpeningState by savedState(true)

    private val barcodeState = State(barcode)

    /**
     * Set by bindProgress around the load request and read by skipWhileInProgress, so a retry tap
     * during loading is dropped.
     */
    val loadingState = State<Boolean>()

    val sendingState = State<Boolean>()

    /**
     * When offline, doOnNext reports a connection error and filter drops the event, so no request
     * is made. retry resubscribes after any request error that doOnError has already shown, which
     * keeps later load and retry taps working. For example, a retry tap while offline leads to the
     * offline handler. Before any list exists, that handler shows the full-screen network error.
     */
    private val declarationRequirementFieldsState = Observable.merge(loadAction.observable, retryLoadAction.observable)
        .skipWhileInProgress(loadingState.observable)
        .doOnNext {
            if (!networkStateManager.isNetworkAvailable()) {
                showError(ConnectionException())
            }
        }
        .filter { networkStateManager.isNetworkAvailable() }
        .flatMapSingle {
            declarationClarificationRepository.getDeclarationClarification(barcodeState.value)
                .bindProgress(loadingState.consumer)
        }
        .doOnError(::showError)
        .retry()
        .toState { it }

    /**
     * False for an empty list, so the view can tell "nothing to clarify" apart from a loaded form.
     */
    val hasFieldsState = declarationRequirementFieldsState.observable.toState { it.hasAnyFields() }

    val hasNameState = declarationRequirementFieldsState.observable.toState { it.hasNameField() }

    /**
     * Each hint is the server comment for that field, or a generic no-comments text when the field
     * has no comment or is absent.
     */
    val nameHintState = declarationRequirementFieldsState.observable.toState { nameHintText(it) }

    val nameColorState = declarationRequirementFieldsState.observable.toState { nameColorRes(it) }

    val hasCityState = declarationRequirementFieldsState.observable.toState { it.hasCityField() }

    val cityHintState = declarationRequirementFieldsState.observable.toState { cityHintText(it) }

    val cityColorState = declarationRequirementFieldsState.observable.toState { cityColorRes(it) }

    val hasAddressState = declarationRequirementFieldsState.observable.toState { it.hasAddressField() }

    val addressHintState = declarationRequirementFieldsState.observable.toState { addressHintText(it) }

    val addressColorState = declarationRequirementFieldsState.observable.toState { addressColorRes(it) }

    val hasIndexState = declarationRequirementFieldsState.observable.toState { it.hasIndexField() }

    val indexHintState = declarationRequirementFieldsState.observable.toState { indexHintText(it) }

    val indexColorState = declarationRequirementFieldsState.observable.toState { indexColorRes(it) }

    val hasPhoneState = declarationRequirementFieldsState.observable.toState { it.hasPhoneField() }

    val phoneHintState = declarationRequirementFieldsState.observable.toState { phoneHintText(it) }

    val phoneColorState = declarationRequirementFieldsState.observable.toState { phoneColorRes(it) }

    val hasEmailState = declarationRequirementFieldsState.observable.toState { it.hasEmailField() }

    val emailHintState = declarationRequirementFieldsState.observable.toState { emailHintText(it) }

    val emailColorState = declarationRequirementFieldsState.observable.toState { emailColorRes(it) }

    /**
     * combineLatest waits for every source, so nothing is emitted until the fields list has
     * loaded. Only inputs whose field type is in the list count as required.
     */
    private val isAnyInputEmptyState = Observable.combineLatest(
        declarationRequirementFieldsState.observable,
        nameInput.text.observable,
        cityInput.text.observable,
        addressInput.text.observable,
        indexInput.text.observable,
        phoneInput.text.observable,
        emailInput.text.observable,
        ::isAnyInputEmpty
    ).distinctUntilChanged().toState { it }

    /**
     * True as soon as any of the six inputs has a non-empty error. This includes inputs whose
     * field was not requested, because every input is validated.
     */
    private val hasInputErrorState = Observable.combineLatest(
        nameInput.error.observable,
        cityInput.error.observable,
        addressInput.error.observable,
        indexInput.error.observable,
        phoneInput.error.observable,
        emailInput.error.observable,
        ::hasAnyFieldError
    ).distinctUntilChanged().toState { it }

    /**
     * Example: name and city requested, city blank, no errors; then isAnyInputEmpty is true and
     * canSubmitState is false.
     */
    val canSubmitState = Observable.combineLatest(
        isAnyInputEmptyState.observable,
        hasInputErrorState.observable,
        ::isSubmittable
    ).distinctUntilChanged().toState { it }

    val isConfirmedState = confirmCheck.checked.observable.toState { it }

    // True only when every field differs from the value received from the server
    private val isDirtyState = Observable.combineLatest(
        declarationRequirementFieldsState.observable,
        nameInput.text.observable,
        cityInput.text.observable,
        addressInput.text.observable,
        indexInput.text.observable,
        phoneInput.text.observable,
        emailInput.text.observable,
        ::hasDataChanged
    ).distinctUntilChanged().toState { it }

    /**
     * throttleClicks drops rapid repeat taps so a double tap produces a single back navigation.
     */
    val backCommand = backAction.observable
        .throttleClicks()
        .toCommand()

    /**
     * Filled only by onSendSuccess after the save request completes; also observed for success
     * analytics.
     */
    val sendSuccessCommand = Command<Unit>()

    /**
     * Each tap builds dialog data from the field's label and the server comment for that field.
     */
    val fieldDetailsCommand = fieldDetailsAction.observable
        .throttleClicks()
        .toCommand { buildFieldDetailsDialog(it) }

    /**
     * Copying happens inside the filter, so the command fires only when the clipboard helper
     * reports the copy succeeded.
     */
    val commentCopiedCommand = copyCommentAction.observable
        .throttleClicks()
        .filter { canCopyComment(it) }
        .toCommand()

    val openInstructionCommand = showInstructionAction.observable
        .throttleClicks()
        .toCommand { getInstructionUrl() }

    /**
     * Carries a full-screen error; used only when no fields list has been received yet.
     */
    val errorCommand = Command<EmptyViewErrorData>()

    /**
     * The fields subscription and validators are set up before loadAction fires, so the first
     * loaded list fills the inputs and their first texts are validated.
     */
    override fun performCreate() {
        super.performCreate()

        // Every loaded list, including one from a retry, overwrites all six inputs and discards
        // text the user typed.
        untilDestroy(declarationRequirementFieldsState.observable) { fillInputs(it) }
        bindToConsumer(nameInput.text.observable.map { validateNameInput(it) }, nameInput.error.consumer)
        bindToConsumer(cityInput.text.observable.map { validateCityInput(it) }, cityInput.error.consumer)
        bindToConsumer(addressInput.text.observable.map { validateAddressInput(it) }, addressInput.error.consumer)
        bindToConsumer(indexInput.text.observable.map { validateIndexInput(it) }, indexInput.error.consumer)
        bindToConsumer(phoneInput.text.observable.map { validatePhoneInput(it) }, phoneInput.error.consumer)
        bindToConsumer(emailInput.text.observable.map { validateEmailInput(it) }, emailInput.error.consumer)

        // Any edit, or losing the ability to submit, resets the confirmation checkbox
        untilDestroy(
            Observable.mergeArray<Any>(
                nameInput.text.observable,
                cityInput.text.observable,
                addressInput.text.observable,
                indexInput.text.observable,
                phoneInput.text.observable,
                emailInput.text.observable,
                canSubmitState.observable.filter { !it }
            ).filter { confirmCheck.checked.value }
        ) {
            // The filter above only lets events through while the box is checked, so this write
            // happens only on a real uncheck.
            acceptValue(confirmCheck.checked, false)
        }

        subscribeUiEvents()
        // Starts the first load; without it the screen stays empty until retryLoadAction fires.
        acceptUnit(loadAction)
    }

    private fun subscribeUiEvents() {
        // The opening event is sent once per saved state, then the flag is cleared.
        if (isFirstScreenOpeningState.value) {
            analyticsManager.logEvent(
                ANALYTICS_SCREEN_DECLARATION_CLARIFICATION,
                "self",
                "открытие_экрана"
            )
            acceptValue(isFirstScreenOpeningState, false)
        }
        // Logs a tap per field icon, using a label from describeFieldIcon; the throttle matches
        // the one on fieldDetailsCommand.
        untilDestroy(
            fieldDetailsAction
                .observable
                .throttleClicks()
                .map { describeFieldIcon(it) }
        ) { logTapEvent(it) }
        untilDestroy(
            showInstructionAction
                .observable
                .throttleClicks()
        ) { logInstructionTap() }
        // Logs the tap before subscribeSendButton decides what to do, so rejected taps are logged
        // too.
        untilDestroy(
            sendButtonAction.observable
                .throttleClicks()
        ) { logSendTap() }
        untilDestroy(sendSuccessCommand.observable) { logSendSuccess() }
        untilDestroy(sendErrorAction.observable) { logSendFailure() }
    }

    /**
     * An invalid name blocks everything else. A dirty form is sent at once, otherwise the user
     * must confirm in the dialog first, and only a true answer sends.
     */
    private fun Observable<Unit>.subscribeSendButton(): Disposable = throttleClicks().subscribe {
        if (!nameInput.text.value.isValidName()) {
            firstDialog.show(stringProvider.getString(R.string.send_package_incorrect_name))
        } else if (isDirtyState.value) {
            acceptUnit(sendDeclarationClarifiedDataAction)
        } else {
            // The filter drops a false result, so cancelling the dialog sends nothing.
            untilDestroy(dialog.showForResult(Unit).filter { it }) { onDialogConfirmed(it) }
        }
    }

    /**
     * Taps while a send is running are skipped. Offline taps show the connection error and stop.
     * The payload is built from the current input values at send time. retry keeps the stream
     * subscribed after a failed request, whose error handleSendError has already dealt with.
     */
    private fun Observable<Unit>.subscribeSendDeclaration(): Disposable =
        skipWhileInProgress(sendingState.observable)
            .doOnNext {
                if (!networkStateManager.isNetworkAvailable()) {
                    showError(ConnectionException())
                }
            }
            .filter { networkStateManager.isNetworkAvailable() }
            .map { buildClarifiedData() }
            .flatMapCompletable { sendClarifiedData(it) }
            .retry()
            .subscribe()

    /**
     * Routes a confirmed dialog into the same send pipeline used for a dirty form.
     */
    private fun onDialogConfirmed(confirmed: Boolean) {
        acceptUnit(sendDeclarationClarifiedDataAction)
    }

    /**
     * bindProgress drives sendingState for the duration of the request; success and failure hooks
     * run after it settles.
     */
    private fun sendClarifiedData(declarationUpdatedData: DeclarationClarifiedData): Completable =
        declarationClarificationRepository.saveDeclarationClarification(
            barcodeState.value,
            declarationUpdatedData
        )
            .bindProgress(sendingState.consumer)
            .doOnComplete(::onSendSuccess)
            .doOnError(::handleSendError)

    /**
     * Includes only the fields the server requested, in a fixed name, city, address, index, phone,
     * email order, each with its current input text.
     */
    private fun buildClarifiedData(): DeclarationClarifiedData = DeclarationClarifiedData(
        buildList {
            if (hasNameState.value) {
                add(DeclarationClarifiedField(DeclarationFieldType.RECIPIENT_NAME, nameInput.text.value))
            }
            if (hasCityState.value) {
                add(DeclarationClarifiedField(DeclarationFieldType.RECIPIENT_CITY, cityInput.text.value))
            }
            if (hasAddressState.value) {
                add(DeclarationClarifiedField(DeclarationFieldType.RECIPIENT_ADDRESS, addressInput.text.value))
            }
            if (hasIndexState.value) {
                add(DeclarationClarifiedField(DeclarationFieldType.RECIPIENT_INDEX, indexInput.text.value))
            }
            if (hasPhoneState.value) {
                add(DeclarationClarifiedField(DeclarationFieldType.RECIPIENT_PHONE, phoneInput.text.value))
            }
            if (hasEmailState.value) {
                add(DeclarationClarifiedField(DeclarationFieldType.RECIPIENT_EMAIL, emailInput.text.value))
            }
        }
    )

    /**
     * Maps a failure to UI. The API code in DECLARATION_ALREADY_IN_WORK_ERROR_CODE goes to the
     * service-unavailable handler, a ConnectionException to the offline handler, and anything else
     * to handleCommonError.
     */
    private fun showError(throwable: Throwable) {
        when (throwable) {
            is MobileApiException -> {
                if (throwable.code == DECLARATION_ALREADY_IN_WORK_ERROR_CODE) {
                    acceptUnit(serviceUnavailableAction)
                } else {
                    handleCommonError(throwable)
                }
            }

            is ConnectionException -> {
                acceptUnit(offlineAction)
            }

            else -> {
                handleCommonError(throwable)
            }
        }
    }

    private fun onSendSuccess() {
        acceptUnit(sendSuccessCommand)
    }

    /**
     * Logs the failure first, then reuses the same error mapping as loading.
     */
    private fun handleSendError(throwable: Throwable) {
        acceptUnit(sendErrorAction)
        showError(throwable)
    }

    // Uses a dialog when the form is already shown, otherwise a full-screen error view
    private fun showNetworkError() {
        // Once a fields list exists, a dialog is shown over the form. Before that, the full-screen
        // error with the no-signal icon replaces it.
        if (declarationRequirementFieldsState.hasValue()) {
            secondDialog.show(
                stringProvider.getString(R.string.error_main_error_title) to stringProvider.getString(R.string.error_network)
            )
        } else {
            acceptValue(
                errorCommand,
                EmptyViewErrorData(
                    errorType = ErrorType.NETWORK,
                    iconResId = R.drawable.ic24_device_no_signal,
                    title = stringProvider.getString(R.string.error_main_error_title),
                    subtitle = stringProvider.getString(R.string.error_network)
                )
            )
        }
    }

    /**
     * Same dialog-or-full-screen choice as showNetworkError, but the dialog uses the send-error
     * title while the full-screen view uses the download-error title.
     */
    private fun showSendError() {
        if (declarationRequirementFieldsState.hasValue()) {
            secondDialog.show(
                stringProvider.getString(R.string.declaration_clarification_send_data_error_title) to stringProvider.getString(
                    R.string.declaration_clarification_service_unavailable_error_text
                )
            )
        } else {
            acceptValue(
                errorCommand,
                EmptyViewErrorData(
                    errorType = ErrorType.SERVICE_UNAVAILABLE,
                    iconResId = R.drawable.ic24_sign_warning,
                    title = stringProvider.getString(R.string.declaration_clarification_download_data_error_title),
                    subtitle = stringProvider.getString(R.string.declaration_clarification_service_unavailable_error_text)
                )
            )
        }
    }

    private fun Observable<Unit>.subscribeConnectionError(): Disposable = subscribe { showNetworkError() }

    private fun Observable<Unit>.subscribeSendError(): Disposable = subscribe { showSendError() }

    /**
     * Fields absent from the list get an empty string, so text left over from an earlier load is
     * cleared.
     */
    private fun fillInputs(fields: List<DeclarationRequirementField>) {
        acceptValue(nameInput.text, fields.findField(DeclarationFieldType.RECIPIENT_NAME)?.value ?: "")
        acceptValue(cityInput.text, fields.findField(DeclarationFieldType.RECIPIENT_CITY)?.value ?: "")
        acceptValue(addressInput.text, fields.findField(DeclarationFieldType.RECIPIENT_ADDRESS)?.value ?: "")
        acceptValue(indexInput.text, fields.findField(DeclarationFieldType.RECIPIENT_INDEX)?.value ?: "")
        acceptValue(phoneInput.text, fields.findField(DeclarationFieldType.RECIPIENT_PHONE)?.value ?: "")
        acceptValue(emailInput.text, fields.findField(DeclarationFieldType.RECIPIENT_EMAIL)?.value ?: "")
    }

    private fun List<DeclarationRequirementField>.findField(type: DeclarationFieldType): DeclarationRequirementField? =
        find { it.type == type }

    /**
     * Each validator returns an empty string for valid input and a localized message otherwise;
     * hasAnyFieldError relies on that empty-string convention.
     */
    private fun validateNameInput(value: String): String =
        if (isLatinTextNoSlash(value, false))
            ""
        else
            stringProvider.getString(R.string.send_foreign_latin_error)

    private fun validateCityInput(value: String): String =
        if (isLatinTextWithPunctuation(value, false))
            ""
        else
            stringProvider.getString(R.string.send_foreign_latin_error)

    private fun validateAddressInput(value: String): String =
        if (isLatinTextWithPunctuation(value, false))
            ""
        else
            stringProvider.getString(R.string.send_foreign_latin_error)

    private fun validateIndexInput(value: String): String =
        if (isUpperAlphanumericCode(value, false))
            ""
        else stringProvider.getString(R.string.send_foreign_invalid_index_error)

    private fun validatePhoneInput(value: String): String =
        if (isDigitsUpTo15(value))
            ""
        else stringProvider.getString(R.string.send_foreign_invalid_phone_error)

    private fun validateEmailInput(value: String): String =
        if (isEmail(value))
            ""
        else stringProvider.getString(R.string.send_foreign_invalid_email_error)

    /**
     * Returns the clipboard helper's result, which commentCopiedCommand uses as its filter.
     */
    private fun canCopyComment(value: String): Boolean =
        clipboardHelper.copyText("Comment", value)

    private fun logTapEvent(event: String) {
        analyticsManager.logEvent(
            ANALYTICS_SCREEN_DECLARATION_CLARIFICATION,
            event,
            "тап"
        )
    }

    private fun logSendTap() {
        analyticsManager.logEvent(
            ANALYTICS_SCREEN_DECLARATION_CLARIFICATION,
            "кнопка \"Отправить\"",
            "тап"
        )
    }

    private fun logInstructionTap() {
        analyticsManager.logEvent(
            ANALYTICS_SCREEN_DECLARATION_CLARIFICATION,
            "кнопка \"Смотреть инструкцию\"",
            "тап"
        )
    }

    private fun logSendSuccess() {
        analyticsManager.logEvent(
            ANALYTICS_SCREEN_DECLARATION_CLARIFICATION,
            "отправка уточнённых данных",
            "успех"
        )
    }

    private fun logSendFailure() {
        analyticsManager.logEvent(
            ANALYTICS_SCREEN_DECLARATION_CLARIFICATION,
            "отправка уточнённых данных",
            "ошибка"
        )
    }

    /**
     * Gives the analytics label for each field's info icon; since when is used as an expression
     * over the enum, adding a field type fails to compile until a label is added here.
     */
    private fun describeFieldIcon(fieldType: DeclarationFieldType): String = when (fieldType) {
        DeclarationFieldType.RECIPIENT_NAME -> "иконка детальной информации в поле \"ФИО получателя\""
        DeclarationFieldType.RECIPIENT_CITY -> "иконка детальной информации в поле \"Населённый пункт получателя\""
        DeclarationFieldType.RECIPIENT_ADDRESS -> "иконка детальной информации в поле \"Улица, дом, квартира получателя\""
        DeclarationFieldType.RECIPIENT_INDEX -> "иконка детальной информации в поле \"Индекс получателя\""
        DeclarationFieldType.RECIPIENT_PHONE -> "иконка детальной информации в поле \"Телефон получателя\""
        DeclarationFieldType.RECIPIENT_EMAIL -> "иконка детальной информации в поле \"E-mail получателя\""
    }

    /**
     * Returns the fixed address emitted by openInstructionCommand.
     */
    private fun getInstructionUrl(): String =
        "https://www.post.example/support/post-rules/customs-declaration?from=app&mobileview=true"

    /**
     * The title comes from the field's label resource. The comment is null when the field is
     * absent or has no comment. It reads the loaded list, so it expects a fields list to exist.
     */
    private fun buildFieldDetailsDialog(fieldType: DeclarationFieldType): FieldDetailsDialogData {
        val title = when (fieldType) {
            DeclarationFieldType.RECIPIENT_NAME -> stringProvider.getString(R.string.declaration_clarification_recipient_name_input_label)
            DeclarationFieldType.RECIPIENT_CITY -> stringProvider.getString(R.string.declaration_clarification_recipient_city_input_label)
            DeclarationFieldType.RECIPIENT_ADDRESS -> stringProvider.getString(R.string.declaration_clarification_recipient_address_input_label)
            DeclarationFieldType.RECIPIENT_INDEX -> stringProvider.getString(R.string.declaration_clarification_recipient_index_input_label)
            DeclarationFieldType.RECIPIENT_PHONE -> stringProvider.getString(R.string.declaration_clarification_recipient_phone_input_label)
            DeclarationFieldType.RECIPIENT_EMAIL -> stringProvider.getString(R.string.declaration_clarification_recipient_email_input_label)
        }
        val comment = declarationRequirementFieldsState.value
            .findField(fieldType)
            ?.comment
        return FieldDetailsDialogData(
            title = title,
            comment = comment,
        )
    }

    /**
     * Backs hasFieldsState; an empty server list means no inputs are shown.
     */
    private fun List<DeclarationRequirementField>.hasAnyFields(): Boolean = isNotEmpty()

    private fun List<DeclarationRequirementField>.hasNameField(): Boolean =
        findField(DeclarationFieldType.RECIPIENT_NAME) != null

    private fun nameColorRes(fields: List<DeclarationRequirementField>): Int = fields.colorRes(
        fieldType = DeclarationFieldType.RECIPIENT_NAME,
    )

    private fun nameHintText(fields: List<DeclarationRequirementField>): String = fields.hintText(
        fieldType = DeclarationFieldType.RECIPIENT_NAME,
    )

    private fun List<DeclarationRequirementField>.hasCityField(): Boolean =
        findField(DeclarationFieldType.RECIPIENT_CITY) != null

    private fun cityColorRes(fields: List<DeclarationRequirementField>): Int = fields.colorRes(
        fieldType = DeclarationFieldType.RECIPIENT_CITY,
    )

    private fun cityHintText(fields: List<DeclarationRequirementField>): String = fields.hintText(
        fieldType = DeclarationFieldType.RECIPIENT_CITY,
    )

    private fun List<DeclarationRequirementField>.hasAddressField(): Boolean =
        findField(DeclarationFieldType.RECIPIENT_ADDRESS) != null

    private fun addressColorRes(fields: List<DeclarationRequirementField>): Int = fields.colorRes(
        fieldType = DeclarationFieldType.RECIPIENT_ADDRESS,
    )

    private fun addressHintText(fields: List<DeclarationRequirementField>): String = fields.hintText(
        fieldType = DeclarationFieldType.RECIPIENT_ADDRESS,
    )

    private fun List<DeclarationRequirementField>.hasIndexField(): Boolean =
        findField(DeclarationFieldType.RECIPIENT_INDEX) != null

    private fun indexColorRes(fields: List<DeclarationRequirementField>): Int = fields.colorRes(
        fieldType = DeclarationFieldType.RECIPIENT_INDEX,
    )

    private fun indexHintText(fields: List<DeclarationRequirementField>): String = fields.hintText(
        fieldType = DeclarationFieldType.RECIPIENT_INDEX,
    )

    private fun List<DeclarationRequirementField>.hasPhoneField(): Boolean =
        findField(DeclarationFieldType.RECIPIENT_PHONE) != null

    private fun phoneColorRes(fields: List<DeclarationRequirementField>): Int = fields.colorRes(
        fieldType = DeclarationFieldType.RECIPIENT_PHONE,
    )

    private fun phoneHintText(fields: List<DeclarationRequirementField>): String = fields.hintText(
        fieldType = DeclarationFieldType.RECIPIENT_PHONE,
    )

    private fun List<DeclarationRequirementField>.hasEmailField(): Boolean =
        findField(DeclarationFieldType.RECIPIENT_EMAIL) != null

    private fun emailColorRes(fields: List<DeclarationRequirementField>): Int = fields.colorRes(
        fieldType = DeclarationFieldType.RECIPIENT_EMAIL,
    )

    private fun emailHintText(fields: List<DeclarationRequirementField>): String = fields.hintText(
        fieldType = DeclarationFieldType.RECIPIENT_EMAIL,
    )

    // Fields with a comment get the highlighted color
    private fun List<DeclarationRequirementField>.colorRes(fieldType: DeclarationFieldType): Int = findField(fieldType)
        ?.comment
        .let { comment ->
            if (comment == null) R.color.grayscale_stone else R.color.common_sky
        }

    /**
     * Example: with a RECIPIENT_CITY entry whose comment is null, the generic no-comments string
     * is returned; with a comment, that comment is returned verbatim.
     */
    private fun List<DeclarationRequirementField>.hintText(fieldType: DeclarationFieldType): String =
        findField(fieldType)
            ?.comment
            ?: stringProvider.getString(R.string.declaration_clarification_input_assistive_text_no_comments)

    /**
     * A field counts as empty only if the server requested it and its text is blank, so
     * whitespace-only text also counts. Unrequested inputs never make the form incomplete.
     */
    private fun isAnyInputEmpty(
        fieldsList: List<DeclarationRequirementField>,
        nameText: String,
        cityText: String,
        addressText: String,
        indexText: String,
        phoneText: String,
        emailText: String
    ): Boolean = (fieldsList.findField(DeclarationFieldType.RECIPIENT_NAME) != null && nameText.isBlank()) ||
            (fieldsList.findField(DeclarationFieldType.RECIPIENT_CITY) != null && cityText.isBlank()) ||
            (fieldsList.findField(DeclarationFieldType.RECIPIENT_ADDRESS) != null && addressText.isBlank()) ||
            (fieldsList.findField(DeclarationFieldType.RECIPIENT_INDEX) != null && indexText.isBlank()) ||
            (fieldsList.findField(DeclarationFieldType.RECIPIENT_PHONE) != null && phoneText.isBlank()) ||
            (fieldsList.findField(DeclarationFieldType.RECIPIENT_EMAIL) != null && emailText.isBlank())

    /**
     * Each comparison uses the server value for that type. For an absent field that value is null,
     * which never equals the non-null text, so an absent field always counts as changed.
     */
    private fun hasDataChanged(
        requirementFields: List<DeclarationRequirementField>,
        nameText: String,
        cityText: String,
        addressText: String,
        indexText: String,
        phoneText: String,
        emailText: String
    ): Boolean = !requirementFields.findField(DeclarationFieldType.RECIPIENT_NAME)?.value.equals(nameText)
            && !requirementFields.findField(DeclarationFieldType.RECIPIENT_CITY)?.value.equals(cityText)
            && !requirementFields.findField(DeclarationFieldType.RECIPIENT_ADDRESS)?.value.equals(addressText)
            && !requirementFields.findField(DeclarationFieldType.RECIPIENT_INDEX)?.value.equals(indexText)
            && !requirementFields.findField(DeclarationFieldType.RECIPIENT_PHONE)?.value.equals(phoneText)
            && !requirementFields.findField(DeclarationFieldType.RECIPIENT_EMAIL)?.value.equals(emailText)

    companion object {

        // Compared with MobileApiException.code in showError.
        private const val DECLARATION_ALREADY_IN_WORK_ERROR_CODE = 6100
    }

    /**
     * Payload for the field-details dialog; comment stays null when the server gave none.
     */
    data class FieldDetailsDialogData(
        val title: String,
        val comment: String?,
    )

    /**
     * Payload of errorCommand for the full-screen error view; title and subtitle are already
     * resolved strings.
     */
    data class EmptyViewErrorData(
        val errorType: ErrorType,
        val iconResId: Int,
        val title: String,
        val subtitle: String
    )

    /**
     * Tells the view which full-screen error is shown: NETWORK from showNetworkError,
     * SERVICE_UNAVAILABLE from showSendError.
     */
    enum class ErrorType {
        NETWORK,
        SERVICE_UNAVAILABLE,
    }
}

/**
 * Screen name passed as the first argument of every analytics event logged here.
 */
private const val ANALYTICS_SCREEN_DECLARATION_CLARIFICATION = "Экран уточнения данных таможенной декларации"

/**
 * True if any input's validator produced a message. Example: only the phone error is non-empty, so
 * the result is true and submission is blocked.
 */
private fun hasAnyFieldError(
    nameError: String,
    cityError: String,
    addressError: String,
    indexError: String,
    phoneError: String,
    emailError: String
): Boolean = nameError.isNotEmpty() ||
        cityError.isNotEmpty() ||
        addressError.isNotEmpty() ||
        indexError.isNotEmpty() ||
        phoneError.isNotEmpty() ||
        emailError.isNotEmpty()

/**
 * The form is submittable only when no requested input is blank and no input has an error.
 */
private fun isSubmittable(
    isAnyInputEmpty: Boolean,
    isAnyInputHasError: Boolean
) = !isAnyInputEmpty && !isAnyInputHasError
