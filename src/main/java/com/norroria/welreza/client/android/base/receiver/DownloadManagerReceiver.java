/*
 * Handles a DownloadManager broadcast for a finished download. It looks up the download id among
 * the downloads known to DownloadsUseCase, queries DownloadManager for that row's status and shows
 * a notification through Notifier. A successful download gets a notification that opens or shares
 * the file. A failed download, or a successful one with no content URI, gets a retry notification
 * instead. Ids missing from the use case's map are ignored, and statuses other than successful or
 * failed produce nothing.
 */
package com.norroria.welreza.client.android.base.receiver;

import android.app.DownloadManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;

import butterknife.BindString;

import com.norroria.welreza.client.android.MobileApplication;
import com.norroria.welreza.client.android.R;
import com.norroria.welreza.client.android.base.notification.NotificationModel;
import com.norroria.welreza.client.android.base.notification.Notifier;

import java.io.File;
import java.util.Map;
import java.util.Random;

import ru.welreza.android.domain.usecase.downloads.DownloadsUseCase;
import ru.welreza.android.domain.usecase.downloads.StorageUseCase;
import ru.welreza.android.domain.usecase.files.DownloadTask;
import ru.welreza.android.utils.IntentResolver;
import ru.welreza.android.utils.IntentUtils;

/**
 * BroadcastReceiver для DownloadManager.
 * Показывает уведомления о завершении загрузки файла или об ошибке загрузки.
 */
public class DownloadManagerReceiver extends BaseBroadcastReceiver {

    DownloadsUseCase downloadsUseCase;

    StorageUseCase storageUseCase;

    Notifier notifier;

    /**
     * These three texts are filled by DownloadManagerReceiver_ViewBinding, which onReceive creates
     * anew on every broadcast.
     */
    @BindString(R.string.downloading_completed)
    String mCompletedText;

    @BindString(R.string.share)
    String mShareText;

    @BindString(R.string.error_press_to_retry)
    String mErrorText;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Injection and string binding come before any other step, because the use cases, the
        // notifier and the three texts are all read further down.
        MobileApplication application = (MobileApplication) context.getApplicationContext();
        application.getComponent().inject(this);
        new DownloadManagerReceiver_ViewBinding(this, context);
        // A missing extra yields -1, which is looked up in the map like any other id and, when
        // absent, ends the method with no notification.
        long extraId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L);
        Map<Long, DownloadTask> downloads = downloadsUseCase.getDownloads();
        if (!downloads.containsKey(extraId)) {
            return;
        }
        DownloadTask downloadInfo = downloads.get(extraId);

        DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        String filename;
        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterById(extraId);
        // The query is filtered to this one id, so only the first row is read; an empty cursor
        // skips straight to close.
        Cursor c = downloadManager.query(query);
        if (c.moveToFirst()) {
            int columnStatus = c.getColumnIndex(DownloadManager.COLUMN_STATUS);
            int status = c.getInt(columnStatus);
            // Pending, running and paused downloads match neither case, so they produce no
            // notification.
            switch (status) {
                case DownloadManager.STATUS_SUCCESSFUL:
                    filename = new File(c.getString(c.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI))).getName();
                    // Without a content URI the file cannot be handed to a viewer or share target,
                    // so this case falls back to the error notification, using the file name from
                    // the original request.
                    Uri contentUri = downloadManager.getUriForDownloadedFile(extraId);
                    if (contentUri != null) {
                        showCompletedNotification(context, contentUri.toString(), filename);
                    } else {
                        showErrorNotification(context, extraId, downloadInfo.getRequest().getFileName());
                    }
                    break;
                case DownloadManager.STATUS_FAILED:
                    showErrorNotification(context, extraId, downloadInfo.getRequest().getFileName());
                    break;
            }
        }
        // The cursor is closed on every path that reaches here, whether or not a row was found.
        c.close();
    }

    /**
     * Builds a notification whose tap sends the retry broadcast and whose delete intent carries
     * the delete broadcast, both built for this download id; the distinct request codes 5 and 9
     * keep the two pending intents apart.
     */
    private void showErrorNotification(Context context, long id, String filename) {
        PendingIntent retryIntent = IntentUtils.createBroadcastPendingIntent(
                context,
                NotificationBroadcastReceiver.createRetryIntent(context, id),
                5,
                PendingIntent.FLAG_UPDATE_CURRENT);
        PendingIntent deleteIntent = IntentUtils.createBroadcastPendingIntent(
                context,
                NotificationBroadcastReceiver.createDeleteIntent(context, id),
                9,
                PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationModel.Builder notification = new NotificationModel.Builder()
                .setContentIntent(retryIntent)
                .setDeleteIntent(deleteIntent)
                .setId(new Random().nextInt())
                .setOngoing(false)
                .setAutoCancel(true)
                .setText(filename)
                .setGroup("com.norroria.welreza.client.android.NOTIFICATION_GROUP_DOWNLOAD")
                .setTitle(mErrorText)
                .setSmallIcon(R.drawable.ic_warning_white_24dp);
        notifier.show(notification.build());
    }

    /**
     * Tapping opens the file when some activity can view the URI; otherwise the tap sends a
     * broadcast that reports the error. A share action is added only if some activity accepts the
     * share intent.
     */
    private void showCompletedNotification(Context context, String uri, String filename) {
        NotificationModel.Builder notification = new NotificationModel.Builder();
        Intent dialogIntent = IntentUtils.createViewIntent(context, uri);
        Intent shareIntent = IntentUtils.createShareIntent(context, uri);
        if (IntentResolver.isResolvable(context, dialogIntent)) {
            notification.setContentIntent(IntentUtils.createActivityPendingIntent(
                    context,
                    dialogIntent,
                    1,
                    PendingIntent.FLAG_UPDATE_CURRENT));
        } else {
            // Нет приложения для открытия файла: по нажатию показывается ошибка
            PendingIntent showErrorIntent = PendingIntent.getBroadcast(
                    context,
                    7,
                    NotificationBroadcastReceiver.createShowErrorIntent(context, uri),
                    PendingIntent.FLAG_UPDATE_CURRENT);
            notification.setContentIntent(showErrorIntent);
        }

        if (IntentResolver.isResolvable(context, shareIntent)) {
            PendingIntent sharePendingIntent = IntentUtils.createActivityPendingIntent(
                    context,
                    shareIntent,
                    3,
                    PendingIntent.FLAG_UPDATE_CURRENT);
            NotificationModel.Action action = new NotificationModel.Action(mShareText, sharePendingIntent);
            notification.addAction(action);
        }

        notification
                .setAutoCancel(true)
                .setOngoing(false)
                .setGroup("com.norroria.welreza.client.android.NOTIFICATION_GROUP_DOWNLOAD")
                .setText(filename)
                .setId(new Random().nextInt())
                .setSmallIcon(R.drawable.ic_download_done_static)
                .setTitle(mCompletedText);
        notifier.show(notification.build());
    }
}
