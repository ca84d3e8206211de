/*
 * Creates SendForeignPreferencesImpl objects for Dagger from a Context provider and a Gson
 * provider. Each get() call takes one value from each provider and hands both to newInstance,
 * which runs the constructor.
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
public final class SendForeignPreferencesImpl_Factory implements Factory<SendForeignPreferencesImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  public SendForeignPreferencesImpl_Factory(Provider<Context> contextProvider,
      Provider<Gson> gsonProvider) {
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public SendForeignPreferencesImpl get() {
    // Queries both providers and constructs a fresh object on every call, with no caching in this
    // factory. The order is Context first, then Gson.
    return newInstance(contextProvider.get(), gsonProvider.get());
  }

  public static SendForeignPreferencesImpl_Factory create(Provider<Context> contextProvider,
      Provider<Gson> gsonProvider) {
    return new SendForeignPreferencesImpl_Factory(contextProvider, gsonProvider);
  }

  /**
   * Static path for building an instance from a Context and a Gson that the caller already holds.
   */
  public static SendForeignPreferencesImpl newInstance(Context context, Gson gson) {
    return new SendForeignPreferencesImpl(context, gson);
  }
}
