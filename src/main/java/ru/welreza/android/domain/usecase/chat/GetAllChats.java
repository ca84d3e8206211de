/*
 * Loads the chat list in two steps: cached chats first, then chats from the API. Each list is
 * wrapped in a Result and sorted in place with ChatComparator before it reaches the Callback. If
 * the API call fails, the cached list is emitted again, with showConnectionFailed set when the
 * failure is a ConnectionException. Work runs on the background scheduler and results arrive on
 * the main thread scheduler. The callback hears onFinished after completion or after an error
 * alike.
 */
package ru.welreza.android.domain.usecase.chat;

import android.support.annotation.NonNull;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import ru.welreza.mobileapp.network.api.ConnectionException;
import ru.welreza.android.domain.model.chat.Chat;
import ru.welreza.android.domain.provider.api.ChatApi;
import ru.welreza.android.domain.provider.cache.ChatCache;
import ru.welreza.android.domain.usecase.base.BaseRxUseCase;
import ru.welreza.android.domain.usecase.base.BaseRxUseCaseDeps;

import rx.Observable;
import rx.Observer;
import rx.functions.Func1;

public class GetAllChats extends BaseRxUseCase<GetAllChats.Result, GetAllChats.Callback> {

    @NonNull
    private final ChatCache mChatCache;

    @NonNull
    private final ChatApi mChatApi;

    @NonNull
    private final ChatComparator mChatComparator;

    @Inject
    public GetAllChats(@NonNull ChatCache chatCache, @NonNull ChatApi chatApi,
            @NonNull ChatComparator chatComparator,
            @NonNull BaseRxUseCaseDeps baseRxUseCaseDeps) {
        super(baseRxUseCaseDeps);
        this.mChatCache = chatCache;
        this.mChatApi = chatApi;
        this.mChatComparator = chatComparator;
    }

    /**
     * Sorts the Result's list in place and returns the same Result. mChatComparator is read only
     * when call runs, so field initialization order does not matter here.
     */
    private final Func1<Result, Result> mSort = new Func1<Result, Result>() {
        @Override
        public Result call(Result result) {
            Collections.sort(result.chats, mChatComparator);
            return result;
        }
    };

    @Override
    @NonNull
    protected Observable<Result> getObservable() {
        return mChatCache.getChats()
                .flatMap(new Func1<List<Chat>, Observable<Result>>() {
                    @Override
                    public Observable<Result> call(List<Chat> chats) {
                        // concat subscribes to the API request only after the cached Result has
                        // been emitted, so a non-empty cached list reaches the callback before the
                        // API one. Each cache emission starts its own API request.
                        return Observable.concat(createFirst(chats), createSecond(chats));
                    }
                })
                .map(mSort)
                .subscribeOn(getBackgroundScheduler())
                .observeOn(getMainThreadScheduler());
    }

    @NonNull
    private Observable<Result> createFirst(@NonNull final List<Chat> chats) {
        // An empty cache emits nothing, so the first Result seen comes from the API or from its
        // fallback.
        return chats.isEmpty()
                ? Observable.<Result>empty()
                : Observable.just(new Result(chats, false));
    }

    @NonNull
    private Observable<Result> createSecond(@NonNull final List<Chat> chats) {
        return mChatApi.getChats()
                .flatMap(new Func1<List<Chat>, Observable<Result>>() {
                    @Override
                    public Observable<Result> call(List<Chat> chats) {
                        // This chats is the API's list; it shadows the cached list parameter.
                        return Observable.just(new Result(chats, false));
                    }
                })
                .onErrorResumeNext(new Func1<Throwable, Observable<Result>>() {
                    @Override
                    public Observable<Result> call(Throwable throwable) {
                        // Falls back to the cached list. A ConnectionException gives
                        // showConnectionFailed true; any other error gives false, still with the
                        // cached chats.
                        return Observable.just(new Result(chats, throwable instanceof ConnectionException));
                    }
                });
    }

    @Override
    @NonNull
    protected Observer<Result> getObserver(@NonNull final Callback callback) {
        return new Observer<Result>() {
            @Override
            public void onCompleted() {
                callback.onFinished();
            }

            @Override
            public void onError(Throwable e) {
                callback.onFinished();
            }

            @Override
            public void onNext(Result chats) {
                // Null Results are skipped rather than passed to onResult.
                if (chats != null) {
                    callback.onResult(chats);
                }
            }
        };
    }

    public interface Callback {

        void onResult(@NonNull Result result);

        void onFinished();
    }

    public static final class Result {

        @NonNull
        public final List<Chat> chats;

        /**
         * True only when the API failed with a ConnectionException and the cached chats are shown
         * instead.
         */
        public final boolean showConnectionFailed;

        private Result(@NonNull List<Chat> chats, boolean showConnectionFailed) {
            this.chats = chats;
            this.showConnectionFailed = showConnectionFailed;
        }
    }
}
