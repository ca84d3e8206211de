/*
 * Dagger factory that builds a new CheckPlayServicesAvailability on each get call from the
 * GooglePlayServicesHelper its provider returns. newInstance performs the same construction
 * without a provider. It has no static create method, so it is made through its constructor.
 */
package ru.welreza.android.domain.usecase.setting;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.welreza.android.domain.helper.GooglePlayServicesHelper;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CheckPlayServicesAvailability_Factory implements Factory<CheckPlayServicesAvailability> {
  private Provider<GooglePlayServicesHelper> helperProvider;

  public CheckPlayServicesAvailability_Factory(Provider<GooglePlayServicesHelper> helperProvider) {
    this.helperProvider = helperProvider;
  }

  @Override
  public CheckPlayServicesAvailability get() {
    return newInstance(helperProvider.get());
  }

  public static CheckPlayServicesAvailability newInstance(GooglePlayServicesHelper helper) {
    return new CheckPlayServicesAvailability(helper);
  }
}
