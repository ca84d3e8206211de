/*
 * Maps each OperationStatus to a resolver that turns the status and its context (country code,
 * letter, pick-up point, current, EMS flags) into an icon resource name, a short text and a dated
 * description. The static map is filled once in the class initializer, and the three public
 * methods only look up a resolver and delegate to it. DefaultResolver formats one string resource
 * with a date fragment. CountryResolver also inserts a country name found by code in a parallel
 * array. StateResourceResolver subclasses pick one of several nested resolvers by an index
 * computed from the flags. Many statuses share one resolver instance by copying the entry of an
 * earlier key, so each copying put must come after the put of the key it reads.
 */
package ru.welreza.android.data.db.migration.legacy;

import android.content.res.Resources;
import android.support.annotation.ArrayRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;

import java.util.HashMap;
import java.util.Map;

import ru.welreza.android.data.R;
import ru.welreza.android.domain.model.ti.OperationStatus;

/**
 * Static-only holder: the private constructor and the final modifier leave the public static
 * getters as the only way in.
 */
public final class OperationStatusResourceFactory {

    /**
     * Base names of icon resources. DefaultResolver returns one of these unchanged, or with
     * "_letter" appended when the letter flag is set, so TRANSPORT becomes "transport" or
     * "transport_letter". Nothing here checks that a drawable with that name exists.
     */
    private static final String ACCEPTED = "accepted";
    private static final String DELIVERY = "delivery";
    private static final String DELIVERY_ACCENT = "delivery_accent";
    private static final String POCHTOMAT_ACCENT = "pochtomat_accent";
    private static final String ARRIVED = "arrived";
    private static final String ALERT = "alert";
    private static final String FORWARD = "forward";
    private static final String CUSTOMS = "customs";
    private static final String TRANSPORT = "transport";
    private static final String WAITING = "waiting";
    private static final String WAITING_ACCENT = "waiting_accent";
    private static final String DEPARTURED = "departured";
    private static final String DONE = "done";
    private static final String POSTAGE = "postage";
    private static final String WAREHOUSE = "warehouse";

    /**
     * Written only inside the static initializer below and read-only afterwards. Class
     * initialization makes the filled map visible to every thread that later calls the getters. A
     * status with no entry makes get return null, and the getters then throw NullPointerException
     * when they call the resolver.
     */
    private static final Map<OperationStatus, ResourceResolver> STATUS_MAP = new HashMap<OperationStatus, ResourceResolver>();

