/*
 * Wraps one mellelor WMOfflineSession for chat screens. Every public call reaches checkToken,
 * directly or through getChats or getChat, which picks the account token and opens a new session
 * when that token changes, so mSession is set before it is used. Chat creation and sending run
 * synchronously; on a WMException the code looks for a message timed after the send began to
 * recover the resulting chat. Unsent messages are resent on a worker HandlerThread while the
 * caller blocks on a latch. Drafts per chat and the last used token are kept in this class's
 * preferences.
 */
package ru.welreza.android.data.manager.impl;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import javax.inject.Inject;
import javax.inject.Singleton;

import ru.welreza.android.data.manager.AccountService;
import ru.welreza.android.data.sp.BasePreferences;
import ru.welreza.android.domain.exception.ChatClosedException;
import ru.welreza.android.domain.exception.ChatException;
import ru.welreza.mobileapp.network.api.ConnectionException;
import ru.welreza.android.domain.exception.DeviceTokenNotFoundException;
import ru.welreza.android.domain.model.chat.Input;
import ru.welreza.android.domain.preferences.MellelorInfo;
import ru.welreza.android.utils.SafeRunnable;
import ru.mellelor.android.items.WMChat;
import ru.mellelor.android.items.WMMessage;
import ru.mellelor.android.sdk.WMBaseSession;
import ru.mellelor.android.sdk.WMException;
import ru.mellelor.android.sdk.WMOfflineSession;

/**
 * Singleton that holds one mellelor offline session tied to the current account token. It also keeps
 * per-chat draft input in its own preferences file.
 */
@Singleton
public class MellelorChatManager extends BasePreferences {

    /**
     * Token the last session was opened with; read back on the first checkToken of a process so
     * that session can be logged out.
     */
    private final static String KEY_TOKEN = "mellelor_used_token";
    /**
     * Draft keys take the chat's server id in place of %s, e.g. chat 42 gives 42_message_key and
     * 42_image_key.
     */
    private final static String KEY_MESSAGE = "%s_message_key";
    private final static String KEY_IMAGE = "%s_image_key";
    private final static String MIME_TYPE_JPEG = "image/jpeg";
    private final static String MIME_TYPE_PNG = "image/png";
    /**
     * Longest time sendUnsent waits for send callbacks before returning anyway.
     */
    private final static long SEND_UNSENT_TIMEOUT_MINUTES = 2;

    @NonNull
    private final AccountService mAccountService;
    @NonNull
    private final MellelorInfo mMellelorInfo;
    /**
     * Assigned only in newSession, which only checkToken calls inside its synchronized block; null
     * until the first checkToken.
     */
    private WMOfflineSession mSession;
    /**
     * Null until checkToken first runs, when it is seeded from KEY_TOKEN and then set to the token
     * in use.
     */
    private String mCurrentToken;
    @NonNull
    private final Lock mSentUnsentLock = new ReentrantLock();

    @NonNull
    private static String getKey(@NonNull String format, @NonNull String chatId) {
        return String.format(format, chatId);
    }

    @Inject
    public MellelorChatManager(@NonNull Context context, @NonNull MellelorInfo mellelorInfo,
                            @NonNull AccountService accountService) {
        super(context);
        this.mMellelorInfo = mellelorInfo;
        this.mAccountService = accountService;
    }

    @NonNull
    public List<WMChat> getChats() throws Exception {
        // checkToken runs first so the chats come from the session of the current account token.
        checkToken();
        return mSession.getOfflineChats();
    }

    @NonNull
    public List<WMChat> getChatsForce() throws Exception {
        checkToken();
        try {
            // A failure whose message contains "no-internet" is rethrown as ConnectionException;
            // any other failure propagates unchanged.
            mSession.getHistoryForcedSync(false);
        } catch (final Exception e) {
            final String message = e.getMessage();
            if (message != null && message.contains("no-internet")) {
                throw new ConnectionException(e);
            } else {
                throw e;
            }
        }
        return getChats();
    }

    /**
     * Linear search that matches either the server id or the client-side id and returns the first
     * hit, or null. TextUtils.equals treats two nulls as equal, so a null chatId matches a chat
     * whose id or client-side id is null.
     */
    @Nullable
    public WMChat getChat(@Nullable String chatId) throws Exception {
        WMChat result = null;
        for (WMChat chat : getChats()) {
            if (TextUtils.equals(chatId, chat.getId()) ||
                    TextUtils.equals(chatId, chat.getClientSideId())) {
                result = chat;
                break;
            }
        }
        return result;
    }

