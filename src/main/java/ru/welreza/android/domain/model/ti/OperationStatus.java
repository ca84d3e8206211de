/*
 * Enumerates tracking operation statuses, followed by UNKNOWN and a trailing group of FUTURE_
 * forecast statuses. Three static sets group constants for the static predicates isImportant,
 * isArrived and isFuture, each returning false for null and otherwise testing set membership.
 * Every arrival status is also in the important set, so any status isArrived accepts is also
 * accepted by isImportant. The sets can list the constants because Java creates enum constants
 * before running the other static initializers.
 */
package ru.welreza.android.domain.model.ti;

import android.support.annotation.Nullable;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * Статус операции.
 */
public enum OperationStatus {
    /**
     * Declaration order fixes ordinal() and compareTo for every constant, so inserting or moving
     * one shifts the ordinals of those after it.
     */
    SINGLE_ACCEPTING,
    FOREIGN_ACCEPTING,
    PARTIAL_ACCEPTING,
    PARTIAL_ACCEPTING_REMOTE,
    SORTING,
    SENT,
    ARRIVED,
    DELIVERED_TO_SORTING,
    SORTED,
    DELIVERED_TO_EXCHANGE_HUB,
    PROCESSED_BY_EXCHANGE_HUB,
    DELIVERED_TO_HUB,
    LEAVED_HUB,
    DELIVERED_TO_PO,
    EXPIRED_PO_STORING,
    FORWARDED,
    GET,
    ARRIVED_IN_RUSSIA,
    ARRIVED_IN_PARCELS_CENTER,
    GIVEN_TO_COURIER,
    GIVEN_TO_POSTMAN,
    GIVEN_FOR_REMOTE,
    DELIVERED_HYBRID,
    GIVEN_FOR_BOXROOM,
    LEFT_POSTOFFICE,
    SPECIFY_ADDRESS,
    EXPECTING_COURIER_DELIVERY,
    PROLONG_STORAGE_DATE,
    NOTIFICATION_SENT,
    NOTIFICATION_RECEIVED,
    CUSTOM_DUTY_RECEIVED,
    COURIER_ORDERED,
    POSTMAN_ORDERED,
    POCHTOMAT_ORDERED,
    EXPORTED,
    IMPORTED,
    ACCEPTED_BY_CUSTOM,
    CUSTOM_LEGALIZED,
    LEGALIZED,
    CANCELED_LEGLIZATION,
    PROCESSED_BY_CUSTOM,
    REJECTED_BY_CUSTOM,
    PASSED_WITH_CUSTOM_NOTIFY,
    PASSED_WITH_CUSTOM_TAX,
    RETURNING_BY_EXPIRED_STORING,
    RETURNING_BY_SENDER_REQUEST,
    RETURNING_BY_RECEPIENT_ABSENCE,
    RETURNING_BY_RECEPIENT_REJECT,
    RETURNING_BY_RECEPIENT_DEATH,
    RETURNING_BY_UNREADABLE_ADDRESS,
    RETURNING_BY_CUSTOM,
    RETURNING_BY_UNKNOWN_RECEPIENT,
    RETURNING_BY_OTHER_REASONS,
    RETURNING_BY_WRONG_ADRESS,
    DELIVERING_BY_CLIENT_REQUEST,
    DELIVERING_TO_NEW_ADDRESS,
    DELIVERING_BY_ROUTER,
    LOST,
    CONFISCATED,
    SKIPPING_BY_ERROR,
    SKIPPING_BY_CUSTOM,
    UNDELIVERED,
    POSTE_RESTANTE_STORING,
    STORING_IN_BOX,
    TEMPORAL_STORING,
    ADDITIONAL_STORING,
    CUSTOM_HOLDING,
    UNASSIGNED,
    UNCLAIMED,
    PROHIBITED,
    GIVING_COMMON,
    GIVING_RECIPIENT,
    GIVING_SENDER,
    GIVING_RECIPIENT_IN_PO,
    GIVING_SENDER_IN_PO,
    GIVING_RECIPIENT_REMOTE,
    GIVING_RECIPIENT_POSTMAN,
    GIVING_SENDER_POSTMAN,
    GIVING_RECIPIENT_COURIER,
    GIVING_SENDER_COURIER,
    GIVING_RECIPIENT_CONTROL,
    GIVING_RECIPIENT_CONTROL_POSTMAN,
    GIVING_RECIPIENT_CONTROL_COURIER,
    REGISTERED,
    DELIGATED,
    DESTROYED,
    ACCOUNTED,
    FAILED_BY_TEMPORAL_ABSENCE_OF_RECEPIENT,
    FAILED_BY_DELAYING_REQUEST,
    FAILED_BY_UNFILLED_ADDRESS,
    FAILED_BY_INVALID_ADDRESS,
    FAILED_BY_RECEPIENT_LEAVING,
    FAILED_BY_RECEPINT_REJECT,
    UNOVERCAMING_FAIL,
    FAILED_WITH_ANOTHER_REASON,
    WAITING_RECEPIENT_IN_OFFICE,
    RECEPIENT_NOT_FOUND,
    TECHNICALLY_FAILED,
    FAILED_BY_EXPIRATION_TIME,
    LOSS_REGISTERED,
    DM_REGISTERED,
    DM_DELIVERED,
    DM_ABSENCE_POSTBOX,
    DM_ABSENCE_ADDRESS,
    DM_WRONG_POSTOFFICE_INDEX,
    DM_WRONG_ADDRESS,
    TEMPORARY_STORING_ARRIVED,
    CUSTOM_STORING_PROLONGED,
    CUSTOM_STORING_PROLONGED_1,
    CUSTOM_STORING_PROLONGED_2,
    CUSTOM_STORING_PROLONGED_3,
    CUSTOM_STORING_PROLONGED_4,
    CUSTOM_STORING_PROLONGED_5,
    CUSTOM_STORING_PROLONGED_6,
    CUSTOM_STORING_PROLONGED_7,
    CUSTOM_STORING_PROLONGED_8,
    CUSTOM_STORING_PROLONGED_9,

