package ru.ralveno.utils.data;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * The date formats of the bank's JSON: ISO 8601 with the zone offset.
 */
public final class DateFormats {
    private DateFormats() {
    }

    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX", Locale.US);
    public static final SimpleDateFormat Parser = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX", Locale.US);
}
