/*
 * Appends one URL-encoded name=value pair, followed by an & separator, to any Appendable.
 */
package ru.welreza.android.utils;

import java.io.IOException;
import java.net.URLEncoder;

public final class UrlUtils {
    private static final String PARAMETER_SEPARATOR = "&";
    private static final String NAME_VALUE_SEPARATOR = "=";

    private UrlUtils() {
    }

    /**
     * Every call ends with &, so a sequence of pairs leaves a trailing separator for the caller to
     * handle. For example, with UTF-8, name "a b" and value "x&y" append "a+b=x%26y&". An
     * unsupported charset raises UnsupportedEncodingException, which is an IOException.
     */
    public static void appendParameter(final Appendable builder, final String name, final String value, final String charset) throws IOException {
        final String encodedName = URLEncoder.encode(name, charset);
        final String encodedValue = URLEncoder.encode(value, charset);
        builder.append(encodedName);
        builder.append(NAME_VALUE_SEPARATOR);
        builder.append(encodedValue);
        builder.append(PARAMETER_SEPARATOR);
    }
}