    static {
        // Приём
        STATUS_MAP.put(OperationStatus.FOREIGN_ACCEPTING, resolver(ACCEPTED, R.string.tracking_operation_status_accepted));
        // Stores the very same resolver object as FOREIGN_ACCEPTING. If this line ran before that
        // key was put, get would return null and the map would hold a null value for this status.
        STATUS_MAP.put(OperationStatus.SINGLE_ACCEPTING, STATUS_MAP.get(OperationStatus.FOREIGN_ACCEPTING));
        STATUS_MAP.put(OperationStatus.PARTIAL_ACCEPTING, STATUS_MAP.get(OperationStatus.FOREIGN_ACCEPTING));
        // Same icon as the other accepting statuses, but its own text resource, so it is a
        // separate DefaultResolver.
        STATUS_MAP.put(OperationStatus.PARTIAL_ACCEPTING_REMOTE, resolver(ACCEPTED, R.string.tracking_operation_status_accepted_remote));
        STATUS_MAP.put(OperationStatus.SORTING, resolver(WAREHOUSE, R.string.tracking_operation_status_sorting));
        STATUS_MAP.put(OperationStatus.SENT, resolver(TRANSPORT, R.string.tracking_operation_status_sent));
        // A state-dependent resolver: the icon, text and date prefix vary with the pick-up point,
        // current and EMS flags (see ArrivedResolver).
        STATUS_MAP.put(OperationStatus.ARRIVED, arrivedResolver());
        STATUS_MAP.put(OperationStatus.DELIVERED_TO_SORTING, resolver(WAREHOUSE, R.string.tracking_operation_status_arrived_to_sorting_centre));
        STATUS_MAP.put(OperationStatus.SORTED, resolver(TRANSPORT, R.string.tracking_operation_status_left_sorting_center));
        // The text resource receives the country name as its first format argument and the date
        // fragment as its second. The name comes from the genitive-case array; the next entry uses
        // the dative-case array with the same code lookup.
        STATUS_MAP.put(OperationStatus.DELIVERED_TO_EXCHANGE_HUB, countryResolver(TRANSPORT, R.string.tracking_operation_status_arrived_to_country_edge, R.array.country_genitive_names));
        STATUS_MAP.put(OperationStatus.PROCESSED_BY_EXCHANGE_HUB, countryResolver(TRANSPORT, R.string.tracking_operation_status_given_to_be_delivered, R.array.country_dative_names));
        STATUS_MAP.put(OperationStatus.DELIVERED_TO_HUB, resolver(TRANSPORT, R.string.tracking_operation_status_arrived_to_transit_place));
        STATUS_MAP.put(OperationStatus.LEAVED_HUB, resolver(TRANSPORT, R.string.tracking_operation_status_left_transit_place));
        // The three-argument resolver sets the "since" date prefix, so the description renders the
        // date through that prefix. The two-argument form uses the empty-prefix resource instead.
        STATUS_MAP.put(OperationStatus.DELIVERED_TO_PO, resolver(POCHTOMAT_ACCENT, R.string.tracking_operation_status_waiting_in_pochtomat, R.string.tracking_operation_status_date_prefix_since));
        STATUS_MAP.put(OperationStatus.EXPIRED_PO_STORING, resolver(ALERT, R.string.tracking_operation_status_expiring_storing_in_pochtomat, R.string.tracking_operation_status_date_prefix_since));
        STATUS_MAP.put(OperationStatus.FORWARDED, resolver(FORWARD, R.string.tracking_operation_status_forwarded_to_pochtomat));
        STATUS_MAP.put(OperationStatus.GET, resolver(ALERT, R.string.tracking_operation_status_got_from_pochtomat));
        STATUS_MAP.put(OperationStatus.ARRIVED_IN_RUSSIA, resolver(ARRIVED, R.string.tracking_operation_status_arrived_in_russia));
        STATUS_MAP.put(OperationStatus.ARRIVED_IN_PARCELS_CENTER, resolver(WAITING_ACCENT, R.string.tracking_operation_status_arrived, R.string.tracking_operation_status_date_prefix_since));
        STATUS_MAP.put(OperationStatus.GIVEN_TO_COURIER, resolver(TRANSPORT, R.string.tracking_operation_status_given_to_courier));
        STATUS_MAP.put(OperationStatus.GIVEN_TO_POSTMAN, resolver(TRANSPORT, R.string.tracking_operation_status_given_to_postman));
        STATUS_MAP.put(OperationStatus.GIVEN_FOR_BOXROOM, resolver(TRANSPORT, R.string.tracking_operation_status_given_to_storing));
        STATUS_MAP.put(OperationStatus.GIVEN_FOR_REMOTE, resolver(TRANSPORT, R.string.tracking_operation_status_delivered_to_be_given_remote));

        // Промежуточные
        STATUS_MAP.put(OperationStatus.DELIVERED_HYBRID, resolver(TRANSPORT, R.string.tracking_operation_status_arrived_to_hybrid_printing_center));
        STATUS_MAP.put(OperationStatus.LEFT_POSTOFFICE, resolver(TRANSPORT, R.string.tracking_operation_status_left_postoffice));
        STATUS_MAP.put(OperationStatus.SPECIFY_ADDRESS, resolver(TRANSPORT, R.string.tracking_operation_status_specify_address));
        STATUS_MAP.put(OperationStatus.EXPECTING_COURIER_DELIVERY, resolver(TRANSPORT, R.string.tracking_operation_status_expecting_courier_delivery, R.string.tracking_operation_status_date_prefix_since));
        STATUS_MAP.put(OperationStatus.PROLONG_STORAGE_DATE, resolver(TRANSPORT, R.string.tracking_operation_status_prolong_storage_date));
        STATUS_MAP.put(OperationStatus.NOTIFICATION_SENT, resolver(TRANSPORT, R.string.tracking_operation_status_notification_sent));
        STATUS_MAP.put(OperationStatus.NOTIFICATION_RECEIVED, resolver(TRANSPORT, R.string.tracking_operation_status_notification_received));
        STATUS_MAP.put(OperationStatus.CUSTOM_DUTY_RECEIVED, resolver(TRANSPORT, R.string.tracking_operation_status_arrived_to_hybrid_printing_center));

        // Экспорт и импорт
        STATUS_MAP.put(OperationStatus.EXPORTED, countryResolver(DEPARTURED, R.string.tracking_operation_status_waiting_for_sending_from, R.array.country_genitive_names));
        // The resolver is chosen per call from the country code; see ImportedResolver for the
        // "643" rule.
        STATUS_MAP.put(OperationStatus.IMPORTED, importedResolver());
        STATUS_MAP.put(OperationStatus.ACCEPTED_BY_CUSTOM, resolver(CUSTOMS, R.string.tracking_operation_status_arrived_to_custom_inspection));
        STATUS_MAP.put(OperationStatus.CUSTOM_LEGALIZED, resolver(CUSTOMS, R.string.tracking_operation_status_under_custom_inspection));
        STATUS_MAP.put(OperationStatus.LEGALIZED, resolver(CUSTOMS, R.string.tracking_operation_status_legalized));
        STATUS_MAP.put(OperationStatus.CANCELED_LEGLIZATION, resolver(ALERT, R.string.tracking_operation_status_returned_by_custom));
        STATUS_MAP.put(OperationStatus.PROCESSED_BY_CUSTOM, resolver(CUSTOMS, R.string.tracking_operation_status_inspected_by_custom));
        STATUS_MAP.put(OperationStatus.REJECTED_BY_CUSTOM, resolver(ALERT, R.string.tracking_operation_status_rejected_by_custom));
        STATUS_MAP.put(OperationStatus.PASSED_WITH_CUSTOM_NOTIFY, resolver(CUSTOMS, R.string.tracking_operation_status_passed_with_custom_notify));
        STATUS_MAP.put(OperationStatus.PASSED_WITH_CUSTOM_TAX, resolver(CUSTOMS, R.string.tracking_operation_status_passed_with_custom_tax));

        // Возвраты
        STATUS_MAP.put(OperationStatus.RETURNING_BY_EXPIRED_STORING, resolver(ALERT, R.string.tracking_operation_status_sent_back_to_sender));
        // All RETURNING_BY_* statuses below share this one ALERT resolver, so editing the
        // RETURNING_BY_EXPIRED_STORING entry changes all of them.
        STATUS_MAP.put(OperationStatus.RETURNING_BY_SENDER_REQUEST, STATUS_MAP.get(OperationStatus.RETURNING_BY_EXPIRED_STORING));
        STATUS_MAP.put(OperationStatus.RETURNING_BY_RECEPIENT_ABSENCE, STATUS_MAP.get(OperationStatus.RETURNING_BY_EXPIRED_STORING));
        STATUS_MAP.put(OperationStatus.RETURNING_BY_RECEPIENT_REJECT, STATUS_MAP.get(OperationStatus.RETURNING_BY_EXPIRED_STORING));
        STATUS_MAP.put(OperationStatus.RETURNING_BY_RECEPIENT_DEATH, STATUS_MAP.get(OperationStatus.RETURNING_BY_EXPIRED_STORING));
        STATUS_MAP.put(OperationStatus.RETURNING_BY_UNREADABLE_ADDRESS, STATUS_MAP.get(OperationStatus.RETURNING_BY_EXPIRED_STORING));
        STATUS_MAP.put(OperationStatus.RETURNING_BY_CUSTOM, STATUS_MAP.get(OperationStatus.RETURNING_BY_EXPIRED_STORING));
        STATUS_MAP.put(OperationStatus.RETURNING_BY_UNKNOWN_RECEPIENT, STATUS_MAP.get(OperationStatus.RETURNING_BY_EXPIRED_STORING));
        STATUS_MAP.put(OperationStatus.RETURNING_BY_OTHER_REASONS, STATUS_MAP.get(OperationStatus.RETURNING_BY_EXPIRED_STORING));
        STATUS_MAP.put(OperationStatus.RETURNING_BY_WRONG_ADRESS, STATUS_MAP.get(OperationStatus.RETURNING_BY_EXPIRED_STORING));

        // Пересылка
        STATUS_MAP.put(OperationStatus.DELIVERING_BY_CLIENT_REQUEST, resolver(FORWARD, R.string.tracking_operation_status_forwarded_to_another_address));
        STATUS_MAP.put(OperationStatus.DELIVERING_TO_NEW_ADDRESS, resolver(FORWARD, R.string.tracking_operation_status_forwarded_to_new_address));
        STATUS_MAP.put(OperationStatus.DELIVERING_BY_ROUTER, resolver(FORWARD, R.string.tracking_operation_status_forwarded_to_correct_address));

        // Потеря/изъятие
        STATUS_MAP.put(OperationStatus.LOST, resolver(ALERT, R.string.tracking_operation_status_giving_has_not_been));
        // Loss, confiscation, skipping and undelivered all render exactly as LOST.
        STATUS_MAP.put(OperationStatus.CONFISCATED, STATUS_MAP.get(OperationStatus.LOST));
        STATUS_MAP.put(OperationStatus.SKIPPING_BY_ERROR, STATUS_MAP.get(OperationStatus.LOST));
        STATUS_MAP.put(OperationStatus.SKIPPING_BY_CUSTOM, STATUS_MAP.get(OperationStatus.LOST));
        STATUS_MAP.put(OperationStatus.UNDELIVERED, STATUS_MAP.get(OperationStatus.LOST));

        // Хранение
        STATUS_MAP.put(OperationStatus.POSTE_RESTANTE_STORING, resolver(ALERT, R.string.tracking_operation_status_storing, R.string.tracking_operation_status_date_prefix_since));
        // The storing statuses share the POSTE_RESTANTE_STORING resolver, including its "since"
        // date prefix.
        STATUS_MAP.put(OperationStatus.STORING_IN_BOX, STATUS_MAP.get(OperationStatus.POSTE_RESTANTE_STORING));
        STATUS_MAP.put(OperationStatus.TEMPORAL_STORING, STATUS_MAP.get(OperationStatus.POSTE_RESTANTE_STORING));
        STATUS_MAP.put(OperationStatus.ADDITIONAL_STORING, STATUS_MAP.get(OperationStatus.POSTE_RESTANTE_STORING));
        STATUS_MAP.put(OperationStatus.CUSTOM_HOLDING, STATUS_MAP.get(OperationStatus.POSTE_RESTANTE_STORING));

        // UNCLAIMED and PROHIBITED below reuse this temporary-storing resolver and its "since"
        // prefix.
        STATUS_MAP.put(OperationStatus.UNASSIGNED, resolver(ALERT, R.string.tracking_operation_status_temporary_storing, R.string.tracking_operation_status_date_prefix_since));
        STATUS_MAP.put(OperationStatus.UNCLAIMED, STATUS_MAP.get(OperationStatus.UNASSIGNED));
        STATUS_MAP.put(OperationStatus.PROHIBITED, STATUS_MAP.get(OperationStatus.UNASSIGNED));

        // Вручение отправления
        STATUS_MAP.put(OperationStatus.GIVING_COMMON, resolver(DONE, R.string.tracking_operation_status_received));
        // Every GIVING_RECIPIENT_* variant below reuses this DONE resolver. GIVING_COMMON above
        // keeps its own text.
        STATUS_MAP.put(OperationStatus.GIVING_RECIPIENT, resolver(DONE, R.string.tracking_operation_status_received_by_recipient));
        STATUS_MAP.put(OperationStatus.GIVING_RECIPIENT_IN_PO, STATUS_MAP.get(OperationStatus.GIVING_RECIPIENT));
        STATUS_MAP.put(OperationStatus.GIVING_RECIPIENT_REMOTE, STATUS_MAP.get(OperationStatus.GIVING_RECIPIENT));
        STATUS_MAP.put(OperationStatus.GIVING_RECIPIENT_COURIER, STATUS_MAP.get(OperationStatus.GIVING_RECIPIENT));
        STATUS_MAP.put(OperationStatus.GIVING_RECIPIENT_POSTMAN, STATUS_MAP.get(OperationStatus.GIVING_RECIPIENT));
        STATUS_MAP.put(OperationStatus.GIVING_RECIPIENT_CONTROL, STATUS_MAP.get(OperationStatus.GIVING_RECIPIENT));
        STATUS_MAP.put(OperationStatus.GIVING_RECIPIENT_CONTROL_COURIER, STATUS_MAP.get(OperationStatus.GIVING_RECIPIENT));
        STATUS_MAP.put(OperationStatus.GIVING_RECIPIENT_CONTROL_POSTMAN, STATUS_MAP.get(OperationStatus.GIVING_RECIPIENT));

        // Delivery back to the sender is shown with the ALERT icon, and its three variants share
        // it.
        STATUS_MAP.put(OperationStatus.GIVING_SENDER, resolver(ALERT, R.string.tracking_operation_status_received_by_sender));
        STATUS_MAP.put(OperationStatus.GIVING_SENDER_IN_PO, STATUS_MAP.get(OperationStatus.GIVING_SENDER));
        STATUS_MAP.put(OperationStatus.GIVING_SENDER_COURIER, STATUS_MAP.get(OperationStatus.GIVING_SENDER));
        STATUS_MAP.put(OperationStatus.GIVING_SENDER_POSTMAN, STATUS_MAP.get(OperationStatus.GIVING_SENDER));

        // Другое
        STATUS_MAP.put(OperationStatus.REGISTERED, resolver(ACCEPTED, R.string.tracking_operation_status_registering_sending));
        STATUS_MAP.put(OperationStatus.DELIGATED, resolver(FORWARD, R.string.tracking_operation_status_given_to_temporary_storing, R.string.tracking_operation_status_date_prefix_since));
        STATUS_MAP.put(OperationStatus.DESTROYED, resolver(ALERT, R.string.tracking_operation_status_destroying));
        STATUS_MAP.put(OperationStatus.ACCOUNTED, resolver(ALERT, R.string.tracking_operation_status_given_to_be_owned_by_post));

        // Ошибки
        STATUS_MAP.put(OperationStatus.FAILED_BY_TEMPORAL_ABSENCE_OF_RECEPIENT, resolver(ALERT, R.string.tracking_operation_status_failed_trying_to_give));
        // Every delivery-failure status below, including WAITING_RECEPIENT_IN_OFFICE and
        // TECHNICALLY_FAILED, shares this resolver. LOSS_REGISTERED after them has its own.
        STATUS_MAP.put(OperationStatus.FAILED_BY_DELAYING_REQUEST, STATUS_MAP.get(OperationStatus.FAILED_BY_TEMPORAL_ABSENCE_OF_RECEPIENT));
        STATUS_MAP.put(OperationStatus.FAILED_BY_UNFILLED_ADDRESS, STATUS_MAP.get(OperationStatus.FAILED_BY_TEMPORAL_ABSENCE_OF_RECEPIENT));
        STATUS_MAP.put(OperationStatus.FAILED_BY_INVALID_ADDRESS, STATUS_MAP.get(OperationStatus.FAILED_BY_TEMPORAL_ABSENCE_OF_RECEPIENT));
        STATUS_MAP.put(OperationStatus.FAILED_BY_RECEPIENT_LEAVING, STATUS_MAP.get(OperationStatus.FAILED_BY_TEMPORAL_ABSENCE_OF_RECEPIENT));
        STATUS_MAP.put(OperationStatus.FAILED_BY_RECEPINT_REJECT, STATUS_MAP.get(OperationStatus.FAILED_BY_TEMPORAL_ABSENCE_OF_RECEPIENT));
        STATUS_MAP.put(OperationStatus.UNOVERCAMING_FAIL, STATUS_MAP.get(OperationStatus.FAILED_BY_TEMPORAL_ABSENCE_OF_RECEPIENT));
        STATUS_MAP.put(OperationStatus.FAILED_WITH_ANOTHER_REASON, STATUS_MAP.get(OperationStatus.FAILED_BY_TEMPORAL_ABSENCE_OF_RECEPIENT));
        STATUS_MAP.put(OperationStatus.WAITING_RECEPIENT_IN_OFFICE, STATUS_MAP.get(OperationStatus.FAILED_BY_TEMPORAL_ABSENCE_OF_RECEPIENT));
        STATUS_MAP.put(OperationStatus.RECEPIENT_NOT_FOUND, STATUS_MAP.get(OperationStatus.FAILED_BY_TEMPORAL_ABSENCE_OF_RECEPIENT));
        STATUS_MAP.put(OperationStatus.TECHNICALLY_FAILED, STATUS_MAP.get(OperationStatus.FAILED_BY_TEMPORAL_ABSENCE_OF_RECEPIENT));
        STATUS_MAP.put(OperationStatus.FAILED_BY_EXPIRATION_TIME, STATUS_MAP.get(OperationStatus.FAILED_BY_TEMPORAL_ABSENCE_OF_RECEPIENT));
        STATUS_MAP.put(OperationStatus.LOSS_REGISTERED, resolver(ALERT, R.string.tracking_operation_status_registered_losing));

        // Unknown
        STATUS_MAP.put(OperationStatus.UNKNOWN, resolver(POSTAGE, R.string.tracking_operation_status_unknown));

        // DM
        STATUS_MAP.put(OperationStatus.DM_REGISTERED, resolver(ACCEPTED, R.string.tracking_operation_status_registering_addressed_post));
        STATUS_MAP.put(OperationStatus.DM_DELIVERED, resolver(POSTAGE, R.string.tracking_operation_status_delivered_addressed_post));
        STATUS_MAP.put(OperationStatus.DM_ABSENCE_POSTBOX, resolver(ALERT, R.string.tracking_operation_status_unable_to_deliver_addressed_post));
        // Each addressed-post delivery problem maps to the DM_ABSENCE_POSTBOX resolver.
        STATUS_MAP.put(OperationStatus.DM_ABSENCE_ADDRESS, STATUS_MAP.get(OperationStatus.DM_ABSENCE_POSTBOX));
        STATUS_MAP.put(OperationStatus.DM_WRONG_POSTOFFICE_INDEX, STATUS_MAP.get(OperationStatus.DM_ABSENCE_POSTBOX));
        STATUS_MAP.put(OperationStatus.DM_WRONG_ADDRESS, STATUS_MAP.get(OperationStatus.DM_ABSENCE_POSTBOX));

        // TSG
        STATUS_MAP.put(OperationStatus.TEMPORARY_STORING_ARRIVED, resolver(ALERT, R.string.tracking_operation_status_temporary_storing_arrived));
        STATUS_MAP.put(OperationStatus.CUSTOM_STORING_PROLONGED, resolver(ALERT, R.string.tracking_operation_status_custom_storing_prolonged));
        // The numbered prolongation statuses 1 to 9 all render like CUSTOM_STORING_PROLONGED.
        STATUS_MAP.put(OperationStatus.CUSTOM_STORING_PROLONGED_1, STATUS_MAP.get(OperationStatus.CUSTOM_STORING_PROLONGED));
        STATUS_MAP.put(OperationStatus.CUSTOM_STORING_PROLONGED_2, STATUS_MAP.get(OperationStatus.CUSTOM_STORING_PROLONGED));
        STATUS_MAP.put(OperationStatus.CUSTOM_STORING_PROLONGED_3, STATUS_MAP.get(OperationStatus.CUSTOM_STORING_PROLONGED));
        STATUS_MAP.put(OperationStatus.CUSTOM_STORING_PROLONGED_4, STATUS_MAP.get(OperationStatus.CUSTOM_STORING_PROLONGED));
        STATUS_MAP.put(OperationStatus.CUSTOM_STORING_PROLONGED_5, STATUS_MAP.get(OperationStatus.CUSTOM_STORING_PROLONGED));
        STATUS_MAP.put(OperationStatus.CUSTOM_STORING_PROLONGED_6, STATUS_MAP.get(OperationStatus.CUSTOM_STORING_PROLONGED));
        STATUS_MAP.put(OperationStatus.CUSTOM_STORING_PROLONGED_7, STATUS_MAP.get(OperationStatus.CUSTOM_STORING_PROLONGED));
        STATUS_MAP.put(OperationStatus.CUSTOM_STORING_PROLONGED_8, STATUS_MAP.get(OperationStatus.CUSTOM_STORING_PROLONGED));
        STATUS_MAP.put(OperationStatus.CUSTOM_STORING_PROLONGED_9, STATUS_MAP.get(OperationStatus.CUSTOM_STORING_PROLONGED));

        // The FUTURE_* entries all use the ALERT icon. This one reuses the ordinary "accepted"
        // text through a separate resolver instance.
        STATUS_MAP.put(OperationStatus.FUTURE_ACCEPTED, resolver(ALERT, R.string.tracking_operation_status_accepted));
        STATUS_MAP.put(OperationStatus.FUTURE_DELIVERED_ON_BORDER, countryResolver(ALERT, R.string.tracking_operation_status_arriving_to_country_edge, R.array.country_genitive_names));
        STATUS_MAP.put(OperationStatus.FUTURE_EXPORTED, countryResolver(ALERT, R.string.tracking_operation_status_crossing_country_edge, R.array.country_genitive_names));
        // FUTURE_IMPORTED shares the FUTURE_DELIVERED_ON_BORDER country resolver, so it uses the
        // same genitive country lookup.
        STATUS_MAP.put(OperationStatus.FUTURE_IMPORTED, STATUS_MAP.get(OperationStatus.FUTURE_DELIVERED_ON_BORDER));

        STATUS_MAP.put(OperationStatus.FUTURE_ACCEPTED_BY_CUSTOM, resolver(ALERT, R.string.tracking_operation_status_arriving_to_custom_inspection));
        STATUS_MAP.put(OperationStatus.FUTURE_ISSUED_BY_CUSTOM, resolver(ALERT, R.string.tracking_operation_status_finishing_by_custom_inspection));

        STATUS_MAP.put(OperationStatus.FUTURE_COUNTRY_DELIVERY, countryResolver(ALERT, R.string.tracking_operation_status_delivering_within, R.array.country_dative_names));
        STATUS_MAP.put(OperationStatus.FUTURE_LOCAL_DELIVERY, resolver(ALERT, R.string.tracking_operation_status_delivering_to_arrival_place));

        STATUS_MAP.put(OperationStatus.FUTURE_GIVING, resolver(ALERT, R.string.tracking_operation_status_giving));

        // Ordered deliveries use the "approximate date" prefix instead of "since", so the date in
        // the description is introduced by that resource.
        STATUS_MAP.put(OperationStatus.COURIER_ORDERED, resolver(DELIVERY_ACCENT,
                R.string.tracking_operation_status_delivery_ordered, R.string.tracking_operation_status_date_prefix_approximate_date));
        // Postman orders render exactly as courier orders. The parcel-locker order below has its
        // own text.
        STATUS_MAP.put(OperationStatus.POSTMAN_ORDERED, STATUS_MAP.get(OperationStatus.COURIER_ORDERED));
        STATUS_MAP.put(OperationStatus.POCHTOMAT_ORDERED, resolver(DELIVERY_ACCENT,
                R.string.tracking_operation_status_delivery_to_pochtomat_ordered, R.string.tracking_operation_status_date_prefix_approximate_date));
    }

