/*
 * Shows one chat: its message list, an input field, the send button and an optional image preview.
 * Every user action is handed to a ChatPresenter. The presenter calls back through ChatView
 * methods, which update the widgets and the fields kept across recreation. onViewCreated either
 * renders a restored view model, opens an empty new chat with the stable text, or asks the
 * presenter to load and observe a chat id. onStart and onStop register the EventBus and start or
 * stop the presenter's polling and message subscription as a pair. Dialog and close requests that
 * arrive while the fragment is not resumed are queued and run in onResume.
 */
package com.norroria.welreza.client.android.ui.chat.detail;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.g.s;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ViewAnimator;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.c.a.b.d_2;
import com.norroria.welreza.client.android.R;
import com.norroria.welreza.client.android.base.notification.NotificationCanceller;
import com.norroria.welreza.client.android.base.view.activity.ToolbarProvider;
import com.norroria.welreza.client.android.base.view.fragment.BaseFragment;
import com.norroria.welreza.client.android.ui.chat.ChatComponent;
import com.norroria.welreza.client.android.ui.chat.ChatListTracker;
import com.norroria.welreza.client.android.ui.chat.model.ChatMessageItem;
import com.norroria.welreza.client.android.ui.chat.model.ChatViewModel;
import com.norroria.welreza.client.android.ui.chat.detail.dialog.ChatContextDialog;
import com.norroria.welreza.client.android.ui.chat.detail.dialog.ChatContextMenuDialog;
import com.norroria.welreza.client.android.ui.shared.view.image.AttachImageDialog;

import icepick.State;

import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import ru.welreza.android.utils.KeyboardUtils;
import ru.welreza.android.utils.ThrowingRunnable;
import ru.welreza.android.utils.keyboard.KeyboardState;

public final class ChatFragment extends BaseFragment implements ChatView {
    d_2 imageLoader;
    ChatListTracker tracker;
    NotificationCanceller notificationCanceller;
    EventBus eventBus;
    MessageListAdapter adapter;

    @BindView ViewAnimator mViewAnimator;
    @BindView RecyclerView mRecyclerView;
    @BindView View mProgressView;
    @BindView EditText mInputView;
    @BindView ImageView mSendButton;
    @BindView ImageView mAttachImageButton;
    @BindView LinearLayout mInputContainer;
    @BindView FrameLayout mImageContainer;
    @BindView ImageView mImagePreview;
    @BindView ImageView mImagePreviewRemove;
    @BindView View mFocusEater;

    @State Uri mImageUri;
    @State ChatViewModel mViewModel;
    @State boolean mSendButtonLocked;
    @State boolean mSendButtonEnabled;
    @State boolean mShowSendingProgress;
    @State boolean mIsNeedKeyboard;

    private Toolbar toolbar;

    public static final String TAG = "com.norroria.welreza.client.android.ui.chat.detail.ChatFragment";

    /**
     * hasChatId depends on this field, and onStop falls back to it when no view model has been
     * set.
     */
    String chatId;
    String stableText;

    private final Runnable scrollToBottom = new ThrowingRunnable() {
        @Override
        protected void safeRun() throws Throwable {
            mRecyclerView.b(0);
        }
    };

