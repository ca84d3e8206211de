/*
 * Dagger factory that builds AccessFlagsImpl from four collaborators: an account service, app
 * preferences, app info and a detector of app changes. create() stores one provider for each.
 * get() resolves all of them on every call, and newInstance() forwards them positionally to the
 * constructor. Each get() therefore returns a new AccessFlagsImpl, and the factory itself holds no
 * built object.
 */
package ru.welreza.android.data.sp;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.welreza.android.data.manager.AccountService;
import ru.welreza.android.data.splash.DetectorOfAppChanges;
import ru.welreza.android.domain.helper.AppInfo;
import ru.welreza.android.domain.preferences.AppPreferences;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AccessFlagsImpl_Factory implements Factory<AccessFlagsImpl> {
  private final Provider<AccountService> accountServiceProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<AppInfo> appInfoProvider;

  private final Provider<DetectorOfAppChanges> detectorOfAppChangesProvider;

  public AccessFlagsImpl_Factory(Provider<AccountService> accountServiceProvider,
      Provider<AppPreferences> appPreferencesProvider, Provider<AppInfo> appInfoProvider,
      Provider<DetectorOfAppChanges> detectorOfAppChangesProvider) {
    this.accountServiceProvider = accountServiceProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.appInfoProvider = appInfoProvider;
    this.detectorOfAppChangesProvider = detectorOfAppChangesProvider;
  }

  @Override
  public AccessFlagsImpl get() {
    // All four providers are asked for a value on every call, in constructor order. A failure in
    // one stops construction before the remaining providers are read.
    return newInstance(accountServiceProvider.get(), appPreferencesProvider.get(), appInfoProvider.get(), detectorOfAppChangesProvider.get());
  }

  public static AccessFlagsImpl_Factory create(Provider<AccountService> accountServiceProvider,
      Provider<AppPreferences> appPreferencesProvider, Provider<AppInfo> appInfoProvider,
      Provider<DetectorOfAppChanges> detectorOfAppChangesProvider) {
    return new AccessFlagsImpl_Factory(accountServiceProvider, appPreferencesProvider, appInfoProvider, detectorOfAppChangesProvider);
  }

  /**
   * Direct path to the constructor, taking dependencies the caller has already resolved.
   */
  public static AccessFlagsImpl newInstance(AccountService accountService,
      AppPreferences appPreferences, AppInfo appInfo,
      DetectorOfAppChanges detectorOfAppChanges) {
    return new AccessFlagsImpl(accountService, appPreferences, appInfo, detectorOfAppChanges);
  }
}
