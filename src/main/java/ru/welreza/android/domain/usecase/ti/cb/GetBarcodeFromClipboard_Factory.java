/*
 * Dagger factory for GetBarcodeFromClipboard. get() pulls a ClipboardCache and a BaseRxUseCaseDeps
 * from its two providers on each call and passes them to newInstance, which builds a new use case.
 */
package ru.welreza.android.domain.usecase.ti.cb;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.welreza.android.domain.provider.cache.ClipboardCache;
import ru.welreza.core.rx.usecase.BaseRxUseCaseDeps;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({"unchecked", "rawtypes"})
public final class GetBarcodeFromClipboard_Factory implements Factory<GetBarcodeFromClipboard> {
  private final Provider<ClipboardCache> cacheProvider;

  private final Provider<BaseRxUseCaseDeps> depsProvider;

  // The constructor and create take the cache provider first and the deps provider second. This is
  // the reverse of GetPhoneFromClipboard_Factory, so arguments must be wired in this order.
  public GetBarcodeFromClipboard_Factory(
      Provider<ClipboardCache> cacheProvider, Provider<BaseRxUseCaseDeps> depsProvider) {
    this.cacheProvider = cacheProvider;
    this.depsProvider = depsProvider;
  }

  @Override
  public GetBarcodeFromClipboard get() {
    // Each call yields a separate use case, and the providers are only read here.
    return newInstance(cacheProvider.get(), depsProvider.get());
  }

  public static GetBarcodeFromClipboard_Factory create(
      Provider<ClipboardCache> cacheProvider, Provider<BaseRxUseCaseDeps> depsProvider) {
    return new GetBarcodeFromClipboard_Factory(cacheProvider, depsProvider);
  }

  public static GetBarcodeFromClipboard newInstance(
      ClipboardCache clipboardCache, BaseRxUseCaseDeps deps) {
    return new GetBarcodeFromClipboard(clipboardCache, deps);
  }
}
