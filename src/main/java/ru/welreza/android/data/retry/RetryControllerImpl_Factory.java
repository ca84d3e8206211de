/*
 * Dagger factory that builds RetryControllerImpl, which takes no dependencies. get() delegates to
 * newInstance(), so each call yields a new object.
 */
package ru.welreza.android.data.retry;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RetryControllerImpl_Factory implements Factory<RetryControllerImpl> {
  @Override
  public RetryControllerImpl get() {
    return newInstance();
  }

  public static RetryControllerImpl newInstance() {
    return new RetryControllerImpl();
  }

  /**
   * Nested holder class, so the shared factory instance is created only when INSTANCE is first
   * read.
   */
  private static final class InstanceHolder {
    static final RetryControllerImpl_Factory INSTANCE = new RetryControllerImpl_Factory();
  }
}
