/*
 * Holds one selectable row for the dialog list: an id, a label and whether it is checked.
 */
package ru.welreza.design.compose.library.view

data class AlertDialogItem(
    val id: Long,
    val title: String,
    val selected: Boolean
)
