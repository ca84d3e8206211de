/*
 * Holds three composable lambdas in one internal object, so each is built once, when the object is
 * first used, and the same instance comes back on every access. The first two take a Color in a
 * row scope, ignore it and draw nothing. The third stacks two extended push headers with the same
 * clear icon in a column aligned to the top and start, one with a short title and one with a long
 * title.
 */
package ru.welreza.design.compose.library.view.panelheader

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

internal object PanelHeaderExtendedPushComposableSingletons {

    /**
     * Draws nothing; the underscore discards the Color, and extendedPushLambda2 below is
     * identical.
     */
    val extendedPushLambda1: @Composable RowScope.(Color) -> Unit = { _ -> }

    val extendedPushLambda2: @Composable RowScope.(Color) -> Unit = { _ -> }

    val extendedPushLambda3: @Composable () -> Unit = {
        Column(
            modifier = Modifier
                .padding(top = 12.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Each header gets 6 dp of vertical padding, so two neighbours sit 6 + 6 = 12 dp
            // apart. That matches the column's 12 dp top inset.
            PanelHeaderExtendedPush(
                title = "Page title",
                iconRes = com.google.android.material.R.drawable.ic_clear_black_24,
                modifier = Modifier
                    .padding(vertical = 6.dp)
            )
            PanelHeaderExtendedPush(
                title = "Title Unselected, Long text, Lorem ipsum dolor sit amet, " +
                        "consectetur adipiscing elit, sed do eiusmod tempor incididunt",
                iconRes = com.google.android.material.R.drawable.ic_clear_black_24,
                modifier = Modifier
                    .padding(vertical = 6.dp)
            )
        }
    }

}
