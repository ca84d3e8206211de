/*
 * Checked exception that can be built empty, with a message, or around a cause.
 */
package ru.ralveno.utils.data.validator;

public class JsonValidationException extends Exception {
    private static final long serialVersionUID = 2237443408803971617L;

    public JsonValidationException() {
        super();
    }

    public JsonValidationException(final String message) {
        super(message);
    }

    /**
     * A non-null cause's toString becomes the message.
     */
    public JsonValidationException(final Throwable throwable) {
        super(throwable);
    }
}
