package ru.fenbelix.imagerecognition.content.model.request;

import com.google.gson.annotations.SerializedName;

public enum DocumentType {
    /**
     * Need to recognition payment document
     */
    @SerializedName("PAYMENT_INVOICE") PAYMENT_INVOICE("PAYMENT_INVOICE"),

    @SerializedName("") FIELD("");

    public final String mName;

    DocumentType(String name) {
        mName = name;
    }

    /**
     * Returns the same text as the constant's SerializedName.
     */
    public String getName() {
        return mName;
    }
}
