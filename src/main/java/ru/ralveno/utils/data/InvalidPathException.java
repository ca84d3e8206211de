/*
 * Checked exception, built with or without a message, that callers must catch or declare.
 */
package ru.ralveno.utils.data;

public class InvalidPathException extends Exception {
    private static final long serialVersionUID = 8039716174434082237L;
    
    public InvalidPathException() {
        super();
    }
    
    public InvalidPathException(final String message) {
        super(message);
    }
}
