/*
 * Renders the transfers main screen in Compose: a top bar, an optional service-unavailable dialog
 * and a column of cells that lead to the Russia, international and business transfer flows. All
 * visibility flags and click handlers come from the caller. The function holds no state and only
 * passes taps back through the lambdas. Whether a back handler is supplied decides the top bar
 * type, and TransfersContract.isEnabled() decides whether the debug cell appears.
 */
package ru.welreza.android.rptransfer.features.transfermain

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import ru.welreza.android.rptransfer.R
import ru.welreza.android.rptransfer.TransfersContract
import ru.welreza.android.rptransfer.ui.compose.components.ServiceUnavailableDialog
import ru.welreza.design.compose.library.theming.themeIconColor
import ru.welreza.design.compose.library.view.button.IconPayload
import ru.welreza.design.compose.library.view.cell.CellDefault
import ru.welreza.design.compose.library.view.panelheader.PanelHeaderPush
import ru.welreza.design.compose.library.view.panelheader.PanelHeaderRoot
import ru.welreza.mobileapp.design.icons.R as IconsR
import unnamed.Divider16dpStart

@Composable
fun TransferMainContent(
    showServiceUnavailableDialog: Boolean,
    onServiceUnavailableDialogPositiveBtnClicked: () -> Unit,
    showBusiness: Boolean,
    showInternational: Boolean,
    onBtnBackClicked: (() -> Unit)?,
    onBtnRussiaClicked: () -> Unit,
    onBtnInternationalClicked: () -> Unit,
    onBtnBusinessClicked: () -> Unit,
    onDebugScreenClicked: () -> Unit
) {
    // The dialog is emitted next to the Scaffold rather than inside it, so it is composed on every
    // recomposition while the flag is true. Hiding it depends on the caller setting the flag to
    // false, typically from the dismiss handler.
    if(showServiceUnavailableDialog) {
        ServiceUnavailableDialog(onDismiss = onServiceUnavailableDialogPositiveBtnClicked)
    }
    Scaffold(
        topBar = {
            onBtnBackClicked?.let {
                // A non-null back handler selects the push header, whose back icon calls that
                // handler. A null handler falls through the elvis to the root header, which has no
                // back action.
                PanelHeaderPush(
                    title = stringResource(id = R.string.dt_main_screen_title),
                    modifier = Modifier.testTag("PANEL_HEADER_PUSH"),
                    iconRes = IconsR.drawable.ic24_navigation_back,
                    onClick = onBtnBackClicked,
                    showDivider = true,
                )
            } ?: PanelHeaderRoot(
                title = stringResource(id = R.string.dt_main_screen_title),
                modifier = Modifier.testTag("PANEL_HEADER_PUSH"),
                showDivider = true,
            )
        }
    ) { pv ->
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(pv),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The debug cell is placed above every other cell and appears only when
            // TransfersContract.isEnabled() returns true. Its title and subtitle are literal
            // strings, not string resources.
            if(TransfersContract.isEnabled()) {
                CellDefault(
                    title = "Дебаг экран",
                    subtitle = "Эта кнопка показывается только в тестовых сборках",
                    onClick = onDebugScreenClicked,
                )
            }

            // The Russia cell has no visibility flag, so it is always shown. Its title string is
            // reused as the icon content description. The column's padding(pv) keeps it below the
            // top bar.
            CellDefault(
                modifier = Modifier.testTag("CELL_RUSSIA"),
                title = stringResource(id = R.string.dt_main_screen_russia_title),
                subtitle = stringResource(id = R.string.dt_main_screen_russia_subtitle),
                onClick = onBtnRussiaClicked,
                payload = IconPayload(
                    iconRes = IconsR.drawable.ic24_finance_rouble,
                    contentDescription = stringResource(R.string.dt_main_screen_russia_title),
                    iconTint = themeIconColor()
                )
            )

            // Each cell is followed by its own start-inset divider inside the same branch. Hiding
            // an optional cell therefore removes its divider too, so no doubled separators appear.
            Divider16dpStart()

            // When showInternational is false, the business cell, if shown, comes directly after
            // the Russia divider.
            if (showInternational) {
                CellDefault(
                    modifier = Modifier.testTag("CELL_INTERNATIONAL"),
                    title = stringResource(id = R.string.dt_main_screen_international_title),
                    subtitle = stringResource(id = R.string.dt_main_screen_international_subtitle),
                    onClick = onBtnInternationalClicked,
                    payload = IconPayload(
                        iconRes = IconsR.drawable.ic24_communication_language,
                        contentDescription = stringResource(R.string.dt_main_screen_international_title),
                        iconTint = themeIconColor()
                    )
                )

                Divider16dpStart()
            }

            // When shown, the business cell is always last, and its divider closes the list.
            if (showBusiness) {
                CellDefault(
                    modifier = Modifier.testTag("CELL_BUSINESS"),
                    title = stringResource(id = R.string.dt_main_screen_business_title),
                    subtitle = stringResource(id = R.string.dt_main_screen_business_subtitle),
                    onClick = onBtnBusinessClicked,
                    payload = IconPayload(
                        iconRes = IconsR.drawable.ic24_map_home_work,
                        contentDescription = stringResource(R.string.dt_main_screen_business_title),
                        iconTint = themeIconColor()
                    )
                )

                Divider16dpStart()
            }
        }
    }
}
