/*
 * Presenter for the chat detail screen that turns view actions into use-case calls and pushes
 * their results back into a ChatView. Message loads and page loads each go through a stored
 * subscription and start only when the previous one is no longer subscribed. Sending clears the
 * input, then uses the image path tied to the pending chat item or the plain text path. A
 * main-thread timer reloads the pending chat every ten seconds while an item is pending. The
 * global and sticky buses follow onAttach and onDestroy, while the local bus is registered
 * separately through registerBus and unregisterBus.
 */
package com.norroria.welreza.client.android.ui.chat.detail;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.io.File;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import com.norroria.welreza.client.android.base.event.chat.ChatUpdatedEvent;
import com.norroria.welreza.client.android.base.presenter.BasePresenter;
import com.norroria.welreza.client.android.ui.chat.model.ChatItem;
import com.norroria.welreza.client.android.ui.chat.model.ChatMessageMapper;
import com.norroria.welreza.client.android.ui.chat.detail.dialog.ChatDialog;
import com.norroria.welreza.client.android.ui.shared.view.image.ImagePicker;

import ru.welreza.android.util.BackgroundTasks;
import ru.welreza.android.util.Logger;
import ru.welreza.android.util.ThrowingRunnable;
import ru.welreza.android.domain.model.chat.ChatAttachment;
import ru.welreza.android.domain.model.chat.ChatMessage;
import ru.welreza.android.domain.usecase.base.EmptySubscription;
import ru.welreza.android.domain.usecase.base.Subscription2;
import ru.welreza.android.domain.usecase.chat.LoadAttachmentUseCase;
import ru.welreza.android.domain.usecase.chat.LoadMessagesUseCase;
import ru.welreza.android.domain.usecase.chat.LoadPageUseCase;
import ru.welreza.android.domain.usecase.chat.MarkReadUseCase;
import ru.welreza.android.domain.usecase.chat.SendImageUseCase;
import ru.welreza.android.domain.usecase.chat.SendMessageUseCase;
import ru.welreza.android.domain.usecase.chat.SendTextUseCase;
import ru.welreza.android.domain.usecase.scheduler.SchedulerProvider;

public final class ChatPresenter extends BasePresenter<ChatView> {
    private static final String LOG_TAG = Logger.tagOf(ChatPresenter.class);

    /**
     * Delay between timer runs of mTimeoutRunnable: 10 seconds gives 10000 ms.
     */
    private static final long TIMEOUT_MILLIS = TimeUnit.SECONDS.toMillis(10);

    private final EventBus mEventBus;

    private final EventBus mStickyBus;

    private final EventBus mLocalBus;

    private final LoadMessagesUseCase mLoadMessagesUseCase;

    private final SendTextUseCase mSendTextUseCase;

    private final SendImageUseCase mSendImageUseCase;

    private final MarkReadUseCase mMarkReadUseCase;

    private final LoadAttachmentUseCase mLoadAttachmentUseCase;

    private final SendMessageUseCase mSendMessageUseCase;

    private final LoadPageUseCase mLoadPageUseCase;

    private final ChatMessageMapper mMessageMapper;

    /**
     * Bound to the main looper, so the timer runs on the UI thread where the view calls are made.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    // Reloads the pending chat and schedules itself again while an item is pending
    private final ThrowingRunnable mTimeoutRunnable = new ThrowingRunnable() {
        @Override
        protected void runThrowing() throws Throwable {
            // The loop ends on the first tick that finds no pending item, because startTimeout is
            // called only inside this check.
            if (getView().getPendingItem() != null) {
                loadDetails(getView().getPendingItem().getChatId());
                startTimeout();
            }
        }
    };

    /**
     * Replaced each time a message load starts, and its isUnsubscribed state decides whether
     * loadMessages may start another.
     */
    private Subscription2 mLoadSubscription = new EmptySubscription();

    /**
     * Gates loadDetails the same way for page loads.
     */
    private Subscription2 mLoadPageSubscription = new EmptySubscription();

    /**
     * onSuccess runs once per message: each message is mapped, added and the list state shown,
     * while an error switches the view to its load-error state.
     */
    private final LoadMessagesUseCase.Callback mLoadMessagesCallback = new LoadMessagesUseCase.Callback() {
        @Override
        public void onSuccess(ChatMessage message) {
            getView().addMessage(mMessageMapper.map(message));
            getView().showMessages();
        }

        @Override
        public void onError() {
            getView().showLoadError();
        }

        @Override
        public void onCompleted() {
        }
    };

    /**
     * A null attachment is ignored. Otherwise its text fills the input, and its image is shown as
     * the preview only when it has a URI.
     */
    private final LoadAttachmentUseCase.Callback mAttachmentCallback = new LoadAttachmentUseCase.Callback() {
        @Override
        public void onSuccess(ChatAttachment attachment) {
            if (attachment != null) {
                getView().setInputText(attachment.getText());
                if (attachment.getUri() != null) {
                    getView().setImage(Uri.parse(attachment.getUri()));
                }
            }
        }
    };

