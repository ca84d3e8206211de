/*
 * Loads one chat by id from the API, falling back to the cache only when the API call fails. It
 * then sets the chat's closed flag from ChatPreferences. args returns a UseCase bound to the id,
 * which runs on the background scheduler and delivers on the main thread scheduler. The callback
 * gets onResult for a found chat, onErrorNotFound when no chat comes back, and onFinished after
 * completion or error.
 */
package ru.welreza.android.domain.usecase.chat;

import android.support.annotation.NonNull;

import javax.inject.Inject;

import ru.welreza.android.domain.model.chat.Chat;
import ru.welreza.android.domain.preferences.ChatPreferences;
import ru.welreza.android.domain.provider.api.ChatApi;
import ru.welreza.android.domain.provider.cache.ChatCache;
import ru.welreza.android.domain.usecase.base.AsyncExecutable;
import ru.welreza.android.domain.usecase.base.AsyncExecutableWithArgs;
import ru.welreza.android.domain.usecase.base.BaseRxUseCase;
import ru.welreza.android.domain.usecase.base.BaseRxUseCaseDeps;

import rx.Observable;
import rx.Observer;
import rx.functions.Func1;

public class GetChatById
        implements AsyncExecutableWithArgs<String, GetChatById.Callback> {

    @NonNull
    private final ChatCache mChatCache;

    @NonNull
    private final ChatApi mChatApi;

    @NonNull
    private final ChatPreferences mChatPreferences;

    @NonNull
    private final BaseRxUseCaseDeps mBaseRxUseCaseDeps;

    @Inject
    public GetChatById(@NonNull ChatCache chatCache, @NonNull ChatApi chatApi,
            @NonNull ChatPreferences chatPreferences, @NonNull BaseRxUseCaseDeps baseRxUseCaseDeps) {
        this.mChatCache = chatCache;
        this.mChatApi = chatApi;
        this.mChatPreferences = chatPreferences;
        this.mBaseRxUseCaseDeps = baseRxUseCaseDeps;
    }

    @Override
    @NonNull
    public AsyncExecutable<Callback> args(@NonNull String args) {
        return new UseCase(args);
    }

    private class UseCase extends BaseRxUseCase<Chat, Callback> {

        @NonNull
        private final String mChatId;

        public UseCase(@NonNull String chatId) {
            super(mBaseRxUseCaseDeps);
            mChatId = chatId;
        }

        @Override
        @NonNull
        protected Observable<Chat> getObservable() {
            // firstOrDefault(null) keeps only the first chat and turns an empty API result into a
            // single null item, which the observer reports as onErrorNotFound.
            return mChatApi.getChatById(mChatId).firstOrDefault(null)
                    .onErrorResumeNext(new Func1<Throwable, Observable<Chat>>() {
                        @Override
                        public Observable<Chat> call(Throwable throwable) {
                            // Only API errors reach the cache. An empty API result does not, so a
                            // chat the server lacks yields null even if it is cached.
                            return mChatCache.getChatById(mChatId).firstOrDefault(null);
                        }
                    })
                    .map(new Func1<Chat, Chat>() {
                        @Override
                        public Chat call(Chat chat) {
                            if (chat != null) {
                                // The closed flag comes from local preferences and overwrites
                                // whatever value the loaded chat carried.
                                chat.setClosed(mChatPreferences.isChatClosed(chat.getId()));
                            }
                            return chat;
                        }
                    })
                    .subscribeOn(getBackgroundScheduler())
                    .observeOn(getMainThreadScheduler());
        }

        @Override
        @NonNull
        protected Observer<Chat> getObserver(@NonNull final Callback callback) {
            return new Observer<Chat>() {
                @Override
                public void onCompleted() {
                    callback.onFinished();
                }

                @Override
                public void onError(Throwable e) {
                    // Errors that get past the cache fallback end quietly, without
                    // onErrorNotFound.
                    callback.onFinished();
                }

                @Override
                public void onNext(Chat chat) {
                    if (chat != null) {
                        callback.onResult(chat);
                    } else {
                        // Null means the API returned no chat, or the API failed and the cache had
                        // none.
                        callback.onErrorNotFound();
                    }
                }
            };
        }
    }

    public interface Callback {

        void onResult(@NonNull Chat chat);

        void onErrorNotFound();

        void onFinished();
    }
}
