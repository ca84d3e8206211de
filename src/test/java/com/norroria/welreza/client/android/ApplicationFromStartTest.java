/*
 * Runs the whole app under Robolectric and checks what happens after start. Each test first calls
 * AppStart.openMainScreen(), then feeds in a push, a notification, a file-picker answer or taps.
 * It reads the outcome from the shadow NotificationManager, the open screen's fragments, or the
 * file written to the cache directory. The stub server runs once for the whole class. Work that
 * finishes on other threads is waited for by idling the main looper and sleeping, either in
 * settle() or in bounded polling loops.
 */
package com.norroria.welreza.client.android;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.huawei.hms.push.RemoteMessage;
import com.norroria.welreza.client.android.base.gcm.PushProcessingService;
import com.norroria.welreza.client.android.base.notification.NotificationCenter;
import com.norroria.welreza.client.android.base.receiver.DirectReplayReceiver;
import com.norroria.welreza.client.android.di.component.PresentationComponentKt;
import com.norroria.welreza.client.android.ui.setting.UserSettingsActivity;
import com.norroria.welreza.client.android.ui.shared.view.dialog.freetext.deeplink.OpenDeepLinkDialog;
import com.norroria.welreza.client.android.ui.shared.view.dialog.freetext.simple.SimpleFreeTextDialog;
import com.norroria.welreza.client.android.ui.tracking.blank_generator.BlankGeneratorActivity;

import host.AppStart;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNotificationManager;

import ru.welreza.feature.notification.NotificationInfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The Application's jobs from the program's start (the app opened as a user does, host.AppStart).
 */
@RunWith(RobolectricTestRunner.class)
public class ApplicationFromStartTest {

    /**
     * Every test opens the main screen through AppStart, which needs this server running, so it is
     * started once before the first test rather than per test.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        AppStart.startServer();
    }

    /**
     * Stopped only after the last test, so all tests in the class share one running server.
     */
    @AfterClass
    public static void stopServer() {
        AppStart.stopServer();
    }

