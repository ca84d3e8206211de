/*
 * Dagger factory producing a new GetTrackedListObservable from six collaborators: an item
 * comparator, geofence utilities, app and user-experience preferences, a shortcut helper and a
 * shortcut mapper. create builds the factory with the implicit no-argument constructor and assigns
 * each provider field directly. get reads every provider and forwards the values through
 * newInstance.
 */
package ru.welreza.android.domain.usecase.observables;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.welreza.android.domain.helper.ShortcutHelper;
import ru.welreza.android.domain.preferences.AppPreferences;
import ru.welreza.android.domain.preferences.UserExperiencePreferences;
import ru.welreza.android.domain.usecase.geofence.GeofencesUtils;
import ru.welreza.android.domain.usecase.share.ShortcutMapper;
import ru.welreza.android.domain.usecase.ti.TrackedItemComparator;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetTrackedListObservable_Factory implements Factory<GetTrackedListObservable> {
  /**
   * The six provider fields are untyped and non-final. The typed parameters of create are the only
   * place their expected types are stated, and get restores those types by casting.
   */
  private Provider comparatorProvider;

  private Provider geofencesUtilsProvider;

  private Provider appPreferencesProvider;

  private Provider userExperiencePreferencesProvider;

  private Provider shortcutHelperProvider;

  private Provider shortcutMapperProvider;

  public static GetTrackedListObservable_Factory create(
      Provider<TrackedItemComparator> comparatorProvider,
      Provider<GeofencesUtils> geofencesUtilsProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<UserExperiencePreferences> userExperiencePreferencesProvider,
      Provider<ShortcutHelper> shortcutHelperProvider,
      Provider<ShortcutMapper> shortcutMapperProvider) {
    // create is the path that fills every provider field; the implicit constructor leaves them
    // null.
    GetTrackedListObservable_Factory factory = new GetTrackedListObservable_Factory();
    factory.comparatorProvider = comparatorProvider;
    factory.geofencesUtilsProvider = geofencesUtilsProvider;
    factory.appPreferencesProvider = appPreferencesProvider;
    factory.userExperiencePreferencesProvider = userExperiencePreferencesProvider;
    factory.shortcutHelperProvider = shortcutHelperProvider;
    factory.shortcutMapperProvider = shortcutMapperProvider;
    return factory;
  }

  public static GetTrackedListObservable newInstance(TrackedItemComparator comparator,
      GeofencesUtils geofencesUtils, AppPreferences appPreferences,
      UserExperiencePreferences userExperiencePreferences, ShortcutHelper shortcutHelper,
      ShortcutMapper shortcutMapper) {
    return new GetTrackedListObservable(comparator, geofencesUtils, appPreferences, userExperiencePreferences, shortcutHelper, shortcutMapper);
  }

  @Override
  public GetTrackedListObservable get() {
    // Casts follow the newInstance parameter order, and a provider bound to the wrong type fails
    // here with ClassCastException. Each call builds a fresh GetTrackedListObservable.
    return newInstance((TrackedItemComparator) comparatorProvider.get(), (GeofencesUtils) geofencesUtilsProvider.get(), (AppPreferences) appPreferencesProvider.get(), (UserExperiencePreferences) userExperiencePreferencesProvider.get(), (ShortcutHelper) shortcutHelperProvider.get(), (ShortcutMapper) shortcutMapperProvider.get());
  }
}
