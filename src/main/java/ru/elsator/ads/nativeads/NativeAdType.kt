package ru.elsator.ads.nativeads

import androidx.annotation.Keep

@Keep
public enum class NativeAdType {

    /**
     * The ad presents an application.
     */
    APP,

    /**
     * The ad presents content.
     */
    CONTENT
}
