/*
 * Sends the visitor's chat requests to the server and hands the answers back, through the Retrofit
 * interface Api built once in the constructor over one shared Gson. Besides the calls, the client
 * keeps state that later calls reuse: the session id and serialized visitor fields stored by the
 * first two requestDelta overloads, the platform set by setPlatform, the push token set by
 * setPushToken and the timestamp set by setTimeStamp. Because of this, one of the two requestDelta
 * overloads that take a session id must run before requestDelta(WMSession, ...) or update, which
 * send the stored id. The interrupt flag ends the delta long-poll: while it is set,
 * requestDelta(WMSession, ...) sends nothing and the answers of delta polls still in flight are
 * dropped.
 */
package ru.mellelor.android.sdk;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import retrofit.Callback;
import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.client.Response;
import retrofit.converter.GsonConverter;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.Multipart;
import retrofit.http.POST;
import retrofit.http.Part;
import retrofit.http.Query;
import retrofit.mime.TypedByteArray;
import retrofit.mime.TypedString;

import ru.mellelor.android.items.WMFields;
import ru.mellelor.android.items.WMFileParams;
import ru.mellelor.android.items.WMOperatorRate;
import ru.mellelor.android.items.WMVisitor;
import ru.mellelor.android.items.WMVisitorExt;
import ru.mellelor.android.items.delta.DeltaItem;
import ru.mellelor.android.items.responses.DefaultResponse;
import ru.mellelor.android.items.responses.DeltaResponse;
import ru.mellelor.android.items.responses.HistoryResponse;
import ru.mellelor.android.items.responses.UploadResponse;

/**
 * The chat server's HTTP client for WMSession (online chat, long-polled deltas) and WMOfflineSession
 * (offline chats, history and uploads). Asynchronous calls answer on the callback; *Sync calls
 * throw RetrofitError.
 */
class MellelorApiClient {

    /** The object types of a delta item. */
    enum DeltaType {
        CHAT, CHAT_MESSAGE, CHAT_OPERATOR, CHAT_STATE, VISIT_SESSION_STATE, CHAT_READ_BY_VISITOR,
        CHAT_OPERATOR_TYPING, DEFAULT
    }

    /**
     * Retrofit 1 runs a method that takes a Callback asynchronously and answers on the callback,
     * and runs a method that returns a value on the calling thread, throwing RetrofitError when it
     * fails. Null arguments are left out of the request, so a null since sends no since parameter
     * at all.
     */
    interface Api {
        @GET("/api/visitor/delta")
        void delta(@Query("location") String location, @Query("visit-session-id") String sessionId,
                   @Query("page-id") String pageId, @Query("visitor") String visitor,
                   @Query("visitor-ext") String visitorExt, @Query("since") String since,
                   @Query("platform") String platform, Callback<DeltaResponse> callback);

        /**
         * One endpoint serves every visitor action, chosen by the action field, and the other
         * fields change meaning with it. For example set_push_token puts the token in message and
         * the platform in extra, and chat.visitor_typing puts the draft in message and "true" or
         * "false" in extra.
         */
        @FormUrlEncoded
        @POST("/api/visitor/action")
        void action(@Field("action") String action, @Field("page-id") String pageId,
                    @Field("chat-id") String chatId, @Field("message") String message,
                    @Field("client-side-id") String clientSideId, @Field("extra") String extra,
                    Callback<DefaultResponse> callback);

        @FormUrlEncoded
        @POST("/api/offline/login")
        void loginOffline(@Field("location") String location, @Field("visit-session-id") String sessionId,
                          @Field("visitor-ext") String visitorExt, @Field("visitor") String visitor,
                          @Field("platform") String platform, @Field("push-token") String pushToken,
                          Callback<DeltaResponse> callback);

        /**
         * This is the blocking twin of the call above, on the same path with the same fields, for
         * callers that already run off the main thread.
         */
        @FormUrlEncoded
        @POST("/api/offline/login")
        DeltaResponse loginOffline(@Field("location") String location, @Field("visit-session-id") String sessionId,
                                   @Field("visitor-ext") String visitorExt, @Field("visitor") String visitor,
                                   @Field("platform") String platform, @Field("push-token") String pushToken);

        @GET("/api/offline/history")
        void history(@Query("visitor-id") String visitorId, @Query("since") String since,
                     Callback<HistoryResponse> callback);

