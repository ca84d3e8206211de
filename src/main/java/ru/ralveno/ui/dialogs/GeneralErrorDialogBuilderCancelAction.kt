/*
 * Singleton no-argument action whose invocation does nothing and returns Unit.
 */
package ru.ralveno.ui.dialogs

object GeneralErrorDialogBuilderCancelAction : () -> Unit {
    override fun invoke() = Unit
}
