package ru.welreza.android.domain.helper

/**
 * resId must be a string resource id.
 */
interface ToastHelper {

    /**
     * Показать тост
     *
     * @param resId - Идентификатор ресурса строки
     */
    fun showToast(resId: Int)
}
