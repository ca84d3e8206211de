/*
 * Builds AutoFillStorageEncryptor objects for Dagger from two providers, one for SecurityManager
 * and one for FieldStorageEncryptor. create wraps the two providers in a new factory. get pulls
 * one value from each provider on every call and passes them to newInstance. newInstance calls the
 * constructor directly and can also be used without providers.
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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AutoFillStorageEncryptor_Factory implements Factory<AutoFillStorageEncryptor> {
  // Consulted on every get; whether it returns a shared or a new SecurityManager depends on how
  // the provider was bound, not on this factory.
  private final Provider<SecurityManager> managerProvider;

  private final Provider<FieldStorageEncryptor> encryptorProvider;

  public AutoFillStorageEncryptor_Factory(Provider<SecurityManager> managerProvider,
      Provider<FieldStorageEncryptor> encryptorProvider) {
    this.managerProvider = managerProvider;
    this.encryptorProvider = encryptorProvider;
  }

  @Override
  public AutoFillStorageEncryptor get() {
    // Java evaluates arguments left to right, so managerProvider is read before encryptorProvider,
    // matching the constructor's parameter order.
    return newInstance(managerProvider.get(), encryptorProvider.get());
  }

  public static AutoFillStorageEncryptor_Factory create(Provider<SecurityManager> managerProvider,
      Provider<FieldStorageEncryptor> encryptorProvider) {
    return new AutoFillStorageEncryptor_Factory(managerProvider, encryptorProvider);
  }

  public static AutoFillStorageEncryptor newInstance(SecurityManager manager,
      FieldStorageEncryptor encryptor) {
    return new AutoFillStorageEncryptor(manager, encryptor);
  }
}