    /**
     * Used only for image sends. onError clears the sending flag, and onCompleted clears the
     * pending item's failed mark, redraws that item and reloads its chat's messages.
     */
    private final SendImageUseCase.Callback mSendMessageCallback = new SendImageUseCase.Callback() {
        @Override
        public void onSuccess(ChatMessage message) {
            getView().addMessage(mMessageMapper.map(message));
        }

        @Override
        public void onError() {
            getView().setSending(false);
        }

        @Override
        public void onCompleted() {
            ChatView view = getView();
            ChatItem pendingItem = view.getPendingItem();
            if (pendingItem != null) {
                pendingItem.setFailed(false);
                view.updateItem(pendingItem);
                loadMessages(pendingItem.getChatId());
            }
        }
    };

    /**
     * Each paged message is added, and a failure shows the page-specific error rather than the
     * general load error.
     */
    private final LoadPageUseCase.Callback mPageCallback = new LoadPageUseCase.Callback() {

        @Override
        public void onError() {
            getView().showPageLoadError();
        }

        @Override
        public void onSuccess(ChatMessage message) {
            getView().addMessage(mMessageMapper.map(message));
        }
    };

    public ChatPresenter(EventBus eventBus,
                         EventBus localBus,
                         EventBus stickyBus,
                         LoadMessagesUseCase loadMessagesUseCase,
                         SendTextUseCase sendTextUseCase,
                         SendImageUseCase sendImageUseCase,
                         MarkReadUseCase markReadUseCase,
                         LoadAttachmentUseCase loadAttachmentUseCase,
                         SendMessageUseCase sendMessageUseCase,
                         LoadPageUseCase loadPageUseCase,
                         SchedulerProvider schedulerProvider,
                         ChatMessageMapper messageMapper) {
        super(schedulerProvider);
        mEventBus = eventBus;
        mStickyBus = stickyBus;
        mLocalBus = localBus;
        mLoadMessagesUseCase = loadMessagesUseCase;
        mSendTextUseCase = sendTextUseCase;
        mSendImageUseCase = sendImageUseCase;
        mMarkReadUseCase = markReadUseCase;
        mLoadAttachmentUseCase = loadAttachmentUseCase;
        mSendMessageUseCase = sendMessageUseCase;
        mLoadPageUseCase = loadPageUseCase;
        mMessageMapper = messageMapper;
    }

    /**
     * Deletes the file behind the previous preview on a background thread, then shows the new URI,
     * which may be null to clear the preview. The old URI's path is treated as a local file path,
     * and a failed delete is only logged.
     */
    private void replaceImage(Uri uri) {
        ChatView view = getView();
        Uri oldUri = view.getImageUri();

        if (oldUri != null) {
            final File imageFile = new File(oldUri.getPath());
            BackgroundTasks.execute(new ThrowingRunnable() {
                @Override
                protected void runThrowing() throws Throwable {
                    if (!imageFile.delete()) {
                        Logger.warn(LOG_TAG, "Could not delete image: " + imageFile);
                    }
                }
            });
        }
        view.setImage(uri);
    }

    /**
     * Sets the sending flag before the request, and results go to mSendMessageCallback along with
     * the pending item's chat id.
     */
    private void sendImageMessage(ChatItem item, String inputText, String imageUri) {
        getView().setSending(true);
        mSendImageUseCase.execute(SendImageUseCase.create(item.getChatId(), "soobshcheniya", inputText, imageUri))
                .subscribe(mSendMessageCallback);
    }

    /**
     * Used when no chat item is pending, and unlike the image path it passes no chat id. Its
     * callback adds the sent message or clears the sending flag on error.
     */
    private void sendTextMessage(String inputText, String imageUri) {
        getView().setSending(true);
        mSendTextUseCase.execute(SendTextUseCase.create("soobshcheniya", inputText, imageUri))
                .subscribe(new SendTextUseCase.Callback() {
                    @Override
                    public void onSuccess(ChatMessage message) {
                        getView().addMessage(mMessageMapper.map(message));
                    }

                    @Override
                    public void onError() {
                        getView().setSending(false);
                    }
                });
    }

    /**
     * Example: an image always allows sending. With stable text "hi", an input of "hi" gives false
     * and "hello" gives true. With no stable text, only an empty input gives false.
     */
    private static boolean canSend(Uri imageUri, String inputText, String stableInputText) {
        if (imageUri != null) {
            return true;
        } else {
            if (stableInputText == null) {
                return !TextUtils.isEmpty(inputText);
            } else {
                return !TextUtils.isEmpty(inputText) && !TextUtils.equals(inputText, stableInputText);
            }
        }
    }

    /**
     * Skipped while an earlier page load is still subscribed, so repeated timer ticks do not stack
     * requests.
     */
    private void loadDetails(String chatId) {
        if (mLoadPageSubscription.isUnsubscribed()) {
            mLoadPageSubscription = mLoadPageUseCase.execute(chatId)
                    .subscribe(mPageCallback);
        }
    }

    @Override
    public void onDestroy() {
        mStickyBus.unregister(this);
        mEventBus.unregister(this);

        super.onDestroy();
    }

