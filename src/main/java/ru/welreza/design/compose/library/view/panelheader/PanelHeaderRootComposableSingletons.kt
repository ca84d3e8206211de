/*
 * Defines three composable lambdas in an internal object, each initialized once and shared on
 * every access. Two accept a Color in a row scope and render nothing. The third stacks two root
 * headers in a column aligned to the top and start, with no icon argument, one with a short title
 * and one with a long title.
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

internal object PanelHeaderRootComposableSingletons {

    /**
     * Renders nothing; the Color is discarded, just as in rootLambda2.
     */
    val rootLambda1: @Composable RowScope.(Color) -> Unit = { _ -> }

    val rootLambda2: @Composable RowScope.(Color) -> Unit = { _ -> }

    val rootLambda3: @Composable () -> Unit = {
        Column(
            modifier = Modifier
                .padding(top = 12.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            PanelHeaderRoot(
                title = "Page title",
                modifier = Modifier
                    .padding(vertical = 6.dp)
            )
            // Differs from the header above only in its long title, which shows how a title too
            // wide for one line is handled.
            PanelHeaderRoot(
                title = "Title Unselected, Long text, Lorem ipsum dolor sit amet, consectetur adipiscing elit, sed do eiusmod tempor incididunt",
                modifier = Modifier
                    .padding(vertical = 6.dp),
            )
        }
    }

}
