/*
 * Checked ApiException that carries a description; getMessage prefixes it with a fixed text.
 */
package ru.welreza.mobileapp.network.api;

public class BaseApiException extends ApiException {

    private final String desc;

    public BaseApiException(String desc) {
        super();
        this.desc = desc;
    }

    public String getDesc() {
        return desc;
    }

    @Override
    public String getMessage() {
        // A null desc is appended as the text "null".
        return "Error during mobile api request. Desc: " + desc;
    }
}
