/*
 * Supplies DisableCredentialManager objects through its no-argument constructor; one shared
 * factory serves all callers.
 */
package ru.welreza.android.data.provider.account.manager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DisableCredentialManager_Factory implements Factory<DisableCredentialManager> {
  @Override
  public DisableCredentialManager get() {
    // Each call creates a separate manager.
    return newInstance();
  }

  public static DisableCredentialManager_Factory create() {
    // Returns the single factory held by InstanceHolder, which the JVM creates lazily and
    // thread-safely on first access.
    return InstanceHolder.INSTANCE;
  }

  public static DisableCredentialManager newInstance() {
    return new DisableCredentialManager();
  }

  private static final class InstanceHolder {
    static final DisableCredentialManager_Factory INSTANCE = new DisableCredentialManager_Factory();
  }
}
