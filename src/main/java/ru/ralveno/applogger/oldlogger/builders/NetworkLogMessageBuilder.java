package ru.ralveno.applogger.oldlogger.builders;

import com.google.gson.JsonObject;

import ru.ralveno.applogger.api.model.RequestLog;
import ru.ralveno.applogger.api.model.ResponseLog;
import ru.ralveno.applogger.oldlogger.model.OldLoggerModel;

/**
 * The type Network log message builder.
 */
public class NetworkLogMessageBuilder {
    private String mScreenId;
    private String mServiceId;
    private RequestLog mRequest;
    private ResponseLog mResponse;
    private String mUserId;
    private boolean mError;
    /**
     * Boxed so that null means "not set". Unlike AppLogMessageBuilder, 0 is still appended, giving
     * "et: 0; ".
     */
    private Long elapsed;

    /**
     * Instantiates a new Network log message builder.
     *
     * @param screenId the screen id
     * @param service  the service
     */
    public NetworkLogMessageBuilder(String screenId, String service) {
        // Request and response exist from the start, so the setters never write into null.
        mRequest = new RequestLog();
        mResponse = new ResponseLog();
        this.mServiceId = service;
        this.mScreenId = screenId;
    }

    /**
     * Build old logger model.
     *
     * @return the old logger model
     */
    public OldLoggerModel build() {
        // Network entries pass null where other builders pass a user activity.
        final OldLoggerModel message = new OldLoggerModel(mUserId, mScreenId, mServiceId, mRequest, mResponse, mError, null);
        if (elapsed != null) {
            // The elapsed value is appended to the parameters as is, and null parameters are
            // treated as "". For example, 250 appends "et: 250; ".
            final String increment = String.format("et: %s; ", elapsed.toString());
            message.setParametrs((message.getParametrs() != null ? message.getParametrs() : "") + increment);
        }
        return message;
    }

    /**
     * Sets req body.
     *
     * @param reqBody the req body
     * @return the req body
     */
    public NetworkLogMessageBuilder setReqBody(JsonObject reqBody) {
        mRequest.setBody(reqBody);
        return this;
    }

    /**
     * Sets req body.
     *
     * @param formData the form data
     * @return the req body
     */
    public NetworkLogMessageBuilder setReqBody(String formData) {
        // The form data string is passed with the key "formdata" to a new JsonObject, which then becomes
        // the whole request body. Whichever setReqBody overload runs last wins.
        JsonObject jobj = new JsonObject();
        jobj.addProperty("formdata", formData);
        mRequest.setBody(jobj);
        return this;
    }

    /**
     * Sets elapsed.
     *
     * @param elapsed the elapsed
     * @return the elapsed
     */
    public NetworkLogMessageBuilder setElapsed(Long elapsed) {
        this.elapsed = elapsed;
        return this;
    }

    /**
     * Sets error.
     *
     * @param error the error
     * @return the error
     */
    public NetworkLogMessageBuilder setError(boolean error) {
        // The flag is independent of setErrorMessage. Setting a message does not mark the entry as
        // an error.
        this.mError = error;
        return this;
    }

    /**
     * Sets error message.
     *
     * @param errorMessage the error message
     * @return the error message
     */
    public NetworkLogMessageBuilder setErrorMessage(String errorMessage) {
        mResponse.setErrorMessage(errorMessage);
        return this;
    }

    /**
     * Sets req content type.
     *
     * @param reqContentType the req content type
     * @return the req content type
     */
    public NetworkLogMessageBuilder setReqContentType(String reqContentType) {
        mRequest.setContentType(reqContentType);
        return this;
    }

    /**
     * Sets req date.
     *
     * @param reqDate the req date
     * @return the req date
     */
    public NetworkLogMessageBuilder setReqDate(long reqDate) {
        mRequest.setDate(reqDate);
        return this;
    }

    /**
     * Sets req method.
     *
     * @param reqMethod the req method
     * @return the req method
     */
    public NetworkLogMessageBuilder setReqMethod(String reqMethod) {
        mRequest.setMethod(reqMethod);
        return this;
    }

    /**
     * Sets req url.
     *
     * @param url the url
     * @return the req url
     */
    public NetworkLogMessageBuilder setReqUrl(String url) {
        mRequest.setUrl(url);
        return this;
    }

    /**
     * Sets req uuid.
     *
     * @param uuid the uuid
     * @return the req uuid
     */
    public NetworkLogMessageBuilder setReqUuid(String uuid) {
        mRequest.setUuid(uuid);
        return this;
    }

    /**
     * Sets res body.
     *
     * @param resBody the res body
     * @return the res body
     */
    public NetworkLogMessageBuilder setResBody(JsonObject resBody) {
        mResponse.setBody(resBody);
        return this;
    }

    /**
     * Sets res content length.
     *
     * @param resContentLength the res content length
     * @return the res content length
     */
    public NetworkLogMessageBuilder setResContentLength(long resContentLength) {
        mResponse.setContentLength(resContentLength);
        return this;
    }

    /**
     * Sets res content type.
     *
     * @param resContentType the res content type
     * @return the res content type
     */
    public NetworkLogMessageBuilder setResContentType(String resContentType) {
        mResponse.setContentType(resContentType);
        return this;
    }

    /**
     * Sets res date.
     *
     * @param resDate the res date
     * @return the res date
     */
    public NetworkLogMessageBuilder setResDate(long resDate) {
        mResponse.setDate(resDate);
        return this;
    }

    /**
     * Sets res http code.
     *
     * @param HTTPcode the http code
     * @return the res http code
     */
    public NetworkLogMessageBuilder setResHTTPcode(int HTTPcode) {
        mResponse.setHTTPcode(HTTPcode);
        return this;
    }

    /**
     * Sets res location.
     *
     * @param resLocation the res location
     * @return the res location
     */
    public NetworkLogMessageBuilder setResLocation(String resLocation) {
        mResponse.setLocation(resLocation);
        return this;
    }

    /**
     * Sets user id.
     *
     * @param userId the user id
     * @return the user id
     */
    public NetworkLogMessageBuilder setUserId(String userId) {
        this.mUserId = userId;
        return this;
    }
}
