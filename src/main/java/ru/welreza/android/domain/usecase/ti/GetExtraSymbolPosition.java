/*
 * Returns barcodeHelper.getBarcodeType for the normalized barcode when the barcode is valid and
 * normalizes to a non-null value; otherwise it returns -1, which callers can treat as no result.
 */
package ru.welreza.android.domain.usecase.ti;

import ru.welreza.android.domain.helper.BarcodeHelper;

/**
 * Use case для получения позиции дополнительного символа в штрих-коде
 */
public class GetExtraSymbolPosition {

    final private BarcodeHelper barcodeHelper;

    public GetExtraSymbolPosition(BarcodeHelper barcodeHelper) {
        this.barcodeHelper = barcodeHelper;
    }

    /**
     * Нахождение позиции дополнительного символа в штрих-коде
     */
    public int findExtraSymbolPosition(String barcode) {
        if (this.barcodeHelper.isBarcodeValid(barcode)) {
            String normalizedBarcode = this.barcodeHelper.normalizeBarcode(barcode);
            // A valid barcode can still normalize to null, and that case also ends in -1.
            if (normalizedBarcode != null) {
                return this.barcodeHelper.getBarcodeType(normalizedBarcode);
            }
        }
        return -1;
    }

}
