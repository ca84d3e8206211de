/*
 * Supplies PickingNavigator objects, and both get and newInstance build a new navigator on every
 * call with no caching. InstanceHolder holds a single factory, created when the holder class is
 * first used.
 */
package com.norroria.welreza.client.android.ui.picking;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PickingNavigator_Factory implements Factory<PickingNavigator> {
  @Override
  public PickingNavigator get() {
    return newInstance();
  }

  public static PickingNavigator newInstance() {
    return new PickingNavigator();
  }

  private static final class InstanceHolder {
    static final PickingNavigator_Factory INSTANCE = new PickingNavigator_Factory();
  }
}
