package ru.welreza.core.utils.ui

/**
 * Интерфейс позволяющий определять поведение при нажатии на кнопку "Назад"
 *
 */
interface BackHandler {
    /**
     * @return true если обработано нажатие на кнопку "Назад", иначе false
     */
    fun handleBackPress(): Boolean
}
