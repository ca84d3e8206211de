/*
 * Holds one composable sample that stacks three fat cell dividers, which the preview in
 * DividerCellFatKt passes to Theme.
 */
package ru.welreza.design.compose.library.view.divider

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object ComposableSingletonsDividerCellFatKt {
    val dividerCellFatLambda: @Composable () -> Unit = {
        Column(
            modifier = Modifier.padding(top = 12.dp)
        ) {
            // Each divider gets 12 dp above and below, so neighbours sit 24 dp apart. Only the
            // side inset shrinks, from 36 to 24 to 8 dp.
            DividerCellFat(modifier = Modifier.padding(horizontal = 36.dp, vertical = 12.dp))
            DividerCellFat(modifier = Modifier.padding(horizontal = 24.dp, vertical = 12.dp))
            DividerCellFat(modifier = Modifier.padding(horizontal = 8.dp, vertical = 12.dp))
        }
    }
}
