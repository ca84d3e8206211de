/*
 * A LinearLayout that, after inflation, inflates its expandable layout into itself, starts with
 * the content block at zero height and opens or closes it on each tap of the expander row.
 * onMeasure stores the content's natural height once. PanelToggler then animates the content
 * height between that height and collapsedHeight, rotates the expander image and flips the
 * expanded flag. Child views are found lazily on first access, so the getters only work after
 * onFinishInflate has inflated the layout.
 */
package com.norroria.welreza.client.android.ui.shared.po

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.Animation
import android.view.animation.Transformation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.norroria.welreza.client.android.R
import kotlin.LazyThreadSafetyMode.NONE
import ru.welreza.android.utils.extensions.inflate

/**
 * Кастомный контейнер для отображения, содержащий в себе заголовок и сам текст.
 */
class ExpandablePanel @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    /**
     * False at start, matching the zero content height; flipped after every tap.
     */
    private var expanded = false
    /**
     * Never reassigned in this class, so the collapsed height stays 0.
     */
    private var collapsedHeight = 0
    /**
     * Natural height of the content; 0 means not measured yet.
     */
    private var contentHeight = 0

    /**
     * Shared by both animations, in milliseconds.
     */
    private val duration: Long = 300

    /**
     * Максимальное значение угла для поворота стрелки.
     */
    private val maxArrowRotation = 180f

    /**
     * Возвращает верстку содержимого блока.
     */
    private val expandableContentLazy = lazy(NONE) { findViewById<LinearLayout>(R.id.expandableContent) }
    fun getExpandableContent(): LinearLayout = expandableContentLazy.value

    /**
     * Возвращает верстку заголовка блока.
     */
    private val expanderLazy = lazy(NONE) { findViewById<LinearLayout>(R.id.expanderButton) }
    fun getExpander(): LinearLayout = expanderLazy.value

    /**
     * Возвращает картинку разворота.
     */
    private val expanderImageLazy = lazy(NONE) { findViewById<ImageView>(R.id.expanderImage) }
    fun getExpanderImage(): ImageView = expanderImageLazy.value

    override fun onFinishInflate() {
        super.onFinishInflate()

        // The layout is inflated into this panel, so the lazy lookups below can find its children.
        inflate(R.layout.expandable, attachToRoot = true)
        getExpander().setOnClickListener(PanelToggler())

        // Скрываем контент при инициализации.
        getExpandableContent().layoutParams.height = 0
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Measuring repeats while the stored height is 0; UNSPECIFIED lets the content report its
        // full height even though its layout height is 0.
        if (contentHeight == 0) {
            // Замеряем содержимое и запоминаем его высоту.
            getExpandableContent().measure(widthMeasureSpec, View.MeasureSpec.UNSPECIFIED)
            contentHeight = getExpandableContent().measuredHeight
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    /**
     * Установка текста ориентировки.
     */
    fun setDirection(direction: String) {
        // The text view is looked up inside the content block on each call.
        getExpandableContent().findViewById<TextView>(R.id.expandableText).text = direction
    }

    /**
     * Класс обрабатывающий нажатие для разворота.
     */
    private inner class PanelToggler : View.OnClickListener {
        override fun onClick(v: View) {
            // The flag is passed before the tap flips it. With contentHeight 200: expanded false
            // grows the height from 0 to 200, and expanded true shrinks it from 200 to 0.
            getExpandableContent().startAnimation(ExpandAnimation(contentHeight, collapsedHeight, expanded, duration))
            // RotateAnimation reads the panel's expanded flag on every frame, after the flip below
            // has run. The first tap turns the image from 0 to 180 degrees, and the next tap turns
            // it back from 180 to 0.
            getExpander().startAnimation(RotateAnimation(expanded, duration))
            invalidate() // Перерисовываем.
            expanded = !expanded // И меняем переключатель.
        }
    }

    /**
     * Класс поворота стрелки.
     */
    private inner class RotateAnimation(
        private val expanding: Boolean,
        duration: Long
    ) : Animation() {

        init {
            this.duration = duration
        }

        override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
            // Просто переворот на нужное количество градусов.
            getExpanderImage().rotation = if (expanded) {
                // At interpolatedTime 0.5 the image stands at 90 degrees in either direction.
                maxArrowRotation * interpolatedTime
            } else {
                maxArrowRotation - maxArrowRotation * interpolatedTime
            }
        }

        override fun willChangeBounds(): Boolean = true
    }

    /**
     * Класс расширяющий/сужающий содержимое по оси Y.
     */
    private inner class ExpandAnimation(
        private val startHeight: Int,
        private val endHeight: Int,
        private val expanding: Boolean,
        duration: Long
    ) : Animation() {

        private val delta: Int

        init {
            // With startHeight 200 and endHeight 0, delta is -200 when expanding is true and 200
            // when it is false.
            delta = if (expanding) {
                endHeight - startHeight
            } else {
                startHeight
            }

            this.duration = duration
        }

        override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
            val newPosition = if (expanding) {
                // Example: 200 + (-200 * 0.25) = 150, shrinking toward 0.
                startHeight + delta * interpolatedTime
            } else {
                // Example: 0 + 200 * 0.25 = 50, growing toward 200.
                endHeight + delta * interpolatedTime
            }

            val lp = getExpandableContent().layoutParams
            // toInt truncates the fraction; assigning layoutParams again makes the view request a
            // new layout on every frame.
            lp.height = newPosition.toInt()
            getExpandableContent().layoutParams = lp
        }

        override fun willChangeBounds(): Boolean = true
    }
}
