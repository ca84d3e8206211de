/*
 * Renders three Banner variants stacked in a column that fills its space and sits 12dp from the
 * top. Each banner gets 16dp horizontal and 8dp vertical padding. The variants cover a title with
 * an exit callback, an icon alone, and an icon with a title and a list of descriptions.
 */
package ru.welreza.design.compose.library.view.banner

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.persistentListOf
import ru.welreza.design.compose.library.view.button.IconPayload

@Suppress("ktlint:standard:property-naming")
internal object BannerComposableSingletons {

    /**
     * Held as a val in an object, so the lambda is created once and the same instance is returned
     * on every access.
     */
    internal val bannerLambda: @Composable () -> Unit = {
        Column(
            modifier = Modifier
                .padding(top = 12.dp)
                .fillMaxSize()
        ) {
            // Title-only banner. Its exit callback is an empty lambda, so triggering exit has no
            // effect.
            Banner(
                modifier = Modifier.padding(
                    horizontal = 16.dp,
                    vertical = 8.dp
                ),
                title = "Title",
                onExit = { }
            )

            // Icon-only banner. It passes no title or exit callback, so those come from Banner's
            // own defaults.
            Banner(
                modifier = Modifier.padding(
                    horizontal = 16.dp,
                    vertical = 8.dp
                ),
                icon = IconPayload(iconRes = com.google.android.material.R.drawable.ic_clock_black_24dp)
            )

            // Full banner with five identical descriptions, which show how a multi-line body lays
            // out.
            Banner(
                modifier = Modifier.padding(
                    horizontal = 16.dp,
                    vertical = 8.dp
                ),
                icon = IconPayload(iconRes = com.google.android.material.R.drawable.ic_clock_black_24dp),
                title = "Sample Title",
                descriptions = persistentListOf(
                    "description",
                    "description",
                    "description",
                    "description",
                    "description"
                )
            )
        }
    }
}
