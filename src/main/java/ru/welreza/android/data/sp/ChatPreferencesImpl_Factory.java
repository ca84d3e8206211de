/*
 * Dagger factory that builds ChatPreferencesImpl from a Gson instance and an Android Context.
 * create() stores both providers, and get() resolves them in constructor order on each call.
 * newInstance() then hands the values to the constructor, producing a new object every time.
 */
package ru.welreza.android.data.sp;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ChatPreferencesImpl_Factory implements Factory<ChatPreferencesImpl> {
  private final Provider<Gson> gsonProvider;

  private final Provider<Context> contextProvider;

  public ChatPreferencesImpl_Factory(Provider<Gson> gsonProvider,
      Provider<Context> contextProvider) {
    this.gsonProvider = gsonProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ChatPreferencesImpl get() {
    return newInstance(gsonProvider.get(), contextProvider.get());
  }

  public static ChatPreferencesImpl_Factory create(Provider<Gson> gsonProvider,
      Provider<Context> contextProvider) {
    return new ChatPreferencesImpl_Factory(gsonProvider, contextProvider);
  }

  /**
   * Takes Gson first and Context second, the order the constructor declares.
   */
  public static ChatPreferencesImpl newInstance(Gson gson, Context context) {
    return new ChatPreferencesImpl(gson, context);
  }
}
