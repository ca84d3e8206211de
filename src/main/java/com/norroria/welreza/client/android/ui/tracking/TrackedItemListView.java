/*
 * Declares what the tracked-item list screen exposes to its presenter. This covers error display
 * by string resource, with a flag recording whether an error is shown, the list's view models and
 * group delete mode, and the steps of the app-evaluation prompt. It also covers navigation to
 * Google Play or chat and an email subscription dialog, all added to PtrView and ApiCheckerView.
 */
package com.norroria.welreza.client.android.ui.tracking;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;

import com.norroria.welreza.client.android.base.view.ApiCheckerView;
import com.norroria.welreza.client.android.base.view.PtrView;
import com.norroria.welreza.client.android.ui.shared.viewmodel.AppEvaluationViewModel;
import com.norroria.welreza.client.android.ui.tracking.viewmodel.ShortTrackedItemViewModels;

interface TrackedItemListView extends PtrView, ApiCheckerView {
    void setError(@StringRes int resId);

    void showGroupDeleteMode(boolean deleteMode);

    /**
     * Accepts null, and getTrackedItems may return null, so callers must handle a list that is not
     * set.
     */
    void setTrackedItems(@Nullable ShortTrackedItemViewModels viewModels);

    @Nullable
    ShortTrackedItemViewModels getTrackedItems();

    boolean isDeleteMode();

    boolean isErrorShown();

    void setErrorShown(boolean isErrorShown);

    void showAppEvaluationSuggestion();

    void hideAppEvaluationSuggestion();

    void showAppEvaluationDislikedSuggestion();

    void showAppEvaluationLikedSuggestion();

    @NonNull
    AppEvaluationViewModel getAppEvaluation();

    void openGooglePlay();

    void openChat();

    void showEmailSubscriptionDialog(@Nullable String email);
}
