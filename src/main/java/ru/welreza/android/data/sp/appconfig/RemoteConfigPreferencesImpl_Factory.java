/*
 * Builds RemoteConfigPreferencesImpl objects for Dagger. The constructor stores three providers.
 * Each get() call takes a Context, a Gson and a FileHelper from those providers and passes them to
 * newInstance, which calls the constructor directly, so every call returns a new object. create()
 * wraps the same three providers in a new factory.
 */
package ru.welreza.android.data.sp.appconfig;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.welreza.android.domain.helper.FileHelper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RemoteConfigPreferencesImpl_Factory implements Factory<RemoteConfigPreferencesImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<FileHelper> fileHelperProvider;

  public RemoteConfigPreferencesImpl_Factory(Provider<Context> contextProvider,
      Provider<Gson> gsonProvider, Provider<FileHelper> fileHelperProvider) {
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
    this.fileHelperProvider = fileHelperProvider;
  }

  @Override
  public RemoteConfigPreferencesImpl get() {
    return newInstance(contextProvider.get(), gsonProvider.get(), fileHelperProvider.get());
  }

  public static RemoteConfigPreferencesImpl_Factory create(Provider<Context> contextProvider,
      Provider<Gson> gsonProvider, Provider<FileHelper> fileHelperProvider) {
    return new RemoteConfigPreferencesImpl_Factory(contextProvider, gsonProvider, fileHelperProvider);
  }

  /**
   * Static path that builds the object from dependencies already in hand. The argument order must
   * match the constructor: context, gson, fileHelper.
   */
  public static RemoteConfigPreferencesImpl newInstance(Context context, Gson gson,
      FileHelper fileHelper) {
    return new RemoteConfigPreferencesImpl(context, gson, fileHelper);
  }
}
