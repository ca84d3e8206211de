/*
 * Renders a selectable cell with a radio button at the start, followed by a title and an optional
 * subtitle. Both public CellRadioButtonLeft overloads, one for String and one for AnnotatedString,
 * pass a lambda that draws CellTitleBaseWidget into the private CellRadioButtonLeftBase. The base
 * owns the text colors, the selection state and the click handling. It keeps its own copy of
 * checked, flips it on each tap and reports the new value through onCheckedChange, while a
 * different checked argument from the caller replaces that copy.
 */
package ru.welreza.design.compose.library.view.cell_selection_controls

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.RadioButton
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.welreza.design.compose.library.theming.CellTheme
import ru.welreza.design.compose.library.theming.backgroundColor
import ru.welreza.design.compose.library.theming.disabledTextColor
import ru.welreza.design.compose.library.theming.primaryTextColor
import ru.welreza.design.compose.library.theming.secondaryTextColor

@Composable
@Preview
private fun CellCheckboxLeftPreview() {
    // Preview only; it stacks three cells in a Column on the themed background surface, and only
    // the last one has a subtitle.
    CellTheme {
        Surface(color = backgroundColor()) {
            Column {
                CellCheckboxLeft(
                    title = "Здравствуйте, это заголовок ячейки",
                    checked = true,
                    enabled = true,
                )
                CellCheckboxLeft(
                    title = "Сегодняшний день",
                    checked = true,
                    enabled = true,
                )
                CellCheckboxLeft(
                    title = "Вчерашний день",
                    subtitle = "Самыбы тут был вчера",
                    checked = true,
                    enabled = true,
                )
            }
        }
    }
}

/**
 * Радиокнопка с текстом в ячейке
 *
 * Может иметь состояния:
 *  - обычное disabled/enabled
 *  - выбранное disabled/enabled,
 *  - с заголовком и с описанием
 *
 * @param title - основной текст ячейки
 * @param subtitle - текст под основным текстом ячейки
 * @param checked - состояние radiobutton
 * @param enabled - обычное/недоступное состояние радиокнопки и текстов
 * @param onCheckedChange - обработчик реакции на клик
 *
 */
@Composable
fun CellRadioButtonLeft(
    modifier: Modifier = Modifier,
    title: AnnotatedString,
    subtitle: AnnotatedString? = null,
    checked: Boolean = true,
    enabled: Boolean = true,
    onCheckedChange: (Boolean) -> Unit = {},
) {
    // The base hands the lambda animated colors and a padded modifier, which are forwarded
    // unchanged, so text coloring and spacing are decided in one place for both overloads.
    CellRadioButtonLeftBase(
        content = { titleColor, subtitleColor, twModifier ->
            CellTitleBaseWidget(
                title = title,
                subtitle = subtitle,
                titleColor = titleColor,
                subtitleColor = subtitleColor,
                modifier = twModifier
            )
        },
        modifier = modifier,
        checked = checked,
        enabled = enabled,
        onCheckedChange = onCheckedChange
    )
}

/**
 * Радиокнопка с текстом в ячейке
 *
 * Может иметь состояния:
 *  - обычное disabled/enabled
 *  - выбранное disabled/enabled,
 *  - с заголовком и с описанием
 *
 * @param title - основной текст ячейки
 * @param subtitle - текст под основным текстом ячейки
 * @param checked - состояние radiobutton
 * @param enabled - обычное/недоступное состояние радиокнопки и текстов
 * @param onCheckedChange - обработчик реакции на клик
 *
 */
@Composable
fun CellRadioButtonLeft(
    modifier: Modifier = Modifier,
    title: String,
    subtitle: String? = null,
    checked: Boolean = true,
    enabled: Boolean = true,
    onCheckedChange: (Boolean) -> Unit = {},
) {
    // Same wiring as the AnnotatedString overload; only the types of title and subtitle differ.
    CellRadioButtonLeftBase(
        content = { titleColor, subtitleColor, twModifier ->
            CellTitleBaseWidget(
                title = title,
                subtitle = subtitle,
                titleColor = titleColor,
                subtitleColor = subtitleColor,
                modifier = twModifier
            )
        },
        modifier = modifier,
        checked = checked,
        enabled = enabled,
        onCheckedChange = onCheckedChange
    )
}

@Composable
private fun CellRadioButtonLeftBase(
    content: @Composable (titleColor: Color, subtitleColor: Color, modifier: Modifier) -> Unit,
    modifier: Modifier = Modifier,
    checked: Boolean = true,
    enabled: Boolean = true,
    onCheckedChange: (Boolean) -> Unit = {},
) {
    // When enabled changes, both colors animate to the new shade rather than jumping. The title
    // and subtitle use different shades when enabled but share the same disabled shade.
    val titleColor by animateColorAsState(if (enabled) primaryTextColor() else disabledTextColor())
    val subtitleColor by animateColorAsState(if (enabled) secondaryTextColor() else disabledTextColor())
    // Keyed on checked: while the caller keeps passing the same value, the local state survives
    // recomposition and can differ from the argument after a tap. Once the caller passes a
    // different value, a fresh state starts from it.
    val checkedMutableState = remember(checked) { mutableStateOf(checked) }
    var checkedState by checkedMutableState
    // Keyed on the state holder and the callback, so the lambda is rebuilt when either is replaced
    // and never writes to an old holder.
    val onClick = remember(checkedMutableState, onCheckedChange) {
        {
            // Each tap flips the value, so tapping a selected cell deselects it. For example, with
            // checked=true the first tap sets false and reports false, and a second tap sets true
            // and reports true.
            checkedState = !checkedState
            onCheckedChange(checkedState)
        }
    }

    // The whole row is clickable with the RadioButton role for accessibility, and taps are ignored
    // while enabled is false. The 16dp end padding keeps the text off the trailing edge.
    Row(
        modifier = modifier
            .clickable(
                enabled = enabled,
                role = Role.RadioButton,
                onClick = onClick
            )
            .padding(end = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Uses the same onClick as the row, so a tap on the button runs the same toggle and
        // callback.
        RadioButton(
            selected = checkedState,
            onClick = onClick,
            modifier = Modifier.padding(cellComponentPaddingValues()),
            enabled = enabled,
            colors = radioButtonDefaultsColors()
        )
        // The text gets 12dp of vertical padding, applied through the modifier the lambda passes
        // on.
        content(titleColor, subtitleColor, Modifier.padding(vertical = 12.dp))
    }
}
