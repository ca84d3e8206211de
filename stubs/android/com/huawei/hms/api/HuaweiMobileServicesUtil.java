// Stand-in for Huawei Mobile Services' HuaweiMobileServicesUtil (HMS base SDK, not served by the
// registry): only the member the tree calls. There is no HMS Core on this device, so the check
// answers that the services are missing.
package com.huawei.hms.api;

import android.content.Context;

public final class HuaweiMobileServicesUtil {

    private HuaweiMobileServicesUtil() {
    }

    public static int isHuaweiMobileServicesAvailable(Context context) {
        return ConnectionResult.SERVICE_MISSING;
    }
}
