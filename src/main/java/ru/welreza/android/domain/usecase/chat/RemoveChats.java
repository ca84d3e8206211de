/*
 * Deletes the given chats through the API, resets their saved closed flag, then reloads the chat
 * list from cache and network and delivers each sorted list to a Callback on the main thread. args
 * wraps the ids in a UseCase. Its getObservable builds the stream and its getObserver turns stream
 * events into Callback calls. Each source's error is replaced by the stream from
 * logErrorAndResumeEmpty(), so one failing source does not stop the ones after it.
 */
package ru.welreza.android.domain.usecase.chat;

import android.support.annotation.NonNull;

import java.util.Collections;
import java.util.List;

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
import rx.functions.Action0;
import rx.functions.Func1;

/**
 * Callers pass the ids to args and run the executable it returns. Each call builds its own
 * UseCase, so one RemoveChats instance can serve several removals.
 */
public class RemoveChats implements AsyncExecutableWithArgs<List<String>, RemoveChats.Callback> {

    @NonNull
    private final ChatCache mChatCache;

    @NonNull
    private final ChatApi mChatApi;

    @NonNull
    private final ChatPreferences mChatPreferences;

    @NonNull
    private final ChatComparator mChatComparator;

    @NonNull
    private final BaseRxUseCaseDeps mBaseRxUseCaseDeps;

    @Inject
    public RemoveChats(@NonNull ChatCache chatCache,
                       @NonNull ChatApi chatApi,
                       @NonNull ChatPreferences chatPreferences,
                       @NonNull ChatComparator chatComparator,
                       @NonNull BaseRxUseCaseDeps baseRxUseCaseDeps) {
        mChatCache = chatCache;
        mChatApi = chatApi;
        mChatPreferences = chatPreferences;
        mChatComparator = chatComparator;
        mBaseRxUseCaseDeps = baseRxUseCaseDeps;
    }

    @NonNull
    @Override
    public AsyncExecutable<Callback> args(@NonNull List<String> chatIds) {
        return new UseCase(chatIds);
    }

    // Adapts the delete result to the chat list type so it can be concatenated
    private final Func1<Void, List<Chat>> mCastToChatList = new Func1<Void, List<Chat>>() {
        @Override
        public List<Chat> call(Void v) {
            return null;
        }
    };

    /**
     * Sorts the emitted list in place with mChatComparator and returns the same instance, so the
     * list from the cache or API is itself reordered.
     */
    private final Func1<List<Chat>, List<Chat>> mSort = new Func1<List<Chat>, List<Chat>>() {
        @Override
        public List<Chat> call(List<Chat> chats) {
            Collections.sort(chats, mChatComparator);
            return chats;
        }
    };

    private class UseCase extends BaseRxUseCase<List<Chat>, Callback> {

        @NonNull
        private final List<String> mChatIds;

        public UseCase(@NonNull List<String> chatIds) {
            super(mBaseRxUseCaseDeps);
            mChatIds = chatIds;
        }

        @NonNull
        @Override
        protected Observable<List<Chat>> getObservable() {
            // Observable.concat subscribes to its sources one after another, so the reload starts
            // only once the delete stream has ended, either by completing or through its replaced
            // error. The reload is a second concat: the cached list first, then the API list. Each
            // is sorted on its own, so the callback can receive two lists.
            return Observable.concat(mChatApi.deleteChats(mChatIds)
                                               .doOnCompleted(new Action0() {
                                                   @Override
                                                   public void call() {
                                                       // Runs only when deleteChats completes without
                                                       // error. Each id's flag is saved as false before the
                                                       // reload is subscribed, and a repeated id just
                                                       // writes the same value again.
                                                       for (String id : mChatIds) {
                                                           mChatPreferences.saveChatClosed(id, false);
                                                       }
                                                   }
                                               })
                                               .map(mCastToChatList)
                                               .onErrorResumeNext(logErrorAndResumeEmpty()),
                               Observable.concat(mChatCache.getChats()
                                                           .onErrorResumeNext(logErrorAndResumeEmpty()),
                                                 mChatApi.getChats()
                                                         .onErrorResumeNext(logErrorAndResumeEmpty()))
                                         .map(mSort)
                                         .subscribeOn(getBackgroundScheduler())
                                         .observeOn(getMainThreadScheduler())
            );
        }

        @NonNull
        @Override
        protected Observer<List<Chat>> getObserver(@NonNull final Callback callback) {
            // Both terminal events end in onFinished, so the callback learns once that the stream
            // is over, with or without an error.
            return new Observer<List<Chat>>() {
                @Override
                public void onCompleted() {
                    callback.onFinished();
                }

                @Override
                public void onError(Throwable e) {
                    callback.onFinished();
                }

                @Override
                public void onNext(List<Chat> chats) {
                    callback.onResult(chats);
                }
            };
        }
    }

    /**
     * onResult may run several times per execution, once for each list that reaches the observer,
     * and onFinished comes after the last one.
     */
    public interface Callback {
        void onResult(@NonNull List<Chat> chats);

        void onFinished();
    }
}
