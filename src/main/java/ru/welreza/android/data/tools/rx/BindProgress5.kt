/*
 * When run, this Action emits mapper(false) through observer.onNext. Both fields must be assigned
 * first.
 */
package ru.welreza.android.data.tools.rx

import io.reactivex.Observer
import io.reactivex.functions.Action

internal class BindProgress5() : Action {
  public lateinit var observer: Observer<in Any>

  public lateinit var mapper: (success: Boolean) -> Any

  public override fun run() {
    observer.onNext(mapper.invoke(false))
  }
}
