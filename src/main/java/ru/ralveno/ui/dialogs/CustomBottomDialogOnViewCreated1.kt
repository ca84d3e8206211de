/*
 * No-argument action; every invocation throws a NullPointerException instead of returning.
 */
package ru.ralveno.ui.dialogs

class CustomBottomDialogOnViewCreated1 : () -> Unit {
    override fun invoke(): Unit = throw NullPointerException()
}
