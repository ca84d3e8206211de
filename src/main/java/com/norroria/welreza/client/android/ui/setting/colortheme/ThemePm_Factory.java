/*
 * Supplies ThemePm objects. get() pulls app preferences and an analytics manager from its two
 * providers and passes them to the constructor, while newInstance builds one directly from values
 * it is given.
 */
package com.norroria.welreza.client.android.ui.setting.colortheme;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.welreza.android.domain.preferences.AppPreferences;
import ru.welreza.android.domain.preferences.analytics.AnalyticsManager;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ThemePm_Factory implements Factory<ThemePm> {
  private Provider preferencesProvider;

  private Provider managerProvider;

  @Override
  public ThemePm get() {
    // Each call asks both providers again and constructs a new ThemePm.
    return newInstance((AppPreferences) preferencesProvider.get(), (AnalyticsManager) managerProvider.get());
  }

  public static ThemePm newInstance(AppPreferences preferences, AnalyticsManager manager) {
    return new ThemePm(preferences, manager);
  }
}
