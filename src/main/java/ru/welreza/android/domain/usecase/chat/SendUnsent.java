/*
 * Asks the API to send a chat's unsent content, then reloads that chat and sets its closed flag
 * from ChatPreferences. The chat is delivered to the Callback on the main thread. args wraps the
 * chat id in a UseCase. Its getObservable builds this chain and its getObserver turns the chain's
 * events into Callback calls.
 */
package ru.welreza.android.domain.usecase.chat;

import android.support.annotation.NonNull;

import javax.inject.Inject;

import ru.welreza.android.domain.model.chat.Chat;
import ru.welreza.android.domain.preferences.ChatPreferences;
import ru.welreza.android.domain.provider.api.ChatApi;
import ru.welreza.android.domain.usecase.base.AsyncExecutable;
import ru.welreza.android.domain.usecase.base.AsyncExecutableWithArgs;
import ru.welreza.android.domain.usecase.base.BaseRxUseCase;
import ru.welreza.android.domain.usecase.base.BaseRxUseCaseDeps;

import rx.Observable;
import rx.Observer;
import rx.functions.Func1;

public class SendUnsent implements AsyncExecutableWithArgs<String, SendUnsent.Callback> {

    @NonNull
    private final ChatApi mChatApi;

    @NonNull
    private final ChatPreferences mChatPreferences;

    @NonNull
    private final BaseRxUseCaseDeps mBaseRxUseCaseDeps;

    @Inject
    public SendUnsent(@NonNull ChatApi chatApi,
                      @NonNull ChatPreferences chatPreferences,
                      @NonNull BaseRxUseCaseDeps baseRxUseCaseDeps) {
        mChatApi = chatApi;
        mChatPreferences = chatPreferences;
        mBaseRxUseCaseDeps = baseRxUseCaseDeps;
    }

    @NonNull
    @Override
    public AsyncExecutable<Callback> args(@NonNull String chatId) {
        return new UseCase(chatId);
    }

    /**
     * Replaces the closed state of the chat that getChatById returned with the flag stored locally
     * for its id, then returns the same, now changed, Chat.
     */
    private final Func1<Chat, Chat> mSetClosed = new Func1<Chat, Chat>() {
        @Override
        public Chat call(Chat chat) {
            chat.setClosed(mChatPreferences.isChatClosed(chat.getId()));
            return chat;
        }
    };

    public class UseCase extends BaseRxUseCase<Chat, Callback> {

        @NonNull
        private final String mChatId;

        public UseCase(@NonNull String chatId) {
            super(mBaseRxUseCaseDeps);
            mChatId = chatId;
        }

        /**
         * ignoreElements drops anything sendUnsent emits, and cast only retypes the now empty
         * stream. So concatWith subscribes to getChatById only once sending completes. If sending
         * fails, the reload never runs and the error goes straight to the observer.
         */
        @NonNull
        @Override
        protected Observable<Chat> getObservable() {
            // Send first, then reload the chat once sending has completed
            return mChatApi.sendUnsent(mChatId)
                    .ignoreElements()
                    .cast(Chat.class)
                    .concatWith(mChatApi.getChatById(mChatId).map(mSetClosed))
                    .subscribeOn(getBackgroundScheduler())
                    .observeOn(getMainThreadScheduler());
        }

        @NonNull
        @Override
        protected Observer<Chat> getObserver(@NonNull final Callback callback) {
            return new Observer<Chat>() {
                @Override
                public void onCompleted() {
                    callback.onCompleted();
                }

                // An error ends in onCompleted just as success does. onResult has run beforehand
                // only if the reload emitted a chat.
                @Override
                public void onError(Throwable e) {
                    callback.onCompleted();
                }

                @Override
                public void onNext(Chat chat) {
                    // A null chat is skipped rather than passed to the @NonNull callback
                    // parameter.
                    if (chat != null) {
                        callback.onResult(chat);
                    }
                }
            };
        }
    }

    public interface Callback {
        void onResult(@NonNull Chat chat);

        void onCompleted();
    }

}
