/*
 * Draws a header panel from top to bottom: a row with a tinted back icon and optional trailing
 * content, then a title of up to two lines, then an optional divider. The three colours of the
 * pallet are animated, so switching pallets fades between colours. The animated foreground colour
 * both tints the icon and is handed to the trailing content, which keeps them matched. The String
 * overload wraps its text in an AnnotatedString and passes everything on to the main overload.
 */
@file:Suppress("DEPRECATION_ERROR") // RippleTheme and rememberRipple are deprecated as errors in Compose Material 1.7

package ru.welreza.design.compose.library.view.panelheader

import androidx.annotation.DrawableRes
import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.welreza.design.compose.library.R
import ru.welreza.design.compose.library.common.title2Primary
import ru.welreza.design.compose.library.theming.Theme
import ru.welreza.design.compose.library.view.divider.dividerCellMolecule

/**
 * The main overload. iconRes comes after defaulted parameters and has no default of its own, so
 * callers usually pass it by name.
 */
@Composable
public fun PanelHeaderExtendedPush(
    title: AnnotatedString,
    modifier: Modifier = Modifier,
    pallet: PanelHeaderPallet = panelHeaderDefaultsColors(),
    @DrawableRes iconRes: Int,
    enabled: Boolean = true,
    content: @Composable RowScope.(Color) -> Unit = {},
    onBackClick: () -> Unit = {},
    showDivider: Boolean = false,
) {
    // Each colour animates separately toward its new pallet value. Passing a pallet with only a
    // new background animates only that colour.
    val titleColor by animateColorAsState(pallet.titleColor)
    val foregroundColor by animateColorAsState(pallet.foregroundColor)
    val backgroundColor by animateColorAsState(pallet.backgroundColor)
    Column(
        modifier = modifier
            .background(backgroundColor),
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The content description is always the back-navigation string, whatever drawable
            // iconRes points to.
            Image(
                painter = rememberVectorPainter(image = ImageVector.vectorResource(id = iconRes)),
                contentDescription = stringResource(
                    R.string.rp_cds_navigation_back,
                ),
                modifier = Modifier
                    .padding(
                        top = 16.dp,
                        bottom = 16.dp,
                        start = 16.dp,
                        end = 0.dp,
                    )
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = rememberRipple(
                            bounded = false,
                            radius = iconSize,
                        ),
                        enabled = enabled,
                        role = Role.Button,
                        onClick = onBackClick,
                    ),
                colorFilter = ColorFilter.tint(foregroundColor),
            )
            // The weighted spacer takes all free width, which pushes the content to the row's end.
            // With the default empty content, the icon simply sits at the start.
            Spacer(Modifier.weight(1f))
            // The content runs in this RowScope, so it can use row modifiers, and it gets the
            // animated foreground colour as its argument.
            content.invoke(this, foregroundColor)
        }
        // The title spans the full width below the row and is cut with an ellipsis after two
        // lines.
        Text(
            text = title,
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    top = 8.dp,
                    bottom = 16.dp,
                    start = 16.dp,
                    end = 16.dp,
                ),
            style = title2Primary(titleColor),
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
        )
        // The divider is off by default and is drawn full width under the title.
        if (showDivider) {
            dividerCellMolecule(
                modifier = Modifier
                    .fillMaxWidth(),
            )
        }
    }
}

@Composable
public fun PanelHeaderExtendedPush(
    title: String,
    @DrawableRes iconRes: Int,
    modifier: Modifier = Modifier,
    pallet: PanelHeaderPallet = panelHeaderDefaultsColors(),
    enabled: Boolean = true,
    content: @Composable RowScope.(Color) -> Unit = {},
    onBackClick: () -> Unit = {},
    showDivider: Boolean = false,
) {
    // The arguments are positional and follow the main overload's order, where iconRes comes
    // fourth. That is not this overload's own order, so changing either signature means changing
    // this call too.
    PanelHeaderExtendedPush(AnnotatedString(title), modifier, pallet, iconRes, enabled, content, onBackClick, showDivider)
}

@Preview
@Composable
private fun Preview() {
    Theme {
        // The preview uses Material's 24dp back-arrow drawable and the default theme pallet.
        PanelHeaderExtendedPush(
            title = "Расширенный",
            iconRes = com.google.android.material.R.drawable.ic_arrow_back_black_24,
        )
    }
}