    /**
     * Blocks instantiation; all state is static.
     */
    private OperationStatusResourceFactory() {
    }

    /**
     * Creates a new instance per call; the static initializer calls it once, for IMPORTED.
     */
    @NonNull
    private static ResourceResolver importedResolver() {
        return new ImportedResolver();
    }

    /**
     * Called once, from the static initializer, for ARRIVED.
     */
    @NonNull
    private static ResourceResolver arrivedResolver() {
        return new ArrivedResolver();
    }

    /**
     * Country resolvers built here always use the empty date prefix, so a non-null date reaches
     * the text through that resource rather than a "since" or "approximate" wording.
     */
    @NonNull
    private static ResourceResolver countryResolver(@NonNull String imageName,
                                                    @StringRes int text,
                                                    @ArrayRes int countries) {
        return new CountryResolver(imageName, text, R.string.tracking_operation_status_date_prefix_empty, countries);
    }

    /**
     * Two-argument form for statuses whose description should not carry a date prefix; the date
     * still goes through the empty-prefix resource.
     */
    @NonNull
    private static ResourceResolver resolver(@NonNull String imageName,
                                             @StringRes int text) {
        return new DefaultResolver(imageName, text, R.string.tracking_operation_status_date_prefix_empty);
    }

    /**
     * Three-argument form; datePrefix must be a format string whose first argument is the date.
     */
    @NonNull
    private static ResourceResolver resolver(@NonNull String imageName,
                                             @StringRes int text,
                                             @StringRes int datePrefix) {
        return new DefaultResolver(imageName, text, datePrefix);
    }

