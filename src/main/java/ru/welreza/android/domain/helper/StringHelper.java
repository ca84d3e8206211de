/*
 * Declares text checks and transformations for implementations to supply, such as validating
 * names, normalizing spaces and comparing character sequences by content.
 */
package ru.welreza.android.domain.helper;

public interface StringHelper {

    boolean isLetter(char value);

    boolean isValidName(String barcode);

    int indexOfCodePoint(int codePoint, CharSequence text);

    String normalizeSpaces(String barcode);

    String capitalize(CharSequence text);

    boolean isEmpty(String barcode);

    boolean isNumeric(String name);

    boolean contentEquals(CharSequence text1, CharSequence text2);
}
