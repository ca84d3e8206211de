package com.norroria.welreza.client.android.ui;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.norroria.welreza.client.android.R;
import com.norroria.welreza.client.android.ui.about.AboutAppScreen;
import com.norroria.welreza.client.android.ui.feedback.po.correction.PostOfficeCorrectionFeedbackActivity;
import com.norroria.welreza.client.android.ui.help.HelpActivityScreen;
import com.norroria.welreza.client.android.ui.home.HomeScreen;
import com.norroria.welreza.client.android.ui.main.MainActivity;
import com.norroria.welreza.client.android.ui.notificationcenter.NotificationCenterScreen;
import com.norroria.welreza.client.android.ui.photo.PhotoGalleryActivity;
import com.norroria.welreza.client.android.ui.setting.UserSettingsActivity;
import com.norroria.welreza.client.android.ui.webview.WebViewActivity;

import host.AppStart;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The app shell's jobs, each from the program's start (AppStart): the home tab's sections, the
 * "more" tab's menu, a deep link opening the screen it names, a web view, and the photo gallery.
 */
@RunWith(RobolectricTestRunner.class)
public class ShellFromStartTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppStart.startServer();
    }

    @AfterClass
    public static void stopServer() {
        AppStart.stopServer();
    }

    /** The start shows the home tab: its header and sections, and the header's bell opens the notification centre. */
    @Test
    public void homeShowsItsSectionsAndOpensTheNotificationCentre() throws Exception {
        FragmentActivity main = (FragmentActivity) AppStart.openMainScreen().get();
        settle();
        BottomNavigationView tabs = main.findViewById(R.id.bottom_navigation);
        assertEquals(5, tabs.getMenu().size());
        assertEquals(5, tabs.getSelectedItemId());
        HomeScreen home = (HomeScreen) main.getSupportFragmentManager().findFragmentByTag("main_tab_5");
        assertTrue(home.isVisible());
        RecyclerView sections = home.requireView().findViewById(R.id.content);
        assertTrue(sections.getAdapter().getItemCount() > 0);
        assertTrue(shows(main, main.getString(R.string.feature_home_parcel_title)));
        assertTrue(shows(main, main.getString(R.string.feature_home_courier_title)));

        // the server's settings enable the notification history: the header shows its bell
        View bell = home.requireView().findViewById(R.id.notifications);
        assertEquals(View.VISIBLE, bell.getVisibility());
        drain();
        bell.performClick();
        Intent next = nextStarted(AppActivity.class);
        assertEquals(NotificationCenterScreen.class, next.getSerializableExtra("EXTRA_FRAGMENT_CLASS"));
        Robolectric.buildActivity(AppActivity.class, next).setup();
    }

    /** The "more" tab opens about and the (notification) settings. */
    @Test
    public void moreOpensAboutAndSettings() throws Exception {
        FragmentActivity main = (FragmentActivity) AppStart.openMainScreen().get();
        settle();
        BottomNavigationView tabs = main.findViewById(R.id.bottom_navigation);
        tabs.setSelectedItemId(3);
        settle();
        drain();

        main.findViewById(R.id.bottomNavigationMoreAboutApp).performClick();
        Intent about = nextStarted(AppActivity.class);
        assertEquals(AboutAppScreen.class, about.getSerializableExtra("EXTRA_FRAGMENT_CLASS"));
        Activity aboutScreen = Robolectric.buildActivity(AppActivity.class, about).setup().get();
        settle();
        // the bundled about config (assets/configs/about_app.json): its copyright under the version
        assertTrue(showsPart(aboutScreen, "© The postal service"));

        main.findViewById(R.id.bottomNavigationMoreNotifications).performClick();
        nextStarted(UserSettingsActivity.class);
    }

    /**
     * A deep link handed to the main screen (as a notification does) opens the screen it names: help,
     * whose FAQ slide opens its page through the web view screen (in the browser's custom tab).
     */
    @Test
    public void deepLinkOpensHelpWhoseFaqOpensInTheWebView() throws Exception {
        AppStart.openMainScreen();
        settle();
        Application application = RuntimeEnvironment.getApplication();
        drain();
        Robolectric.buildActivity(MainActivity.class, MainActivity.createDeepLinkIntent(application, "mobileapp://help")).setup();
        Intent help = nextStarted(HelpActivityScreen.class);
        Activity helpScreen = Robolectric.buildActivity(HelpActivityScreen.class, help).setup().get();
        settle();
        String faq = helpScreen.getString(R.string.help_faq_slider_1_title);
        assertTrue(shows(helpScreen, faq));

        View slide = find(helpScreen.getWindow().getDecorView(), faq);
        while (!slide.hasOnClickListeners()) {
            slide = (View) slide.getParent();
        }
        slide.performClick();
        Intent webView = nextStarted(WebViewActivity.class);
        Robolectric.buildActivity(WebViewActivity.class, webView).setup();
        Intent page = Shadows.shadowOf(application).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertTrue(page.getDataString().startsWith("https://www.support-portal.example/support/popular-questions/"));
    }

    /**
     * Help's "correct an office's data" (on the help screen that a deep link opens): a photo picked from the
     * device's gallery is attached, and a tap on its preview opens it in the photo gallery.
     */
    @Test
    public void photoAttachedToAnOfficeCorrectionOpensInTheGallery() throws Exception {
        AppStart.openMainScreen();
        settle();
        Application application = RuntimeEnvironment.getApplication();
        drain();
        Robolectric.buildActivity(MainActivity.class, MainActivity.createDeepLinkIntent(application, "mobileapp://help")).setup();
        Activity helpScreen = Robolectric.buildActivity(HelpActivityScreen.class, nextStarted(HelpActivityScreen.class)).setup().get();
        settle();
        RecyclerView sections = helpScreen.findViewById(R.id.content);
        for (int i = 0; i < 10 && helpScreen.findViewById(R.id.correctDepartmentInfo) == null; i++) {
            sections.scrollBy(0, 600);
            settle();
        }
        helpScreen.findViewById(R.id.correctDepartmentInfo).performClick();
        Intent correctionIntent = nextStarted(PostOfficeCorrectionFeedbackActivity.class);
        Activity correction = Robolectric.buildActivity(PostOfficeCorrectionFeedbackActivity.class, correctionIntent).setup().get();
        settle();
        RecyclerView previews = correction.findViewById(R.id.images_recycler_view);
        previews.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.add).performClick();
        settle();
        ShadowDialog.getLatestDialog().findViewById(R.id.attach_from_gallery).performClick();
        settle();
        ShadowActivity.IntentForResult pick = Shadows.shadowOf(correction).getNextStartedActivityForResult();
        while (pick != null && pick.intent.getComponent() != null) {
            pick = Shadows.shadowOf(correction).getNextStartedActivityForResult();
        }
        File photo = new File(application.getCacheDir(), "picked.jpg");
        javax.imageio.ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "jpg", photo);
        Shadows.shadowOf(correction).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        settle();
        settle();
        passTime(() -> previews.getAdapter().getItemCount() == 2);
        previews.scrollToPosition(1);
        settle();
        settle();
        previews.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.image).performClick();
        Intent gallery = nextStarted(PhotoGalleryActivity.class);
        Activity galleryScreen = Robolectric.buildActivity(PhotoGalleryActivity.class, gallery).setup().get();
        settle();
        // the gallery's pager holds the one photo attached, shown in its zoomable view
        ViewPager2 pager = galleryScreen.findViewById(R.id.viewPager);
        assertEquals(1, pager.getAdapter().getItemCount());
        assertTrue(galleryScreen.findViewById(R.id.photoView).isShown());
    }

    /** Runs the main looper, its clock going on, until condition holds (30 s of the app's time at most). */
    private static void passTime(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 60 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
            Thread.sleep(100);
        }
        assertTrue(condition.getAsBoolean());
    }

    private static void settle() throws InterruptedException {
        for (int i = 0; i < 6; i++) {
            ShadowLooper.idleMainLooper(250, TimeUnit.MILLISECONDS);
            Thread.sleep(250);
        }
        ShadowLooper.idleMainLooper();
    }

    /** The next screen started that is of the given class (others started meanwhile, such as the guest's sign-in offer, are passed over). */
    private static Intent nextStarted(Class<?> screen) throws InterruptedException {
        Application application = RuntimeEnvironment.getApplication();
        for (int i = 0; i < 40; i++) {
            ShadowLooper.idleMainLooper();
            Intent next = Shadows.shadowOf(application).getNextStartedActivity();
            if (next != null && next.getComponent().getClassName().equals(screen.getName())) {
                return next;
            }
            if (next == null) {
                Thread.sleep(250);
            }
        }
        throw new AssertionError("not opened: " + screen.getName());
    }

    private static void drain() {
        Application application = RuntimeEnvironment.getApplication();
        while (Shadows.shadowOf(application).getNextStartedActivity() != null) {
        }
    }

    private static boolean shows(Activity activity, String text) {
        return find(activity.getWindow().getDecorView(), text) != null;
    }

    private static boolean showsPart(Activity activity, String text) {
        return findPart(activity.getWindow().getDecorView(), text);
    }

    private static boolean findPart(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (findPart(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static TextView find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
