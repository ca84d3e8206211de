/*
 * Callback pair mirroring torch state changes reported by the camera.
 */
package ru.welreza.barcodescannerview

interface BarcodeScannerTorchListener {

    fun onTorchOn()

    fun onTorchOff()

}
