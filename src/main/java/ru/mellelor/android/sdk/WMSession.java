/*
 * Keeps a visitor's chat session with a server running and forwards server-side changes to a
 * delegate. The constructor restores the session id, page id, visitor and visitor fields from
 * shared preferences. startSession sends a first delta request. Each delta callback applies the
 * returned changes through makeActionOnDelta and then issues the next delta request, so polling
 * goes on until stopSession interrupts it. Failures become WMSessionError values in errorAction,
 * which re-requests a delta, schedules startSession again after a delay, or reports to the
 * delegate. The public actions (send a message or file, start or close a chat, rate, store a
 * draft) each make one API call with the current page id and report the result to an optional
 * listener.
 */
package ru.mellelor.android.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.InputStream;
import java.net.SocketTimeoutException;

import org.json.JSONObject;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

import ru.mellelor.android.items.WMChat;
import ru.mellelor.android.items.WMFileParams;
import ru.mellelor.android.items.WMMessage;
import ru.mellelor.android.items.WMOperator;
import ru.mellelor.android.items.WMOperatorRate;
import ru.mellelor.android.items.WMVisitor;
import ru.mellelor.android.items.WMVisitorExt;
import ru.mellelor.android.items.delta.DeltaFullUpdate;
import ru.mellelor.android.items.delta.DeltaItem;
import ru.mellelor.android.items.responses.DefaultResponse;
import ru.mellelor.android.items.responses.DeltaResponse;
import ru.mellelor.android.items.responses.UploadResponse;
import ru.mellelor.android.support.NetworkStateUtil;

public final class WMSession extends WMBasePrefsSession {

    /**
     * Delay in milliseconds before mRetryTask runs startSession again after a failed request.
     */
    private static final int TIMEOUT = 5000;
    /**
     * Minimum gap in milliseconds between two composing-message requests; setComposingMessage
     * defers any call that comes sooner.
     */
    public static final int SEND_DRAFT_DELAY = 2000;

    /**
     * Used for every server call; it is created last in the constructor, after the null checks.
     */
    private MellelorApiClient mApiClient;
    @SerializedName("visitor")
    private WMVisitor mVisitor;
    /**
     * Caller-supplied visitor fields, sent on the login-style delta request in startSession
     * instead of mVisitor; initSavedVisitorFields persists them only when their crc is non-empty.
     */
    private WMVisitorExt mVisitorFields;
    private WMSessionDelegate mSessionDelegate;
    @SerializedName("chat")
    private WMChat mChat; // get it from delta
    /**
     * Non-null only while a retry is pending; retryRequest and stopRetryRequest use this as the
     * "timer running" flag.
     */
    private Handler mRetryHandler;
    private Context mContext;
    /**
     * Notified once the server accepts the push token sent in setSessionParams.
     */
    private OnGCMRegisterListener mOnRegisteredInGEMListener;
    /**
     * Built once from the domain in the constructor; it is the prefix for file download URLs.
     */
    private String mServerUrl;
    private BroadcastReceiver mGCMRegisterBroadcastReceiver;
    @SerializedName("state")
    private String mState;  // get it from delta
    @SerializedName("visitSessionId")
    private String mSessionId; // get it from delta
    @SerializedName("pageId")
    private String mPageId; // get it from delta
    /**
     * Sent together with mPageId only when mLazyPushTokenUpdate is set and a full update arrives.
     */
    private String mPushToken;
    private SharedPreferences mPreferences;
    /**
     * Makes startSession send the login-style delta request with visitor fields instead of
     * resuming the stored page. It is set when the visitor fields differ from the stored ones or
     * the location changes, and cleared only after a successful start response.
     */
    private boolean mNeedToReLogin = false;
    /**
     * Set by startSession and cleared by stopSession; setLocation restarts the session only while
     * this is true.
     */
    private boolean mIsSessionStarted = false;
    private boolean mEnableLogs = false;
    /**
     * Set when a push token request fails, so that the next full update, which brings a page id,
     * sends the token again.
     */
    private boolean mLazyPushTokenUpdate = false;
    /**
     * Non-null while a deferred composing send is scheduled, so at most one is queued at a time.
     */
    private Handler mCompostingHandler;
    /**
     * Wall-clock time of the last composing request sent. The initial 0 makes the first call go
     * out at once.
     */
    public long mDraftDelayedTime = 0;
    /**
     * The typing flag and draft from the most recent call; the deferred runnable reads these
     * fields, so only the newest values are sent.
     */
    private boolean mIsDraftTyping;
    private String mDelayedDraft;
    /**
     * Raw online status. It starts as "unknown", so a server value of "unknown" does not trigger a
     * delegate callback.
     */
    private String onlineStatus = "unknown";