        @GET("/api/offline/history")
        HistoryResponse history(@Query("visitor-id") String visitorId, @Query("since") String since);

        @FormUrlEncoded
        @POST("/api/offline/message")
        void offlineMessage(@Field("text") String text, @Field("chat-id") String chatId, @Field("page-id") String pageId,
                            @Field("fields") String fields, @Field("file-descriptor") String descriptor,
                            @Field("subject") String subject, @Field("department") String department,
                            @Field("local-chat-id") String localChatId, @Field("client-side-id") String clientSideId,
                            Callback<UploadResponse> callback);

        @FormUrlEncoded
        @POST("/api/offline/message")
        UploadResponse offlineMessage(@Field("text") String text, @Field("chat-id") String chatId, @Field("page-id") String pageId,
                                      @Field("fields") String fields, @Field("file-descriptor") String descriptor,
                                      @Field("subject") String subject, @Field("department") String department,
                                      @Field("local-chat-id") String localChatId, @Field("client-side-id") String clientSideId);

        /**
         * The file and each id are sent as separate multipart parts, and Retrofit drops a part
         * whose value is null.
         */
        @Multipart
        @POST("/api/file")
        void upload(@Part("file") TypedByteArray file, @Part("page-id") TypedString pageId,
                    @Part("visitor-id") TypedString visitorId, @Part("status") TypedString status,
                    @Part("client-side-id") TypedString clientSideId, Callback<UploadResponse<WMFileParams>> callback);

        @Multipart
        @POST("/api/file")
        UploadResponse<WMFileParams> upload(@Part("file") TypedByteArray file, @Part("page-id") TypedString pageId,
                                            @Part("visitor-id") TypedString visitorId, @Part("status") TypedString status,
                                            @Part("client-side-id") TypedString clientSideId);
    }

    private final Api mApi;
    /**
     * The same Gson serializes the visitor objects sent in requests and parses every response
     * through the converter, so the two custom deserializers also apply to the responses of the
     * blocking calls.
     */
    private final Gson mGson = new GsonBuilder()
            .registerTypeAdapter(UploadResponse.class, new UploadResponseDeserializer())
            .registerTypeAdapter(DeltaItem.class, new DeltaItemDeserializer()).create();
    private final String mLocation;
    /**
     * This starts at "0" and changes only through setTimeStamp. It is sent as since by non-first
     * delta polls and by the history calls that take no since of their own.
     */
    private volatile String mTimeStamp = "0";
    /**
     * This stays null until setPlatform is called, and until then the platform parameter is left
     * out of every request.
     */
    private volatile String mPlatform;
    private volatile String mPushToken;
    private volatile String mSessionId;
    private volatile String mVisitorExt;
    /**
     * The field is volatile so that a change made on one thread is seen by delta callbacks and
     * poll requests running on other threads.
     */
    private volatile boolean mDeltaInterrupted;

    MellelorApiClient(Context context, String serverUrl, String location, boolean enableLogs) {
        mLocation = location;
        // BASIC logging writes each request line and response status to the log, and NONE writes
        // nothing.
        mApi = new RestAdapter.Builder()
                .setEndpoint(serverUrl)
                .setConverter(new GsonConverter(mGson))
                .setLogLevel(enableLogs ? RestAdapter.LogLevel.BASIC : RestAdapter.LogLevel.NONE)
                .build()
                .create(Api.class);
    }

    /** The body of a failed response as text; throws when there is none. */
    static String decodeError(RetrofitError error) throws IOException {
        // The whole body is read as UTF-8 and the stream is closed afterwards.
        return new String(readAll(error.getResponse().getBody().in()), "UTF-8");
    }

    void setTimeStamp(String timeStamp) {
        mTimeStamp = timeStamp;
    }

    void setPlatform(String platform) {
        mPlatform = platform;
    }

    void setPushToken(String token, String pageId, Callback<DefaultResponse> callback) {
        // The token is stored even without a page id, so a later offline login still sends it.
        mPushToken = token;
        if (pageId != null) {
            // The token is reported to the online session only when there is a page id, with the
            // platform in extra. A null callback is replaced by one that ignores the answer.
            mApi.action("set_push_token", pageId, null, token, null, mPlatform, orNothing(callback));
        }
    }

    void interruptDeltaRequest(boolean interrupt) {
        mDeltaInterrupted = interrupt;
    }

