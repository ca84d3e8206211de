/*
 * A Dagger members injector that fills in a LocationSettingsDialog's ExternalAppNavigator field.
 * injectMembers asks the provider for an instance on each call and passes it to the static helper.
 * The helper can also be called directly with a navigator already in hand.
 */
package com.norroria.welreza.client.android.ui.shared.view.dialog;

import com.norroria.welreza.client.android.ui.shared.ExternalAppNavigator;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class LocationSettingsDialog_MembersInjector
    implements MembersInjector<LocationSettingsDialog> {

  private final Provider<ExternalAppNavigator> externalAppNavigatorProvider;

  public LocationSettingsDialog_MembersInjector(
      Provider<ExternalAppNavigator> externalAppNavigatorProvider) {
    this.externalAppNavigatorProvider = externalAppNavigatorProvider;
  }

  @Override
  public void injectMembers(LocationSettingsDialog instance) {
    injectExternalAppNavigator(instance, externalAppNavigatorProvider.get());
  }

  public static void injectExternalAppNavigator(
      LocationSettingsDialog instance, ExternalAppNavigator externalAppNavigator) {
    // The field is assigned directly from this class, so mExternalAppNavigator must be visible
    // within the package.
    instance.mExternalAppNavigator = externalAppNavigator;
  }
}