    /**
     * Возвращает название ресурса для иконки типа операции {@code operationStatus}.
     *
     * @param res             объект {@link Resources}
     * @param operationStatus статус операции
     * @param countryCode     кода страны в ISO (трёхзначный код), либо {@code null}
     * @param isLetter        флаг "письмо", выбирает вариант иконки с суффиксом "_letter"
     * @param isInPPS         указывает, находится ли отправление в ПВЗ
     * @param isCurrent       флаг "текущая операция"
     * @param isEms           флаг "ЕМС"
     * @return название ресурса с иконкой
     */
    @NonNull
    public static String getImageName(@NonNull Resources res,
                                      @NonNull OperationStatus operationStatus,
                                      @Nullable String countryCode,
                                      boolean isLetter,
                                      boolean isInPPS,
                                      boolean isCurrent,
                                      boolean isEms) {
        // Looks up the resolver and delegates. The country code and flags matter only to state
        // resolvers choosing a variant; DefaultResolver uses only isLetter.
        return STATUS_MAP.get(operationStatus)
                .resolveImageName(res, countryCode, isLetter, isInPPS, isCurrent, isEms);
    }

    /**
     * Возвращает текстовое представление описания операции {@code operationStatus}.
     *
     * @param res             объект {@link Resources}
     * @param operationStatus статус операции
     * @param date            дата/время операции
     * @param countryCode     кода страны в ISO (трёхзначный код), либо {@code null}
     * @param isInPPS         указывает, находится ли отправление в ПВЗ
     * @param isCurrent       флаг "текущая операция"
     * @param isEms           флаг "ЕМС"
     * @return текстовое представление описания операции
     */
    @NonNull
    public static String getOperationDescription(@NonNull Resources res,
                                                 @NonNull OperationStatus operationStatus,
                                                 @Nullable String date,
                                                 @Nullable String countryCode,
                                                 boolean isInPPS,
                                                 boolean isCurrent,
                                                 boolean isEms) {
        // The public parameter order is (date, countryCode), while the resolver takes
        // (countryCode, date); the call swaps them explicitly, so keep that order when editing.
        return STATUS_MAP.get(operationStatus)
                .resolveOperationDescription(res, countryCode, date, isInPPS, isCurrent, isEms);
    }

