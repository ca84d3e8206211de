/*
 * Dagger factory for LoadSupportPhone. create stores the SettingsRepository provider, and each get
 * call resolves it once and passes it to newInstance, which calls the constructor. A new
 * LoadSupportPhone is built per get, and the provider decides whether the repository is shared.
 */
package ru.welreza.android.domain.usecase.setting;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.welreza.android.repository.SettingsRepository;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LoadSupportPhone_Factory implements Factory<LoadSupportPhone> {
  private Provider<SettingsRepository> repositoryProvider;

  public LoadSupportPhone_Factory(Provider<SettingsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static LoadSupportPhone_Factory create(
      Provider<SettingsRepository> repositoryProvider) {
    return new LoadSupportPhone_Factory(repositoryProvider);
  }

  @Override
  public LoadSupportPhone get() {
    return newInstance(repositoryProvider.get());
  }

  public static LoadSupportPhone newInstance(SettingsRepository repository) {
    return new LoadSupportPhone(repository);
  }
}
