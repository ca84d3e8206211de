/*
 * No-argument action holding a GeneralErrorDialog; invoking it does nothing and returns Unit.
 */
package ru.ralveno.ui.dialogs

class GeneralErrorDialogOnViewCreated8(
    private val dialog: GeneralErrorDialog
) : () -> Unit {
    override fun invoke() = Unit
}
