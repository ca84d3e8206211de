/*
 * Creates UserExperiencePreferencesImpl objects for Dagger. The factory keeps a Context provider,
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
public final class UserExperiencePreferencesImpl_Factory implements Factory<UserExperiencePreferencesImpl> {
  private final Provider<Context> contextProvider;

  public UserExperiencePreferencesImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public UserExperiencePreferencesImpl get() {
    // Queries the provider and builds a new object on every call. This factory does no caching.
    return newInstance(contextProvider.get());
  }

  public static UserExperiencePreferencesImpl_Factory create(Provider<Context> contextProvider) {
    return new UserExperiencePreferencesImpl_Factory(contextProvider);
  }

  /**
   * Static path for building an instance from a Context that the caller already holds.
   */
  public static UserExperiencePreferencesImpl newInstance(Context context) {
    return new UserExperiencePreferencesImpl(context);
  }
}
