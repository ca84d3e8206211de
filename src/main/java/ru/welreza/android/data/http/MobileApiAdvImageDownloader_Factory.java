/*
 * Dagger factory for MobileApiAdvImageDownloader. It holds one provider per constructor argument
 * plus a members injector. get pulls fresh values from the three providers, constructs the
 * downloader and then runs member injection on it, so injected fields are filled only after the
 * constructor has run. Every get call produces a new instance.
 */
package ru.welreza.android.data.http;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.welreza.android.data.http.client.HttpClient;
import ru.welreza.android.data.http.request.factory.AdvertisementRequestFactory;

public final class MobileApiAdvImageDownloader_Factory implements Factory<MobileApiAdvImageDownloader> {
  private final MembersInjector<MobileApiAdvImageDownloader> mobileApiAdvImageDownloaderMembersInjector;
  private final Provider<Context> contextProvider;
  private final Provider<HttpClient> httpClientProvider;
  private final Provider<AdvertisementRequestFactory> requestFactoryProvider;

  public MobileApiAdvImageDownloader_Factory(MembersInjector<MobileApiAdvImageDownloader> mobileApiAdvImageDownloaderMembersInjector, Provider<Context> contextProvider, Provider<HttpClient> httpClientProvider, Provider<AdvertisementRequestFactory> requestFactoryProvider) {  
    // These null checks run only when Java assertions are enabled; otherwise a null provider is
    // stored and fails later, inside get.
    assert mobileApiAdvImageDownloaderMembersInjector != null;
    this.mobileApiAdvImageDownloaderMembersInjector = mobileApiAdvImageDownloaderMembersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert httpClientProvider != null;
    this.httpClientProvider = httpClientProvider;
    assert requestFactoryProvider != null;
    this.requestFactoryProvider = requestFactoryProvider;
  }

  @Override
  public MobileApiAdvImageDownloader get() {  
    MobileApiAdvImageDownloader instance = new MobileApiAdvImageDownloader(contextProvider.get(), httpClientProvider.get(), requestFactoryProvider.get());
    mobileApiAdvImageDownloaderMembersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static entry point taking the same arguments as the constructor, returning the result typed as
   * the Factory interface.
   */
  public static Factory<MobileApiAdvImageDownloader> create(MembersInjector<MobileApiAdvImageDownloader> mobileApiAdvImageDownloaderMembersInjector, Provider<Context> contextProvider, Provider<HttpClient> httpClientProvider, Provider<AdvertisementRequestFactory> requestFactoryProvider) {  
    return new MobileApiAdvImageDownloader_Factory(mobileApiAdvImageDownloaderMembersInjector, contextProvider, httpClientProvider, requestFactoryProvider);
  }
}
