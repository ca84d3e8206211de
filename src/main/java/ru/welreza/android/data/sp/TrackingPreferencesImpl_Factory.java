/*
 * Creates TrackingPreferencesImpl objects for Dagger. The factory keeps a Context provider, and
 * each get() call takes one Context and passes it to newInstance, which runs the constructor.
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
public final class TrackingPreferencesImpl_Factory implements Factory<TrackingPreferencesImpl> {
  private final Provider<Context> contextProvider;

  public TrackingPreferencesImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public TrackingPreferencesImpl get() {
    // Constructs a new instance on every call. Any sharing has to come from whoever calls this
    // factory.
    return newInstance(contextProvider.get());
  }

  public static TrackingPreferencesImpl_Factory create(Provider<Context> contextProvider) {
    return new TrackingPreferencesImpl_Factory(contextProvider);
  }

  /**
   * Builds an instance directly from a Context, without a provider.
   */
  public static TrackingPreferencesImpl newInstance(Context context) {
    return new TrackingPreferencesImpl(context);
  }
}
