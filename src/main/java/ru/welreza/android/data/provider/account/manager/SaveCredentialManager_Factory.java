/*
 * Supplies SaveCredentialManager objects through its no-argument constructor; one shared factory
 * serves all callers.
 */
package ru.welreza.android.data.provider.account.manager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SaveCredentialManager_Factory implements Factory<SaveCredentialManager> {
  @Override
  public SaveCredentialManager get() {
    // Each call creates a separate manager.
    return newInstance();
  }

  public static SaveCredentialManager_Factory create() {
    // Returns the single factory held by InstanceHolder, created lazily and thread-safely by the
    // JVM on first access.
    return InstanceHolder.INSTANCE;
  }

  public static SaveCredentialManager newInstance() {
    return new SaveCredentialManager();
  }

  private static final class InstanceHolder {
    static final SaveCredentialManager_Factory INSTANCE = new SaveCredentialManager_Factory();
  }
}
