/*
 * On each invocation with a Disposable, this callable object hands the stored value to the
 * consumer. Consumer and value must be assigned before the first call.
 */
package ru.welreza.android.data.tools.rx

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

internal class BindProgressInlined1 : Function1<Disposable, kotlin.Unit> {
  public lateinit var consumer: Consumer<in Any>

  public lateinit var value: Any

  public fun acceptValue(disposable: Disposable) {
    consumer.accept(value)
  }

  public override fun invoke(disposable: Disposable) {
    acceptValue(disposable)
  }
}
