/*
 * Renders a list cell with a caption-styled title above a body-styled value and an optional
 * trailing action at the end of the row. The String overload wraps both texts in AnnotatedString
 * and forwards everything to the AnnotatedString overload, which does all the layout. Clickability
 * is added to the caller's modifier and is switched on only when onClick is non-null. A Button
 * action changes the spacing: the row's end padding becomes zero and the spacer before the action
 * is skipped.
 */
package ru.welreza.design.compose.library.view.cell

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import ru.welreza.design.compose.library.CD
import ru.welreza.design.compose.library.common.HorizontalSpacer
import ru.welreza.design.compose.library.common.VerticalSpacer
import ru.welreza.design.compose.library.common.body
import ru.welreza.design.compose.library.common.caption
import ru.welreza.design.compose.library.theming.backgroundColor
import ru.welreza.design.compose.library.theming.captionTextColor
import ru.welreza.design.compose.library.theming.ripple.resolveClickableModifier

/**
 * Компонент ячейки для показа значения по ключу любой длины.
 * Длину ключа [title] ограничиваем [titleMaxLines] строками, колонку выравниваем "сверху".
 * Длину значения [value] ограничиваем [valueMaxLines] строками.
 * [onClick] лямбда обработчик нажатия.
 * [action] модель конечного действия: картинка, текст или кнопка.
 * @property title     - заголовок компонента.
 * @property value     - наименование компонента.
 **/
@Composable
fun CellValue(
    modifier: Modifier = Modifier,
    title: AnnotatedString,
    value: AnnotatedString,
    onClick: (() -> Unit)? = null,
    action: CellEndAction? = null,
    titleMaxLines: Int = Int.MAX_VALUE,
    valueMaxLines: Int = Int.MAX_VALUE,
) {

    // The caller's modifier is extended, not replaced, so any size or padding it carries still
    // applies. isActive comes straight from onClick, so a cell without a handler passes false and
    // a null onClick.
    val interactionModifier: Modifier = modifier
        .resolveClickableModifier(
            color = backgroundColor(),
            isActive = onClick != null,
            onClick = onClick,
        )

    /** Основной контейнер компонента */
    Surface(
        modifier = interactionModifier,
        color = backgroundColor(),
    ) {
        // End padding depends on the action type: a Button action gives 0dp, while any other
        // action, or no action, gives 16dp.
        Row(
            modifier = Modifier
                .padding(
                    start = 16.dp,
                    top = 12.dp,
                    end = if (action is CellEndAction.Button) 0.dp else 16.dp,
                    bottom = 12.dp,
                ),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            // weight(1f) makes the text column take all width left over after the action, so long
            // texts wrap inside it. With the default Int.MAX_VALUE for both maxLines values, the
            // title and value are not limited in lines.
            Column(
                modifier = Modifier
                    .weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                /** Заголовок */
                Text(
                    text = title,
                    modifier = Modifier
                        .testTag(CD.Cell.CellValue.titleTag),
                    style = caption(color = captionTextColor()),
                    maxLines = titleMaxLines,
                )

                // This puts a fixed 4dp gap between the title and the value.
                VerticalSpacer(
                    4,
                    CD.Cell.CellValue.spacerVTitleTag
                )

                /** Наименование */
                Text(
                    text = value,
                    modifier = Modifier
                        .testTag(CD.Cell.CellValue.valueTag),
                    style = body(),
                    maxLines = valueMaxLines,
                )
            }

            // apply makes this refer to the non-null action. When action is null the whole block
            // is skipped and the column fills the row.
            action?.apply {
                /** Перед кнопкой горизонтальный спейсер не нужен */
                if (action !is CellEndAction.Button) {
                    // For a non-button action the row ends with 16dp of spacer before the action
                    // plus 16dp of end padding after it.
                    HorizontalSpacer(
                        16,
                        CD.Cell.CellValue.spacerHEndActionTag
                    )
                }

                // All three end-action tags are passed along with the action. DrawCellEndAction
                // decides which one is used.
                DrawCellEndAction(
                    this,
                    CD.Cell.CellValue.endActionImageTag,
                    CD.Cell.CellValue.endActionTextTag,
                    CD.Cell.CellValue.endActionButtonTag
                )
            }
        }
    }
}

/**
 * Компонент ячейки для показа значения по ключу любой длины.
 * Обертка вокруг [CellValue] с созданием AnnotatedString под капотом.
 */
@Composable
fun CellValue(
    modifier: Modifier = Modifier,
    title: String,
    value: String,
    onClick: (() -> Unit)? = null,
    action: CellEndAction? = null,
    titleMaxLines: Int = Int.MAX_VALUE,
    valueMaxLines: Int = Int.MAX_VALUE,
) {
    // AnnotatedString built from a plain String carries no span styles. All other arguments,
    // defaults included, are forwarded unchanged.
    CellValue(
        modifier = modifier,
        title = AnnotatedString(title),
        value = AnnotatedString(value),
        onClick = onClick,
        action = action,
        titleMaxLines = titleMaxLines,
        valueMaxLines = valueMaxLines,
    )
}
