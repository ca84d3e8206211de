/*
 * Turns scan-screen events into effects. A barcode is parsed into key/value pairs and stored in
 * the shared payment start params, a camera denial posts an error snackbar, and each path signals
 * closing through navigateBack. The permission-requested flag is kept here so it outlasts the
 * fragment's view.
 */
package ru.welreza.payments.features.scan.ui

import ru.welreza.mobileapp.widget.Snackbar
import ru.welreza.payments.R
import ru.welreza.payments.base.domain.PaymentStartParamsRepository
import ru.welreza.payments.base.ui.BaseViewModel
import ru.welreza.payments.entities.AppContextProvider
import ru.welreza.payments.tools.SnackbarParams

class ScanViewModel(
    private val paramsRepository: PaymentStartParamsRepository,
    appContextProvider: AppContextProvider
) : BaseViewModel(appContextProvider) {

    companion object

    /**
     * The value is false until the fragment first launches the permission request and is never
     * reset by this class.
     */
    private var cameraPermissionRequested = false

    fun isPermissionRequested(): Boolean = cameraPermissionRequested

    fun requestClose() {
        navigateBack().setValue(true)
    }

    fun onCameraPermissionDenied() {
        snackbar().setValue(
            SnackbarParams(R.string.ps_no_camera_perm, style = Snackbar.Style.ERROR)
        )
        navigateBack().setValue(true)
    }

    fun onBarcodeScanned(barcode: String) {
        val params = parseBarcodeParams(barcode)
        // copy keeps every other stored field and replaces only barcodeInfo.
        paramsRepository.setData(
            paramsRepository.getData().copy(barcodeInfo = params)
        )
        navigateBack().setValue(true)
    }

    // Splits the scanned text into key=value pairs separated by '&'
    private fun parseBarcodeParams(barcode: String?): Map<String, String> {
        // For example, "a=1&b=2&c&x=1=2" gives {a=1, b=2}: "c" and "x=1=2" do not split into
        // exactly two parts. "a=" keeps a with an empty value, a repeated key keeps its last
        // value, and an empty string gives an empty map.
        val res = HashMap<String, String>()
        barcode?.split('&')?.forEach {
            val parsed = it.split('=')
            if (parsed.size == 2) {
                res[parsed[0]] = parsed[1]
            }
        }
        return res
    }

    fun setPermissionRequested(value: Boolean) {
        cameraPermissionRequested = value
    }
}
