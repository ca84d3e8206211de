/*
 * Builds ElectronicPowerOfAttorneyRepositoryImpl for Dagger from providers of the electronic power
 * of attorney API and the power of attorney preferences. The constructor and create() only hold
 * the two providers. get() resolves both on each call, API first, and hands them to newInstance,
 * which performs the actual construction.
 */
package ru.welreza.android.data.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.welreza.android.data.provider.api.ElectronicPowerOfAttorneyApi;
import ru.welreza.android.domain.preferences.PowerOfAttorneyPreferences;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ElectronicPowerOfAttorneyRepositoryImpl_Factory implements Factory<ElectronicPowerOfAttorneyRepositoryImpl> {
  private final Provider<ElectronicPowerOfAttorneyApi> powerOfAttorneyApiProvider;

  private final Provider<PowerOfAttorneyPreferences> preferencesProvider;

  public ElectronicPowerOfAttorneyRepositoryImpl_Factory(
      Provider<ElectronicPowerOfAttorneyApi> powerOfAttorneyApiProvider,
      Provider<PowerOfAttorneyPreferences> preferencesProvider) {
    this.powerOfAttorneyApiProvider = powerOfAttorneyApiProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public ElectronicPowerOfAttorneyRepositoryImpl get() {
    return newInstance(powerOfAttorneyApiProvider.get(), preferencesProvider.get());
  }

  public static ElectronicPowerOfAttorneyRepositoryImpl_Factory create(
      Provider<ElectronicPowerOfAttorneyApi> powerOfAttorneyApiProvider,
      Provider<PowerOfAttorneyPreferences> preferencesProvider) {
    return new ElectronicPowerOfAttorneyRepositoryImpl_Factory(powerOfAttorneyApiProvider, preferencesProvider);
  }

  /**
   * Callers that already own the API client and the preferences can use this directly and skip the
   * providers; the argument order must follow the repository constructor.
   */
  public static ElectronicPowerOfAttorneyRepositoryImpl newInstance(
      ElectronicPowerOfAttorneyApi powerOfAttorneyApi, PowerOfAttorneyPreferences preferences) {
    return new ElectronicPowerOfAttorneyRepositoryImpl(powerOfAttorneyApi, preferences);
  }
}
