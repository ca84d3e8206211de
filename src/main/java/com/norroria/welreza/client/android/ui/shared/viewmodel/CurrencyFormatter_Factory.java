/*
 * Dagger factory that builds a new CurrencyFormatter on every get(), calling stringProvider.get()
 * again each time. create only wraps a provider. newInstance lets a caller pass a StringProvider
 * directly and skip the provider.
 */
package com.norroria.welreza.client.android.ui.shared.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.welreza.android.domain.provider.StringProvider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CurrencyFormatter_Factory implements Factory<CurrencyFormatter> {
  private final Provider<StringProvider> stringProvider;

  public CurrencyFormatter_Factory(Provider<StringProvider> stringProvider) {
    this.stringProvider = stringProvider;
  }

  @Override
  public CurrencyFormatter get() {
    return newInstance(stringProvider.get());
  }

  public static CurrencyFormatter_Factory create(Provider<StringProvider> stringProvider) {
    return new CurrencyFormatter_Factory(stringProvider);
  }

  public static CurrencyFormatter newInstance(StringProvider stringProvider) {
    return new CurrencyFormatter(stringProvider);
  }
}
