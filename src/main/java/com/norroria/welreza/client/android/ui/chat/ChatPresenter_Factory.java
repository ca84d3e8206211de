/*
 * Produces ChatPresenter objects from thirteen providers. Twelve of them supply the constructor
 * arguments, and the thirteenth supplies the SignOut use case, which is set afterwards through the
 * base presenter's member injector. get() therefore runs in two steps, construction and then field
 * injection, and returns the presenter only after both. create stores the providers without
 * calling them, so nothing is resolved until get() runs. newInstance builds a presenter from ready
 * values but leaves SignOut unset, so callers that use it must inject SignOut themselves, as the
 * chats component does.
 */
package com.norroria.welreza.client.android.ui.chat;

import com.norroria.welreza.client.android.base.helper.NotificationEventsSourceContainer;
import com.norroria.welreza.client.android.base.presenter.BaseNullViewPresenter_MembersInjector;
import com.norroria.welreza.client.android.ui.chat.viewmodel.MessageViewModelMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.welreza.android.domain.helper.ConnectivityHelper;
import ru.welreza.android.domain.provider.MediaProcessingService;
import ru.welreza.android.domain.usecase.chat.ChatModel;
import ru.welreza.android.domain.usecase.chat.GetChatHistory;
import ru.welreza.android.domain.usecase.chat.GetChatInput;
import ru.welreza.android.domain.usecase.chat.GetLocalAndRecentChat;
import ru.welreza.android.domain.usecase.chat.GetNewChatMessage;
import ru.welreza.android.domain.usecase.chat.SaveChatInput;
import ru.welreza.android.domain.usecase.chat.SendMessage;
import ru.welreza.android.domain.usecase.share.CheckApiVersion;
import ru.welreza.android.domain.usecase.ud.SignOut;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ChatPresenter_Factory implements Factory<ChatPresenter> {
    /**
     * Providers are held unchanged and consulted on every get(); the factory caches nothing
     * itself.
     */
    private Provider<GetChatHistory> getHistoryProvider;

    private Provider<GetNewChatMessage> getNewMessageProvider;

    private Provider<GetLocalAndRecentChat> getLocalChatProvider;

    private Provider<SendMessage> sendMessageProvider;

    private Provider<GetChatInput> getChatInputProvider;

    private Provider<SaveChatInput> saveChatInputProvider;

    private Provider<MessageViewModelMapper> messageMapperProvider;

    private Provider<ConnectivityHelper> connectivityHelperProvider;

    private Provider<ChatModel> chatModelProvider;

    private Provider<CheckApiVersion> checkApiVersionProvider;

    private Provider<MediaProcessingService> mediaProcessingServiceProvider;

    private Provider<NotificationEventsSourceContainer> eventsSourceProvider;

    private Provider<SignOut> signOutProvider;

    /**
     * Private, so instances come only from create.
     */
    private ChatPresenter_Factory(Provider<GetChatHistory> getHistoryProvider,
            Provider<GetNewChatMessage> getNewMessageProvider,
            Provider<GetLocalAndRecentChat> getLocalChatProvider,
            Provider<SendMessage> sendMessageProvider, Provider<GetChatInput> getChatInputProvider,
            Provider<SaveChatInput> saveChatInputProvider,
            Provider<MessageViewModelMapper> messageMapperProvider,
            Provider<ConnectivityHelper> connectivityHelperProvider,
            Provider<ChatModel> chatModelProvider, Provider<CheckApiVersion> checkApiVersionProvider,
            Provider<MediaProcessingService> mediaProcessingServiceProvider,
            Provider<NotificationEventsSourceContainer> eventsSourceProvider,
            Provider<SignOut> signOutProvider) {
        this.getHistoryProvider = getHistoryProvider;
        this.getNewMessageProvider = getNewMessageProvider;
        this.getLocalChatProvider = getLocalChatProvider;
        this.sendMessageProvider = sendMessageProvider;
        this.getChatInputProvider = getChatInputProvider;
        this.saveChatInputProvider = saveChatInputProvider;
        this.messageMapperProvider = messageMapperProvider;
        this.connectivityHelperProvider = connectivityHelperProvider;
        this.chatModelProvider = chatModelProvider;
        this.checkApiVersionProvider = checkApiVersionProvider;
        this.mediaProcessingServiceProvider = mediaProcessingServiceProvider;
        this.eventsSourceProvider = eventsSourceProvider;
        this.signOutProvider = signOutProvider;
    }

    /**
     * Every provider has a distinct type argument, so passing them in the wrong order fails to
     * compile rather than wiring the wrong dependency.
     */
    public static ChatPresenter_Factory create(Provider<GetChatHistory> getHistoryProvider,
            Provider<GetNewChatMessage> getNewMessageProvider,
            Provider<GetLocalAndRecentChat> getLocalChatProvider,
            Provider<SendMessage> sendMessageProvider, Provider<GetChatInput> getChatInputProvider,
            Provider<SaveChatInput> saveChatInputProvider,
            Provider<MessageViewModelMapper> messageMapperProvider,
            Provider<ConnectivityHelper> connectivityHelperProvider,
            Provider<ChatModel> chatModelProvider, Provider<CheckApiVersion> checkApiVersionProvider,
            Provider<MediaProcessingService> mediaProcessingServiceProvider,
            Provider<NotificationEventsSourceContainer> eventsSourceProvider,
            Provider<SignOut> signOutProvider) {
        // Returns a new factory on each call; presenters from two factories built on the same
        // providers share only what those providers themselves share.
        return new ChatPresenter_Factory(getHistoryProvider, getNewMessageProvider, getLocalChatProvider, sendMessageProvider, getChatInputProvider, saveChatInputProvider, messageMapperProvider, connectivityHelperProvider, chatModelProvider, checkApiVersionProvider, mediaProcessingServiceProvider, eventsSourceProvider, signOutProvider);
    }

    @Override
    public ChatPresenter get() {
        // Each of the twelve constructor providers is asked once, in constructor order;
        // signOutProvider is left out here because SignOut is not a constructor parameter.
        ChatPresenter instance = newInstance(getHistoryProvider.get(), getNewMessageProvider.get(), getLocalChatProvider.get(), sendMessageProvider.get(), getChatInputProvider.get(), saveChatInputProvider.get(), messageMapperProvider.get(), connectivityHelperProvider.get(), chatModelProvider.get(), checkApiVersionProvider.get(), mediaProcessingServiceProvider.get(), eventsSourceProvider.get());
        // SignOut is set only after the constructor has returned, so the constructor cannot use
        // it; it is available once this line has run.
        BaseNullViewPresenter_MembersInjector.injectSignOut(instance, signOutProvider.get());
        return instance;
    }

    /**
     * Builds the presenter from values already in hand; its SignOut stays unset until
     * BaseNullViewPresenter_MembersInjector.injectSignOut is called on it.
     */
    public static ChatPresenter newInstance(GetChatHistory getHistory,
            GetNewChatMessage getNewMessage, GetLocalAndRecentChat getLocalChat,
            SendMessage sendMessage, GetChatInput getChatInput, SaveChatInput saveChatInput,
            MessageViewModelMapper messageMapper, ConnectivityHelper connectivityHelper,
            ChatModel chatModel, CheckApiVersion checkApiVersion,
            MediaProcessingService mediaProcessingService,
            NotificationEventsSourceContainer eventsSource) {
        return new ChatPresenter(getHistory, getNewMessage, getLocalChat, sendMessage, getChatInput, saveChatInput, messageMapper, connectivityHelper, chatModel, checkApiVersion, mediaProcessingService, eventsSource);
    }
}
