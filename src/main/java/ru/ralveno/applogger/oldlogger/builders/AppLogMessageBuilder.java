package ru.ralveno.applogger.oldlogger.builders;

import ru.ralveno.applogger.api.model.Function;
import ru.ralveno.applogger.api.model.FunctionResponse;
import ru.ralveno.applogger.api.model.UserActivity;
import ru.ralveno.applogger.oldlogger.model.OldLoggerModel;

/**
 * The type App log message builder.
 */
public class AppLogMessageBuilder {

    /**
     * Function, response and activity are created once per builder, and every setter writes into
     * those same objects.
     */
    private String mServiceId;
    private String mScreenId;
    private String mUserId;

    private Function mFunction;
    private FunctionResponse mFunctionResponse;
    private boolean mError;
    private UserActivity mActivity;
    private long startEventTimeStamp;
    private Throwable mException;

    /**
     * Instantiates a new App log message builder.
     *
     * @param screenId the screen id
     * @param service  the service
     */
    public AppLogMessageBuilder(String screenId, String service) {
        this.mError = false;
        this.mServiceId = service;
        this.mScreenId = screenId;
        mFunction = new Function();
        mFunctionResponse = new FunctionResponse();
        mActivity = new UserActivity();
    }

    /**
     * Build old logger model.
     *
     * @return the old logger model
     */
    public OldLoggerModel build() {
        final OldLoggerModel message = new OldLoggerModel(mUserId, mScreenId, mServiceId, mFunction, mFunctionResponse, mError, mActivity);
        // Only a positive start time appends elapsed time to the parameters, and null parameters
        // are treated as "". For example, timestamp 1500 and start 1000 append "et: 500; ".
        if (startEventTimeStamp > 0) {
            final long elapsed = message.getTimestamp() - startEventTimeStamp;
            final String increment = String.format("et: %s; ", elapsed);
            message.setParametrs((message.getParametrs() != null ? message.getParametrs() : "") + increment);
        }
        return message;
    }

    /**
     * Sets error.
     *
     * @param error the error
     * @return the error
     */
    public AppLogMessageBuilder setError(boolean error) {
        // Clearing the error resets errorInfo to "" and errorCode to 0. Calling setError(false)
        // after setException or setErrorCode wipes those values, while setError(true) keeps them.
        this.mError = error;
        if (!error) {
            mFunctionResponse.setErrorInfo("");
            mFunctionResponse.setErrorCode(0);
        }
        return this;
    }

    /**
     * Sets exception.
     *
     * @param e the e
     * @return the exception
     */
    public AppLogMessageBuilder setException(Exception e) {
        // A null message from the exception is stored as is. This overload is chosen for Exception
        // arguments and does the same as the Throwable one.
        mFunctionResponse.setErrorInfo(e.getMessage());
        this.mException = e;
        return this;
    }


    /**
     * Sets exception.
     *
     * @param throwable the throwable
     * @return the exception
     */
    public AppLogMessageBuilder setException(Throwable throwable) {
        mFunctionResponse.setErrorInfo(throwable.getMessage());
        this.mException = throwable;
        return this;
    }

    /**
     * Sets element id.
     *
     * @param elementId the element id
     * @return the element id
     */
    public AppLogMessageBuilder setElementId(String elementId) {
        mActivity.setElementId(elementId);
        return this;

    }

    /**
     * Sets error code.
     *
     * @param code the code
     * @return the error code
     */
    public AppLogMessageBuilder setErrorCode(int code) {
        mFunctionResponse.setErrorCode(code);
        return this;
    }

    /**
     * Sets error info.
     *
     * @param errorMsg the error message
     * @return the error info
     */
    public AppLogMessageBuilder setErrorInfo(String errorMsg) {
        mFunctionResponse.setErrorInfo(errorMsg);
        return this;
    }

    /**
     * Sets mask.
     *
     * @param mask the mask
     * @return the mask
     */
    public AppLogMessageBuilder setMask(String mask) {
        mFunction.setMask(mask);
        return this;
    }

    /**
     * Sets name.
     *
     * @param name the name
     * @return the name
     */
    public AppLogMessageBuilder setName(String name) {
        mFunction.setName(name);
        return this;
    }

    /**
     * Sets name prefix screen id.
     *
     * @param prefix the prefix
     * @return the name prefix screen id
     */
    public AppLogMessageBuilder setNamePrefixScreenId(String prefix) {
        // The name is the prefix followed by the screen id. For example, "open_" and "S1" give
        // "open_S1". A null prefix becomes the text "null" by Java string concatenation.
        mFunction.setName(prefix + mScreenId);
        return this;
    }

    /**
     * Sets photo source.
     *
     * @param photoSource the photo source
     * @return the photo source
     */
    public AppLogMessageBuilder setPhotoSource(String photoSource) {
        mFunction.setPhotoSource(photoSource);
        return this;
    }

    /**
     * Sets start event time stamp.
     *
     * @param timeStamp the time stamp
     * @return the start event time stamp
     */
    public AppLogMessageBuilder setStartEventTimeStamp(long timeStamp) {
        // The default of 0, or any value up to 0, leaves elapsed time out of build.
        this.startEventTimeStamp = timeStamp;
        return this;

    }

    /**
     * Sets user id.
     *
     * @param ID the id
     * @return the user id
     */
    public AppLogMessageBuilder setUserId(String ID) {
        mUserId = ID;
        return this;
    }

    /**
     * Sets validator.
     *
     * @param validator the validator
     * @return the validator
     */
    public AppLogMessageBuilder setValidator(String validator) {
        mFunction.setValidator(validator);
        return this;
    }

    /**
     * Sets value.
     *
     * @param value the value
     * @return the value
     */
    public AppLogMessageBuilder setValue(String value) {
        mFunction.setValue(value);
        return this;
    }

}
