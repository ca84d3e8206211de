/*
 * When invoked with a Disposable, this callable object passes mapper(true) to the consumer. Both
 * lateinit fields must be set first, or access throws UninitializedPropertyAccessException.
 */
package ru.welreza.android.data.tools.rx

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

internal class BindProgress1() : Function1<Disposable, kotlin.Unit> {
  public lateinit var consumer: Consumer<in Any>

  public lateinit var mapper: (success: Boolean) -> Any

  public fun acceptMappedValue(disposable: Disposable) {
    consumer.accept(mapper.invoke(true))
  }

  public override fun invoke(disposable: Disposable) {
    acceptMappedValue(disposable)
  }
}
