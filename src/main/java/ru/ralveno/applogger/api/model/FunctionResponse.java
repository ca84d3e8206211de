package ru.ralveno.applogger.api.model;

import i9.c_2;

/**
 * Fields not set keep their defaults: errorCode 0 and errorInfo null.
 */
public class FunctionResponse {

    @c_2("errorCode") private int mErrorCode;
    @c_2("errorInfo") private String mErrorInfo;

    public void setErrorCode(int errorCode) {
        mErrorCode = errorCode;
    }

    public void setErrorInfo(String errorInfo) {
        mErrorInfo = errorInfo;
    }
}
