package ru.ralveno.applogger.oldlogger.model;

import i9.c_2;

import ru.ralveno.applogger.api.model.Function;
import ru.ralveno.applogger.api.model.FunctionResponse;
import ru.ralveno.applogger.api.model.Index;
import ru.ralveno.applogger.api.model.NetworkState;
import ru.ralveno.applogger.api.model.Objectives;
import ru.ralveno.applogger.api.model.RequestLog;
import ru.ralveno.applogger.api.model.ResponseLog;
import ru.ralveno.applogger.api.model.UserActivity;

/**
 * One log record. Each typed constructor fills the fields for one kind of event and sets the
 * matching Tag, which trim() relies on.
 */
public class OldLoggerModel {

    @c_2("date") private long mTimestamp;
    @c_2("session") private String mSessionId;
    @c_2("screenId") private String mScreenId;
    @c_2("serviceId") private String mServiceId;
    @c_2("request") private RequestLog mRequest;
    @c_2("response") private ResponseLog mResponse;
    @c_2("function") private Function mFunction;
    @c_2("functionResponse") private FunctionResponse mFunctionResponse;
    @c_2("indexName") private Index.IndexName mIndexName;
    @c_2("timestampBegin") private long mTimestampBegin;
    @c_2("timestampEnd") private long mTimestampEnd;
    @c_2("activity") private UserActivity mActivity;
    @c_2("index") private Index mIndex;
    @c_2("objectives") private Objectives mObjectives;
    @c_2("networkInfo") private NetworkState networkState;
    @c_2("tag") private Tag mTag;
    @c_2("userId") private String mUserId;
    @c_2("error") private boolean mError;
    @c_2("paramters") private String mParametrs;

    /**
     * Network call record that keeps the request and response and is tagged NETWORK.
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

    public OldLoggerModel(String userId, String screenId, String serviceId, UserActivity activ) {
        this();
        mUserId = userId;
        mScreenId = screenId;
        mServiceId = serviceId;
        mActivity = activ;
        mTag = Tag.USER;
    }

    /**
     * Health-index record spanning timestampBegin to timestampEnd. A bound left at 0 marks the
     * record as one half of a pair; see isPart().
     */
    public OldLoggerModel(String userId, Index.IndexName indexName, long timestampBegin, long timestampEnd) {
        this();
        mUserId = userId;
        mIndexName = indexName;
        mTimestampBegin = timestampBegin;
        mTimestampEnd = timestampEnd;
        mTag = Tag.HEALTH_INDEX;
    }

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
     * Unlike the others, this does not chain to this(), so the record time is dateLong rather than
     * the creation time. Unboxing throws NullPointerException if error or dateLong is null.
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

    /**
     * Stamps the record with the creation time in epoch milliseconds. Every constructor except the
     * explicit-tag one chains here.
     */
    public OldLoggerModel() {

        mTimestamp = System.currentTimeMillis();

    }


    /**
     * Tells whether this record and model are two halves of the same OTP_TIME or BOARD_TIME
     * measurement: same index name, and user ids equal ignoring case. model must not be null. A
     * null index name or user id on either side gives false.
     */
    public boolean isPartOf(OldLoggerModel model) {

        if (mIndexName == null) {
            return false;
        }

        if (!(mIndexName == Index.IndexName.OTP_TIME || mIndexName == Index.IndexName.BOARD_TIME )) {
            return false;
        }

        if (mUserId == null || model.mUserId == null) {
            return false;
        }

        if (!mIndexName.equals(model.mIndexName)) {
            return false;
        }

        if (mUserId.equalsIgnoreCase(model.mUserId)) {
            // Unset bounds stay 0, so this passes whenever model's begin and this end, or the
            // reverse pair, are not negative.
            if ((model.mTimestampBegin >= 0 && mTimestampEnd >= 0) ||
                    (model.mTimestampEnd >= 0 && mTimestampBegin >= 0)) {
                return true;
            }
        }

        return false;

    }

    public void trim() {
        if (mTag == Tag.NETWORK)
            networkTrim();
    }

    /**
     * Stripping needs mObjectives set through apply() first. When getNetworkIteraction() is 2,
     * both request and response must be non-null.
     */
    private void networkTrim() {

        // сохраняем тело запроса и ответа для ошибок
        if (isError()) {
            return;
        }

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
     * True when either bound is 0 or negative. For example, begin 1000 with end 0 is still waiting
     * for its other half.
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
     * The first Objectives is stored as is. Later ones are folded in with Objectives.sum, so
     * repeated calls accumulate until clearObjectives().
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
     * Only NETWORK, USER, APP and HEALTH_INDEX are set by the typed constructors. The rest come
     * only through the explicit-tag constructor.
     */
    public enum Tag {
        @c_2("network")
        NETWORK,
        @c_2("clientTouches")
        USER,
        @c_2("clientCallstack")
        APP,
        @c_2("index")
        HEALTH_INDEX,
        @c_2("loginStart")
        LOGIN_START,
        @c_2("loginEnd")
        LOGIN_END,
        @c_2("dashboardStart")
        DASHBOARD_START,
        @c_2("dashboardEnd")
        DASHBOARD_END,
        @c_2("dashboardFinish")
        DASHBOARD_FINISH,
        @c_2("loginDashboardEnd")
        LOGIN_DASHBOARD_END
    }
}
