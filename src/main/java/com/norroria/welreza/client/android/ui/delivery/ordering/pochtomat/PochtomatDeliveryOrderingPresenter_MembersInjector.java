package com.norroria.welreza.client.android.ui.delivery.ordering.pochtomat;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class PochtomatDeliveryOrderingPresenter_MembersInjector
        implements MembersInjector<PochtomatDeliveryOrderingPresenter> {
}
