/*
 * Names JavaScript functions that a JsFunction load query pairs with string arguments, each
 * constant holding the exact function name string in methodName.
 */
package ru.ralveno.sdk.presentation.browser.ui.browser

/**
 * methodName is the literal name used, so changing a string breaks the match while renaming a
 * constant does not.
 */
enum class BankWebMethod(val methodName: String) {
    SET_OTP("setOtp"),
    BACK("back"),
    CARD_SCANNED_RESULT("openCardScannerResult"),
    SCAN_QR_OR_RECEIPT("scanQrOrReceiptResult"),
    SCAN_RECEIPT("scanReceiptResult"),
    SCAN_QR("scanQrResult"),
    SCAN_NFC("scanNfcCardResult"),
    ADDRESS_BOOK_RESULT("getAddressBookResult"),
    OPEN_ADDRESS_BOOK("openAddressBookResult"),
    UPDATE_PAYMENT_STATUS_SCREEN("updatePaymentStatusScreen"),
    SCAN_PASSPORT_RESULT("scanPassportResult"),
    SCAN_SNILS_RESULT("scanSnilsResult"),
    SCAN_BIOMETRY_RESULT("biometryScanResult"),
    GET_BIOMETRY_SUPPORTED_RESULT("isBiometrySupportResult"),
    GET_BIOMETRY_USE_STATE_RESULT("isBiometryUseResult")
}
