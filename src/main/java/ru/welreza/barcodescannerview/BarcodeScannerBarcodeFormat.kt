package ru.welreza.barcodescannerview

/**
 * The formats the scanner view can be asked to read. BarcodeScannerView hands them to ZXing by
 * ordinal, so they stand in ZXing's BarcodeFormat order, the formats nobody asks for included.
 */
enum class BarcodeScannerBarcodeFormat {

    AZTEC,
    CODABAR,
    CODE_39,
    CODE_93,
    CODE_128,
    DATA_MATRIX,
    EAN_8,
    EAN_13,
    ITF,
    MAXICODE,
    PDF_417,
    QR_CODE,
    RSS_14,
    RSS_EXPANDED,
    UPC_A,
    UPC_E,
    UPC_EAN_EXTENSION

}
