/*
 * Draws the scanner screen's top bar as a column: a row with a back icon and an optional
 * flashlight toggle, then a fixed-height title area. The composable holds no state of its own. The
 * caller passes the flashlight state and both click callbacks, and the toggle icon changes only
 * when it recomposes with a new flashlightOn value. A preview renders the bar inside a Scaffold
 * for both flashlight states.
 */
package ru.welreza.code_scanner.default_widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import ru.welreza.design.compose.library.common.caption
import ru.welreza.design.compose.library.theming.backgroundColor
import ru.welreza.design.compose.library.theming.iconColor
import ru.welreza.design.compose.library.theming.ripple.resolveClickableModifier
import ru.welreza.mobileapp.design.icons.R

/**
 * The modifier parameter applies only to the outer column; the inner row and box build their own
 * modifiers from scratch.
 */
@Composable
internal fun DefaultTopBar(
    modifier: Modifier = Modifier,
    flashlightOn: Boolean,
    showFlashlight: Boolean,
    title: String,
    switchFlashlight: () -> Unit,
    onBack: () -> Unit
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(backgroundColor()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // SpaceBetween puts the back icon at the start edge and the flashlight icon at the end;
        // with the flashlight hidden, the lone back icon stays at the start.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(all = 16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A tap calls onBack through the design library's clickable modifier, and the icon is
            // tinted with the theme icon colour; no content description is set.
            Icon(
                painter = painterResource(R.drawable.ic24_navigation_back),
                contentDescription = null,
                modifier = Modifier.resolveClickableModifier(backgroundColor(), true, onBack, false),
                tint = iconColor()
            )

            if (showFlashlight) {
                // The drawable is chosen from flashlightOn: true shows flashlight_off and false
                // shows flashlight_on. A tap only calls switchFlashlight, so the caller owns the
                // toggled state.
                Icon(
                    painter = painterResource(
                        if (flashlightOn) R.drawable.ic24_device_flashlight_off
                        else R.drawable.ic24_device_flashlight_on
                    ),
                    contentDescription = null,
                    modifier = Modifier.resolveClickableModifier(backgroundColor(), true, switchFlashlight, false),
                    tint = iconColor()
                )
            }
        }

        // The fixed 80 dp height keeps the title area the same size whatever the title. The padded
        // text is centred vertically, so its 16 dp bottom padding lifts the visible text 8 dp
        // above the centre line.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(80.dp),
            contentAlignment = Alignment.Center
        ) {
            // CenterStart pins the text block to the start edge, while TextAlign.Center only
            // centres lines within that block, which shows once the title wraps.
            Text(
                text = title,
                modifier = Modifier
                    .padding(
                        start = 16.dp,
                        end = 16.dp,
                        bottom = 16.dp
                    )
                    .align(Alignment.CenterStart),
                style = caption(),
                textAlign = TextAlign.Center,
            )
        }
    }
}

@Preview
@Composable
private fun PreviewDefaultTopBar(
    @PreviewParameter(PreviewDefaultTopBarFlashlightProvider::class)
    isTorch: Boolean
) {
    // The Scaffold has an empty body and shows the bar in its top slot; the provider runs this
    // preview once with isTorch false and once with true.
    Scaffold(
        topBar = {
            DefaultTopBar(
                flashlightOn = isTorch,
                showFlashlight = true,
                title = "asd",
                switchFlashlight = {},
                onBack = {}
            )
        }
    ) { }
}
