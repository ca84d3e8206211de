/*
 * Binds one barcode to a one-shot use case; running it passes that barcode to the shared
 * BarcodePreferences through saveBarcode.
 */
package ru.welreza.android.domain.usecase.ti.cb;

import ru.welreza.android.domain.preferences.BarcodePreferences;
import ru.welreza.android.domain.usecase.base.Executable;
import ru.welreza.android.domain.usecase.base.ExecutableWithArgs;

public final class BanBarcode implements ExecutableWithArgs<String, String> {
	private final BarcodePreferences preferences;
	
	public BanBarcode(BarcodePreferences preferences) {
		this.preferences = preferences;
	}
	
	@Override
	public Executable<String> createUseCase(final String barcode) {
		return new UseCase(barcode);
	}
	
	/**
	 * This is an inner class, so execute reaches the outer preferences. Each createUseCase call
	 * gets its own instance holding one barcode.
	 */
	private class UseCase implements Executable<String> {
		private final String barcode;
		
		public UseCase(String barcode) {
			this.barcode = barcode;
		}
		
		@Override
		public String execute() {
			preferences.saveBarcode(barcode);
			// The result is always the empty string, whatever saveBarcode did.
			return "";
		}
	}
}
