/*
 * Shared base for chat providers. It holds the chat manager and a mapper from WMChat to Chat, and
 * exposes two Func1 adapters that turn one WMChat, or a list of them, into Chat models. It also
 * wraps any blocking Callable in a cold Observable. Subclasses build a Callable that queries
 * mChatManager, pass it to createObservable, then map the emitted value through mMapToChat or
 * mMapToChats.
 */
package ru.welreza.android.data.provider.base;

import android.support.annotation.NonNull;

import java.util.List;
import java.util.concurrent.Callable;

import ru.welreza.android.data.manager.impl.MellelorChatManager;
import ru.welreza.android.domain.model.Mapper;
import ru.welreza.android.domain.model.chat.Chat;
import ru.mellelor.android.items.WMChat;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

/**
 * Some unified logic for chat data providers
 */

public abstract class BaseChatDataProvider {

    @NonNull
    protected final MellelorChatManager mChatManager;
    @NonNull
    private final Mapper<WMChat, Chat> mChatEntityMapper;

    /**
     * This reads mChatEntityMapper only when invoked, so it works as a field initializer even
     * though the constructor body, which runs after the initializers, assigns the mapper.
     */
    protected final Func1<List<WMChat>, List<Chat>> mMapToChats =
            new Func1<List<WMChat>, List<Chat>>() {
                @Override
                public List<Chat> call(final List<WMChat> services) {
                    return mChatEntityMapper.mapList(services);
                }
            };

    protected final Func1<WMChat, Chat> mMapToChat =
            new Func1<WMChat, Chat>() {
                @Override
                public Chat call(final WMChat service) {
                    return mChatEntityMapper.map(service);
                }
            };

    public BaseChatDataProvider(@NonNull final MellelorChatManager chatManager,
                                @NonNull final Mapper<WMChat, Chat> chatEntityMapper) {
        mChatManager = chatManager;
        mChatEntityMapper = chatEntityMapper;
    }

    /**
     * Runs the callable anew on each subscription, on the subscribing thread. A non-null result is
     * emitted once, then completion follows. A null result gives completion with no item, so Void
     * callables just complete. Any Exception from the callable goes to onError instead of
     * onCompleted.
     */
    @NonNull
    protected <T> Observable<T> createObservable(@NonNull final Callable<T> callable) {
        return Observable.create(new Observable.OnSubscribe<T>() {
            @Override
            public void call(final Subscriber<? super T> subscriber) {
                try {
                    final T t = callable.call();
                    if (t != null) {
                        subscriber.onNext(t);
                    }
                    subscriber.onCompleted();
                }
                catch(Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }
}
