/*
 * Turns a barcode Image into a BarcodeViewModel by copying its pixels, width and height and adding
 * the formatted barcode number as bold text at scale 1.
 */
package com.norroria.welreza.client.android.ui.tracking.viewmodel.barcode

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan

import com.norroria.welreza.client.android.di.scope.PerActivity

import ru.welreza.android.domain.helper.BarcodeHelper
import ru.welreza.android.domain.model.Image
import ru.welreza.android.domain.model.Mapper

@PerActivity
class BarcodeViewModelMapper(
        private val mBarcodeHelper: BarcodeHelper
) : Mapper<Image, BarcodeViewModel>() {

    override fun map(from: Image): BarcodeViewModel {
        // The Mapper signature carries no barcode number, so an empty barcode is passed to
        // createViewModel.
        return createViewModel(from, "")
    }

    fun createViewModel(from: Image, barcode: String): BarcodeViewModel {
        val code = mBarcodeHelper.formatBarcode(barcode)

        val string = SpannableStringBuilder(code)
        val styleSpan = StyleSpan(Typeface.BOLD)
        // The bold span covers every character of the formatted code, from index 0 to its length.
        string.setSpan(styleSpan, 0, string.length, 0)

        return BarcodeViewModel(
                from.pixels,
                from.width,
                from.height,
                text = string,
                scale = 1f
        )
    }
}