    /**
     * Возвращает текстовое представление операции {@code operationStatus}.
     *
     * @param res             объект {@link Resources}
     * @param operationStatus статус операции
     * @param countryCode     кода страны в ISO (трёхзначный код), либо {@code null}
     * @param isInPPS         указывает, находится ли отправление в ПВЗ
     * @param isCurrent       флаг "текущая операция"
     * @param isEms           флаг "ЕМС"
     * @return текстовое представление операции
     */
    @NonNull
    public static String getOperationText(@NonNull Resources res,
                                          @NonNull OperationStatus operationStatus,
                                          @Nullable String countryCode,
                                          boolean isInPPS,
                                          boolean isCurrent,
                                          boolean isEms) {
        // No date is passed: DefaultResolver fills the message placeholder with "", and
        // CountryResolver fills the date placeholder with "" and trims the result.
        return STATUS_MAP.get(operationStatus)
                .resolveOperationText(res, countryCode, isInPPS, isCurrent, isEms);
    }

    /**
     * Shared contract for every map value. The three methods get the same context flags so that
     * state resolvers can choose the same variant for the icon, the text and the description.
     */
    private interface ResourceResolver {
        @NonNull
        String resolveImageName(@NonNull Resources res,
                                @Nullable String countryCode,
                                boolean isLetter,
                                boolean isInPPS,
                                boolean isCurrent,
                                boolean isEms);

