// Stand-in for Huawei Mobile Services' ApiException (HMS Core SDK, not served by the registry):
// the error an HMS call fails with.
package com.huawei.hms.common;

public class ApiException extends Exception {

    public ApiException(String message) {
        super(message);
    }
}
