/*
 * Dagger-generated factory for the no-argument ThirtyMinutesCacheTime. It holds no providers, so
 * create() always returns one shared factory. Each get() call still builds a new
 * ThirtyMinutesCacheTime.
 */
package ru.welreza.android.domain.cachetime;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ThirtyMinutesCacheTime_Factory implements Factory<ThirtyMinutesCacheTime> {
  @Override
  public ThirtyMinutesCacheTime get() {
    return newInstance();
  }

  public static ThirtyMinutesCacheTime_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ThirtyMinutesCacheTime newInstance() {
    return new ThirtyMinutesCacheTime();
  }

  /**
   * Lazy holder idiom: the shared factory is built on the first create() call.
   */
  private static final class InstanceHolder {
    static final ThirtyMinutesCacheTime_Factory INSTANCE = new ThirtyMinutesCacheTime_Factory();
  }
}
