/*
 * Callback receiving the decoded text of each scanned barcode.
 */
package ru.welreza.barcodescannerview

interface BarcodeScannerScanListener {

    fun onScan(result: String)

}
