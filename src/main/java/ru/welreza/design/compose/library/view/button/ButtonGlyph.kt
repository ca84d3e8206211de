/*
 * Draws a 48.dp square icon button clipped to corner12Dp, the same shape the text Button uses. It
 * chooses colours the same way as Button: enabled selects either the palette or the disabled theme
 * colours, and the change is animated. The background colours the Surface and is passed to the
 * click modifier. The foreground tints the single centred icon.
 */
package ru.welreza.design.compose.library.view.button

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import ru.welreza.design.compose.library.CD
import ru.welreza.design.compose.library.common.corner12Dp
import ru.welreza.design.compose.library.theming.disabledBackground
import ru.welreza.design.compose.library.theming.disabledForeground
import ru.welreza.design.compose.library.theming.ripple.resolveClickableModifier
import ru.welreza.design.compose.library.view.RPImage

/** A square glyph button — a single centred tinted icon on a tappable plate. */
@Composable
fun ButtonGlyph(
    iconRes: Int,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    palette: ButtonPalette = xenonPalette(),
    contentDescription: String = "",
) {
    // These two lines match Button, so a glyph and a text button given the same palette and
    // enabled state show the same colours and fade the same way.
    val backgroundColor by animateColorAsState(if (enabled) palette.backgroundColor else disabledBackground())
    val foregroundColor by animateColorAsState(if (enabled) palette.foregroundColor else disabledForeground())

    // clip(corner12Dp) comes before the click modifier, so whatever that modifier draws is cut to
    // the rounded shape. The caller's modifier is applied ahead of the fixed 48.dp size.
    Surface(
        modifier = modifier
            .size(48.dp)
            .clip(corner12Dp)
            .resolveClickableModifier(
                color = backgroundColor,
                isActive = enabled,
                onClick = onClick,
            ),
        color = backgroundColor,
    ) {
        // The Box fills the 48.dp plate only to centre the icon; the icon's own size is left to
        // RPImage.
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            RPImage(
                resId = iconRes,
                tint = foregroundColor,
                contentDescription = contentDescription,
                modifier = Modifier.testTag(CD.Button.Glyph.iconTag),
            )
        }
    }
}
