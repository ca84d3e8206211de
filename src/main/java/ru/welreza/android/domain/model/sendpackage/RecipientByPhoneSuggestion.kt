/*
 * Recipient found by phone: address, name and index are required, while posteRestanteAddress and
 * the mutable phone may be null.
 */
package ru.welreza.android.domain.model.sendpackage

import java.io.Serializable

data class RecipientByPhoneSuggestion(
    val address: String,
    val name: String,
    val index: String,
    val posteRestanteAddress: String?,
    var phone: String?
) : Serializable
