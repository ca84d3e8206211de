package com.norroria.welreza.client.android.ui.shared;

import androidx.fragment.app.FragmentActivity;

/**
 * A holder for static factory methods only.
 */
public final class NavigationInterceptors {
    /**
     * Create interceptor for activities to popup fragments back stack on onBackPressed()
     * @param activity The activity to create interceptor for
     * @return The interceptor
     */
    public static NavigationInterceptor createForActivity(final FragmentActivity activity) {
        return new NavigationInterceptor() {
            @Override
            public boolean onBackPressed() {
                // Back press and pop share one path, so a back press is consumed only while the
                // back stack has entries.
                return popFragmentBackStack();
            }

            @Override
            public boolean popFragmentBackStack() {
                if (activity.getSupportFragmentManager().getBackStackEntryCount() != 0) {
                    activity.getSupportFragmentManager().popBackStack();
                    return true;
                }
                // With an empty back stack it reports false, leaving the back press to the caller.
                return false;
            }
        };
    }
}
