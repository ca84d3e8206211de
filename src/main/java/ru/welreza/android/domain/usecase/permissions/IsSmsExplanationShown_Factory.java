/*
 * Dagger factory that creates a new IsSmsExplanationShown on every get(), passing the permission
 * preferences taken from the provider at call time. Whether the instances share one preferences
 * object depends on that provider.
 */
package ru.welreza.android.domain.usecase.permissions;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.welreza.android.domain.preferences.PermissionPreferences;

public final class IsSmsExplanationShown_Factory implements Factory<IsSmsExplanationShown> {
  private final Provider<PermissionPreferences> permissionPreferencesProvider;

  public IsSmsExplanationShown_Factory(
      Provider<PermissionPreferences> permissionPreferencesProvider) {  
    // Checked only when assertions are enabled; otherwise a null provider is stored and fails in
    // get().
    assert permissionPreferencesProvider != null;
    this.permissionPreferencesProvider = permissionPreferencesProvider;
  }

  @Override 
  public IsSmsExplanationShown get() {  
    return new IsSmsExplanationShown(
        permissionPreferencesProvider.get()
    );
  }

  /**
   * Equivalent to the constructor, returned as the Factory interface.
   */
  public static Factory<IsSmsExplanationShown> create(Provider<PermissionPreferences> permissionPreferencesProvider) {  
    return new IsSmsExplanationShown_Factory(permissionPreferencesProvider);
  }
}
