/*
 * Draws a barcode scanning screen: a camera feed, a square scan window in the middle,
 * semi-transparent dark shades around that window, and a top panel with a back button, a torch
 * toggle and a caption. The feed reports torch support through its FlashAvailable intent. The
 * screen stores that flag locally and then forwards every feed intent, including this one, to the
 * caller. Torch on/off state is kept only here and is handed back to the feed on each
 * recomposition through InnerScannerState. The overlay is a ConstraintLayout whose shades are all
 * anchored to an invisible frame box.
 */
package ru.welreza.code_scanner

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.atLeast

import ru.welreza.code_scanner.default_widgets.CSBarcodeScannerFeed
import ru.welreza.code_scanner.default_widgets.InnerScannerState
import ru.welreza.design.compose.library.common.caption
import ru.welreza.design.compose.library.theming.iconColor
import ru.welreza.design.compose.library.theming.primaryColor
import ru.welreza.design.compose.library.theming.ripple.resolveClickableModifier
import ru.welreza.mobileapp.design.icons.R

/**
 * The default modifier paints black behind the feed, so a caller passing its own modifier loses
 * that background unless the modifier adds one. When showBack is false, the back button is
 * replaced by an empty Spacer.
 */
@Composable
fun CSBarcodeLegacyScreen(
    modifier: Modifier = Modifier.background(Color.Black),
    topText: String,
    onIntent: (CSScannerIntent) -> Unit,
    scannerState: CSScannerState,
    showBack: Boolean = true,
) {
    // Saved with rememberSaveable so the torch keeps its state across configuration changes. Only
    // the torch icon changes it, and the new value reaches the feed on the next recomposition.
    var isFlashOn by rememberSaveable { mutableStateOf(false) }
    // Starts false, so the torch icon stays hidden until the feed reports that a torch exists.
    var isTorchAvailable by rememberSaveable { mutableStateOf(false) }

    // Black at 75% opacity, shared by all four shade boxes so the area outside the frame is dimmed
    // evenly.
    val semiShadowAlpha = 0.75f
    val semiShadowColor = Color(0f, 0f, 0f, semiShadowAlpha)
    // The safe-drawing padding keeps content clear of system bars and cutouts. The Scaffold inner
    // padding is applied to the feed only, not to the overlay.
    Scaffold(modifier = modifier.safeDrawingPadding()) { innerPadding ->
        CSBarcodeScannerFeed(
            modifier = Modifier.padding(innerPadding),
            scannerState = InnerScannerState(
                isFlashOn,
                scannerState.showRedLine,
                redLineHorizontalPadding = 32.dp,
                scannerState.possibleFormats,
                zoomLevel = scannerState.zoomLevel,
                debounceTimerMs = scannerState.debounceTimerMs,
            ),
            onIntent = { intent ->
                when (intent) {
                    is CSScannerIntent.FeedIntent.FlashAvailable -> {
                        // The flag is recorded before the intent is forwarded, so this screen
                        // updates even if the caller ignores FlashAvailable.
                        isTorchAvailable = intent.isAvailable
                    }
                    else -> {}
                }
                onIntent(intent)
            },
        )
        // Declared after the feed, so it is drawn over the camera image.
        ConstraintLayout(
            modifier = Modifier.fillMaxSize(),
        ) {
            val (scanFrame, rightShade, leftShade, bottomShade, topPanel) = createRefs()

            // Square scan frame; the shades below are laid out around it
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 32.dp)
                    .aspectRatio(1f)
                    .constrainAs(scanFrame) {
                        // Linking all four edges to the parent centres the frame. Its width is the
                        // full width minus 32 dp on each side, and aspectRatio makes its height
                        // equal to that width. For example, a 360 dp wide screen gives a 296 dp
                        // square.
                        top.linkTo(parent.top)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        bottom.linkTo(parent.bottom)
                    },
            )
            Box(
                modifier = Modifier
                    .constrainAs(bottomShade) {
                        bottom.linkTo(parent.bottom)
                        // Spans full width from the frame's bottom edge to the bottom of the
                        // screen.
                        top.linkTo(scanFrame.bottom)
                        end.linkTo(parent.end)
                        start.linkTo(parent.start)
                        width = Dimension.fillToConstraints
                        height = Dimension.fillToConstraints
                    }
                    .background(semiShadowColor),
            )
            Box(
                modifier = Modifier
                    .constrainAs(rightShade) {
                        top.linkTo(scanFrame.top)
                        bottom.linkTo(scanFrame.bottom)
                        end.linkTo(parent.end)
                        // The minimum of 32 dp matches the frame's 32 dp side padding. The left
                        // shade uses the same rule.
                        width = Dimension.fillToConstraints.atLeast(32.dp)
                        height = Dimension.fillToConstraints
                    }
                    .background(semiShadowColor),
            )
            Box(
                modifier = Modifier
                    .constrainAs(leftShade) {
                        top.linkTo(scanFrame.top)
                        bottom.linkTo(scanFrame.bottom)
                        start.linkTo(parent.start)
                        width = Dimension.fillToConstraints.atLeast(32.dp)
                        height = Dimension.fillToConstraints
                    }
                    .background(semiShadowColor),
            )
            // Fills everything above the frame, so the height available for the buttons and
            // caption depends on screen height.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .constrainAs(topPanel) {
                        top.linkTo(parent.top)
                        bottom.linkTo(scanFrame.top)
                        end.linkTo(parent.end)
                        start.linkTo(parent.start)
                        width = Dimension.fillToConstraints
                        height = Dimension.fillToConstraints
                    }
                    .background(semiShadowColor),
                verticalArrangement = Arrangement.Top,
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp)
                        .padding(bottom = 24.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                ) {
                    // With SpaceBetween, the Spacer takes the first slot, so the torch icon stays
                    // at the end when there is no back button.
                    if (showBack) {
                        // A tap only sends CSScannerIntent.Back to the caller. This screen does no
                        // navigation itself.
                        Image(
                            painter = painterResource(R.drawable.ic24_navigation_back),
                            contentDescription = "",
                            modifier = Modifier.resolveClickableModifier(
                                primaryColor,
                                true,
                                onClick = { onIntent(CSScannerIntent.Back) },
                                false,
                            ),
                            colorFilter = ColorFilter.tint(color = iconColor),
                        )
                    } else {
                        Spacer(modifier = Modifier)
                    }
                    // The torch icon is hidden until the feed's FlashAvailable intent reports
                    // true.
                    if (isTorchAvailable) {
                        // While the torch is on this shows the "off" drawable, and otherwise the
                        // "on" drawable. A tap flips isFlashOn locally and sends no intent to the
                        // caller.
                        Image(
                            painter = painterResource(
                                if (isFlashOn) R.drawable.ic24_device_flashlight_off else R.drawable.ic24_device_flashlight_on,
                            ),
                            contentDescription = "",
                            modifier = Modifier.resolveClickableModifier(
                                primaryColor,
                                true,
                                onClick = { isFlashOn = !isFlashOn },
                                false,
                            ),
                            colorFilter = ColorFilter.tint(color = iconColor),
                        )
                    }
                }
                // The caption is centred and inset 36 dp on each side, below the icon row.
                Text(
                    text = topText,
                    modifier = Modifier
                        .padding(horizontal = 36.dp)
                        .align(Alignment.CenterHorizontally),
                    textAlign = TextAlign.Center,
                    style = caption(color = iconColor),
                )
            }
        }
    }
}
