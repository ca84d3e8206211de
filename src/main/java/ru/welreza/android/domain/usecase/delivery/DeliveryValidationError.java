package ru.welreza.android.domain.usecase.delivery;

import android.support.annotation.NonNull;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Типы ошибок, с помощью которых можно валидировать заказ на доставку.
 */
enum DeliveryValidationError {

    /**
     * Данная опция услуги недоступны для данного типа отправки.
     */
    NOT_AVAILABLE_WITH_ORDER_TYPE,

    /**
     * Отправление не может быть доставлено для данного типа почтового отправления.
     */
    WRONG_MAIL_TYPE,

    /**
     * Адрес не распознан.
     */
    ADDRESS_BAD,

    /**
     * Адрес за зоной доставки.
     */
    ADDRESS_OUT_OF_ZONE,

    /**
     * Некорректный номер телефона.
     */
    PHONE_BAD,

    /**
     * Телефон не подтвержден.
     */
    PHONE_NOT_CONFIRMED,

    /**
     * Stands for any string that matches none of the names above.
     */
    UNKNOWN;

    @NonNull
    public static Set<DeliveryValidationError> transform(@NonNull String[] validationErrorStrings) {
        final Set<DeliveryValidationError> deliveryValidationErrors =
                new HashSet<>(validationErrorStrings.length);
        for (String validationErrorString : validationErrorStrings) {
            try {
                deliveryValidationErrors.add(valueOf(validationErrorString.trim()));
            } catch (Exception e) {
                deliveryValidationErrors.add(UNKNOWN);
            }
        }
        return deliveryValidationErrors;
    }

    @NonNull
    public static Set<DeliveryValidationError> extractFromErrorDesc(@NonNull String errorDesc) {
        // split drops trailing empty pieces. A description made only of commas therefore yields an
        // empty array and an empty set, while "PHONE_BAD,,ADDRESS_BAD" also adds UNKNOWN for the
        // middle gap.
        final String[] validationErrorStrings = errorDesc.split(",");

        return  validationErrorStrings.length > 0 ? transform(validationErrorStrings) : Collections.<DeliveryValidationError>emptySet();
        
    }
}
