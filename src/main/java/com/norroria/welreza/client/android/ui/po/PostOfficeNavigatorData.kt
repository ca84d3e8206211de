/*
 * Holds a postal code and three flags used when navigating to post offices.
 */
package com.norroria.welreza.client.android.ui.po

data class PostOfficeNavigatorData(
    val postalCode: String,
    val pochtomat: Boolean,
    val withResult: Boolean,
    val isOnlyInfo: Boolean,
)
