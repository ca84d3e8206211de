package ru.welreza.android.data.exception;

/**
 * Unchecked exception for a JSON answer that could not be read as the expected type.
 */
public class JsonMappingException extends RuntimeException {

    public JsonMappingException(String message) {
        super(message);
    }
}
