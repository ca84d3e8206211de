package ru.ralveno.sdk.data.models.network.service

import i9.c_2

/**
 * Only url and title are non-nullable. Icon, counter and serviceCode may be null.
 */
internal data class BankService(
    @c_2("serviceURL")
    val url: String,
    @c_2("title")
    val title: String,
    @c_2("icon")
    val icon: String?,
    @c_2("counter")
    val counter: Int?,
    @c_2("serviceCode")
    val serviceCode: String?
)
