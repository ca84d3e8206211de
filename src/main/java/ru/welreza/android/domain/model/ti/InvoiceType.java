package ru.welreza.android.domain.model.ti;

/**
 * Тип отправления накладной
 */
public enum InvoiceType {
    // Таможенный сбор
    CUSTOMS_DUTY,
    CASH_ON_DELIVERY,
    DELIVERY_COURIER,
    DELIVERY_POSTMAN,
    DELIVERY_POCHTOMAT,
    /**
     * UNKNOWN is last, and constants added before it shift its ordinal.
     */
    UNKNOWN
}
