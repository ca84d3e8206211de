/*
 * Given a native ad, returns a function that builds a new NativeVideoPlayerListener for it on each
 * call.
 */
package ru.elsator

object CreateNativeVideoPlayerListener : (NativeAdImpl) -> (() -> NativeVideoPlayerListener) {
    override fun invoke(ad: NativeAdImpl): () -> NativeVideoPlayerListener = {
        NativeVideoPlayerListener(ad)
    }
}
