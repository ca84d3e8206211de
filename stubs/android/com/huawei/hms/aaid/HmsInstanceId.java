// Stand-in for Huawei Mobile Services' HmsInstanceId (HMS push SDK, not served by the registry):
// only the members the tree calls. There is no HMS Core on this device, so no push token can be
// had: getToken fails as HMS does when its services are missing, and deleting the id does nothing.
package com.huawei.hms.aaid;

import android.content.Context;

import com.huawei.hms.common.ApiException;

public class HmsInstanceId {

    private HmsInstanceId() {
    }

    public static HmsInstanceId getInstance(Context context) {
        return new HmsInstanceId();
    }

    public String getToken(String appId, String scope) throws ApiException {
        throw new ApiException("HMS Core is not available");
    }

    public void deleteAAID() throws ApiException {
    }
}
