/*
 * Holds one composable sample that stacks the default, destructive and active input dividers, in
 * that order, below a 12 dp top padding.
 */
package ru.welreza.design.compose.library.view.divider

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object ComposableSingletonsDividerInputKt {
    val dividerInputLambda: @Composable () -> Unit = {
        Column(
            modifier = Modifier.padding(top = 12.dp)
        ) {
            // All three share a 16 dp side inset and 12 dp vertical padding, so any visible
            // difference comes from the variant itself.
            DividerInputDefault(modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp))
            DividerInputDestructive(modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp))
            DividerInputActive(modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp))
        }
    }
}
