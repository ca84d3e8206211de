/*
 * Dagger factory producing a new IsPushEnabled around the PushTokenPreferences its provider
 * supplies on each get call.
 */
package ru.welreza.android.domain.usecase.ns;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.welreza.android.domain.preferences.PushTokenPreferences;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class IsPushEnabled_Factory implements Factory<IsPushEnabled> {
  /**
   * Held as a raw Provider, so get casts the supplied value to PushTokenPreferences, and a
   * mismatched binding fails there with ClassCastException.
   */
  private Provider preferencesProvider;

  public IsPushEnabled_Factory(Provider preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  public static IsPushEnabled_Factory create(Provider preferencesProvider) {
    return new IsPushEnabled_Factory(preferencesProvider);
  }

  public static IsPushEnabled newInstance(PushTokenPreferences preferences) {
    return new IsPushEnabled(preferences);
  }

  @Override
  public IsPushEnabled get() {
    return newInstance((PushTokenPreferences) preferencesProvider.get());
  }
}
