package ru.welreza.mobileapp.widget.custom

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * Кастомный ImageView для масштабирования изображения по ширине view
 * с обрезанием лишней высоты, начиная сверху
 */
class TopCropImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {
    
    init {
        // Устанавливаем матричный режим масштабирования
        scaleType = ScaleType.MATRIX
    }
    
    /**
     * Scales by width only, with no translation, so the image keeps its top edge and any extra
     * height is cut off at the bottom. Example: 300 px of content width and a 600×1000 drawable
     * give a scale of 0.5, so it draws 300×500.
     */
    private fun scaleImageToWidth() {
        // The matrix only takes effect in MATRIX mode, so nothing is done if scaleType was
        // changed.
        if (ScaleType.MATRIX != scaleType) return
        
        val drawable = drawable ?: return
        
        // Получаем матрицу
        val matrix = imageMatrix
        
        // Рассчитываем масштаб на основе видимой ширины
        val scale = (width - paddingLeft - paddingRight).toFloat() / drawable.intrinsicWidth.toFloat()
        
        // Устанавливаем масштабирование (равномерное для обеих осей)
        matrix.setScale(scale, scale)
        
        // Применяем матрицу
        imageMatrix = matrix
    }
    
    /**
     * Recomputed whenever the frame or layout changes, since the scale depends on the current
     * width.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        scaleImageToWidth()
    }
    
    override fun setFrame(l: Int, t: Int, r: Int, b: Int): Boolean {
        scaleImageToWidth()
        return super.setFrame(l, t, r, b)
    }
}
