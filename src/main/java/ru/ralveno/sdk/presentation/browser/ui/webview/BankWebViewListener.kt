/*
 * Declares the calls a bank web view makes on its host: back, close and navigation, document and
 * QR scanning, biometry, status bar colour and title, light auth data, templates, address book,
 * SMS retrieval, card scanning, and opening PDFs or URLs.
 */
package ru.ralveno.sdk.presentation.browser.ui.webview

interface BankWebViewListener {
    fun isNfcAvailable(): Boolean
    fun back()
    fun setBiometryUse(value: Boolean)
    /**
     * Returns Unit, unlike isNfcAvailable, so the caller gets no value back from this call; the
     * same holds for isBiometrySupport.
     */
    fun getBiometryUse()
    fun isBiometrySupport()
    fun scanQr()
    fun openMainPage()
    fun scanPassport()
    fun scanSnils()
    fun scanReceipt()
    fun scanQrOrReceipt()
    fun close()
    fun showAlertAndClose(message: String)
    fun log(command: String)
    fun updateWidgetToken()
    fun onStatusBarColor(scheme: String)
    fun setTitle(title: String)
    fun showCloseButton()
    fun hideBottomBar()
    fun saveLightAuthData(login: String)
    fun clearLightAuthData()
    fun saveTemplate(data: String, template: String)
    fun getAddressBook()
    fun openAddressBook()
    fun startSmsRetriever()
    fun openSchedulePayment(templateData: String, templateId: String, templateDate: String)
    fun openCardScanner()
    fun openPdf(url: String)
    fun openUrl(url: String)
    fun openBiometryScan()
}
