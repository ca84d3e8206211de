// Stand-in for Huawei Mobile Services' Safety Detect entry point (HMS Core SDK, not served by the
// registry): hands out the client that data's DeviceAttestationHuaweiService asks for.
package com.huawei.hms.support.api.safetydetect;

import android.content.Context;

public final class SafetyDetect {

    private SafetyDetect() {
    }

    public static SafetyDetectClient getClient(Context context) {
        return new SafetyDetectClient();
    }
}
