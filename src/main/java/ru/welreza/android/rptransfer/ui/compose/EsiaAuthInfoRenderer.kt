/*
 * Draws the ESIA auth info screen for a navigation destination. Cancel is wired to a back stack
 * pop, and log in to a handler that fires the external auth intent through the launcher it is
 * given.
 */
package ru.welreza.android.rptransfer.ui.compose

import android.content.Intent
import androidx.activity.result.ActivityResult

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import ru.welreza.android.rptransfer.features.payment_flow.esia_auth_info.EsiaAuthInfoScreen

internal class EsiaAuthInfoRenderer(
    private val controller: NavHostController,
    private val launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
) {
    @Composable
    operator fun invoke(entry: NavBackStackEntry) {
        // The launcher comes from the caller, so the activity result goes to the callback it was
        // registered with, not to this class.
        EsiaAuthInfoScreen(
            onBtnCancelClicked = EsiaNavigateBack(controller),
            onBtnLogInClicked = GosuslugiClickHandler(launcher),
        )
    }
}
