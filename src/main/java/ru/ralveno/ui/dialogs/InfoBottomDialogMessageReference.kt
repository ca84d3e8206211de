/*
 * Reads messageText with indexing syntax; if it is unset, this throws
 * UninitializedPropertyAccessException.
 */
package ru.ralveno.ui.dialogs

class InfoBottomDialogMessageReference {
    operator fun get(receiver: InfoBottomDialog): String = receiver.messageText
}
