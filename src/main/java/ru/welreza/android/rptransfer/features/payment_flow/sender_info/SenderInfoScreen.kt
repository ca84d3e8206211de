/*
 * Shows the sender's contact form, asking for email and, only in the C2C flow, a phone number. It
 * renders SenderInfoContent from the view model's UI state. Non-empty email and phone values
 * passed in are pushed into the view model. Pressing continue records a pending press and starts
 * validation. onBtnContinueClicked fires only once validation reports valid fields while that
 * press is still pending.
 */
package ru.welreza.android.rptransfer.features.payment_flow.sender_info

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.lifecycle.viewmodel.compose.viewModel

import ru.welreza.android.rptransfer.analytics.Analytics
import ru.welreza.android.rptransfer.analytics.AnalyticsEvent
import ru.welreza.android.rptransfer.features.payment_flow.FlowType

/**
 * When no vm is passed, the default expression runs on every recomposition, so setFlowType is
 * called again on the same scoped view model each time.
 */
@Composable
fun SenderInfoScreen(
    onBtnBackClicked: () -> Unit,
    onBtnContinueClicked: (email: String, phone: String) -> Unit,
    email: String,
    phone: String,
    flowType: FlowType,
    vm: SenderInfoVm = viewModel<SenderInfoVm>().apply { setFlowType(flowType) }
) {

    // Keyed on Unit, so the screen-view event is tracked once each time the screen enters
    // composition, not on recomposition.
    LaunchedEffect(key1 = Unit) {
        Analytics.track(AnalyticsEvent.ViewScreenSenderInfo(flowType.analyticsType))
    }

    val uiStateFlow by vm.uiState.collectAsState()
    val navState = rememberSaveable { mutableStateOf<String?>(null) }

    // Blank values are skipped, so an empty argument never wipes what the user typed; the effect
    // reruns whenever the passed email changes.
    LaunchedEffect(key1 = email) {
        if (email.length > 0) vm.updateEmail(email)
    }
    LaunchedEffect(key1 = phone) {
        if (phone.length > 0) vm.updatePhone(phone)
    }

    // Continue only after the button was pressed and validation reported valid fields
    LaunchedEffect(key1 = uiStateFlow.areFieldsValid, key2 = navState.value) {
        if (uiStateFlow.areFieldsValid && navState.value == BTN_SOURCE_CONTINUE) {
            // Clears the pending press before navigating, so a later recomposition with
            // still-valid fields cannot fire the callback a second time.
            navState.value = null
            onBtnContinueClicked(uiStateFlow.emailValue, uiStateFlow.phoneValue)
        }
    }

    SenderInfoContent(
        state = SenderInfoState(
            emailValue = uiStateFlow.emailValue,
            showEmailEmptyErr = uiStateFlow.showEmailEmptyErr,
            showEmailFormatErr = uiStateFlow.showEmailFormatErr,
            showPhone = flowType == FlowType.C2C,
            phoneValue = uiStateFlow.phoneValue,
            showPhoneEmptyErr = uiStateFlow.showPhoneEmptyErr,
            showPhoneFormatErr = uiStateFlow.showPhoneFormatErr,
            smsNotificationChecked = uiStateFlow.sendSms
        ),
        onEmailChanged = vm::updateEmail,
        onPhoneChanged = vm::updatePhone,
        onBtnBackClicked = onBtnBackClicked,
        onBtnContinueClicked = {
            navState.value = BTN_SOURCE_CONTINUE
            vm.validate()
        },
        onSMSNotificationChecked = vm::setSmsEnabled
    )
}

/**
 * Marker stored in navState by the continue button; the effect above compares against it.
 */
private const val BTN_SOURCE_CONTINUE = "BTN_CONTINUE"
