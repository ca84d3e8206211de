/*
 * Chat cache backed by MellelorChatManager. Each method wraps one manager call in a Callable and
 * turns it into a cold Observable through the inherited createObservable, mapping WMChat results
 * to Chat where needed. Nothing runs until subscription, and each subscription repeats the manager
 * call. Input drafts are saved and read per chat id with no mapping.
 */
package ru.welreza.android.data.provider.cache;

import android.support.annotation.NonNull;

import java.util.List;
import java.util.concurrent.Callable;

import javax.inject.Inject;
import javax.inject.Singleton;

import ru.welreza.android.data.manager.impl.MellelorChatManager;
import ru.welreza.android.data.provider.base.BaseChatDataProvider;
import ru.welreza.android.domain.model.Mapper;
import ru.welreza.android.domain.model.chat.Chat;
import ru.welreza.android.domain.model.chat.Input;
import ru.welreza.android.domain.provider.cache.ChatCache;
import ru.mellelor.android.items.WMChat;

import rx.Observable;

/**
 * Implementation of the {@link ChatCache} interface to access the application's mellelor service data
 */
@Singleton
public class ChatCacheImpl extends BaseChatDataProvider implements ChatCache {

    /**
     * Reused across getChats calls because it captures no arguments. The per-id methods build a
     * new Callable each time because they capture chatId.
     */
    private final Callable<List<WMChat>> mGetChatsCallable = new Callable<List<WMChat>>() {
        @Override
        public List<WMChat> call() throws Exception {
            return mChatManager.getChats();
        }
    };

   @Inject
    public ChatCacheImpl(@NonNull final MellelorChatManager chatManager,
                         @NonNull final Mapper<WMChat, Chat> chatEntityMapper) {
        super(chatManager,chatEntityMapper);
    }

    @Override
    @NonNull
    public Observable<List<Chat>> getChats() {
        // If the manager returns a null list, nothing is emitted and mMapToChats never runs.
        return createObservable(mGetChatsCallable)
                .map(mMapToChats);
    }

    @Override
    @NonNull
    public Observable<Chat> getChatById(@NonNull final String chatId) {

        final Callable<WMChat> callable = new Callable<WMChat>() {
            @Override
            public WMChat call() throws Exception {
                return mChatManager.getChat(chatId);
            }
        };
        // A null chat from the manager completes the stream empty rather than passing null into
        // mMapToChat.
        return createObservable(callable)
                .map(mMapToChat);
    }

    @Override
    @NonNull
    public Observable<Void> createInputMessage(@NonNull String chatId, @NonNull Input input) {
        final Callable<Void> callable = new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                mChatManager.saveInputForChatId(chatId, input);
                return null;
            }
        };
        // The Callable always returns null, so subscribers get only onCompleted when saving
        // succeeds, or onError if saving throws.
        return createObservable(callable);
    }

    @Override
    @NonNull
    public Observable<Input> getInputMessage(@NonNull String chatId) {
        final Callable<Input> callable = new Callable<Input>() {
            @Override
            public Input call() throws Exception {
                return mChatManager.getInputForChatId(chatId);
            }
        };
        // A null input from the manager gives an empty stream that still completes.
        return createObservable(callable);
    }
}
