/*
 * On each run, this Action hands the stored value to the consumer. Both fields must be assigned
 * first.
 */
package ru.welreza.android.data.tools.rx

import io.reactivex.functions.Action
import io.reactivex.functions.Consumer

internal class BindProgressInlined2 : Action {
  public lateinit var consumer: Consumer<in Any>

  public lateinit var value: Any

  public override fun run() {
    consumer.accept(value)
  }
}