    /**
     * Неизвестный статус
     */
    UNKNOWN,

    // Статусы прогноза
    FUTURE_GIVING,
    FUTURE_LOCAL_DELIVERY,
    FUTURE_COUNTRY_DELIVERY,
    FUTURE_ISSUED_BY_CUSTOM,
    FUTURE_ACCEPTED_BY_CUSTOM,
    FUTURE_IMPORTED,
    FUTURE_EXPORTED,
    FUTURE_DELIVERED_ON_BORDER,
    FUTURE_ACCEPTED;

    /**
     * The three arrival statuses plus COURIER_ORDERED, POSTMAN_ORDERED and POCHTOMAT_ORDERED.
     */
    private static Set<OperationStatus> IMPORTANT_STATUSES = new HashSet<>(Arrays.asList(
            ARRIVED, DELIVERED_TO_PO, ARRIVED_IN_PARCELS_CENTER,
            COURIER_ORDERED, POSTMAN_ORDERED, POCHTOMAT_ORDERED
    ));

    /**
     * Lists exactly the three statuses meaning the item reached a sorting point or post office.
     */
    private static Set<OperationStatus> ARRIVED_STATUSES = new HashSet<>(Arrays.asList(
            ARRIVED, ARRIVED_IN_PARCELS_CENTER, DELIVERED_TO_PO
    ));

    /**
     * Names all nine FUTURE_ constants one by one; a new forecast constant must be added here as
     * well, or isFuture returns false for it.
     */
    private static Set<OperationStatus> FUTURE_STATUSES = new HashSet<>(Arrays.asList(
            FUTURE_GIVING,
            FUTURE_LOCAL_DELIVERY,
            FUTURE_COUNTRY_DELIVERY,
            FUTURE_ISSUED_BY_CUSTOM,
            FUTURE_ACCEPTED_BY_CUSTOM,
            FUTURE_IMPORTED,
            FUTURE_EXPORTED,
            FUTURE_DELIVERED_ON_BORDER,
            FUTURE_ACCEPTED
    ));

    /**
     * For example COURIER_ORDERED is important but not arrived, ARRIVED is both, and null gives
     * false.
     */
    public static boolean isImportant(@Nullable OperationStatus status) {
        return status != null && IMPORTANT_STATUSES.contains(status);
    }

    /**
     * True only for the nine forecast statuses; UNKNOWN and all real statuses give false.
     */
    public static boolean isFuture(@Nullable OperationStatus status) {
        return status != null && FUTURE_STATUSES.contains(status);
    }

    /**
     * Example: DELIVERED_TO_PO gives true, SORTED gives false.
     */
    public static boolean isArrived(@Nullable OperationStatus status) {
        return status != null && ARRIVED_STATUSES.contains(status);
    }

}
