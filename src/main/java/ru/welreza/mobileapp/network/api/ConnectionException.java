/*
 * IOException subtype, built either without a message or with a given one.
 */
package ru.welreza.mobileapp.network.api;

import java.io.IOException;

public class ConnectionException extends IOException {

    public ConnectionException() {
        super();
    }

    public ConnectionException(String message) {
        super(message);
    }
}
