/*
 * Runs an offline chat session for one visitor. It keeps the visitor's chats in mOfflineChats and
 * mirrors them to a Base64-encoded JSON file in app storage. Session id, page id, visitor, visitor
 * fields, token and the history timestamp live in SharedPreferences. Asynchronous calls first log
 * in through RetryHelper with mRequestDelegate, and synchronous calls through requestSyncLogin,
 * before sending through the API client; answers pass checkOnError before they are merged and
 * saved. Messages and attachments that fail stay in history as NotSent, with attachments copied to
 * a private folder, and sendUnsentRequests later deletes, marks and resends them.
 */
package ru.mellelor.android.sdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;

import com.google.gson.reflect.TypeToken;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.lang.reflect.Type;
import java.net.URI;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

import ru.mellelor.android.items.WMChat;
import ru.mellelor.android.items.WMChat.WMChatStatus;
import ru.mellelor.android.items.WMFields;
import ru.mellelor.android.items.WMFileParams;
import ru.mellelor.android.items.WMHistoryChanges;
import ru.mellelor.android.items.WMMessage;
import ru.mellelor.android.items.WMMessage.WMMessageStatus;
import ru.mellelor.android.items.WMVisitor;
import ru.mellelor.android.items.WMVisitorExt;
import ru.mellelor.android.items.delta.DeltaFullUpdate;
import ru.mellelor.android.items.responses.DefaultResponse;
import ru.mellelor.android.items.responses.DeltaResponse;
import ru.mellelor.android.items.responses.ErrorResponse;
import ru.mellelor.android.items.responses.HistoryResponse;
import ru.mellelor.android.items.responses.UploadResponse;
import ru.mellelor.android.sdk.WMBaseSession.WMSessionError;
import ru.mellelor.android.support.NetworkStateUtil;

import static ru.mellelor.android.sdk.WMBaseSession.WMSessionError.WMSessionErrorAttachmentSizeExceeded;
import static ru.mellelor.android.sdk.WMBaseSession.WMSessionError.WMSessionErrorChatNotFound;
import static ru.mellelor.android.sdk.WMBaseSession.WMSessionError.WMSessionErrorLogout;
import static ru.mellelor.android.sdk.WMBaseSession.WMSessionError.WMSessionErrorNetworkError;
import static ru.mellelor.android.sdk.WMBaseSession.WMSessionError.WMSessionErrorReinitRequired;
import static ru.mellelor.android.sdk.WMBaseSession.WMSessionError.WMSessionErrorUnknown;

/**
 * Subclass of WMBasePrefsSession; mGson, convertFromRetrofitError and the base setLocation are not
 * declared here, so they come from that parent.
 */
public final class WMOfflineSession extends WMBasePrefsSession {

    private static final String TAG = "WMOfflineSession";
    /**
     * Name of the history file in the app's private files directory; saveHistoryToFile overwrites
     * it, loadFormHistoryFile reads it and clearHistoryFile empties it.
     */
    private static final String SAVED_FILE_NAME = "mellelor_history.txt";
    /**
     * Folder under getFilesDir that holds copies of attachments until they are uploaded; saveFile
     * writes there, and generateDescriptor records this folder as the guid of an unsent file.
     */
    private static final String SAVED_IMAGES_FOLDER = "MellelorTempUnsentImages";

    /**
     * Built once in initClient during construction and kept for the life of the instance, even
     * after clearCachedUserData.
     */
    private MellelorApiClient mApiClient;
    /**
     * Set only by logout and never reset, so a logged-out instance stays unusable:
     * saveHistoryToFile, createHistoryChanges and the synchronous send and history calls throw
     * WMSessionErrorLogout.
     */
    private volatile boolean mIsLoggedOut = false;
    /**
     * Session and page ids are cached here and in preferences under session_id and page_id;
     * getSessionId and getPageId refill them from preferences when they are empty.
     */
    private volatile String mSessionId;
    private volatile String mPageId;
    private volatile String mLocation;
    /**
     * Must be non-null before history requests and uploads, which call getId() on it; a login
     * fills it from the server's full update.
     */
    private volatile WMVisitor mVisitor;
    private volatile String mToken;
    private volatile String mServerUrl;

    /**
     * Extra visitor fields sent with every login; initNeedReLoginField decides whether they
     * changed since the last run.
     */
    private WMVisitorExt mVisitorFields;
    /**
     * In-memory history. Most changes to it are followed by saveHistoryToFile so the file matches,
     * while createLocalChat leaves saving to its callers. It is a plain ArrayList, read and
     * changed from network callbacks as well as from caller threads.
     */
    private ArrayList<WMChat> mOfflineChats = new ArrayList<WMChat>();
    /**
     * True while sendUnsentRequests runs. It is cleared when the callback counter in
     * sendMessagesAndImages reaches the number of unsent messages, or when the chat deletion step
     * fails.
     */
    private volatile boolean mIsSyncing = false;
    /**
     * True when the visitor fields differ from the stored ones, and the login-before-request
     * checks read it. Only a completed requestSyncLogin or a login inside getHistoryForced clears
     * it; mRequestDelegate leaves it set.
     */
    private boolean mNeedToReLogin = false;
    private final SharedPreferences mPreferences;
    private Context mContext;
    private WMLogger mLogger;

    /**
     * Login step handed to RetryHelper.startInitRequests: attemptRequests sends the asynchronous
     * offline login, and successRequest stores what the server returned.
     */
    private RetryHelper.RequestDelegate mRequestDelegate = new RetryHelper.RequestDelegate() {

        @Override
        public void attemptRequests(Callback<DeltaResponse> callback) {
            // The delegate is a field initializer, created before the constructor builds the
            // client, so it does nothing while no client exists.
            if (mApiClient != null) {
                mApiClient.requestLoginOffline(mLocation, mSessionId, mVisitorFields, mVisitor, callback);
            }
        }

        @Override
        public void successRequest(DeltaResponse responseModel) throws WMException {
            DeltaFullUpdate fullUpdate = responseModel.getFullUpdate();
            // Taken before setSessionParams overwrites mVisitor, so the check below compares the
            // old visitor with the new one.
            WMVisitor previousVisitor = mVisitor;
            setSessionParams(fullUpdate);
            // Checked after the fields are set but before preferences are written, so a logout
            // during the request leaves the cleared preferences empty and the caller gets
            // WMSessionErrorLogout.
            if (mIsLoggedOut) throw new WMException(WMSessionErrorLogout);
            mPreferences.edit()
                    .putString("ru.mellelor.android.sdk.session_id", fullUpdate.getVisitSessionId())
                    .putString("ru.mellelor.android.sdk.page_id", fullUpdate.getPageId())
                    .putString("ru.mellelor.android.sdk.visitor", mGson.toJson(fullUpdate.getVisitor()))
                    .commit();

            // The visitor is read back from preferences. When its id differs from the previous
            // visitor's, the history file and saved attachments are emptied, so one visitor's
            // history is not kept for another.
            if (!TextUtils.isEmpty(mPreferences.getString("ru.mellelor.android.sdk.visitor", ""))) {
                WMVisitor savedVisitor = mGson.fromJson(mPreferences.getString("ru.mellelor.android.sdk.visitor", ""), WMVisitor.class);
                if (previousVisitor != null && !previousVisitor.getId().equals(savedVisitor.getId())) {
                    clearHistoryFile();
                }
                mVisitor = savedVisitor;
            }
        }
    };

    /**
     * Order matters here. Stored ids and visitor are read first. The stored fields are compared
     * with visitorFields before initSavedVisitorFields rewrites them. initClient runs last because
     * it loads the history file through the new client.
     */
    public WMOfflineSession(Context context, String accountName, String location, String token, String deviceId,
                            WMVisitorExt visitorFields, boolean enableLogging) {
        super();
        mPreferences = context.getSharedPreferences("ru.mellelor.android.sdk.SHARED_PREFS_NAME", Context.MODE_PRIVATE);
        mSessionId = mPreferences.getString("ru.mellelor.android.sdk.session_id", "");
        mPageId = mPreferences.getString("ru.mellelor.android.sdk.page_id", "");
        mVisitor = mGson.fromJson(mPreferences.getString("ru.mellelor.android.sdk.visitor", ""), WMVisitor.class);
        mContext = context;
        mLogger = new WMLogger(enableLogging);

        mLocation = location;
        mToken = token;
        mVisitorFields = mGson.fromJson(mPreferences.getString("ru.mellelor.android.sdk.visitor_ext", ""), WMVisitorExt.class);
        // Must come before initSavedVisitorFields, which reads both mNeedToReLogin and the updated
        // mVisitorFields. For example, stored fields plus a null visitorFields set the flag, and
        // the stored visitor is then removed.
        mNeedToReLogin = initNeedReLoginField(visitorFields);
        initSavedVisitorFields();
        // The chat server: <accountName>.mellelor.ru, or the address in the system property mellelor.api.url.
        mServerUrl = System.getProperty("mellelor.api.url", String.format("https://%s.mellelor.ru", accountName));

        // A missing account name, location or context raises NullPointerException before any
        // client is built.
        if (accountName == null || mLocation == null || mContext == null) {
            throw new NullPointerException();
        }
        // Creates the API client, sets token and platform, and fills mOfflineChats from the
        // history file.
        initClient(mToken, deviceId);
        if (TextUtils.isEmpty(mToken)) {
        }
    }

    /**
     * Constructor for WMOfflineSession (without token and visitor fields)
     *
     * @param context       - application context
     * @param accountName   - account name written like <accountName>.mellelor.ru
     * @param location      - web-widget location
     * @param deviceId      - device id
     * @param enableLogging - enable logging
     */
    public WMOfflineSession(Context context, String accountName, String location, String deviceId, boolean enableLogging) {
        // A null visitorFields drops any stored visitor fields. If some were stored, the next
        // request logs in again.
        this(context, accountName, location, null, deviceId, null, enableLogging);
    }

    /**
     * Constructor for WMOfflineSession (with visitor fields and without token)
     *
     * @param context       - application context
     * @param accountName   - account name written like <accountName>.mellelor.ru
     * @param location      - web-widget location
     * @param deviceId      - device id
     * @param visitorFields - visitor fields
     * @param enableLogging - enable logging
     */
    public WMOfflineSession(Context context, String accountName, String location, String deviceId,
                            WMVisitorExt visitorFields, boolean enableLogging) {
        // A visitorFields that differs from the stored fields, or arrives when none were stored,
        // forces a fresh login and drops the stored visitor.
        this(context, accountName, location, null, deviceId, visitorFields, enableLogging);
    }

    /**
     * Constructor for WMOfflineSession (without visitor fields)
     *
     * @param context       - application context
     * @param accountName   - account name written like <accountName>.mellelor.ru
     * @param location      - web-widget location
     * @param deviceId      - device id
     * @param token         - push notifications token
     * @param enableLogging - enable logging
     */
    public WMOfflineSession(Context context, String accountName, String location, String token, String deviceId, boolean enableLogging) {
        // The visitor fields are handled as in the null case. A non-empty token that differs from
        // the stored one empties the history when it is loaded.
        this(context, accountName, location, token, deviceId, null, enableLogging);
    }

