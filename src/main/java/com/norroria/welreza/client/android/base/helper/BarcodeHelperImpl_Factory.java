/*
 * Supplies BarcodeHelperImpl to Dagger. create stores a StringHelper Provider, and get resolves it
 * and passes the result to newInstance. newInstance can call the package-private constructor
 * because this factory shares its package.
 */
package com.norroria.welreza.client.android.base.helper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.welreza.android.domain.helper.StringHelper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BarcodeHelperImpl_Factory implements Factory<BarcodeHelperImpl> {
  private final Provider<StringHelper> stringHelperProvider;

  public BarcodeHelperImpl_Factory(Provider<StringHelper> stringHelperProvider) {
    this.stringHelperProvider = stringHelperProvider;
  }

  @Override
  public BarcodeHelperImpl get() {
    return newInstance(stringHelperProvider.get());
  }

  public static BarcodeHelperImpl_Factory create(Provider<StringHelper> stringHelperProvider) {
    return new BarcodeHelperImpl_Factory(stringHelperProvider);
  }

  public static BarcodeHelperImpl newInstance(StringHelper stringHelper) {
    return new BarcodeHelperImpl(stringHelper);
  }
}
