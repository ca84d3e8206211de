package ru.welreza.android.domain.model.featurediscovery

/**
 * The "content" object of a splash screen's remote config; the code reads none of its fields.
 */
class Content
