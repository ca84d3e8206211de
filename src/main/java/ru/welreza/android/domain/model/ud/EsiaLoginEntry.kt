/*
 * Serializable set of URLs: the login start page and the success, failure and denial client URLs.
 */
package ru.welreza.android.domain.model.ud

import java.io.Serializable

data class EsiaLoginEntry(
    val deniedClientUrl: String,
    val failClientUrl: String,
    val startLoginUrl: String,
    val successClientUrl: String
) : Serializable
