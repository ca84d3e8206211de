/*
 * Action that pushes false into the given Boolean consumer when run, ending what the true-emitting
 * function started.
 */
package com.norroria.welreza.client.android.ui.sendpackage.send.wayselect

import io.reactivex.functions.Action
import io.reactivex.functions.Consumer

class SendPackagePmOnCreateLambda40BindProgress4(
    private val progressConsumer: Consumer<Boolean>
) : Action {
    override fun run() {
        progressConsumer.accept(false)
    }
}
