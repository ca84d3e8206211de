/*
 * RxJava Action that pushes false into the given consumer; SearchOrgPm passes it to doFinally to
 * clear the progress flag.
 */
package com.norroria.welreza.client.android.ui.sendezp.searchorg

import io.reactivex.functions.Action
import io.reactivex.functions.Consumer

class HideProgressOnFinally (private val consumer: Consumer<Boolean>): Action{
    override fun run() {
        consumer.accept(false)
    }

}
