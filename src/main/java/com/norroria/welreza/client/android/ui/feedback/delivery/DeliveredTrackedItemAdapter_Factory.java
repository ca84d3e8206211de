/*
 * Supplies DeliveredTrackedItemAdapter from a single ConnectivityHelper provider. get() resolves
 * the provider on every call and builds a new adapter through newInstance, which also serves
 * callers that already hold a ConnectivityHelper.
 */
package com.norroria.welreza.client.android.ui.feedback.delivery;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.welreza.android.domain.helper.ConnectivityHelper;

/**
 * No scope is named here, and the factory itself keeps no adapter between calls.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DeliveredTrackedItemAdapter_Factory implements Factory<DeliveredTrackedItemAdapter> {
    private final Provider<ConnectivityHelper> connectivityHelperProvider;

    public DeliveredTrackedItemAdapter_Factory(Provider<ConnectivityHelper> connectivityHelperProvider) {
        this.connectivityHelperProvider = connectivityHelperProvider;
    }

    @Override
    public DeliveredTrackedItemAdapter get() {
        return newInstance(connectivityHelperProvider.get());
    }

    public static DeliveredTrackedItemAdapter_Factory create(Provider<ConnectivityHelper> connectivityHelperProvider) {
        return new DeliveredTrackedItemAdapter_Factory(connectivityHelperProvider);
    }

    public static DeliveredTrackedItemAdapter newInstance(ConnectivityHelper connectivityHelper) {
        return new DeliveredTrackedItemAdapter(connectivityHelper);
    }
}
