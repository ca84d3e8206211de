/*
 * Dagger factory for RalveNoPushController, which takes no dependencies. get() and newInstance()
 * both return a newly constructed controller.
 */
package com.norroria.welreza.client.android.base.gcm;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RalveNoPushController_Factory implements Factory<RalveNoPushController> {
  @Override
  public RalveNoPushController get() {
    return newInstance();
  }

  public static RalveNoPushController_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RalveNoPushController newInstance() {
    return new RalveNoPushController();
  }

  /**
   * The JVM creates INSTANCE once, when create() first loads this holder class, so every caller of
   * create() gets the same factory object.
   */
  private static final class InstanceHolder {
    static final RalveNoPushController_Factory INSTANCE = new RalveNoPushController_Factory();
  }
}
