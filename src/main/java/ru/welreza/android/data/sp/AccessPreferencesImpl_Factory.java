/*
 * Builds AccessPreferencesImpl for Dagger from three providers. Each get() asks every provider for
 * an instance and calls the constructor, which reads disk storage and preferences again. Any reuse
 * across calls depends on the component that wraps this factory.
 */
package ru.welreza.android.data.sp;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.welreza.android.data.storage.impl.AccountDiskStorage;
import ru.welreza.android.domain.helper.AppInfo;
import ru.welreza.android.domain.preferences.AppPreferences;

public final class AccessPreferencesImpl_Factory implements Factory<AccessPreferencesImpl> {
  private final Provider<AccountDiskStorage> accountDiskStorageProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<AppInfo> appInfoProvider;

  public AccessPreferencesImpl_Factory(
      Provider<AccountDiskStorage> accountDiskStorageProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<AppInfo> appInfoProvider) {  
    // These null checks only run when JVM assertions are enabled; otherwise a null provider fails
    // later, in get().
    assert accountDiskStorageProvider != null;
    this.accountDiskStorageProvider = accountDiskStorageProvider;
    assert appPreferencesProvider != null;
    this.appPreferencesProvider = appPreferencesProvider;
    assert appInfoProvider != null;
    this.appInfoProvider = appInfoProvider;
  }

  @Override
  public AccessPreferencesImpl get() {  
    return new AccessPreferencesImpl(accountDiskStorageProvider.get(), appPreferencesProvider.get(), appInfoProvider.get());
  }

  /**
   * Static entry point, equivalent to calling the constructor with the same providers.
   */
  public static Factory<AccessPreferencesImpl> create(
      Provider<AccountDiskStorage> accountDiskStorageProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<AppInfo> appInfoProvider) {  
    return new AccessPreferencesImpl_Factory(accountDiskStorageProvider, appPreferencesProvider, appInfoProvider);
  }
}
