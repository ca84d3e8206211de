/*
 * Callback the scanner view fires when its back button is tapped.
 */
package ru.welreza.barcodescannerview

interface BarcodeScannerBackButtonListener {

    fun onBackPressed()

}
