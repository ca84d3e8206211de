/*
 * Singleton action; invoking it has no effect and simply returns Unit.
 */
package ru.ralveno.ui.dialogs

object GeneralErrorDialogBuilderCloseAction : () -> Unit {
    override fun invoke() = Unit
}
