/*
 * Hosts the transfer Compose UI in a single activity. It turns on edge-to-edge drawing with light
 * and dark scrims from resources, then wraps TransferApp in a Material theme and gives it a
 * callback that finishes the activity.
 */
package ru.welreza.android.rptransfer.ui

import android.os.Bundle
import androidx.activity.SystemBarStyle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.remember
import ru.welreza.android.rptransfer.R
import ru.welreza.android.rptransfer.ui.compose.TransferApp
import ru.welreza.design.compose.library.theming.backgroundColor

class TransfersActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // SystemBarStyle.auto picks the light or dark scrim by the system night mode; the status
        // and navigation bars get the same pair.
        enableEdgeToEdge(
            statusBarStyle =
                SystemBarStyle.auto(
                    lightScrim = resources.getColor(R.color.blanc, theme),
                    darkScrim = resources.getColor(R.color.blanc_dark, theme),
                ),
            navigationBarStyle =
                SystemBarStyle.auto(
                    lightScrim = resources.getColor(R.color.blanc, theme),
                    darkScrim = resources.getColor(R.color.blanc_dark, theme),
                ),
        )
        setContent {
            // Keep the current theme colors, only the background comes from the design library
            MaterialTheme(colors = MaterialTheme.colors.copy(background = backgroundColor())) {
                // Keyed on the activity, so recompositions reuse one lambda instance instead of
                // passing TransferApp a new onExit each time.
                val onExit =
                    remember(this) {
                        { finish() }
                    }
                TransferApp(onExit = onExit)
            }
        }
    }
}
