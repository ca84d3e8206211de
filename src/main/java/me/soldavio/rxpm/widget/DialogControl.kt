package me.soldavio.rxpm.widget

import io.reactivex.Maybe
import me.soldavio.rxpm.PresentationModel

/**
 * Shows a dialog with data of type [T] and gets back a result of type [R]. The view shows the
 * dialog while [displayed] is [Display.Displayed] and reports the user's choice with [sendResult].
 */
class DialogControl<T, R> internal constructor() {

    val displayed = PresentationModel.State<Display>(Display.Absent)
    private val result = PresentationModel.Action<R>()

    fun show(data: T) {
        dismiss()
        displayed.consumer.accept(Display.Displayed(data))
    }

    /** Shows the dialog; the Maybe gives the result, or completes empty when the dialog goes away. */
    fun showForResult(data: T): Maybe<R> {
        dismiss()
        return result.observable
            .takeUntil(displayed.observable.skip(1).filter { it == Display.Absent })
            .firstElement()
            .doOnSubscribe { displayed.consumer.accept(Display.Displayed(data)) }
            .doFinally { dismiss() }
    }

    fun sendResult(result: R) {
        this.result.consumer.accept(result)
        dismiss()
    }

    fun dismiss() {
        if (displayed.valueOrNull is Display.Displayed<*>) displayed.consumer.accept(Display.Absent)
    }


    sealed class Display {
        data class Displayed<T>(val data: T) : Display()
        object Absent : Display()
    }
}

fun <T, R> PresentationModel.dialogControl(): DialogControl<T, R> = DialogControl()
