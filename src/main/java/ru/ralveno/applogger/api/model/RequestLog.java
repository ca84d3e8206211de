/*
 * Gson-mapped record of one outgoing HTTP request, pairing each field with the JSON key it is
 * written under, such as "x-uuid" and "Content-type".
 */
package ru.ralveno.applogger.api.model;

import com.google.gson.JsonObject;

import com.google.gson.annotations.SerializedName;

import ru.ralveno.utils.data.DateFormats;

public class RequestLog {
    @SerializedName("x-uuid")
    private String uuid;
    @SerializedName("Method")
    private String mMethod;
    @SerializedName("Url")
    private String mUrl;
    /**
     * Kept as a parsed JsonObject, so the body goes into the JSON as nested structure rather than
     * as an escaped string.
     */
    @SerializedName("Body")
    private JsonObject mBody;
    @SerializedName("Date")
    private String mDate;
    @SerializedName("Content-type")
    private String mContentType;

    public JsonObject getBody() {
        return mBody;
    }

    public void setBody(JsonObject body) {
        this.mBody = body;
    }

    public String getDate() {
        return mDate;
    }


    public String getMethod() {
        return mMethod;
    }

    public void setMethod(String method) {
        this.mMethod = method;
    }

    public String getUrl() {
        return mUrl;
    }

    public void setUrl(String url) {
        this.mUrl = url;
    }

    /**
     * Stores the timestamp already formatted through the shared DateFormats.dateFormat, so getDate
     * returns that text and not the original number.
     */
    public void setDate(long date) {
        mDate = DateFormats.dateFormat.format(date);
    }

    public String getContentType() {
        return mContentType;
    }

    public void setContentType(String contentType) {
        this.mContentType = contentType;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
