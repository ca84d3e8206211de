/*
 * Lazily creates one private ValueAnimator that runs a float from 0 to 180, with an update
 * listener attached.
 */
package ru.ralveno.ui.widgets.expandabletextview

import android.animation.ValueAnimator

private val ExpandableTextFieldIconAnimator by lazy {

    ValueAnimator.ofFloat(0f, 180f).apply {
        addUpdateListener { }
    }

    /**
     * [ExpandableTextFieldIconAnimator]
     *
     * Анимация поворота иконки на 180 градусов
     */
}
