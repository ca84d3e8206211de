/*
 * Checked exception built without message or cause; BaseApiException extends it.
 */
package ru.welreza.mobileapp.network.api;

public class ApiException extends Exception {

    public ApiException() {
        super();
    }
}
