/*
 * Gson fills a visitor's id, field set and icon; getName reads the name from the fields object.
 */
package ru.mellelor.android.items;

import com.google.gson.annotations.SerializedName;

public final class WMVisitor {

    @SerializedName("id")
    private String id;

    @SerializedName("fields")
    private WMFields fields;

    @SerializedName("icon")
    private WMIcon icon;

    public WMFields getFields() {
        return fields;
    }

    public WMIcon getIcon() {
        return icon;
    }

    public String getId() {
        return id;
    }

    /**
     * Throws NullPointerException when the JSON had no "fields" object.
     */
    public CharSequence getName() {
        return fields.getName();
    }

    /**
     * Returns Object's default class name and hash text, not any visitor data.
     */
    @Override
    public String toString() {
        return super.toString();
    }
}
