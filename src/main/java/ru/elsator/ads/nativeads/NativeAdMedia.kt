/*
 * Holds a media item's optional aspect ratio, which only code within this module can change.
 */
package ru.elsator.ads.nativeads

import androidx.annotation.Keep

@Keep
public class NativeAdMedia internal constructor(
    aspectRation: Float? = null
) {
    public var aspectRation: Float? = aspectRation
        internal set
}
