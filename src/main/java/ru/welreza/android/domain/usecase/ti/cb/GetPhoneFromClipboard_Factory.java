/*
 * Dagger factory for GetPhoneFromClipboard. get() pulls a BaseRxUseCaseDeps and a ClipboardCache
 * from its providers on each call and builds a new use case through newInstance. create wraps the
 * two providers without reading them.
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
public final class GetPhoneFromClipboard_Factory implements Factory<GetPhoneFromClipboard> {
  private final Provider<BaseRxUseCaseDeps> depsProvider;

  private final Provider<ClipboardCache> cacheProvider;

  // Parameter order is deps then cache, the same as the GetPhoneFromClipboard constructor it feeds
  // and the opposite of GetBarcodeFromClipboard_Factory.
  public GetPhoneFromClipboard_Factory(
      Provider<BaseRxUseCaseDeps> depsProvider, Provider<ClipboardCache> cacheProvider) {
    this.depsProvider = depsProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public GetPhoneFromClipboard get() {
    // Each call produces a distinct use case; nothing is memoized in this class.
    return newInstance(depsProvider.get(), cacheProvider.get());
  }

  public static GetPhoneFromClipboard_Factory create(
      Provider<BaseRxUseCaseDeps> depsProvider, Provider<ClipboardCache> cacheProvider) {
    return new GetPhoneFromClipboard_Factory(depsProvider, cacheProvider);
  }

  public static GetPhoneFromClipboard newInstance(BaseRxUseCaseDeps deps,
      ClipboardCache clipboardCache) {
    return new GetPhoneFromClipboard(deps, clipboardCache);
  }
}
