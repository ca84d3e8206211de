/*
 * Draws a panel header: a title of up to two lines that ends in an ellipsis, a trailing icon slot
 * and an optional divider, all over a background taken from the palette. The String overload wraps
 * its title in an AnnotatedString and passes every argument to the AnnotatedString overload. That
 * overload animates the three palette colors and hands the animated foreground color to the icon
 * lambda, so icon and title change color together.
 */
package ru.welreza.design.compose.library.view.panelheader

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import ru.welreza.design.compose.library.common.title2Primary
import ru.welreza.design.compose.library.theming.Theme
import ru.welreza.design.compose.library.view.divider.dividerCellMolecule

/**
 * Only converts the plain title, so both overloads share one layout and the same defaults.
 */
@Composable
fun PanelHeaderRoot(
    title: String,
    modifier: Modifier = Modifier,
    pallet: PanelHeaderPallet = panelHeaderDefaultsColors(),
    icon: @Composable (RowScope.(color: Color) -> Unit) = { },
    showDivider: Boolean = false,
) = PanelHeaderRoot(
    title = AnnotatedString(title),
    modifier = modifier,
    pallet = pallet,
    icon = icon,
    showDivider = showDivider,
)

/**
 * The modifier goes on the outer Column, so caller sizing and padding cover the divider as well as
 * the title row.
 */
@Composable
fun PanelHeaderRoot(
    title: AnnotatedString,
    modifier: Modifier = Modifier,
    pallet: PanelHeaderPallet = panelHeaderDefaultsColors(),
    icon: @Composable (RowScope.(color: Color) -> Unit) = { },
    showDivider: Boolean = false,
) {
    // Palette changes are animated
    val titleColor by animateColorAsState(pallet.titleColor)
    val foregroundColor by animateColorAsState(pallet.foregroundColor)
    val backgroundColor by animateColorAsState(pallet.backgroundColor)
    Column(
        modifier = modifier.background(backgroundColor),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) lays the title out in the width the icon leaves, so a long title wraps or
            // ellipsizes instead of pushing the icon out of the row.
            Text(
                text = title,
                modifier = Modifier
                    .weight(weight = 1f)
                    .padding(16.dp),
                style = title2Primary(titleColor),
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )
            // Runs in RowScope after the title, so the icon sits at the right edge, centered
            // vertically, and can use row modifiers.
            icon(foregroundColor)
        }
        // Placed below the row inside the Column, so it spans the whole header width.
        if (showDivider) dividerCellMolecule(Modifier.fillMaxWidth())
    }
}

@Composable
private fun Preview() {
    // Theme wraps the header because panelHeaderDefaultsColors() is called as the palette default.
    Theme {
        PanelHeaderRoot(
            title = "Заголовок"
        )
    }
}
