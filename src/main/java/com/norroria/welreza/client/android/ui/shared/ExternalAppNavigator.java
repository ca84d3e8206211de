/*
 * Hands work off to other apps for a screen. Each public method fetches the host activity from
 * BaseNavigator and acts only when it is non-null. It then passes that activity and the caller's
 * arguments to an AppUtils or NavigationUtils helper. No state is kept here beyond what the base
 * class holds, so the methods may be called in any order.
 */
package com.norroria.welreza.client.android.ui.shared;

import android.content.Context;
import android.location.Location;

import androidx.fragment.app.FragmentActivity;

import com.norroria.welreza.client.android.base.helper.NavigationUtils;
import com.norroria.welreza.client.android.base.view.BaseNavigator;
import com.norroria.welreza.client.android.di.scope.PerActivity;

import ru.welreza.android.utils.AppUtils;

@PerActivity
public final class ExternalAppNavigator extends BaseNavigator {
    public ExternalAppNavigator(FragmentActivity activity) {
        super(activity);
    }

    public void openEmailClient(String email) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            AppUtils.openEmailClient(activity, email);
        }
    }

    public void openAppStore() {
        // Held as a plain Context because the store helper needs only a Context and a package
        // name.
        Context context = getActivity();
        if (context != null) {
            // Passes this app's own package name, so the store opens on this app's listing.
            NavigationUtils.openAppInStore(context, context.getPackageName());
        }
    }

    public void openSystemSettings() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            AppUtils.openSystemSettings(activity);
        }
    }

    public void openRoute(Location location, Location destination) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            AppUtils.openRoute(activity, location, destination);
        }
    }

    public void dialNumber(String number) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            AppUtils.dialNumber(activity, number);
        }
    }

}
