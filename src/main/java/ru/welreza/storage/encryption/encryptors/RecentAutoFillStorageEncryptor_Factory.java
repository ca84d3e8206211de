/*
 * Dagger Factory that creates RecentAutoFillStorageEncryptor from a SecurityManager provider and a
 * StringEncryptor provider. It has the same shape as the FieldStorageEncryptor factory, but here
 * the StringEncryptor goes straight into this encryptor rather than through FieldStorageEncryptor.
 * Each get yields a new instance, and each create yields a new factory.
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
public final class RecentAutoFillStorageEncryptor_Factory implements Factory<RecentAutoFillStorageEncryptor> {
  private final Provider<SecurityManager> managerProvider;

  private final Provider<StringEncryptor> encryptorProvider;

  public RecentAutoFillStorageEncryptor_Factory(Provider<SecurityManager> managerProvider,
      Provider<StringEncryptor> encryptorProvider) {
    this.managerProvider = managerProvider;
    this.encryptorProvider = encryptorProvider;
  }

  @Override
  public RecentAutoFillStorageEncryptor get() {
    // Both providers are queried on every call, managerProvider first, and neither result is kept
    // in the factory.
    return newInstance(managerProvider.get(), encryptorProvider.get());
  }

  public static RecentAutoFillStorageEncryptor_Factory create(
      Provider<SecurityManager> managerProvider, Provider<StringEncryptor> encryptorProvider) {
    return new RecentAutoFillStorageEncryptor_Factory(managerProvider, encryptorProvider);
  }

  // Can be called directly with dependencies already in hand, bypassing the providers altogether.
  public static RecentAutoFillStorageEncryptor newInstance(SecurityManager manager,
      StringEncryptor encryptor) {
    return new RecentAutoFillStorageEncryptor(manager, encryptor);
  }
}
