package ru.welreza.entities.sendpackage

enum class ValidationStatus {
    /**
     * Адрес валиден для доставки (продолжить выбор услуги)
     */
    VALID_FOR_DELIVERY,
    /**
     * Надо отредактировать адрес (требуется подсказка)
     */
    NEEDS_CORRECTION,
    /**
     * Адрес невалиден (разобрать не удалось, отримется заново)
     */
    INVALID
}
