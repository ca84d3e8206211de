/*
 * Wraps the design library's PostDialog in a common dialog that carries a test tag, and builds two
 * fixed dialogs on it from string resources. CommonDialog sends confirm to the positive button and
 * dismiss to the negative one, and the fixed dialogs differ in which callback they pass.
 */
package ru.welreza.android.rptransfer.ui.compose.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import ru.welreza.android.rptransfer.R
import ru.welreza.design.compose.library.view.PostDialog

@Composable
fun CommonDialog(
    modifier: Modifier = Modifier,
    title: String? = null,
    text: String? = null,
    confirmLabel: String? = null,
    dismissLabel: String? = null,
    onDismiss: (() -> Unit)? = null,
    onConfirm: (() -> Unit)? = null
) {
    // The tag "DIALOG_COMMON" is added after the caller's modifier, so tests can find every
    // CommonDialog by it.
    PostDialog(
        modifier = modifier
            .testTag("DIALOG_COMMON"),
        title = title,
        message = text,
        positiveText = confirmLabel,
        negativeText = dismissLabel,
        onPositiveClick = onConfirm,
        onNegativeClick = onDismiss
    )
}

@Composable
fun ServiceUnavailableDialog(onDismiss: (() -> Unit)? = null) {
    // Only a confirm label is set, but the callback goes to onDismiss, and onConfirm stays null.
    CommonDialog(
        title = stringResource(R.string.dt_dialog_service_unavailable),
        text = stringResource(R.string.dt_dialog_try_later),
        confirmLabel = stringResource(R.string.dt_common_understand),
        onDismiss = onDismiss
    )
}

/**
 * Here the callback is required and goes to onConfirm, and onDismiss is left null.
 */
@Composable
fun ReturnToMainDialog(onYesClick: () -> Unit) {
    // The service-unavailable dialog of the status screen; its one button leads back to the main
    // screen through onYesClick.
    CommonDialog(
        title = stringResource(R.string.dt_dialog_service_unavailable),
        text = stringResource(R.string.dt_dialog_try_later),
        confirmLabel = stringResource(R.string.dt_transfer_status_return_to_the_main),
        onConfirm = onYesClick
    )
}
