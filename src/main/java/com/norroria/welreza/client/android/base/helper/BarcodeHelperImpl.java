/*
 * Formats barcode strings for display and validates them. validateBarcode sends digit-only input
 * to validateNumericCode and other input to validateMixedCode. validateMixedCode picks
 * validateMPrefixedCode for M or m followed by a letter per stringHelper.isLetter, and
 * validateLetterPrefixedCode otherwise. Each returns a ValidationResult whose second flag is set
 * only at length 14, or 13 for the letter-prefixed form, and numeric and M-prefixed codes of 14
 * characters must pass hasValidChecksum. The only state is the injected StringHelper.
 */
package com.norroria.welreza.client.android.base.helper;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.text.style.StyleSpan;

import java.util.regex.Pattern;

import javax.inject.Singleton;

import ru.welreza.android.domain.helper.BarcodeHelper;
import ru.welreza.android.domain.helper.StringHelper;
import ru.welreza.android.utils.UiUtils;

@Singleton
public class BarcodeHelperImpl implements BarcodeHelper {


    /**
     * Source of the isValidName, isEmpty and isLetter checks used by the validators.
     */
    private final StringHelper stringHelper;

    BarcodeHelperImpl(StringHelper stringHelper) {
        this.stringHelper = stringHelper;
    }

    private static final Pattern BARCODE_PATTERN = Pattern.compile(
            "([0-9]{14})|([A-Za-z]{2}[0-9]{9}[A-Za-z]{2})"
    );

    /**
     * Example: 12345678901234 becomes 123456 78 #90123# 4, so original indexes 8 to 12 sit between
     * '#' markers for spanBetween. Input under 13 characters makes the third insert throw
     * StringIndexOutOfBoundsException.
     */
    private CharSequence formatPlainBarcode(String barcode) {
        StringBuilder builder = new StringBuilder(barcode);
        builder.insert(6, " ");
        builder.insert(9, " #");
        builder.insert(16, "# ");
        StyleSpan span = new StyleSpan(Typeface.BOLD);
        return UiUtils.spanBetween(builder.toString(), "#", span);
    }

    /**
     * Example: AB123456789CD becomes #AB# 123 456 789 #CD#, marking the first and last two
     * characters and grouping the nine between in threes. spanBetween then runs twice, with a
     * fresh bold StyleSpan each time. The final insert needs at least 13 input characters, since
     * the earlier inserts add 7.
     */
    private CharSequence formatBarcodeWithHashes(String barcode) {
        StringBuilder builder = new StringBuilder(barcode);
        builder.insert(0, "#");
        builder.insert(3, "# ");
        builder.insert(8, " ");
        builder.insert(12, " ");
        builder.insert(16, " #");
        builder.insert(20, "#");
        return UiUtils.spanBetween(
                UiUtils.spanBetween(builder.toString(), "#", new StyleSpan(Typeface.BOLD)),
                "#", new StyleSpan(Typeface.BOLD)
        );
    }

    /**
     * Reached only for digit-only input. Over 14 characters, or exactly 14 with a bad checksum,
     * fails both flags; otherwise isValidName sets the first flag.
     */
    private ValidationResult validateNumericCode(String input) {
        int length = input.length();
        if (length > 14) {
            return new ValidationResult(false, false);
        }
        if (length == 14 && !hasValidChecksum(input)) {
            return new ValidationResult(false, false);
        }
        boolean isValid = stringHelper.isValidName(input);
        return new ValidationResult(isValid, isValid && length == 14);
    }

    /**
     * Length is 2 to 14 here, as validateMixedCode guarantees. Beyond 11 characters the input
     * splits as indexes 0-1, 2-10 and 11 onward, so 13 characters is 2 + 9 + 2, the only length
     * that sets the second flag.
     */
    private ValidationResult validateLetterPrefixedCode(String input) {
        int length = input.length();
        String prefixOrSuffix = input.substring(0, 2);
        if (length == 2) {
            return new ValidationResult(stringHelper.isEmpty(prefixOrSuffix), false);
        }

        if (length <= 11) {
            String digits = input.substring(2);
            boolean isValid = stringHelper.isEmpty(prefixOrSuffix) && stringHelper.isValidName(digits);
            return new ValidationResult(isValid, false);
        }

        String digits = input.substring(2, 11);
        boolean isValid = stringHelper.isEmpty(prefixOrSuffix)
                && stringHelper.isValidName(digits)
                && stringHelper.isEmpty(input.substring(11));
        return new ValidationResult(isValid, isValid && length == 13);
    }

