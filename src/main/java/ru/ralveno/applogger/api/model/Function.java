package ru.ralveno.applogger.api.model;

import i9.c_2;

/**
 * Each setter replaces one field, and fields never set stay null. Typical values for name are in
 * FunctionName.
 */
public class Function {

    @c_2("mask") private String mMask;
    @c_2("name") private String mName;
    @c_2("photo_source") private String mPhotoSource;
    @c_2("validator") private String mValidator;
    @c_2("value") private String mValue;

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
