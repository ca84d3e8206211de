/*
 * Exposes chat operations as RxJava 1 Observables over the chat manager inherited from
 * BaseChatDataProvider. The fetch, create, send and mark-as-read methods each wrap one manager
 * call in a Callable. They pass it to the inherited createObservable and convert the WMChat
 * result, or list of them, to domain objects with the inherited mMapToChat or mMapToChats
 * functions. The delete and resend methods use Observable.create directly and emit no items, only
 * completion or an error. Each Callable captures its method's arguments, so the manager call uses
 * the values given when the method was invoked.
 */
package ru.welreza.android.data.provider.api;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;

import javax.inject.Inject;

import ru.welreza.android.data.manager.impl.MellelorChatManager;
import ru.welreza.android.data.provider.base.BaseChatDataProvider;
import ru.welreza.android.domain.model.Mapper;
import ru.welreza.android.domain.model.chat.Chat;
import ru.welreza.android.domain.provider.api.ChatApi;
import ru.mellelor.android.items.WMChat;

import rx.Observable;
import rx.Subscriber;

/**
 * Chat operations backed by MellelorChatManager. Each method wraps the manager call, so the call runs
 * only when the wrapper is invoked, not when the method returns.
 */
public class ChatApiImpl extends BaseChatDataProvider implements ChatApi {

    /**
     * Kept as a single field because it captures no arguments, so every getChats() call reuses
     * this Callable.
     */
    private final Callable<List<WMChat>> mGetChatsCallable = new Callable<List<WMChat>>() {
        @Override
        public List<WMChat> call() throws Exception {
            return mChatManager.getChatsForce();
        }
    };

    @Inject
    public ChatApiImpl(@NonNull MellelorChatManager chatManager,
                       @NonNull Mapper<WMChat, Chat> chatEntityMapper) {
        super(chatManager, chatEntityMapper);
    }

    @Override
    @NonNull
    public Observable<List<Chat>> getChats() {
        // The manager's list is converted into a List<Chat> by the inherited mMapToChats function.
        return createObservable(mGetChatsCallable)
                .map(mMapToChats);
    }

    @Override
    @NonNull
    public Observable<Chat> getChatById(@NonNull final String chatId) {
        // A new Callable is made per call because it must capture chatId; the parameter is final
        // so the anonymous class may read it.
        Callable<WMChat> callable = new Callable<WMChat>() {
            @Override
            public WMChat call() throws Exception {
                return mChatManager.getChatForce(chatId);
            }
        };
        return createObservable(callable)
                .map(mMapToChat);
    }

    @Override
    @NonNull
    public Observable<Chat> createTextChat(@NonNull final String message,
                                           @Nullable final String subject,
                                           @NonNull final String department) {
        Callable<WMChat> callable = new Callable<WMChat>() {
            @Override
            public WMChat call() throws Exception {
                // subject may be null and is passed through unchanged.
                return mChatManager.createTextChat(message, subject, department);
            }
        };

        return createObservable(callable)
                .map(mMapToChat);
    }

    @Override
    @NonNull
    public Observable<Chat> createImageChat(@NonNull final String imagePath,
                                            @Nullable final String subject,
                                            @NonNull final String department) {
        Callable<WMChat> callable = new Callable<WMChat>() {
            @Override
            public WMChat call() throws Exception {
                return mChatManager.createImageChat(imagePath, subject, department);
            }
        };

        return createObservable(callable)
                .map(mMapToChat);
    }

    @Override
    @NonNull
    public Observable<Chat> createTextMessage(@NonNull final String chatId,
                                              @NonNull final String message,
                                              @Nullable final String department) {
        Callable<WMChat> callable = new Callable<WMChat>() {
            @Override
            public WMChat call() throws Exception {
                // Unlike createTextChat, department may be null here; the single WMChat the
                // manager returns is mapped to one Chat.
                return mChatManager.sendTextMessage(chatId, message, department);
            }
        };

        return createObservable(callable)
                .map(mMapToChat);
    }

    @Override
    @NonNull
    public Observable<Chat> createImageMessage(@NonNull final String chatId,
                                               @NonNull final String imagePath,
                                               @Nullable final String department) {
        Callable<WMChat> callable = new Callable<WMChat>() {
            @Override
            public WMChat call() throws Exception {
                return mChatManager.sendImageMessage(chatId, imagePath, department);
            }
        };

        return createObservable(callable)
                .map(mMapToChat);
    }

    @Override
    @NonNull
    public Observable<List<Chat>> updateChat(@NonNull String... chatIds) {
        // A varargs parameter declared without final cannot be captured by the anonymous class,
        // hence this final copy. Only the reference is copied, so if the caller changes the array
        // before the Callable runs, markAsRead sees the change.
        final String[] finalChatIds = chatIds;
        Callable<List<WMChat>> callable = new Callable<List<WMChat>>() {
            @Override
            public List<WMChat> call() throws Exception {
                return mChatManager.markAsRead(finalChatIds);
            }
        };

        // markAsRead returns a list of chats, which is mapped to List<Chat> like getChats().
        return createObservable(callable).map(mMapToChats);
    }

    @Override
    @NonNull
    public Observable<Void> deleteChats(@NonNull final Collection<String> chatIds) {
        // The manager call starts anew on each subscription. The subscriber receives onCompleted
        // when the listener reports deletion, or onError when it reports a failure.
        return Observable.create(new Observable.OnSubscribe<Void>() {
            @Override
            public void call(final Subscriber<? super Void> subscriber) {
                try {
                    mChatManager.deleteChats(chatIds, new MellelorChatManager.OnDeleteChatsListener() {
                        @Override
                        public void onError(String error) {
                            // The listener gives only a message string, so it is wrapped in a
                            // plain Exception to fit onError.
                            subscriber.onError(new Exception(error));
                        }

                        @Override
                        public void onDeleted() {
                            subscriber.onCompleted();
                        }
                    });
                } catch (Exception e) {
                    // Handles exceptions thrown by the deleteChats call itself, as opposed to
                    // failures reported through the listener.
                    subscriber.onError(e);
                }
            }
        });
    }

    @NonNull
    @Override
    public Observable<Void> sendUnsent() {
        return Observable.create(new Observable.OnSubscribe<Void>() {
            @Override
            public void call(Subscriber<? super Void> subscriber) {
                // sendUnsent runs inside the subscription call, and onCompleted is sent only if it
                // returns without throwing.
                try {
                    mChatManager.sendUnsent();
                    subscriber.onCompleted();
                } catch (Exception e) {
                    // Any exception becomes onError, so it reaches the subscriber instead of
                    // propagating out of subscribe().
                    subscriber.onError(e);
                }
            }
        });
    }

    @NonNull
    @Override
    public Observable<Void> sendUnsent(@NonNull final String chatId) {
        return Observable.create(new Observable.OnSubscribe<Void>() {
            @Override
            public void call(Subscriber<? super Void> subscriber) {
                try {
                    // Same flow as the no-argument overload, but only for the given chatId.
                    mChatManager.sendUnsent(chatId);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

}
