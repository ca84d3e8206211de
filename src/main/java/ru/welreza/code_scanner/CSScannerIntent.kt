/*
 * Sealed hierarchy of events the scanner UI emits: Back, bottom-bar actions carrying text, and
 * feed events for a decoded barcode with its format, a scan error or flash availability.
 */
package ru.welreza.code_scanner

sealed class CSScannerIntent {
    data object Back : CSScannerIntent()

    sealed class BottomBarIntent : CSScannerIntent() {
        data class PlusClicked(private val text: String) : BottomBarIntent()
        data class Finish(private val text: String) : BottomBarIntent()
    }

    sealed class FeedIntent : CSScannerIntent() {
        data class ScanResult(val barcode: String, private val format: BarcodeFormat) : FeedIntent()
        data class ScanError(private val error: Exception) : FeedIntent()
        data class FlashAvailable(val isAvailable: Boolean) : FeedIntent()
    }
}
