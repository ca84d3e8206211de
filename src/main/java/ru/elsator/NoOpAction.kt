/*
 * A shared no-argument action whose invoke does nothing.
 */
package ru.elsator

object NoOpAction : () -> Unit {
    override fun invoke() {

    }
}
