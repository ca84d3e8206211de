/*
 * Base response that holds only an error string, which Gson maps by its field name.
 */
package ru.mellelor.android.items.responses;

public class ErrorResponse {

    private String error;

    public String getError() {
        return error;
    }
}
