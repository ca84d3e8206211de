/*
 * Combines a caption TextView and a BarcodeView in a vertical, centered layout inflated from XML.
 * The constructor reads an optional maxBarcodeWidth attribute, inflates the children and passes
 * that limit to the barcode. The two setters fill the caption and the barcode independently.
 */
package com.norroria.welreza.client.android.ui.shared.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import com.norroria.welreza.client.android.R

class BarcodeTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr) {
    /**
     * Lookups are lazy because the children exist only after inflate in init, and they are not
     * synchronized, so access happens on the UI thread.
     */
    private val textView by lazy(LazyThreadSafetyMode.NONE) { findViewById<TextView>(R.id.text)!! }
    private val barcodeView by lazy(LazyThreadSafetyMode.NONE) { findViewById<BarcodeView>(R.id.barcode)!! }

    val barcode: BarcodeView
        get() = barcodeView

    val text: TextView
        get() = textView

    init {
        val maxBarcodeWidth: Int?
        context.theme.obtainStyledAttributes(
            attrs, R.styleable.BarcodeTextView, 0, 0,
        ).run {
            try {
                // A -1 default marks the attribute as absent, so an unset attribute becomes null,
                // meaning no width cap; recycle runs in finally so the typed array is released
                // even if reading fails.
                maxBarcodeWidth =
                    getDimensionPixelSize(R.styleable.BarcodeTextView_maxBarcodeWidth, -1)
                        .takeIf { it != -1 }
            } finally {
                recycle()
            }
        }

        orientation = VERTICAL
        layoutParams = LinearLayoutCompat.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
        gravity = Gravity.CENTER
        inflate(context, R.layout.view_text_barcode, this@BarcodeTextView)

        // Must follow inflate, because the barcode child is found only after inflation.
        barcode.mMaxBarcodeWidth = maxBarcodeWidth
    }

    fun setBarcodeText(barcode: CharSequence, textSizeDp: Float? = null) {
        // The value goes to setTextSize(float), which uses scaled pixels; null keeps the current
        // size.
        textSizeDp?.let { text.setTextSize(it) }
        text.text = barcode
    }

    fun setBarcodeImage(barcodeText: String) {
        // Whitespace is removed before encoding, so "1234 5678" is encoded as "12345678".
        barcode.barcode = barcodeText.filter { !it.isWhitespace() }
    }

    private companion object
}