    /**
     * Paired with onDestroy. Greenrobot EventBus throws if the same subscriber registers twice on
     * one bus, so onAttach must not run twice without onDestroy in between.
     */
    @Override
    public void onAttach(ChatView view) {
        super.onAttach(view);

        mEventBus.register(this);
        mStickyBus.register(this);
    }

    /**
     * Action 0 opens the attach dialog only when no image preview is shown, action 2 toggles the
     * dialog, and any other value is ignored.
     */
    @Override
    public void onAction(ChatView view, int action) {
        switch (action) {
            case 0:
                if (!view.hasImagePreview()) {
                    view.showAttachDialog();
                }
                break;
            case 2:
                if (view.isAttachDialogShown()) {
                    view.hideAttachDialog();
                } else {
                    view.showAttachDialog();
                }
                break;
        }
    }

    /**
     * Shows the loading state first, but if a message load is already running, no new load starts.
     */
    void refreshChat(String chatId) {
        getView().showLoading();

        loadMessages(chatId);
    }

    void loadMessages(String chatId) {
        if (mLoadSubscription.isUnsubscribed()) {
            mLoadSubscription = mLoadMessagesUseCase.execute(chatId).subscribe(mLoadMessagesCallback);
        }
    }

    /**
     * The result is discarded through the NO_OP callback.
     */
    void markRead(String chatId) {
        mMarkReadUseCase.execute(chatId).subscribe(MarkReadUseCase.NO_OP);
    }

    /**
     * Empty text is sent as null, and the image as its full URI string, whereas send passes only
     * the URI's path.
     */
    void sendMessage(String chatId) {
        String inputText = getView().getInputText();
        Uri imageUri = getView().getImageUri();

        String inputTextOrNull = inputText.isEmpty() ? null : inputText;
        String imageUriStringOrNull = imageUri != null ? imageUri.toString() : null;

        mSendMessageUseCase.execute(SendMessageUseCase.create(chatId, inputTextOrNull, imageUriStringOrNull))
                .subscribe(SendMessageUseCase.NO_OP);
    }

    void loadAttachment(String attachmentId) {
        mLoadAttachmentUseCase.execute(attachmentId).subscribe(mAttachmentCallback);
    }

    /**
     * Clears the list before the page load so the rows shown come from that load, but if a page
     * load is still running, no new request is made.
     */
    void openChat(String chatId) {
        getView().clearMessages();

        loadDetails(chatId);
    }

    /**
     * updateSendEnabled and onInputChanged compute the same value from the current image, input
     * and stable text.
     */
    void updateSendEnabled() {
        ChatView view = getView();
        view.setSendEnabled(canSend(view.getImageUri(), view.getInputText(), view.getStableText()));
    }

    void onInputChanged() {
        ChatView view = getView();
        view.setSendEnabled(canSend(view.getImageUri(), view.getInputText(), view.getStableText()));
    }

    void registerBus() {
        mLocalBus.register(this);
    }

    void unregisterBus() {
        mLocalBus.unregister(this);
    }

    /**
     * The input and image are read before the view is cleared, since clearing first would send
     * nothing. With a pending item the message goes to that item's chat through the image path,
     * and otherwise through the text path.
     */
    void send() {
        String inputText = getView().getInputText();
        Uri imageUri = getView().getImageUri();

        String inputTextOrNull = inputText.isEmpty() ? null : inputText;
        String imageUriOrNull = imageUri != null ? imageUri.getPath() : null;

        ChatItem pendingItem = getView().getPendingItem();
        getView().setInputText(null);
        // setImage(null) clears the preview without deleting its file, unlike clearImage, which
        // goes through replaceImage.
        getView().setImage(null);

        if (pendingItem == null) {
            sendTextMessage(inputTextOrNull, imageUriOrNull);
        } else {
            sendImageMessage(pendingItem, inputTextOrNull, imageUriOrNull);
        }
    }

    void clearImage() {
        replaceImage(null);
    }

    /**
     * Removing first keeps at most one post queued, so repeated calls restart the ten-second wait
     * instead of adding extra runs.
     */
    void startTimeout() {
        mHandler.removeCallbacks(mTimeoutRunnable);
        mHandler.postDelayed(mTimeoutRunnable, TIMEOUT_MILLIS);
    }

    void cancelTimeout() {
        mHandler.removeCallbacks(mTimeoutRunnable);
    }

    @Subscribe
    public void onEvent(ChatUpdatedEvent event) {
        ChatItem pendingItem = getView().getPendingItem();

        // Updates for other chats, or updates that arrive while nothing is pending, are ignored.
        if (pendingItem != null && TextUtils.equals(event.chatId, pendingItem.getChatId())) {
           loadMessages(event.chatId);
        }
    }

    @Subscribe
    public void onEvent(ChatDialog.DialogResultEvent event) {
        // Any dialog result closes the screen, and the event's contents are not read.
        getView().finishActivity();
    }

    @Subscribe
    public void onEvent(ImagePicker.ImagesSelectedEvent event) {
        // Only the first selected image is used, and an empty selection leaves the current preview
        // as it is.
        if (!event.images.isEmpty()) {
            replaceImage(event.images.get(0));
        }
    }
}
