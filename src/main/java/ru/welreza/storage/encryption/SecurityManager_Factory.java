/*
 * Supplies SecurityManager objects to Dagger through a Factory that has no dependencies. create
 * always returns the one shared factory object, while get and newInstance build a new
 * SecurityManager on each call.
 */
package ru.welreza.storage.encryption;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SecurityManager_Factory implements Factory<SecurityManager> {
  @Override
  public SecurityManager get() {
    return newInstance();
  }

  public static SecurityManager_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SecurityManager newInstance() {
    return new SecurityManager();
  }

  // The holder class is initialized only when create first reads INSTANCE, so the shared factory
  // is built lazily and once.
  private static final class InstanceHolder {
    static final SecurityManager_Factory INSTANCE = new SecurityManager_Factory();
  }
}
