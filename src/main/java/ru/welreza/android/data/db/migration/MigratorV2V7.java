/*
 * Copies tracked_item rows across the version 2 to 7 migration and keeps only barcodes judged
 * complete by a format check. onPreMigrate reads each row's barcode and name, uppercases the
 * barcode and keeps the row only when validate reports it completed. onPostMigrate inserts the
 * kept rows into tracked_item and drops the list. A barcode is complete in two cases. The first is
 * a value that starts with a digit, has 14 characters and passes StringUtil.isDigit. The second is
 * a value of 13 characters whose first two characters pass StringUtil.isLatinChar against
 * AVAILABLE_START_CHARS, whose next nine pass StringUtil.isDigit and whose last two pass
 * StringUtil.isLatinChar.
 */
package ru.welreza.android.data.db.migration;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import ru.welreza.android.utils.StringUtil;

/**
 * Данный класс ответственен за перенос данных из таблицы tracked_item с версии 2 на версию 7.
 * Он проверяет данные на валидируемость каждого бар-кода. Все не валидные бар-коды не переносятся
 * на 7 версию.
 */
public class MigratorV2V7 implements Migrator {

    private static final int DIGIT_BARCODE_MAX_LENGTH = 14;
    private static final int HYBRID_BARCODE_CHAR_STARTS_INDEX_1 = 0;
    /**
     * Start of the trailing letter part of a hybrid barcode; it also ends the digit part, which
     * begins at index 2.
     */
    private static final int HYBRID_BARCODE_CHAR_STARTS_INDEX_2 = 11;
    private static final int HYBRID_BARCODE_DIG_STARTS_INDEX = 2;
    private static final int HYBRID_BARCODE_MAX_LENGTH = 13;

    /**
     * Characters checked for the first two positions of a hybrid barcode; both letter cases are
     * listed, although barcodes are uppercased before validation.
     */
    private static final String AVAILABLE_START_CHARS = "RCELVSrcelvs";

    /**
     * Created by onPreMigrate and set to null by onPostMigrate, so each onPostMigrate call must
     * follow its own onPreMigrate.
     */
    private List<Map<String, String>> trackedItems;

    @Inject
    public MigratorV2V7() {
    }

