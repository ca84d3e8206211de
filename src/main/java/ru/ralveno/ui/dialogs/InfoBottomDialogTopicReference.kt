/*
 * Reads textTopic with indexing syntax; if it is unset, this throws
 * UninitializedPropertyAccessException.
 */
package ru.ralveno.ui.dialogs

class InfoBottomDialogTopicReference {
    operator fun get(receiver: InfoBottomDialog): String = receiver.textTopic
}
