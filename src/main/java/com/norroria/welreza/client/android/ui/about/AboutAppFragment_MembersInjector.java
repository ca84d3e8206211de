/*
 * Sets the AppInfo field of AboutAppFragment from a Provider. Every injection calls get() again,
 * so whether fragments share one AppInfo depends on that provider's scope.
 */
package com.norroria.welreza.client.android.ui.about;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.welreza.android.domain.helper.AppInfo;

public final class AboutAppFragment_MembersInjector implements MembersInjector<AboutAppFragment> {
  private final Provider<AppInfo> mAppInfoProvider;

  public AboutAppFragment_MembersInjector(Provider<AppInfo> mAppInfoProvider) {
    assert mAppInfoProvider != null;
    this.mAppInfoProvider = mAppInfoProvider;
  }

  public static MembersInjector<AboutAppFragment> create(Provider<AppInfo> mAppInfoProvider) {
    return new AboutAppFragment_MembersInjector(mAppInfoProvider);
  }

  @Override
  public void injectMembers(AboutAppFragment instance) {
    // Fails fast with a clear message instead of a bare NullPointerException on the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mAppInfo = mAppInfoProvider.get();
  }

  /**
   * This static variant injects a single field and does not check the instance for null.
   */
  public static void injectMAppInfo(
      AboutAppFragment instance, Provider<AppInfo> mAppInfoProvider) {
    instance.mAppInfo = mAppInfoProvider.get();
  }
}