    @Nullable
    public WMChat getChatForce(@NonNull String chatId) throws Exception {
        checkToken();
        try {
            // Same sync and same no-internet mapping as getChatsForce, followed by a lookup by id.
            mSession.getHistoryForcedSync(false);
        } catch (final Exception e) {
            final String message = e.getMessage();
            if (message != null && message.contains("no-internet")) {
                throw new ConnectionException(e);
            } else {
                throw e;
            }
        }
        return getChat(chatId);
    }

    @Nullable
    public WMChat createTextChat(@NonNull String message, @Nullable String subject,
                                 @Nullable String department) throws Exception {
        // Moment before sending, from System.currentTimeMillis; if the send throws WMException,
        // the first message across all chats with a later time is taken as this one and its chat
        // returned, otherwise the exception is rethrown.
        long seconds = System.currentTimeMillis();
        try {
            checkToken();
            WMMessage m = mSession.sendMessageSync(message, null, subject, department);
            return mSession.chatForMessage(m);
        } catch (final WMException e) {
            for (WMChat c : getChats()) {
                for (WMMessage m : c.getMessages()) {
                    if (m.getTime() > seconds) {
                        return mSession.chatForMessage(m);
                    }
                }
            }
            throw e;
        }
    }

    @Nullable
    public WMChat createImageChat(@NonNull String path, @Nullable String subject,
                                  @Nullable String department) throws Exception {
        long seconds = System.currentTimeMillis();
        try {
            checkToken();
            // The name is the path's last segment, lowercased and trimmed; a .png ending selects
            // image/png and anything else image/jpeg, e.g. /sdcard/Photo.PNG is sent as photo.png
            // with image/png.
            final String name = Uri.parse(path).getLastPathSegment().toLowerCase().trim();
            final String type = name.endsWith(".png") ? MIME_TYPE_PNG : MIME_TYPE_JPEG;
            final FileInputStream in = new FileInputStream(path);
            WMMessage m;
            try {
                m = mSession.sendFileSync(in, name, type,
                        null, subject, department);
            } finally {
                // Closed in finally, so the file is released even when sendFileSync throws, before
                // the outer catch handles it.
                in.close();
            }
            return mSession.chatForMessage(m);
        } catch (final WMException e) {
            for (WMChat c : getChats()) {
                for (WMMessage m : c.getMessages()) {
                    if (m.getTime() > seconds) {
                        return mSession.chatForMessage(m);
                    }
                }
            }
            throw e;
        }
    }

    @Nullable
    public WMChat sendTextMessage(@NonNull String chatId, @NonNull String message,
                                  @Nullable String department) throws Exception {
        // getChat also runs checkToken; an unknown id returns null without sending. On success the
        // chat found before sending is returned, and a WMException goes to tryHandleException,
        // which returns a recovered chat or throws.
        WMChat chat = getChat(chatId);
        if (chat != null) {
            long seconds = System.currentTimeMillis();
            try {
                // The subject comes from the stored chat, not from the caller.
                mSession.sendMessageSync(message, chat, chat.getSubject(), department);
            } catch (final WMException e) {
                chat = tryHandleException(seconds, e);
            }
        }
        return chat;
    }

    @Nullable
    public WMChat sendImageMessage(@NonNull String chatId, @NonNull String path,
                                   @Nullable String department) throws Exception {
        WMChat chat = getChat(chatId);
        if (chat != null) {
            long seconds = System.currentTimeMillis();
            try {
                // Same name and MIME rule as createImageChat, with the stream closed in finally.
                final String name = Uri.parse(path).getLastPathSegment().toLowerCase().trim();
                final String type = name.endsWith(".png") ? MIME_TYPE_PNG : MIME_TYPE_JPEG;
                final FileInputStream in = new FileInputStream(path);
                try {
                    mSession.sendFileSync(in, name, type,
                            chat, chat.getSubject(), department);
                } finally {
                    in.close();
                }
            } catch (final WMException e) {
                chat = tryHandleException(seconds, e);
            }
        }
        return chat;
    }

    @Nullable
    public List<WMChat> markAsRead(@NonNull String... chatIds) throws Exception {
        // Ids with no matching chat are skipped; the chat list is read again at the end and
        // returned, even when chatIds is empty.
        for (String id : chatIds) {
            WMChat chat = getChat(id);
            if (chat != null) {
                mSession.markChatAsRead(chat, null);
            }
        }
        return getChats();
    }

