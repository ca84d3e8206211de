/*
 * Dagger factory that builds a ChatApi by passing the Retrofit instance from its provider to
 * ChatDataModule.provideChatApi. Each get() call asks the provider for Retrofit and runs the
 * module method again, because the factory keeps no API instance of its own.
 */
package com.norroria.welreza.client.android.di.module.data;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import retrofit2.Retrofit;

import ru.welreza.android.data.provider.api.ChatApi;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ChatDataModule_ProvideChatApiFactory implements Factory<ChatApi> {
  private final ChatDataModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ChatDataModule_ProvideChatApiFactory(ChatDataModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ChatApi get() {
    // Retrofit is resolved on demand here rather than in the constructor.
    return provideChatApi(module, retrofitProvider.get());
  }

  public static ChatDataModule_ProvideChatApiFactory create(ChatDataModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ChatDataModule_ProvideChatApiFactory(module, retrofitProvider);
  }

  public static ChatApi provideChatApi(ChatDataModule instance, Retrofit retrofit) {
    // Throws a NullPointerException if the module method returns null, so injection fails at once.
    return Preconditions.checkNotNullFromProvides(instance.provideChatApi(retrofit));
  }
}
