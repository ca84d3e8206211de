/*
 * Draws a clickable row with an optional leading image, a title block and a trailing icon whose
 * visibility follows the checked flag. The two public overloads differ only in whether title and
 * subtitle are plain or annotated strings. Each wraps them in a content lambda and hands
 * everything to the private base composable. The base animates colors and alphas from the enabled
 * and checked flags, keeps a local copy of the checked value, and on each click flips that copy
 * and passes the new value to onChange. Small private extension properties read and write the
 * Compose state objects.
 */
package ru.welreza.design.compose.library.view.cell_selection_controls

import androidx.annotation.DrawableRes
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ContentAlpha
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.welreza.design.compose.library.R
import ru.welreza.design.compose.library.theming.AppTheme
import ru.welreza.design.compose.library.theming.rpmssColorOnPrimary
import ru.welreza.design.compose.library.theming.rpmssColorQuaternary
import ru.welreza.design.compose.library.theming.rpmssColorTertiary

/**
 * Takes annotated title and subtitle; the lambda receives the title color, subtitle color and
 * layout modifier computed by the base composable and forwards them to CellTitleBaseWidget.
 */
@Composable
fun CellMarkedRight(
    title: AnnotatedString,
    modifier: Modifier = Modifier,
    subtitle: AnnotatedString? = null,
    checked: Boolean = true,
    enabled: Boolean = true,
    painter: Painter? = null,
    color: Color? = null,
    contentDescription: String? = null,
    onChange: (Boolean) -> Unit = {},
    @DrawableRes iconRes: Int,
) = CellMarkedRightBase(
    content = { textColor, subTextColor, twModifier ->
        CellTitleBaseWidget(
            modifier = twModifier,
            title = title,
            titleColor = textColor,
            subtitle = subtitle,
            subtitleColor = subTextColor,
        )
    },
    modifier = modifier,
    checked = checked,
    enabled = enabled,
    painter = painter,
    color = color,
    contentDescription = contentDescription,
    onChange = onChange,
    iconRes = iconRes,
)

/**
 * Plain-string counterpart of the annotated overload; checked and enabled default to true here as
 * well.
 */
@Composable
fun CellMarkedRight(
    title: String,
    modifier: Modifier = Modifier,
    subtitle: String? = null,
    checked: Boolean = true,
    enabled: Boolean = true,
    painter: Painter? = null,
    color: Color? = null,
    contentDescription: String? = null,
    onChange: (Boolean) -> Unit = {},
    @DrawableRes iconRes: Int,
) = CellMarkedRightBase(
    content = { textColor, subTextColor, twModifier ->
        CellTitleBaseWidget(
            modifier = twModifier,
            title = title,
            titleColor = textColor,
            subtitle = subtitle,
            subtitleColor = subTextColor,
        )
    },
    modifier = modifier,
    checked = checked,
    enabled = enabled,
    painter = painter,
    color = color,
    contentDescription = contentDescription,
    onChange = onChange,
    iconRes = iconRes,
)


/**
 * content is called with the animated title color, the animated subtitle color and a modifier that
 * pads it and gives it weight 1, so it fills the width left between the leading and trailing
 * images.
 */
