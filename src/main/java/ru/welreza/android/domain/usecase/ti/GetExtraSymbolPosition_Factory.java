/*
 * Dagger factory for GetExtraSymbolPosition: each get() reads one BarcodeHelper from the provider
 * held since construction and passes it to newInstance, so every call returns a new use case.
 */
package ru.welreza.android.domain.usecase.ti;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.welreza.android.domain.helper.BarcodeHelper;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class GetExtraSymbolPosition_Factory implements Factory<GetExtraSymbolPosition> {
  private Provider<BarcodeHelper> helperProvider;

  public GetExtraSymbolPosition_Factory(Provider<BarcodeHelper> helperProvider) {
    this.helperProvider = helperProvider;
  }

  /**
   * Only wraps the provider; the helper is not read until get() runs.
   */
  public static GetExtraSymbolPosition_Factory create(Provider<BarcodeHelper> helperProvider) {
    return new GetExtraSymbolPosition_Factory(helperProvider);
  }

  @Override
  public GetExtraSymbolPosition get() {
    return newInstance(helperProvider.get());
  }

  public static GetExtraSymbolPosition newInstance(BarcodeHelper helper) {
    return new GetExtraSymbolPosition(helper);
  }
}
