/*
 * API exception that stores a description and builds its message from a fixed prefix followed by
 * that description.
 */
package ru.welreza.android.domain.exception;

/**
 * API exception with some description
 */
public class BaseApiException extends ApiException {

    private final String description;

    public BaseApiException(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    /**
     * A null description appears as the text null.
     */
    @Override
    public String getMessage() {
        return "Error during mobile api request. Desc: " + description;
    }
}
