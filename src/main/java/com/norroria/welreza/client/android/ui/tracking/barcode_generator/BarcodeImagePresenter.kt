/*
 * Presenter for the barcode screen. In onPermissionResult it formats the view's barcode, computes
 * an indent from the formatted text and tells the view to show both. copyBarcodeToClipboard copies
 * the raw barcode and shows a toast only when ClipboardHelper reports success.
 */
package com.norroria.welreza.client.android.ui.tracking.barcode_generator

import com.norroria.welreza.client.android.base.presenter.BasePresenterImpl
import io.reactivex.disposables.Disposable
import ru.welreza.android.domain.helper.BarcodeHelper
import ru.welreza.android.domain.helper.ClipboardHelper
import ru.welreza.android.domain.helper.StringHelper
import ru.welreza.android.domain.usecase.base.EmptyDisposable

class BarcodeImagePresenter(
    private val mBarcodeHelper: BarcodeHelper,
    private val mStringHelper: StringHelper,
    private val mClipboardHelper: ClipboardHelper
) : BasePresenterImpl<BarcodeImageView>() {

    companion object {
        private const val LABEL = "Barcode"
    }

    private var disposable : Disposable = EmptyDisposable()

    override fun onResume() {
        // The disposable starts as an EmptyDisposable, and nothing here ever reassigns it.
        disposable.dispose()
        super.onResume()
    }

    override fun onPermissionResult(view: BarcodeImageView, requestCode: Int) {
        super.onPermissionResult(view, requestCode)
        // formatBarcode runs twice on the same text: once here to find the indent and again for
        // display. The index from indexOfCodePoint becomes the float indent.
        val iterator = mStringHelper.indexOfCodePoint(20, mBarcodeHelper.formatBarcode(view.getBarcodeText()))
        view.showBarcode(mBarcodeHelper.formatBarcode(view.getBarcodeText()), iterator.toFloat())
    }

    fun copyBarcodeToClipboard() =
        withView {
            // Copies the unformatted argument under the label, not the formatted text shown on
            // screen.
            if (mClipboardHelper.copyText(LABEL, it.getBarcodeText())) {
                it.showCopiedToast()
            }
        }
}
