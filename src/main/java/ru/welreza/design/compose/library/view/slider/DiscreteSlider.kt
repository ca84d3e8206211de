/*
 * Renders a two-thumb slider that selects a start..endInclusive sub-range, in the same accent and
 * muted colours, under an optional caption. Like the single-value slider it holds no state: the
 * thumbs follow the `range` argument, and each drag hands a new range to onStateChange, which the
 * caller must keep and pass back for the thumbs to move.
 */
package ru.welreza.design.compose.library.view.slider

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.RangeSlider
import androidx.compose.material.SliderDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.welreza.design.compose.library.common.VerticalSpacer
import ru.welreza.design.compose.library.common.subheadOvertable
import ru.welreza.design.compose.library.theming.accentColor
import ru.welreza.design.compose.library.theming.baseTextStyle
import ru.welreza.design.compose.library.theming.mutedColor

/**
 * Дизайн-система.
 * "Дискретный" ползунок с возможностью выбора диапазона value.start..value.endInclusive
 *
 * @param onStateChange изменение состояния
 * @param modifier       см. [Modifier]
 * @param range         диапазон значений
 * @param title         заголовок компонента
 * @param steps         количество шагов между крайними значениями
 */
@OptIn(androidx.compose.material.ExperimentalMaterialApi::class)
@Composable
public fun DiscreteSlider(
    onStateChange: (ClosedFloatingPointRange<Float>) -> Unit,
    modifier: Modifier = Modifier,
    range: ClosedFloatingPointRange<Float> = 0f..1f,
    title: String? = null,
    steps: Int = 0
) {
    // fillMaxWidth is appended after the caller's modifier, so the column always fills the
    // available width.
    Column(
        modifier = modifier.fillMaxWidth()
    ) {
        // The caption and spacer are skipped only for a null title, not for an empty one.
        if (title != null) {
            Text(
                text = title,
                modifier = Modifier.padding(start = 10.dp),
                style = subheadOvertable(baseTextStyle())
            )
            VerticalSpacer(height = 2)
        }
        // The colours are built inside the composable because accentColor and mutedColor are
        // called here, within composition.
        val colors = SliderDefaults.colors(
            thumbColor = accentColor(),
            activeTrackColor = accentColor(),
            inactiveTrackColor = mutedColor()
        )

        // No valueRange is given, so both thumbs move within the Material default 0f..1f. With
        // steps = 1 each thumb snaps to 0, 0.5 or 1; with the default 0 the thumbs slide freely.
        // RangeSlider needs the ExperimentalMaterialApi opt-in above.
        RangeSlider(
            value = range,
            onValueChange = onStateChange,
            steps = steps,
            colors = colors
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun DiscreteSliderPreview() {
    // The preview stores the latest range here so that each reported drag is fed back as `range`
    // on the next recomposition.
    var range by remember { mutableStateOf(0f..1f) }

    DiscreteSlider(
        onStateChange = { range = it },
        modifier = Modifier.padding(6.dp),
        range = range,
        title = "TITLE"
    )
}
