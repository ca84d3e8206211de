/*
 * Holds the text for an alert; there is no negative button unless one is given.
 */
package com.norroria.welreza.client.android.base.view

data class AlertData(
    val title: String,
    val message: String,
    val positiveButtonText: String = "Ok",
    val negativeButtonText: String? = null
)