    /**
     * Turns a server answer into an exception. A null answer gives WMSessionErrorUnknown, and an
     * empty error string passes without throwing. Any other string is mapped by
     * WMSessionError.getType and thrown; if that mapping itself throws, the error becomes
     * WMSessionErrorUnknown.
     */
    static void checkOnError(ErrorResponse responseModel, WMLogger logger) throws WMException {
        WMSessionError errorType = null;
        if (responseModel != null) {
            String error = responseModel.getError();
            try {
                if (!TextUtils.isEmpty(error)) {
                    errorType = WMSessionError.getType(error);
                }
            } catch (Exception e) {
                try {
                    logger.w(TAG, "Cannot parse error " + e.getMessage());
                    errorType = WMSessionErrorUnknown;
                } catch (Exception e2) {
                    logger.e(TAG, "Error in parsing - " + e.getMessage());
                }
            }
        } else {
            logger.w(TAG, "Response model == null");
            errorType = WMSessionErrorUnknown;
        }
        if (errorType != null) {
            throw new WMException(errorType);
        }
    }

    /**
     * Prints the stack trace to standard error; most callers call it only when the logger is
     * enabled.
     */
    private static void logError(Throwable e) {
        e.printStackTrace();
    }

    /**
     * Empties local storage for the visitor: the attachment copies, then their folder, then the
     * history file, which is truncated rather than deleted. mOfflineChats and the stored timestamp
     * are left as they are. Returns false if the file cannot be written.
     */
    private boolean clearHistoryFile() {
        File imagesFolder = new File(mContext.getFilesDir(), SAVED_IMAGES_FOLDER);
        if (imagesFolder.exists()) {
            File[] files = imagesFolder.listFiles();
            if (files != null) {
                // Files go first because File.delete does not remove a directory that still has
                // entries.
                for (File f : files) {
                    f.delete();
                }
            }
            imagesFolder.delete();
        }
        try {
            // Opening with MODE_PRIVATE replaces the old content, so writing an empty string
            // leaves a zero-length file.
            FileOutputStream fos = mContext.openFileOutput(SAVED_FILE_NAME, Context.MODE_PRIVATE);
            Writer out = new OutputStreamWriter(fos);
            out.write("");
            out.close();
            return true;
        } catch (IOException e) {
            if (mLogger.isEnabled()) {
                logError(e);
            }
            return false;
        }
    }

    /**
     * Applies a history answer in a fixed order. The server's last-change timestamp goes into
     * preferences and the client first, then file messages get their URLs and parameters.
     * MergeHelper.merge then folds the answer into mOfflineChats, and the result is saved. A
     * logout makes it throw before anything is stored.
     */
    private WMHistoryChanges createHistoryChanges(HistoryResponse responseModel) throws WMException {
        if (mIsLoggedOut) {
            throw new WMException(WMSessionErrorLogout);
        }
        mPreferences.edit().putString("ru.mellelor.android.sdk.time_stamp", responseModel.getLastChangeTs()).commit();
        mApiClient.setTimeStamp(responseModel.getLastChangeTs());
        // Must run before the merge, so file messages already carry fileUrl and fileParams when
        // they enter mOfflineChats.
        prepareFileMessages(responseModel);
        WMHistoryChanges response = MergeHelper.merge(responseModel, mOfflineChats);
        saveHistoryToFile();
        return response;
    }

    /**
     * Builds a local chat around one message and points the message's chat id at it, so
     * chatForMessage finds it later. It adds the chat to mOfflineChats but does not save.
     */
    private WMChat createLocalChat(final WMMessage messageItem) {
        WMChat chat = new WMChat();
        chat.addMessage(messageItem);
        chat.setSubject(messageItem.getSubject());
        messageItem.setChatId(chat.getId());
        mOfflineChats.add(chat);
        return chat;
    }

    /**
     * Deletes the local copy of an attachment. When getUrlFromMessage gives a null or non-file
     * address, URI.create or the File constructor throws, and the catch only logs it.
     */
    private void deleteTempFile(WMMessage message) {
        try {
            String imageUrl = getUrlFromMessage(message);
            URI uri = URI.create(imageUrl);
            File oldFile = new File(uri);
            if (oldFile.exists()) {
                oldFile.delete();
            }
        } catch (Exception e) {
            if (mLogger.isEnabled()) {
                logError(e);
            }
        }
    }

    /**
     * Sends all ids in one request in the list's toString form: chats with ids a and b go as "[a,
     * b]", and a null collection sends "[]".
     */
    private void doDeleteChats(Collection<WMChat> chats, final Callback<DefaultResponse> callback) {
        List<String> chatIds = new ArrayList<String>();
        if (chats != null) {
            for (WMChat chat : chats) {
                chatIds.add(chat.getId());
            }
        }
        String cids = chatIds.toString();
        mApiClient.requestDeleteChats(cids, getPageId(), callback);

    }

    /**
     * Chats still NotSent exist only on this device, so no request is made and the listener gets
     * WMSessionErrorChatNotFound. Otherwise the server call runs. On success every stored chat
     * with the same id is flagged read with a zero unread timestamp, and the history is saved.
     */
    private void doMarkChatAsRead(final WMChat chat, final OnChangeReadedByVisitorListener listener) {
        if (chat == null) {
            throw new NullPointerException("WMChat chat cannot be null");
        }
        String chatId = chat.getId();
        if (WMChatStatus.NotSent.equals(chat.getStatus())) {
            if (listener != null) {
                listener.onChangeReadedByVisitor(true, WMSessionErrorChatNotFound);
            }
            return;
        }
        mApiClient.requestSetChatReaded(chatId, getPageId(), new Callback<DefaultResponse>() {
            @Override
            public void success(DefaultResponse response, Response retrofitResponse) {
                try {
                    checkOnError(response, mLogger);
                    // Matching by id rather than by object updates the stored chat even when the
                    // caller holds another WMChat with the same id.
                    for (WMChat c : mOfflineChats) {
                        if (c.getId().equals(chat.getId())) {
                            c.setReadByVisitor(true);
                            c.setUnreadByVisitorSinceTs(0);
                        }
                    }
                    saveHistoryToFile();
                    if (listener != null) {
                        listener.onChangeReadedByVisitor(true, null);
                    }
                } catch (WMException e) {
                    if (mLogger.isEnabled()) {
                        logError(e);
                    }
                    // A failed save, such as after logout, is reported as a failed mark.
                    if (listener != null) {
                        listener.onChangeReadedByVisitor(false, e.getError());
                    }
                }

            }

            @Override
            public void failure(RetrofitError error) {
                if (listener != null) {
                    listener.onChangeReadedByVisitor(false, convertFromRetrofitError(error, mLogger.isEnabled()));
                }
            }
        });
    }

    /**
     * Uploads the file and then sends the message describing it
     *
     * @param imageData   - image data
     * @param namePicture - name of the file
     * @param mimeType    - mimeType of the file
     * @param storedItem  - WMMessage which was stored locally
     * @param chat        - receiver chat
     * @param listener    - listener
     */
    private void doSendFile(final InputStream imageData, final String namePicture, final String mimeType, final WMMessage storedItem, final WMChat chat,
                            final OnMessageSendListener listener) {
        // Second half of an asynchronous upload, run after login. The upload carries "offline" and
        // the message's client-side id. On success the local copy is deleted and the server's file
        // parameters go out as JSON through sendMessage as the descriptor. On any failure the
        // message is put back to NotSent through saveFile.
        if (imageData == null) {
            throw new NullPointerException("InputStream imageData cannot be null");
        }

        mApiClient.requestSendFile(imageData, namePicture, mimeType, getPageId(),
                mVisitor.getId(), "offline", storedItem.getClientSideId(), new Callback<UploadResponse<WMFileParams>>() {
                    @Override
                    public void success(UploadResponse<WMFileParams> response, Response retrofitResponse) {
                        try {
                            checkOnError(response, mLogger);
                            mLogger.d(TAG, "on ImageUploaded successful");
                            deleteTempFile(storedItem);
                            // sendMessage goes through RetryHelper and mRequestDelegate again
                            // before the descriptor message is posted.
                            sendMessage(storedItem, mGson.toJson(response.getData()), listener);
                        } catch (WMException e) {
                            // Given an existing message, saveFile only resets its status, and it
                            // creates a local chat only when given none. The message's current
                            // chat is therefore looked up first, so a second chat is not made.
                            saveFile(imageData, namePicture, mimeType, chat == null ? chatForMessage(storedItem) : chat,
                                    storedItem.getSubject(), storedItem.getDepartment(), storedItem);
                            try {
                                saveHistoryToFile();
                            } catch (WMException e1) {
                                if (mLogger.isEnabled()) {
                                    logError(e1);
                                }
                            }
                            if (mLogger.isEnabled()) {
                                logError(e);
                            }
                            if (listener != null) {
                                listener.onMessageSend(false, chatForMessage(storedItem), storedItem, e.getError());
                            }
                        }
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        saveFile(imageData, namePicture, mimeType, chat == null ? chatForMessage(storedItem) : chat,
                                storedItem.getSubject(), storedItem.getDepartment(), storedItem);
                        // A size-limit error removes the local copy after the listener call; other
                        // errors keep the copy so a later sync can retry it.
                        final WMSessionError errorType = convertFromRetrofitError(error, mLogger.isEnabled());

                        if (listener != null) {
                            listener.onMessageSend(false, chat, storedItem, errorType);
                        }
                        if (WMSessionErrorAttachmentSizeExceeded.equals(errorType)) {
                            deleteTempFile(storedItem);
                        }
                    }
                });
    }

