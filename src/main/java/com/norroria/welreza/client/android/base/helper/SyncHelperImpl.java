/*
 * Exposes a sync step as an RxJava Observable that runs collectResults on the offline request
 * container when subscribed, then completes.
 */
package com.norroria.welreza.client.android.base.helper;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import javax.inject.Singleton;

import ru.welreza.android.data.http.OfflineRequestExecutorContainer;
import ru.welreza.android.domain.helper.SyncHelper;
import ru.welreza.android.domain.repository.ChatRepository;

@Singleton
public final class SyncHelperImpl implements SyncHelper {
    private final OfflineRequestExecutorContainer offlineRequestExecutorContainer;
    private final ChatRepository chatRepository;

    public SyncHelperImpl(OfflineRequestExecutorContainer offlineRequestExecutorContainer,
                          ChatRepository chatRepository) {
        this.offlineRequestExecutorContainer = offlineRequestExecutorContainer;
        this.chatRepository = chatRepository;
    }

    @Override
    public Observable observeSync() {
        // Work is deferred: nothing runs until subscription, and each subscriber triggers its own
        // collectResults call on the subscribing thread. No items are emitted, only completion; an
        // exception thrown in subscribe reaches the subscriber as onError.
        return Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) {
                offlineRequestExecutorContainer.collectResults();
                emitter.onComplete();
            }
        });
    }
}
