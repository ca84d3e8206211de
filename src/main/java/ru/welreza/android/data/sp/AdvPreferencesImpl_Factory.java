/*
 * Dagger factory that builds AdvPreferencesImpl from an Android Context. get() resolves the
 * context provider and calls newInstance(), so each call creates a new preferences object.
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
public final class AdvPreferencesImpl_Factory implements Factory<AdvPreferencesImpl> {
  private final Provider<Context> contextProvider;

  public AdvPreferencesImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AdvPreferencesImpl get() {
    return newInstance(contextProvider.get());
  }

  public static AdvPreferencesImpl_Factory create(Provider<Context> contextProvider) {
    return new AdvPreferencesImpl_Factory(contextProvider);
  }

  /**
   * Direct construction path for a caller that already holds the Context.
   */
  public static AdvPreferencesImpl newInstance(Context context) {
    return new AdvPreferencesImpl(context);
  }
}