        @NonNull
        String resolveOperationText(@NonNull Resources res,
                                    @Nullable String countryCode,
                                    boolean isInPPS,
                                    boolean isCurrent,
                                    boolean isEms);

        @NonNull
        String resolveOperationDescription(@NonNull Resources res, @Nullable String countryCode, @Nullable String date,
                                           boolean isInPPS, boolean isCurrent, boolean isEms);
    }

    /**
     * Fixed icon and message for one status. It ignores the country code and every flag except
     * isLetter.
     */
    private static class DefaultResolver implements ResourceResolver {
        @NonNull
        final String mImageName;
        @StringRes
        final int mMessageRes;
        @StringRes
        final int mDatePrefix;

        public DefaultResolver(@NonNull final String imageName, @StringRes final int messageRes,
                               @StringRes final int datePrefix) {
            mImageName = imageName;
            mMessageRes = messageRes;
            mDatePrefix = datePrefix;
        }

        @NonNull
        @Override
        public String resolveImageName(@NonNull final Resources res, @Nullable final String countryCode,
                                       boolean isLetter, boolean isInPPS, boolean isCurrent, boolean isEms) {
            // Example: mImageName "alert" with isLetter true gives "alert_letter"; with isLetter
            // false it gives "alert".
            return isLetter ? mImageName + "_letter" : mImageName;
        }

