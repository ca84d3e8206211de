/*
 * Holds the text, hint and focus-restore flag that one rename row binds.
 */
package com.norroria.welreza.client.android.ui.tracking.details.rename_rpo

data class RPONameData(
    val name: String,
    val hint: String?,
    val needRestoreFocus: Boolean,
)
