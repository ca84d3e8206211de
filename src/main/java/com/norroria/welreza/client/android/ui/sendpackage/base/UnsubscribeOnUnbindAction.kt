/*
 * Creates a subscription on demand by passing the action's observable to func, so each invoke call
 * returns a new Disposable.
 */
package com.norroria.welreza.client.android.ui.sendpackage.base

import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import me.soldavio.rxpm.PresentationModel

/**
 * Фабрика подписки: применяет [func] к потоку [action].
 */
internal class UnsubscribeOnUnbindAction protected constructor() : () -> Disposable {
    /**
     * Both lateinit fields must be assigned before invoke, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var func: (Observable<Any>) -> Disposable
    lateinit var action: PresentationModel.Action<Any>

    override fun invoke(): Disposable = func(action.observable)
}
