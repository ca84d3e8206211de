// Stand-in for the Huawei push SDK's service (com.huawei.hms.push.HmsMessageService), which the
// registry doesn't serve. The push host is not rebuilt: whoever delivers a message (a test, or a
// replacement host) calls onMessageReceived / onNewToken on the running service.
package com.huawei.hms.push;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

public class HmsMessageService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /** A push message arrived. */
    public void onMessageReceived(RemoteMessage message) {
    }

    /** The push token was issued or renewed. */
    public void onNewToken(String token, Bundle bundle) {
    }
}
