/*
 * Shows a menu with three ways to find a fine: scanning a QR code, searching by UIN, or searching
 * by documents. Each cell's action navigates to its own screen. The scan path spans two lifecycle
 * steps: the click sets scanFlowPending before going to the scanner, and the next onResume reads
 * and clears the barcode info from the start params. If that info has a ruleId, it is saved as the
 * UIN and the detail screen opens.
 */
package ru.welreza.payments.features.auto_fines.ui

import ru.welreza.payments.base.domain.PaymentStartParamsRepository
import ru.welreza.payments.base.ui.BaseViewModel
import ru.welreza.payments.base.ui.CellFieldValue
import ru.welreza.payments.entities.AppContextProvider
import ru.welreza.payments.features.charges.domain.ChargesRepository
import ru.welreza.payments.R
import ru.welreza.mobileapp.design.R as DesignR

class FineMenuViewModel(
    private val repository: ChargesRepository,
    private val paramsRepository: PaymentStartParamsRepository,
    appContextProvider: AppContextProvider
) : BaseViewModel(appContextProvider) {

    /**
     * True only from a scan-cell click until the next onResume handles the result, so resumes from
     * other screens skip reading barcode info.
     */
    private var scanFlowPending = false

    override fun onCreate() {
        super.onCreate()
        val ctx = context
        addFields(
            listOf(
                CellFieldValue(title = ctx.resources.getString(R.string.ps_scan_qr_code),
                    startDrawableRes = DesignR.drawable.ic24_commerce_qr,
                    startDrawableColorRes = DesignR.color.grayscale_stone,
                    action = { onScanQrClick() }),
                CellFieldValue(title = ctx.resources.getString(R.string.ps_fine_search_uin),
                    endDrawableRes = DesignR.drawable.ic24_navigation_chevron_right,
                    endDrawableColorRes = DesignR.color.grayscale_stone,
                    action = { onUinSearchClick() }),
                CellFieldValue(title = ctx.resources.getString(R.string.ps_fine_search_documents),
                    endDrawableRes = DesignR.drawable.ic24_navigation_chevron_right,
                    endDrawableColorRes = DesignR.color.grayscale_stone,
                    action = { onDocumentSearchClick() })
            )
        )
    }

    override fun onResume() {
        super.onResume()
        onScanResult()
    }

    private fun onScanResult() {
        // The flag is cleared at the end on every path, so each scan is handled on at most one
        // resume.
        if (!scanFlowPending) return
        // A null result means no barcode came back, and the screen stays put with no error dialog.
        val barcodeInfo = consumeBarcodeInfo()
        if (barcodeInfo != null) {
            // Only ruleId is used: for example, a map holding ruleId "X" stores UIN "X" in the
            // charges data, keeping its other fields, before opening the detail screen.
            val ruleId = barcodeInfo["ruleId"]
            val navigated = if (ruleId != null) {
                repository.saveData(repository.getData().copy(uin = ruleId))
                navigation().value = FineMenuFragmentDirections.toFineDetail()
                true
            } else {
                false
            }
            // Shown only when barcode info arrived without a ruleId.
            if (!navigated) showScanErrorDialog()
        }
        scanFlowPending = false
    }

    // Returns the scanned barcode info and clears it from the start params
    private fun consumeBarcodeInfo(): Map<String, String>? {
        val data = paramsRepository.getData()
        // The value is read before being nulled out, so the caller still gets it while a later
        // resume finds nothing left to handle.
        paramsRepository.setData(data.copy(barcodeInfo = null))
        return data.barcodeInfo
    }

    private fun onScanQrClick() {
        // Set before navigating so the flag is already true when this screen resumes after the
        // scanner.
        scanFlowPending = true
        navigation().value = FineMenuFragmentDirections.toScan()
    }

    private fun onDocumentSearchClick() {
        navigation().value = FineMenuFragmentDirections.toFineSearch()
    }

    private fun onUinSearchClick() {
        navigation().value = FineMenuFragmentDirections.toFineUinSearch()
    }
}
