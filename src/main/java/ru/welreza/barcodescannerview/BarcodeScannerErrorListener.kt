/*
 * Callback receiving camera errors reported by the scanner's preview.
 */
package ru.welreza.barcodescannerview

interface BarcodeScannerErrorListener {

    fun onError(error: Exception)

}
