/*
 * Dagger Factory for FieldStorageEncryptor, which depends on a SecurityManager and a
 * StringEncryptor. get resolves both providers on each call and hands the results to newInstance.
 * The AutoFillStorageEncryptor factory takes FieldStorageEncryptor as its second dependency, so
 * this type sits one level below it in the chain of encryptor dependencies.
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
public final class FieldStorageEncryptor_Factory implements Factory<FieldStorageEncryptor> {
  private final Provider<SecurityManager> managerProvider;

  // Supplies the StringEncryptor passed as the second constructor argument.
  private final Provider<StringEncryptor> encryptorProvider;

  public FieldStorageEncryptor_Factory(Provider<SecurityManager> managerProvider,
      Provider<StringEncryptor> encryptorProvider) {
    this.managerProvider = managerProvider;
    this.encryptorProvider = encryptorProvider;
  }

  @Override
  public FieldStorageEncryptor get() {
    return newInstance(managerProvider.get(), encryptorProvider.get());
  }

  public static FieldStorageEncryptor_Factory create(Provider<SecurityManager> managerProvider,
      Provider<StringEncryptor> encryptorProvider) {
    return new FieldStorageEncryptor_Factory(managerProvider, encryptorProvider);
  }

  public static FieldStorageEncryptor newInstance(SecurityManager manager,
      StringEncryptor encryptor) {
    return new FieldStorageEncryptor(manager, encryptor);
  }
}
