// Stand-in for Huawei Mobile Services' ReadSmsManager (HMS SMS retriever SDK, not served by the
// registry): only the members the tree calls. There is no HMS Core on this device, so listening for
// the verification SMS can't start: the task fails as HMS does when its services are missing.
package com.huawei.hms.support.sms;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.huawei.hms.common.ApiException;

public final class ReadSmsManager {

    private ReadSmsManager() {
    }

    public static Task<Void> start(Context context) {
        return Tasks.forException(new ApiException("HMS Core is not available"));
    }
}
