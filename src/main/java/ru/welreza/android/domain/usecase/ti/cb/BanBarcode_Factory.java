/*
 * Dagger factory for BanBarcode. get() asks the stored provider for a BarcodePreferences on every
 * call and builds a new BanBarcode from it. The static create and newInstance let callers wrap a
 * provider or build one directly.
 */
package ru.welreza.android.domain.usecase.ti.cb;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.welreza.android.domain.preferences.BarcodePreferences;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({"unchecked", "rawtypes"})
public final class BanBarcode_Factory implements Factory<BanBarcode> {
  private final Provider<BarcodePreferences> preferencesProvider;

  public BanBarcode_Factory(Provider<BarcodePreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public BanBarcode get() {
    // Nothing is cached here, so two get() calls give two distinct BanBarcode objects. Whether
    // they share preferences depends on what the provider returns.
    return newInstance(preferencesProvider.get());
  }

  public static BanBarcode_Factory create(Provider<BarcodePreferences> preferencesProvider) {
    return new BanBarcode_Factory(preferencesProvider);
  }

  public static BanBarcode newInstance(BarcodePreferences preferences) {
    return new BanBarcode(preferences);
  }
}
