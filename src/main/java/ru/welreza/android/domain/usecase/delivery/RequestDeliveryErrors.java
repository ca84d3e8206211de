package ru.welreza.android.domain.usecase.delivery;

import ru.welreza.android.domain.usecase.base.error.ConnectionErrors;

/**
 * Values are distinct but do not follow DeliveryValidationError order. WRONG_MAIL_TYPE is declared
 * second there yet is 0 here, so never map one to the other by ordinal.
 */
interface RequestDeliveryErrors extends ConnectionErrors {
    /**
     * Ошибка оформления заказа на доставку.
     * Данная опция услуги недоступны для данного типа отправки.
     */
    int NOT_AVAILABLE_WITH_ORDER_TYPE_ERROR = 1;

    /**
     * Ошибка оформления заказа на доставку.
     * Отправление не может быть доставлено для данного типа почтового отправления.
     */
    int WRONG_MAIL_TYPE_ERROR = 0;

    /**
     * Ошибка оформления заказа на доставку.
     * Адрес не распознан.
     */
    int ADDRESS_BAD_ERROR = 2;

    /**
     * Ошибка оформления заказа на доставку.
     * Адрес выходит за зону доставки.
     */
    int ADDRESS_OUT_OF_ZONE_ERROR = 3;

    /**
     * Ошибка оформления заказа на доставку.
     * Некорректный номер телефона.
     */
    int PHONE_BAD_ERROR = 4;

    /**
     * Ошибка оформления заказа на доставку.
     * Телефон не подтвержден.
     */
    int PHONE_NOT_CONFIRMED_ERROR = 5;

    /**
     * Ошибка оформления заказа на доставку.
     * Заказ уже оформлен ранее.
     */
    int ALREADY_ORDERED_ERROR = 6;
}
