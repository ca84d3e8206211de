/*
 * Dagger factory for BlanksDownloadTracker, which takes a files downloader, the notification
 * center and a Context. create() captures the three providers, get() resolves them and constructs
 * through newInstance, and newInstance is used on its own when the values are already at hand.
 */
package com.norroria.welreza.client.android.base.blanks;

import android.content.Context;
import com.norroria.welreza.client.android.base.notification.NotificationCenter;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import ru.welreza.android.domain.provider.FilesDownloader;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BlanksDownloadTracker_Factory implements Factory<BlanksDownloadTracker> {
  /**
   * The providers are kept unresolved, so nothing is fetched until get() runs.
   */
  private final Provider<FilesDownloader> blanksDownloaderProvider;
  private final Provider<NotificationCenter> notificationCenterProvider;
  private final Provider<Context> contextProvider;

  public BlanksDownloadTracker_Factory(Provider<FilesDownloader> blanksDownloaderProvider, Provider<NotificationCenter> notificationCenterProvider, Provider<Context> contextProvider) {
    this.blanksDownloaderProvider = blanksDownloaderProvider;
    this.notificationCenterProvider = notificationCenterProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public BlanksDownloadTracker get() {
    // Every call resolves all three providers again, in constructor order, and returns a new
    // tracker. A caller that needs one shared tracker has to keep the result or rely on scoping
    // outside this class.
    return newInstance(blanksDownloaderProvider.get(), notificationCenterProvider.get(), contextProvider.get());
  }

  public static BlanksDownloadTracker_Factory create(Provider<FilesDownloader> blanksDownloaderProvider, Provider<NotificationCenter> notificationCenterProvider, Provider<Context> contextProvider) {
    return new BlanksDownloadTracker_Factory(blanksDownloaderProvider, notificationCenterProvider, contextProvider);
  }

  public static BlanksDownloadTracker newInstance(FilesDownloader blanksDownloader, NotificationCenter notificationCenter, Context context) {
    return new BlanksDownloadTracker(blanksDownloader, notificationCenter, context);
  }
}
