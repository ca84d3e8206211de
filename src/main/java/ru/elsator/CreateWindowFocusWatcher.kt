/*
 * Returns a new WindowFocusWatcher on each call, typed only as Any.
 */
package ru.elsator

object CreateWindowFocusWatcher : () -> Any {
    override fun invoke(): Any = WindowFocusWatcher()
}
