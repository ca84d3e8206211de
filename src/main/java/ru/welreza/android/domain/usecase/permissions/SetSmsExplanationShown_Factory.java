/*
 * Dagger factory that creates a new SetSmsExplanationShown on every get(), passing the permission
 * preferences taken from the provider at call time. Whether the instances share one preferences
 * object depends on that provider.
 */
package ru.welreza.android.domain.usecase.permissions;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.welreza.android.domain.preferences.PermissionPreferences;

public final class SetSmsExplanationShown_Factory implements Factory<SetSmsExplanationShown> {
  private final Provider<PermissionPreferences> permissionPreferencesProvider;

  public SetSmsExplanationShown_Factory(
      Provider<PermissionPreferences> permissionPreferencesProvider) {  
    // Checked only when assertions are enabled; otherwise a null provider is stored and fails in
    // get().
    assert permissionPreferencesProvider != null;
    this.permissionPreferencesProvider = permissionPreferencesProvider;
  }

  @Override 
  public SetSmsExplanationShown get() {  
    return new SetSmsExplanationShown(
        permissionPreferencesProvider.get()
    );
  }

  /**
   * Equivalent to the constructor, returned as the Factory interface.
   */
  public static Factory<SetSmsExplanationShown> create(Provider<PermissionPreferences> permissionPreferencesProvider) {  
    return new SetSmsExplanationShown_Factory(permissionPreferencesProvider);
  }
}
