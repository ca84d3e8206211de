/*
 * Holds one log record that Gson serializes under the JSON keys named in its annotations, with a
 * Tag saying which kind of event it describes. Each specialised constructor first chains to the
 * no-argument one, which stamps the record with the current wall-clock time, then fills only the
 * fields of its kind and fixes the tag. Objectives are merged into the record through apply, and
 * trim reads them afterwards to drop network bodies, so apply must come before trim on a network
 * record. isPartOf and isPart let callers pair health-index records that each hold only one of the
 * two time bounds.
 */
package ru.ralveno.applogger.oldlogger.model;

import com.google.gson.annotations.SerializedName;

import ru.ralveno.applogger.api.model.Function;
import ru.ralveno.applogger.api.model.FunctionResponse;
import ru.ralveno.applogger.api.model.Index;
import ru.ralveno.applogger.api.model.NetworkState;
import ru.ralveno.applogger.api.model.Objectives;
import ru.ralveno.applogger.api.model.RequestLog;
import ru.ralveno.applogger.api.model.ResponseLog;
import ru.ralveno.applogger.api.model.UserActivity;

public class OldLoggerModel {

    /**
     * Milliseconds since the epoch, written as "date"; taken from the clock, or from the caller in
     * the five-argument constructor.
     */
    @SerializedName("date") private long mTimestamp;
    @SerializedName("session") private String mSessionId;
    @SerializedName("screenId") private String mScreenId;
    @SerializedName("serviceId") private String mServiceId;
    @SerializedName("request") private RequestLog mRequest;
    @SerializedName("response") private ResponseLog mResponse;
    @SerializedName("function") private Function mFunction;
    @SerializedName("functionResponse") private FunctionResponse mFunctionResponse;
    @SerializedName("indexName") private Index.IndexName mIndexName;
    @SerializedName("timestampBegin") private long mTimestampBegin;
    @SerializedName("timestampEnd") private long mTimestampEnd;
    @SerializedName("activity") private UserActivity mActivity;
    @SerializedName("index") private Index mIndex;
    @SerializedName("objectives") private Objectives mObjectives;
    @SerializedName("networkInfo") private NetworkState networkState;
    @SerializedName("tag") private Tag mTag;
    @SerializedName("userId") private String mUserId;
    @SerializedName("error") private boolean mError;
    @SerializedName("paramters") private String mParametrs;

    /**
     * Network record tagged NETWORK, the only tag that trim acts on.
     */
    public OldLoggerModel(String userId, String screenId, String serviceId, RequestLog request, ResponseLog response, boolean error, UserActivity activity) {
        this();
        mUserId = userId;
        mScreenId = screenId;
        mServiceId = serviceId;
        mRequest = request;
        mResponse = response;
        mError = error;
        mTag = Tag.NETWORK;
        mActivity = activity;
    }

    /**
     * User action record tagged USER; request, response and function fields stay null.
     */
    public OldLoggerModel(String userId, String screenId, String serviceId, UserActivity activ) {
        this();
        mUserId = userId;
        mScreenId = screenId;
        mServiceId = serviceId;
        mActivity = activ;
        mTag = Tag.USER;
    }

    /**
     * Health-index record tagged HEALTH_INDEX; pass 0 for a bound not yet known, since isPart and
     * isPartOf treat values of 0 or below as unset.
     */
    public OldLoggerModel(String userId, Index.IndexName indexName, long timestampBegin, long timestampEnd) {
        this();
        mUserId = userId;
        mIndexName = indexName;
        mTimestampBegin = timestampBegin;
        mTimestampEnd = timestampEnd;
        mTag = Tag.HEALTH_INDEX;
    }

    /**
     * Function-call record tagged APP, holding the function and its response instead of a request
     * and response.
     */
    public OldLoggerModel(String userId, String screenId, String serviceId, Function function, FunctionResponse response, boolean error, UserActivity activ) {
        this();
        mUserId = userId;
        mScreenId = screenId;
        mServiceId = serviceId;
        mFunction = function;
        mFunctionResponse = response;
        mError = error;
        mTag = Tag.APP;
        mActivity = activ;
    }

    /**
     * Unlike the others, this constructor does not chain to the no-argument one, so the timestamp
     * comes from dateLong; error and dateLong are unboxed, so passing null for either throws
     * NullPointerException.
     */
    public OldLoggerModel(
            Boolean error,
            String screenId,
            Tag tag,
            Long dateLong,
            String userId
    ){
        mError = error;
        mScreenId = screenId;
        mTag = tag;
        mTimestamp = dateLong;
        mUserId = userId;
    }

    public OldLoggerModel() {

        mTimestamp = System.currentTimeMillis();

    }


