/*
 * Gives an Android view the operations that wire a presentation model to widgets. Values leave the
 * model through States, Commands and Observables, which bindTo delivers on the main thread. Values
 * enter through passTo or straight into an Action's consumer. Every subscription and widget
 * cleanup goes into compositeUnbind, so clearing it ends all bindings at once, and the many
 * helpers at the end only forward to these few operations.
 */
package me.soldavio.rxpm

import android.app.Dialog
import android.text.Editable
import android.text.TextWatcher
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.RatingBar
import com.google.android.material.textfield.TextInputLayout
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.functions.Consumer
import me.soldavio.rxpm.widget.CheckControl
import me.soldavio.rxpm.widget.DialogControl
import me.soldavio.rxpm.widget.InputControl
import me.soldavio.rxpm.widget.RatingControl

/**
 * An Android view of a model, with the bindings it uses. What is bound lasts until the view is
 * unbound ([compositeUnbind] is cleared then).
 */
interface AndroidPmView<PM : PresentationModel> : PmView<PM> {

    /**
     * Shared by every binding of the view; clearing it ends all subscriptions and runs the cleanup
     * actions that detach widget listeners and dismiss an open dialog.
     */
    val compositeUnbind: CompositeDisposable

    fun Disposable.untilUnbind() {
        compositeUnbind.add(this)
    }

    infix fun <T> Observable<T>.bindTo(consumer: Consumer<in T>) {
        // Only delivery moves to the main thread. subscribe gets no error handler, so an error
        // from the stream goes to RxJava's global error handler.
        observeOn(AndroidSchedulers.mainThread()).subscribe(consumer).untilUnbind()
    }

    infix fun <T> Observable<T>.bindTo(consumer: (T) -> Unit) = bindTo(Consumer<T> { consumer(it) })

    infix fun <T> PresentationModel.State<T>.bindTo(consumer: (T) -> Unit) = observable.bindTo(consumer)

    infix fun <T> PresentationModel.State<T>.bindTo(consumer: Consumer<in T>) = observable.bindTo(consumer)

    infix fun <T> PresentationModel.State<T>.bindStateTo(consumer: (T) -> Unit) = observable.bindTo(consumer)

    infix fun <T> PresentationModel.Command<T>.bindTo(consumer: (T) -> Unit) = observable.bindTo(consumer)

    infix fun <T> PresentationModel.Command<T>.bindTo(consumer: Consumer<in T>) = observable.bindTo(consumer)

    /**
     * Sends one value synchronously on the caller's thread; nothing is subscribed, so there is
     * nothing to dispose.
     */
    infix fun <T> T.passTo(action: PresentationModel.Action<T>) = action.consumer.accept(this)

    infix fun <T> Observable<T>.passTo(action: PresentationModel.Action<T>) {
        // Unlike bindTo, there is no observeOn here: values reach the action on whatever thread
        // the source emits on.
        subscribe(action.consumer).untilUnbind()
    }

