/*
 * Creates SendEzpPreferencesImpl objects for Dagger from two providers, a Context and a Gson. Each
 * get() call takes one value from each provider and passes them to newInstance, which calls the
 * constructor.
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
public final class SendEzpPreferencesImpl_Factory implements Factory<SendEzpPreferencesImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  public SendEzpPreferencesImpl_Factory(Provider<Context> contextProvider,
      Provider<Gson> gsonProvider) {
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public SendEzpPreferencesImpl get() {
    // Both providers are queried on every call and a new object is built each time. The argument
    // order matches the constructor: Context first, then Gson.
    return newInstance(contextProvider.get(), gsonProvider.get());
  }

  public static SendEzpPreferencesImpl_Factory create(Provider<Context> contextProvider,
      Provider<Gson> gsonProvider) {
    return new SendEzpPreferencesImpl_Factory(contextProvider, gsonProvider);
  }

  /**
   * Builds an instance directly from dependencies that are already on hand.
   */
  public static SendEzpPreferencesImpl newInstance(Context context, Gson gson) {
    return new SendEzpPreferencesImpl(context, gson);
  }
}
