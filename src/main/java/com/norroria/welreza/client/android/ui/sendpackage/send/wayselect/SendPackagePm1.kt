/*
 * Passes each Throwable it receives straight to the wrapped model's handleError.
 */
package com.norroria.welreza.client.android.ui.sendpackage.send.wayselect

internal class SendPackagePm1(
    private val pm: SendPackagePm
) : Function1<Throwable, Unit> {
    override fun invoke(p1: Throwable) {
        pm.handleError(p1)
    }
}
