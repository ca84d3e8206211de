/*
 * Searches cached chats for messages whose text contains the search text, ignoring case. It keeps
 * only chats with at least one match, trims each kept chat's messages to the matches, and sorts
 * the result. The list goes to the Callback on the main thread. args wraps the text in a UseCase
 * whose stream runs on the background scheduler.
 */
package ru.welreza.android.domain.usecase.chat;

import android.support.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import ru.welreza.android.domain.model.chat.Chat;
import ru.welreza.android.domain.model.chat.Message;
import ru.welreza.android.domain.provider.cache.ChatCache;
import ru.welreza.android.domain.usecase.base.AsyncExecutable;
import ru.welreza.android.domain.usecase.base.AsyncExecutableWithArgs;
import ru.welreza.android.domain.usecase.base.BaseRxUseCase;
import ru.welreza.android.domain.usecase.base.BaseRxUseCaseDeps;

import rx.Observable;
import rx.Observer;
import rx.functions.Func1;

public class SearchChats implements AsyncExecutableWithArgs<String, SearchChats.Callback> {

    @NonNull
    private final ChatCache mChatCache;

    @NonNull
    private final ChatComparator mChatComparator;

    @NonNull
    private final BaseRxUseCaseDeps mDeps;

    @Inject
    public SearchChats(@NonNull ChatCache chatCache,
                       @NonNull ChatComparator chatComparator,
                       @NonNull BaseRxUseCaseDeps deps) {
        mChatCache = chatCache;
        mChatComparator = chatComparator;
        mDeps = deps;
    }

    @NonNull
    @Override
    public AsyncExecutable<Callback> args(@NonNull String searchText) {
        return new UseCase(searchText);
    }

    private class UseCase extends BaseRxUseCase<List<Chat>, Callback> {
        @NonNull
        private final String mSearchText;

        public UseCase(@NonNull String searchText) {
            super(mDeps);
            mSearchText = searchText;
        }

        @NonNull
        @Override
        protected Observable<List<Chat>> getObservable() {
            // flatMap splits each cached list into single chats so the filter can judge them one
            // at a time. toList then gathers the chats that pass from all emitted lists into one
            // list, which is emitted even when it is empty.
            return mChatCache.getChats()
                             .flatMap(new Func1<List<Chat>, Observable<Chat>>() {
                                 @Override
                                 public Observable<Chat> call(List<Chat> chats) {
                                     return Observable.from(chats);
                                 }
                             })
                             .filter(new Func1<Chat, Boolean>() {
                                 @Override
                                 public Boolean call(Chat chat) {
                                     List<Message> chatMessages = chat.getMessages();

                                     // A chat without a message list cannot match and is dropped.
                                     if (chatMessages == null) {
                                         return false;
                                     }

                                     List<Message> filtered = new ArrayList<>();
                                     for (Message message : chatMessages) {
                                         // Both sides are lower-cased with the default locale, so
                                         // searching "hi" matches "Say HI there". An empty search
                                         // text matches every message, so each chat that has any
                                         // messages is kept with all of them.
                                         if (message.getText().toLowerCase().contains(mSearchText.toLowerCase())) {
                                             filtered.add(message);
                                         }
                                     }

                                     if (filtered.isEmpty()) {
                                         return false;
                                     }

                                     // The chat passed on keeps only its matching messages.
                                     // setMessages changes the Chat object that the cache emitted.
                                     chat.setMessages(filtered);

                                     return true;
                                 }
                             })
                             .toList()
                             .map(new Func1<List<Chat>, List<Chat>>() {
                                 @Override
                                 public List<Chat> call(List<Chat> chats) {
                                     // Sorting after toList lets the comparator order the whole
                                     // result at once, in place.
                                     Collections.sort(chats, mChatComparator);
                                     return chats;
                                 }
                             })
                             .onErrorResumeNext(logErrorAndResumeEmpty())
                             .subscribeOn(getBackgroundScheduler())
                             .observeOn(getMainThreadScheduler());
        }

        @NonNull
        @Override
        protected Observer<List<Chat>> getObserver(@NonNull final Callback callback) {
            // Completion and errors are not reported. The callback only learns of results, so it
            // hears nothing if no list reaches onNext.
            return new Observer<List<Chat>>() {
                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(Throwable e) {
                }

                @Override
                public void onNext(List<Chat> chats) {
                    callback.onResult(chats);
                }
            };
        }
    }

    public interface Callback {
        void onResult(@NonNull List<Chat> chats);
    }
}
