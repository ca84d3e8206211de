/*
 * Dagger factory that builds a PasswordLengthChecker from a SettingsRepository provider: create
 * wraps the provider in a new factory, and get asks the provider for a repository and hands it to
 * newInstance, the one place the constructor is called.
 */
package ru.welreza.android.domain.usecase.ud;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.welreza.android.repository.SettingsRepository;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class PasswordLengthChecker_Factory implements Factory<PasswordLengthChecker> {
  private final Provider<SettingsRepository> repositoryProvider;

  public PasswordLengthChecker_Factory(Provider<SettingsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static PasswordLengthChecker_Factory create(
      Provider<SettingsRepository> repositoryProvider) {
    return new PasswordLengthChecker_Factory(repositoryProvider);
  }

  @Override
  public PasswordLengthChecker get() {
    // Each call builds a new PasswordLengthChecker, and whether they share a repository depends
    // only on what the provider returns.
    return newInstance(repositoryProvider.get());
  }

  public static PasswordLengthChecker newInstance(SettingsRepository repository) {
    return new PasswordLengthChecker(repository);
  }
}
