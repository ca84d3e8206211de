/*
 * View contract through which the location presenter displays each Location it receives from its
 * event stream.
 */
package com.norroria.welreza.client.android.ui.shared.location;

import android.location.Location;

import com.norroria.welreza.client.android.base.view.ApiCheckerView;

public interface UserLocationTrackingView extends ApiCheckerView
{
    void showLocation(Location location);
}
