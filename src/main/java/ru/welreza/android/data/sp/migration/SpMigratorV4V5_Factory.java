/*
 * Dagger factory for SpMigratorV4V5. It stores a SecurityManager provider, and every get() takes
 * the manager from it and passes it to a newly built migrator. Unlike the dependency-free migrator
 * factories, create() returns a new factory on each call rather than a shared instance.
 */
package ru.welreza.android.data.sp.migration;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.welreza.android.data.manager.impl.SecurityManager;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SpMigratorV4V5_Factory implements Factory<SpMigratorV4V5> {
  private final Provider<SecurityManager> securityManagerProvider;

  public SpMigratorV4V5_Factory(Provider<SecurityManager> securityManagerProvider) {
    this.securityManagerProvider = securityManagerProvider;
  }

  @Override
  public SpMigratorV4V5 get() {
    return newInstance(securityManagerProvider.get());
  }

  public static SpMigratorV4V5_Factory create(Provider<SecurityManager> securityManagerProvider) {
    return new SpMigratorV4V5_Factory(securityManagerProvider);
  }

  // Builds the migrator from a SecurityManager already in hand, without a provider.
  public static SpMigratorV4V5 newInstance(SecurityManager securityManager) {
    return new SpMigratorV4V5(securityManager);
  }
}
