/*
 * Supplies RequestCredentialManager objects through its no-argument constructor; one shared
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
public final class RequestCredentialManager_Factory implements Factory<RequestCredentialManager> {
  @Override
  public RequestCredentialManager get() {
    // Each call creates a separate manager.
    return newInstance();
  }

  public static RequestCredentialManager_Factory create() {
    // Returns the single factory held by InstanceHolder, which the JVM creates lazily and
    // thread-safely on first access.
    return InstanceHolder.INSTANCE;
  }

  public static RequestCredentialManager newInstance() {
    return new RequestCredentialManager();
  }

  private static final class InstanceHolder {
    static final RequestCredentialManager_Factory INSTANCE = new RequestCredentialManager_Factory();
  }
}
