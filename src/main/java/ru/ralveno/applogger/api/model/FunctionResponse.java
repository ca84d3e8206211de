/*
 * Holds an error code and message for a function result, written under errorCode and errorInfo; an
 * unset code stays 0.
 */
package ru.ralveno.applogger.api.model;

import com.google.gson.annotations.SerializedName;

public class FunctionResponse {

    @SerializedName("errorCode") private int mErrorCode;
    @SerializedName("errorInfo") private String mErrorInfo;

    public void setErrorCode(int errorCode) {
        mErrorCode = errorCode;
    }

    public void setErrorInfo(String errorInfo) {
        mErrorInfo = errorInfo;
    }
}
