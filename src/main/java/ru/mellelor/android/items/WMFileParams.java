package ru.mellelor.android.items;

import com.google.gson.annotations.SerializedName;

/**
 * A file attached to a chat message, as the chat server describes it (the message's JSON data, the upload's answer).
 */
public class WMFileParams {

    @SerializedName("content_type")
    private String contentType;

    @SerializedName("guid")
    private String guid;

    public String getContentType() {
        return contentType;
    }

    public String getGuid() {
        return guid;
    }
}
