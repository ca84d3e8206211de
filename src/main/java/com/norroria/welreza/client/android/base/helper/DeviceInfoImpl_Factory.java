/*
 * Supplies DeviceInfoImpl, which takes no dependencies, through one shared factory instance.
 */
package com.norroria.welreza.client.android.base.helper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DeviceInfoImpl_Factory implements Factory<DeviceInfoImpl> {
  @Override
  public DeviceInfoImpl get() {
    // Returns a new DeviceInfoImpl on each call.
    return newInstance();
  }

  public static DeviceInfoImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DeviceInfoImpl newInstance() {
    return new DeviceInfoImpl();
  }

  /**
   * Created lazily on the first create call; JVM class initialisation makes that thread-safe.
   */
  private static final class InstanceHolder {
    static final DeviceInfoImpl_Factory INSTANCE = new DeviceInfoImpl_Factory();
  }
}
