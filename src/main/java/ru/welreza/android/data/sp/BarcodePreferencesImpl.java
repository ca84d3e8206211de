/*
 * Stores one banned barcode in preferences, caches it in a field after the first read, and
 * compares against it in isBarcodeSaved.
 */
package ru.welreza.android.data.sp;

import android.content.Context;

import javax.inject.Singleton;

import ru.welreza.android.domain.preferences.BarcodePreferences;

@Singleton
public class BarcodePreferencesImpl extends BasePreferences implements BarcodePreferences {
    private String bannedBarcode;

    protected BarcodePreferencesImpl(Context context) {
        super(context);
    }

    private void saveBannedBarcode() {
        putString("KEY_BANNED_BARCODE", getBannedBarcode());
    }

    public String getBannedBarcode() {
        if (this.bannedBarcode == null) {
            // The fallback passed to getString is the field itself, which is still null here. A
            // missing key therefore leaves the cache null, and the next call reads the store
            // again.
            this.bannedBarcode = getSharedPreferences().getString("KEY_BANNED_BARCODE", bannedBarcode);
        }
        String barcode = this.bannedBarcode;
        return barcode == null ? "" : barcode;
    }

    @Override
    public void saveBarcode(String barcode) {
        bannedBarcode = barcode;
        saveBannedBarcode();
    }

    @Override
    public boolean isBarcodeSaved(String barcode) {
        // With nothing stored this compares against "", so an empty barcode matches and a null
        // argument never does.
        return getBannedBarcode().equals(barcode);
    }

    @Override
    protected String getPreferencesName() {
        return "barcode_preferences";
    }
}
