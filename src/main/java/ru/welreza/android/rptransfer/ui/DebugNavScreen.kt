/*
 * Renders a debug screen that flips two remote-config flags, cycles the sender data mode kept in
 * DebugStorage and shows a button for each known route. The flags are mirrored in local Compose
 * state seeded once from RemoteConfigs. Each toggle writes that state, then RemoteConfigs, then
 * asks transferMainVM to rebuild its state. The sender mode comes from a StateFlow collected as
 * state, so advancing it redraws the label without a local copy.
 */
package ru.welreza.android.rptransfer.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import kotlinx.coroutines.launch
import ru.welreza.android.rptransfer.R
import ru.welreza.android.rptransfer.data.RemoteConfigs
import ru.welreza.android.rptransfer.debug.DebugStorage
import ru.welreza.android.rptransfer.features.transfermain.TransferMainVM
import ru.welreza.android.rptransfer.ui.utils.Routes
import ru.welreza.design.compose.library.view.panelheader.PanelHeaderPush

/**
 * Getter, so every read yields a new lambda; the row content it builds is only a fixed label.
 */
val switchLambda: @Composable RowScope.() -> Unit
    get() = {
        Text("Переключить")
    }

@Composable
fun DebugNavScreenRoot(
    transferMainVM: TransferMainVM,
    navController: NavController,
    onBackClick: (() -> Unit)?
) {
    // Computed once while the screen stays in composition, so later changes to the route list
    // appear only after the screen is recreated.
    val routes = remember { Routes.getAllRoutes() }

    // запоминаем remote config, при изменении переотрисовываемся
    var b2bEnabled by remember { mutableStateOf(RemoteConfigs.b2bEnabled) }
    // запоминаем remote config, при изменении переотрисовываемся
    var b2cUnistreamEnabled by remember { mutableStateOf(RemoteConfigs.b2cUnistreamEnabled) }
    // collectAsState with no initial value needs a StateFlow, so the current mode is shown on the
    // first frame and each new value triggers a recomposition.
    val senderDataType by DebugStorage.getSenderDataType().collectAsState()
    // Coroutines launched here are cancelled when the screen leaves composition, which also stops
    // a mode change that has not finished.
    val coroutineScope = rememberCoroutineScope()
    // When onBackClick is null the back icon is still shown, but tapping it does nothing.
    Scaffold(
        topBar = {
            PanelHeaderPush(
                title = stringResource(R.string.dt_debug_screen),
                iconRes = ru.welreza.mobileapp.design.icons.R.drawable.ic24_navigation_back,
                onClick = { onBackClick?.invoke() },
            )
        }
    ) { paddingValues ->
        LazyColumn(
            modifier = Modifier.padding(paddingValues)
        ) {
            item {
                Row(
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The local state is set first because Compose does not observe the
                    // RemoteConfigs write, so without it the checkbox would not redraw. The write
                    // comes before updateState, so anything that call reads from
                    // RemoteConfigs already holds the new value.
                    Checkbox(
                        checked = b2bEnabled,
                        onCheckedChange = { checked ->
                            b2bEnabled = checked
                            RemoteConfigs.b2bEnabled = checked
                            transferMainVM.updateState()
                        }
                    )
                    Text("isB2BEnabled")
                }
            }
            // Same write order as the B2B checkbox above: local state, then RemoteConfigs, then
            // updateState.
            item {
                Row {
                    Checkbox(
                        checked = b2cUnistreamEnabled,
                        onCheckedChange = { checked ->
                            b2cUnistreamEnabled = checked
                            RemoteConfigs.b2cUnistreamEnabled = checked
                            transferMainVM.updateState()
                        }
                    )
                    Text("isB2CUnistreamEnabled")
                }
            }
            item {
                Row {
                    // The label next to this button is not set here; it changes only when
                    // DebugStorage emits the advanced mode.
                    Button(
                        onClick = { coroutineScope.launch { DebugStorage.advanceSenderDataType() } }
                    ) { Text("<->") }
                    Text("Текущий режим: ${senderDataType.description}")
                }
            }
            // Items are addressed by index, giving one button per route in getAllRoutes order; an
            // empty list leaves only the three settings rows.
            items(routes.size) { i ->
                val route = routes[i]
                Button(
                    onClick = { navController.navigate(route.route) }
                ) {
                    // For example, a route titled Main with route string main shows as "Экран Main
                    // (main)".
                    Text("Экран ${route.getTitle()} (${route.route})")
                }
            }
        }
    }
}