    public void sendUnsent() throws Exception {
        // The token check happens before taking the lock; a zero count returns early, so no worker
        // thread is started.
        checkToken();
        mSentUnsentLock.lock();
        try {
            final int count = getUnsentMessagesCount();
            if (count == 0) {
                return;
            }
            sendUnsent(count);
        } finally {
            mSentUnsentLock.unlock();
        }
    }

    public void sendUnsent(@NonNull String chatId) throws Exception {
        checkToken();
        mSentUnsentLock.lock();
        try {
            // Counts only this chat's NotSent messages, zero if the chat is not found, and uses
            // that count to size the latch for the resend.
            final int count = getUnsentMessagesCount(chatId);
            if (count == 0) {
                return;
            }
            sendUnsent(count);
        } finally {
            mSentUnsentLock.unlock();
        }
    }

    public void deleteChats(@NonNull Collection<String> chatIds,
                            final OnDeleteChatsListener listener) throws Exception {
        // Chats are matched by server id only; ids with no matching chat are ignored.
        List<WMChat> deleteChats = new ArrayList<>();
        for (WMChat chat : getChats()) {
            if (chatIds.contains(chat.getId())) {
                deleteChats.add(chat);
            }
        }

        mSession.deleteChats(deleteChats, new WMOfflineSession.OnChatDeletedListener() {
            @Override
            public void onChatDeleted(boolean deleted, WMBaseSession.WMSessionError wmSessionError) {
                // The outcome arrives through the session's callback: any error gives onError with
                // its type value, otherwise onDeleted is called.
                if (wmSessionError != null) {
                    listener.onError(wmSessionError.getTypeValue());
                } else {
                    listener.onDeleted();
                }
            }
        });
    }

    public void saveInputForChatId(@NonNull String chatId, @NonNull Input input) throws Exception {
        // Keys use the chat's server id even when found by client-side id, so both ids reach the
        // same entries. An empty message or image URI removes its key instead of storing "".
        // Nothing is saved for an unknown chat.
        WMChat chat = getChat(chatId);
        if (chat != null) {
            if (TextUtils.isEmpty(input.getMessage())) {
                clear(getKey(KEY_MESSAGE, chat.getId()));
            } else {
                save(getKey(KEY_MESSAGE, chat.getId()), input.getMessage());
            }
            if (TextUtils.isEmpty(input.getImageUri())) {
                clear(getKey(KEY_IMAGE, chat.getId()));
            } else {
                save(getKey(KEY_IMAGE, chat.getId()), input.getImageUri());
            }
        }
    }

    @NonNull
    public Input getInputForChatId(@NonNull String chatId) throws Exception {
        // An unknown chat yields a fresh Input; keys that are absent give null fields.
        Input input = new Input();
        WMChat chat = getChat(chatId);
        if (chat != null) {
            input.setMessage(getString(getKey(KEY_MESSAGE, chat.getId()), null));
            input.setImageUri(getString(getKey(KEY_IMAGE, chat.getId()), null));
        }
        return input;
    }

    private WMChat tryHandleException(long seconds, @NonNull WMException e) throws Exception {
        // Network error: the first message across all chats timed after the send began is treated
        // as the sent one and its chat returned. If none is found, or for any other error,
        // ChatException is thrown, except chat-not-found, which becomes ChatClosedException.
        final WMBaseSession.WMSessionError error = e.getError();
        if (error == WMBaseSession.WMSessionError.WMSessionErrorNetworkError) {
            for (WMChat c : getChats()) {
                for (WMMessage wmMessage : c.getMessages()) {
                    long time = wmMessage.getTime();
                    if (time > seconds) {
                        return mSession.chatForMessage(wmMessage);
                    }
                }
            }
        } else if (error == WMBaseSession.WMSessionError.WMSessionErrorChatNotFound) {
            throw new ChatClosedException();
        }
        throw new ChatException();
    }

    /**
     * Get count of messages with not sent status.
     *
     * @return Count of messages.
     * @throws Exception
     */
    private int getUnsentMessagesCount() throws Exception {
        int count = 0;
        // Counts across every chat, so the latch matches one resend of all unsent messages.
        for (WMChat chat : getChats()) {
            for (WMMessage mess : chat.getMessages()) {
                if (mess.getStatus() == WMMessage.WMMessageStatus.NotSent) {
                    count++;
                }
            }
        }
        return count;
    }

    /**
     * Get count of messages with not sent status.
     *
     * @param chatId Chat id for search.
     * @return Count of messages.
     * @throws Exception
     */
    private int getUnsentMessagesCount(@NonNull String chatId) throws Exception {
        int count = 0;
        WMChat chat = getChat(chatId);
        if (chat != null) {
            for (WMMessage mess : chat.getMessages()) {
                if (mess.getStatus() == WMMessage.WMMessageStatus.NotSent) {
                    count++;
                }
            }
        }
        return count;
    }

