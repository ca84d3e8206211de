/*
 * Listener supplier that returns null on every call.
 */
package ru.elsator

object NoListener : () -> NativeVideoPlayerListener? {
    override fun invoke(): NativeVideoPlayerListener? = null
}
