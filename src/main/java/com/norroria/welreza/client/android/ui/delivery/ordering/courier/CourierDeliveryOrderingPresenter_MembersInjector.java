package com.norroria.welreza.client.android.ui.delivery.ordering.courier;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class CourierDeliveryOrderingPresenter_MembersInjector
        implements MembersInjector<CourierDeliveryOrderingPresenter> {
}
