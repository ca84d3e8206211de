/*
 * Draws a full-width row with a small themed checkbox followed by a title in body style. The cell
 * keeps no state of its own: it shows the checked value it is given and passes every toggle to
 * onCheck. The caller must feed the new value back as checked for the box to change. Only the
 * checkbox reacts to taps; the title is plain text unless the caller's modifier adds a click
 * handler.
 */
package ru.welreza.android.rptransfer.ui.compose.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.LocalMinimumInteractiveComponentSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.welreza.design.compose.library.common.HorizontalSpacer
import ru.welreza.design.compose.library.common.body
import ru.welreza.design.compose.library.theming.onPrimaryColor
import ru.welreza.design.compose.library.theming.primaryColor
import ru.welreza.design.compose.library.theming.secondaryColor

@Composable
fun CheckboxCell(
    title: String,
    checked: Boolean,
    modifier: Modifier = Modifier,
    onCheck: (Boolean) -> Unit
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // Setting the minimum interactive size to 0dp drops Material's default 48dp touch-target
        // padding. The 20dp size below is then the checkbox's real footprint, and the row height
        // follows it, but the tappable area shrinks to match.
        CompositionLocalProvider(LocalMinimumInteractiveComponentSize provides 0.dp) {
            Checkbox(
                checked = checked,
                onCheckedChange = onCheck,
                modifier = Modifier.size(20.dp),
                colors = CheckboxDefaults.colors(
                    checkedColor = primaryColor(),
                    uncheckedColor = secondaryColor(),
                    checkmarkColor = onPrimaryColor(),
                    disabledCheckedColor = secondaryColor().copy(alpha = 0.38f),
                    disabledUncheckedColor = secondaryColor().copy(alpha = 0.38f),
                    disabledIndeterminateColor = primaryColor().copy(alpha = 0.38f)
                )
            )
        }
        // This fixed gap separates the box from the title, and it does not change with the title's
        // length.
        HorizontalSpacer(18)
        Text(
            text = title,
            style = body()
        )
    }
}
