/*
 * Creates PermissionPreferencesImpl objects for Dagger. The factory keeps a Context provider, and
 * each get() call takes one Context from it and passes it to newInstance, which runs the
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
public final class PermissionPreferencesImpl_Factory implements Factory<PermissionPreferencesImpl> {
  private final Provider<Context> contextProvider;

  public PermissionPreferencesImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PermissionPreferencesImpl get() {
    // Builds a new PermissionPreferencesImpl on every call. Nothing here caches the result, so a
    // shared instance depends on what the caller does.
    return newInstance(contextProvider.get());
  }

  public static PermissionPreferencesImpl_Factory create(Provider<Context> contextProvider) {
    return new PermissionPreferencesImpl_Factory(contextProvider);
  }

  /**
   * Static entry point that skips the provider, for callers that already hold a Context.
   */
  public static PermissionPreferencesImpl newInstance(Context context) {
    return new PermissionPreferencesImpl(context);
  }
}
