/*
 * Builds a list-cell row with an optional leading icon, a title and optional subtitle, and a
 * checkbox at the end. Both public overloads, one taking AnnotatedString text and one taking
 * String text, pass their text to CellTitleBaseWidget inside a content lambda and hand everything
 * else to the private base. The base animates colours and alpha from enabled, keeps a local
 * checked state, and lets a tap on either the whole row or the checkbox flip that state and report
 * it through onCheckedChange.
 */
package ru.welreza.design.compose.library.view.cell_selection_controls

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Checkbox
import androidx.compose.material.ContentAlpha
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.welreza.design.compose.library.theming.Dbase0
import ru.welreza.design.compose.library.theming.RPDesignTheme
import ru.welreza.design.compose.library.theming.RtextPrimary
import ru.welreza.design.compose.library.theming.UiTextSecondary

/**
 * Styled-text overload: title and subtitle go unchanged to CellTitleBaseWidget, which gets its
 * colours and layout modifier from the base through the lambda.
 */
@Composable
public fun CellCheckboxRight(
    title: AnnotatedString,
    modifier: Modifier = Modifier,
    subtitle: AnnotatedString? = null,
    checked: Boolean = true,
    enabled: Boolean = true,
    icon: Painter? = null,
    iconColor: Color? = null,
    contentDescription: String? = null,
    onCheckedChange: (Boolean) -> Unit = {},
) {
    CellCheckboxRightBase(
        modifier = modifier,
        checked = checked,
        enabled = enabled,
        icon = icon,
        iconColor = iconColor,
        contentDescription = contentDescription,
        onCheckedChange = onCheckedChange,
        content = { titleColor, textColor, twModifier ->
            CellTitleBaseWidget(
                title = title,
                subtitle = subtitle ,
                titleColor = titleColor,
                textColor = textColor,
                modifier = twModifier,
            )
        },
    )
}

/**
 * Plain-text overload with the same parameters and defaults as the styled one, so both produce the
 * same row.
 */
@Composable
public fun CellCheckboxRight(
    title: String,
    modifier: Modifier = Modifier,
    subtitle: String? = null,
    checked: Boolean = true,
    enabled: Boolean = true,
    icon: Painter? = null,
    iconColor: Color? = null,
    contentDescription: String? = null,
    onCheckedChange: (Boolean) -> Unit = {},
) {
    CellCheckboxRightBase(
        modifier = modifier,
        checked = checked,
        enabled = enabled,
        icon = icon,
        iconColor = iconColor,
        contentDescription = contentDescription,
        onCheckedChange = onCheckedChange,
        content = { titleColor, textColor, twModifier ->
            CellTitleBaseWidget(
                title = title,
                subtitle = subtitle ,
                titleColor = titleColor,
                textColor = textColor,
                modifier = twModifier,
            )
        },
    )
}

/**
 * The content lambda is called once per composition with the animated title colour, the animated
 * text colour and a modifier that fixes the text slot's padding and width.
 */
@Composable
private fun CellCheckboxRightBase(
    content: @Composable (Color, Color, Modifier) -> Unit,
    modifier: Modifier = Modifier,
    checked: Boolean = true,
    enabled: Boolean = true,
    icon: Painter? = null,
    iconColor: Color? = null,
    contentDescription: String? = null,
    onCheckedChange: (Boolean) -> Unit = {},
) {
    // Both colours animate instead of switching at once when enabled changes. For example, enabled
    // going from true to false moves titleColor from Dbase0 and textColor from RtextPrimary toward
    // UiTextSecondary.
    val titleColor by animateColorAsState(
        if (enabled) Dbase0 else UiTextSecondary,
    )
    val textColor by animateColorAsState(
        if (enabled) RtextPrimary else UiTextSecondary
    )

    // Local checked state, reset whenever the checked argument changes
    var isChecked by remember(checked) { mutableStateOf(checked) }

    // The dimmed alpha applies only to the leading icon. The checkbox shows its disabled look
    // through its own enabled flag.
    val indicatorAlpha by animateFloatAsState(
        if (enabled) 1f else ContentAlpha.disabled
    )

    // The whole row is the click target, with the checkbox role for accessibility, and clicks are
    // ignored while enabled is false. Example: with isChecked false, a row tap sets it to true and
    // then calls onCheckedChange(true), so the callback always gets the value after the flip.
    Row(
        modifier = modifier.clickable(
            enabled = enabled,
            onClick = {
                isChecked = !isChecked
                onCheckedChange(isChecked)
            },
            role = Role.Checkbox,
        ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween,

        ) {

        // With no icon nothing is drawn, and the text slot's own 16dp start padding becomes the
        // row's left inset.
        icon?.let { painter ->
            Image(
                painter = painter,
                contentDescription = contentDescription,
                modifier = Modifier
                    .padding(start = 16.dp),
                alpha = indicatorAlpha,
                colorFilter = if (iconColor != null) ColorFilter.tint(iconColor) else null,
            )
        }

        // weight(1f) lets the text take all width left over by the icon and checkbox, so long
        // subtitles wrap instead of pushing the checkbox out of the row.
        content(titleColor, textColor, Modifier
            .padding(start = 16.dp, top = 12.dp, bottom = 12.dp)
            .weight(1f)
        )

        // The box draws isChecked, and taps on the box itself update isChecked before calling
        // onCheckedChange, as row clicks do. isChecked is also reset when a new checked
        // value is passed in.
        Checkbox(
            modifier = Modifier.padding(SelectionControlCommon),
            checked = isChecked,
            enabled = enabled,
            onCheckedChange = {
                isChecked = it
                onCheckedChange(it)
            },
            colors = CheckBoxColor(),
        )
    }
}

/**
 * Renders both overloads in the theme with the same title and subtitle, so the styled-text and
 * plain-text versions can be compared side by side.
 */
@Preview(showBackground = true)
@Composable
private fun CellCheckboxRightPreview() {
    RPDesignTheme {

        Column {
            CellCheckboxRight(
                modifier = Modifier,
                checked = true,
                enabled = true,
                icon = null,
                iconColor = null,
                onCheckedChange = {},
                title = buildAnnotatedString {
                    append("Заголовок")
                },
                subtitle = buildAnnotatedString {
                    append("Описание показание информации, которую необходимо показать, чтобы дополнить информацию о состоянии ")
                },
            )
            CellCheckboxRight(
                modifier = Modifier,
                checked = true,
                enabled = true,
                icon = null,
                iconColor = null,
                onCheckedChange = {},
                title = "Заголовок",
                subtitle = "Описание показание информации, которую необходимо показать, чтобы дополнить информацию о состоянии ",
            )
        }

    }

}