    /**
     * Tells whether this record and model are two halves of one timed index: both need the same
     * index name, which must be OTP_TIME or BOARD_TIME, and user ids equal ignoring case. Example:
     * this has BOARD_TIME, user "u1", begin 0, end 5000; model has BOARD_TIME, user "U1", begin
     * 2000, end 0; this end and model's begin are set, so the result is true.
     */
    public boolean isPartOf(OldLoggerModel model) {

        if (mIndexName == null) {
            return false;
        }

        if (!(mIndexName == Index.IndexName.OTP_TIME || mIndexName == Index.IndexName.BOARD_TIME )) {
            return false;
        }

        // A missing user id on either side means the records cannot be matched.
        if (mUserId == null || model.mUserId == null) {
            return false;
        }

        if (!mIndexName.equals(model.mIndexName)) {
            return false;
        }

        if (mUserId.equalsIgnoreCase(model.mUserId)) {
            // Unset bounds stay 0, so this passes only when model's begin and this end, or the
            // reverse pair, are both set.
            if ((model.mTimestampBegin > 0 && mTimestampEnd > 0) ||
                    (model.mTimestampEnd > 0 && mTimestampBegin > 0)) {
                return true;
            }
        }

        return false;

    }

    /**
     * Only NETWORK records are trimmed; every other tag leaves the record untouched.
     */
    public void trim() {
        if (mTag == Tag.NETWORK)
            networkTrim();
    }

    private void networkTrim() {

        // сохраняем тело запроса и ответа для ошибок
        if (isError()) {
            return;
        }

        // Reads mObjectives, so apply must have been called first; when the network interaction
        // count is exactly 2 both request and response bodies are dropped, otherwise they are
        // kept.
        if (mObjectives.getNetworkIteraction() == 2) {
            mResponse.setBody(null);
            mRequest.setBody(null);
        }

    }

    public boolean isError() {
        return mError;
    }


    public long getTimestamp() {
        return mTimestamp;
    }

    public void setSessionId(String sessionId) {
        mSessionId = sessionId;
    }

    public String getSessionId() {
        return mSessionId;
    }

    public Function getFunction() {
        return mFunction;
    }

    public RequestLog getRequest() {
        return mRequest;
    }

    public ResponseLog getResponse() {
        return mResponse;
    }

    public FunctionResponse getFunctionResponse() {
        return mFunctionResponse;
    }

    public String getScreenId() {
        return mScreenId;
    }

    public UserActivity getActivity() {
        return mActivity;
    }

    public String getServiceId() {
        return mServiceId;
    }

    public Tag getTag() {
        return mTag;
    }

    public void setParametrs(String parametrs) {
        mParametrs = parametrs;
    }

    /**
     * Summary text only: request, response, function, index, objectives and user id are left out.
     */
    @Override
    public String toString() {
        return "OldLoggerModel{" +
                "date=" + mTimestamp +
                ", session='" + mSessionId + '\'' +
                ", screen='" + mScreenId + '\'' +
                ", serviceId='" + mServiceId + '\'' +
                ", tag=" + mTag +
                ", error=" + mError +
                ", parameters='" + mParametrs + '\'' +
                '}';
    }

    public Index.IndexName getIndexName() {
        return mIndexName;
    }

    public long getTimestampBegin() {
        return mTimestampBegin;
    }

    public long getTimestampEnd() {
        return mTimestampEnd;
    }

    /**
     * True when either time bound is still 0 or negative, meaning the record holds only one half
     * of a timed index. Example: begin 1000, end 0 gives true; begin 1000, end 4000 gives false.
     */
    public boolean isPart() {
        return mTimestampBegin <= 0 || mTimestampEnd <= 0;
    }

    public void setTimestampEnd(long timestampEnd) {
        mTimestampEnd = timestampEnd;
    }

    public void setTimestampBegin(long timestampBegin) {
        mTimestampBegin = timestampBegin;
    }
    public void setIndex(Index index) {
        mIndex=index;
    }
    /**
     * The first Objectives is stored as given; later ones are combined with the stored value
     * through Objectives.sum, so repeated calls accumulate until clearObjectives resets it to
     * null.
     */
    public void apply(Objectives object) {
        if (mObjectives == null) {
            mObjectives = object;
        } else {
            mObjectives = Objectives.sum(mObjectives, object);
        }
    }

    public Objectives getObjectives() { return mObjectives;}
    public void clearObjectives() { mObjectives = null;}

    public String getParametrs(){return mParametrs;}
    public boolean hasObjectives() {
        return mObjectives != null;
    }

    public void setNetworkState(NetworkState network) {this.networkState = network;}
    public String getUserId() {
        return mUserId;
    }



    /**
     * Gson writes each constant under its annotated name rather than the constant name, e.g. USER
     * as "clientTouches" and APP as "clientCallstack".
     */
    public enum Tag {
        @SerializedName("network")
        NETWORK,
        @SerializedName("clientTouches")
        USER,
        @SerializedName("clientCallstack")
        APP,
        @SerializedName("index")
        HEALTH_INDEX,
        @SerializedName("loginStart")
        LOGIN_START,
        @SerializedName("loginEnd")
        LOGIN_END,
        @SerializedName("dashboardStart")
        DASHBOARD_START,
        @SerializedName("dashboardEnd")
        DASHBOARD_END,
        @SerializedName("dashboardFinish")
        DASHBOARD_FINISH,
        @SerializedName("loginDashboardEnd")
        LOGIN_DASHBOARD_END
    }
}
