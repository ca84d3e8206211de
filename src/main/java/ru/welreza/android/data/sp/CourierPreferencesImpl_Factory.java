/*
 * Dagger factory for CourierPreferencesImpl, whose only dependency is an Android Context. get()
 * resolves the context on every call and delegates to newInstance(), which returns a new instance
 * each time.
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
public final class CourierPreferencesImpl_Factory implements Factory<CourierPreferencesImpl> {
  private final Provider<Context> contextProvider;

  public CourierPreferencesImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public CourierPreferencesImpl get() {
    return newInstance(contextProvider.get());
  }

  public static CourierPreferencesImpl_Factory create(Provider<Context> contextProvider) {
    return new CourierPreferencesImpl_Factory(contextProvider);
  }

  /**
   * Constructs the preferences object from a Context the caller already has.
   */
  public static CourierPreferencesImpl newInstance(Context context) {
    return new CourierPreferencesImpl(context);
  }
}
