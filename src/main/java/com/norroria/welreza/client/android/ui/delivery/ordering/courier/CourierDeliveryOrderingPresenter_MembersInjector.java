package com.norroria.welreza.client.android.ui.delivery.ordering.courier;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class CourierDeliveryOrderingPresenter_MembersInjector
        implements MembersInjector<CourierDeliveryOrderingPresenter> {
  /**
   * The presenter has no injected fields of its own; the base-presenter members are set by
   * BasePresenterImpl_MembersInjector in the component.
   */
  @Override
  public void injectMembers(CourierDeliveryOrderingPresenter instance) {
  }
}
