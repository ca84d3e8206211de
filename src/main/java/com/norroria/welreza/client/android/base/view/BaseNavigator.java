/*
 * Base for navigators that reach their activity through a weak reference, so that they do not keep
 * it alive.
 */
package com.norroria.welreza.client.android.base.view;

import androidx.fragment.app.FragmentActivity;

import java.lang.ref.WeakReference;

public abstract class BaseNavigator {

    /**
     * A weak reference lets the activity be collected even while this navigator still holds it.
     */
    private final WeakReference<FragmentActivity> activityRef;

    public BaseNavigator(FragmentActivity activity) {
        activityRef = new WeakReference<>(activity);
    }

    /**
     * Returns null once the activity has been collected, so callers must check the result.
     */
    public FragmentActivity getActivity() {
        return activityRef.get();
    }
}