    /**
     * Send the main message
     *
     * @param message   - main text or descriptor
     * @param listener  - listener
     * @param tempModel - TEMP model of the message
     */
    private void doSendMessage(final WMMessage tempModel, final String message, final OnMessageSendListener listener) {
        // Posts a text or descriptor message, and the chat decides the ids. A Sent chat's id goes
        // as the online chat id and a NotSent chat's id as the local chat id; with no chat,
        // neither is sent.
        final WMFields fields = mVisitor != null ? mVisitor.getFields() : null;
        final String clientSideId = tempModel.getClientSideId();
        final WMChat chat = chatForMessage(tempModel);
        String onlineChatId = null;
        String localChatId = null;

        if (chat != null) {
            if (chat.getStatus().equals(WMChatStatus.Sent)) {
                onlineChatId = chat.getId();
            } else { // NotSent
                localChatId = chat.getId();
            }
        }
        // Text is sent only when there is no descriptor. A plain message "hi" with message null
        // sends text "hi", while a file upload sends the descriptor JSON with null text.
        final String text = TextUtils.isEmpty(message) ? tempModel.getMessage() : null;

        mApiClient.requestSendOfflineMessage(text, onlineChatId, getPageId(), fields, message,
                tempModel.getSubject(), tempModel.getDepartment(), localChatId, clientSideId,
                new Callback<UploadResponse>() {
                    @Override
                    public void success(UploadResponse responseModel, Response retrofitResponse) {
                        // Starts as the local model, so the error path still has a message to
                        // report if makeActionOnMessage throws.
                        WMMessage responseMessage = tempModel;
                        try {
                            responseMessage = makeActionOnMessage(responseModel);
                            if (listener != null) {
                                listener.onMessageSend(true, chatForMessage(responseMessage), responseMessage, null);
                            }
                        } catch (WMException e) {
                            tempModel.setStatus(WMMessageStatus.NotSent);
                            try {
                                saveHistoryToFile();
                            } catch (WMException e1) {
                                if (mLogger.isEnabled()) {
                                    logError(e1);
                                }
                            }
                            if (mLogger.isEnabled()) {
                                logError(e);
                            }
                            if (listener != null) {
                                listener.onMessageSend(false, chatForMessage(responseMessage), responseMessage, e.getError());
                            }
                        }
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        // Any transport failure marks the message NotSent and saves it, so
                        // getUnsentMessages picks it up. It is reported as
                        // WMSessionErrorNetworkError whatever the cause.
                        tempModel.setStatus(WMMessageStatus.NotSent);
                        try {
                            saveHistoryToFile();
                        } catch (WMException e1) {
                            if (mLogger.isEnabled()) {
                                logError(e1);
                            }
                        }

                        if (listener != null) {
                            listener.onMessageSend(false, chat, tempModel, WMSessionErrorNetworkError);
                        }
                    }
                });
    }

    /**
     * Generates descriptor for message using this format
     *
     * @param fileUri     - URI of file
     * @param contentType - content type
     * @return message, generated for API
     */
    private String generateDescriptor(Uri fileUri, String contentType) {
        // inJustDecodeBounds makes decodeFile read only the image header. outMimeType stays null
        // for files that are not images, so the size block is added only for images.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // fileUri must be a file: URI, otherwise the File constructor throws; the catch below only
        // handles JSONException.
        File file = new File(URI.create(fileUri.toString()));
        String path = file.getAbsolutePath();
        BitmapFactory.decodeFile(path, options);
        JSONObject json = new JSONObject();
        JSONObject fileInfo = new JSONObject();
        JSONObject imageInfo = new JSONObject();
        try {
            if (options.outMimeType != null) {
                imageInfo.put("width", options.outWidth);
                imageInfo.put("height", options.outHeight);
                fileInfo.put("size", imageInfo);
                json.put("image", fileInfo);
            }
            json.put("content_type", contentType);
            // The guid is the local directory path of the file, and getUrlFromMessage depends on
            // this for unsent files. For a PNG of 640x480 the result is
            // {"image":{"size":{"width":640,"height":480}},"content_type":"image/png","guid":"<files
            // dir>/MellelorTempUnsentImages","filename":"x.png"}.
            json.put("guid", file.getParentFile().getAbsolutePath());
            json.put("filename", file.getName());
        } catch (JSONException e) {
            if (mLogger.isEnabled()) {
                logError(e);
            }
        }
        return json.toString();
    }

    /**
     * Get the history with processed response
     *
     * @param force    - should execute forcefully
     * @param listener - listener
     */
    private void getHistory(final boolean force, final OnHistoryResponseListener listener) {
        // The callback applies the answer through createHistoryChanges and reports the merged
        // changes, or reports the mapped error.
        Callback<HistoryResponse> callback = new Callback<HistoryResponse>() {

            @Override
            public void failure(RetrofitError error) {
                if (listener != null) {
                    listener.onHistoryResponse(false, null, convertFromRetrofitError(error, mLogger.isEnabled()));
                }
            }

            @Override
            public void success(HistoryResponse responseModel, Response response) {
                try {
                    checkOnError(responseModel, mLogger);
                    if (listener != null) {
                        listener.onHistoryResponse(true, createHistoryChanges(responseModel), null);
                    }
                } catch (WMException e) {
                    if (mLogger.isEnabled()) {
                        logError(e);
                    }
                    if (listener != null) {
                        listener.onHistoryResponse(false, null, e.getError());
                    }
                }
            }
        };

        // force passes "0" as the timestamp explicitly. The other overload passes no timestamp,
        // leaving it to the client, whose value createHistoryChanges and loadFormHistoryFile set.
        // mVisitor must be non-null here.
        if (force) {
            mApiClient.requestHistory(mVisitor.getId(), "0", callback);
        } else {
            mApiClient.requestHistory(mVisitor.getId(), callback);
        }
    }

    /**
     * Refills from preferences when the field is null or empty, for example after setLocation
     * cleared it; after clearCachedUserData the preference is gone as well, so the result stays
     * empty.
     */
    private String getPageId() {
        if (TextUtils.isEmpty(mPageId)) {
            mPageId = mPreferences.getString("ru.mellelor.android.sdk.page_id", "");
        }
        return mPageId;
    }

    /**
     * Same lazy refill as getPageId, from the session_id preference.
     */
    private String getSessionId() {
        if (TextUtils.isEmpty(mSessionId)) {
            mSessionId = mPreferences.getString("ru.mellelor.android.sdk.session_id", "");
        }
        return mSessionId;
    }

    /**
     * Collects messages to resend. Messages in Deleted chats are ignored and Sent ones skipped.
     * NotSent messages and any other status are kept, and IsSending ones only when they are older
     * than one minute.
     */
    private List<WMMessage> getUnsentMessages() {
        List<WMMessage> result = new ArrayList<WMMessage>();
        for (WMChat chat : mOfflineChats) {
            if (chat.getStatus().equals(WMChatStatus.Deleted)) {
                continue;
            }
            List<WMMessage> messages = chat.getMessages();
            for (WMMessage message : messages) {
                switch (message.getStatus()) {
                    case Sent:
                        continue;
                    // getTime is compared with currentTimeMillis, so it is read as epoch
                    // milliseconds. A message started 90 000 ms ago passes the 60 000 ms limit;
                    // one started 30 000 ms ago is left alone, as its send may still be running.
                    case IsSending:
                        // Resend if was sending more then a minute
                        if (System.currentTimeMillis() - message.getTime() > 1000 * 60) {
                            result.add(message);
                        }
                        break;
                    default:
                        result.add(message);
                        break;
                }
            }
        }
        return new ArrayList<WMMessage>(result);
    }

    /**
     * The client must exist before getOfflineChats, because loading the history file sets the
     * client's timestamp.
     */
    private void initClient(String token, String deviceId) {
        mApiClient = new MellelorApiClient(mContext, mServerUrl, mLocation, mLogger.isEnabled());
        updatePushToken(token);
        mToken = token;
        mApiClient.setPlatform(deviceId);
        getOfflineChats();
    }

    /**
     * Compares the stored fields with the passed ones and returns whether a new login is needed.
     * Both null gives false; only one null gives true and stores newFields; both set gives true
     * only when equals fails. Afterwards mVisitorFields equals newFields whenever either was
     * non-null.
     */
    private boolean initNeedReLoginField(WMVisitorExt newFields) {
        boolean needToReLogin = false;

        if (mVisitorFields != null || newFields != null) {
            if (newFields == null) {
                mVisitorFields = newFields;
                needToReLogin = true;
            } else {
                if (mVisitorFields == null) {
                    mVisitorFields = newFields;
                    needToReLogin = true;
                } else {
                    if (!mVisitorFields.equals(newFields)) {
                        mVisitorFields = newFields;
                        needToReLogin = true;
                    }
                }
            }
        }
        return needToReLogin;
    }

    /**
     * When a new login is needed, the cached visitor is dropped so the login starts without it.
     * The fields are persisted only if they carry a non-empty CRC; otherwise the stored copy is
     * removed, and the next start compares against null.
     */
    private void initSavedVisitorFields() {
        if (mNeedToReLogin) {
            mVisitor = null;
            mPreferences.edit().remove("ru.mellelor.android.sdk.visitor").commit();
        }

        if (mVisitorFields == null) {
            mPreferences.edit().remove("ru.mellelor.android.sdk.visitor_ext").commit();
        } else {
            if (TextUtils.isEmpty(mVisitorFields.getCrc())) {
                mPreferences.edit().remove("ru.mellelor.android.sdk.visitor_ext").commit();
            } else {
                mPreferences.edit().putString("ru.mellelor.android.sdk.visitor_ext", mGson.toJson(mVisitorFields)).commit();
            }
        }
    }

    /**
     * Load from stored history
     *
     * @return parsed history changes
     */
    private synchronized List<WMChat> loadFormHistoryFile() {
        // A non-empty token that differs from the stored one empties the history and stores the
        // new token; an empty token leaves both alone.
        if (!TextUtils.isEmpty(mToken) && !mPreferences.getString("ru.mellelor.android.sdk.token", "").equals(mToken)) {
            clearHistoryFile();
            mPreferences.edit().putString("ru.mellelor.android.sdk.token", mToken).commit();
        }

        // The client gets the stored last-change time, or "0" when none was stored. Every failure
        // below resets it, so the timestamp and the loaded history stay in step.
        mApiClient.setTimeStamp(mPreferences.getString("ru.mellelor.android.sdk.time_stamp", "0"));
        try {
            FileInputStream fis = mContext.openFileInput(SAVED_FILE_NAME);
            BufferedReader br = new BufferedReader(new InputStreamReader(fis));

            StringBuilder sb = new StringBuilder();
            String line;
            // Base64.DEFAULT wraps its output into lines; joining the lines without breaks gives
            // back one Base64 string to decode.
            while ((line = br.readLine()) != null) {
                sb.append(line);
            }
            br.close();
            byte[] data = Base64.decode(sb.toString(), Base64.DEFAULT);
            String result = new String(data, "UTF-8");
            Type listType = new TypeToken<ArrayList<WMChat>>() {
            }.getType();
            List<WMChat> resultList = mGson.fromJson(result, listType);

            // Content that yields no list counts as empty history, so the timestamp is reset along
            // with it.
            if (resultList == null) {
                removeTimeStamp();
                mLogger.w(TAG, "mellelor_history file is empty");
                resultList = new ArrayList<WMChat>();
            }
            return resultList;
        } catch (Exception e) {
            // A missing or unreadable file, or content that cannot be decoded or parsed, also
            // resets the timestamp and yields an empty list.
            mLogger.w(TAG, "no mellelor_history file " + e.getMessage());
            removeTimeStamp();
        }
        return new ArrayList<WMChat>();
    }

