/*
 * Lays out seven right-hand switch cells in one column through CellSwitchRight, each with a plain
 * title, an optional description and literal checked and enabled values. No state or styled text
 * is involved, and every row is built only from arguments written here.
 */
package ru.welreza.design.compose.library.view.cell_selection_controls

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**Компоненты [CellSwitchRight] ячейка выбора, переключатель*/

object CellSelectionControlSwitchEndContent {
    /**
     * Stateless composable. Each composition emits the same seven rows in call order.
     */
    @Composable
    fun Content() {
        // The 12.dp top padding adds to the first row's 6.dp, placing it 18.dp below the column
        // top. The 6.dp on each side of every row puts cells 12.dp apart.
        Column(modifier = Modifier.padding(top = 12.dp)) {
            // The first two calls leave out checked and enabled, so both take the component
            // defaults and differ only in title length.
            CellSwitchRight(
                text = "Title Checked",
                modifier = Modifier.padding(vertical = 6.dp)
            )
            CellSwitchRight(
                text = "Title Checked - Long text, Lorem ipsum dolor sit amet, consectetur adipiscing elit, sed do eiusmod tempor incididunt",
                modifier = Modifier.padding(vertical = 6.dp)
            )
            CellSwitchRight(
                text = "Title Unchecked",
                modifier = Modifier.padding(vertical = 6.dp),
                checked = false
            )
            // Short title with a long description. The next row makes both long.
            CellSwitchRight(
                text = "Title Unchecked",
                description = "Long text, Lorem ipsum dolor sit amet, consectetur adipiscing elit, sed do eiusmod tempor incididunt",
                modifier = Modifier.padding(vertical = 6.dp),
                checked = false,
            )
            CellSwitchRight(
                text = "Title Unchecked, Long text, Lorem ipsum dolor sit amet, consectetur adipiscing elit, sed do eiusmod tempor incididunt",
                description = "Long text, Lorem ipsum dolor sit amet, consectetur adipiscing elit, sed do eiusmod tempor incididunt",
                modifier = Modifier.padding(vertical = 6.dp),
                checked = false,
            )
            // Disabled row that leaves out checked. The next row passes false for both flags.
            CellSwitchRight(
                text = "Title Checked Disabled - Long text, Lorem ipsum dolor sit amet, consectetur adipiscing elit, sed do eiusmod tempor incididunt",
                modifier = Modifier.padding(vertical = 6.dp),
                enabled = false
            )
            CellSwitchRight(
                text = "Title Unchecked Disabled",
                modifier = Modifier.padding(vertical = 6.dp),
                checked = false,
                enabled = false
            )
        }
    }
}
