/*
 * Supplies MediaProcessingServiceHelperImpl objects for Dagger from two providers, one for a
 * Context and one for a FileHelper. The static create method wraps both providers in a new
 * factory; get() then pulls one value from each provider and hands them to newInstance, which
 * calls the constructor with the context first and the file helper second.
 */
package com.norroria.welreza.client.android.base.helper;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.welreza.android.domain.helper.FileHelper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MediaProcessingServiceHelperImpl_Factory implements Factory<MediaProcessingServiceHelperImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<FileHelper> fileHelperProvider;

  public MediaProcessingServiceHelperImpl_Factory(Provider<Context> contextProvider,
      Provider<FileHelper> fileHelperProvider) {
    this.contextProvider = contextProvider;
    this.fileHelperProvider = fileHelperProvider;
  }

  @Override
  public MediaProcessingServiceHelperImpl get() {
    // Each call fetches fresh values from both providers and builds a new helper; nothing is
    // cached in this factory.
    return newInstance(contextProvider.get(), fileHelperProvider.get());
  }

  public static MediaProcessingServiceHelperImpl_Factory create(Provider<Context> contextProvider,
      Provider<FileHelper> fileHelperProvider) {
    return new MediaProcessingServiceHelperImpl_Factory(contextProvider, fileHelperProvider);
  }

  public static MediaProcessingServiceHelperImpl newInstance(Context context,
      FileHelper fileHelper) {
    return new MediaProcessingServiceHelperImpl(context, fileHelper);
  }
}
