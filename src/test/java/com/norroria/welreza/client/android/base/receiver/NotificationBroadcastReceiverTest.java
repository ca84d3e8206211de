package com.norroria.welreza.client.android.base.receiver;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;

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
import org.robolectric.shadows.ShadowLooper;

import io.reactivex.observers.TestObserver;
import ru.welreza.android.domain.provider.FilesDownloader;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;

/**
 * A failed blank download's notification action: the receiver, injected from the Application's graph, retries
 * the download and the file arrives at its target.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationBroadcastReceiverTest {

    @Test
    public void retryActionDownloadsTheFileAgain() throws Exception {
        byte[] body = "%PDF-1.4 blank".getBytes(StandardCharsets.UTF_8);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/blank.pdf", exchange -> {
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
            receiver.onReceive(app, new Intent("none"));
            TestObserver<FilesDownloader.DownloadingState> states = receiver.filesDownloader.observeDownloads()
                    .filter(state -> state.getError() || state.isCompleted())
                    .test();
            receiver.onReceive(app, NotificationBroadcastReceiver.createRetryDownloadIntent(app, url, "blank", Uri.fromFile(target)));
            // the download waits for the network state, which the main looper delivers
            for (int i = 0; i < 200 && states.values().isEmpty(); i++) {
                ShadowLooper.idleMainLooper();
                Thread.sleep(50);
            }

            states.assertValueCount(1);
            assertFalse(states.values().get(0).getError());
            assertArrayEquals(body, Files.readAllBytes(target.toPath()));
        } finally {
            server.stop(0);
        }
    }
}
