/*
 * Renders a centered placeholder column: a required icon, then an optional title, secondary line
 * and button, each shown only when its label resolves.
 */
package ru.welreza.design.compose.library.view

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.welreza.design.compose.library.common.body
import ru.welreza.design.compose.library.common.title2Primary
import ru.welreza.design.compose.library.view.button.ExtendedButton

@Suppress("LongParameterList")
@Composable
fun EmptyView(
    modifier: Modifier = Modifier,
    @Suppress("ModifierMissing") text: String? = null,
    @Suppress("ModifierMissing") @StringRes textRes: Int? = null,
    @Suppress("ModifierMissing") secondaryText: String? = null,
    @Suppress("ModifierMissing") @StringRes secondaryTextRes: Int? = null,
    @DrawableRes iconRes: Int,
    @Suppress("ModifierMissing") buttonText: String? = null,
    @Suppress("ModifierMissing") @StringRes buttonTextRes: Int? = null,
    onButtonClick: (() -> Unit)? = null,
) {
    // Each label resolves the same way: a passed string wins over the resource id; with neither,
    // the value stays null and that element is left out, so text = null with textRes set shows the
    // resource's string.
    val theText = text ?: textRes?.let { stringResource(id = textRes) }
    val theSecondaryText = secondaryText ?: secondaryTextRes?.let { stringResource(id = secondaryTextRes) }
    val theButtonText = buttonText ?: buttonTextRes?.let { stringResource(id = buttonTextRes) }
    Column(
        modifier = modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Size is applied before padding, so the 40dp height includes the 16dp bottom gap, leaving
        // a 24 by 24 area for the icon, which has an empty content description.
        Icon(
            painter = painterResource(id = iconRes),
            "",
            modifier = Modifier
                .size(24.dp, 40.dp)
                .padding(bottom = 16.dp),
        )
        // The title uses the title2Primary style and the secondary line below it uses the body
        // style.
        theText?.let {
            Text(
                text = theText,
                style = title2Primary()
            )
        }
        theSecondaryText?.let {
            Text(
                text = theSecondaryText,
                style = body()
            )
        }
        // The button appears whenever its label resolves, even with no callback; a tap then does
        // nothing because the callback is invoked only when non-null.
        if (theButtonText != null) {
            ExtendedButton(
                theButtonText,
                onClick = { onButtonClick?.invoke() },
                modifier = Modifier.padding(horizontal = 16.dp),
            )
        }
    }
}
