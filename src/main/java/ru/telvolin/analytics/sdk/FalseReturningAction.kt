/*
 * Wraps an action with no result so that it runs it and then returns false.
 */
package ru.telvolin.analytics.sdk

internal class FalseReturningAction(private val action: () -> Unit) : () -> Boolean {
    override fun invoke(): Boolean {
        action()
        return false
    }
}
