/*
 * Renders a full-screen notice that asks the user to log in with a government-services account. It
 * shows a top bar with a close icon, a header and message, a log-in button and a cancel button.
 * EsiaAuthInfoContent keeps no state of its own and only forwards the two callbacks it receives;
 * the close icon and the cancel button both call onBtnCancelClicked. ButtonCustom draws the log-in
 * button as a clickable card whose background and label colours animate between the palette
 * colours and the disabled colours when its enabled flag changes. The preview renders the screen
 * with no-op callbacks.
 */
package ru.welreza.android.rptransfer.ui.compose.components

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.welreza.android.rptransfer.R
import ru.welreza.design.compose.library.CD
import ru.welreza.design.compose.library.common.HorizontalSpacer
import ru.welreza.design.compose.library.common.VerticalSpacer
import ru.welreza.design.compose.library.common.body
import ru.welreza.design.compose.library.common.corner12Dp
import ru.welreza.design.compose.library.common.subheadPointer
import ru.welreza.design.compose.library.common.title2Primary
import ru.welreza.design.compose.library.theming.disabledBackgroundColor
import ru.welreza.design.compose.library.theming.disabledContentColor
import ru.welreza.design.compose.library.theming.primaryTextColor
import ru.welreza.design.compose.library.theming.surfaceColor
import ru.welreza.design.compose.library.theming.ripple.resolveClickableModifier
import ru.welreza.design.compose.library.view.button.Button
import ru.welreza.design.compose.library.view.button.ButtonPalette
import ru.welreza.design.compose.library.view.button.IconPayload
import ru.welreza.design.compose.library.view.button.xenonPalette
import ru.welreza.mobileapp.design.icons.R as IconsR

/**
 * Card-style button that shows an optional icon followed by a label, both left-aligned, with 12dp
 * corners and no elevation by default; when payload is null only the label is drawn.
 */
@Composable
fun ButtonCustom(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    payload: IconPayload? = null,
    elevation: Dp = 0.dp,
    enabled: Boolean = true,
    palette: ButtonPalette = xenonPalette()
) {
    // Animating toward the target colour makes a change in enabled fade between the palette
    // background and the disabled background rather than switch at once; the first composition
    // starts at the target, so there is no fade on first display.
    val backgroundColor by animateColorAsState(
        targetValue = when {
            enabled -> palette.backgroundColor
            else -> disabledBackgroundColor
        }
    )

    // Label colour follows the same enabled rule and is fed into the text style below, so a
    // disabled button fades both its surface and its text.
    val contentColor by animateColorAsState(
        targetValue = when {
            enabled -> palette.foregroundColor
            else -> disabledContentColor()
        }
    )

    // The animated background colour and the enabled flag go into resolveClickableModifier as well
    // as into the Card itself, so the click handling is given the same colour the card is painted
    // with, and isActive carries the enabled state.
    Card(
        modifier = modifier.resolveClickableModifier(
            color = backgroundColor,
            isActive = enabled,
            onClick = onClick
        ),
        shape = corner12Dp,
        backgroundColor = backgroundColor,
        elevation = elevation
    ) {
        Box(
            modifier = Modifier
                .wrapContentSize()
                .fillMaxWidth(),
            contentAlignment = Alignment.Center
        ) {
            // The Row fills the full width and uses Start arrangement, so the icon and label sit
            // at the left edge even though the surrounding Box centres its content.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentSize(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The icon and its 8-unit spacer appear only together, so a text-only button has
                // no leading gap; the test tags come from the design library's button tags, so UI
                // tests can find these parts the same way they do on the library button.
                if (payload != null) {
                    Image(
                        modifier = Modifier.testTag(CD.Button.Button.iconTag),
                        painter = painterResource(payload.iconRes),
                        contentDescription = payload.contentDescription
                    )
                    HorizontalSpacer(width = 8, tag = CD.Button.Button.spacerHIconTag)
                }

                // The card has no fixed height, so the 14dp vertical padding on the label sets the
                // button's height.
                BasicText(
                    modifier = Modifier
                        .padding(vertical = 14.dp)
                        .testTag(CD.Button.Button.labelTag),
                    style = subheadPointer(color = contentColor),
                    text = text
                )
            }
        }
    }
}

@Composable
fun EsiaAuthInfoContent(
    onBtnCancelClicked: () -> Unit,
    onBtnLogInClicked: () -> Unit
) {
    // The top bar holds only a close icon on the surface colour; its content description reuses
    // the cancel string, and it runs the same callback as the cancel button.
    Scaffold(
        topBar = {
            Row(
                modifier = Modifier
                    .background(surfaceColor)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                IconButton(
                    onClick = onBtnCancelClicked
                ) {
                    Icon(
                        painter = painterResource(IconsR.drawable.ic24_action_close),
                        contentDescription = stringResource(id = R.string.dt_common_cancel),
                        tint = primaryTextColor
                    )
                }
            }
        }
    ) { pv ->
        Surface(
            modifier = Modifier
                .padding(pv)
                .fillMaxSize(),
            color = surfaceColor
        ) {
            // Vertical scrolling keeps the text and both buttons reachable when they do not fit on
            // the screen; the 16dp horizontal padding applies to everything inside it.
            Column(
                modifier = Modifier
                    .verticalScroll(rememberScrollState())
                    .padding(horizontal = 16.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = stringResource(
                            id = R.string.dt_esia_log_in_header
                        ),
                        style = title2Primary(
                            color = primaryTextColor
                        )
                    )

                    VerticalSpacer(height = 16)

                    Text(
                        text = stringResource(
                            id = R.string.dt_esia_log_in_message
                        ),
                        style = body(
                            color = primaryTextColor
                        )
                    )
                }

                Column(
                    modifier = Modifier.padding(vertical = 16.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Log-in button reverses the screen colours, with the primary text colour as
                    // background and the surface colour for the label, so it stands out against
                    // the page; IconPayload is given only the logo resource.
                    ButtonCustom(
                        text = stringResource(id = R.string.dt_esia_log_in_button),
                        onClick = onBtnLogInClicked,
                        payload = IconPayload(
                            iconRes = IconsR.drawable.ic24_logo_gosuslugi
                        ),
                        palette = ButtonPalette(
                            backgroundColor = primaryTextColor,
                            foregroundColor = surfaceColor
                        )
                    )

                    VerticalSpacer(height = 16)

                    // Cancel uses the library Button with its default palette, beneath the log-in
                    // button with 16 units of space between them.
                    Button(
                        text = stringResource(id = R.string.dt_common_cancel),
                        onClick = onBtnCancelClicked
                    )
                }
            }
        }

    }
}

/**
 * Design-time preview only; the empty lambdas mean taps do nothing.
 */
@Composable
@Preview
private fun EsiaAuthInfoContentPreview() {
    EsiaAuthInfoContent(
        onBtnCancelClicked = {},
        onBtnLogInClicked = {}
    )
}