    /**
     * Applies the server answer to a send. A WMChat answer is marked Sent and added if
     * MergeHelper.isNewChat reports it new, and its last message is taken; a WMMessage answer is
     * used as is. The message then gets its file fields, replaces the matching entry in its chat,
     * and history is saved. Returns null when the data is neither type.
     */
    private WMMessage makeActionOnMessage(UploadResponse responseModel) throws WMException {
        WMMessage message = null;
        checkOnError(responseModel, mLogger);
        if (responseModel.getData() instanceof WMChat) {
            WMChat chat = (WMChat) (responseModel.getData());
            if (MergeHelper.isNewChat(mOfflineChats, null, chat)) {
                chat.setStatus(WMChatStatus.Sent);
                mOfflineChats.add(chat);
            }
            // The loop keeps the last element, so a chat answer holding m1 and m2 yields m2.
            for (WMMessage m : chat.getMessages()) {
                message = m;
            }
        } else if (responseModel.getData() instanceof WMMessage) {
            message = (WMMessage) responseModel.getData();
        }

        if (message != null) {
            getUrlFromMessage(message);
            WMChat messageChat = chatForMessage(message);
            if (messageChat != null) {
                messageChat.setMessage(messageChat.getMessagePosition(message), message);
                saveHistoryToFile();
            }
        }
        return message;
    }

    /**
     * getUrlFromMessage is called for its side effect: file messages in the answer get fileUrl,
     * raw data and parsed parameters.
     */
    private void prepareFileMessages(HistoryResponse responseModel) {
        for (WMChat chat : responseModel.getChats()) {
            for (WMMessage m : chat.getMessages()) {
                getUrlFromMessage(m);
            }
        }
        for (WMMessage m : responseModel.getMessages()) {
            getUrlFromMessage(m);
        }
    }

    /**
     * Prepare to send file
     *
     * @param storedItem       - stored item
     * @param chat             - chat
     * @param messageSendCompl - Callback for returning message send completion
     * @throws WMException
     */
    private void prepareToSendFile(final WMMessage storedItem, final WMChat chat,
                                   final OnMessageSendListener messageSendCompl) throws WMException {
        // Resends a stored file message from its local copy. Sent messages return without any
        // callback. If the copy is gone, the message is removed and history saved, and sendFile
        // then receives a null stream and reports WMSessionErrorUnknown with no chat or message.
        if (storedItem.getStatus().equals(WMMessageStatus.Sent)) {
            return;
        }
        String imageUrl = getUrlFromMessage(storedItem);
        URI uri = URI.create(imageUrl);
        final File file = new File(uri);
        String contentType = storedItem.getFileParams().getContentType();
        InputStream imageData = null;
        try {
            imageData = new FileInputStream(file);
        } catch (FileNotFoundException e) {
            if (mLogger.isEnabled()) {
                logError(e);
            }
            chat.removeMessage(storedItem);
            saveHistoryToFile();
        }
        if (contentType != null) {
            sendFile(imageData, file.getName(), contentType, chat, storedItem,
                    storedItem.getSubject(), storedItem.getDepartment(), new OnMessageSendListener() {
                        @Override
                        public void onMessageSend(boolean success, WMChat chat, WMMessage messageItem, WMSessionError error) {
                            if (success) {
                                boolean result = file.delete();
                                mLogger.i(TAG, "temp file deleted = " + result);
                                // chat here is the callback argument, which shadows the outer
                                // parameter; the local message is removed from it once the send
                                // succeeded.
                                chat.removeMessage(storedItem);
                            }
                            messageSendCompl.onMessageSend(success, chat, messageItem, error);
                        }
                    });
        } else {
            // Without a content type the message cannot be uploaded, so it is dropped from its
            // chat and reported as WMSessionErrorUnknown.
            chat.removeMessage(storedItem);
            saveHistoryToFile();
            messageSendCompl.onMessageSend(false, chat, storedItem, WMSessionErrorUnknown);
        }
    }

    /**
     * Clears the stored timestamp and sets the client's to "0"; the null check lets it run when no
     * client exists.
     */
    private void removeTimeStamp() {
        mPreferences.edit().remove("ru.mellelor.android.sdk.time_stamp").commit();
        if (mApiClient != null) {
            mApiClient.setTimeStamp("0");
        }
    }

    /**
     * Synchronous counterpart of getHistory. Transport errors are mapped and a null answer becomes
     * WMSessionErrorUnknown. The answer then passes checkOnError and createHistoryChanges like the
     * asynchronous path.
     */
    private WMHistoryChanges requestHistorySync(boolean force) throws WMException {
        HistoryResponse responseModel;
        try {
            if (force) {
                responseModel = mApiClient.requestHistorySync(mVisitor.getId(), "0");
            } else {
                responseModel = mApiClient.requestHistorySync(mVisitor.getId());
            }
        } catch (RetrofitError e) {
            throw new WMException(convertFromRetrofitError(e, mLogger.isEnabled()));
        }
        if (responseModel == null) {
            throw new WMException(WMSessionErrorUnknown);
        }

        checkOnError(responseModel, mLogger);

        return createHistoryChanges(responseModel);
    }

    /**
     * Synchronous upload followed by the descriptor message. When the server asks for re-init,
     * requestSyncLogin runs and the whole call repeats. A size-limit error deletes the message and
     * its copy. Any other error leaves the message NotSent in saved history before it is rethrown.
     */
    private WMMessage requestSendFileSync( final InputStream imageData, String nameOfFile, String mimeType,
                                                 WMMessage messageItem) throws WMException {
        try {
            String imageUrl = null;
            File file = null;
            imageUrl = getUrlFromMessage(messageItem);
            URI uri = URI.create(imageUrl);
            file = new File(uri);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;

            InputStream inputStream = imageData;

            BitmapFactory.decodeFile(file.getAbsolutePath(), options);
            try {
                // saveFile read the caller's stream to its end, so the upload reads the saved
                // copy; if that cannot be opened, the original stream is used.
                inputStream = new FileInputStream(file);
            } catch (FileNotFoundException e) {
                logError(e);
            }
            try {
                String guid = getPageId();
                String vid = mVisitor.getId();

                UploadResponse<WMFileParams> response = mApiClient.requestSendFileSync(inputStream, nameOfFile, mimeType,
                        guid, vid, "offline", messageItem.getClientSideId());

                // An answer without a file guid counts as failed. The message is saved as NotSent,
                // and the error comes from the answer, or is WMSessionErrorUnknown when there is
                // no answer.
                if (response == null || response.getData() == null || TextUtils.isEmpty(response.getData().getGuid())) {
                    messageItem.setStatus(WMMessageStatus.NotSent);
                    saveHistoryToFile();
                    WMSessionError errorType = response == null ? WMSessionErrorUnknown : WMSessionError.getType(response.getError());
                    throw new WMException(errorType);
                }

                // The copy is deleted only after a successful upload, just before the descriptor
                // is posted.
                file.delete();
                return requestSendMessageSync(messageItem, mGson.toJson(response.getData()));
            } catch (RetrofitError e) {
                messageItem.setStatus(WMMessageStatus.NotSent);
                saveHistoryToFile();
                throw new WMException(convertFromRetrofitError(e, mLogger.isEnabled()));
            }
        } catch (WMException e) {
            if (e.getError() == WMSessionErrorReinitRequired) {
                requestSyncLogin();
                return requestSendFileSync(imageData, nameOfFile, mimeType, messageItem);
            } else {
                if (mLogger.isEnabled()) {
                    logError(e);
                }
                // The size-limit case is found by the exception message containing that error's
                // type value. messageItem is then set to null, so the NotSent step below skips the
                // deleted message.
                if (!TextUtils.isEmpty(e.getMessage())
                        && e.getMessage().contains(WMSessionErrorAttachmentSizeExceeded.getTypeValue())) {
                    deleteSizeExceededMessage(messageItem);
                    messageItem = null;
                }
                if (messageItem != null) {
                    messageItem.setStatus(WMMessageStatus.NotSent);
                    saveHistoryToFile();
                }
                throw e;
            }
        }
    }

    /**
     * Send message (main text or descriptor)
     *
     * @param message   - main text or descriptor
     * @param tempModel - TEMP model of the message
     * @return result message
     * @throws WMException
     */
    private WMMessage requestSendMessageSync(final WMMessage tempModel, final String message) throws WMException {
        // Rejects a call with neither text nor descriptor. A text message is added to its chat and
        // saved before posting if the chat lacks it, so it survives a failed send.
        if (TextUtils.isEmpty(tempModel.getMessage()) && TextUtils.isEmpty(message)) {
            mLogger.e(TAG, "message & descriptor is Empty");
            throw new WMException(WMSessionErrorUnknown);
        }
        final WMChat chat = chatForMessage(tempModel);
        if (!TextUtils.isEmpty(tempModel.getMessage())) {
            if (chat != null && chat.getMessagePosition(tempModel) == -1) {
                chat.addMessage(tempModel);
                saveHistoryToFile();
            }
        }
        final String text = TextUtils.isEmpty(message) ? tempModel.getMessage() : null;
        String localChatId = null;
        String onlineChatId = null;

        if (chat != null) {
            if (chat.getStatus().equals(WMChatStatus.Sent)) {
                onlineChatId = chat.getId();
            } else { // NotSent
                localChatId = chat.getId();
            }
        }
        final WMFields fields = mVisitor != null ? mVisitor.getFields() : null;

        try {
            try {
                return makeActionOnMessage(mApiClient.requestSendOfflineMessageSync(text, onlineChatId, getPageId(),
                        fields, message, tempModel.getSubject(), tempModel.getDepartment(), localChatId, tempModel.getClientSideId()));
            } catch (RetrofitError e) {
                throw new WMException(convertFromRetrofitError(e, mLogger.isEnabled()));
            }
        } catch (WMException e) {
            // ReinitRequired means log in again and repeat the call. Other errors mark the message
            // NotSent, give it a local chat if it has none, and save, so sendUnsentRequests can
            // resend it.
            if (e.getError() == WMSessionErrorReinitRequired) {
                requestSyncLogin();
                return requestSendMessageSync(tempModel, message);
            } else {
                tempModel.setStatus(WMMessageStatus.NotSent);
                if (chat == null) {
                    createLocalChat(tempModel);
                }
                saveHistoryToFile();
                throw e;
            }
        }
    }

