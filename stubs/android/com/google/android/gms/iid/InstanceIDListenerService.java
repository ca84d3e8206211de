// Stand-in for Google Play services' InstanceIDListenerService (com.google.android.gms:play-services-gcm,
// not served by the registry): the service the system calls when the instance id's token is to be
// refreshed; subclasses override onTokenRefresh.
package com.google.android.gms.iid;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class InstanceIDListenerService extends Service {

    public void onTokenRefresh() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
