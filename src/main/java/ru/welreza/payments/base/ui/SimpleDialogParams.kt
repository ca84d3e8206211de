/*
 * Carries the texts, cancelability and optional callbacks that SimpleDialog.show turns into a
 * dialog.
 */
package ru.welreza.payments.base.ui

data class SimpleDialogParams(
    val title: String,
    val text: String,
    val okBtnTitle: String,
    val cancelBtnTitle: String = "",
    val isCancelable: Boolean = true,
    val onCancelClick: (() -> Unit)? = null,
    val onOkClick: (() -> Unit)? = null,
)