    /**
     * Synchronous login request
     *
     * @throws WMException
     */
    private void requestSyncLogin() throws WMException {
        // Synchronous login: transport and server errors are mapped, then ids and visitor are
        // stored in fields and preferences as mRequestDelegate does, and mNeedToReLogin is
        // cleared. Any non-WMException thrown while the answer is applied becomes
        // WMSessionErrorUnknown.
        DeltaResponse responseModel;

        try {
            responseModel = mApiClient.requestLoginOfflineSync(mLocation, getSessionId(), mVisitorFields, mVisitor);
        } catch (RetrofitError e) {
            throw new WMException(convertFromRetrofitError(e, mLogger.isEnabled()));
        }
        checkOnError(responseModel, mLogger);
        try {
            DeltaFullUpdate fullUpdate = responseModel.getFullUpdate();
            setSessionParams(fullUpdate);
            if (mIsLoggedOut) {
                throw new WMException(WMSessionErrorLogout);
            }
            mPreferences.edit()
                    .putString("ru.mellelor.android.sdk.session_id", fullUpdate.getVisitSessionId())
                    .putString("ru.mellelor.android.sdk.page_id", fullUpdate.getPageId())
                    .putString("ru.mellelor.android.sdk.visitor", mGson.toJson(fullUpdate.getVisitor()))
                    .commit();

            if (!TextUtils.isEmpty(mPreferences.getString("ru.mellelor.android.sdk.visitor", ""))) {
                WMVisitor savedVisitor = mGson.fromJson(mPreferences.getString("ru.mellelor.android.sdk.visitor", ""), WMVisitor.class);
                if (mVisitor != null && !mVisitor.getId().equals(savedVisitor.getId())) {
                    clearHistoryFile();
                }
                mVisitor = savedVisitor;
            }
            mNeedToReLogin = false;
        } catch (Exception e) {
            if (e instanceof WMException) {
                throw (WMException) e;
            } else {
                throw new WMException(WMSessionErrorUnknown);
            }
        }
    }

    /**
     * Saves file with special filename
     *
     * @param image     - image data
     * @param imageName - image name
     * @return uri of saved image
     */
    private Uri saveFile(InputStream image, String imageName) {
        // Attachments are copied under the app files directory in MellelorTempUnsentImages, so an
        // unsent file survives until it is retried. A second file with the same name is saved under
        // a numbered name, so the first copy is kept.
        File saveDirectory = new File(mContext.getFilesDir(), SAVED_IMAGES_FOLDER);
        if (!saveDirectory.exists()) {
            saveDirectory.mkdir();
        }

        File file = new File(saveDirectory, imageName);
        // Names are tried in turn: with photo.png already present, 1_photo.png is tried, then
        // 2_photo.png, until a free name is found.
        int copyIndex = 1;
        while (file.exists()) {
            file = new File(saveDirectory, copyIndex++ + "_" + imageName);
        }
        FileOutputStream out;
        try {
            out = new FileOutputStream(file);
            try {
                byte[] buf = new byte[1024];
                int len;
                // Copies in 1024-byte chunks until read returns -1, so the passed stream is left
                // at its end and is not closed here.
                while ((len = image.read(buf)) != -1) {
                    out.write(buf, 0, len);
                }
                out.flush();
            } finally {
                out.close();
            }
            return Uri.fromFile(file);
        } catch (Exception e) {
            if (mLogger.isEnabled()) {
                logError(e);
            }
            // Any failure returns null, which every caller treats as a file that could not be
            // stored.
            return null;
        }

    }

    /**
     * Turns an attachment into a stored NotSent message. With no message yet, the data is copied
     * and a message is built from its descriptor; with an existing one, only the status changes.
     * getUrlFromMessage then swaps the descriptor text for the file name, and a chat-less message
     * gets a local chat. Returns null if the copy failed.
     */
    private WMMessage saveFile(InputStream imageData, String nameOfPicture, String mimeType, WMChat chat,
                               String subject, String department, WMMessage messageItem) {
        if (messageItem == null) {
            Uri fileUri = saveFile(imageData, nameOfPicture);
            if (fileUri != null) {
                String tempMessage = generateDescriptor(fileUri, mimeType);
                messageItem = new WMMessage(tempMessage, WMMessage.WMMessageKind.WMMessageKindFileFromVisitor.getTypeValue(),
                        chat, WMMessageStatus.NotSent, subject, department);
            }
        } else {
            messageItem.setStatus(WMMessageStatus.NotSent);
        }
        getUrlFromMessage(messageItem);
        if (chat == null && messageItem != null) {
            createLocalChat(messageItem);
        }
        return messageItem;
    }

    /**
     * Saves to file current MellelorHistory
     *
     * @return the result of saving
     */
    private synchronized boolean saveHistoryToFile() throws WMException {
        try {
            // Refusing after logout keeps the history emptied by clearCachedUserData from being
            // written back by late callbacks.
            if (mIsLoggedOut) {
                throw new WMException(WMSessionErrorLogout);
            }
            String historyForSave = mGson.toJson(mOfflineChats);
            String base64 = Base64.encodeToString(historyForSave.getBytes("UTF-8"), Base64.DEFAULT);
            FileOutputStream fos = mContext.openFileOutput(SAVED_FILE_NAME, Context.MODE_PRIVATE);
            Writer out = new OutputStreamWriter(fos);
            out.write(base64);
            out.close();
            return true;
        } catch (Exception e) {
            if (e instanceof WMException) {
                throw (WMException) e;
            } else {
                throw new WMException(WMSessionErrorUnknown);
            }
        }
    }

    /**
     * @param imageData      - inputStream of image
     * @param mimeType       - mimeType of data
     * @param name           - name of file
     * @param chat           - receiver chat (if nil chat will be opened with department)
     * @param messageItem    - cached message
     * @param messageSubject - Subject of the message
     * @param department     - Department key that will open if no WMChat
     * @param messageSendCompl      - Callback for processing message send complete event
     */
    private void sendFile(final InputStream imageData, final String name, final String mimeType, final WMChat chat, WMMessage messageItem,
                          final String messageSubject, final String department, final OnMessageSendListener messageSendCompl) {

        // Data, mime type and name are required; otherwise the listener gets WMSessionErrorUnknown
        // with no chat or message.
        if (imageData == null || TextUtils.isEmpty(mimeType)|| TextUtils.isEmpty(name)) {
            mLogger.e(TAG, "imageData == null || mimeType is empty || name is empty");
            if (messageSendCompl != null) {
                messageSendCompl.onMessageSend(false, null, null, WMSessionErrorUnknown);
            }
            return;
        }
        InputStream inputData = imageData;
        final WMMessage storedItem;
        // A new upload first stores a copy and a NotSent message, then reads from that copy,
        // because saveFile has read the caller's stream to its end.
        if (messageItem == null) {
            storedItem = saveFile(inputData, name, mimeType, chat, messageSubject, department, null);
            if (storedItem == null) {
                if (messageSendCompl != null) {
                    messageSendCompl.onMessageSend(false, chat, null, WMSessionErrorUnknown);
                }
                return;
            }
            String imageUrl = getUrlFromMessage(storedItem);
            URI uri = URI.create(imageUrl);
            File file = new File(uri);

            try {
                inputData = new FileInputStream(file);
            } catch (FileNotFoundException e) {
                if (mLogger.isEnabled()) {
                    logError(e);
                }
                if (chat != null) {
                    chat.removeMessage(storedItem);
                }
                try {
                    saveHistoryToFile();
                } catch (WMException e1) {
                    if (mLogger.isEnabled()) {
                        logError(e1);
                    }
                }
            }
        } else {
            storedItem = messageItem;
        }
        // Setting IsSending before the login makes getUnsentMessages skip this message for a
        // minute while the send may still be running.
        storedItem.setStatus(WMMessageStatus.IsSending);

        final InputStream dataToSend = inputData;

        RetryHelper.InitListener listener = new RetryHelper.InitListener() {
            @Override
            public void onSuccess() {
                doSendFile(dataToSend, name, mimeType, storedItem, chat, messageSendCompl);
            }

            // On login failure the message is kept as NotSent in its chat, which is created
            // locally if missing. It is added only if the chat lacks it, and history is saved
            // before the listener is told.
            @Override
            public void onFailure(WMSessionError error) {
                storedItem.setStatus(WMMessageStatus.NotSent);
                WMChat responseChat = chat;
                if (responseChat == null) {
                    responseChat = chatForMessage(storedItem);
                }
                if (responseChat == null) {
                    responseChat = createLocalChat(storedItem);
                }
                if (responseChat.getMessagePosition(storedItem) == -1) {
                    responseChat.addMessage(storedItem);
                }

                try {
                    saveHistoryToFile();
                } catch (WMException e) {
                    if (mLogger.isEnabled()) {
                        logError(e);
                    }
                }
                if (messageSendCompl != null) {
                    messageSendCompl.onMessageSend(false, responseChat, storedItem, error);
                }
            }
        };

        RetryHelper.startInitRequests(listener, mRequestDelegate, mLogger);
    }

    /**
     * Runs the login through RetryHelper and then doSendMessage; message is the descriptor for
     * file uploads and null for text.
     */
    private void sendMessage(final WMMessage tempModel, final String message, final OnMessageSendListener listener) {
        RetryHelper.InitListener initListener = new RetryHelper.InitListener() {
            @Override
            public void onSuccess() {
                doSendMessage(tempModel, message, listener);
            }

            // On login failure the message is saved as NotSent, in a new local chat if it had
            // none, so a later sync can send it.
            @Override
            public void onFailure(WMSessionError e) {
                WMChat chat = chatForMessage(tempModel);
                if (tempModel != null) {
                    tempModel.setStatus(WMMessageStatus.NotSent);
                    if (chat == null) {
                        chat = createLocalChat(tempModel);
                    }
                    try {
                        saveHistoryToFile();
                    } catch (WMException e1) {
                        if (mLogger.isEnabled()) {
                            logError(e1);
                        }
                    }
                }
                if (listener != null) {
                    listener.onMessageSend(false, chat, tempModel, e);
                }
            }
        };

        RetryHelper.startInitRequests(initListener, mRequestDelegate, mLogger);
    }

    /**
     * Chooses the path by kind: text goes through sendMessage, and files through prepareToSendFile
     * from their local copy. Other kinds get no callback.
     */
    private void sendMessageOrImage(WMMessage message, WMChat chat, OnMessageSendListener listener) {
        if (message.isTextMessage()) {
            sendMessage(message, null, listener);
        } else if (message.isFileMessage()) {
            try {
                prepareToSendFile(message, chat, listener);
            } catch (WMException e) {
                if (mLogger.isEnabled()) {
                    logError(e);
                }
                listener.onMessageSend(false, chat, message, e.getError());
            }
        }
    }

