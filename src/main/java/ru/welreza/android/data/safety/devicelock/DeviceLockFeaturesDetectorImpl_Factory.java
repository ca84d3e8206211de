/*
 * Dagger factory that builds DeviceLockFeaturesDetectorImpl from an Android Context. get() reads
 * the context provider on every call and passes the result to newInstance(), so each request
 * yields a new detector.
 */
package ru.welreza.android.data.safety.devicelock;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DeviceLockFeaturesDetectorImpl_Factory implements Factory<DeviceLockFeaturesDetectorImpl> {
  private final Provider<Context> contextProvider;

  public DeviceLockFeaturesDetectorImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DeviceLockFeaturesDetectorImpl get() {
    return newInstance(contextProvider.get());
  }

  public static DeviceLockFeaturesDetectorImpl_Factory create(Provider<Context> contextProvider) {
    return new DeviceLockFeaturesDetectorImpl_Factory(contextProvider);
  }

  /**
   * Constructs the detector directly from a Context the caller already holds, bypassing the
   * provider.
   */
  public static DeviceLockFeaturesDetectorImpl newInstance(Context context) {
    return new DeviceLockFeaturesDetectorImpl(context);
  }
}
