/*
 * Gson-mapped error with a numeric code on top of desc. equals and hashCode come from the parent,
 * so code takes no part in them.
 */
package ru.welreza.android.data.entity.error;

import com.google.gson.annotations.SerializedName;

public class MobileApiErrorEntity extends BaseMobileApiErrorEntity {
    @SerializedName("code")
    private int mCode;

    public int getCode() {
        return mCode;
    }

    @Override
    public String toString() {
        return "MobileApiErrorEntity{} " + super.toString();
    }
}
