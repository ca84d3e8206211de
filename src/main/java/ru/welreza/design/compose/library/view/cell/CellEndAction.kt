package ru.welreza.design.compose.library.view.cell

import androidx.annotation.DrawableRes
import androidx.compose.ui.graphics.Color

/**
 * Внутреннее представление действия справа внутри ячейки.
 */
sealed class CellEndAction {
    /**
     * Иконка справа.
     *
     * @property iconRes ресурс иконки
     * @property iconTint цвет иконки
     * @property contentDescription описание для доступности
     * @property sizeOverride размер иконки
     */
    data class Icon(
        @DrawableRes val iconRes: Int,
        val iconTint: Color? = null,
        val contentDescription: String = "",
        val sizeOverride: Int = 24,
    ) : CellEndAction()

    /**
     * Кнопка-действие
     *
     * @property text текст кнопки
     * @property onClick обработчик нажатия
     */
    data class Button(
        val text: String,
        val onClick: () -> Unit,
    ) : CellEndAction()

    /**
     * Текст
     *
     * @property text текст
     */
    data class Text(
        val text: String,
    ) : CellEndAction()
}
