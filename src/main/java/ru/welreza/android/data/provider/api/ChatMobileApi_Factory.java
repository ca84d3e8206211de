/*
 * Supplies ChatMobileApi objects from seven dependencies: a request executor, a chat request
 * factory, two JSON mappers and two entity mappers for chat history messages and chat creation
 * results, and a network helper. create wraps the providers in a new factory, get resolves all
 * seven and calls newInstance, which performs the construction so callers holding ready objects
 * can skip the providers.
 */
package ru.welreza.android.data.provider.api;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.welreza.android.data.NetworkHelper;
import ru.welreza.android.data.http.MobileApiRequestExecutor;
import ru.welreza.android.data.http.request.factory.ChatRequestFactory;
import ru.welreza.android.data.mapper.json.chat.ChatCreationResultNetworkJsonMapper;
import ru.welreza.android.data.mapper.json.chat.ChatHistoryMessageNetworkJsonMapper;
import ru.welreza.android.data.provider.api.entities.mapper.chat.ChatCreationResultMapper;
import ru.welreza.android.data.provider.api.entities.mapper.chat.ChatHistoryMessageMapper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ChatMobileApi_Factory implements Factory<ChatMobileApi> {
  private final Provider<MobileApiRequestExecutor> executorProvider;

  private final Provider<ChatRequestFactory> chatRequestFactoryProvider;

  /**
   * The four mapper providers form two pairs, one for history messages and one for creation
   * results, each with a JSON-level type and an entity-level type; separate fields let each reach
   * its own constructor slot.
   */
  private final Provider<ChatHistoryMessageNetworkJsonMapper> historyNetworkMapperProvider;

  private final Provider<ChatCreationResultNetworkJsonMapper> creationNetworkMapperProvider;

  private final Provider<ChatHistoryMessageMapper> historyMapperProvider;

  private final Provider<ChatCreationResultMapper> creationMapperProvider;

  /**
   * Network helper provider is resolved last, matching its last place in the constructor.
   */
  private final Provider<NetworkHelper> networkHelperProvider;

  public ChatMobileApi_Factory(Provider<MobileApiRequestExecutor> executorProvider,
      Provider<ChatRequestFactory> chatRequestFactoryProvider,
      Provider<ChatHistoryMessageNetworkJsonMapper> historyNetworkMapperProvider,
      Provider<ChatCreationResultNetworkJsonMapper> creationNetworkMapperProvider,
      Provider<ChatHistoryMessageMapper> historyMapperProvider,
      Provider<ChatCreationResultMapper> creationMapperProvider,
      Provider<NetworkHelper> networkHelperProvider) {
    this.executorProvider = executorProvider;
    this.chatRequestFactoryProvider = chatRequestFactoryProvider;
    this.historyNetworkMapperProvider = historyNetworkMapperProvider;
    this.creationNetworkMapperProvider = creationNetworkMapperProvider;
    this.historyMapperProvider = historyMapperProvider;
    this.creationMapperProvider = creationMapperProvider;
    this.networkHelperProvider = networkHelperProvider;
  }

  @Override
  public ChatMobileApi get() {
    // Each call invokes all seven providers in left-to-right argument order and returns a brand
    // new ChatMobileApi; the factory retains nothing between calls, so repeated get() calls yield
    // distinct objects unless callers cache them.
    return newInstance(executorProvider.get(), chatRequestFactoryProvider.get(), historyNetworkMapperProvider.get(), creationNetworkMapperProvider.get(), historyMapperProvider.get(), creationMapperProvider.get(), networkHelperProvider.get());
  }

  public static ChatMobileApi_Factory create(Provider<MobileApiRequestExecutor> executorProvider,
      Provider<ChatRequestFactory> chatRequestFactoryProvider,
      Provider<ChatHistoryMessageNetworkJsonMapper> historyNetworkMapperProvider,
      Provider<ChatCreationResultNetworkJsonMapper> creationNetworkMapperProvider,
      Provider<ChatHistoryMessageMapper> historyMapperProvider,
      Provider<ChatCreationResultMapper> creationMapperProvider,
      Provider<NetworkHelper> networkHelperProvider) {
    // Stores providers only; none is called until get(), so a failing provider surfaces at get()
    // rather than here.
    return new ChatMobileApi_Factory(executorProvider, chatRequestFactoryProvider, historyNetworkMapperProvider, creationNetworkMapperProvider, historyMapperProvider, creationMapperProvider, networkHelperProvider);
  }

  public static ChatMobileApi newInstance(MobileApiRequestExecutor executor,
      ChatRequestFactory chatRequestFactory,
      ChatHistoryMessageNetworkJsonMapper historyNetworkMapper,
      ChatCreationResultNetworkJsonMapper creationNetworkMapper,
      ChatHistoryMessageMapper historyMapper, ChatCreationResultMapper creationMapper,
      NetworkHelper networkHelper) {
    // Argument order matches the ChatMobileApi constructor: executor, chat request factory,
    // history JSON mapper, creation JSON mapper, history mapper, creation mapper, network helper.
    return new ChatMobileApi(executor, chatRequestFactory, historyNetworkMapper, creationNetworkMapper, historyMapper, creationMapper, networkHelper);
  }
}
