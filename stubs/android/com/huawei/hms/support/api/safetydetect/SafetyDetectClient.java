// Stand-in for Huawei Mobile Services' Safety Detect client (HMS Core SDK, not served by the
// registry; a device service): with no HMS Core here the system integrity check fails, as it does
// on a device without HMS, and the caller goes on without an attestation.
package com.huawei.hms.support.api.safetydetect;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.support.api.entity.safetydetect.SysIntegrityResp;

public class SafetyDetectClient {

    SafetyDetectClient() {
    }

    public Task<SysIntegrityResp> sysIntegrity(byte[] nonce, String appId) {
        return Task.forException(new ApiException("HMS Core is missing: no system integrity check"));
    }
}
