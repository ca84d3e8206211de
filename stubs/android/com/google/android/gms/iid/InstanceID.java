// Stand-in for Google Play services' InstanceID (com.google.android.gms:play-services-gcm/iid, not
// served by the registry): only the members the tree calls. There is no GCM server to register
// with, so no token can be had: getToken fails with the IOException the SDK gives when the service
// can't be reached.
package com.google.android.gms.iid;

import android.content.Context;

import java.io.IOException;

public class InstanceID {

    private InstanceID() {
    }

    public static InstanceID getInstance(Context context) {
        return new InstanceID();
    }

    public String getToken(String authorizedEntity, String scope) throws IOException {
        throw new IOException("SERVICE_NOT_AVAILABLE");
    }
}
