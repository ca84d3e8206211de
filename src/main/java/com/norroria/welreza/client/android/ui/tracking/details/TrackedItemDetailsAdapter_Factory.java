/*
 * Dagger factory that builds a TrackedItemDetailsAdapter from the provider's current Activity and
 * then runs member injection on it. Each get() call returns a new adapter.
 */
package com.norroria.welreza.client.android.ui.tracking.details;

import android.app.Activity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class TrackedItemDetailsAdapter_Factory implements Factory<TrackedItemDetailsAdapter> {
    private final MembersInjector<TrackedItemDetailsAdapter> trackedItemDetailsAdapterMembersInjector;
    private final Provider<Activity> activityProvider;

    public TrackedItemDetailsAdapter_Factory(MembersInjector<TrackedItemDetailsAdapter> trackedItemDetailsAdapterMembersInjector, Provider<Activity> activityProvider) {
        // These asserts check the dependencies only when Java assertions are enabled. Otherwise a
        // null is stored and fails later, in get().
        assert trackedItemDetailsAdapterMembersInjector != null;
        this.trackedItemDetailsAdapterMembersInjector = trackedItemDetailsAdapterMembersInjector;
        assert activityProvider != null;
        this.activityProvider = activityProvider;
    }

    @Override
    public TrackedItemDetailsAdapter get() {
        // The constructor runs first with the Activity, and members are injected only into the
        // finished object, so injected fields are still unset inside the adapter's constructor.
        return MembersInjectors.injectMembers(trackedItemDetailsAdapterMembersInjector, new TrackedItemDetailsAdapter(activityProvider.get()));
    }

    public static Factory<TrackedItemDetailsAdapter> create(MembersInjector<TrackedItemDetailsAdapter> trackedItemDetailsAdapterMembersInjector, Provider<Activity> activityProvider) {
        return new TrackedItemDetailsAdapter_Factory(trackedItemDetailsAdapterMembersInjector, activityProvider);
    }
}
