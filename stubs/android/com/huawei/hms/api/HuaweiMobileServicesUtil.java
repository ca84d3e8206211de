// Stand-in for Huawei Mobile Services' HuaweiMobileServicesUtil (HMS base SDK, not served by the
// registry): only the member the tree calls. The services are there when the device has HMS Core
// (its package com.huawei.hwid) installed, and missing otherwise.
package com.huawei.hms.api;

import android.content.Context;
import android.content.pm.PackageManager;

public final class HuaweiMobileServicesUtil {

    private HuaweiMobileServicesUtil() {
    }

    public static int isHuaweiMobileServicesAvailable(Context context) {
        try {
            context.getPackageManager().getPackageInfo("com.huawei.hwid", 0);
            return ConnectionResult.SUCCESS;
        } catch (PackageManager.NameNotFoundException e) {
            return ConnectionResult.SERVICE_MISSING;
        }
    }
}