    /** The push service (the manifest's messaging service) gets a status push and shows it. */
    @Test
    public void pushMessageIsShownAsNotification() throws Exception {
        // Only the start is needed here; the returned screen is not used, the push is checked
        // through the notification manager alone.
        AppStart.openMainScreen();
        Application application = RuntimeEnvironment.getApplication();
        // The service is built and created directly by Robolectric, so onMessageReceived can be
        // called as the push system would.
        PushProcessingService service = Robolectric.buildService(PushProcessingService.class).create().get();

        Map<String, String> data = new HashMap<>();
        // The type selects the status-change handling; id, title and text are the values the
        // assertions below expect to come back out.
        data.put("type", "RPO_STATUS_CHANGE");
        data.put("id", "RA123456789RU");
        data.put("title", "Отправление прибыло");
        data.put("text", "RA123456789RU ждёт вас в отделении");
        service.onMessageReceived(new RemoteMessage(data));
        // Runs whatever the service posted to the main thread, so the notification exists before
        // it is looked up.
        ShadowLooper.idleMainLooper();

        NotificationManager manager = (NotificationManager) application.getSystemService(Context.NOTIFICATION_SERVICE);
        // The test expects the notification under the item id's String.hashCode(); with any other
        // id, getNotification returns null and the next line fails on shown.extras.
        Notification shown = Shadows.shadowOf(manager).getNotification("RA123456789RU".hashCode());
        assertEquals("Отправление прибыло", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("RA123456789RU ждёт вас в отделении", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // A tap on the notification must lead somewhere, so the test requires a content intent but
        // does not check its target.
        assertNotNull(shown.contentIntent);
    }

    /** Two chat notifications get their group's summary; a reply that dismisses one of them takes the summary away. */
    @Test
    public void chatSummaryGoesOnceOneOfTwoChatNotificationsIsDismissed() throws Exception {
        AppStart.openMainScreen();
        Application application = RuntimeEnvironment.getApplication();
        // The NotificationCenter is taken from the app's own presentation component, so it posts
        // to the same manager that the shadow reads below.
        NotificationCenter center = PresentationComponentKt.getPresentationComponent(application).notificationCenter();
        for (int id : new int[] {11, 12}) {
            NotificationInfo info = new NotificationInfo();
            // The test later looks up 11 and 12 as notification ids, so the value given to
            // setVisibility is what it expects each notification to be posted under.
            info.setVisibility(id);
            info.setContentText("Новое сообщение в чате");
            info.setProgress(R.drawable.ic24_postal_box_default);
            center.showNotification(info);
        }
        ShadowNotificationManager manager = Shadows.shadowOf((NotificationManager) application.getSystemService(Context.NOTIFICATION_SERVICE));
        // With two chat notifications shown, the test expects a group summary under id 1.
        assertNotNull("the chat group's summary", manager.getNotification(1));

        // The receiver is given id 11 in the notificationId extra; afterwards 11 must be gone, 12
        // must remain, and the summary must be removed because only one notification is left.
        new DirectReplayReceiver().onReceive(application, new Intent().putExtra("notificationId", 11));
        assertNull(manager.getNotification(11));
        assertNull("no summary over a single notification", manager.getNotification(1));
        assertNotNull(manager.getNotification(12));
    }

    /** A free-text push and a deep-link push that come while the main screen is open show their dialogs on it. */
    @Test
    public void freeTextAndDeepLinkPushesShowTheirDialogsOnTheOpenScreen() throws Exception {
        // The cast is needed because the dialogs are looked up in this activity's support fragment
        // manager below.
        FragmentActivity main = (FragmentActivity) AppStart.openMainScreen().get();
        PushProcessingService service = Robolectric.buildService(PushProcessingService.class).create().get();
        Map<String, String> data = new HashMap<>();
        data.put("type", "FREE_FORM_TEXT_MESSAGE");
        data.put("subType", "NEWS");
        data.put("guid", "news-1");
        data.put("title", "Новый тариф");
        data.put("text", "Посылки до 2 кг дешевле");
        service.onMessageReceived(new RemoteMessage(data));
        // Lets the first dialog appear before the second push arrives, so each push is handled on
        // its own.
        settle();
        // The map is reused, so subType and title from the first push stay in the second; only
        // type, guid and text change, and deepLinkUrl is added.
        data.put("type", "FREE_FORM_TEXT_MESSAGE_DEEP_LINK");
        data.put("guid", "help-1");
        data.put("text", "Ответы на частые вопросы");
        data.put("deepLinkUrl", "mobileapp://help");
        service.onMessageReceived(new RemoteMessage(data));
        settle();

        for (String[] shown : new String[][] {{SimpleFreeTextDialog.class.getName(), "Посылки до 2 кг дешевле"},
                {OpenDeepLinkDialog.class.getName(), "Ответы на частые вопросы"}}) {
            // Each dialog is found by a tag equal to its class name; if it is missing,
            // findFragmentByTag returns null and the next line throws instead of failing an
            // assertion.
            DialogFragment dialog = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag(shown[0]);
            assertTrue(shown[0], dialog.getDialog().isShowing());
            // The dialog's R.id.message view must show the push's text: the first push's text for
            // the simple dialog and the second push's text for the deep-link one.
            assertEquals(shown[1], ((TextView) dialog.requireView().findViewById(R.id.message)).getText().toString());
        }
    }

    /**
     * A blank chosen on the generator screen (opened from an item's details) is downloaded from the server into
     * the file the user picked, and the download tracker that the Application starts shows it as done.
     */
    @Test
    public void blankIsDownloadedAndShownAsDone() throws Exception {
        AppStart.openMainScreen();
        Application application = RuntimeEnvironment.getApplication();
        // setup() takes the activity through create, start and resume, so its form fragment exists
        // before it is read on the next line.
        AppCompatActivity generator = Robolectric.buildActivity(BlankGeneratorActivity.class,
                BlankGeneratorActivity.createIntent(application, "RA123456789RU", false)).setup().get();
        // The test takes the form to be the first fragment the generator activity adds.
        Fragment form = generator.getSupportFragmentManager().getFragments().get(0);
        File file = new File(application.getCacheDir(), "blank.pdf");
        // the system's file picker answers with the file the user chose
        form.onActivityResult(2002, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));

        NotificationManager manager = (NotificationManager) application.getSystemService(Context.NOTIFICATION_SERVICE);
        String done = application.getString(R.string.downloading_completed);
        Notification shown = null;
        // Polls for at most 40 rounds of 250 ms, about 10 seconds, and stops as soon as a matching
        // notification is found; if none matches, shown stays null and the assertion fails.
        for (int i = 0; i < 40 && shown == null; i++) {
            Thread.sleep(250);
            ShadowLooper.idleMainLooper();
            for (Notification notification : Shadows.shadowOf(manager).getAllNotifications()) {
                CharSequence text = notification.extras.getCharSequence(Notification.EXTRA_TEXT);
                // A download notification counts as done only when its text equals the app's
                // downloading_completed string; notifications with other text or no text are
                // skipped.
                if (text != null && done.contentEquals(text)) {
                    shown = notification;
                }
            }
        }
        assertNotNull("the download is shown as done", shown);
        // The done notification is titled with the item id passed to createIntent.
        assertEquals("RA123456789RU", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        // ISO-8859-1 maps each byte to one char, so the binary PDF can be searched as text without
        // decoding errors.
        String pdf = new String(Files.readAllBytes(file.toPath()), StandardCharsets.ISO_8859_1);
        // The file must start with the PDF signature and contain the item id, which shows the
        // server's blank was written to the picked file.
        assertTrue(pdf, pdf.startsWith("%PDF") && pdf.contains("(rpo-id: RA123456789RU)"));
    }

    /** The colour theme chosen in the settings (the "more" tab) turns dark mode on at once. */
    @Test
    public void darkModeFollowsTheSetting() throws Exception {
        FragmentActivity main = (FragmentActivity) AppStart.openMainScreen().get();
        BottomNavigationView tabs = main.findViewById(R.id.bottom_navigation);
        // Switches the bottom navigation to the item with id 3 so that the more-notifications
        // entry can be clicked.
        tabs.setSelectedItemId(3);
        settle();
        main.findViewById(R.id.bottomNavigationMoreNotifications).performClick();
        Intent next = null;
        // getNextStartedActivity consumes intents one at a time, so the loop keeps settling and
        // taking them until the settings activity's intent comes, for at most 40 rounds.
        for (int i = 0; i < 40 && (next == null || !next.getComponent().getClassName().equals(UserSettingsActivity.class.getName())); i++) {
            settle();
            next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        // Robolectric only records started activities and does not launch them, so the test builds
        // the settings screen from the captured intent.
        FragmentActivity settings = Robolectric.buildActivity(UserSettingsActivity.class, next).setup().get();
        settle();
        settings.findViewById(R.id.colorTheme).performClick();
        settle();
        settings.findViewById(R.id.darkThemeView).performClick();
        settle();
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        // The default night mode is process-wide static state, so it is reset here to keep it from
        // leaking into other tests.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }

    /**
     * Four rounds of idling the main looper and then sleeping 250 ms, about a second in total, so
     * results that background threads post in one round run in the next.
     */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 4; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(250);
        }
    }
}