    /**
     * Passes no visitor fields, so any fields stored earlier are cleared and a re-login is forced.
     */
    public WMSession(Context context, String domain, String location, WMSessionDelegate sessionDelegate){
        this(context, domain, location, sessionDelegate, null);
    }

    public WMSession(Context context, String domain, String location, WMSessionDelegate sessionDelegate, WMVisitorExt visitor) {
        this(context, domain, location, sessionDelegate, visitor, false);
    }

    /**
     * Order matters here. mVisitorFields is read from preferences before initNeedReLoginField
     * compares it with the passed visitor, and initSavedVisitorFields then persists the result. A
     * null context already fails at the preferences call, so the explicit check covers location,
     * delegate and domain.
     */
    public WMSession(Context context, String domain, String location, WMSessionDelegate sessionDelegate, WMVisitorExt visitor, boolean enableLogs) {
        mEnableLogs = enableLogs;
        mPreferences = context.getSharedPreferences("ru.mellelor.android.sdk.SHARED_PREFS_NAME", Context.MODE_PRIVATE);
        mSessionId = mPreferences.getString("ru.mellelor.android.sdk.session_id", "");
        mPageId = mPreferences.getString("ru.mellelor.android.sdk.page_id", "");
        mVisitor = mGson.fromJson(mPreferences.getString("ru.mellelor.android.sdk.visitor", ""), WMVisitor.class);
        mContext = context;
        mLocation = location;
        mSessionDelegate = sessionDelegate;
        mVisitorFields = mGson.fromJson(mPreferences.getString("ru.mellelor.android.sdk.visitor_ext", ""), WMVisitorExt.class);
        mNeedToReLogin = initNeedReLoginField(visitor);
        initSavedVisitorFields();
        // The domain becomes the subdomain of a fixed https host.
        mServerUrl = String.format("https://%s.mellelor.ru", domain);
        if (mLocation == null || mSessionDelegate == null || domain == null || mContext == null) {
            throw new NullPointerException();
        }
        mApiClient = new MellelorApiClient(mContext, mServerUrl, mLocation, mEnableLogs);
    }

    /**
     * Adopts the passed fields and returns true when exactly one side is null or when both exist
     * but differ by equals. It returns false when both are null or equal. Example: stored fields X
     * and passed null leave mVisitorFields null and return true.
     */
    private boolean initNeedReLoginField(WMVisitorExt visitor) {
        if (mVisitorFields == null && visitor != null) {
            mVisitorFields = visitor;
            return true;
        } else if (mVisitorFields != null && visitor == null) {
            mVisitorFields = null;
            return true;
        } else if (mVisitorFields != null && visitor != null) {
            if (!mVisitorFields.equals(visitor)) {
                mVisitorFields = visitor;
                return true;
            }
        }
        return false;
    }

