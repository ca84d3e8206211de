/*
 * Creates TrackedItemDetailsPreferencesImpl objects for Dagger. The factory keeps a Context
 * provider, and each get() call takes one Context from it and passes it to newInstance, which
 * calls the constructor.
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
public final class TrackedItemDetailsPreferencesImpl_Factory implements Factory<TrackedItemDetailsPreferencesImpl> {
  private final Provider<Context> contextProvider;

  public TrackedItemDetailsPreferencesImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public TrackedItemDetailsPreferencesImpl get() {
    // Builds a new instance on each call. The provider is consulted every time, and this factory
    // keeps no instance of its own.
    return newInstance(contextProvider.get());
  }

  public static TrackedItemDetailsPreferencesImpl_Factory create(
      Provider<Context> contextProvider) {
    return new TrackedItemDetailsPreferencesImpl_Factory(contextProvider);
  }

  /**
   * Static path for constructing an instance from a Context that is already available.
   */
  public static TrackedItemDetailsPreferencesImpl newInstance(Context context) {
    return new TrackedItemDetailsPreferencesImpl(context);
  }
}
