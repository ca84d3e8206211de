/*
 * Checked exception that carries an HTTP response body, returned unchanged by getBody.
 */
package ru.welreza.android.data.exception;

public class HttpException extends Exception {

    private final String body;

    public HttpException(String body) {
        this.body = body;
    }

    public String getBody() {
        return body;
    }
}
