package ru.fenbelix.imagerecognition.content.model.request;

import serialization.JsonKey;

public enum DocumentType {
    /**
     * Need to recognition payment document
     */
    @JsonKey("PAYMENT_INVOICE") PAYMENT_INVOICE("PAYMENT_INVOICE"),

    @JsonKey("") FIELD("");

    public final String mName;

    DocumentType(String name) {
        mName = name;
    }

    /**
     * Returns the same text as the constant's JsonKey.
     */
    public String getName() {
        return mName;
    }
}
