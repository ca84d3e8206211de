/*
 * Supplies the Gson instance built by GsonModule.provideGson, which receives the
 * RequestBundleJsonAdapter resolved from the provider. The adapter is fetched on each get() before
 * the module runs. A null Gson from the module is rejected by checkNotNullFromProvides with a
 * NullPointerException.
 */
package com.norroria.welreza.client.android.di.module;

import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.welreza.android.data.mapper.json.RequestBundleJsonAdapter;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GsonModule_ProvideGsonFactory implements Factory<Gson> {
  private final GsonModule module;

  private final Provider<RequestBundleJsonAdapter> provider;

  public GsonModule_ProvideGsonFactory(GsonModule module,
      Provider<RequestBundleJsonAdapter> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public Gson get() {
    return provideGson(module, provider.get());
  }

  public static GsonModule_ProvideGsonFactory create(GsonModule module,
      Provider<RequestBundleJsonAdapter> provider) {
    return new GsonModule_ProvideGsonFactory(module, provider);
  }

  /**
   * Static form for components that already hold the adapter. It calls the module method of the
   * same name.
   */
  public static Gson provideGson(GsonModule instance, RequestBundleJsonAdapter requestBundleJsonAdapter) {
    return Preconditions.checkNotNullFromProvides(instance.provideGson(requestBundleJsonAdapter));
  }
}
