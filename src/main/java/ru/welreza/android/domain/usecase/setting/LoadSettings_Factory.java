/*
 * Dagger factory for LoadSettings. On each get() it pulls a SettingsMobileApi and a
 * MobileApiUseCaseDeps from their providers and calls the package-private constructor. It then
 * runs the MembersInjector over the new object before returning it. create() wraps the three
 * inputs in a new factory.
 */
package ru.welreza.android.domain.usecase.setting;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import ru.welreza.android.domain.provider.api.SettingsMobileApi;
import ru.welreza.android.domain.usecase.base.MobileApiUseCaseDeps;

public final class LoadSettings_Factory implements Factory<LoadSettings> {
  private final MembersInjector<LoadSettings> loadSettingsMembersInjector;

  private final Provider<SettingsMobileApi> settingsMobileApiProvider;

  private final Provider<MobileApiUseCaseDeps> mobileApiUseCaseDepsProvider;

  public LoadSettings_Factory(
      MembersInjector<LoadSettings> loadSettingsMembersInjector,
      Provider<SettingsMobileApi> settingsMobileApiProvider,
      Provider<MobileApiUseCaseDeps> mobileApiUseCaseDepsProvider) {
    // Like the checks below, this is enforced only when assertions are enabled.
    assert loadSettingsMembersInjector != null;
    this.loadSettingsMembersInjector = loadSettingsMembersInjector;
    assert settingsMobileApiProvider != null;
    this.settingsMobileApiProvider = settingsMobileApiProvider;
    assert mobileApiUseCaseDepsProvider != null;
    this.mobileApiUseCaseDepsProvider = mobileApiUseCaseDepsProvider;
  }

  @Override
  public LoadSettings get() {
    // Construction comes first and member injection second, so the injector works on a fully built
    // object; injectMembers hands back that same instance.
    return MembersInjectors.injectMembers(
        loadSettingsMembersInjector,
        new LoadSettings(settingsMobileApiProvider.get(), mobileApiUseCaseDepsProvider.get()));
  }

  /**
   * Static entry point that accepts the injector and both providers in constructor order.
   */
  public static Factory<LoadSettings> create(
      MembersInjector<LoadSettings> loadSettingsMembersInjector,
      Provider<SettingsMobileApi> settingsMobileApiProvider,
      Provider<MobileApiUseCaseDeps> mobileApiUseCaseDepsProvider) {
    return new LoadSettings_Factory(
        loadSettingsMembersInjector, settingsMobileApiProvider, mobileApiUseCaseDepsProvider);
  }
}
