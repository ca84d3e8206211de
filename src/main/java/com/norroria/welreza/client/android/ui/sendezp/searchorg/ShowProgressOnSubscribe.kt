/*
 * A subscribe callback that pushes true into the given consumer to mark work in progress;
 * SearchOrgPm passes it to doOnSubscribe.
 */
package com.norroria.welreza.client.android.ui.sendezp.searchorg

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

class ShowProgressOnSubscribe(private val consumer: Consumer<Boolean>) : Function1<Disposable, Unit> {

    override fun invoke(it: Disposable) {
        consumer.accept(true)
    }
}