@Composable
private fun CellMarkedRightBase(
    content: @Composable (Color, Color, Modifier) -> Unit,
    modifier: Modifier = Modifier,
    checked: Boolean = true,
    enabled: Boolean = true,
    painter: Painter? = null,
    color: Color? = null,
    contentDescription: String? = null,
    onChange: (Boolean) -> Unit = {},
    @DrawableRes iconRes: Int,
) {
    // Both colors animate between theme colors when enabled changes; when disabled both become the
    // quaternary color, so title and subtitle share one color then.
    val stateColor = animateColorAsState(if (enabled) rpmssColorTertiary() else rpmssColorQuaternary())
    val stateTextColor = animateColorAsState(if (enabled) rpmssColorOnPrimary() else rpmssColorQuaternary())
    // Local checked state is reset whenever the caller passes a new value
    val checkedState = remember(checked) { mutableStateOf(checked) }
    // Mark is hidden when unchecked and dimmed when disabled
    val alpha = if (!checked) 0f else if (!enabled) ContentAlpha.disabled else 1f
    // The trailing icon's alpha is computed from the checked parameter rather than checkedState,
    // so it changes when the caller passes a new value; e.g. checked=true, enabled=false gives
    // ContentAlpha.disabled, while checked=false gives 0 whatever enabled is.
    val iconAlpha = animateFloatAsState(alpha)
    // The leading image fades only with enabled and ignores checked.
    val labelAlpha = animateFloatAsState(if (!enabled) ContentAlpha.disabled else 1f)

    // Keyed on checkedState and onChange, so the lambda is rebuilt when either changes, including
    // when a new checked value recreates checkedState. Example: a click turns checkedState from
    // false to true and then calls onChange(true).
    val onClick: () -> Unit = remember(checkedState, onChange) {
        { checkedState.isChecked = !checkedState.isChecked; onChange(checkedState.isChecked) }
    }

    // With enabled=false the clickable ignores taps, so onChange is never called for a disabled
    // cell.
    Row(
        modifier = modifier.clickable(enabled = enabled, role = Role.Button, onClick = onClick),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The leading image is drawn only when painter is non-null; it is tinted only when color
        // is non-null, otherwise the painter keeps its own colors.
        painter?.run {
            Image(
                modifier = Modifier.padding(start = 16.dp),
                alpha = labelAlpha.stateAlpha,
                colorFilter = color?.run { ColorFilter.tint(this) },
                painter = this,
                contentDescription = contentDescription,
            )
        }

        content(
            stateColor.stateColor,
            stateTextColor.stateTextColor,
            Modifier
                .padding(start = 16.dp, top = 12.dp, bottom = 12.dp,)
                .weight(1f)
        )

        // The trailing icon is always composed, and its alpha is the only thing that changes, so
        // the row keeps the same width when unchecked; a null contentDescription leaves it without
        // an accessibility label.
        Image(
            modifier = Modifier.padding(end = 16.dp),
            painter = painterResource(iconRes),
            contentDescription = null,
            alpha = iconAlpha.stateAlpha,
            colorFilter = ColorFilter.tint(rpmssColorTertiary()),
        )
    }
}

/**
 * Each of these getters just returns State.value under a different name.
 */
private val State<Color>.stateColor: Color get() = value

private val State<Color>.stateTextColor: Color get() = value

/**
 * Read-write alias for value; setting it updates the MutableState, and composables reading it
 * recompose.
 */
private var MutableState<Boolean>.isChecked: Boolean get() = value; set(value) { this.value = value }

private val State<Float>.stateAlpha: Float get() = value

@Preview
@Composable
private fun CellMarkedRightPreview() = AppTheme {
    // Preview rows cover checked and unchecked cells with both overloads, all using the calendar
    // icon and the default enabled value.
    Column {
        CellSelectionControlSectionTitle(title = "Отступ и выравнивание контрола:", modifier = Modifier.fillMaxWidth().padding(all = 16.dp))
        CellMarkedRight(title = AnnotatedString("Есть"), iconRes = R.drawable.calendar)
        CellMarkedRight(title = AnnotatedString("Нет"), modifier = Modifier.fillMaxWidth().padding(all = 16.dp), checked = false, iconRes = R.drawable.calendar)
        CellMarkedRight(title = "Нет", modifier = Modifier.fillMaxWidth().padding(all = 16.dp), iconRes = R.drawable.calendar)
        CellMarkedRight(
            title = "Типа в предыдущей строке \"Нет\" не пробелы, а табуляция.",
            modifier = Modifier.fillMaxWidth().padding(all = 16.dp),
            checked = false,
            iconRes = R.drawable.calendar,
        )
    }
}