    /**
     * Resends everything from getUnsentMessages. The wrapper counts callbacks and ends the sync
     * when the count reaches the number of unsent messages. With 3 unsent messages, mIsSyncing
     * turns false on the third report, whether it succeeded or not. With none, a single success
     * report with null chat and message ends it at once.
     */
    private void sendMessagesAndImages(OnSyncListener finalListener) {
        final List<WMMessage> unsentMessages = getUnsentMessages();
        int unsentSize = unsentMessages.size();

        final int size = unsentSize;
        final OnSyncListener listener = finalListener;
        finalListener = new OnSyncListener() {
            private int mCount = 0;

            @Override
            public void onMessageSend(boolean success, WMChat messageChat, WMMessage myMessage, WMSessionError error) {
                mCount++;
                if (mCount >= size) {
                    mLogger.i(TAG, "sync finished. unsentSize = " + size + " Count = " + mCount);
                    mIsSyncing = false;
                } else {
                    mLogger.v(TAG, "sync not finished. unsentSize = " + size + " Count = " + mCount);
                }
                if (myMessage != null) {
                    getUrlFromMessage(myMessage);
                }
                if (listener != null) {
                    listener.onMessageSend(success, messageChat, myMessage, error);
                }
            }

            @Override
            public void onChatIdChanged(String old, String n3w) {
                if (listener != null) {
                    listener.onChatIdChanged(old, n3w);
                }
            }
        };

        if (unsentMessages.size() == 0) {
            mLogger.i(TAG, "No sync needed");
            finalListener.onMessageSend(true, null, null, null);
            return;
        }

        // Messages whose chats are still NotSent are not sent directly. Their chats are gathered
        // by id, so a chat with several unsent messages appears once and goes to
        // sendMessagesAndImagesWithoutChat.
        HashMap<String, WMChat> delayed = new HashMap<String, WMChat>();
        sendMessagesAndImagesInChat(unsentMessages, delayed, finalListener);

        for (String key : delayed.keySet()) {
            WMChat delayedChat = delayed.get(key);
            if (!delayedChat.getMessages().isEmpty()) {
                sendMessagesAndImagesWithoutChat(delayedChat, finalListener);
            } else {
                // A local chat left with no messages is dropped from history.
                mOfflineChats.remove(delayedChat);
            }

        }

        try {
            saveHistoryToFile();
        } catch (WMException e) {
            if (mLogger.isEnabled()) {
                logError(e);
            }
        }
    }

    /**
     * Messages in chats already on the server are sent right away. A message whose chat is gone is
     * reported failed with WMSessionErrorChatNotFound, which still counts toward the sync total.
     */
    private void sendMessagesAndImagesInChat(List<WMMessage> unsentMessages, HashMap<String, WMChat> delayed,
                                             OnMessageSendListener listener) {
        WMChat chat;
        for (WMMessage message : unsentMessages) {
            chat = chatForMessage(message);
            if (chat == null) {
                mLogger.w(TAG, "Message does not have any chat! Skipped on sync.");
                listener.onMessageSend(false, null, message, WMSessionErrorChatNotFound);
            } else {
                if (chat.getStatus().equals(WMChatStatus.NotSent)) {
                    delayed.put(chat.getId(), chat);
                } else {
                    sendMessageOrImage(message, chat, listener);
                }
            }
        }
    }

    /**
     * Sends only the first message of a local chat, with the local chat id, so the answer brings
     * the server chat. The remaining messages wait for that answer and then go into the new chat
     * through sendOtherMessages.
     */
    private void sendMessagesAndImagesWithoutChat(WMChat delayedChat, OnSyncListener listener) {
        final WMChat delayed = delayedChat;
        final OnSyncListener finalListener = listener;
        final WMMessage firstMessageForSend = delayed.getMessages().get(0);
        sendMessageOrImage(firstMessageForSend, delayed, new OnMessageSendListener() {
            @Override
            public void onMessageSend(boolean success, WMChat newChat, WMMessage message, WMSessionError error) {
                // A failed send with no chat rebinds the message to the local chat, so it stays
                // there for the next sync.
                if (!success && newChat == null && message != null) {
                    message.setChatId(delayed.getId());
                }
                if (newChat != null) {
                    // When the server id differs from the local one, the sync listener gets the
                    // old and new ids before the send result.
                    if (!delayed.getId().equals(newChat.getId())) {
                        finalListener.onChatIdChanged(delayed.getId(), newChat.getId());
                    }
                }
                finalListener.onMessageSend(success, newChat, message, error);

                if (success) {
                    delayed.removeMessage(firstMessageForSend);
                    sendOtherMessages(delayed, newChat, finalListener);
                } else {
                    mLogger.e(TAG, "Unable to send first message from local chat");
                    List<WMMessage> allMessages = delayed.getMessages();
                    // When the first message fails, every other message still in the local chat is
                    // reported failed. Each report also advances the sync counter.
                    for (WMMessage delayedMessage : allMessages) {
                        if (delayedMessage != firstMessageForSend) {
                            finalListener.onMessageSend(false, delayed, delayedMessage, WMSessionErrorUnknown);
                        }
                    }
                }
            }
        });
    }

    /**
     * Iterates over a copy because removeMessage changes the local chat's list. Each message is
     * moved into newChat, rebound to its id and sent; then the local chat is removed and history
     * saved. newChat must be non-null.
     */
    private void sendOtherMessages(WMChat delayed, WMChat newChat, OnMessageSendListener listener) {
        List<WMMessage> deletedFromDelayedList = new ArrayList<WMMessage>();
        deletedFromDelayedList.addAll(delayed.getMessages());
        for (WMMessage m : deletedFromDelayedList) {
            delayed.removeMessage(m);
            m.setChatId(newChat.getId());
            if (newChat.getMessagePosition(m) == -1) {
                newChat.addMessage(m);
            }
            sendMessageOrImage(m, newChat, listener);
        }
        mOfflineChats.remove(delayed);
        try {
            saveHistoryToFile();
        } catch (WMException e) {
            if (mLogger.isEnabled()) {
                logError(e);
            }
        }
    }

    /**
     * Deletes the temp file of the message and removes the message from its chat
     *
     * @param message - message whose attachment exceeded the size limit
     * @throws WMException
     */
    private void deleteSizeExceededMessage(WMMessage message) throws WMException {
        // Removes an attachment refused for size: the local copy first, then the message. The chat
        // is dropped and history saved only when no messages are left in it.
        try {
            String imageUrl = getUrlFromMessage(message);
            URI uri = URI.create(imageUrl);
            File oldFile = new File(uri);
            if (oldFile.exists()) {
                oldFile.delete();
            }
        } catch (Exception e) {
            if (mLogger.isEnabled()) {
                logError(e);
            }
        }

        WMChat chat = chatForMessage(message);
        if (chat != null) {
            chat.removeMessage(message);
            if (chat.getMessages().isEmpty()) {
                mOfflineChats.remove(chat);
                saveHistoryToFile();
            }
        }
    }

    /**
     * Updates only the in-memory fields; callers write preferences themselves.
     */
    private void setSessionParams(DeltaFullUpdate fullUpdate) {
        mPageId = fullUpdate.getPageId();
        mVisitor = fullUpdate.getVisitor();
        mSessionId = fullUpdate.getVisitSessionId();
    }

    /**
     * Update push notifications token
     *
     * @param token - push notifications token
     */
    private void updatePushToken(String token) {
        // Registers mToken with the client; the other two arguments are always null here.
        mApiClient.setPushToken(mToken, null, null);
    }

    /**
     * Gets chat for message
     *
     * @param message - message
     * @return WMChat with <code>message</code>
     */
    public WMChat chatForMessage(final WMMessage message) {
        // Linear search of mOfflineChats by chat id. The first chat with a matching id wins, and
        // null means the message belongs to no stored chat.
        if (message == null) {
            mLogger.e(TAG, "chatForMessage - WMMessage message == null");
            return null;
        }
        for (WMChat offlineChat : mOfflineChats) {
            if (offlineChat.getId().equals(message.getChatId())) {
                return offlineChat;
            }
        }
        return null;
    }

    /**
     * Clears cached user data and history
     */
    public void clearCachedUserData() {
        // Clears every field and all preferences of this session, including token, timestamp and
        // visitor fields, then empties the history file and attachment copies. The API client
        // object is kept, while getServerUrl returns null afterwards.
        mLocation = null;
        mOfflineChats.clear();
        mPageId = null;
        mServerUrl = null;
        mSessionId = null;
        mToken = null;
        mVisitor = null;
        mVisitorFields = null;

        mPreferences.edit().clear().commit();
        mApiClient.setTimeStamp("0");
        clearHistoryFile();
    }

    /**
     * Delete chat
     *
     * @param chat     - chat
     * @param listener - listener to handle response
     */
    public void deleteChat(WMChat chat, final OnChatDeletedListener listener) {

        // Wraps the single chat in a list for deleteChats; a null chat is refused with
        // WMSessionErrorUnknown.
        if (chat == null) {
            mLogger.e(TAG, "WMChat chat cannot be null");
            if (listener != null) {
                listener.onChatDeleted(false, WMSessionErrorUnknown);
            }
            return;
        }
        List<WMChat> chatsToDelete = new ArrayList<WMChat>();
        chatsToDelete.add(chat);
        deleteChats(chatsToDelete, listener);
    }

    /**
     * Delete chats
     *
     * @param chats    - Collection of WMChat chats
     * @param listener - listener to handle response
     */
    public void deleteChats(Collection<WMChat> chats, final OnChatDeletedListener listener) {

        // Deletion runs in two stages. Locally, each chat's messages are cleared, with copies of
        // NotSent attachments deleted. Chats never sent are removed, and the others are marked
        // Deleted and saved before the server call. If that call fails, the Deleted mark stays and
        // sendUnsentRequests tries again.
        if (chats == null) {
            mLogger.e(TAG, "Collection<WMChat> chats cannot be null");
            if (listener != null) {
                listener.onChatDeleted(false, WMSessionErrorUnknown);
            }
            return;
        }

        final List<WMChat> chatsOnServer = new ArrayList<WMChat>();
        for (WMChat chat : chats) {
            if (chat == null) {
                continue;
            }
            if (chat.getMessages() != null) {
                for (WMMessage message : chat.getMessages()) {
                    if (message.isFileMessage() && message.getStatus().equals(WMMessageStatus.NotSent)) {
                        String imageUrl = getUrlFromMessage(message);
                        URI uri = URI.create(imageUrl);
                        File image = new File(uri);
                        // Only NotSent file messages have a local copy, and their URL is a file:
                        // URI.
                        image.delete();
                    }
                }
                chat.getMessages().clear();
            }

            if (WMChatStatus.NotSent.equals(chat.getStatus())) {
                mOfflineChats.remove(chat);
            } else {
                chat.setStatus(WMChatStatus.Deleted);
                chatsOnServer.add(chat);
            }
        }

        try {
            saveHistoryToFile();
        } catch (WMException e) {
            if (mLogger.isEnabled()) {
                logError(e);
            }
        }

        // With nothing to delete on the server, success is reported at once; sendUnsentRequests
        // relies on this when it finds no deleted chats.
        if (chatsOnServer.isEmpty()) {
            if (listener != null) {
                listener.onChatDeleted(true, null);
            }
            return;
        }

        RetryHelper.InitListener initListener = new RetryHelper.InitListener() {
            @Override
            public void onSuccess() {

                Callback<DefaultResponse> callback = new Callback<DefaultResponse>() {
                    @Override
                    public void failure(RetrofitError retrofitError) {
                        if (listener != null) {
                            listener.onChatDeleted(false, convertFromRetrofitError(retrofitError, mLogger.isEnabled()));
                        }
                    }

                    @Override
                    public void success(DefaultResponse responseModel, Response response) {
                        try {
                            checkOnError(responseModel, mLogger);

                            // Only after the server confirms are the marked chats removed from
                            // history.
                            mOfflineChats.removeAll(chatsOnServer);

                            saveHistoryToFile();

                            if (listener != null) {
                                listener.onChatDeleted(true, null);
                            }
                        } catch (WMException e) {
                            if (mLogger.isEnabled()) {
                                logError(e);
                            }
                            if (listener != null) {
                                listener.onChatDeleted(false, e.getError());
                            }
                        }
                    }
                };
                doDeleteChats(chatsOnServer, callback);
            }

            @Override
            public void onFailure(WMSessionError error) {
                if (listener != null) {
                    listener.onChatDeleted(false, error);
                }
            }
        };

        RetryHelper.startInitRequests(initListener, mRequestDelegate, mLogger);
    }

