// Stand-in for Huawei AppGallery Connect's options builder (agconnect-core, not served by the
// registry): only the members the tree calls. The app ships no agconnect-services.json, so every
// option reads as absent (null).
package com.huawei.agconnect;

import android.content.Context;

public class AGConnectOptionsBuilder {

    public AGConnectOptions build(Context context) {
        return new AGConnectOptions();
    }
}
