/*
 * Hides the soft keyboard for this view's window, doing nothing if the input method service is
 * unavailable.
 */
package ru.welreza.mobileapp.utils

import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.content.getSystemService

/**
 * Скрываем клавиатуру.
 */
fun View.hideKeyboard() {
    context.getSystemService<InputMethodManager>()
        ?.hideSoftInputFromWindow(windowToken, 0)
}
