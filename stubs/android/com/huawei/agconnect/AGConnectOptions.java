// Stand-in for Huawei AppGallery Connect's options (agconnect-core, not served by the registry):
// no agconnect-services.json is shipped, so no option is set.
package com.huawei.agconnect;

public class AGConnectOptions {

    public String getString(String path) {
        return null;
    }
}
