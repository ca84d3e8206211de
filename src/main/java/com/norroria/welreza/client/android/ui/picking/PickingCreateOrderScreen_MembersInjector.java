/*
 * Sets the screen's pickingNavigator field, either with a new PickingNavigator through
 * injectMembers or with a navigator the caller supplies through the static injectNavigator.
 */
package com.norroria.welreza.client.android.ui.picking;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class PickingCreateOrderScreen_MembersInjector implements MembersInjector<PickingCreateOrderScreen> {
  @Override
  public void injectMembers(PickingCreateOrderScreen instance) {
    injectNavigator(instance, new PickingNavigator());
  }

  public static void injectNavigator(PickingCreateOrderScreen instance, PickingNavigator pickingNavigator) {
    // Plain field assignment, so pickingNavigator must be reachable from this package.
    instance.pickingNavigator = pickingNavigator;
  }
}
