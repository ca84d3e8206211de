/*
 * Lets Dagger build AppUpdateOfferManagerImpl from remote-config preferences, app info and
 * user-experience preferences. create keeps the three providers unresolved. get fetches one value
 * from each and forwards them, in constructor order, through newInstance.
 */
package ru.welreza.android.data.appupdate;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.welreza.android.domain.helper.AppInfo;
import ru.welreza.android.domain.preferences.UserExperiencePreferences;
import ru.welreza.android.domain.preferences.appconfig.RemoteConfigPreferences;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AppUpdateOfferManagerImpl_Factory implements Factory<AppUpdateOfferManagerImpl> {
  // Supplies the RemoteConfigPreferences that the constructor receives as its first argument.
  private final Provider<RemoteConfigPreferences> preferencesProvider;

  private final Provider<AppInfo> infoProvider;

  // Supplies a different preferences type, UserExperiencePreferences, which is passed last; the
  // constructor separates the two preferences by type as well as by position.
  private final Provider<UserExperiencePreferences> userPreferencesProvider;

  public AppUpdateOfferManagerImpl_Factory(Provider<RemoteConfigPreferences> preferencesProvider,
      Provider<AppInfo> infoProvider, Provider<UserExperiencePreferences> userPreferencesProvider) {
    this.preferencesProvider = preferencesProvider;
    this.infoProvider = infoProvider;
    this.userPreferencesProvider = userPreferencesProvider;
  }

  @Override
  public AppUpdateOfferManagerImpl get() {
    // Resolves the providers in the constructor's parameter order on each call, so every manager
    // built here gets freshly requested dependencies.
    return newInstance(preferencesProvider.get(), infoProvider.get(), userPreferencesProvider.get());
  }

  public static AppUpdateOfferManagerImpl_Factory create(
      Provider<RemoteConfigPreferences> preferencesProvider, Provider<AppInfo> infoProvider,
      Provider<UserExperiencePreferences> userPreferencesProvider) {
    return new AppUpdateOfferManagerImpl_Factory(preferencesProvider, infoProvider, userPreferencesProvider);
  }

  public static AppUpdateOfferManagerImpl newInstance(RemoteConfigPreferences preferences,
      AppInfo info, UserExperiencePreferences userPreferences) {
    // Builds the manager directly from already resolved instances.
    return new AppUpdateOfferManagerImpl(preferences, info, userPreferences);
  }
}
