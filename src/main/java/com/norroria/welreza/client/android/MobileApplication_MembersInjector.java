/*
 * Sets MobileApplication's mAppPreferences field from a Provider of AppPreferences, as a Dagger
 * MembersInjector. The provider is stored at construction and asked for a value on each injection.
 * Injection goes through injectMembers, or through the static injectMAppPreferences, which skips
 * the null check on the instance.
 */
package com.norroria.welreza.client.android;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.welreza.android.domain.preferences.AppPreferences;

public final class MobileApplication_MembersInjector implements MembersInjector<MobileApplication> {
  private final Provider<AppPreferences> mAppPreferencesProvider;

  public MobileApplication_MembersInjector(Provider<AppPreferences> mAppPreferencesProvider) {  
    // Checked only when assertions are enabled; otherwise a null provider fails later, at the get
    // call during injection.
    assert mAppPreferencesProvider != null;
    this.mAppPreferencesProvider = mAppPreferencesProvider;
  }

  public static MembersInjector<MobileApplication> create(Provider<AppPreferences> mAppPreferencesProvider) {  
      return new MobileApplication_MembersInjector(mAppPreferencesProvider);
  }

  @Override
  public void injectMembers(MobileApplication instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mAppPreferences = mAppPreferencesProvider.get();
  }

  public static void injectMAppPreferences(MobileApplication instance, Provider<AppPreferences> mAppPreferencesProvider) {  
    instance.mAppPreferences = mAppPreferencesProvider.get();
  }
}
