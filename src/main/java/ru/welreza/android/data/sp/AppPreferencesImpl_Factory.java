/*
 * Dagger factory for AppPreferencesImpl, which needs only an Android Context. Every get() reads
 * the provider once and passes the context to newInstance(), returning a new object each time.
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
public final class AppPreferencesImpl_Factory implements Factory<AppPreferencesImpl> {
  private final Provider<Context> contextProvider;

  public AppPreferencesImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AppPreferencesImpl get() {
    return newInstance(contextProvider.get());
  }

  public static AppPreferencesImpl_Factory create(Provider<Context> contextProvider) {
    return new AppPreferencesImpl_Factory(contextProvider);
  }

  /**
   * Builds the preferences object straight from a supplied Context, with no provider involved.
   */
  public static AppPreferencesImpl newInstance(Context context) {
    return new AppPreferencesImpl(context);
  }
}
