/*
 * Contract the chat list screen implements for its presenter, extending ApiCheckerView and PtrView
 * with operations for the chat list, search, deletion mode, progress, errors and navigation.
 */
package com.norroria.welreza.client.android.ui.chat;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;

import com.norroria.welreza.client.android.base.view.ApiCheckerView;
import com.norroria.welreza.client.android.base.view.PtrView;
import com.norroria.welreza.client.android.ui.chat.viewmodel.ChatListItemViewModel;
import com.norroria.welreza.client.android.ui.chat.viewmodel.ChatListItemViewModels;

public interface ChatListView extends ApiCheckerView, PtrView {

    void setChats(@NonNull ChatListItemViewModels chats);

    /**
     * Unlike getSearchText, this may return null, so callers must check the result before using
     * it.
     */
    @Nullable ChatListItemViewModels getChats();

    @NonNull
    String getSearchText();

    void setFilteredChats(@NonNull ChatListItemViewModels chats);

    void setSearchModeEnabled(boolean enabled);

    boolean isSearchModeEnabled();

    void setDeletionModeEnabled(boolean enabled);

    boolean isDeletionModeEnabled();

    void setSearchProgressVisible(boolean visible);

    void setProgressShown(boolean shown);

    boolean isProgressShown();

    void setErrorShown(boolean shown);

    boolean isErrorShown();

    /**
     * Receives the view model of the chosen row, which must not be null.
     */
    void navigateToChat(@NonNull ChatListItemViewModel chatViewModel);

    /**
     * Takes a string resource id rather than text; the StringRes annotation lets lint flag ids
     * that are not string resources.
     */
    void setError(@StringRes int errorRes);
}
