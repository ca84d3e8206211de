/*
 * Screen-level composable that hands its cancel and log-in callbacks unchanged to
 * EsiaAuthInfoContent and adds no state or logic of its own.
 */
package ru.welreza.android.rptransfer.features.payment_flow.esia_auth_info

import androidx.compose.runtime.Composable
import ru.welreza.android.rptransfer.ui.compose.components.EsiaAuthInfoContent

@Composable
fun EsiaAuthInfoScreen(
    onBtnCancelClicked: () -> Unit,
    onBtnLogInClicked: () -> Unit
) {
    EsiaAuthInfoContent(
        onBtnCancelClicked = onBtnCancelClicked, onBtnLogInClicked = onBtnLogInClicked
    )
}
