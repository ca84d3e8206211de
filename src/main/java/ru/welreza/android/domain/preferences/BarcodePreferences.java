/*
 * Contract to store a barcode string and ask whether it was stored.
 */
package ru.welreza.android.domain.preferences;

public interface BarcodePreferences {
    boolean isBarcodeSaved(String barcode);
    void saveBarcode(String barcode);
}
