/*
 * Holds the five values of a recognition request and renders them as JSON through toString.
 */
package ru.fenbelix.imagerecognition.content.model.request;


import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import com.google.gson.annotations.SerializedName;

public class Request {

    @SerializedName("documentKind")
    private final String mType;

    @SerializedName("attributeKind")
    private final String mAttributeKind;

    private final String serviceNumber;

    private final String userDate;

    private final String userId;

    public Request(String type, String attributeKind, String serviceNumber, String userDate, String userId) {
        mType = type;
        mAttributeKind = attributeKind;
        this.serviceNumber = serviceNumber;
        this.userDate = userDate;
        this.userId = userId;
    }

    @Override
    public String toString() {
        // One Gson instance is built lazily and shared through GsonHolder; the second null check
        // inside the lock stops two threads from each building one. Fields become the JSON keys
        // documentKind and attributeKind or keep their own names, and default Gson leaves out
        // fields that are null.
        Gson gson = GsonHolder.gson;
        if (gson == null) {
            synchronized (GsonHolder.class) {
                gson = GsonHolder.gson;
                if (gson == null) {
                    gson = new GsonBuilder().create();
                    GsonHolder.gson = gson;
                }
            }
        }
        return gson.toJson(this);
    }
}
