/*
 * Composable destination for the ESIA info step. Cancel pops back through
 * EsiaAuthInfoNavigateBack, and log in starts external auth through EsiaAuthInfoLaunchGosuslugi
 * using the launcher the caller supplies, so the auth result is handled where that launcher was
 * created.
 */
package ru.welreza.android.rptransfer.ui.compose

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import android.content.Intent
import ru.welreza.android.rptransfer.features.payment_flow.esia_auth_info.EsiaAuthInfoScreen

internal class EsiaAuthInfoRoute(
    private val controller: NavHostController,
    private val launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
) : @Composable (NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(entry: NavBackStackEntry) {
        EsiaAuthInfoScreen(
            onBtnCancelClicked = EsiaAuthInfoNavigateBack(controller),
            onBtnLogInClicked = EsiaAuthInfoLaunchGosuslugi(launcher),
        )
    }
}
