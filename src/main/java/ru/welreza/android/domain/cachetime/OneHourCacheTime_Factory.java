/*
 * Dagger-generated factory for the no-argument OneHourCacheTime. It holds no providers, so
 * create() always returns one shared factory. Each get() call still builds a new OneHourCacheTime.
 */
package ru.welreza.android.domain.cachetime;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OneHourCacheTime_Factory implements Factory<OneHourCacheTime> {
  @Override
  public OneHourCacheTime get() {
    return newInstance();
  }

  public static OneHourCacheTime_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OneHourCacheTime newInstance() {
    return new OneHourCacheTime();
  }

  /**
   * Lazy holder idiom: the shared factory is built on the first create() call.
   */
  private static final class InstanceHolder {
    static final OneHourCacheTime_Factory INSTANCE = new OneHourCacheTime_Factory();
  }
}
