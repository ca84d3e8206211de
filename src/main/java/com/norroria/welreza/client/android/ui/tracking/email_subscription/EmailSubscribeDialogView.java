/*
 * Declares what a dialog view offers its presenter for a multi-step email subscription flow. It
 * covers showing, hiding and labelling the title, the two messages and the two buttons, and
 * reading the typed email, the argument email and the clipboard-inserted email. It also holds the
 * data the presenter reads back later: the state map, the current state key, state keys queued
 * during animation, and action keys for requests still in flight. Request outcomes leave through
 * postEvent as one of the event subclasses below.
 */
package com.norroria.welreza.client.android.ui.tracking.email_subscription;

import android.animation.Animator;
import android.animation.LayoutTransition;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.util.SparseArray;

import com.norroria.welreza.client.android.base.view.BaseView;

import java.util.Set;
import java.util.TreeSet;

import ru.welreza.android.domain.model.ns.NotificationState;

public interface EmailSubscribeDialogView extends BaseView {

    /**
     * Common supertype for everything postEvent accepts; it carries no data, so receivers tell
     * outcomes apart by subclass.
     */
    abstract class EmailSubscribeEvent {

    }

    final class SuccessEvent extends EmailSubscribeEvent {

        private final NotificationState mNotificationState;

        /**
         * Package-private, so only code in this package, such as the presenter's update callback,
         * can create a success event.
         */
        SuccessEvent(NotificationState notificationState) {
            mNotificationState = notificationState;
        }

        public NotificationState getState() {
            return mNotificationState;
        }
    }

    final class InvalidEmailEvent extends EmailSubscribeEvent {

    }

    final class ConnectionErrorEvent extends EmailSubscribeEvent {

    }

    final class DefaultErrorEvent extends EmailSubscribeEvent {

    }

    void showTitle(boolean show);

    void setTitle(@StringRes int title);

    void showPrimaryMessage(boolean show);

    void setPrimaryMessage(@StringRes int message);

    void showSecondaryMessage(boolean show);

    void setSecondaryMessage(@StringRes int message);

    void showPositiveButton(boolean show);

    void setPositiveButtonText(@StringRes int text);

    void setPositiveButtonEnable(boolean enable);

    void showPositiveButtonAnimation(boolean show);

    void showNegativeButton(boolean show);

    void setNegativeButtonText(@StringRes int text);

    void setNegativeButtonEnable(boolean enable);

    void showNegativeButtonAnimation(boolean show);

    void showButtons(boolean show);

    void showKeyboard(boolean show);

    boolean isInputVisible();

    @NonNull
    String getEmail();

    @Nullable
    String getEmailArg();

    void setEmail(@NonNull String email);

    void showEmailInserted();

    @Nullable
    String getInsertedEmail();

    void setInsertedEmail(@NonNull String email);

    /**
     * A sorted set, so queued state keys come out in ascending numeric order rather than arrival
     * order, and a key queued twice is held once.
     */
    @NonNull
    TreeSet<Integer> getPendingStates();

    void removePendingAction(@NonNull String key);

    void postEvent(@NonNull EmailSubscribeEvent event);

    @Nullable
    Set<String> getPendingActions();

    void addPendingState(int state);

    void addPendingAction(@NonNull String action);

    int getCurrentState();

    void setCurrentState(int state);

    void startEnterAnimation(@NonNull Animator animator);

    void startExitAnimation(@NonNull Animator animator);

    void close();

    /**
     * While this returns true, the presenter queues state changes instead of applying them.
     */
    boolean isAnimating();

    @Nullable
    LayoutTransition getLayoutTransitions();

    @NonNull
    SparseArray<BaseState> getStates();

    void setStates(@NonNull SparseArray<BaseState> states);

    void setLayoutType(int layoutType);
}
