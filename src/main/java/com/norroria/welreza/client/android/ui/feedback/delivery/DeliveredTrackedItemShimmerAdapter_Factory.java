/*
 * Supplies DeliveredTrackedItemShimmerAdapter with the FragmentActivity from its single provider;
 * each get() resolves that provider and builds a new adapter through newInstance.
 */
package com.norroria.welreza.client.android.ui.feedback.delivery;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import androidx.fragment.app.FragmentActivity;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DeliveredTrackedItemShimmerAdapter_Factory implements Factory<DeliveredTrackedItemShimmerAdapter> {
    private final Provider<FragmentActivity> activityProvider;

    public DeliveredTrackedItemShimmerAdapter_Factory(Provider<FragmentActivity> activityProvider) {
        this.activityProvider = activityProvider;
    }

    @Override
    public DeliveredTrackedItemShimmerAdapter get() {
        return newInstance(activityProvider.get());
    }

    public static DeliveredTrackedItemShimmerAdapter_Factory create(Provider<FragmentActivity> activityProvider) {
        return new DeliveredTrackedItemShimmerAdapter_Factory(activityProvider);
    }

    /**
     * Builds the adapter from an activity that is already at hand, without going through a
     * provider.
     */
    public static DeliveredTrackedItemShimmerAdapter newInstance(FragmentActivity activity) {
        return new DeliveredTrackedItemShimmerAdapter(activity);
    }
}
