/*
 * Dagger-generated factory for the no-argument ForegroundActivityProviderImpl. It holds no
 * providers, so create() always returns one shared factory.
 */
package ru.welreza.android.domain.activity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ForegroundActivityProviderImpl_Factory implements Factory<ForegroundActivityProviderImpl> {
  @Override
  public ForegroundActivityProviderImpl get() {
    return newInstance();
  }

  public static ForegroundActivityProviderImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ForegroundActivityProviderImpl newInstance() {
    return new ForegroundActivityProviderImpl();
  }

  /**
   * Lazy holder idiom: the shared factory is built on the first create() call.
   */
  private static final class InstanceHolder {
    static final ForegroundActivityProviderImpl_Factory INSTANCE = new ForegroundActivityProviderImpl_Factory();
  }
}
