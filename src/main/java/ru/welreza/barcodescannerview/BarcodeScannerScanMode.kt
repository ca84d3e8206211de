/*
 * Decoding modes: one result, continuous with stop button, or continuous without.
 */
package ru.welreza.barcodescannerview

enum class BarcodeScannerScanMode {

    SINGLE,
    CONTINUOUS,
    CONTINUOUS_MANUAL

}