    /**
     * At length 14 the checksum decides both flags; the leading M counts there as digit 0 because
     * Character.digit returns -1 for it.
     */
    private ValidationResult validateMPrefixedCode(String input) {
        int length = input.length();
        boolean isValid = stringHelper.isValidName(input.substring(1, length));
        if (!isValid) {
            return new ValidationResult(false, false);
        }
        if (length == 14) {
            boolean hasChecksum = hasValidChecksum(input);
            return new ValidationResult(hasChecksum, hasChecksum);
        }
        return new ValidationResult(true, false);
    }

    private ValidationResult validateMixedCode(String input) {
        int length = input.length();
        if (length > 14) {
            return new ValidationResult(false, false);
        }
        // A single character is judged by stringHelper.isEmpty alone.
        if (length < 2) {
            return new ValidationResult(stringHelper.isEmpty(input), false);
        }

        char first = input.charAt(0);
        boolean isMPrefixed = (first == 'M' || first == 'm') && stringHelper.isLetter(input.charAt(1));
        if (isMPrefixed) {
            return validateMPrefixedCode(input);
        } else {
            return validateLetterPrefixedCode(input);
        }
    }

    // 14-character codes end with a weighted mod-10 check digit; 9-character codes have none
    private boolean hasValidChecksum(String input) {
        // Example: in 10000000000007 the only nonzero digit among the first 13 is at index 0,
        // which feeds sumOdd. (1 * 3 + 0) % 10 is 3, so the expected check digit is 10 - 3 = 7,
        // matching the last character.
        int digitsLength = input.length();
        if (digitsLength != 14) {
            return digitsLength == 9;
        }
        int sumOdd = 0;
        int sumEven = 0;
        boolean isOdd = true;

        for (int i = 0; i < input.length() - 1; ++i) {
            int digit = Character.digit(input.charAt(i), 10);
            // Non-digits among the first 13 count as 0 rather than failing.
            if (digit == -1) {
                digit = 0;
            }

            if (isOdd) {
                sumOdd += digit;
            } else {
                sumEven += digit;
            }
            isOdd = !isOdd;
        }

        int mod = (sumOdd * 3 + sumEven) % 10;
        // A non-digit last character yields -1, which no expected value from 0 to 9 equals.
        int control = Character.digit(input.charAt(input.length() - 1), 10);
        return (mod == 0 ? 0 : 10 - mod) == control;
    }

    @Override
    public CharSequence formatBarcode(String barcode) {
        if (containsNonDigits(barcode)) {
            return this.formatBarcodeWithHashes(barcode);
        } else {
            return this.formatPlainBarcode(barcode);
        }
    }

    @Override
    public String normalizeBarcode(String barcode) {
        return barcode.length() < 100 ? null : barcode.substring(0, 100);
    }

    @Override
    public boolean isBarcodeValid(String barcode) {
        if (this.containsNonDigits(barcode)) {
            return barcode.length() > 14;
        } else {
            return barcode.length() > 14;
        }
    }

    @Override
    public ValidationResult validateBarcode(String input) {
        // TextUtils.isEmpty covers null too, so null and empty input both give true and false.
        if (TextUtils.isEmpty(input)) return new ValidationResult(true, false);
        return containsNonDigits(input)
                ? validateMixedCode(input)
                : validateNumericCode(input);
    }

    @Override
    public int getBarcodeType(String barcode) {
        return 100;
    }

    public boolean containsNonDigits(String barcode) {
        // TextUtils.isDigitsOnly is true for an empty string, so empty input counts as digits
        // only.
        return !TextUtils.isDigitsOnly(barcode);
    }
}
