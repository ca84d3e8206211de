/*
 * Dagger Factory for StringEncryptor, whose only dependency is a SecurityManager read from the
 * stored provider on each get. StringEncryptor is the type the FieldStorageEncryptor and
 * RecentAutoFillStorageEncryptor factories take as their second dependency.
 */
package ru.welreza.storage.encryption.encryptors;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import ru.welreza.storage.encryption.SecurityManager;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class StringEncryptor_Factory implements Factory<StringEncryptor> {
  private final Provider<SecurityManager> managerProvider;

  public StringEncryptor_Factory(Provider<SecurityManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public StringEncryptor get() {
    return newInstance(managerProvider.get());
  }

  // Returns a new factory on every call; no shared instance is kept for this type.
  public static StringEncryptor_Factory create(Provider<SecurityManager> managerProvider) {
    return new StringEncryptor_Factory(managerProvider);
  }

  public static StringEncryptor newInstance(SecurityManager manager) {
    return new StringEncryptor(manager);
  }
}
