/*
 * Pairs an arbitrary value with a Boolean flag, giving a BiFunction usable wherever RxJava
 * combines two streams.
 */
package com.norroria.welreza.client.android.ui.sendpackage.send.recipientselect

import io.reactivex.functions.BiFunction

internal object SkipWhileInProgressPairMapper : BiFunction<Any?, Boolean, Pair<Any?, Boolean>> {
    override fun apply(t1: Any, t2: Boolean): Pair<Any?, Boolean> {
        return t1 to t2
    }
}
