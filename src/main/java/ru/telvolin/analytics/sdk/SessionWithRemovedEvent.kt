package ru.telvolin.analytics.sdk

/**
 *
 * Данные о сессии при удалении событий.
 *
 * @param sessionId идентификатор сессии
 * @param sessionIndex индекс сессии
 * @param countRemoved количество удаленных событий
 *
 */
data class SessionWithRemovedEvent(
    /** Идентификатор сессии */
    val sessionId: String = "",
    /** Индекс сессии */
    val sessionIndex: Int = 0,
    /** Количество удаленных событий */
    val countRemoved: Int = 0,
)
