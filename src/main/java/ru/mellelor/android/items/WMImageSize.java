/*
 * Gson fills height and width from the JSON fields of those names; an absent field leaves 0.
 */
package ru.mellelor.android.items;

import com.google.gson.annotations.SerializedName;

public class WMImageSize {

    @SerializedName("height")
    private int height;

    @SerializedName("width")
    private int width;

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }
}
