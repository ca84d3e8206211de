/*
 * When invoked with a Disposable, this callable object emits mapper(true) through observer.onNext.
 * Observer and mapper must be assigned first, or access throws.
 */
package ru.welreza.android.data.tools.rx

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

internal class BindProgress4() : Function1<Disposable, kotlin.Unit> {
  public lateinit var observer: Observer<in Any>

  public lateinit var mapper: (success: Boolean) -> Any

  public fun emitMappedValue(disposable: Disposable) {
    observer.onNext(mapper.invoke(true))
  }

  public override fun invoke(disposable: Disposable) {
    emitMappedValue(disposable)
  }
}