    /**
     * On every global layout, records whether the keyboard is shown; the value is kept across
     * recreation and exposed by isNeedKeyboard.
     */
    private ViewTreeObserver.OnGlobalLayoutListener keyboardListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override public void onGlobalLayout() {
            mIsNeedKeyboard = KeyboardState.isKeyboardShown(ChatFragment.this);
        }
    };

    // pending actions run on resume: 1 - show context menu dialog, 2 - close screen
    private final Set<Integer> pendingActions = new TreeSet<>();

    public static ChatFragment newInstance(final String initialText) {
        return newInstance(null, initialText);
    }

    /**
     * Null arguments are left out of the builder, so a null chat id gives a fragment with no chat
     * id.
     */
    public static ChatFragment newInstance(String chatId, final String initialText) {
        ChatFragmentBuilder builder = new ChatFragmentBuilder();
        if (chatId != null) builder.setChatId(chatId);
        if (initialText != null) builder.setStableText(initialText);
        return builder.build();
    }

    /**
     * The TreeSet drops duplicates and iterates in ascending order, so a queued menu (1) is shown
     * before a queued close (2); it is cleared after running, so each action runs once.
     */
    private void runPendingActions() {
        for (Integer pendingAction : pendingActions) {
            switch (pendingAction) {
                case 1:
                    showContextMenuDialog();
                    break;
                case 2:
                    closeScreen();
                    break;
            }
        }
        pendingActions.clear();
    }

    private void updateSendButton() {
        // The button is usable only when enabled and not locked; for example enabled=true with
        // locked=true gives alpha 0.5 and a disabled button.
        final boolean enabled = mSendButtonEnabled && !mSendButtonLocked;
        if (s.x(mSendButton)) {
            mSendButton.animate()
                .alpha(enabled ? 1.f : .5f)
                .setDuration(200)
                .start();
        } else {
            mSendButton.setAlpha(enabled ? 1.f : .5f);
        }
        mSendButton.setEnabled(enabled);
    }

    @Override public void showKeyboard() {
        KeyboardUtils.showSoftInput(mInputView);
    }

    @Override public void hideKeyboard() {
        // getActivity is null once the fragment is detached, and then nothing is done.
        Activity activity = getActivity();
        if (activity != null) {
            KeyboardUtils.hideSoftInput(activity.getWindow(), mFocusEater);
        }
    }

    @Override public boolean isNeedKeyboard() {
        return mIsNeedKeyboard;
    }

    @Override public boolean hasChatId() {
        return chatId != null;
    }

    @Override public String getStableText() {
        return stableText;
    }

    @Override public ChatViewModel getViewModel() {
        return mViewModel;
    }

    @Override public String getMessageText() {
        // Trimmed, so input made only of whitespace comes back as an empty string.
        return mInputView.getText().toString().trim();
    }

    @Override public Uri getImageUri() {
        return mImageUri;
    }

    @Override public void showContextMenuDialog() {
        // When not resumed, the request is queued and shown by runPendingActions on the next
        // onResume.
        if (!isResumed()) {
            pendingActions.add(1);
            return;
        }
        ChatContextMenuDialog.show(getActivity());
    }

    @Override public void closeScreen() {
        if (!isResumed()) {
            pendingActions.add(2);
            return;
        }
        getActivity().finish();
    }

    @Override public void injectDependencies() {
        super.injectDependencies();
        findComponent(ChatComponent.class).inject(ChatFragment.this);
    }

    @Override public int getScreenNameRes() {
        return R.string.ym_location_chat;
    }

    @Override public int getLayoutRes() {
        return R.layout.fragment_chat;
    }

    /**
     * A null uri hides the preview and clears its bitmap; in both cases the presenter is then
     * notified that the image changed.
     */
    @Override public void setImage(Uri uri) {
        mImageUri = uri;
        if (mImageUri == null) {
            mImageContainer.setVisibility(View.GONE);
            mImagePreview.setImageBitmap(null);
        } else {
            mImageContainer.setVisibility(View.VISIBLE);
            imageLoader.a(mImageUri.toString(), mImagePreview);
        }
        ((ChatPresenter) n()).onImageChanged();
    }

    @Override public void setSendButtonLocked(boolean locked) {
        mSendButtonLocked = locked;
        updateSendButton();
    }

    @Override public void setSendButtonEnabled(boolean enabled) {
        mSendButtonEnabled = enabled;
        updateSendButton();
    }

    @Override public void setMessageText(String text) {
        mInputView.setText(text);
    }

    @Override public void setViewModel(ChatViewModel viewModel) {
        // oldItems is read after mViewModel has been replaced, so it holds the new messages; for
        // example 5 adapter items and 7 new messages give newCount 2.
        mViewModel = viewModel;

        toolbar.setTitle(mViewModel.getTitle());

        List<ChatMessageItem> oldItems = mViewModel.getMessages();
        int oldCount = adapter.getItemCount();
        int newCount = oldItems.size() - oldCount;
        adapter.setItems(viewModel.getMessages());
        adapter.setChatClosed(viewModel.isClosed());
        adapter.notifyDataSetChanged();

        boolean hasNewItems = newCount > 0;
        boolean isNeedScroll = hasNewItems;
        LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
        // The scroll is posted only after the list has been laid out (non-zero width), when
        // messages were added, and when the layout manager check also passes.
        if (mRecyclerView.getWidth() != 0 && isNeedScroll && layoutManager.m() <= 1) {
            mRecyclerView.post(scrollToBottom);
        }
    }

    @Override public void showProgress() {
        mViewAnimator.setDisplayedChild(mViewAnimator.indexOfChild(mProgressView));
    }

    @Override public void showContent() {
        mViewAnimator.setDisplayedChild(mViewAnimator.indexOfChild(mRecyclerView));
        // Entering the content state also asks the presenter to mark the chat read if the model
        // has unread messages.
        if (mViewModel.hasUnread()) {
            ((ChatPresenter) n()).markChatAsRead(mViewModel.getId());
        }
    }

    @Override public void showSendingProgress() {
        // Kept in a saved field so onViewCreated can give the adapter the same setting after
        // recreation.
        mShowSendingProgress = true;
        adapter.setShowSendingProgress(true);
    }

    @Override public void hideSendingProgress() {
        mShowSendingProgress = false;
        adapter.setShowSendingProgress(false);
    }

    @Override public com.b.c.a.f c() {
        return createChatPresenter();
    }

    public ChatPresenter createChatPresenter() {
        return findComponent(ChatComponent.class).chatPresenter();
    }

    @OnTextChanged(callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void onTextChanged() {
        ((ChatPresenter) n()).onMessageTextChanged();
    }

    @OnClick public void onSendMessageClick() {
        ((ChatPresenter) n()).onSendMessageClick();
        getAnalytics().trackEvent(getScreenNameRes(), R.string.ym_target_send_button,
                R.string.ym_id_tap);
    }

    @OnClick public void onRemovePreviewClick() {
        ((ChatPresenter) n()).onRemoveImageClick();
    }

    @OnClick public void onAttachImageClick() {
        hideKeyboard();
        AttachImageDialog.show(getChildFragmentManager());
    }

    @Subscribe
    public void onEvent(ChatContextDialog.RetryEvent event) {
        ((ChatPresenter) n()).retrySending(mViewModel.getId());
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The toolbar must be fetched before setViewModel below, which sets its title.
        toolbar = ((ToolbarProvider) getActivity()).getToolbar();
        mInputView.getViewTreeObserver().addOnGlobalLayoutListener(keyboardListener);

        s.b(mImageContainer, getResources().getDimension(R.dimen.elevation_4dp));

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.c(true);
        linearLayoutManager.b(true);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setHasFixedSize(true);
        adapter.setMessageListAdapterListener(new MessageListAdapter.Listener() {
            @Override public void onImageClick(List<String> urls, int position) {
                tracker.openImages(urls, position);
            }

            @Override public void onRetryClick() {
                ((ChatPresenter) ChatFragment.this.n()).retrySending(mViewModel.getId());
            }

            @Override public void onMessageClick(ChatMessageItem item) {
                ChatContextDialog.showDialog(getActivity(), item);
            }
        });
        adapter.setShowSendingProgress(mShowSendingProgress);

        mRecyclerView.setAdapter(adapter);

        // The send button starts disabled for each new view; the presenter turns it on later.
        setSendButtonEnabled(false);
        // A restored view model is re-rendered; with no model, a fragment with no chat id shows
        // the stable text and a default title, while one with a chat id is loaded and observed.
        if (mViewModel == null) {
            if (chatId == null) {
                setMessageText(stableText);
                toolbar.setTitle(R.string.chat_default_title);
            } else {
                ((ChatPresenter) n()).loadChat(chatId);
                ((ChatPresenter) n()).observeChat(chatId);
            }
        } else {
            setViewModel(mViewModel);
        }
        // Reapplies any restored image, which also informs the presenter of the image state.
        setImage(mImageUri);
    }

    @Override public void onStart() {
        super.onStart();
        eventBus.register(this);
        // Removes the notification whose id is the hash code of this chat's id.
        if (mViewModel != null && !TextUtils.isEmpty(mViewModel.getId())) {
            notificationCanceller.cancel(mViewModel.getId().hashCode());
        }
        ((ChatPresenter) n()).subscribeToMessages();
        ((ChatPresenter) n()).startPolling();
    }

    @Override public void onResume() {
        super.onResume();
        runPendingActions();
    }

    @Override public void onStop() {
        eventBus.unregister(this);

        String chatId;
        // Prefers the view model's id and falls back to the argument id; onChatLeft is skipped
        // when neither is set.
        if (mViewModel != null) {
            chatId = mViewModel.getId();
        } else {
            chatId = this.chatId;
        }
        if (chatId != null) {
            ((ChatPresenter) n()).onChatLeft(chatId);
        }
        ((ChatPresenter) n()).stopPolling();
        ((ChatPresenter) n()).unsubscribeFromMessages();

        super.onStop();
    }

    @Override public void onDestroyView() {
        toolbar = null;
        adapter.setMessageListAdapterListener(null);
        // The removal method is picked by platform version, because removeOnGlobalLayoutListener
        // is only available from Jelly Bean on.
        if (KeyboardUtils.hasJellyBean()) {
            mInputView.getViewTreeObserver().removeOnGlobalLayoutListener(keyboardListener);
        } else {
            //noinspection deprecation
            mInputView.getViewTreeObserver().removeGlobalOnLayoutListener(keyboardListener);
        }
        super.onDestroyView();
    }
}
