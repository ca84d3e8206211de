/*
 * Holds an ad image's bitmap and dimensions, which only code within this module can change.
 */
package ru.elsator.ads.nativeads

import android.graphics.Bitmap
import androidx.annotation.Keep

@Keep
public class NativeAdImage internal constructor(
    bitmap: Bitmap? = null,
    width: Int = 0,
    height: Int = 0
) {
    public var bitmap: Bitmap? = bitmap
        internal set

    public var width: Int = width
        internal set

    public var height: Int = height
        internal set
}
