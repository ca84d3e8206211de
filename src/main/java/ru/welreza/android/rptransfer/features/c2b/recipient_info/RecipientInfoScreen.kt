/*
 * Shows a recipient-details form for a transfer and hands the entered data back to the caller once
 * it validates. The field list depends on the flow: C2B shows fixed bank details plus an editable
 * account, a saved C2C recipient gets keyword, phone, SMS and message fields, and any other case
 * gets name fields. Edits go to the view model through updateField, and its state comes back
 * through collectAsState to rebuild the list. Pressing continue sets a saveable marker and calls
 * updateErrors. An effect keyed on that marker and on isDataValid then sends the result to
 * whichever callback matches the flow.
 */
package ru.welreza.android.rptransfer.features.c2b.recipient_info

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.text.input.KeyboardType
import androidx.lifecycle.viewmodel.compose.viewModel
import kotlinx.collections.immutable.persistentListOf
import ru.welreza.android.rptransfer.R
import ru.welreza.android.rptransfer.analytics.Analytics
import ru.welreza.android.rptransfer.analytics.AnalyticsEvent
import ru.welreza.android.rptransfer.features.c2b.common.C2BRecipient
import ru.welreza.android.rptransfer.features.payment_flow.FlowType
import ru.welreza.android.rptransfer.features.payment_flow.recipient_info.RecipientFieldEnum
import ru.welreza.android.rptransfer.features.payment_flow.recipient_info.RecipientInfoContent
import ru.welreza.android.rptransfer.features.payment_flow.recipient_info.RecipientInfoContentState
import ru.welreza.android.rptransfer.features.payment_flow.recipient_info.RecipientInfoFieldState
import ru.welreza.android.rptransfer.features.payment_flow.sender_info.PhoneVisualTransformation
import ru.welreza.design.compose.library.theming.AppTheme

/**
 * The callbacks default to no-ops, so a caller only needs to supply the one its flow uses. The
 * default viewModel expression runs on every call that omits the argument, recompositions
 * included, so setRecipient and setFlowType are called again each time.
 */
