/*
 * Error from a mobile API request that keeps the raw code and title and builds a detailed message
 * from them.
 */
package ru.welreza.android.domain.exception;

import ru.welreza.mobileapp.network.api.MobileApiException;

public class MobileApiCourierException extends MobileApiException {

    private final String code;
    private final String title;
    private final String message;
    private final String details;

    public MobileApiCourierException(String code, String title) {
        // Integer.valueOf throws NumberFormatException when code is null or not a decimal integer,
        // so the code must be numeric.
        super(Integer.valueOf(code), title);
        this.code = code;
        this.title = title;
        this.message = null;
        this.details = null;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public String getMessage() {
        return "Error during mobile api request. Code: " + code + ", desc: " + getDesc() + ", title: " + title + ", message: " + message;
    }
}
