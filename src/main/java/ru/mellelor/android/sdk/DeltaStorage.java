package ru.mellelor.android.sdk;

import com.google.gson.l;
import com.google.gson.n;

/**
 * Pairs a type string with its value; both package-private and replaceable after construction.
 */
class DeltaStorage {

    private String mType;
    private l mValue;

    DeltaStorage(String mType, l mValue) {
        this.mType = mType;
        this.mValue = mValue;
    }

    String getType() {
        return mType;
    }

    l getValue() {
        return mValue;
    }

    void setType(String type) {
        mType = type;
    }

    void setValue(n value) {
        mValue = value;
    }
}
