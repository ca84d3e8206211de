package ru.welreza.payments.entities.advices

/**
 * One advice as the server lists it: an image path relative to the payments server, and an
 * optional link.
 */
data class AdviceData(
    val id: String? = null,
    val title: String? = null,
    val desc: String? = null,
    val img: String? = null,
    val link: String? = null
)
