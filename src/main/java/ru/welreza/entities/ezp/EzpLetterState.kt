package ru.welreza.entities.ezp

/**
 * Статусы заказного письма ЕЗП
 */
enum class EzpLetterState {
    /**
     * Default Gson turns an unrecognised state into null, not UNKNOWN.
     */
    UNKNOWN,
    INTERNAL_ERROR,
    /**
     * Отправлено
     */
    SENT,
    /**
     * Вручено
     */
    HANDED,
    /**
     * Возвращено
     */
    RETURNED,
    /**
     * Сверка отправления
     */
    PAYMENT_VERIFICATION,
    /**
     * Отказ в приеме отправления
     */
    PAYMENT_REJECTED
}
