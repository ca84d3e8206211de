/*
 * Creates PowerOfAttorneyPreferencesImpl objects for Dagger. The factory keeps a Context provider,
 * and each get() call takes one Context from it and passes it to newInstance, which calls the
 * constructor.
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
public final class PowerOfAttorneyPreferencesImpl_Factory implements Factory<PowerOfAttorneyPreferencesImpl> {
  private final Provider<Context> contextProvider;

  public PowerOfAttorneyPreferencesImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PowerOfAttorneyPreferencesImpl get() {
    // Builds a new instance on every call, with no caching here. The provider is asked for a
    // Context each time.
    return newInstance(contextProvider.get());
  }

  public static PowerOfAttorneyPreferencesImpl_Factory create(Provider<Context> contextProvider) {
    return new PowerOfAttorneyPreferencesImpl_Factory(contextProvider);
  }

  /**
   * Static path for building an instance directly from a Context that is already on hand.
   */
  public static PowerOfAttorneyPreferencesImpl newInstance(Context context) {
    return new PowerOfAttorneyPreferencesImpl(context);
  }
}
