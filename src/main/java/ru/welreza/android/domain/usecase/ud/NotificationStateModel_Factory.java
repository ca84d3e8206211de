/*
 * Dagger factory for NotificationStateModel, which takes five dependencies: a UserDeviceCache, a
 * GetUserInfo use case, UserExperiencePreferences, AppPreferences and a SettingsRepository. get()
 * pulls one value from each provider on every call and passes them in that fixed order to
 * newInstance, which calls the NotificationStateModel constructor. create wraps the providers
 * without reading them.
 */
package ru.welreza.android.domain.usecase.ud;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.welreza.android.domain.preferences.AppPreferences;
import ru.welreza.android.domain.preferences.UserExperiencePreferences;
import ru.welreza.android.domain.provider.cache.UserDeviceCache;
import ru.welreza.android.repository.SettingsRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings("unchecked")
public final class NotificationStateModel_Factory implements Factory<NotificationStateModel> {
  private Provider<UserDeviceCache> cacheProvider;

  /**
   * Supplies the GetUserInfo use case itself, not its inputs. Each NotificationStateModel gets
   * whatever GetUserInfo this provider returns; for example, backed by GetUserInfo_Factory it is a
   * new one per call.
   */
  private Provider<GetUserInfo> infoProvider;

  private Provider<UserExperiencePreferences> userExperiencePreferencesProvider;

  private Provider<AppPreferences> appPreferencesProvider;

  private Provider<SettingsRepository> repositoryProvider;

  /**
   * The five providers are stored in constructor-parameter order. create and get keep that same
   * order, so adding a dependency means updating all three together with newInstance.
   */
  public NotificationStateModel_Factory(Provider<UserDeviceCache> cacheProvider,
      Provider<GetUserInfo> infoProvider,
      Provider<UserExperiencePreferences> userExperiencePreferencesProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<SettingsRepository> repositoryProvider) {
    this.cacheProvider = cacheProvider;
    this.infoProvider = infoProvider;
    this.userExperiencePreferencesProvider = userExperiencePreferencesProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static NotificationStateModel_Factory create(Provider<UserDeviceCache> cacheProvider,
      Provider<GetUserInfo> infoProvider,
      Provider<UserExperiencePreferences> userExperiencePreferencesProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<SettingsRepository> repositoryProvider) {
    return new NotificationStateModel_Factory(cacheProvider, infoProvider,
        userExperiencePreferencesProvider, appPreferencesProvider, repositoryProvider);
  }

  @Override
  public NotificationStateModel get() {
    // Java evaluates the arguments left to right, so providers are queried in parameter order. If
    // any of them throws, no NotificationStateModel is built and the exception leaves get().
    return newInstance(cacheProvider.get(), infoProvider.get(),
        userExperiencePreferencesProvider.get(), appPreferencesProvider.get(),
        repositoryProvider.get());
  }

  /**
   * Callers that already hold the five values can build a model directly here, skipping the
   * providers.
   */
  public static NotificationStateModel newInstance(UserDeviceCache cache, GetUserInfo infoProvider,
      UserExperiencePreferences userExperiencePreferences, AppPreferences appPreferences,
      SettingsRepository repository) {
    return new NotificationStateModel(cache, infoProvider, userExperiencePreferences,
        appPreferences, repository);
  }
}
