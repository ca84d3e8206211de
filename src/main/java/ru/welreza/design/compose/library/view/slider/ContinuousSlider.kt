/*
 * Renders a single-value slider in the design-system accent and muted colours, with an optional
 * caption above it. It keeps no state: the thumb sits at whatever `value` the caller passes, and
 * each drag reports the new number through onStateChange, which the caller must store and pass
 * back.
 */
package ru.welreza.design.compose.library.view.slider

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Slider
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
 * "Непрерывный" ползунок с выбором одного числа.
 *
 * @param onStateChange изменение состояния
 * @param modifier       см. [Modifier]
 * @param value         значение ползунка
 * @param steps         количество шагов между крайними значениями
 * @param title         заголовок компонента
 */
@Composable
public fun ContinuousSlider(
    onStateChange: (Float) -> Unit,
    modifier: Modifier = Modifier,
    value: Float = 0f,
    steps: Int = 0,
    title: String? = null
) {
    // The caller's modifier comes first and fillMaxWidth is appended, so the column always spans
    // the available width.
    Column(
        modifier = modifier.fillMaxWidth()
    ) {
        // Only a null title removes the caption and spacer; an empty string still lays out both.
        if (title != null) {
            Text(
                text = title,
                modifier = Modifier.padding(start =10.dp),
                style = subheadOvertable(baseTextStyle())
            )
            VerticalSpacer(height = 2)
        }

        // With no valueRange, the Material default 0f..1f applies; steps = 3 snaps to 0, 0.25,
        // 0.5, 0.75 and 1, while 0 moves freely.
        Slider(
            value = value,
            onValueChange = onStateChange,
            steps = steps,
            colors =  SliderDefaults.colors(
                thumbColor = accentColor(),
                activeTrackColor = accentColor(),
                inactiveTrackColor = mutedColor()
            )
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun ContinuousSliderPreview() {
    // onStateChange writes this state and recomposition feeds it back as value; without it the
    // thumb returns to 0.
    var value by remember { mutableStateOf(0f) }

    ContinuousSlider(
        onStateChange = { value = it },
        modifier = Modifier.padding(6.dp),
        value = value,
        title = "TITLE"
    )
}
