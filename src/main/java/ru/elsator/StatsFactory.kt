/*
 * Singleton factory that creates a new WindowFocusWatcher each time it is invoked.
 */
package ru.elsator

internal object StatsFactory : Function0<WindowFocusWatcher> {

    override fun invoke(): WindowFocusWatcher = WindowFocusWatcher()
}
