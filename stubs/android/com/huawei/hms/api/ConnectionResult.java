// Stand-in for Huawei Mobile Services' ConnectionResult (HMS base SDK, not served by the registry):
// only the result codes the tree reads.
package com.huawei.hms.api;

public class ConnectionResult {

    public static final int SUCCESS = 0;

    public static final int SERVICE_MISSING = 1;

    private ConnectionResult() {
    }
}
