/*
 * Singleton no-argument action with an empty body that returns Unit.
 */
package ru.ralveno.ui.dialogs

object GeneralErrorDialogBuilderDialogCancelAction : () -> Unit {
    override fun invoke() = Unit
}