    /**
     * This starts a session from visitor fields. It stores the session id and the fields' JSON for
     * later polls, clears the interrupt flag, and sends no page id, no visitor and no since.
     */
    void requestDelta(String location, String sessionId, WMVisitorExt visitorFields, Callback<DeltaResponse> callback) {
        mSessionId = sessionId;
        mVisitorExt = mGson.toJson(visitorFields);
        mDeltaInterrupted = false;
        mApi.delta(location, sessionId, null, null, mVisitorExt, null, mPlatform, interruptible(callback));
    }

    void requestDelta(String location, String sessionId, WMVisitor visitor, String pageId, boolean first,
                      Callback<DeltaResponse> callback) {
        // This overload keeps the visitor-ext JSON stored earlier. It sends since only when first
        // is false, for example "0" before any setTimeStamp.
        mSessionId = sessionId;
        mDeltaInterrupted = false;
        mApi.delta(location, sessionId, pageId, mGson.toJson(visitor), mVisitorExt, first ? null : mTimeStamp,
                mPlatform, interruptible(callback));
    }

    /** The next long-poll of the session's deltas since the last one. */
    void requestDelta(WMSession session, boolean first, Callback<DeltaResponse> callback) {
        // While interrupted, nothing is sent and the callback is never called, so the poll loop
        // stops here until one of the two overloads above clears the flag.
        if (mDeltaInterrupted) {
            return;
        }
        mApi.delta(mLocation, mSessionId, session.getPageId(), null, mVisitorExt, first ? null : mTimeStamp,
                mPlatform, interruptible(callback));
    }

    /** A full update of the session: the deltas since the start. */
    void update(WMSession session, Callback<DeltaResponse> callback) {
        // This call neither checks the interrupt flag nor wraps the callback, so it still runs and
        // answers after interruptDeltaRequest(true).
        mApi.delta(mLocation, mSessionId, session.getPageId(), null, mVisitorExt, null, mPlatform, callback);
    }

    void requestCloseDialog(String pageId, Callback<DefaultResponse> callback) {
        mApi.action("close_chat", pageId, null, null, null, null, orNothing(callback));
    }

    void requestRateOperator(WMOperatorRate rate, String operatorId, String pageId, String sessionId,
                             Callback<DefaultResponse> callback) {
        // The rating goes as its decimal value in message and the operator id in extra. The
        // sessionId argument fills the chat-id field.
        mApi.action("rate_operator", pageId, sessionId, String.valueOf(rate.getValue()), null, operatorId, callback);
    }

    void requestSendMessage(String text, String pageId, String chatId, String clientSideId, Callback<DefaultResponse> callback) {
        mApi.action("chat.message", pageId, chatId, text, clientSideId, null, callback);
    }

    void requestSetComposingMessage(boolean typing, String draft, String pageId, Callback<DefaultResponse> callback) {
        mApi.action("chat.visitor_typing", pageId, null, draft, null, String.valueOf(typing), callback);
    }

    void requestStartChat(String firstMessage, String pageId, Callback<DefaultResponse> callback) {
        mApi.action("chat.start", pageId, null, firstMessage, null, null, callback);
    }

    void requestDeleteChats(String chatIds, String pageId, Callback<DefaultResponse> callback) {
        // All the chat ids travel as one string in the chat-id field.
        mApi.action("chat.delete", pageId, chatIds, null, null, null, callback);
    }

    void requestSetChatReaded(String chatId, String pageId, Callback<DefaultResponse> callback) {
        mApi.action("chat.read_by_visitor", pageId, chatId, null, null, null, callback);
    }

    void requestLoginOffline(String location, String sessionId, WMVisitorExt visitorFields, WMVisitor visitor,
                             Callback<DeltaResponse> callback) {
        // Both visitor objects go as JSON, together with the stored platform and push token. The
        // sync twin below sends the same fields.
        mApi.loginOffline(location, sessionId, mGson.toJson(visitorFields), mGson.toJson(visitor), mPlatform,
                mPushToken, callback);
    }

    DeltaResponse requestLoginOfflineSync(String location, String sessionId, WMVisitorExt visitorFields, WMVisitor visitor) {
        return mApi.loginOffline(location, sessionId, mGson.toJson(visitorFields), mGson.toJson(visitor), mPlatform,
                mPushToken);
    }

