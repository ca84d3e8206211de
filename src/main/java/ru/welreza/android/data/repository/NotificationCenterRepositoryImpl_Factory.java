/*
 * Supplies NotificationCenterRepositoryImpl to Dagger from four providers: the notification center
 * API, the Room database, the app schedulers and the user experience preferences. create() or the
 * constructor captures the providers and leaves them unresolved. Each get() call resolves all four
 * in that order and hands them to newInstance. newInstance constructs the repository and can also
 * be called directly when the dependencies are already available.
 */
package ru.welreza.android.data.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.welreza.android.data.provider.api.NotificationCenterApi;
import ru.welreza.android.domain.preferences.UserExperiencePreferences;
import ru.welreza.core.rx.scheduler.AppSchedulers;
import ru.welreza.storage.room.Database;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NotificationCenterRepositoryImpl_Factory implements Factory<NotificationCenterRepositoryImpl> {
  private final Provider<NotificationCenterApi> notificationCenterApiProvider;

  private final Provider<Database> databaseProvider;

  private final Provider<AppSchedulers> schedulersProvider;

  private final Provider<UserExperiencePreferences> preferencesProvider;

  /**
   * No provider is called or null-checked here, so building the factory cannot fail on a missing
   * dependency; that failure moves to the first get().
   */
  public NotificationCenterRepositoryImpl_Factory(
      Provider<NotificationCenterApi> notificationCenterApiProvider,
      Provider<Database> databaseProvider, Provider<AppSchedulers> schedulersProvider,
      Provider<UserExperiencePreferences> preferencesProvider) {
    this.notificationCenterApiProvider = notificationCenterApiProvider;
    this.databaseProvider = databaseProvider;
    this.schedulersProvider = schedulersProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public NotificationCenterRepositoryImpl get() {
    // A fresh repository is returned on every call, and the providers are queried again each time.
    return newInstance(notificationCenterApiProvider.get(), databaseProvider.get(), schedulersProvider.get(), preferencesProvider.get());
  }

  public static NotificationCenterRepositoryImpl_Factory create(
      Provider<NotificationCenterApi> notificationCenterApiProvider,
      Provider<Database> databaseProvider, Provider<AppSchedulers> schedulersProvider,
      Provider<UserExperiencePreferences> preferencesProvider) {
    return new NotificationCenterRepositoryImpl_Factory(notificationCenterApiProvider, databaseProvider, schedulersProvider, preferencesProvider);
  }

  public static NotificationCenterRepositoryImpl newInstance(
      NotificationCenterApi notificationCenterApi, Database database, AppSchedulers schedulers,
      UserExperiencePreferences preferences) {
    return new NotificationCenterRepositoryImpl(notificationCenterApi, database, schedulers, preferences);
  }
}