    /**
     * Send unsent messages.
     *
     * @param count Count of unsent messages.
     * @throws InterruptedException
     */
    private void sendUnsent(int count) throws InterruptedException {
        // Wait all request completed.
        final CountDownLatch countDownLatch = new CountDownLatch(count);

        // A dedicated HandlerThread with its own Looper makes the sendUnsentRequests call away
        // from the caller's thread, which blocks in await below.
        final HandlerThread handlerThread = new HandlerThread("SendUnsentHandlerThread");
        handlerThread.start();
        final Handler handler = new Handler(handlerThread.getLooper());
        handler.post(new SafeRunnable() {

            @Override
            protected void safeRun() throws Throwable {
                mSession.sendUnsentRequests(new WMOfflineSession.OnSyncListener() {

                    @Override
                    public void onChatIdChanged(String oldId, String newId) {
                    }

                    @Override
                    public void onMessageSend(boolean success, WMChat chat, WMMessage message,
                                              WMBaseSession.WMSessionError error) {
                        // Counts down once per onMessageSend, success or failure; with count 3,
                        // the third callback opens the latch and await returns at once.
                        countDownLatch.countDown();
                    }
                });
            }
        });
        try {
            // If fewer callbacks arrive, await returns after SEND_UNSENT_TIMEOUT_MINUTES, two
            // minutes, and the method ends without an error.
            countDownLatch.await(SEND_UNSENT_TIMEOUT_MINUTES, TimeUnit.MINUTES);
        } finally {
            // Quitting in finally stops the looper whether await completes, times out or is
            // interrupted.
            handlerThread.quit();
        }
    }

    /**
     * Check if mellelor token need to be changed &
     * start new mellelor session if token was changed.
     */
    private void checkToken() throws DeviceTokenNotFoundException {
        // The pochta id token takes precedence; the device token is used only when it is null, and
        // DeviceTokenNotFoundException is thrown when both are null.
        String token = mAccountService.getPochtaIdToken();
        if (token == null) {
            token = mAccountService.getDeviceToken();
            if (token == null) {
                throw new DeviceTokenNotFoundException();
            }
        }

        // Comparison and session replacement are synchronized on this, so concurrent callers
        // cannot open two sessions for one token change.
        synchronized (this) {
            if (!token.equals(mCurrentToken)) {
                // On the first check in a process the saved token becomes the old one. Saved A,
                // current B gives newSession(B, A). Saved B, current B still gets here, since B
                // differs from null, and gives newSession(B, B), which opens a session without
                // logging anything out.
                if (mCurrentToken == null) {
                    mCurrentToken = getString(KEY_TOKEN, null);
                }
                newSession(token, mCurrentToken);

                // Update token.
                mCurrentToken = token;
                // Persisted so the next process start knows which token the last session used.
                save(KEY_TOKEN, mCurrentToken);
            }
        }
    }

    /**
     * Start new mellelor session.
     *
     * @param newToken New api token.
     * @param oldToken Api token for logout.
     */
    private void newSession(@NonNull String newToken, @Nullable String oldToken) {
        // With no live session and a saved token that differs, a session is opened with the old
        // token and logged out right below.
        if (mSession == null && oldToken != null && !newToken.equals(oldToken)) {
            // Logout session.
            mSession = new WMOfflineSession(
                    getContext(),
                    mMellelorInfo.getAccountName(),
                    mMellelorInfo.getLocation(),
                    oldToken,
                    mMellelorInfo.getPlatform(),
                    mMellelorInfo.isLoggingEnable());
        }

        // Any existing session, including one just opened above, is logged out before being
        // replaced.
        if (mSession != null) {
            mSession.logout();
        }
        // Start new session.
        mSession = new WMOfflineSession(
                getContext(),
                mMellelorInfo.getAccountName(),
                mMellelorInfo.getLocation(),
                newToken,
                mMellelorInfo.getPlatform(),
                mMellelorInfo.isLoggingEnable());
    }

    @NonNull
    @Override
    protected String getPreferenceName() {
        // Preference name used by BasePreferences for the draft keys and KEY_TOKEN.
        return "chat_input_message_preferences";
    }

    /**
     * Callback for deleteChats; onError receives the session error's type value.
     */
    public interface OnDeleteChatsListener {
        void onDeleted();

        void onError(String type);
    }
}
