package ru.elsator.ads.nativeads

import androidx.annotation.Keep
import androidx.annotation.MainThread

/**
 * Callbacks run on the main thread, and onImageLoaded's value may be null.
 */
@Keep
@MainThread
public interface NativeAdImageListener {

    /**
     * Called when the images of an ad have been loaded.
     */
    public fun onImageLoaded(value: Int?)


    /**
     * Called if an error has occurred while loading images.
     */
    public fun onImageLoadFailed()

}
