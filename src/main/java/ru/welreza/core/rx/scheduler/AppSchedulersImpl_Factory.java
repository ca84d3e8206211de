/*
 * Supplies AppSchedulersImpl objects to Dagger through one shared, stateless factory instance, and
 * each get builds a new object.
 */
package ru.welreza.core.rx.scheduler;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppSchedulersImpl_Factory implements Factory<AppSchedulersImpl> {
  @Override
  public AppSchedulersImpl get() {
    // There is no caching, so each call constructs a separate AppSchedulersImpl.
    return newInstance();
  }

  public static AppSchedulersImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AppSchedulersImpl newInstance() {
    return new AppSchedulersImpl();
  }

  private static final class InstanceHolder {
    /**
     * Built once, when create first touches InstanceHolder.
     */
    static final AppSchedulersImpl_Factory INSTANCE = new AppSchedulersImpl_Factory();
  }
}
