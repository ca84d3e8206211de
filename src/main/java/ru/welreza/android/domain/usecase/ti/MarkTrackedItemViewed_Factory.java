/*
 * Dagger factory that makes a new MarkTrackedItemViewed on each get(). It reads the preferences
 * provider and then the deps provider and passes both to newInstance in the constructor's order.
 */
package ru.welreza.android.domain.usecase.ti;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.welreza.android.domain.preferences.TrackingPreferences;
import ru.welreza.core.rx.usecase.BaseRxUseCaseDeps;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class MarkTrackedItemViewed_Factory implements Factory<MarkTrackedItemViewed> {
  private Provider<TrackingPreferences> preferencesProvider;

  private Provider<BaseRxUseCaseDeps> depsProvider;

  /**
   * The providers are only stored here; nothing is read until get().
   */
  public MarkTrackedItemViewed_Factory(Provider<TrackingPreferences> preferencesProvider,
      Provider<BaseRxUseCaseDeps> depsProvider) {
    this.preferencesProvider = preferencesProvider;
    this.depsProvider = depsProvider;
  }

  public static MarkTrackedItemViewed_Factory create(
      Provider<TrackingPreferences> preferencesProvider,
      Provider<BaseRxUseCaseDeps> depsProvider) {
    return new MarkTrackedItemViewed_Factory(preferencesProvider, depsProvider);
  }

  /**
   * Constructs directly from ready values; the argument order follows MarkTrackedItemViewed's
   * constructor, with preferences before deps.
   */
  public static MarkTrackedItemViewed newInstance(TrackingPreferences preferences,
      BaseRxUseCaseDeps deps) {
    return new MarkTrackedItemViewed(preferences, deps);
  }

  @Override
  public MarkTrackedItemViewed get() {
    return newInstance(preferencesProvider.get(), depsProvider.get());
  }
}
