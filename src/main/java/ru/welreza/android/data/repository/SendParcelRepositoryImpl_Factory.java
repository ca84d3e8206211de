/*
 * Hands out SendParcelRepositoryImpl objects, which need no dependencies, so the factory keeps no
 * state and one shared factory is enough.
 */
package ru.welreza.android.data.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SendParcelRepositoryImpl_Factory implements Factory<SendParcelRepositoryImpl> {
  @Override
  public SendParcelRepositoryImpl get() {
    return newInstance();
  }

  public static SendParcelRepositoryImpl_Factory create() {
    // Returns the single factory held by InstanceHolder instead of allocating a new one on each
    // call.
    return InstanceHolder.INSTANCE;
  }

  public static SendParcelRepositoryImpl newInstance() {
    return new SendParcelRepositoryImpl();
  }

  /**
   * The JVM initialises this nested class only on first access, so INSTANCE is created lazily and
   * exactly once, with no explicit locking.
   */
  private static final class InstanceHolder {
    static final SendParcelRepositoryImpl_Factory INSTANCE = new SendParcelRepositoryImpl_Factory();
  }
}
