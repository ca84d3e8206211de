package ru.telvolin.analytics.sdk

/**
 * maId is nullable and defaults to null, so callers must handle absence.
 */
internal data class CookieMatchingResponse(
    /**
     * Внутренний идентификатор ID, предоставленный бекенд SDK.
     */
    val maId: String? = null,
)
