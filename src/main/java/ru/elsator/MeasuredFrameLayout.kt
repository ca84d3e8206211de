package ru.elsator

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

abstract class MeasuredFrameLayout(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Holds the last specs passed to onMeasure. Both are 0 before the first measure, and mode 0 is
     * UNSPECIFIED, so canFitView then accepts any size.
     */
    private var widthMeasureSpec = 0
    private var heightMeasureSpec = 0

    /**
     * An UNSPECIFIED side always fits. Otherwise a side may fall short by up to errorMargin: with
     * 300 available, a height of 302 fits and 303 does not.
     */
    internal fun canFitView(w: Int, h: Int): Boolean {
        val mh = MeasureSpec.getSize(heightMeasureSpec)
        val mw = MeasureSpec.getSize(widthMeasureSpec)
        val mhv = MeasureSpec.getMode(heightMeasureSpec)
        val mwv = MeasureSpec.getMode(widthMeasureSpec)
        // Проверяем, помещается ли карточка в измеренные размеры с учетом погрешности
        return (mhv == MeasureSpec.UNSPECIFIED || mh >= h - errorMargin)
                && (mwv == MeasureSpec.UNSPECIFIED || mw >= w - errorMargin)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The specs are saved after super, so canFitView always uses the latest measure pass.
        this.widthMeasureSpec = widthMeasureSpec
        this.heightMeasureSpec = heightMeasureSpec
    }

    private companion object {
        /**
         * Погрешность вычисления высоты/ширины. Указанное значение можно вычесть
         * из требуемых значений для того, чтобы погрешность не приводила к неправильному
         * результату.
         */
        private const val errorMargin = 2
    }
}
