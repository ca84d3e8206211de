/*
 * Builds a menu of three tappable cells (scan a code, search documents, search by UIN) and an
 * optional attention banner, and sends each tap to its navigation destination. Scanning sets a
 * flag before leaving the screen. When the screen resumes, handlePendingScan takes the barcode
 * info from the shared start params and clears it there. It then either saves the docIdx value as
 * the uin in the charges repository and opens the detail screen, or shows a scan error dialog.
 * Because of the flag and the take-then-clear step, each scan result is acted on at most once.
 */
package ru.welreza.payments.features.uid_tax.ui

import androidx.compose.runtime.internal.StabilityInferred
import ru.welreza.mobileapp.widget.BannerView
import ru.welreza.payments.PaymentContract
import ru.welreza.payments.R
import ru.welreza.payments.base.domain.PaymentStartParamsRepository
import ru.welreza.payments.base.ui.BannerFieldValue
import ru.welreza.payments.base.ui.BaseViewModel
import ru.welreza.payments.base.ui.CellFieldValue
import ru.welreza.payments.entities.AppContextProvider
import ru.welreza.payments.features.charges.domain.ChargesRepository

@StabilityInferred(parameters = 0)
class UidTaxMenuViewModel(
    private val repository: ChargesRepository,
    private val paramsRepository: PaymentStartParamsRepository,
    appContextProvider: AppContextProvider
) : BaseViewModel(appContextProvider) {

    /**
     * Set only by onScan and cleared on the next resume that sees it, so barcode info is read only
     * after a scan started from this menu.
     */
    private var awaitingScan: Boolean = false

    private fun onScan(v: Any?) {
        awaitingScan = true
        navigation().value = UidTaxMenuFragmentDirections.toScanFragment()
    }

    private fun onSearchDocumentsClick(v: Any?) {
        navigation().value = UidTaxMenuFragmentDirections.toUidTaxSearch()
    }

    private fun onSearchUinClick(v: Any?) {
        navigation().value = UidTaxMenuFragmentDirections.toUidTaxUinSearch()
    }

    // Returns the scanned barcode info and clears it from the start params
    private fun consumeBarcodeInfo(): Map<String, Any>? {
        val data = paramsRepository.getData()
        // The params are cleared before the value is returned, and the copy keeps every other
        // field, so a later resume finds no leftover result.
        paramsRepository.setData(data.copy(barcodeInfo = null))
        return data.barcodeInfo
    }

    private fun handlePendingScan() {
        if (awaitingScan) {
            val barcodeInfo = consumeBarcodeInfo()
            // A null map means no result came back, for example when the user left the scanner;
            // only the flag reset below then happens.
            if (barcodeInfo != null) {
                val docIdx = barcodeInfo["docIdx"] as String?
                if (docIdx != null) {
                    // copy keeps the rest of the stored charge data and replaces only uin, which
                    // the detail screen then reads from the repository.
                    val data = repository.getData().copy(uin = docIdx)
                    repository.saveData(data)
                    navigation().value = UidTaxMenuFragmentDirections.toUidTaxDetail()
                } else {
                    showScanErrorDialog()
                }
            }
            // This reset runs whatever the outcome, so a later resume without a new scan does
            // nothing.
            awaitingScan = false
        }
    }

    override fun onCreate() {
        super.onCreate()
        val resources = context.resources
        // listOfNotNull drops the trailing null, so the banner appears only when the attention
        // switch is on; the three cells are always added.
        val items = listOfNotNull(
            CellFieldValue(
                title = resources.getString(R.string.ps_scan_qr_code),
                startDrawableRes = ru.welreza.mobileapp.design.R.drawable.ic24_commerce_qr,
                startDrawableColorRes = ru.welreza.mobileapp.design.R.color.grayscale_stone,
                action = ::onScan
            ),
            CellFieldValue(
                title = resources.getString(R.string.ps_uid_tax_search_documents),
                endDrawableRes = ru.welreza.mobileapp.design.R.drawable.ic24_navigation_chevron_right,
                endDrawableColorRes = ru.welreza.mobileapp.design.R.color.grayscale_stone,
                action = ::onSearchDocumentsClick
            ),
            CellFieldValue(
                title = resources.getString(R.string.ps_uid_tax_search_uin),
                endDrawableRes = ru.welreza.mobileapp.design.R.drawable.ic24_navigation_chevron_right,
                endDrawableColorRes = ru.welreza.mobileapp.design.R.color.grayscale_stone,
                action = ::onSearchUinClick
            ),
            if (PaymentContract.isUinAttentionEnabled()) {
                BannerFieldValue(
                    style = BannerView.Style.ATTENTION,
                    bodyText1 = resources.getString(R.string.ps_uid_tax_uin_banner_attention),
                    icon = ru.welreza.mobileapp.design.R.drawable.ic24_sign_warning,
                )
            } else {
                null
            }
        )
        addFields(items)
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, including the return from the scan screen, which is when a
        // pending scan is handled.
        handlePendingScan()
    }
}
