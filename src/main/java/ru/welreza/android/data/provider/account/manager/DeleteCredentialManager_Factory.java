/*
 * Supplies DeleteCredentialManager objects through its no-argument constructor; one shared factory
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
public final class DeleteCredentialManager_Factory implements Factory<DeleteCredentialManager> {
  @Override
  public DeleteCredentialManager get() {
    // Each call creates a separate manager.
    return newInstance();
  }

  public static DeleteCredentialManager_Factory create() {
    // Returns the single factory held by InstanceHolder, which the JVM creates lazily and
    // thread-safely on first access.
    return InstanceHolder.INSTANCE;
  }

  public static DeleteCredentialManager newInstance() {
    return new DeleteCredentialManager();
  }

  private static final class InstanceHolder {
    static final DeleteCredentialManager_Factory INSTANCE = new DeleteCredentialManager_Factory();
  }
}
