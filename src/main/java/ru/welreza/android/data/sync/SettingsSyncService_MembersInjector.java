/*
 * Dagger-generated injector that fills the settingsSyncAdapter field of an already constructed
 * SettingsSyncService, using an adapter taken from its provider.
 */
package ru.welreza.android.data.sync;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class SettingsSyncService_MembersInjector implements MembersInjector<SettingsSyncService> {
  private final Provider<SettingsSyncAdapter> adapterProvider;

  public SettingsSyncService_MembersInjector(Provider<SettingsSyncAdapter> adapterProvider) {
    this.adapterProvider = adapterProvider;
  }

  @Override
  public void injectMembers(SettingsSyncService instance) {
    injectAdapter(instance, adapterProvider.get());
  }

  /**
   * Assigns the field directly, so that field must stay non-private and visible within this
   * package.
   */
  public static void injectAdapter(SettingsSyncService instance, SettingsSyncAdapter adapter) {
    instance.settingsSyncAdapter = adapter;
  }
}
