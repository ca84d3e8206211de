/*
 * Callback fired when the user taps the stop-scanning button.
 */
package ru.welreza.barcodescannerview

interface BarcodeScannerStopContinuousScan {

    fun onStopScan()

}
