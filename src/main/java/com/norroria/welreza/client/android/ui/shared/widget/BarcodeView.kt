/*
 * Draws a 1D barcode for a string as an image bitmap sized to the view. onMeasure fixes the width
 * and derives a height from a constant ratio, and onSizeChanged encodes the string at the content
 * width. Setting the barcode re-encodes at once if the view already has a width, and otherwise
 * waits for the first size change.
 */
package com.norroria.welreza.client.android.ui.shared.widget

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.google.zxing.common.BitMatrix

class BarcodeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {
    var barcode: String? = null
        set(value) {
            field = value
            // Calls onSizeChanged directly with the current size so a new value is encoded without
            // waiting for a layout pass; before the first layout, the width is 0 and the real size
            // change does the encoding.
            if (width > 0) onSizeChanged(width, height, width, height)
            invalidate()
        }

    /**
     * Null means the width is limited only by the screen and the measured width.
     */
    var mMaxBarcodeWidth: Int? = null

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The width is the smallest of the screen width, the optional cap and the measured width;
        // for example, 1080, 600 and 800 give 600, and the height becomes 600 × 0.45 = 270.
        val desiredWidth = resources.displayMetrics.widthPixels
            .coerceAtMost(mMaxBarcodeWidth ?: Int.MAX_VALUE)
            .coerceAtMost(measuredWidth)

        val desiredHeight = (desiredWidth * BARCODE_RATIO).toInt()

        setMeasuredDimension(desiredWidth, desiredHeight)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        barcode?.let {
            // Encodes at the width inside the padding; a null barcode clears the image.
            setImageBitmap(encodeBarcode(it, w - paddingStart - paddingEnd))
        } ?: setImageBitmap(null)
    }

    private companion object {
        const val BARCODE_RATIO = 0.45

        fun encodeBarcode(barcode: String, width: Int, height: Int? = null): Bitmap {
            // With no height passed, the matrix and the bitmap are one pixel high, so the image
            // holds a single row of bars.
            val barcodeHeight = height ?: 1
            // 14-character codes are encoded as ITF, everything else as Code 39
            val bitMatrix: BitMatrix =
                MultiFormatWriter().encode(
                    barcode,
                    if (barcode.length == 14) {
                        BarcodeFormat.ITF
                    } else {
                        BarcodeFormat.CODE_39
                    },
                    width,
                    barcodeHeight
                )
            return Bitmap.createBitmap(width, barcodeHeight, Bitmap.Config.ARGB_8888).apply {
                for (x in 0 until width) {
                    for (y in 0 until barcodeHeight) {
                        // Set bits become opaque black and unset bits become fully transparent, so
                        // the view's background shows between the bars.
                        setPixel(x, y, if (bitMatrix.get(x, y)) 0xFF000000.toInt() else 0x00000000)
                    }
                }
            }
        }
    }
}
