/*
 * Converts one tracking-history entity into a TrackedItemHistory domain object. Status and type
 * strings become enum constants with UNKNOWN as the fallback, the date string is parsed by an
 * injected formatter, the nested post office is converted by an injected post-office mapper, and
 * the operation text and description are picked from per-language maps using the current locale
 * from LocaleHelper. Plain fields are copied as they are.
 */
package ru.welreza.android.data.mapper.entity.ti;

import android.support.annotation.NonNull;

import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import ru.welreza.android.data.entity.po.PostOfficeListItemEntity;
import ru.welreza.android.data.entity.ti.TrackedItemHistoryEntity;
import ru.welreza.android.domain.date.DateFormatter;
import ru.welreza.android.domain.helper.LocaleHelper;
import ru.welreza.android.domain.model.Mapper;
import ru.welreza.android.domain.model.po.PostOfficeShort;
import ru.welreza.android.domain.model.ti.OperationStatus;
import ru.welreza.android.domain.model.ti.OperationType;
import ru.welreza.android.domain.model.ti.TrackedItemHistory;

@Singleton
public class TrackedItemHistoryEntityMapper extends
        Mapper<TrackedItemHistoryEntity, TrackedItemHistory> {

    /**
     * Converts the optional operation office; called only when the entity carries one.
     */
    @NonNull
    private final Mapper<PostOfficeListItemEntity, PostOfficeShort> mPostOfficeEntityMapper;
    /**
     * The injected formatter is the one bound under that pattern name, so operation dates must
     * arrive in that layout.
     */
    @NonNull
    private final DateFormatter mDateFormatter;
    /**
     * Queried on every map() call rather than cached, so each entry uses whatever locale the
     * helper reports at that moment.
     */
    @NonNull
    private final LocaleHelper mLocaleHelper;

    @Inject
    public TrackedItemHistoryEntityMapper(
            @NonNull Mapper<PostOfficeListItemEntity, PostOfficeShort> postOfficeEntityMapper,
            @NonNull @Named("yyyy-MM-dd'T'HH:mm:ss.SSS") DateFormatter dateFormatter,
            @NonNull LocaleHelper localeHelper) {
        mPostOfficeEntityMapper = postOfficeEntityMapper;
        mDateFormatter = dateFormatter;
        mLocaleHelper = localeHelper;
    }

    @NonNull
    @Override
    public TrackedItemHistory map(@NonNull TrackedItemHistoryEntity trackedItemHistoryEntity) {
        TrackedItemHistory trackedItemHistory = new TrackedItemHistory();
        OperationStatus operationStatus;
        // A null status maps to UNKNOWN without throwing; a string that names no constant, for
        // example one differing only in letter case, throws IllegalArgumentException and also
        // yields UNKNOWN.
        try {
            String operationStatusString = trackedItemHistoryEntity.getOperationStatus();
            if (operationStatusString == null) {
                operationStatus = OperationStatus.UNKNOWN;
            } else {
                operationStatus = OperationStatus.valueOf(operationStatusString);
            }

        } catch (IllegalArgumentException e) {
            operationStatus = OperationStatus.UNKNOWN;
        }
        trackedItemHistory.setOperationStatus(operationStatus);
        OperationType operationType;
        // Same rule as for status: null or unmatched type strings become OperationType.UNKNOWN.
        try {

            String operationTypeString = trackedItemHistoryEntity.getOperationType();
            if (operationTypeString == null) {
                operationType = OperationType.UNKNOWN;
            } else {
                operationType = OperationType.valueOf(operationTypeString);
            }
        } catch (IllegalArgumentException e) {
            operationType = OperationType.UNKNOWN;
        }
        trackedItemHistory.setOperationType(operationType);

        String operationDate = trackedItemHistoryEntity.getOperationDate();
        // Without a date string the setter is not called, so the domain object keeps whatever
        // value it was constructed with.
        if (operationDate != null) {
            trackedItemHistory.setOperationDate(mDateFormatter.parseLocalDateTime(operationDate));
        }
        trackedItemHistory.setOperationAddress(trackedItemHistoryEntity.getOperationAddress());
        PostOfficeListItemEntity postOffice = trackedItemHistoryEntity.getOperationOffice();
        if (postOffice != null) {
            trackedItemHistory.setOperationOffice(mPostOfficeEntityMapper.map(postOffice));
        }
        trackedItemHistory.setCountryCode(trackedItemHistoryEntity.getCountryCode());
        trackedItemHistory.setItemMass(trackedItemHistoryEntity.getItemMass());
        trackedItemHistory.setImageName(trackedItemHistoryEntity.getImageName());

        // Texts are keyed by language; Russian is the fallback
        String localeLang = mLocaleHelper.getLocale().getLanguage();
        // Example: with locale language "en" and texts holding only "ru", the Russian text is
        // used; if neither key exists, get returns null and the text is set to null.
        Map<String, String> operationTexts = trackedItemHistoryEntity.getOperationTexts();
        if (operationTexts.containsKey(localeLang)) {
            trackedItemHistory.setOperationText(operationTexts.get(localeLang));
        } else {
            trackedItemHistory.setOperationText(operationTexts.get("ru"));
        }

        Map<String, String> operationTextDescriptions = trackedItemHistoryEntity.getOperationDescriptions();
        // Uses the same language code as the texts, but each map falls back on its own, so an "en"
        // text paired with a "ru" description is possible.
        if (operationTextDescriptions.containsKey(localeLang)) {
            trackedItemHistory.setOperationDescription(operationTextDescriptions.get(localeLang));
        } else {
            trackedItemHistory.setOperationDescription(operationTextDescriptions.get("ru"));
        }

        return trackedItemHistory;
    }
}
