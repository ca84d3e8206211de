// Stand-in for the Huawei push SDK's message (com.huawei.hms.push.RemoteMessage), which the registry
// doesn't serve: a push message with its data, as the push service hands it to the app.
package com.huawei.hms.push;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class RemoteMessage {

    private final Map<String, String> data;

    public RemoteMessage(Map<String, String> data) {
        this.data = new HashMap<>(data);
    }

    /** The message's data fields. */
    public Map<String, String> getDataOfMap() {
        return Collections.unmodifiableMap(data);
    }
}
