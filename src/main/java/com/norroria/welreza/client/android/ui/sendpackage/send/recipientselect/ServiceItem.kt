/*
 * Display text for one service row; only the title is required, and the other fields default to
 * null.
 */
package com.norroria.welreza.client.android.ui.sendpackage.send.recipientselect

data class ServiceItem(
    val title: String,
    val subtitle: String? = null,
    val price: String? = null,
    val legalElectronicNotificationComment: String? = null
)