        @NonNull
        @Override
        public String resolveOperationText(@NonNull final Resources res, @Nullable final String countryCode,
                                           boolean isInPPS, boolean isCurrent, boolean isEms) {
            // Resources.getString with arguments formats like String.format. Passing "" blanks a
            // date placeholder in the message, and the formatter ignores the extra argument if the
            // message has none.
            return res.getString(mMessageRes, "");
        }

        @NonNull
        @Override
        public String resolveOperationDescription(@NonNull Resources res, @Nullable String countryCode,
                                                  @Nullable String date, boolean isInPPS, boolean isCurrent, boolean isEms) {
            // Same message as the short text, but its first format argument is the prefixed date
            // fragment instead of "".
            return res.getString(mMessageRes, getDateText(res, date));
        }

        /**
         * Builds the date fragment inserted into messages. It is shared with CountryResolver,
         * which is why it is protected final.
         */
        @NonNull
        protected final String getDateText(@NonNull final Resources res, @Nullable final String date) {
            final String dateText;
            // A null date yields "", so the description then reads like the short text. Otherwise
            // the prefix resource is formatted with the date as its first argument.
            if (date != null) {
                dateText = res.getString(mDatePrefix, date);
            } else {
                dateText = "";
            }

            return dateText;
        }
    }

    /**
     * DefaultResolver whose message takes a country name first and a date fragment second.
     * mCountries names the string array the name is read from, genitive or dative depending on the
     * status.
     */
    private static class CountryResolver extends DefaultResolver {
        @ArrayRes
        final int mCountries;

        public CountryResolver(@NonNull final String imageName, @StringRes final int messageRes,
                               @StringRes final int datePrefix, final int countries) {
            super(imageName, messageRes, datePrefix);

            mCountries = countries;
        }

        @NonNull
        @Override
        public String resolveOperationText(@NonNull final Resources res, @Nullable final String countryCode,
                                           boolean isInPPS, boolean isCurrent, boolean isEms) {
            // The empty second argument can leave trailing or leading whitespace where the date
            // would go; trim removes it. The description method does not trim.
            return res.getString(mMessageRes, getCountry(res, countryCode), "")
                    .trim();
        }

        @NonNull
        @Override
        public String resolveOperationDescription(@NonNull Resources res, @Nullable String countryCode,
                                                  @Nullable String date, boolean isInPPS, boolean isCurrent, boolean isEms) {
            // Not trimmed, unlike the short text; the date fragment fills the second placeholder.
            return res.getString(mMessageRes, getCountry(res, countryCode), getDateText(res, date));
        }

        /**
         * Finds the code's position in country_iso_codes with a linear scan and returns the name
         * at the same index in mCountries. Example: if the code is the 5th entry, the 5th name is
         * returned. Both arrays must therefore be ordered in parallel, and mCountries must be at
         * least as long as the codes array, or indexing past its end throws
         * ArrayIndexOutOfBoundsException.
         */
        private String getCountry(@NonNull final Resources res, @Nullable final String countryCode) {
            // Both arrays are read from Resources on every call; nothing is cached.
            final String[] countries = res.getStringArray(mCountries);
            if (countryCode != null) {
                final String[] countryCodes = res.getStringArray(R.array.country_iso_codes);
                int i = 0;
                for (final String iso3 : countryCodes) {
                    // Exact string equality: the code must match the array entry character for
                    // character, for example the three-digit form used elsewhere here.
                    if (countryCode.equals(iso3)) {
                        return countries[i];
                    }
                    i++;
                }
                // An unknown code falls back to the first name, the same as a null code, so the
                // array's first entry acts as the default name.
                return countries[0];
            } else {
                return countries[0];
            }
        }
    }

    /**
     * Four variants for the ARRIVED status. The constants below are positions in the array passed
     * to super and must match the order of the constructor arguments.
     */
    private static class ArrivedResolver extends StateResourceResolver {
        static final int CURRENT_NOT_IN_PPS = 0;
        static final int CURRENT_EMS_NOT_IN_PPS = 1;
        static final int IN_PPS = 2;
        static final int NOT_CURRENT_NOT_IN_PPS = 3;

