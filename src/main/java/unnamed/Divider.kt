/*
 * Draws a divider cell with a 16 dp start inset, tagged so UI tests can find it.
 */
package unnamed

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import ru.welreza.design.compose.library.view.divider.dividerCellMolecule

@Composable
fun Divider16dpStart() {
    dividerCellMolecule(
        Modifier.testTag("HORIZONTAL_16_DP_START").padding(start = 16.dp),
    )
}
