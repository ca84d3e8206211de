/*
 * Draws a header panel made of a tappable tinted icon, a title of up to two lines, an optional
 * trailing slot supplied by the caller, and an optional divider underneath. The String overload
 * wraps its title in an AnnotatedString and hands every other argument to the AnnotatedString
 * overload, which does all the layout. The colours come from the pallet and pass through animated
 * state, so a new pallet fades in rather than switching at once. The animated foreground colour
 * both tints the icon and is passed to the trailing slot.
 */
@file:Suppress("DEPRECATION_ERROR") // RippleTheme and rememberRipple are deprecated as errors in Compose Material 1.7

package ru.welreza.design.compose.library.view.panelheader

import androidx.annotation.DrawableRes
import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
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

@Composable
public fun PanelHeaderPush(
    title: AnnotatedString,
    modifier: Modifier = Modifier,
    pallet: PanelHeaderPallet = panelHeaderDefaultsColors(),
    enabled: Boolean = true,
    @DrawableRes iconRes: Int,
    onClick: () -> Unit = {},
    trailing: @Composable RowScope.(Color) -> Unit = @Composable {},
    showDivider: Boolean = false,
) {
    // Each pallet colour goes through animateColorAsState, so when the caller supplies a pallet
    // with different colours, the header moves to them over the default animation instead of
    // jumping.
    val titleColorAnimatable by animateColorAsState(pallet.titleColor)
    val foregroundColorAnimatable by animateColorAsState(pallet.foregroundColor)
    val backgroundColorAnimatable by animateColorAsState(pallet.backgroundColor)

    // The caller's modifier comes first and the background is added after it with then, so padding
    // set by the caller lies outside the painted background.
    Column(
        modifier = modifier.then(Modifier.background(backgroundColorAnimatable)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The icon is the only click target, and it gets its own remembered interaction source
            // and an unbounded ripple. With enabled set to false, clicks are ignored, but the tint
            // still comes only from the pallet.
            Image(
                painter = rememberVectorPainter(image = ImageVector.vectorResource(id = iconRes)),
                contentDescription = stringResource(id = R.string.rp_cds_navigation_back),
                modifier = Modifier
                    .padding(start = 16.dp)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = rememberRipple(bounded = false, radius = iconSize),
                        enabled = enabled,
                        role = Role.Button,
                        onClick = onClick,
                    ),
                colorFilter = ColorFilter.tint(color = foregroundColorAnimatable)
            )
            // Because of weight(1f), the title takes whatever width the icon and trailing content
            // leave, which keeps trailing content at the end of the row. A long title wraps to two
            // lines and then ends in an ellipsis.
            Text(
                text = title,
                modifier = Modifier
                    .weight(1f)
                    .padding(16.dp),
                style = title2Primary(titleColorAnimatable),
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
            )
            // The trailing slot receives the same animated foreground colour as the icon tint, so
            // trailing content fades in step with the icon.
            trailing(foregroundColorAnimatable)
        }
        // The divider is drawn below the row and across its full width, and only when showDivider
        // is true.
        if (showDivider) {
            dividerCellMolecule(modifier = Modifier.fillMaxWidth())
        }
    }
}

@Composable
public fun PanelHeaderPush(
    title: String,
    modifier: Modifier = Modifier,
    pallet: PanelHeaderPallet = panelHeaderDefaultsColors(),
    enabled: Boolean = true,
    @DrawableRes iconRes: Int,
    onClick: () -> Unit = {},
    trailing: @Composable RowScope.(Color) -> Unit = @Composable {},
    showDivider: Boolean = false,
) {
    // The plain String becomes an AnnotatedString with no styling, and every other argument,
    // defaults included, is passed on unchanged.
    PanelHeaderPush(
        title = AnnotatedString(title),
        modifier = modifier,
        pallet = pallet,
        enabled = enabled,
        iconRes = iconRes,
        onClick = onClick,
        trailing = trailing,
        showDivider = showDivider,
    )
}

/**
 * The preview shows four variants on one background: a short title, a title long enough to wrap, a
 * disabled header, and a header with the divider.
 */
@Preview
@Composable
private fun Preview() {
    Theme {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(PreviewMainColor),
            verticalArrangement = Arrangement.Center,
        ) {
            PanelHeaderPush(
                title = "Title",
                iconRes = com.google.android.material.R.drawable.abc_ic_arrow_drop_right_black_24dp,
                onClick = { },
            )
            PanelHeaderPush(
                title = "Title Title Title Title Title Title Title",
                iconRes = com.google.android.material.R.drawable.abc_ic_arrow_drop_right_black_24dp,
                onClick = { },
            )
            // Setting enabled to false only turns off the click, so this variant looks the same as
            // the first one.
            PanelHeaderPush(
                title = "Title",
                iconRes = com.google.android.material.R.drawable.abc_ic_arrow_drop_right_black_24dp,
                onClick = { },
                enabled = false
            )
            PanelHeaderPush(
                title = "Title",
                iconRes = com.google.android.material.R.drawable.abc_ic_arrow_drop_right_black_24dp,
                onClick = { },
                showDivider = true,
            )
        }
    }
}
