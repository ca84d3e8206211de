/*
 * Dagger factory for UserAgreementFileNameGenerator. create() always hands out one shared factory,
 * while get() and newInstance() build a new generator on every call because the generator needs no
 * dependencies.
 */
package ru.welreza.android.data.provider.cache;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UserAgreementFileNameGenerator_Factory implements Factory<UserAgreementFileNameGenerator> {
  @Override
  public UserAgreementFileNameGenerator get() {
    return newInstance();
  }

  public static UserAgreementFileNameGenerator_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UserAgreementFileNameGenerator newInstance() {
    return new UserAgreementFileNameGenerator();
  }

  /**
   * The holder class builds the shared factory only when create() first reads INSTANCE, using JVM
   * class initialization to run that setup lazily and only once.
   */
  private static final class InstanceHolder {
    static final UserAgreementFileNameGenerator_Factory INSTANCE = new UserAgreementFileNameGenerator_Factory();
  }
}