    void requestHistory(String visitorId, Callback<HistoryResponse> callback) {
        // This overload uses the stored timestamp as since, so it asks for the history after the
        // last point set through setTimeStamp.
        mApi.history(visitorId, mTimeStamp, callback);
    }

    void requestHistory(String visitorId, String since, Callback<HistoryResponse> callback) {
        mApi.history(visitorId, since, callback);
    }

    HistoryResponse requestHistorySync(String visitorId) {
        return mApi.history(visitorId, mTimeStamp);
    }

    HistoryResponse requestHistorySync(String visitorId, String since) {
        return mApi.history(visitorId, since);
    }

    void requestSendOfflineMessage(String text, String chatId, String pageId, WMFields fields, String descriptor,
                                   String subject, String department, String localChatId, String clientSideId,
                                   Callback<UploadResponse> callback) {
        // The form fields are serialized to one JSON string, and a null descriptor or subject is
        // left out of the form.
        mApi.offlineMessage(text, chatId, pageId, mGson.toJson(fields), descriptor, subject, department, localChatId,
                clientSideId, callback);
    }

    UploadResponse requestSendOfflineMessageSync(String text, String chatId, String pageId, WMFields fields,
                                                 String descriptor, String subject, String department,
                                                 String localChatId, String clientSideId) {
        return mApi.offlineMessage(text, chatId, pageId, mGson.toJson(fields), descriptor, subject, department,
                localChatId, clientSideId);
    }

    void requestSendFile(InputStream data, String fileName, String mimeType, String pageId, String visitorId,
                         String status, String clientSideId, Callback<UploadResponse<WMFileParams>> callback) {
        TypedByteArray file;
        try {
            // The whole stream is read into memory before the request is built.
            file = typedFile(data, fileName, mimeType);
        } catch (IOException e) {
            // A read failure reaches the callback at once on the calling thread as an unexpected
            // RetrofitError, and no request is sent.
            callback.failure(RetrofitError.unexpectedError(fileName, e));
            return;
        }
        mApi.upload(file, new TypedString(pageId), new TypedString(visitorId), new TypedString(status),
                new TypedString(clientSideId), callback);
    }

    UploadResponse<WMFileParams> requestSendFileSync(InputStream data, String fileName, String mimeType, String pageId,
                                                     String visitorId, String status, String clientSideId) {
        try {
            return mApi.upload(typedFile(data, fileName, mimeType), new TypedString(pageId),
                    new TypedString(visitorId), new TypedString(status), new TypedString(clientSideId));
        } catch (IOException e) {
            // A read failure is rethrown as RetrofitError, so callers catch one exception type for
            // both read and HTTP failures.
            throw RetrofitError.unexpectedError(fileName, e);
        }
    }

    /**
     * The flag is checked when the answer arrives, not when the poll is sent. An answer to a poll
     * sent before interruptDeltaRequest(true) is therefore dropped, and the caller's callback is
     * never called for it.
     */
    private Callback<DeltaResponse> interruptible(final Callback<DeltaResponse> callback) {
        return new Callback<DeltaResponse>() {
            @Override
            public void success(DeltaResponse response, Response retrofitResponse) {
                if (!mDeltaInterrupted) {
                    callback.success(response, retrofitResponse);
                }
            }

            @Override
            public void failure(RetrofitError error) {
                if (!mDeltaInterrupted) {
                    callback.failure(error);
                }
            }
        };
    }

    /**
     * This returns the caller's callback when there is one, so only a null callback is replaced by
     * an empty one.
     */
    private static Callback<DefaultResponse> orNothing(Callback<DefaultResponse> callback) {
        return callback != null ? callback : new Callback<DefaultResponse>() {
            @Override
            public void success(DefaultResponse response, Response retrofitResponse) {
            }

            @Override
            public void failure(RetrofitError error) {
            }
        };
    }

    private static TypedByteArray typedFile(InputStream data, final String fileName, String mimeType) throws IOException {
        // fileName() is overridden so that the multipart file part carries the caller's file name
        // along with the MIME type.
        return new TypedByteArray(mimeType, readAll(data)) {
            @Override
            public String fileName() {
                return fileName;
            }
        };
    }

    /**
     * This copies in chunks of at most 8192 bytes until read returns -1; a 20000-byte stream, for
     * example, takes at least three reads. The stream is closed after its end is reached, so the
     * caller must not reuse it.
     */
    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int read; (read = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, read);
        }
        in.close();
        return out.toByteArray();
    }
}
