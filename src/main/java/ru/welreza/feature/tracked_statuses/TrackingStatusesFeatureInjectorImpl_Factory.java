package ru.welreza.feature.tracked_statuses;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

/**
 * Dagger factory for the tracking statuses injector, which takes no dependencies: each get()
 * builds a new TrackingStatusesFeatureInjectorImpl.
 */
@DaggerGenerated
public final class TrackingStatusesFeatureInjectorImpl_Factory implements Factory<TrackingStatusesFeatureInjectorImpl> {
  @Override
  public TrackingStatusesFeatureInjectorImpl get() {
    return new TrackingStatusesFeatureInjectorImpl();
  }

  public static TrackingStatusesFeatureInjectorImpl_Factory create() {
    return new TrackingStatusesFeatureInjectorImpl_Factory();
  }
}
