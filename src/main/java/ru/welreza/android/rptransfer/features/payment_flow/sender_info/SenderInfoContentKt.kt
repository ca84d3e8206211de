/*
 * Draws the sender-info form screen from a SenderInfoState: an email field, an optional phone
 * field with an SMS-notification checkbox, and a continue button at the bottom. The form holds no
 * state of its own. Every edit, tap and toggle goes out through a callback, and the screen changes
 * only when the caller passes back a new state. Error styling and footer texts come straight from
 * the state's flags. The preview wrapper keeps only the checkbox value in local state, so the
 * toggle can be tried in isolation.
 */
@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class)

package ru.welreza.android.rptransfer.features.payment_flow.sender_info

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp

import ru.welreza.android.rptransfer.R
import ru.welreza.android.rptransfer.ui.compose.components.CheckboxCell
import ru.welreza.design.compose.library.theming.blancColor
import ru.welreza.design.compose.library.view.button.Button
import ru.welreza.design.compose.library.view.inputs.v1.Footer
import ru.welreza.design.compose.library.view.inputs.v1.RPTextField
import ru.welreza.design.compose.library.view.panelheader.PanelHeaderPush

/**
 * Each field shows exactly the value in state, so if the caller ignores onEmailChanged or
 * onPhoneChanged, typing has no visible effect. onPhoneChanged defaults to a no-op because it is
 * only reachable when showPhone is true.
 */
@Composable
internal fun SenderInfoContent(
    state: SenderInfoState,
    onEmailChanged: (email: String) -> Unit,
    onPhoneChanged: (phone: String) -> Unit = {},
    onBtnBackClicked: () -> Unit,
    onBtnContinueClicked: () -> Unit,
    onSMSNotificationChecked: (check: Boolean) -> Unit,
) {
    // The branch order gives the empty error priority over the format error. If both flags are
    // true, the footer reads the fill-a-value text. If neither is true, it shows the email hint.
    val emailFooterText = stringResource(
        when {
            state.showEmailEmptyErr -> R.string.dt_common_fill_a_value
            state.showEmailFormatErr -> R.string.dt_sender_info_email_err_incorrect
            else -> R.string.dt_sender_info_email_hint
        },
    )
    // Unlike the email footer, the phone footer has no hint and falls back to dt_empty when
    // neither error flag is set.
    val phoneFooterText = stringResource(
        when {
            state.showPhoneEmptyErr -> R.string.dt_common_fill_a_value
            state.showPhoneFormatErr -> R.string.dt_sender_info_phone_err_incorrect
            else -> R.string.dt_empty
        },
    )

    // This is read during composition so the tap handler below can use it.
    val focusManager = LocalFocusManager.current

    Scaffold(
        // A tap outside the input fields drops the focus
        modifier = Modifier.pointerInput(Unit) {
            // Because pointerInput is keyed on Unit, this gesture block is not restarted on
            // recomposition and keeps the focusManager it captured the first time.
            detectTapGestures(onTap = {
                focusManager.clearFocus()
            })
        },
        topBar = {
            PanelHeaderPush(
                title = stringResource(R.string.dt_common_sender_info_title),
                iconRes = ru.welreza.mobileapp.design.icons.R.drawable.ic24_navigation_back,
                onClick = onBtnBackClicked,
            )
        },
        containerColor = blancColor(),
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
                .padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.SpaceBetween,
        ) {
            // The fields are grouped in an inner Column so that Arrangement.SpaceBetween on the
            // outer Column pushes the button to the bottom edge.
            Column {
                Spacer(modifier = Modifier.padding(top = 12.dp))
                RPTextField(
                    value = state.emailValue,
                    onValueChange = { onEmailChanged(it) },
                    modifier = Modifier
                        .fillMaxWidth(),
                    label = stringResource(R.string.dt_sender_info_email_title),
                    placeholder = stringResource(R.string.dt_sender_info_email_placeholder),
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Email,
                        imeAction = ImeAction.Next,
                    ),
                    isError = state.showEmailEmptyErr || state.showEmailFormatErr,
                    footer = Footer(null, text = emailFooterText),
                )

                // The phone field and checkbox are only composed when showPhone is true. Otherwise
                // neither appears, and their callbacks can never fire.
                if (state.showPhone) {
                    Spacer(modifier = Modifier.padding(top = 12.dp))
                    // The field is editable only while smsNotificationChecked is true. Its error
                    // styling still follows the phone error flags even when it is disabled.
                    // PhoneVisualTransformation changes only how the number is displayed, so
                    // onPhoneChanged receives the raw text.
                    RPTextField(
                        value = state.phoneValue,
                        onValueChange = {
                            onPhoneChanged(it)
                        },
                        modifier = Modifier.fillMaxWidth(),
                        enabled = state.smsNotificationChecked,
                        label = stringResource(R.string.dt_sender_info_phone_title),
                        placeholder = stringResource(R.string.dt_sender_info_phone_placeholder),
                        keyboardOptions = KeyboardOptions(
                            keyboardType = KeyboardType.Phone,
                            imeAction = ImeAction.Next,
                        ),
                        isError = state.showPhoneEmptyErr || state.showPhoneFormatErr,
                        footer = Footer(null, text = phoneFooterText),
                        visualTransformation = PhoneVisualTransformation(),
                    )

                    CheckboxCell(
                        title = stringResource(R.string.dt_sender_info_phone_checkbox_title),
                        checked = state.smsNotificationChecked,
                        onCheck = onSMSNotificationChecked,
                    )
                }
            }

            // Nothing in this function disables the button based on the error flags.
            Button(
                onClick = onBtnContinueClicked,
                text = stringResource(R.string.dt_common_continue),
                modifier = Modifier.padding(vertical = 16.dp),
            )
        }
    }
}

@Composable
private fun SenderInfoContentPreview(
    state: SenderInfoState,
) {
    // Only the checkbox is interactive in the preview. Each tap flips this local value, which
    // overrides smsNotificationChecked in the copied state and enables or disables the phone
    // field. The email and phone callbacks do nothing, so those fields keep their initial values.
    val checked = remember { mutableStateOf(value = state.smsNotificationChecked) }
    SenderInfoContent(
        state = state.copy(
            smsNotificationChecked = checked.value,
        ),
        onEmailChanged = {},
        onPhoneChanged = {},
        onBtnBackClicked = {},
        onBtnContinueClicked = {},
        onSMSNotificationChecked = { checked.value = !checked.value },
    )
}
