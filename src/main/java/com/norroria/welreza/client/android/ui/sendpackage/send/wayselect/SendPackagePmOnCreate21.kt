/*
 * Adapts pm.handleError to a Kotlin function: every Throwable passed in goes there, and it returns
 * Unit.
 */
package com.norroria.welreza.client.android.ui.sendpackage.send.wayselect

internal class SendPackagePmOnCreate21(
    private val pm: SendPackagePm  
) : Function1<Throwable, Unit> {
    override fun invoke(p1: Throwable) {
        pm.handleError(p1)
    }
}
