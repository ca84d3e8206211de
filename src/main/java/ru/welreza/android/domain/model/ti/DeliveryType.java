package ru.welreza.android.domain.model.ti;

/**
 * Тип доставки.
 */
public enum DeliveryType {
    /**
     * Курьер
     */
    COURIER,
    /**
     * Дом (Почтальон)
     */
    POSTMAN,
    /**
     * Телефон (Почтальон)
     */
    POSTMAN_BY_PHONE,
    /**
     * Почтомат
     */
    POCHTOMAT,
    /**
     * Неизвестный тип
     */
    UNKNOWN
}
