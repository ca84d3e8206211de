/*
 * Broadcast receiver for two actions started from notifications. One re-queues a failed file
 * download and the other handles a file that no installed app could open. It injects its
 * dependencies through the presentation component at the start of every onReceive, then picks a
 * branch by the intent action. The static builders create the explicit intents that this receiver
 * expects, and both builders use EXTRA_URI, with different value types.
 */
package com.norroria.welreza.client.android.base.receiver;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.norroria.welreza.client.android.R;
import com.norroria.welreza.client.android.di.component.PresentationComponentKt;

import ru.welreza.android.domain.provider.FilesDownloader;
import ru.welreza.android.domain.usecase.blanks.DownloadPdfBlank;
import ru.welreza.android.utils.AppUtils;
import ru.welreza.android.utils.IntentFactory;
import ru.welreza.android.utils.ToastFactory;

public class NotificationBroadcastReceiver extends BaseReceiver {
    /**
     * Action strings for the two cases; intents built by the static builders carry these, and
     * onReceive ignores any other action.
     */
    public static final String RETRY_DOWNLOAD_ACTION =
            "com.norroria.welreza.client.android.base.blanks.ACTION_RETRY_DOWNLOAD";
    public static final String SEND_BROADCAST_NO_APP =
            "com.norroria.welreza.client.android.base.blanks.ACTION_SEND_BROADCAST_NO_APP";

    /**
     * Holds a Uri on retry intents but a plain url String on no-app intents, so each reader must
     * use the getter that matches its action.
     */
    public static final String EXTRA_URI = "EXTRA_URI";
    public static final String EXTRA_URL = "EXTRA_URL";
    public static final String EXTRA_TAG = "EXTRA_TAG";

    /**
     * Set by NotificationBroadcastReceiver_MembersInjector when onReceive injects, and used to
     * queue the retried download.
     */
    FilesDownloader filesDownloader;

    DownloadPdfBlank downloadPdfBlank;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Injection runs on every broadcast, because the system creates the receiver and none of
        // its fields is set before this call.
        PresentationComponentKt.getPresentationComponent(context).injectNotificationBroadcastReceiver(this);

        String action = intent.getAction();
        // An action with no matching case falls through the switch and does nothing.
        switch (action) {
            case RETRY_DOWNLOAD_ACTION:
                retryDownload(intent);
                break;
            case SEND_BROADCAST_NO_APP:
                // The warning toast is shown before the open attempt, and it appears even when a
                // view handler is then found.
                showToast(ToastFactory.createLongToast(context, R.string.warning_no_app_to_open_pdf));
                openWithExternalApp(context, intent);
                break;
        }
    }

    /**
     * Re-queues a download from the extras written by createRetryDownloadIntent.
     */
    private void retryDownload(Intent intent) {
        Bundle params = intent.getExtras();
        if (params != null) {
            String url = params.getString(EXTRA_URL, null);
            String tag = params.getString(EXTRA_TAG, null);
            Uri uri = params.getParcelable(EXTRA_URI);
            // The url and tag are both required, while the Uri may be null and is passed on
            // unchanged, with true as the last argument.
            if (url != null && tag != null) {
                filesDownloader.enqueueDownload(url, tag, uri, true);
            }
        }
    }

    /**
     * Builds an explicit intent to this receiver that carries the url, the tag and the destination
     * Uri under the three extras.
     */
    public static Intent createRetryDownloadIntent(Context context, String url, String tag, Uri uri) {
        final Intent intent = new Intent(context, NotificationBroadcastReceiver.class);
        intent.setAction(RETRY_DOWNLOAD_ACTION);
        intent.putExtra(EXTRA_URL, url);
        intent.putExtra(EXTRA_TAG, tag);
        intent.putExtra(EXTRA_URI, uri);
        return intent;
    }

    /**
     * The url goes under EXTRA_URI as a String, which is what openWithExternalApp reads back with
     * getString.
     */
    public static Intent createNoAppIntent(Context context, String url) {
        final Intent intent = new Intent(context, NotificationBroadcastReceiver.class);
        intent.setAction(SEND_BROADCAST_NO_APP);
        intent.putExtra(EXTRA_URI, url);
        return intent;
    }

    /**
     * Tries to open the url from a no-app intent in another app, doing nothing when the extras or
     * the url are missing.
     */
    private void openWithExternalApp(Context context, Intent intent) {
        Bundle extras = intent.getExtras();
        if (extras != null) {
            String url = extras.getString(EXTRA_URI);
            if (url != null) {
                Intent i = IntentFactory.createViewIntent(context, url);
                // A receiver context is not an Activity, so starting an activity from here needs
                // FLAG_ACTIVITY_NEW_TASK.
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // startActivity runs only when AppUtils.canHandleIntent reports a handler for the
                // view intent, and otherwise nothing more happens.
                if (AppUtils.canHandleIntent(context, i)) {
                    context.startActivity(i);
                }
            }
        }
    }
}
