/*
 * Mutable partner service switch with an optional URL, and nothing ties a non-null URL to the
 * enabled flag.
 */
package ru.welreza.android.domain.model.partnerservices

data class PartnerServiceData(
    var isServiceEnabled: Boolean,
    var serviceUrl: String?,
)