    @Override
    public void onPreMigrate(@NonNull Context context, @NonNull SQLiteDatabase db) {
        trackedItems = new ArrayList<>();
        Cursor cursor = db.query(
                "tracked_item",
                new String[] {
                        "barcode",
                        "name"
                },
                null,
                null,
                null,
                null,
                null
        );

        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    do {
                        // String.valueOf turns a null barcode into the text null; uppercased, that
                        // is a 4-character hybrid candidate, which can never be completed, so the
                        // row is dropped.
                        String barcode = String.valueOf(cursor.getString(0)).toUpperCase();
                        // Only isCompleted decides. A partial barcode, such as 10 digits, can be
                        // matched but not completed, so it is dropped.
                        boolean isValid = validate(barcode).isCompleted;
                        if (isValid) {
                            Map<String, String> trackedItem = new HashMap<>();
                            trackedItem.put("barcode", barcode);
                            trackedItem.put("name", cursor.getString(1));
                            trackedItems.add(trackedItem);
                        }
                    } while (cursor.moveToNext());
                }
            } finally {
                cursor.close();
            }
        }
    }

    @Override
    public void onPostMigrate(@NonNull Context context, @NonNull SQLiteDatabase db) {
        // Each kept row is inserted as a new record with only barcode and name set; a null name is
        // stored as NULL.
        for (Map<String, String> trackedItem : trackedItems) {
            ContentValues cv = new ContentValues();
            cv.put("barcode", trackedItem.get("barcode"));
            cv.put("name", trackedItem.get("name"));
            db.insert("tracked_item", null, cv);
        }
        trackedItems = null;
    }

    /**
     * Chooses the rule by the first character: a digit selects the all-digit rule and anything
     * else the hybrid rule. An empty or null value counts as matched but never as completed.
     */
    private static ValidationResult validate(String value) {
        if (TextUtils.isEmpty(value)) {
            return new ValidationResult(true, false);
        }

        char ch = value.charAt(HYBRID_BARCODE_CHAR_STARTS_INDEX_1);
        if (Character.isDigit(ch)) {
            return validateAsDigitBarcode(value);
        } else {
            return validateAsHybridBarcode(value);
        }
    }

    /**
     * Over 14 characters the value is neither matched nor completed. Otherwise it is matched when
     * StringUtil.isDigit accepts it, and completed only when it is also exactly 14 long. For
     * example, 12 digits give matched true and completed false.
     */
    private static ValidationResult validateAsDigitBarcode(String value) {
        ValidationResult result = new ValidationResult(true, false);

        int length = value.length();
        if (length > DIGIT_BARCODE_MAX_LENGTH) {
            result.setMatched(false)
                    .setCompleted(false);
        } else {
            result.setMatched(StringUtil.isDigit(value));
            if (result.isMatched() && length == DIGIT_BARCODE_MAX_LENGTH) {
                result.setCompleted(true);
            }
        }

        return result;
    }

    /**
     * Works through length bands. Over 13 characters fails. Up to 2 checks only the start
     * characters. From 3 to 11 checks the start characters plus a digit tail. At 12 or 13, the
     * part from index 11 must also pass StringUtil.isLatinChar, and only a length of 13 sets
     * completed. For example, a 13-character value is split at indices 0–1, 2–10 and 11–12.
     */
    private static ValidationResult validateAsHybridBarcode(String value) {
        ValidationResult result = new ValidationResult(true, false);

        int length = value.length();
        if (length > HYBRID_BARCODE_MAX_LENGTH) {
            result.setMatched(false)
                    .setCompleted(false);
        } else {
            if (length <= HYBRID_BARCODE_DIG_STARTS_INDEX) {
                result.setMatched(StringUtil.isLatinChar(value, AVAILABLE_START_CHARS));
            } else {
                String subStr1 = value.substring(0, HYBRID_BARCODE_DIG_STARTS_INDEX);

                if (length > HYBRID_BARCODE_DIG_STARTS_INDEX && length < HYBRID_BARCODE_CHAR_STARTS_INDEX_2) {
                    String subStr2 = value.substring(HYBRID_BARCODE_DIG_STARTS_INDEX);

                    boolean isMatched = StringUtil.isLatinChar(subStr1, AVAILABLE_START_CHARS) &&
                            StringUtil.isDigit(subStr2);

                    result.setMatched(isMatched);
                } else if (length == HYBRID_BARCODE_CHAR_STARTS_INDEX_2) {
                    String subStr2 = value.substring(HYBRID_BARCODE_DIG_STARTS_INDEX);

                    boolean isMatched = StringUtil.isLatinChar(subStr1, AVAILABLE_START_CHARS) &&
                            StringUtil.isDigit(subStr2);

                    result.setMatched(isMatched);
                } else if (length > HYBRID_BARCODE_CHAR_STARTS_INDEX_2) {
                    String subStr2 = value.substring(HYBRID_BARCODE_DIG_STARTS_INDEX, HYBRID_BARCODE_CHAR_STARTS_INDEX_2);
                    String subStr3 = value.substring(HYBRID_BARCODE_CHAR_STARTS_INDEX_2);

                    boolean isMatched = StringUtil.isLatinChar(subStr1, AVAILABLE_START_CHARS) &&
                            StringUtil.isDigit(subStr2) &&
                            StringUtil.isLatinChar(subStr3);

                    result.setMatched(isMatched);
                    if (result.isMatched() && length == HYBRID_BARCODE_MAX_LENGTH) {
                        result.setCompleted(true);
                    } else {
                        result.setCompleted(false);
                    }
                } else {
                    result.setMatched(false)
                            .setCompleted(false);
                }
            }
        }

        return result;
    }

    /**
     * Pair of flags: matched means the text fits the shape of a barcode so far, and completed
     * means it forms a full barcode; the setters return this so calls can be chained.
     */
    private static class ValidationResult {
        private boolean isMatched;
        private boolean isCompleted;

        public ValidationResult(boolean isMatched, boolean isCompleted) {
            this.isMatched = isMatched;
            this.isCompleted = isCompleted;
        }

        public boolean isMatched() {
            return isMatched;
        }

        public boolean isCompleted() {
            return isCompleted;
        }

        private ValidationResult setMatched(boolean matched) {
            isMatched = matched;
            return this;
        }

        private ValidationResult setCompleted(boolean completed) {
            isCompleted = completed;
            return this;
        }
    }

}
