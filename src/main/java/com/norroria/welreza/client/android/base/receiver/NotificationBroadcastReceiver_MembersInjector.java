/*
 * Dagger members injector for NotificationBroadcastReceiver that fills its download-related fields
 * from two providers. injectMembers resolves each provider and passes the value to a static setter
 * that writes the receiver's package-private field.
 */
package com.norroria.welreza.client.android.base.receiver;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import ru.welreza.android.domain.provider.FilesDownloader;
import ru.welreza.android.domain.usecase.blanks.DownloadPdfBlank;

@QualifierMetadata
@DaggerGenerated
public final class NotificationBroadcastReceiver_MembersInjector implements MembersInjector<NotificationBroadcastReceiver> {
  @Override
  public void injectMembers(NotificationBroadcastReceiver instance) {
    // The downloader is set first and the PDF blank use case second, each resolved fresh on this
    // call.
    injectFilesDownloader(instance, filesDownloaderProvider.get());
    injectDownloadPdfBlank(instance, downloadPdfBlankProvider.get());
  }

  /**
   * Direct field write, so this class must stay in the receiver's package for the field to remain
   * reachable.
   */
  public static void injectFilesDownloader(NotificationBroadcastReceiver instance,
      FilesDownloader filesDownloader) {
    instance.filesDownloader = filesDownloader;
  }

  public static void injectDownloadPdfBlank(NotificationBroadcastReceiver instance,
      DownloadPdfBlank downloadPdfBlank) {
    instance.downloadPdfBlank = downloadPdfBlank;
  }

  /**
   * Resolved only inside injectMembers, which the receiver triggers through the presentation
   * component on each broadcast.
   */
  private final Provider<FilesDownloader> filesDownloaderProvider;

  private final Provider<DownloadPdfBlank> downloadPdfBlankProvider;

  public NotificationBroadcastReceiver_MembersInjector(
      Provider<FilesDownloader> filesDownloaderProvider,
      Provider<DownloadPdfBlank> downloadPdfBlankProvider) {
    this.filesDownloaderProvider = filesDownloaderProvider;
    this.downloadPdfBlankProvider = downloadPdfBlankProvider;
  }

}
