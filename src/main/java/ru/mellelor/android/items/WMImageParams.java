/*
 * Gson fills the JSON "size" object here; when it is absent, size stays null.
 */
package ru.mellelor.android.items;

import com.google.gson.annotations.SerializedName;

public class WMImageParams {

    @SerializedName("size")
    private WMImageSize size;

    public WMImageSize getSize() {
        return size;
    }
}
