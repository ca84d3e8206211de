package me.soldavio.rxpm.widget

import me.soldavio.rxpm.PresentationModel

/**
 * A text field: [text] holds the text, [error] the error shown under it, [textChanges] the user's
 * input. Input passes through [formatter]; with [hideErrorOnUserInput] new input clears the error.
 */
class InputControl internal constructor(
    initialText: String,
    private val formatter: ((String) -> String)?,
    hideErrorOnUserInput: Boolean
) {
    val text = PresentationModel.State(initialText)
    val error = PresentationModel.State<String>()
    val textChanges = PresentationModel.Action<String>()

    init {
        textChanges.observable
            .map { formatter?.invoke(it) ?: it }
            .filter { it != text.valueOrNull }
            .subscribe {
                text.consumer.accept(it)
                if (hideErrorOnUserInput) error.consumer.accept("")
            }
    }
}

fun PresentationModel.inputControl(
    initialText: String = "",
    formatter: ((String) -> String)? = null,
    hideErrorOnUserInput: Boolean = true
) = InputControl(initialText, formatter, hideErrorOnUserInput)
