/*
 * Enumerates tracking operation types, ending with UNKNOWN; with no fields or methods, constants
 * differ only by name and declaration order.
 */
package ru.welreza.android.domain.model.ti;

/**
 * Тип операции
 */
public enum  OperationType {
    ACCEPTING,
    PROCESSING,
    CUSTOM_DUTY_RECEIVING,
    EXPORTING,
    IMPORTING,
    CUSTOM_ACCEPTING,
    CUSTOM_LEGALIZING,
    RETURNING,
    DELIVERING,
    SKIPPING,
    STORING,
    HOLDING,
    GIVING,
    REGISTERING,
    DELIGATING,
    DESTROYING,
    ACCOUNTING,
    TRYING,
    LOSS_REGISTRATION,
    DM_REGISTRATION,
    DM_DELIVERING,
    DM_NON_DELIVERING,
    TEMPORARY_STORING_ARRIVING,
    PROLONGATION_CUSTOM_STORING,
    UNKNOWN
}
