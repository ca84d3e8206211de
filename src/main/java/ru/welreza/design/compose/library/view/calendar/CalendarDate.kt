/*
 * Draws one calendar day cell: a rounded square holding the day number, with a short day label
 * beneath it, coloured according to a CalendarDateStatus. Each status colour is animated, so a
 * change of status fades between colours instead of jumping. The square's side depends on the
 * measured width of the day number. That width is stored in remembered state on the first text
 * layout, and until then the column draws nothing, so the cell is never shown at its provisional
 * size. A second overload takes a Calendar and derives the number and the label from it.
 */
package ru.welreza.design.compose.library.view.calendar

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.max

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import ru.welreza.design.compose.library.common.VerticalSpacer
import ru.welreza.design.compose.library.common.body
import ru.welreza.design.compose.library.common.corner8Dp
import ru.welreza.design.compose.library.common.superscript
import ru.welreza.design.compose.library.theming.surface
import ru.welreza.design.compose.library.theming.ripple.resolveClickableModifier

@Composable
fun CalendarDate(
    day: Int,
    dayShort: String,
    status: CalendarDateStatus,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Each colour goes through animateColorAsState, so a status change animates from the old
    // colour to the new one.
    val borderColor: Color by animateColorAsState(status.borderColor())
    val backgroundColor: Color by animateColorAsState(status.backgroundColor())
    val dayTextColor: Color by animateColorAsState(status.dayTextColor())
    val bottomTextColor: Color by animateColorAsState(status.bottomTextColor())

    // Width in pixels of the day number's text layout. It is null until the first layout and is
    // set only once, so later layouts keep the first measured width.
    var textSize by remember { mutableStateOf<IntSize?>(null) }

    // The click modifier receives status.isEnabled as its active flag, so UNAVAILABLE and CURRENT
    // cells pass false.
    Column(
        modifier = modifier.resolveClickableModifier(
            color = surface(),
            isActive = status.isEnabled,
            onClick = onClick
        ).drawWithContent {
            // Content is drawn only once the day number has been measured
            val size = textSize?.let {
                // Only whether textSize has been set decides the drawing below.
                it.width
            }
            if (size != null) {
                drawContent()
            }
        },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        val density = LocalDensity.current
        // Before measurement this is 0dp, so the first composition sizes the square to the 40dp
        // minimum.
        val textSizeDp = textSize?.width?.let { with(density) { it.toDp() } } ?: 0.dp
        // Square side is the wider of the text width plus its 10dp padding on each side and 40dp,
        // e.g. 30px at density 2 gives 15dp, plus 20dp is 35dp, so 40dp.
        val size = max(textSizeDp + 20.dp, 40.dp)

        Surface(
            modifier = Modifier
                .wrapContentSize()
                .width(size)
                .height(size),
            shape = corner8Dp,
            color = backgroundColor,
            border = BorderStroke(1.dp, borderColor)
        ) {

            // Unbounded width lets the number lay out at its natural width even when the square is
            // narrower, so the measured size reflects the text rather than the box. The size
            // passed to onTextLayout excludes the 10dp padding, which is why 20dp is added to it
            // above.
            Text(
                modifier =  Modifier
                    .wrapContentWidth(unbounded = true)
                    .padding(
                        vertical = 10.dp,
                        horizontal = 10.dp
                    )
                    .wrapContentHeight(),
                text = day.toString(),
                style = body(dayTextColor),
                textAlign = TextAlign.Center,
                onTextLayout = {
                    if (textSize == null) {
                        // Writing this state triggers recomposition, which recomputes the square
                        // size and lets drawWithContent start drawing.
                        textSize = it.size
                    }
                }
            )
        }

        VerticalSpacer(height = 8)

        // The short day label sits under the square and is not affected by the measured width.
        Text(
            text = dayShort,
            style = superscript(bottomTextColor)
        )
    }
}

/**
 * Takes the day of month and the abbreviated weekday name from the calendar. For example, Tuesday
 * the 1st gives day 1 and the default locale's short name for Tuesday.
 */
@Composable
fun CalendarDate(
    calendar: Calendar,
    status: CalendarDateStatus,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    CalendarDate(
        day = calendar[Calendar.DAY_OF_MONTH],
        dayShort = dayFormat.format(calendar.time),
        status = status,
        onClick = onClick,
        modifier = modifier
    )
}

/**
 * Pattern "E" formats the abbreviated day-of-week name. The locale is read once, when this
 * top-level value is initialised, and this single instance is shared by every call.
 */
private val dayFormat: SimpleDateFormat = SimpleDateFormat("E", Locale.getDefault())

@Composable
@Preview
private fun CalendarDatePreview() {
    // Shows a selected cell for day 1.
    CalendarDate(
        day = 1,
        dayShort = "ВТ",
        status = CalendarDateStatus.SELECTED,
        onClick = {},
        modifier = Modifier.padding(16.dp)
    )
}