    /**
     * Load history forcedly
     *
     * @param force    - should the history be forced loaded
     * @param listener - listener to handle response
     */
    public void getHistoryForced(final boolean force, final OnHistoryResponseListener listener) {
        // Logs in first when the session id, visitor or page id is missing, or the fields changed.
        // Here the answer is checked and the logout flag tested before anything is stored, and
        // only then does getHistory run.
        if (TextUtils.isEmpty(getSessionId()) || mVisitor == null || TextUtils.isEmpty(getPageId()) || mNeedToReLogin) {
            mApiClient.requestLoginOffline(mLocation, getSessionId(), mVisitorFields, mVisitor, new Callback<DeltaResponse>() {
                @Override
                public void success(DeltaResponse responseModel, Response response) {
                    try {
                        checkOnError(responseModel, mLogger);
                        if (mIsLoggedOut) throw new WMException(WMSessionErrorLogout);

                        DeltaFullUpdate fullUpdate = responseModel.getFullUpdate();
                        WMVisitor previousVisitor = mVisitor;
                        setSessionParams(fullUpdate);
                        mPreferences.edit()
                                .putString("ru.mellelor.android.sdk.session_id", fullUpdate.getVisitSessionId())
                                .putString("ru.mellelor.android.sdk.page_id", fullUpdate.getPageId())
                                .putString("ru.mellelor.android.sdk.visitor", mGson.toJson(fullUpdate.getVisitor()))
                                .commit();

                        if (!TextUtils.isEmpty(mPreferences.getString("ru.mellelor.android.sdk.visitor", ""))) {
                            WMVisitor savedVisitor = mGson.fromJson(mPreferences.getString("ru.mellelor.android.sdk.visitor", ""), WMVisitor.class);
                            if (previousVisitor != null && !previousVisitor.getId().equals(savedVisitor.getId())) {
                                clearHistoryFile();
                            }
                            mVisitor = savedVisitor;
                        }

                        mNeedToReLogin = false;
                        getHistory(force, listener);
                    } catch (WMException e) {
                        if (mLogger.isEnabled()) {
                            logError(e);
                        }
                        if (listener != null) {
                            listener.onHistoryResponse(false, null, e.getError());
                        }
                    }
                }

                @Override
                public void failure(RetrofitError error) {
                    if (listener != null) {
                        listener.onHistoryResponse(false, null, convertFromRetrofitError(error, mLogger.isEnabled()));
                    }
                }
            });
        } else {
            getHistory(force, listener);
        }
    }

    /**
     * Synchronous history load. It throws on logout and logs in when the session id or visitor is
     * missing or the fields changed; the page id is not checked here.
     */
    public WMHistoryChanges getHistoryForcedSync(boolean forced) throws WMException {
        if (mIsLoggedOut) {
            throw new WMException(WMSessionErrorLogout);
        }

        if (TextUtils.isEmpty(getSessionId()) || mVisitor == null || mNeedToReLogin) {
            requestSyncLogin();
        }
        return requestHistorySync(forced);
    }

    /**
     * Returns location of session
     *
     * @return location of current session
     */
    @Override
    public String getLocation() {
        return mLocation;
    }

    /**
     * Gets offline chats (for offline session)
     *
     * @return List of WMChat offline chats
     */
    public List<WMChat> getOfflineChats() {
        // Loads the file only while the in-memory list is empty. Returns a new list of the same
        // chat objects, holding only NotSent and Sent chats that have messages. Empty ones are
        // removed from history and saved, while Deleted chats stay stored but hidden until
        // sendUnsentRequests handles them.
        if (mOfflineChats.isEmpty()) {
            mOfflineChats.addAll(loadFormHistoryFile());
        }

        List<WMChat> result = new ArrayList<WMChat>();
        List<WMChat> deleteChats = new ArrayList<WMChat>();
        for (WMChat chat : mOfflineChats) {
            switch (chat.getStatus()) {
                case NotSent:
                case Sent:
                    if (!chat.getMessages().isEmpty()) {
                        result.add(chat);
                    } else {
                        deleteChats.add(chat);
                    }
                    break;
                default:
                    break;
            }
        }
        if (!deleteChats.isEmpty()) {
            mOfflineChats.removeAll(deleteChats);
            try {
                saveHistoryToFile();
            } catch (WMException e) {
                if (mLogger.isEnabled()) {
                    logError(e);
                }
            }
        }
        return result;
    }

    /**
     * Returns server url
     *
     * @return server url
     */
    public String getServerUrl() {
        return mServerUrl;
    }

    /**
     * Gets url from message
     *
     * @param messageItem - message
     * @return url of the file specified in a file message
     */
    public String getUrlFromMessage(final WMMessage messageItem) {
        // Works out the file address of a file message and, on first use, rewrites the message.
        // The descriptor JSON moves to raw data, the text becomes the file name, and fileUrl and
        // fileParams are set. Later calls return the cached fileUrl.
        if (messageItem == null) {
            mLogger.e(TAG, "getUrlFromMessage - messageItem == null!");
            return null;
        }

        switch (messageItem.getType()) {
            case WMMessageKindFileFromOperator:
            case WMMessageKindFileFromVisitor:
                switch (messageItem.getStatus()) {
                    case Sent:
                        String filename;
                        try {
                            filename = messageItem.getFileUrl();
                            if (filename == null) {
                                String message = messageItem.getMessage();
                                JSONObject message_dict = new JSONObject(message);
                                // For a sent file, the URL joins server address, download path,
                                // guid and file name with spaces as %20: guid g1 and name a b.png
                                // give <server>/l/v/download/g1/a%20b.png.
                                filename = mServerUrl + "/l/v/download/" + message_dict.getString("guid") + "/"
                                        + message_dict.getString("filename").replaceAll(" ", "%20");
                                messageItem.setFileUrl(filename);
                                messageItem.setMessage(message_dict.getString("filename"));
                                messageItem.setRawData(message);
                                messageItem.setFileParams(mGson.fromJson(message, WMFileParams.class));
                            }
                            return filename;
                        } catch (JSONException e) {
                            if (mLogger.isEnabled()) {
                                logError(e);
                            }
                            return null;
                        }
                    case NotSent:
                    case IsSending:
                        try {
                            filename = messageItem.getFileUrl();
                            if (filename == null) {
                                String message = messageItem.getMessage();
                                JSONObject message_dict = new JSONObject(message);
                                filename = message_dict.getString("guid") + "/"
                                        + message_dict.getString("filename");

                                messageItem.setFileUrl(filename);
                                messageItem.setMessage(message_dict.getString("filename"));
                                messageItem.setRawData(message);
                                messageItem.setFileParams(mGson.fromJson(message, WMFileParams.class));
                            }
                            return Uri.fromFile(new File(filename)).toString();
                        } catch (JSONException e) {
                            if (mLogger.isEnabled()) {
                                logError(e);
                            }
                            return null;
                        }
                }
            // Messages that are not file messages, and file messages in any status not handled
            // above, give null.
            default:
                return null;
        }
    }

    /**
     * Returns whether offline session was logged out or not
     *
     * @return TRUE if session is logged out
     */
    public synchronized boolean isLoggedOut() {
        return mIsLoggedOut;
    }

    /**
     * Logout from the chat session
     */
    public synchronized void logout() {
        // The flag is set before the data is cleared, so callbacks still in flight fail on save
        // instead of writing history back.
        mIsLoggedOut = true;
        clearCachedUserData();
    }

    /**
     * Mark that all messages in chat was read
     *
     * @param chat     - chat
     * @param listener - listener to handle response
     */
    public void markChatAsRead(final WMChat chat, final OnChangeReadedByVisitorListener listener) {
        // The chat is set to unread with a zero timestamp before the request, which is exactly the
        // state sendUnsentRequests picks up. If the request fails, the chat is marked again on the
        // next sync; a successful answer flips it to read in doMarkChatAsRead.
        if (chat == null) {
            mLogger.e(TAG, "WMChat chat cannot be null");
            if (listener != null) {
                listener.onChangeReadedByVisitor(false, WMSessionErrorChatNotFound);
            }
            return;
        }
        chat.setReadByVisitor(false);
        chat.setUnreadByVisitorSinceTs(0);
        try {
            saveHistoryToFile();
        } catch (WMException e) {
            if (mLogger.isEnabled()) {
                logError(e);
            }
        }

        RetryHelper.InitListener initListener = new RetryHelper.InitListener() {
            @Override
            public void onSuccess() {
                doMarkChatAsRead(chat, listener);
            }

            @Override
            public void onFailure(WMSessionError error) {
                if (listener != null) {
                    listener.onChangeReadedByVisitor(false, error);
                }
            }
        };
        RetryHelper.startInitRequests(initListener, mRequestDelegate, mLogger);
    }

    /**
     * Sends image to server's web-widget
     *
     * @param imageData      - WMChat image data
     * @param mimeType       - mime type of inputStram
     * @param namePicture    - name of image, must be containing file extension
     * @param chat           - receiver chat
     * @param messageSubject - Subject of the message
     * @param messageSendCompl      - Callback for processing message send complete event
     * @param department     - Department key that will open if no WMChat
     */
    public void sendFile(InputStream imageData, String namePicture, String mimeType, WMChat chat, String messageSubject,
                         String department, final OnMessageSendListener messageSendCompl) {
        // Public entry for a new upload; it passes no stored message, so a local copy and message
        // are made first.
        sendFile(imageData, namePicture, mimeType, chat, null, messageSubject, department, messageSendCompl);
    }

    /**
     * Sends image to server's web-widget. This method is synchronous and must be called on a separate thread.
     *
     * @param imageData      - inputStram of image
     * @param mimeType       - mime type of inputStram
     * @param namePicture    - name of image (filename), must be containing file extension
     * @param chat           - receiver chat
     * @param messageSubject - Subject of the message
     * @param department     - Department key that will open if no WMChat
     * @return sent message
     */

