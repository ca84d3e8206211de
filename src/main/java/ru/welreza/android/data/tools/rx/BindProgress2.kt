/*
 * When run, this Action passes mapper(false) to the consumer. Consumer and mapper must both be
 * assigned before run.
 */
package ru.welreza.android.data.tools.rx

import io.reactivex.functions.Action
import io.reactivex.functions.Consumer

internal class BindProgress2() : Action {
  public lateinit var consumer: Consumer<in Any>

  public lateinit var mapper: (success: Boolean) -> Any

  public override fun run() {
    consumer.accept(mapper.invoke(false))
  }
}
