/*
 * Forwards each broadcast it receives to the watcher, turning updates on or off according to
 * helper.isLocationEnabled(). The intent is never inspected, so any action this receiver is
 * registered for triggers the same check.
 */
package ru.welreza.android.data.location;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import ru.welreza.core.utils.LocationHelper;

public class ProvidersChangedReceiver extends BroadcastReceiver {

    private final LocationWatcher watcher;
    private final LocationHelper helper;

    public ProvidersChangedReceiver(LocationWatcher watcher, LocationHelper helper) {
        this.watcher = watcher;
        this.helper = helper;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        watcher.setLocationEnabled(helper.isLocationEnabled());
    }
}