@Composable
fun RecipientInfoScreen(
    recipient: C2BRecipient?,
    onBtnBackClicked: () -> Unit,
    onResult: (recipientInfoResult: Pair<C2BRecipient, String>) -> Unit = {},
    onNameFieldsChanged: (
        lastName: String,
        firstName: String,
        surname: String,
        keepSurname: Boolean
    ) -> Unit = { _, _, _, _ -> },
    onKeywordFieldsChanged: (
        keyword: String,
        phone: String,
        message: String,
        enableSms: Boolean
    ) -> Unit = { _, _, _, _ -> },
    flowType: FlowType,
    fromSavedRecipient: Boolean = false,
    viewModel: RecipientInfoVM = viewModel<RecipientInfoVM>().apply {
        // A null recipient skips setRecipient and leaves whatever recipient the view model already
        // holds.
        recipient?.let { this.setRecipient(it) }
        // Runs on every evaluation of the default, whether or not a recipient was passed, and
        // passes fromSavedRecipient along with the flow.
        this.setFlowType(flowType, fromSavedRecipient)
    }
) {
    // The Unit key makes this run once when the screen enters composition, so the view event is
    // not tracked again on recomposition.
    LaunchedEffect(Unit) {
        Analytics.track(
            AnalyticsEvent.ViewScreenRecipientInfo(flowType.analyticsType)
        )
    }

    // Each new state emitted by getState triggers recomposition, so the field list below always
    // shows the latest values and errors.
    val uiState by viewModel.getState.collectAsState()
    // Holds the marker "BTN_CONTINUE" between the button press and the effect that acts on it.
    // rememberSaveable keeps the marker through recreation that restores saved state.
    var navState by rememberSaveable { mutableStateOf<String?>(null) }

    // Обрабатываем валидность
    LaunchedEffect(
        navState,
        uiState.isDataValid
    ) {
        // Both conditions are needed. Valid data alone must not navigate before the user presses
        // continue. A pressed button with invalid data waits, and because isDataValid is a key,
        // the effect runs again when it changes. For example, pressing continue while invalid
        // leaves navState set, and a later change to valid data sends the result.
        if (uiState.isDataValid && navState == "BTN_CONTINUE") {
            // The marker is cleared before the callbacks so that a later restart of this effect
            // does not deliver the same result twice.
            navState = null
            Analytics.track(
                AnalyticsEvent.NextEnterRecipientInfoSuccess(flowType.analyticsType)
            )

            // A C2B flow with a null recipient sends nothing, even though the marker has been
            // cleared and the success event has already been tracked.
            if (flowType == FlowType.C2B && recipient != null) {
                // Reads viewModel.getState.value rather than uiState so the account is taken from the
                // current state when the effect runs.
                val result = Pair(
                    recipient,
                    viewModel.getState.value.recipientRasAccValue
                )
                // The pair joins the recipient passed in with the account number typed on this
                // screen.
                onResult(result)
            } else if (flowType == FlowType.C2C && fromSavedRecipient) {
                // The saved-recipient C2C branch reports the keyword, phone, message and SMS flag,
                // matching the fields shown for that case below.
                onKeywordFieldsChanged(
                    viewModel.getState.value.keyword,
                    viewModel.getState.value.recipientPhone,
                    viewModel.getState.value.recipientMessage,
                    viewModel.getState.value.enableSms
                )
            } else if (flowType == FlowType.C2C) {
                // recipientHasSurname is passed as keepSurname. The screen's checkbox shows the
                // opposite value, so a false here means the "no surname" box is ticked.
                onNameFieldsChanged(
                    viewModel.getState.value.recipientLastName,
                    viewModel.getState.value.recipientFirstName,
                    viewModel.getState.value.recipientSurname,
                    viewModel.getState.value.recipientHasSurname
                )
            }
        }
    }

    AppTheme {
        // Only a saved C2C recipient gets the "additionally" title; every other case uses the
        // recipient-info title.
        val title = if (flowType == FlowType.C2C && fromSavedRecipient){
            R.string.dt_common_additionally
        } else { R.string.dt_common_recipient_info_title }
        // These branches follow the same order as the effect above, so the fields shown are the
        // ones whose values get reported. For the C2B account, the elvis operator shows the
        // empty-account error first and the length error only when the empty error is null. In the
        // saved-C2C list the phone field is enabled only while SMS is checked. In the name list
        // the surname field is enabled only while recipientHasSurname is true, and its checkbox
        // shows the inverse, so hasSurname = false gives a ticked box and a disabled field.
        val content = if (flowType == FlowType.C2B) {
            // C2B
            persistentListOf<RecipientInfoFieldState>(
                RecipientInfoFieldState.RecipientInfoFieldStateStatic(
                    title = R.string.dt_recipient_info_recipient,
                    value = uiState.recipientName
                ),
                RecipientInfoFieldState.RecipientInfoFieldStateStatic(
                    title = R.string.dt_common_bank_name_title,
                    value = uiState.recipientBankName
                ),
                RecipientInfoFieldState.RecipientInfoFieldStateStatic(
                    title = R.string.dt_recipient_info_cor_acc,
                    value = uiState.recipientCorAcc
                ),
                RecipientInfoFieldState.RecipientInfoFieldStateModifiable(
                    id = RecipientFieldEnum.RAS_ACCOUNT,
                    title = R.string.dt_recipient_info_acc,
                    value = uiState.recipientRasAccValue,
                    hint = R.string.dt_empty,
                    errorText = uiState.accEmptyErr ?: uiState.accLengthIncorrectErr
                )
            )
        } else if (flowType == FlowType.C2C && fromSavedRecipient) {
            // C2C перевод по ключевому слову для сохраненного получателя
            persistentListOf<RecipientInfoFieldState>(
                RecipientInfoFieldState.RecipientInfoFieldStateModifiable(
                    id = RecipientFieldEnum.KEYWORD,
                    title = R.string.dt_recipient_info_keyword,
                    value = uiState.keyword,
                    hint = R.string.dt_recipient_info_hint,
                    errorText = uiState.keywordError,
                    footerText = R.string.dt_recipient_info_keyword_tooltip
                ),
                RecipientInfoFieldState.RecipientInfoFieldStateBanner(
                    text = R.string.dt_recipient_info_additional_banner
                ),
                RecipientInfoFieldState.RecipientInfoFieldStateModifiable(
                    id = RecipientFieldEnum.PHONE,
                    title = R.string.dt_recipient_info_phone,
                    value = uiState.recipientPhone,
                    hint = R.string.dt_sender_info_phone_placeholder,
                    errorText = uiState.recipientPhoneError,
                    enabled = uiState.enableSms,
                    transformation = PhoneVisualTransformation(),
                    keyboardType = KeyboardType.Phone
                ),
                RecipientInfoFieldState.RecipientInfoFieldStateCheckbox(
                    id = RecipientFieldEnum.SMS_NOTIFICATION,
                    title = R.string.dt_recipient_info_additional_checkbox,
                    checked = uiState.enableSms
                ),
                RecipientInfoFieldState.RecipientInfoFieldStateModifiable(
                    id = RecipientFieldEnum.MESSAGE,
                    title = R.string.dt_recipient_info_message,
                    value = uiState.recipientMessage,
                    hint = R.string.dt_recipient_info_hint,
                    errorText = null,
                    footerText = R.string.dt_recipient_info_message_tooltip
                )
            )
        } else {
            // C2C перевод по ключевому слову для новых получателей и С2С по переводам
            persistentListOf<RecipientInfoFieldState>(
                RecipientInfoFieldState.RecipientInfoFieldStateBanner(
                    text = R.string.dt_recipient_info_banner
                ),
                RecipientInfoFieldState.RecipientInfoFieldStateModifiable(
                    id = RecipientFieldEnum.LAST_NAME,
                    title = R.string.dt_recipient_info_last_name,
                    value = uiState.recipientLastName,
                    hint = R.string.dt_recipient_info_hint,
                    errorText = uiState.recipientLastNameError
                ),
                RecipientInfoFieldState.RecipientInfoFieldStateModifiable(
                    id = RecipientFieldEnum.FIRST_NAME,
                    title = R.string.dt_recipient_info_first_name,
                    value = uiState.recipientFirstName,
                    hint = R.string.dt_recipient_info_hint,
                    errorText = uiState.recipientFirstNameError
                ),
                RecipientInfoFieldState.RecipientInfoFieldStateModifiable(
                    id = RecipientFieldEnum.SURNAME,
                    title = R.string.dt_recipient_info_surname,
                    value = uiState.recipientSurname,
                    hint = R.string.dt_recipient_info_hint,
                    errorText = uiState.recipientSurnameError,
                    enabled = uiState.recipientHasSurname
                ),
                RecipientInfoFieldState.RecipientInfoFieldStateCheckbox(
                    id = RecipientFieldEnum.HAS_SURNAME,
                    title = R.string.dt_recipient_info_no_surname,
                    checked = !uiState.recipientHasSurname
                )

            )
        }

        // The continue handler sets navState before calling updateErrors, so the effect sees the
        // marker when validity is recomputed. Edits are forwarded to updateField with the
        // RecipientFieldEnum id of the field that changed.
        RecipientInfoContent(
            onBtnBackClicked = onBtnBackClicked,
            onBtnContinueClicked = {
                navState = "BTN_CONTINUE"
                viewModel.updateErrors()
            },
            state = RecipientInfoContentState(
                toolbarTitle = title,
                fieldList = content
            ),
            onValueChange = { id, value ->
                viewModel.updateField(id, value)
            }
        )
    }
}
