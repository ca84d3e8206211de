/*
 * Draws the recipient-choice screen from caller-held state and passes every user action back
 * through callbacks, keeping no state of its own. The three dialog flags are checked in a fixed
 * order, so at most one dialog is shown: service unavailable first, then INN/BIK not found, then
 * the corporate dialog. A navigation request is handled in an effect that clears the request and
 * then runs the corporate dialog's positive callback. The recipient list sits in a scaffold with a
 * back header, and the loader is emitted last.
 */
package ru.welreza.android.rptransfer.features.c2b.recipientchoose

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import ru.welreza.android.rptransfer.R
import ru.welreza.android.rptransfer.features.c2b.common.C2BRecipient
import ru.welreza.android.rptransfer.ui.compose.components.CommonDialog
import ru.welreza.android.rptransfer.ui.compose.components.LoaderBox
import ru.welreza.android.rptransfer.ui.compose.components.ServiceUnavailableDialog
import ru.welreza.design.compose.library.theming.screenBackgroundColor
import ru.welreza.design.compose.library.view.panelheader.PanelHeaderPush

@Composable
fun RecipientChooseContent(
    showCorpDialog: Boolean,
    onCorpDialogPositiveBtnClicked: () -> Unit,
    onCorpDialogNegativeBtnClicked: () -> Unit,
    showServiceUnavailableDialog: Boolean,
    onServiceUnavailableDialogPositiveBtnClicked: () -> Unit,
    showInnOrBikNotFoundDialog: Boolean,
    onInnOrBikNotFoundDialogPositiveBtnClicked: () -> Unit,
    recipientList: List<C2BRecipient>,
    onRecipientClicked: (C2BRecipient) -> Unit,
    isLoading: Boolean,
    isNavigationRequested: Boolean,
    resetInstantNavigation: () -> Unit,
) {
    // The nested else branches set the order of precedence: when several flags are true, only the
    // first dialog in that order is shown until its flag is cleared.
    if (showServiceUnavailableDialog) {
        ServiceUnavailableDialog(
            onDismiss = onServiceUnavailableDialogPositiveBtnClicked
        )
    } else {
        if (showInnOrBikNotFoundDialog) {
            CommonDialog(
                title = stringResource(R.string.dt_search_recipient_dialog_inn_or_bik_not_found_title),
                text = stringResource(R.string.dt_search_recipient_dialog_inn_or_bik_not_found_description),
                confirmLabel = stringResource(R.string.dt_common_understand),
                onConfirm = onInnOrBikNotFoundDialogPositiveBtnClicked
            )
        } else {
            // This dialog appears only when both other flags are false. Its end button calls the
            // same callback as the header's back arrow.
            if (showCorpDialog) {
                CommonDialog(
                    title = stringResource(R.string.dt_choose_recipient_dialog_corp_title),
                    text = stringResource(R.string.dt_choose_recipient_dialog_corp_description),
                    confirmLabel = stringResource(R.string.dt_common_understand),
                    dismissLabel = stringResource(R.string.dt_common_end),
                    onConfirm = onCorpDialogPositiveBtnClicked,
                    onDismiss = onCorpDialogNegativeBtnClicked
                )
            }
        }
    }

    // The effect is keyed on the flag, so it restarts only when the value changes. Calling reset
    // first returns the flag to false, so a later change from false to true restarts the effect
    // and runs the positive callback again.
    LaunchedEffect(isNavigationRequested) {
        if (isNavigationRequested) {
            resetInstantNavigation()
            onCorpDialogPositiveBtnClicked()
        }
    }

    // The header's back arrow uses onCorpDialogNegativeBtnClicked. Leaving the screen and
    // declining the corporate dialog therefore reach the caller as the same event.
    Scaffold(
        topBar = {
            PanelHeaderPush(
                title = stringResource(R.string.dt_choose_recipient_title),
                iconRes = ru.welreza.mobileapp.design.icons.R.drawable.ic24_navigation_back,
                onClick = onCorpDialogNegativeBtnClicked,
                enabled = true,
            )
        },
        containerColor = screenBackgroundColor(),
        content = { paddingValues ->
            LazyColumn(modifier = Modifier.padding(paddingValues)) {
                // With key = null, items are tracked by index. An empty recipientList draws an
                // empty list.
                items(count = recipientList.size, key = null) { index ->
                    val recipient = recipientList[index]
                    // Each row shows the name, bank name and correspondent account. A click passes
                    // the whole recipient object, not the index.
                    RecipientListItem(
                        title = recipient.name,
                        subtitleName = recipient.bankName,
                        subtitleAccount = recipient.correspondentAccount,
                        onClick = {
                            onRecipientClicked(recipient)
                        }
                    )
                }
            }
        }
    )

    // The loader only receives the flag, and it is emitted after the Scaffold in the same parent.
    LoaderBox(
        loading = isLoading
    )
}

@Preview
@Composable
private fun RecipientChooseContentPreview() {
    // The preview turns off all dialogs and the loader, uses no-op callbacks and builds one sample
    // recipient from positional arguments.
    RecipientChooseContent(
        showCorpDialog = false,
        onCorpDialogPositiveBtnClicked = {},
        onCorpDialogNegativeBtnClicked = {},
        showServiceUnavailableDialog = false,
        onServiceUnavailableDialogPositiveBtnClicked = {},
        showInnOrBikNotFoundDialog = false,
        onInnOrBikNotFoundDialogPositiveBtnClicked = {},
        recipientList = listOf(
            C2BRecipient(
                "Получатель 1",
                "Имя банка",
                "2332",
                "231213"
            )
        ),
        onRecipientClicked = {},
        isLoading = false,
        isNavigationRequested = false,
        resetInstantNavigation = {}
    )
}
