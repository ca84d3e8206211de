/*
 * Dagger Factory that builds a ChatHistoryMessageStorageEncryptor around a SecurityManager taken
 * from a single provider. Unlike the no-dependency factories, create returns a new factory object
 * each time rather than a shared one.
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
public final class ChatHistoryMessageStorageEncryptor_Factory implements Factory<ChatHistoryMessageStorageEncryptor> {
  private final Provider<SecurityManager> managerProvider;

  public ChatHistoryMessageStorageEncryptor_Factory(Provider<SecurityManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public ChatHistoryMessageStorageEncryptor get() {
    // The provider is asked again on each call and nothing is cached, so a new encryptor is built
    // per call even when the provider returns the same SecurityManager.
    return newInstance(managerProvider.get());
  }

  public static ChatHistoryMessageStorageEncryptor_Factory create(
      Provider<SecurityManager> managerProvider) {
    return new ChatHistoryMessageStorageEncryptor_Factory(managerProvider);
  }

  public static ChatHistoryMessageStorageEncryptor newInstance(SecurityManager manager) {
    return new ChatHistoryMessageStorageEncryptor(manager);
  }
}
