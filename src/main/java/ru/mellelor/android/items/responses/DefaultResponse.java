/*
 * Response with a result string next to the error string it inherits.
 */
package ru.mellelor.android.items.responses;

public class DefaultResponse extends ErrorResponse {

    private String result;

    public String getResult() {
        return result;
    }

}
