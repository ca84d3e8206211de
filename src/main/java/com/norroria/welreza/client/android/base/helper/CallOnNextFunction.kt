/*
 * Holds a mutable value that invoke returns, ignoring its argument.
 */
package com.norroria.welreza.client.android.base.helper

private class CallOnNextFunction : Function1<Any, Any?> {

    var value: Any? = null

    override fun invoke(p1: Any): Any? = value
}
