package ru.welreza.android.domain.qr

/**
 * Each method triggers a single navigation action and returns nothing.
 */
interface QrScreenNavigator {

    /** Закрыть qr-экран */
    fun closeScreen()

    /** Перейти к экрану камеры для фотографирования */
    fun openCamera()

    /** Перейти к экрану сканера qr-кодов */
    fun openScanner()
}
