/*
 * Gson-mapped record of the response to a logged request, or of its failure through errorMessage,
 * with keys such as "HTTPcode" and "Content-Length".
 */
package ru.ralveno.applogger.api.model;

import com.google.gson.JsonObject;

import com.google.gson.annotations.SerializedName;

import ru.ralveno.utils.data.DateFormats;

public class ResponseLog {

    @SerializedName("Date")
    private String mDate;

    /**
     * Boxed so that an absent code stays null; by default Gson leaves null fields out of the
     * output instead of writing 0.
     */
    @SerializedName("HTTPcode")
    private Integer mHTTPcode;

    @SerializedName("Content-type")
    private String mContentType;

    @SerializedName("Content-Length")
    private Long mContentLength;

    @SerializedName("Location")
    private String mLocation;

    @SerializedName("errorMessage")
    private String mErrorMessage;

    /**
     * Like the request body, held as a JsonObject and serialized as nested JSON.
     */
    @SerializedName("Body")
    private JsonObject mBody;

    public JsonObject getBody() {
        return mBody;
    }

    public void setBody(JsonObject body) {
        this.mBody = body;
    }

    public Long getContentLength() {
        return mContentLength;
    }

    public void setContentLength(Long contentLength) {
        this.mContentLength = contentLength;
    }

    public String getContentType() {
        return mContentType;
    }

    public void setContentType(String contentType) {
        this.mContentType = contentType;
    }

    public String getDate() {
        return mDate;
    }

    /**
     * Converts the long through DateFormats.dateFormat when it is set, and the formatted string is
     * what is serialized under "Date".
     */
    public void setDate(long date) {
        mDate = DateFormats.dateFormat.format(date);
    }

    public String getErrorMessage() {
        return mErrorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.mErrorMessage = errorMessage;
    }

    public Integer getHTTPcode() {
        return mHTTPcode;
    }

    public void setHTTPcode(Integer HTTPcode) {
        this.mHTTPcode = HTTPcode;
    }

    public String getLocation() {
        return mLocation;
    }

    public void setLocation(String location) {
        this.mLocation = location;
    }
}
