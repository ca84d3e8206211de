/*
 * Maps each barcode format to a single-bit Int flag and back, so formats can be passed around as
 * plain integers, with FORMAT_ALL_FORMATS as the zero value. The companion holds the default
 * format list (only FORMAT_ALL_FORMATS), an exact reverse lookup and a list-to-Int mapper.
 */
package ru.welreza.code_scanner

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

enum class BarcodeFormat {
    FORMAT_ALL_FORMATS,
    FORMAT_CODE_128,
    FORMAT_CODE_39,
    FORMAT_CODE_93,
    FORMAT_CODABAR,
    FORMAT_DATA_MATRIX,
    FORMAT_EAN_13,
    FORMAT_EAN_8,
    FORMAT_ITF,
    FORMAT_QR_CODE,
    FORMAT_UPC_A,
    FORMAT_UPC_E,
    FORMAT_PDF417,
    FORMAT_AZTEC;

    /**
     * Every format except FORMAT_ALL_FORMATS owns one distinct bit, so values can be OR-ed into a
     * mask; DATA_MATRIX takes bit 4 and EAN_13 bit 5, although they are declared in the opposite
     * order.
     */
    val bitValue: Int
        get() = when (this) {
            FORMAT_ALL_FORMATS -> 0
            FORMAT_CODE_128 -> 1
            FORMAT_CODE_39 -> 1 shl 1 // 2
            FORMAT_CODE_93 -> 1 shl 2 // 4
            FORMAT_CODABAR -> 1 shl 3 // 8
            FORMAT_EAN_13 -> 1 shl 5 // 32
            FORMAT_DATA_MATRIX -> 1 shl 4 // 16
            FORMAT_EAN_8 -> 1 shl 6 // 64
            FORMAT_ITF -> 1 shl 7 // 128
            FORMAT_QR_CODE -> 1 shl 8 // 256
            FORMAT_UPC_A -> 1 shl 9 // 512
            FORMAT_UPC_E -> 1 shl 10 // 1024
            FORMAT_PDF417 -> 1 shl 11 // 2048
            FORMAT_AZTEC -> 1 shl 12 // 4096
        }

    companion object {
        val scannerDefaultPossibleFormats: ImmutableList<BarcodeFormat> =
            persistentListOf(FORMAT_ALL_FORMATS)

        /**
         * Inverse of bitValue that matches only exact single values, so a null or a combined mask
         * such as 33 (CODE_128 plus EAN_13) returns null.
         */
        fun fromBitValue(value: Int?): BarcodeFormat? = when (value) {
            0 -> FORMAT_ALL_FORMATS
            1 -> FORMAT_CODE_128
            1 shl 1 -> FORMAT_CODE_39
            1 shl 2 -> FORMAT_CODE_93
            1 shl 3 -> FORMAT_CODABAR
            1 shl 5 -> FORMAT_EAN_13
            1 shl 4 -> FORMAT_DATA_MATRIX
            1 shl 6 -> FORMAT_EAN_8
            1 shl 7 -> FORMAT_ITF
            1 shl 8 -> FORMAT_QR_CODE
            1 shl 9 -> FORMAT_UPC_A
            1 shl 10 -> FORMAT_UPC_E
            1 shl 11 -> FORMAT_PDF417
            1 shl 12 -> FORMAT_AZTEC
            else -> null
        }

        /**
         * Produces one Int per format in list order, keeping duplicates; the values are not OR-ed
         * together.
         */
        fun List<BarcodeFormat>.mapToBitValues(): List<Int> =
            map { it.bitValue }
    }
}
