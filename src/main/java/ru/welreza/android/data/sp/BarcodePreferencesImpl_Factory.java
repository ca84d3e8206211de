/*
 * Dagger factory that builds BarcodePreferencesImpl from an Android Context. get() resolves the
 * context provider and passes the result to newInstance(), so each call returns a separate
 * instance.
 */
package ru.welreza.android.data.sp;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BarcodePreferencesImpl_Factory implements Factory<BarcodePreferencesImpl> {
  private final Provider<Context> contextProvider;

  public BarcodePreferencesImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public BarcodePreferencesImpl get() {
    return newInstance(contextProvider.get());
  }

  public static BarcodePreferencesImpl_Factory create(Provider<Context> contextProvider) {
    return new BarcodePreferencesImpl_Factory(contextProvider);
  }

  /**
   * The target constructor is protected. It is reachable here because this factory shares its
   * package.
   */
  public static BarcodePreferencesImpl newInstance(Context context) {
    return new BarcodePreferencesImpl(context);
  }
}
