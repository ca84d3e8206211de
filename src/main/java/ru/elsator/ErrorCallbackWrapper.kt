/*
 * Lets an Exception callback act as a Throwable handler, passing a new Exception each call.
 */
package ru.elsator

internal class ErrorCallbackWrapper(val callback: (Exception) -> Unit) : (Throwable) -> Unit {
    override fun invoke(_t: Throwable) {
        callback(Exception())
    }
}
