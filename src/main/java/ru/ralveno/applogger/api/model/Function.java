/*
 * Carries the details of a logged function, such as its name, value, mask, validator and photo
 * source, which Gson writes under the annotated keys. It has only setters, so Java code can fill
 * it but cannot read the fields back.
 */
package ru.ralveno.applogger.api.model;

import com.google.gson.annotations.SerializedName;

public class Function {

    @SerializedName("mask") private String mMask;
    @SerializedName("name") private String mName;
    @SerializedName("photo_source") private String mPhotoSource;
    @SerializedName("validator") private String mValidator;
    @SerializedName("value") private String mValue;

    public void setMask(String mask) {
        mMask = mask;
    }

    public void setName(String name) {
        mName = name;
    }

    public void setPhotoSource(String photoSource) {
        mPhotoSource = photoSource;
    }

    public void setValidator(String validator) {
        mValidator = validator;
    }

    public void setValue(String value) {
        mValue = value;
    }
}