    public WMMessage sendFileSync(InputStream imageData, String namePicture, String mimeType, WMChat chat,
                                        String messageSubject, String department) throws WMException {
        // Stores the copy and an IsSending message, saves history, logs in if needed, then
        // uploads. saveFile reads the stream to its end, so the upload itself works from the saved
        // copy.
        if (mIsLoggedOut) {
            throw new WMException(WMSessionErrorLogout);
        }

        if (imageData == null || TextUtils.isEmpty(namePicture) || TextUtils.isEmpty(mimeType)) {
            mLogger.e(TAG, "imageData == null || name is empty || mimeType is Empty");
            throw new WMException(WMSessionErrorUnknown);
        }

        WMMessage messageItem = saveFile(imageData, namePicture, mimeType, chat, messageSubject, department, null);
        if (messageItem == null) {
            throw new WMException(WMSessionErrorUnknown);
        }
        messageItem.setStatus(WMMessageStatus.IsSending);
        if (chat != null) {
            chat.setMessage(chat.getMessagePosition(messageItem), messageItem);
        }

        saveHistoryToFile();
        if (TextUtils.isEmpty(getSessionId()) || mNeedToReLogin) {
            requestSyncLogin();
        }
        return requestSendFileSync(imageData, namePicture, mimeType, messageItem);
    }

    /**
     * @param imageData      - image data
     * @param type           - image content type
     * @param chat           - receiver chat (if nil chat will be opened with department)
     * @param messageSubject - Subject of the message
     * @param messageSendCompl      - Callback for processing message send complete event
     * @param department     - Department key that will open if no WMChat
     */
    @Deprecated
    public void sendImage(InputStream imageData, WMBaseSession.WMChatAttachmentImageType type, WMChat chat,
                          String messageSubject, String department, OnMessageSendListener messageSendCompl) {

        // Maps the type to a fixed file name and mime type; repeated uploads of one type get
        // numbered names from saveFile, such as 1_android_file.png.
        if (type == null) {
            throw new NullPointerException("WMChatAttachmentImageType type cannot be null");
        }

        String mimeType;
        String nameOfPicture;
        switch (type) {
            case WMChatAttachmentImagePNG:
                mimeType = "image/png";
                nameOfPicture = "android_file.png";
                break;
            case WMChatAttachmentImageJPEG:
                mimeType = "image/jpeg";
                nameOfPicture = "android_file.jpg";
                break;
            default:
                throw new IllegalArgumentException();
        }
        sendFile(imageData, nameOfPicture, mimeType, chat, null, messageSubject, department, messageSendCompl);
    }

    /**
     * Sends image synchronously
     *
     * @param imageData      - image data
     * @param type           - image content type
     * @param chat           - receiver chat (if nil chat will be opened with department)
     * @param messageSubject - Subject of the message
     * @param department     - Department key that will open if no WMChat
     * @return sent message
     * @throws WMException
     */
    @Deprecated
    public WMMessage sendImageSync(InputStream imageData, WMBaseSession.WMChatAttachmentImageType type, WMChat chat,
                                         String messageSubject, String department) throws WMException {
        if (mIsLoggedOut) {
            throw new WMException(WMSessionErrorLogout);
        }
        String mimeType;
        String nameOfPicture;
        // A null type makes this switch throw NullPointerException.
        switch (type) {
            case WMChatAttachmentImagePNG:
                mimeType = "image/png";
                nameOfPicture = "android_file.png";
                break;
            case WMChatAttachmentImageJPEG:
                mimeType = "image/jpeg";
                nameOfPicture = "android_file.jpg";
                break;
            default:
                throw new IllegalArgumentException();
        }
        WMMessage responseMessage = saveFile(imageData, nameOfPicture, mimeType, chat, messageSubject, department, null);
        if (responseMessage == null) {
            throw new WMException(WMSessionErrorUnknown);
        }
        responseMessage.setStatus(WMMessageStatus.IsSending);
        if (chat != null) {
            chat.setMessage(chat.getMessagePosition(responseMessage), responseMessage);
        }

        saveHistoryToFile();

        if (TextUtils.isEmpty(getSessionId()) || mNeedToReLogin) {
            requestSyncLogin();
        }
        return requestSendFileSync(imageData, nameOfPicture, mimeType, responseMessage);
    }

    /**
     * Sends message to server's web-widget
     *
     * @param message        - WMChat message
     * @param chat           - receiver chat
     * @param messageSubject - Subject of the message
     * @param messageSendCompl      - Callback for processing message send complete event
     * @param department     - Department key that will open if no WMChat
     */
    public void sendMessage(String message, WMChat chat, String messageSubject,
                            String department, OnMessageSendListener messageSendCompl) {

        // An empty text is refused with WMSessionErrorUnknown and no message. The new IsSending
        // message is added to the given chat and saved before sending; with no chat, nothing is
        // saved at this point.
        if (TextUtils.isEmpty(message)) {
            mLogger.e(TAG, "message & descriptor is Empty");
            if (messageSendCompl != null) {
                messageSendCompl.onMessageSend(false, chat, null, WMSessionErrorUnknown);
            }
            return;
        }

        WMMessage sendingMessage = new WMMessage(message, WMMessage.WMMessageKind.WMMessageKindVisitor.getTypeValue(),
                chat, WMMessageStatus.IsSending, messageSubject, department);
        if (chat != null) {
            if (chat.getMessagePosition(sendingMessage) == -1) {
                chat.addMessage(sendingMessage);
            }
            try {
                saveHistoryToFile();
            } catch (WMException e) {
                if (mLogger.isEnabled()) {
                    logError(e);
                }
            }
        }

        sendMessage(sendingMessage, null, messageSendCompl);
    }

    /**
     * Sends message synchronously.
     *
     * @param message        - WMChat message
     * @param chat           - receiver chat
     * @param messageSubject - Subject of the message
     * @param department     - department key with which the chat will be opened
     * @return sent message
     * @throws WMException
     */
    public WMMessage sendMessageSync(String message, WMChat chat, String messageSubject,
                                           String department) throws WMException {
        // The login is tried only when the network is up. Offline, requestSendMessageSync runs
        // directly, and on failure it saves the message as NotSent in a local chat.
        if (mIsLoggedOut) {
            throw new WMException(WMSessionErrorLogout);
        }
        if (NetworkStateUtil.isNetworkConnected(mContext)) {
            if (TextUtils.isEmpty(getSessionId()) || mNeedToReLogin) {
                requestSyncLogin();
            }
        }
        return requestSendMessageSync(new WMMessage(message, WMMessage.WMMessageKind.WMMessageKindVisitor.getTypeValue(), chat,
                WMMessageStatus.IsSending, messageSubject, department), null);
    }

    /**
     * Sends all unsent messages and images in offline chats when connection issues are resolved
     *
     * @param listener - listener to handle response
     */
    public synchronized void sendUnsentRequests(final OnSyncListener listener) {
        // Sync runs in order. It is refused if a sync is already running. Deleted chats, and
        // unread chats with a zero timestamp, are collected. The unread ones are marked read
        // unless they were never sent, the Deleted ones are deleted, and messages are resent only
        // after the deletion step succeeds.
        if (mIsSyncing) {
            mLogger.e(TAG, "WMOfflineSession is already sending unsent requests");
            if (listener != null) {
                listener.onMessageSend(false, null, null, WMSessionErrorUnknown);
            }
            return;
        }

        mIsSyncing = true;
        mLogger.i(TAG, "sendUnsentRequests - sync start");

        Collection<WMChat> deleteChats = new ArrayList<WMChat>();
        Collection<WMChat> markChats = new ArrayList<WMChat>();
        for (WMChat chat : mOfflineChats) {
            if (chat.getStatus().equals(WMChatStatus.Deleted)) {
                deleteChats.add(chat);
            } else if (chat.isReadByVisitor() != null && !chat.isReadByVisitor()) {
                // A zero timestamp together with isReadByVisitor false is the state markChatAsRead
                // writes before its request.
                if (chat.getUnreadByVisitorSinceTs() == 0) {

                    markChats.add(chat);
                }
            }
        }

        for (WMChat chat : markChats) {
            if (!WMChatStatus.NotSent.equals(chat.getStatus())) {
                markChatAsRead(chat, null);
            }
        }

        deleteChats(deleteChats, new OnChatDeletedListener() {

            @Override
            public void onChatDeleted(boolean success, WMSessionError error) {
                if (success) {
                    sendMessagesAndImages(listener);
                } else {
                    mIsSyncing = false;
                    if (error == null) {
                        error = WMSessionErrorUnknown;
                    }
                    if (listener != null) {
                        listener.onMessageSend(false, null, null, error);
                    }
                }
            }
        });
    }

    /**
     * The page id belongs to a location, so changing location drops it from memory and
     * preferences. getPageId then returns empty, and the next getHistoryForced logs in again.
     */
    @Override
    public void setLocation(String location) {
        super.setLocation(location);
        mPreferences.edit().remove("ru.mellelor.android.sdk.page_id").commit();
        mPageId = null;
    }

    /**
     * Sync callback, with returning messages and error.
     */
    public interface OnSyncListener extends OnMessageSendListener {
        /**
         * Reported when a locally created chat gets its server id during sync, with the local id
         * first.
         */
        public void onChatIdChanged(String oldId, String _new_);
    }

    /**
     * Callback for returning result for load history forcedly
     */
    public interface OnHistoryResponseListener {
        /**
         * Invoked when response is returned
         *
         * @param success - returns TRUE if history was loaded
         * @param changes - returns WMHistoryChanges object with changes (or empty if there are no changes)
         * @param error   - returns WMSessionError if error happened or null if not
         */
        void onHistoryResponse(boolean success, WMHistoryChanges changes, WMSessionError error);
    }

    /**
     * Callback for returning result for delete chat
     */
    public interface OnChatDeletedListener {
        /**
         * Manages chat delete response
         *
         * @param success - return TRUE if chat is deleted
         * @param error   - returns WMSessionError if error happened or null if not
         */
        void onChatDeleted(boolean success, WMSessionError error);
    }

    /**
     * Callback for returning result for mark chats as read
     */
    public interface OnChangeReadedByVisitorListener {

        /**
         * Invoked when response is returned for mark chat as read
         *
         * @param success - returns TRUE if chat was marked as read
         * @param error   - returns WMSessionError if error happened or null if not
         */
        void onChangeReadedByVisitor(boolean success, WMSessionError error);
    }

    /**
     * Callback for returning messages and errors for WMOfflineSession.
     */
    public interface OnMessageSendListener {

        /**
         * Manages message sent response
         *
         * @param success - returns TRUE if message was successfully sent
         * @param chat    - returning WMChat (or null)
         * @param message - returns WMMessage object (or null if not)
         * @param error   - returns WMSessionError if error happened or null if not
         */
        void onMessageSend(boolean success, WMChat chat, WMMessage message, WMSessionError error);
    }
}
