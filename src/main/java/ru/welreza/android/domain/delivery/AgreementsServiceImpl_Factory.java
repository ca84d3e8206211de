/*
 * Builds AgreementsServiceImpl objects for Dagger. It takes a SettingsRepository from the stored
 * provider and passes it to the constructor; create wraps a provider, and get resolves it.
 */
package ru.welreza.android.domain.delivery;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.welreza.android.repository.SettingsRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AgreementsServiceImpl_Factory implements Factory<AgreementsServiceImpl> {
  private final Provider<SettingsRepository> settingsRepositoryProvider;

  public AgreementsServiceImpl_Factory(Provider<SettingsRepository> settingsRepositoryProvider) {
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  @Override
  public AgreementsServiceImpl get() {
    // Asks the provider again on each call, so every get returns a new service object; whether the
    // repository is shared depends on how the provider is bound.
    return newInstance(settingsRepositoryProvider.get());
  }

  public static AgreementsServiceImpl_Factory create(
      Provider<SettingsRepository> settingsRepositoryProvider) {
    return new AgreementsServiceImpl_Factory(settingsRepositoryProvider);
  }

  public static AgreementsServiceImpl newInstance(SettingsRepository settingsRepository) {
    return new AgreementsServiceImpl(settingsRepository);
  }
}
