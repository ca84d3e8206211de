/*
 * Runs NotificationBroadcastReceiver under Robolectric against a local HttpServer on a free
 * loopback port. The first test calls onReceive with an unrelated action, reads the receiver's
 * filesDownloader and subscribes to its end states. It then sends the retry intent and checks that
 * the served bytes land in the target file. The second test serves 404 for every path, looks
 * through the shadow NotificationManager for the notification showing the retry text, and checks
 * its tap intent. Both tests pump the main looper in a bounded poll and stop the server in
 * finally.
 */
package com.norroria.welreza.client.android.base.receiver;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.norroria.welreza.client.android.R;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPendingIntent;

import io.reactivex.observers.TestObserver;
import ru.welreza.android.domain.provider.FilesDownloader;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * A failed blank download's notification action: the receiver, injected from the Application's graph, retries
 * the download and the file arrives at its target.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationBroadcastReceiverTest {

    @Test
    public void retryActionDownloadsTheFileAgain() throws Exception {
        byte[] body = "%PDF-1.4 blank".getBytes(StandardCharsets.UTF_8);
        // Port 0 lets the system pick a free port; the URL below reads the real port back from
        // getAddress.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/blank.pdf", exchange -> {
            // A fixed length equal to the body, so the client reads exactly these 14 bytes.
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        try {
            Application app = RuntimeEnvironment.getApplication();
            File target = new File(app.getCacheDir(), "blank.pdf");
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/blank.pdf";

            NotificationBroadcastReceiver receiver = new NotificationBroadcastReceiver();
            // This call uses an action the test does not handle and comes before
            // receiver.filesDownloader is read below; the retry intent is sent only after the
            // observer is attached, so its end state is not missed.
            receiver.onReceive(app, new Intent("none"));
            // Only error or completed states pass the filter, so one value means the download has
            // ended, and the loop below stops as soon as it arrives.
            TestObserver<FilesDownloader.DownloadingState> states = receiver.filesDownloader.observeDownloads()
                    .filter(state -> state.getError() || state.isCompleted())
                    .test();
            receiver.onReceive(app, NotificationBroadcastReceiver.createRetryDownloadIntent(app, url, "blank", Uri.fromFile(target)));
            // the download waits for the network state, which the main looper delivers
            for (int i = 0; i < 200 && states.values().isEmpty(); i++) {
                // At most 200 rounds of 50 ms, about 10 seconds, before the count assertion fails.
                ShadowLooper.idleMainLooper();
                Thread.sleep(50);
            }

            states.assertValueCount(1);
            // The single end state must be completion, not error, and the file must then hold
            // exactly the served bytes.
            assertFalse(states.values().get(0).getError());
            assertArrayEquals(body, Files.readAllBytes(target.toPath()));
        } finally {
            server.stop(0);
        }
    }

    /** A download that fails shows a notification whose tap sends the retry to this receiver. */
    @Test
    public void failedDownloadNotificationRetriesThroughTheReceiver() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // Length -1 sends no body, so every request fails with 404.
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
        });
        server.start();
        try {
            Application app = RuntimeEnvironment.getApplication();
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/missing.pdf";
            NotificationBroadcastReceiver receiver = new NotificationBroadcastReceiver();
            receiver.onReceive(app, NotificationBroadcastReceiver.createRetryDownloadIntent(app, url, "blank",
                    Uri.fromFile(new File(app.getCacheDir(), "missing.pdf"))));

            NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
            String retry = app.getString(R.string.error_press_to_retry);
            Notification shown = null;
            // Same bounded poll as above; a notification matches only if its EXTRA_TEXT equals the
            // press-to-retry string, so other notifications are ignored.
            for (int i = 0; i < 200 && shown == null; i++) {
                ShadowLooper.idleMainLooper();
                Thread.sleep(50);
                for (Notification notification : Shadows.shadowOf(manager).getAllNotifications()) {
                    if (retry.contentEquals(notification.extras.getCharSequence(Notification.EXTRA_TEXT))) {
                        shown = notification;
                    }
                }
            }
            assertNotNull("the failure is shown", shown);
            // The tap must be a broadcast back to the receiver with the retry action and the same
            // URL.
            ShadowPendingIntent tap = Shadows.shadowOf(shown.contentIntent);
            assertTrue(tap.isBroadcast());
            assertEquals(NotificationBroadcastReceiver.RETRY_DOWNLOAD_ACTION, tap.getSavedIntent().getAction());
            assertEquals(url, tap.getSavedIntent().getStringExtra(NotificationBroadcastReceiver.EXTRA_URL));
        } finally {
            server.stop(0);
        }
    }
}
