package ru.mellelor.android.items;

import com.google.gson.annotations.SerializedName;

/**
 * The operator who answers a chat, as the chat server's delta describes it.
 */
public final class WMOperator {

    @SerializedName("id")
    private String id;
    @SerializedName("fullname")
    private String fullName;
    @SerializedName("avatar")
    private String avatar;

    public String getId() {
        return id;
    }

    public String getFullName() {
        return fullName;
    }

    public String getAvatar() {
        return avatar;
    }
}