    /** Keeps the edit text and the control's text in step. */
    infix fun InputControl.bindTo(editText: EditText) {
        // Stops echo: setText below fires afterTextChanged, and this flag keeps that model-driven
        // text from being sent back as a user edit.
        var editing = false
        text.observable.bindTo { value ->
            if (editText.text.toString() != value) {
                editing = true
                editText.setText(value)
                editText.setSelection(value.length)
                editing = false
            }
        }
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                if (!editing) textChanges.consumer.accept(s?.toString() ?: "")
            }
        }
        editText.addTextChangedListener(watcher)
        compositeUnbind.add(Disposables.fromAction { editText.removeTextChangedListener(watcher) })
    }

    infix fun InputControl.bindTo(textInputLayout: TextInputLayout) {
        // The !! throws if the layout has no EditText. An empty error string clears the error
        // rather than showing a blank one.
        bindTo(textInputLayout.editText!!)
        error.observable.bindTo { textInputLayout.error = it.ifEmpty { null } }
    }

    infix fun CheckControl.bindTo(compoundButton: CompoundButton) {
        // The check skips setting an unchanged value. When the model does change it, the
        // checked-change listener set below fires too and sends the new value to checkedChanges.
        checked.observable.bindTo { if (compoundButton.isChecked != it) compoundButton.isChecked = it }
        compoundButton.setOnCheckedChangeListener { _, isChecked -> checkedChanges.consumer.accept(isChecked) }
        compositeUnbind.add(Disposables.fromAction { compoundButton.setOnCheckedChangeListener(null) })
    }

    infix fun RatingControl.bindTo(ratingBar: RatingBar) {
        rating.observable.bindTo { if (ratingBar.rating != it) ratingBar.rating = it }
        ratingBar.setOnRatingBarChangeListener { _, value, _ -> ratingChanges.consumer.accept(value) }
        compositeUnbind.add(Disposables.fromAction { ratingBar.onRatingBarChangeListener = null })
    }

    /** Shows the dialog that [createDialog] makes while the control says so. */
    infix fun <T, R> DialogControl<T, R>.bindTo(createDialog: (T, DialogControl<T, R>) -> Dialog) {
        var dialog: Dialog? = null
        val control = this
        // Each Displayed emission builds and shows a dialog from its data. Any other state
        // dismisses the held dialog if it is still showing, then drops it.
        displayed.observable.bindTo {
            if (it is DialogControl.Display.Displayed<*>) {
                @Suppress("UNCHECKED_CAST")
                dialog = createDialog(it.data as T, control).apply {
                    // A dismissal by the user is reported through control.dismiss(), which keeps
                    // the control's state in step with the screen.
                    setOnDismissListener { control.dismiss() }
                    show()
                }
            } else {
                dialog?.takeIf { d -> d.isShowing }?.dismiss()
                dialog = null
            }
        }
        compositeUnbind.add(Disposables.fromAction {
            // The dismiss listener is removed first, so dismissing during unbind is not reported
            // back to the control.
            dialog?.setOnDismissListener(null)
            dialog?.dismiss()
            dialog = null
        })
    }

    /** The model under the name the screens use. */
    val model: PM get() = presentationModel
    /**
     * Same value as model. The bind, run and submit functions below only forward to bindTo, passTo
     * or an Action's consumer.
     */
    val pm: PM get() = presentationModel

    fun <T> bindState(state: PresentationModel.State<T>, consumer: (T) -> Unit) = state.bindTo(consumer)
    fun <T> bindState(observable: Observable<T>, consumer: (T) -> Unit) = observable.bindTo(consumer)
    fun <T> bindValue(state: PresentationModel.State<T>, consumer: (T) -> Unit) = state.bindTo(consumer)
    fun <T> bindValue(observable: Observable<T>, consumer: (T) -> Unit) = observable.bindTo(consumer)
    fun <T> bindCommand(command: PresentationModel.Command<T>, consumer: (T) -> Unit) = command.bindTo(consumer)
    fun <T> bindCommand(observable: Observable<T>, consumer: (T) -> Unit) = observable.bindTo(consumer)
    fun <T> bindAction(command: PresentationModel.Command<T>, consumer: (T) -> Unit) = command.bindTo(consumer)
    fun <T> bindAction(observable: Observable<T>, consumer: (T) -> Unit) = observable.bindTo(consumer)
    fun <T> bindAction(observable: Observable<T>, action: PresentationModel.Action<T>) = observable.passTo(action)
    fun <T> bindObservable(observable: Observable<T>, consumer: (T) -> Unit) = observable.bindTo(consumer)
    fun <T, R> bindDialog(control: DialogControl<T, R>, createDialog: (T, DialogControl<T, R>) -> Dialog) = control.bindTo(createDialog)
    fun <T, R> bindDialogControl(control: DialogControl<T, R>, createDialog: (T, DialogControl<T, R>) -> Dialog) = control.bindTo(createDialog)
    fun bindCheckControl(control: CheckControl, compoundButton: CompoundButton) = control.bindTo(compoundButton)
    fun bindRatingControl(control: RatingControl, ratingBar: RatingBar) = control.bindTo(ratingBar)
    fun bindInputControl(control: InputControl, editText: EditText) = control.bindTo(editText)
    fun bindInputControl(control: InputControl, textInputLayout: TextInputLayout) = control.bindTo(textInputLayout)
    infix fun <T> PresentationModel.Command<T>.bindCommand(consumer: Consumer<in T>) = bindTo(consumer)
    infix fun <T> PresentationModel.State<T>.bindState(consumer: Consumer<in T>) = bindTo(consumer)
    infix fun Observable<Unit>.bindClick(action: () -> Unit) = bindTo { action() }
    /**
     * These send synchronously on the caller's thread, with no main-thread switch and no unbind
     * tracking.
     */
    fun runAction(action: PresentationModel.Action<Unit>) = action.consumer.accept(Unit)
    fun <T> runAction(action: PresentationModel.Action<T>, value: T) = action.consumer.accept(value)
    fun <T> runActionWith(action: PresentationModel.Action<T>, value: T) = action.consumer.accept(value)
    fun submit(action: PresentationModel.Action<Unit>) = action.consumer.accept(Unit)
    fun <T> submitValue(action: PresentationModel.Action<T>, value: T) = action.consumer.accept(value)
}
