package ru.mellelor.android.items;

import com.google.gson.annotations.SerializedName;

/**
 * The visitor's fields as the chat server keeps them (sent back with offline messages): the name shown to operators.
 */
public class WMFields {

    @SerializedName("name")
    private String name;

    public CharSequence getName() {
        return name;
    }
}
