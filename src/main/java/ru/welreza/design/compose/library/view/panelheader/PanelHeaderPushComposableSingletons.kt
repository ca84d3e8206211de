/*
 * Keeps three composable lambdas in an internal object, each created once and reused on every
 * access. Two of them accept a Color inside a row scope and render nothing. The third places two
 * push headers in a column aligned to the top and start: a short title with a call icon, and a
 * long title with a clock icon.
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

internal object PanelHeaderPushComposableSingletons {

    /**
     * No-op; the Color parameter is ignored, and pushLambda2 below does the same.
     */
    val pushLambda1: @Composable RowScope.(Color) -> Unit = { _ -> }

    val pushLambda2: @Composable RowScope.(Color) -> Unit = { _ -> }

    val pushLambda3: @Composable () -> Unit = {
        Column(
            modifier = Modifier
                .padding(top = 12.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Each header gets 6 dp of vertical padding, so the gap between the two headers is 12
            // dp.
            PanelHeaderPush(
                title = "Page title",
                modifier = Modifier
                    .padding(vertical = 6.dp),
                iconRes = androidx.core.R.drawable.ic_call_answer,
            )
            PanelHeaderPush(
                title = "Title Unselected, Long text, Lorem ipsum dolor sit amet, consectetur adipiscing elit, sed do eiusmod tempor incididunt",
                modifier = Modifier
                    .padding(vertical = 6.dp),
                iconRes = com.google.android.material.R.drawable.ic_clock_black_24dp,
            )
        }
    }

}