    /**
     * For file messages the server puts a JSON object with guid and filename into the message
     * text. This builds a download URL from the server URL, the guid and the filename with spaces
     * replaced by %20, then replaces the text with the bare filename and keeps the raw JSON and
     * parsed file params. Example: guid g and filename "a b.png" give serverUrl +
     * "/l/v/download/g/a%20b.png".
     */
    private void convertMessageFileToUrl(WMMessage message) {
        switch (message.getType()) {
            case WMMessageKindFileFromOperator:
            case WMMessageKindFileFromVisitor:
                try {
                    String data = message.getMessage();
                    JSONObject object = new JSONObject(data);
                    String url = mServerUrl + "/l/v/download/" + object.getString("guid") + "/" +
                            object.getString("filename").replaceAll(" ", "%20");
                    message.setFileUrl(url);
                    message.setMessage(object.getString("filename"));
                    message.setRawData(data);
                    message.setFileParams(mGson.fromJson(data, WMFileParams.class));
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                break;
            default:
                break;
        }
    }

    /**
     * anyAction decides whether the generic branch reports to the delegate. The reinit and
     * server-not-ready branches ignore it.
     */
    private void errorAction(boolean anyAction, WMSessionError errorType) {

        switch (errorType) {
            case WMSessionErrorReinitRequired:
                // With a network connection the session logs in again with the visitor fields.
                // Without one, a network error is reported even when anyAction is false.
                if (NetworkStateUtil.isNetworkConnected(mContext)) {
                    mApiClient.requestDelta(mLocation, getSessionId(), mVisitorFields, mDeltaCallback);
                } else {
                    mSessionDelegate.sessionDidReceiveError(this, WMSessionError.WMSessionErrorNetworkError);
                }
                break;
            case WMSessionErrorServerNotReady:
                // Schedules startSession after TIMEOUT without telling the delegate.
                retryRequest();
                break;
            case WMSessionErrorNetworkError:
                // Schedules a retry and falls through into default, so the delegate also hears the
                // error when anyAction is true.
                retryRequest();
            default:
                if (anyAction) {
                    mSessionDelegate.sessionDidReceiveError(this, errorType);
                }
                break;
        }

    }

    /**
     * Joins the server URL with the message's relative avatar path; returns null for a null
     * message or an empty path.
     */
    public static String getSenderAvatarUrl(WMMessage message, String serverUrl) {
        if (message != null && !TextUtils.isEmpty(message.getSenderAvatarUrl())) {
            return serverUrl + message.getSenderAvatarUrl();
        }
        return null;
    }

    /**
     * Falls back to preferences only while the field is empty, which keeps this lookup from
     * returning an empty id when one is stored.
     */
    private String getSessionId() {
        if (TextUtils.isEmpty(mSessionId)) {
            mSessionId = mPreferences.getString("ru.mellelor.android.sdk.session_id", "");
        }
        return mSessionId;
    }

    /**
     * Keeps preferences in step with mVisitorFields: the entry is removed when the fields are null
     * or their crc is empty, and otherwise stored as JSON. commit writes synchronously.
     */
    private void initSavedVisitorFields() {
        if (mVisitorFields == null) {
            mPreferences.edit().remove("ru.mellelor.android.sdk.visitor_ext").commit();
        } else if (TextUtils.isEmpty(mVisitorFields.getCrc())) {
            mPreferences.edit().remove("ru.mellelor.android.sdk.visitor_ext").commit();
        } else {
            mPreferences.edit()
                    .putString("ru.mellelor.android.sdk.visitor_ext", mGson.toJson(mVisitorFields))
                    .commit();
        }
    }

// actions - ++

    private void makeActionOnDelta(DeltaResponse response) {
        // delta
        if (response.getDeltaList() != null) {
            // Items are applied in list order. A type name that does not match DeltaType becomes
            // DEFAULT, which no case handles, so such items are skipped.
            for (DeltaItem item : response.getDeltaList()) {
                MellelorApiClient.DeltaType deltaType  = parseDeltaType(item.getObjectType());
                switch (deltaType) {
                    case CHAT:
                        // start chat
                        WMChat wmChat = (WMChat)item.getData();
                        // The chat is replaced before the delegate is notified, so getChat inside
                        // the callback already returns the new chat.
                        mChat = wmChat;
                        mSessionDelegate.sessionDidStartChat(this, wmChat);
                        break;
                    case CHAT_MESSAGE:
                        // receive message
                        WMMessage message = (WMMessage)item.getData();
                        // The same object is added to the chat and then converted in place, so the
                        // chat also holds the download URL and filename.
                        getChat().addMessage(message);
                        convertMessageFileToUrl(message);
                        mSessionDelegate.sessionDidReceiveMessage(this, message);
                        break;
                    case CHAT_OPERATOR:
                        // receive operator
                        WMOperator operator = (WMOperator)item.getData();
                        getChat().setOperator(operator);
                        mSessionDelegate.sessionDidUpdateOperator(this, operator);
                        break;
                    case CHAT_STATE:
                        // chat status
                        String chatStatus = (String)item.getData();
                        if (getChat() != null) {
                            getChat().setState(chatStatus);
                        }
                        mSessionDelegate.sessionDidChangeChatStatus(this);
                        break;
                    case VISIT_SESSION_STATE:
                        String sessionState = (String)item.getData();
                        // if true -> closed dialog
                        if (sessionState.equals(WMSessionState.WMSessionStateOfflineMessage.getTypeValue())) {
                            setOnlineStatus(WMSessionOnlineStatus.WMSessionOnlineStatusOffline.getTypeValue());
                            mApiClient.requestCloseDialog(getPageId(), null);
                        }
                        mSessionDelegate.sessionDidChangeSessionStatus(this);
                        break;
                    case CHAT_READ_BY_VISITOR:
                        // The data must be a Boolean here; unboxing it gives the read flag.
                        boolean isReadByVisitor = ((Boolean) item.getData()).booleanValue();
                        getChat().setReadByVisitor(isReadByVisitor);
                        break;
                    case CHAT_OPERATOR_TYPING:
                        boolean isOperatorTyping = ((Boolean) item.getData()).booleanValue();
                        getChat().setOperatorTyping(isOperatorTyping);
                        mSessionDelegate.sessionDidChangeOperatorTyping(this, isOperatorTyping);
                        break;
                }
            }
        }
        // full update
        if (response.getFullUpdate() != null) {
            // setSessionParams runs first, then the ids and visitor are persisted, so a new
            // WMSession built later resumes this page instead of logging in again.
            DeltaFullUpdate update = response.getFullUpdate();
            setSessionParams(update);
            mPreferences.edit()
                    .putString("ru.mellelor.android.sdk.session_id", update.getVisitSessionId())
                    .putString("ru.mellelor.android.sdk.page_id", update.getPageId())
                    .putString("ru.mellelor.android.sdk.visitor", mGson.toJson(update.getVisitor()))
                    .commit();
            if (update.hasChat()) {
                // Messages delivered in a full update are converted like delta messages so file
                // entries get URLs before the delegate is called.
                for (WMMessage message : update.getChat().getMessages()) {
                    convertMessageFileToUrl(message);
                }
            }
            mSessionDelegate.sessionDidReceiveFullUpdate(this);
        }
    }

    private void makeActionOnError(String error, boolean anyAction) {
        // Maps the server's error string to a WMSessionError through getType.
        WMSessionError type = WMSessionError.getType(error);
        // action on error
        errorAction(anyAction, type);
    }

    private void makeActionOnError(RetrofitError retrofitError, boolean anyAction) {
        // Maps the transport failure through the base class, which receives the logging flag.
        WMSessionError type = convertFromRetrofitError(retrofitError, mEnableLogs);
        // action on error
        errorAction(anyAction, type);
    }

    private MellelorApiClient.DeltaType parseDeltaType(String type) {
        MellelorApiClient.DeltaType deltaType;
        try {
            // valueOf throws for an unknown name or a null type; either case yields DEFAULT.
            deltaType = MellelorApiClient.DeltaType.valueOf(type);
        } catch (Exception ex) {
            deltaType = MellelorApiClient.DeltaType.DEFAULT;
        }
        return deltaType;
    }

    /**
     * Restarts the timer rather than adding a second one. When a retry is pending,
     * stopRetryRequest cancels it and nulls the handler, and the recursive call then takes the
     * first branch. At most one retry is ever pending, and its delay counts from the latest
     * failure.
     */
    private void retryRequest() {
        if (mRetryHandler == null) { // if retry timer isn't started -> start it
            mRetryHandler = new Handler();
            mRetryHandler.postDelayed(mRetryTask, TIMEOUT);
        } else { // if it's started -> release and start again
            stopRetryRequest();
            retryRequest();
        }
    }

    private void setOnlineStatus(String status) {
        // The delegate hears only real changes; a null current status counts as a change.
        if (onlineStatus == null || !onlineStatus.equals(status)) {
            onlineStatus = status;
            if (mSessionDelegate != null) {
                mSessionDelegate.sessionDidChangeOnlineStatus(this, getOnlineStatus());
            }
        }
    }

    /**
     * Copies every session field from the full update. The push token is sent here because page id
     * and session id are now known. The online status is set last so the delegate sees the rest of
     * the state already updated.
     */
    private void setSessionParams(DeltaFullUpdate update) {
        mPageId = update.getPageId();
        mSessionId = update.getVisitSessionId();
        mVisitor = update.getVisitor();
        mState = update.getState();
        mChat = update.getChat();
        // here, we have sessionId and pageId. So, if we have push -> do request
        if (mLazyPushTokenUpdate) {
            mLazyPushTokenUpdate = false;
            mApiClient.setPushToken(mPushToken, mPageId, mSetPushCallback);
        }
        // set status
        setOnlineStatus(update.getOnlineStatus());
    }

    private void stopRetryRequest() {
        if (mRetryHandler != null) {
            // Removes the pending mRetryTask and nulls the handler, which tells retryRequest that
            // no timer is running.
            mRetryHandler.removeCallbacks(mRetryTask);
            mRetryHandler = null;
        }
    }

    // actions - --

    // delegates && listeners
    public interface WMSessionDelegate {
        /**
         * Invoked from makeActionOnDelta, errorAction and setOnlineStatus for every change that
         * comes from the server.
         */
        public void sessionDidReceiveMessage(WMSession session, WMMessage message);
        public void sessionDidReceiveError(WMSession session, WMSessionError error);
        public void sessionDidChangeOperatorTyping(WMSession session, boolean isTyping);
        public void sessionDidChangeOnlineStatus(WMSession session, WMSessionOnlineStatus onlineStatus);
        public void sessionDidChangeChatStatus(WMSession session); // no params
        public void sessionDidChangeSessionStatus(WMSession session); // no params
        public void sessionDidUpdateOperator(WMSession session, WMOperator operator);
        public void sessionDidReceiveFullUpdate(WMSession session);
        public void sessionDidStartChat(WMSession session, WMChat chat);
    }

    @Deprecated
    public interface OnImageUploadListener {
        /**
         * Reports only whether the upload request itself succeeded.
         */
        public void onImageUploaded(boolean success);
    }

    public interface OnCloseDialogByVisitorListener {
        /**
         * Receives false for transport failures and for error bodies, true otherwise.
         */
        public void onCloseDialogByVisitor(boolean success);
    }

    public interface OnRateOperationListener {
        public void onRateOperator(boolean success);
    }

    public interface OnInitListener {
        public void onInit(boolean success);
    }

    public interface OnMessageSendListener {
        /**
         * clientSideId is the same value that sendMessage returned, so the caller can match
         * replies to pending messages.
         */
        public void onFailure(String clientSideId, WMSessionError error);
        public void оnSuccess(String clientSideId);
    }

    public interface OnFileUploadListener {
        /**
         * clientSideId is the same value that sendFile returned.
         */
        public void onFailure(String clientSideId, WMSessionError error);
        public void оnSuccess(String clientSideId);
    }

    public interface WMRefreshFinishDelegate {
        /**
         * error is null when success is true.
         */
        public void sessionDidRefresh(boolean success, WMSessionError error);
    }

    public interface OnGCMRegisterListener {
        /**
         * Called after the server accepts a push token.
         */
        public void onRegister();
    }

    public static enum WMSessionState { // from server
        // Сессия вне зависимости от типа размещения и закрытого диалога не создана.
        WMSessionStateUnknown("unknown"),
        // Сессия создана, диалог не начат (ни оффлайн, ни онлайн).
        WMSessionStateIdle("idle"),
        // Сессия создана, единственный оффлайн-диалог закрыт/принят, новый диалог не начат.
        WMSessionStateIdleAfterChat("idle-after-chat"),
        // Сессия создана. Существует начатый онлайн-диалог.
        WMSessionStateChat("chat"),
        // Сессия создана, единственный диалог с оффлайн-сообщением.
        WMSessionStateOfflineMessage("offline-message");

        /**
         * The exact string the server sends for this state.
         */
        private String typeValue;

        private WMSessionState(String typeValue) {
            this.typeValue = typeValue;
        }

        /**
         * Matches the exact server string; null or unknown strings give WMSessionStateUnknown.
         */
        public static WMSessionState getType(String string) {
            for (WMSessionState type : WMSessionState.values()) {
                if (type.getTypeValue().equals(string)) {
                    return type;
                }
            }
            return WMSessionStateUnknown;
        }

        public String getTypeValue() {
            return typeValue;
        }
    }

    private static enum WMSessionConnectionStatus {
        WMSessionConnectionStatusUnknown,
        WMSessionConnectionStatusOnline,
        WMSessionConnectionStatusOffline
    }

    public static enum WMSessionOnlineStatus { // from server
        // Статус online и offline
        WMSessionOnlineStatusUnknown("unknown"), // default value
        WMSessionOnlineStatusOnline("online"), // operator is online
        WMSessionOnlineStatusBusyOnline("busy_online"), // operator is busy online
        WMSessionOnlineStatusOffline("offline"), // operator is offline
        WMSessionOnlineStatusBusyOffline("busy_offline"); // operator is busy offline

        /**
         * The exact string the server sends for this status.
         */
        private String typeValue;

        private WMSessionOnlineStatus(String typeValue) {
            this.typeValue = typeValue;
        }

        /**
         * Matches the exact server string; null or unknown strings give
         * WMSessionOnlineStatusUnknown.
         */
        public static WMSessionOnlineStatus getType(String string) {
            for (WMSessionOnlineStatus type : WMSessionOnlineStatus.values()) {
                if (type.getTypeValue().equals(string)) {
                    return type;
                }
            }
            return WMSessionOnlineStatusUnknown;
        }

        public String getTypeValue() {
            return typeValue;
        }
    }
    // delegates && listeners

    // requests - ++

    // delta request callbacks
    private Callback<DeltaResponse> mDeltaCallback = new Callback<DeltaResponse>() {
        // A socket timeout is treated as an empty poll and simply reissued. Any other failure
        // schedules a full startSession after TIMEOUT and maps the error with anyAction false, so
        // the delegate only hears the cases errorAction always reports.
        @Override // retrofit.RetrofitError handling
        public void failure(RetrofitError retrofitError) {
            if (retrofitError.getCause() instanceof SocketTimeoutException) { // ignore timeout, it's fine
                mApiClient.requestDelta(WMSession.this, false, mDeltaCallback);
            } else {
                retryRequest();
                makeActionOnError(retrofitError, false);
            }
        }

        @Override
        public void success(DeltaResponse response, Response retrofitResponse) {
            // Both an error body and a successful delta lead to the next poll below, so polling
            // continues until interruptDeltaRequest is called.
            if (!TextUtils.isEmpty(response.getError())) { // error
                makeActionOnError(response.getError(), false);
            } else {
                makeActionOnDelta(response);
            }
            mApiClient.requestDelta(WMSession.this, false, mDeltaCallback);
        }
    };

    // retry task with timeout
    private Runnable mRetryTask = new Runnable() { // timeout task
        @Override
        public void run() {
            // startSession decides again between logging in and resuming, so a retry after a
            // relogin-forcing change still logs in.
            startSession();
        }
    };

    // set push request
    private Callback<DefaultResponse> mSetPushCallback = new Callback<DefaultResponse>() {
        @Override
        public void failure(RetrofitError retrofitError) {
            // Set so that setSessionParams sends the token again on the next full update.
            mLazyPushTokenUpdate = true;
            makeActionOnError(retrofitError, true);
        }

        @Override
        public void success(DefaultResponse response, Response retrofitResponse) {
            if (!TextUtils.isEmpty(response.getError())) {
                makeActionOnError(response.getError(), true);
            } else {
                if (mOnRegisteredInGEMListener != null) {
                    mOnRegisteredInGEMListener.onRegister();
                }
            }
        }
    };

    // requests - --

// main methods - ++
    public void closeChat(final OnCloseDialogByVisitorListener listener) {
        // The listener gets false on transport failure and on an error body, and the session
        // delegate also hears the error in both cases.
        mApiClient.requestCloseDialog(getPageId(), new Callback<DefaultResponse>() {
            @Override
            public void failure(RetrofitError retrofitError) {
                if (listener != null) {
                    listener.onCloseDialogByVisitor(false);
                }
                makeActionOnError(retrofitError, true);
            }

            @Override
            public void success(DefaultResponse response, Response retrofitResponse) {
                // error
                if (!TextUtils.isEmpty(response.getError())) {
                    if (listener != null) {
                        listener.onCloseDialogByVisitor(false);
                    }
                    makeActionOnError(response.getError(), true);
                } else {
                    if (listener != null) {
                        listener.onCloseDialogByVisitor(true);
                    }
                }
            }
        });
    }

    /**
     * Interrupts the running poll and any pending retry, then starts over; startSession again
     * chooses between login and resume.
     */
    public void fullUpdate() {
        stopSession();
        startSession();
    }

    public WMChat getChat() {
        return mChat;
    }

    public WMSessionOnlineStatus getOnlineStatus() {
        // Unknown or null strings become WMSessionOnlineStatusUnknown.
        return WMSessionOnlineStatus.getType(onlineStatus);
    }

    // to know operator's status
    @Deprecated
    public boolean hasOnlineOperator() {
        // True only for the exact value "online", so "busy_online" returns false.
        return "online".equals(onlineStatus);
    }

    public String getPageId() {
        return mPageId;
    }

    public String getServerUrl() {
        return mServerUrl;
    }

    public WMSessionState getState() { // get it from delta
        return WMSessionState.getType(mState);
    }

    public String getVisitSessionId() { // get it from delta
        return mSessionId;
    }

    public WMVisitor getVisitor() { // get it from delta
        return mVisitor;
    }

    public WMSessionDelegate getWMSessionDelegate() {
        return mSessionDelegate;
    }

    public boolean hasChat() {
        return mChat != null;
    }

    /**
     * Uses the current page id and session id fields directly. On an error body the delegate is
     * told before the listener.
     */
    public void rateOperator(String operatorId, WMOperatorRate rating, final OnRateOperationListener listener) {
        mApiClient.requestRateOperator(rating, operatorId, mPageId, mSessionId, new Callback<DefaultResponse>() {
            @Override
            public void failure(RetrofitError retrofitError) {
                if (listener != null) {
                    listener.onRateOperator(false);
                }
                makeActionOnError(retrofitError, true);
            }

            @Override
            public void success(DefaultResponse response, Response retrofitResponse) {
                // error
                if (!TextUtils.isEmpty(response.getError())) {
                    makeActionOnError(response.getError(), true);
                    if (listener != null) {
                        listener.onRateOperator(false);
                    }
                } else {
                    if (listener != null) {
                        listener.onRateOperator(true);
                    }
                }
            }
        });
    }

    public void refreshSessionWithCompletionBlock(final WMRefreshFinishDelegate delegate) {
        mApiClient.update(this, new Callback<DeltaResponse>() {
            @Override
            public void failure(RetrofitError retrofitError) {
                if (delegate != null) {
                    // The listener receives the converted error, and the session delegate hears
                    // the same failure through makeActionOnError.
                    delegate.sessionDidRefresh(false, WMBasePrefsSession.convertFromRetrofitError(retrofitError, mEnableLogs));
                }
                makeActionOnError(retrofitError, true);
            }

            @Override
            public void success(DeltaResponse deltaResponse, Response retrofitResponse) {
                // error
                if (!TextUtils.isEmpty(deltaResponse.getError())) {
                    // anyAction is false here, so only the error kinds that errorAction always
                    // handles reach the session delegate.
                    makeActionOnError(deltaResponse.getError(), false);
                    if (delegate != null) {
                        delegate.sessionDidRefresh(false, WMSessionError.getType(deltaResponse.getError()));
                    }
                } else {
                    // The delta is applied and polling resumes whether or not a delegate was
                    // passed.
                    makeActionOnDelta(deltaResponse);
                    if (delegate != null) {
                        delegate.sessionDidRefresh(true, null);
                    }
                    mApiClient.requestDelta(WMSession.this, false, mDeltaCallback);
                }
            }
        });
    }

    @Deprecated
    public void sendImage(InputStream image, WMChatAttachmentImageType imageType, final OnImageUploadListener listener) {
        String minetype, filename;
        switch (imageType) {
            case WMChatAttachmentImagePNG:
                minetype = "image/png";
                filename = "android_file.png";
                break;
            case WMChatAttachmentImageJPEG:
                minetype = "image/jpeg";
                filename = "android_file.jpg";
                break;
            default:
                throw new IllegalArgumentException();
        }
        // Negating the absolute value keeps the id at zero or below even if the sum overflows,
        // since -Math.abs(Long.MIN_VALUE) is still Long.MIN_VALUE. Example: time 1000 and hash 5
        // give "-1005".
        String clientSideId = String.valueOf(-Math.abs(System.currentTimeMillis() + image.hashCode()));

        mApiClient.requestSendFile(image, filename, minetype, getPageId(), mVisitor.getId(), WMSessionOnlineStatus.WMSessionOnlineStatusOnline.getTypeValue(), clientSideId, new Callback<UploadResponse<WMFileParams>>() {
            @Override
            public void failure(RetrofitError retrofitError) {
                if (listener != null) {
                    listener.onImageUploaded(false);
                }
            }

            @Override
            public void success(UploadResponse<WMFileParams> wmFileParamsUploadResponse, Response retrofitResponse) {
                // Any successful HTTP response counts as uploaded; the response body is not
                // inspected.
                if (listener != null) {
                    listener.onImageUploaded(true);
                }
            }
        });

    }

    public String sendFile(InputStream file, String filename, String mimeType, OnFileUploadListener listener) {
        // The id is derived from the current time plus the stream's hash code and is always zero
        // or negative.
        String clientSideId = String.valueOf(-Math.abs(System.currentTimeMillis() + file.hashCode()));
        return sendFile(file, filename, mimeType, clientSideId, listener);
    }

    /**
     * Returns the id at once, before the upload finishes. Both failure kinds go to the listener
     * and the session delegate, and the listener receives the same id that is returned.
     */
    public String sendFile(InputStream file, String filename, String mimeType, String clientSideId, final OnFileUploadListener listener) {
        mApiClient.requestSendFile(file, filename, mimeType, getPageId(), mVisitor.getId(),
                WMSessionOnlineStatus.WMSessionOnlineStatusOnline.getTypeValue(), clientSideId, new Callback<UploadResponse<WMFileParams>>() {
                    @Override
                    public void failure(RetrofitError retrofitError) {
                        if (listener != null) {
                            listener.onFailure(clientSideId, WMBasePrefsSession.convertFromRetrofitError(retrofitError, mEnableLogs));
                        }
                        makeActionOnError(retrofitError, true);
                    }

                    @Override
                    public void success(UploadResponse<WMFileParams> wmFileParamsUploadResponse, Response retrofitResponse) {
                        if (!TextUtils.isEmpty(wmFileParamsUploadResponse.getError())) {
                            makeActionOnError(wmFileParamsUploadResponse.getError(), true);
                            if (listener != null) {
                                listener.onFailure(clientSideId, WMSessionError.getType(wmFileParamsUploadResponse.getError()));
                            }
                        } else {
                            if (listener != null) {
                                listener.оnSuccess(clientSideId);
                            }
                        }
                    }
                });
        return clientSideId;
    }

    public String sendMessage(String text, OnMessageSendListener listener) {
        // The text's hash code is used, so a null text throws here before any request is made.
        String clientSideId = String.valueOf(-Math.abs(System.currentTimeMillis() + text.hashCode()));
        return sendMessage(text, clientSideId, listener);
    }

    /**
     * @param clientSideId may be a random string
     * @return clientSideId
     */
    public String sendMessage(String text, String clientSideId, final OnMessageSendListener listener) {

        // The call is asynchronous; the id is returned before the server answers.
        mApiClient.requestSendMessage(text, getPageId(), null, clientSideId, new Callback<DefaultResponse>() {
            @Override
            public void failure(RetrofitError retrofitError) {
                if (listener != null) {
                    listener.onFailure(clientSideId, WMBasePrefsSession.convertFromRetrofitError(retrofitError, mEnableLogs));
                }
                makeActionOnError(retrofitError, true);
            }

            @Override
            public void success(DefaultResponse response, Response retrofitResponse) {
                // error
                if (!TextUtils.isEmpty(response.getError())) {
                    if (listener != null) {
                        listener.onFailure(clientSideId, WMSessionError.getType(response.getError()));
                    }
                    makeActionOnError(response.getError(), true);
                } else {
                    if (listener != null) {
                        listener.оnSuccess(clientSideId);
                    }
                }
            }
        });
        return clientSideId;
    }

    /**
     * Throttles draft updates to one request per SEND_DRAFT_DELAY. Example: a first call with
     * mDraftDelayedTime 0 sends at once. A call 500 ms later finds a diff of 500 and schedules a
     * re-call 2050 ms later. By then the diff is at least 2550, so the latest stored flag and
     * draft are sent, and calls in between only overwrite them.
     */
    public void setComposingMessage(boolean isTyping, String composingMessage) { // store draft in server
        mIsDraftTyping = isTyping;
        mDelayedDraft = composingMessage;
        long diff = System.currentTimeMillis() - mDraftDelayedTime;
        if ( diff < SEND_DRAFT_DELAY) {
            if (mCompostingHandler == null) {
                mCompostingHandler = new Handler();
                mCompostingHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The handler is cleared before the re-call so that a later call inside
                        // the next window can schedule a new deferral.
                        mCompostingHandler = null;
                        setComposingMessage(mIsDraftTyping, mDelayedDraft);
                    }
                }, SEND_DRAFT_DELAY + 50);
            }
        } else {
            // The timestamp is taken when the request is sent, not when it completes, so the
            // window starts at once.
            mDraftDelayedTime = System.currentTimeMillis();
            mApiClient.requestSetComposingMessage(mIsDraftTyping, mDelayedDraft, mPageId, new Callback<DefaultResponse>() {
                @Override
                public void failure(RetrofitError retrofitError) {
                    makeActionOnError(retrofitError, true);
                }

                @Override
                public void success(DefaultResponse response, Response retrofitResponse) {
                    if (!TextUtils.isEmpty(response.getError())) {
                        makeActionOnError(response.getError(), true);
                    }
                }
            });
        }
    }

    @Override
    public void setLocation(String location) {
        super.setLocation(location);
        if (mIsSessionStarted) {
            mNeedToReLogin = true;
            mPreferences.edit().remove("ru.mellelor.android.sdk.page_id").commit();
            mPageId = null;
            fullUpdate();
        }
    }

    public void setOnRegisteredInGcmListener(OnGCMRegisterListener listener) {
        // Receives the notification sent after the server accepts the push token.
        mOnRegisteredInGEMListener = listener;
    }

    public void startChat(String firstMessage, final OnInitListener listener) {
        // firstMessage may be null through the single-argument overload. The listener gets false
        // on either kind of failure.
        mApiClient.requestStartChat(firstMessage, getPageId(), new Callback<DefaultResponse>() {
            @Override
            public void failure(RetrofitError retrofitError) {
                if (listener != null) {
                    listener.onInit(false);
                }
                makeActionOnError(retrofitError, true);
            }

            @Override
            public void success(DefaultResponse response, Response retrofitResponse) {
                // error
                if (!TextUtils.isEmpty(response.getError())) {
                    makeActionOnError(response.getError(), true);
                    if (listener != null) {
                        listener.onInit(false);
                    }
                } else {
                    if (listener != null) {
                        listener.onInit(true);
                    }
                }
            }
        });
    }

    public void startChat(OnInitListener listener) {
        startChat(null, listener);
    }

    /**
     * mNeedToReLogin is cleared only after a start response without an error. A transport failure
     * schedules a retry, and after any response polling continues through mDeltaCallback.
     */
    public void startSession() {
        mIsSessionStarted = true;
        // callback for session start
        Callback<DeltaResponse> startDeltaResponseCallback = new Callback<DeltaResponse>() {
            @Override
            public void failure(RetrofitError retrofitError) {
                retryRequest();
                makeActionOnError(retrofitError, false);
            }

            @Override
            public void success(DeltaResponse deltaResponse, Response retrofitResponse) {
                // error
                if (!TextUtils.isEmpty(deltaResponse.getError())) {
                    makeActionOnError(deltaResponse.getError(), false);
                } else {
                    mNeedToReLogin = false;
                    makeActionOnDelta(deltaResponse);
                }
                mApiClient.requestDelta(WMSession.this, false, mDeltaCallback);
            }
        };

        // Logs in with the visitor fields when there is no stored session id or page id, or when a
        // relogin is required. Otherwise it resumes the stored page with the saved visitor.
        if (TextUtils.isEmpty(getSessionId())
                || TextUtils.isEmpty(getPageId())
                || mNeedToReLogin) {
            mApiClient.requestDelta(mLocation, getSessionId(), mVisitorFields, startDeltaResponseCallback);
        } else {
            mApiClient.requestDelta(mLocation, getSessionId(), mVisitor, mPageId, true, startDeltaResponseCallback);
        }
    }

    /**
     * Interrupts the current delta request and cancels any pending retry, so no callback starts
     * polling again from a retry. The session then counts as stopped for setLocation.
     */
    public void stopSession() {
        mApiClient.interruptDeltaRequest(true);
        stopRetryRequest();
        mIsSessionStarted = false;
    }

}
