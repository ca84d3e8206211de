// Stand-in for Huawei Mobile Services' system integrity answer (HMS Core SDK, not served by the
// registry): the signed statement that Safety Detect returns.
package com.huawei.hms.support.api.entity.safetydetect;

public class SysIntegrityResp {

    private final String result;

    public SysIntegrityResp(String result) {
        this.result = result;
    }

    public String getResult() {
        return result;
    }
}
