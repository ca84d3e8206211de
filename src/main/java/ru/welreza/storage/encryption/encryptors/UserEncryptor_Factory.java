/*
 * Dagger Factory producing a UserEncryptor from a SecurityManager provider. create stores the
 * provider, and get resolves it and passes the result to newInstance, which invokes the
 * constructor.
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
public final class UserEncryptor_Factory implements Factory<UserEncryptor> {
  private final Provider<SecurityManager> managerProvider;

  public UserEncryptor_Factory(Provider<SecurityManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public UserEncryptor get() {
    // The factory itself caches nothing, so each call constructs a separate UserEncryptor.
    return newInstance(managerProvider.get());
  }

  public static UserEncryptor_Factory create(Provider<SecurityManager> managerProvider) {
    return new UserEncryptor_Factory(managerProvider);
  }

  public static UserEncryptor newInstance(SecurityManager manager) {
    return new UserEncryptor(manager);
  }
}
