/*
 * Supplies AndroidAppEvaluateManager objects built from AppPreferences. get() asks the stored
 * provider for preferences on each call and hands them to newInstance, which calls the constructor
 * directly; create wraps a provider in a new factory. The factory keeps no instance, so any reuse
 * depends on how the injector scopes it.
 */
package com.norroria.welreza.client.android.ui.shared.feedback;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.welreza.android.domain.preferences.AppPreferences;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AndroidAppEvaluateManager_Factory implements Factory<AndroidAppEvaluateManager> {
  private final Provider<AppPreferences> preferencesProvider;

  public AndroidAppEvaluateManager_Factory(Provider<AppPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public AndroidAppEvaluateManager get() {
    return newInstance(preferencesProvider.get());
  }

  public static AndroidAppEvaluateManager_Factory create(
      Provider<AppPreferences> preferencesProvider) {
    return new AndroidAppEvaluateManager_Factory(preferencesProvider);
  }

  public static AndroidAppEvaluateManager newInstance(AppPreferences preferences) {
    return new AndroidAppEvaluateManager(preferences);
  }
}
