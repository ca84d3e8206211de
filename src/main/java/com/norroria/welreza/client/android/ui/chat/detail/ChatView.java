/*
 * Operations the chat screen offers its presenter, in addition to those of ApiCheckerView. The
 * presenter reads the current input text, attached image and stable text, hands over the chat
 * model, and switches the send button, sending progress, loading and message list states.
 */
package com.norroria.welreza.client.android.ui.chat.detail;

import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.norroria.welreza.client.android.base.view.ApiCheckerView;
import com.norroria.welreza.client.android.ui.chat.viewmodel.ChatViewModel;

public interface ChatView extends ApiCheckerView {

    void showNotFoundErrorDialog();

    @Nullable
    String getStableText();

    @Nullable
    ChatViewModel getChat();

    void setChat(@NonNull ChatViewModel chat);

    /**
     * Declared non-null, unlike getImage and getStableText, so callers can read it without a null
     * check.
     */
    @NonNull
    String getInputText();

    void setInputText(@Nullable String inputText);

    @Nullable
    Uri getImage();

    void setImage(@Nullable Uri uri);

    void setSendButtonEnabled(boolean enabled);

    void setSendButtonLocked(boolean locked);

    void showSendingProgress();

    void hideSendingProgress();

    void showLoading();

    void showMessages();

    void navigateToBack();

}