        public ArrivedResolver() {
            // Order: 0 current and not in a pick-up point (waiting text, "since" prefix), 1
            // current EMS (arrived text, no prefix), 2 in a pick-up point (delivery icon), 3 not
            // current (plain waiting icon).
            super(
                    resolver(WAITING_ACCENT, R.string.tracking_operation_status_wait_for_recipient, R.string.tracking_operation_status_date_prefix_since),
                    resolver(WAITING_ACCENT, R.string.tracking_operation_status_arrived, R.string.tracking_operation_status_date_prefix_empty),
                    resolver(DELIVERY, R.string.tracking_operation_status_arrived_to_delivery_service, R.string.tracking_operation_status_date_prefix_since),
                    resolver(WAITING, R.string.tracking_operation_status_arrived, R.string.tracking_operation_status_date_prefix_empty)
            );
        }

        /**
         * Priorities: the pick-up point flag wins over everything, then "not current", then EMS.
         * Example: isInPPS false, isCurrent true, isEms true gives 1. isInPPS true with any other
         * flags gives 2. isInPPS false with isCurrent false gives 3 even when isEms is true.
         */
        @Override
        int getStateIndex(@Nullable final String countryCode, final boolean isInPPS,
                          final boolean isCurrent, final boolean isEms) {
            final int stateIndex;
            if (isInPPS) {
                stateIndex = IN_PPS;
            } else if (!isCurrent) {
                stateIndex = NOT_CURRENT_NOT_IN_PPS;
            } else if (isEms) {
                stateIndex = CURRENT_EMS_NOT_IN_PPS;
            } else {
                stateIndex = CURRENT_NOT_IN_PPS;
            }

            return stateIndex;
        }
    }

    /**
     * Picks between two variants for IMPORTED by country code alone. RUS and OTHER are the
     * positions in the array passed to super.
     */
    private static class ImportedResolver extends StateResourceResolver {
        int RUS = 0;
        int OTHER = 1;
        /**
         * Compared as an exact string, so the caller must pass codes in this three-digit numeric
         * form.
         */
        static final String COUNTRY_CODE_RU = "643";

        public ImportedResolver() {
            // Index 0 is a country resolver with the genitive names and the ARRIVED icon. Index 1
            // is a plain TRANSPORT resolver with no country in its text.
            super(
                    countryResolver(ARRIVED, R.string.tracking_operation_status_arrived_to_country_edge,
                            R.array.country_genitive_names),
                    resolver(TRANSPORT, R.string.tracking_operation_status_sent_to_custom)
            );
        }

        @Override
        int getStateIndex(@Nullable final String countryCode, final boolean isInPPS,
                          final boolean isCurrent, final boolean isEms) {
            final int stateIndex;
            // Calling equals on the constant lets a null country code reach the else branch.
            // Example: "643" gives 0, so the country name is looked up for "643". Null or any
            // other code gives 1.
            if (COUNTRY_CODE_RU.equals(countryCode)) {
                stateIndex = RUS;
            } else {
                stateIndex = OTHER;
            }

            return stateIndex;
        }
    }

    /**
     * Base for resolvers that switch variants. Each method computes an index from the flags and
     * delegates the call, with unchanged arguments, to the resolver at that position.
     */
    private abstract static class StateResourceResolver implements ResourceResolver {
        @NonNull
        private ResourceResolver[] mResolvers;

        /**
         * Receives the varargs array built at the super(...) call and stores it as given.
         */
        StateResourceResolver(@NonNull final ResourceResolver... resolvers) {
            super();

            mResolvers = resolvers;
        }

        @NonNull
        @Override
        public String resolveImageName(@NonNull final Resources res, @Nullable final String countryCode,
                                       boolean isLetter, boolean isInPPS, boolean isCurrent, boolean isEms) {
            // The index is recomputed on each call from the same flags, so the icon, text and
            // description of one operation agree when they are called with equal arguments.
            final int stateIndex = getStateIndex(countryCode, isInPPS, isCurrent, isEms);
            return mResolvers[stateIndex].resolveImageName(res, countryCode, isLetter, isInPPS, isCurrent, isEms);
        }

        @NonNull
        @Override
        public String resolveOperationText(@NonNull final Resources res, @Nullable final String countryCode,
                                           boolean isInPPS, boolean isCurrent, boolean isEms) {
            final int stateIndex = getStateIndex(countryCode, isInPPS, isCurrent, isEms);
            return mResolvers[stateIndex].resolveOperationText(res, countryCode, isInPPS, isCurrent, isEms);
        }

        @NonNull
        @Override
        public String resolveOperationDescription(@NonNull Resources res, @Nullable String countryCode,
                                                  @Nullable String date, boolean isInPPS, boolean isCurrent, boolean isEms) {
            final int stateIndex = getStateIndex(countryCode, isInPPS, isCurrent, isEms);
            return mResolvers[stateIndex].resolveOperationDescription(res, countryCode, date, isInPPS, isCurrent, isEms);
        }

        /**
         * Must return a value from 0 to mResolvers.length - 1, or the lookup throws
         * ArrayIndexOutOfBoundsException. It sees neither Resources, the date nor isLetter, so
         * those cannot affect which variant is chosen.
         */
        abstract int getStateIndex(@Nullable final String countryCode, final boolean isInPPS,
                                   final boolean isCurrent, final boolean isEms);

    }
}
