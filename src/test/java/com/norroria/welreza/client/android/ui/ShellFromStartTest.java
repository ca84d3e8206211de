package com.norroria.welreza.client.android.ui;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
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
import com.norroria.welreza.client.android.ui.stories.details.StoryDetailsScreen;
import com.norroria.welreza.client.android.ui.tracking.details.TrackedItemDetailsActivity;
import com.norroria.welreza.client.android.ui.tracking.TrackedItemListFragment;
import com.norroria.welreza.client.android.ui.shared.widget.TrackedItemListSearch;
import com.norroria.welreza.client.android.ui.splash.SplashActivity;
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

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.function.Predicate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The app shell's jobs, each from the program's start (AppStart): the home tab's sections, the
 * "more" tab's menu, a deep link opening the screen it names, a web view, the photo gallery, and a story
 * opened from the tracking list.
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

    /**
     * The start shows the home tab: its header and sections, each tab its icon and title, and the header's bell opens the notification centre,
     * which lists the server's notifications (data.json's) and, a type's chip picked, those of that type.
     */
    @Test
    public void homeShowsItsSectionsAndOpensTheNotificationCentre() throws Exception {
        FragmentActivity main = (FragmentActivity) AppStart.openMainScreen().get();
        AppStart.idle(1500, 250);
        BottomNavigationView tabs = main.findViewById(R.id.bottom_navigation);
        assertEquals(5, tabs.getMenu().size());
        assertEquals(5, tabs.getSelectedItemId());
        for (int i = 0; i < tabs.getMenu().size(); i++) {
            MenuItem tab = tabs.getMenu().getItem(i);
            assertNotNull("each tab shows an icon", tab.getIcon());
            assertNotNull("each tab shows its title", find(tabs, tab.getTitle().toString()));
        }
        HomeScreen home = (HomeScreen) main.getSupportFragmentManager().findFragmentByTag("main_tab_5");
        assertTrue(home.isVisible());
        RecyclerView sections = home.requireView().findViewById(R.id.content);
        assertTrue(sections.getAdapter().getItemCount() > 0);
        assertTrue(shows(main, main.getString(R.string.feature_home_parcel_title)));
        assertTrue(shows(main, main.getString(R.string.feature_home_courier_title)));

        // the server's settings enable the notification history: the header shows its bell
        View bell = home.requireView().findViewById(R.id.notifications);
        assertEquals(View.VISIBLE, bell.getVisibility());
        bell.performClick();
        Intent next = AppStart.started(screen(NotificationCenterScreen.class));
        Activity centre = Robolectric.buildActivity(AppActivity.class, next).setup().get();
        String locker = "A parcel locker is open at 101000, Мясницкая ул, 26А";
        String offer = "10% off parcels sent from the app until the end of December";
        AppStart.waitFor(() -> shows(centre, locker));
        assertTrue("the newest first", shows(centre, locker));
        assertTrue(shows(centre, centre.getString(R.string.notification_filter_offer)));
        centre.findViewById(R.id.offerChip).performClick();
        AppStart.waitFor(() -> shows(centre, offer) && !shows(centre, locker));
        assertTrue(shows(centre, offer));
        assertFalse(shows(centre, locker));
    }

    /** The "more" tab opens about and the (notification) settings. */
    @Test
    public void moreOpensAboutAndSettings() throws Exception {
        FragmentActivity main = (FragmentActivity) AppStart.openMainScreen().get();
        AppStart.idle(1500, 250);
        BottomNavigationView tabs = main.findViewById(R.id.bottom_navigation);
        tabs.setSelectedItemId(3);
        AppStart.idle(1500, 250);

        main.findViewById(R.id.bottomNavigationMoreAboutApp).performClick();
        Intent about = AppStart.started(screen(AboutAppScreen.class));
        Activity aboutScreen = Robolectric.buildActivity(AppActivity.class, about).setup().get();
        AppStart.idle(1500, 250);
        // the bundled about config (assets/configs/about_app.json): its copyright under the version
        assertTrue(showsPart(aboutScreen, "© The postal service"));

        main.findViewById(R.id.bottomNavigationMoreNotifications).performClick();
        AppStart.started(UserSettingsActivity.class);
    }

    /**
     * A deep link handed to the main screen (as a notification does) opens the screen it names: help,
     * whose FAQ slide opens its page through the web view screen (in the browser's custom tab).
     */
    @Test
    public void deepLinkOpensHelpWhoseFaqOpensInTheWebView() throws Exception {
        AppStart.openMainScreen();
        AppStart.idle(1500, 250);
        Application application = RuntimeEnvironment.getApplication();
        Robolectric.buildActivity(MainActivity.class, MainActivity.createDeepLinkIntent(application, "mobileapp://help")).setup();
        Intent help = AppStart.started(HelpActivityScreen.class);
        Activity helpScreen = Robolectric.buildActivity(HelpActivityScreen.class, help).setup().get();
        AppStart.idle(1500, 250);
        String faq = helpScreen.getString(R.string.help_faq_slider_1_title);
        assertTrue(shows(helpScreen, faq));

        View slide = find(helpScreen.getWindow().getDecorView(), faq);
        while (!slide.hasOnClickListeners()) {
            slide = (View) slide.getParent();
        }
        slide.performClick();
        Intent webView = AppStart.started(WebViewActivity.class);
        Robolectric.buildActivity(WebViewActivity.class, webView).setup();
        Intent page = Shadows.shadowOf(application).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertTrue(page.getDataString().startsWith("https://www.support-portal.example/support/popular-questions/"));
    }

    /**
     * A link in the app's scheme tapped outside the app: the system hands it to the launcher (the manifest's filter),
     * which opens the screen that the link names, help, as the same link from a notification does.
     */
    @Test
    public void linkFromOutsideOpensTheScreenItNames() throws Exception {
        AppStart.openMainScreen();
        AppStart.idle(1500, 250);
        Application application = RuntimeEnvironment.getApplication();
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("mobileapp://help")).addCategory(Intent.CATEGORY_BROWSABLE);
        ResolveInfo handler = application.getPackageManager().resolveActivity(link, PackageManager.MATCH_DEFAULT_ONLY);
        assertEquals(SplashActivity.class.getName(), handler.activityInfo.name);
        link.setClassName(handler.activityInfo.packageName, handler.activityInfo.name);
        Robolectric.buildActivity(SplashActivity.class, link).setup();
        AppStart.started(HelpActivityScreen.class);
    }

    /** An item's link with tags after its number, as push links carry them, opens that item's details. */
    @Test
    public void itemLinkWithTagsOpensThatItemsDetails() throws Exception {
        AppStart.openMainScreen();
        AppStart.idle(1500, 250);
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("mobileapp://tracking/detail/RA123456789RU?utm_source=push"))
                .setClassName(RuntimeEnvironment.getApplication(), SplashActivity.class.getName());
        Robolectric.buildActivity(SplashActivity.class, link).setup();
        Intent details = AppStart.started(TrackedItemDetailsActivity.class);
        assertEquals("RA123456789RU", details.getStringExtra(TrackedItemDetailsActivity.EXTRA_BARCODE));
    }

    /**
     * Help, opened by its link, drawn at a phone's size: the bar shows its title, the popular questions stand listed
     * under their section's title, and the next sections follow them on the screen.
     */
    @Test
    public void helpShowsItsSections() throws Exception {
        AppStart.openMainScreen();
        AppStart.idle(1500, 250);
        Application application = RuntimeEnvironment.getApplication();
        Robolectric.buildActivity(MainActivity.class, MainActivity.createDeepLinkIntent(application, "mobileapp://help")).setup();
        Activity help = Robolectric.buildActivity(HelpActivityScreen.class, AppStart.started(HelpActivityScreen.class)).setup().get();
        AppStart.idle(1500, 250);
        View screen = help.getWindow().getDecorView();
        screen.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 1080, 2400);
        assertEquals(help.getString(R.string.help_title), ((Toolbar) help.findViewById(R.id.toolbar)).getTitle());
        View questions = help.findViewById(R.id.contentRecycler);
        View title = find(screen, help.getString(R.string.help_faq_title));
        assertTrue("the questions listed", questions.getHeight() > 0 && find(questions, help.getString(R.string.help_faq_slider_1_title)) != null);
        assertTrue("under their title", title != null && title.getBottom() <= questions.getTop());
        assertTrue("the next section follows", shows(help, help.getString(R.string.help_find_index_title)));
    }

    /**
     * Help's "correct an office's data" (on the help screen that a deep link opens): a photo picked from the
     * device's gallery is attached, and a tap on its preview opens it in the photo gallery.
     */
    @Test
    public void photoAttachedToAnOfficeCorrectionOpensInTheGallery() throws Exception {
        AppStart.openMainScreen();
        AppStart.idle(1500, 250);
        Application application = RuntimeEnvironment.getApplication();
        Robolectric.buildActivity(MainActivity.class, MainActivity.createDeepLinkIntent(application, "mobileapp://help")).setup();
        Activity helpScreen = Robolectric.buildActivity(HelpActivityScreen.class, AppStart.started(HelpActivityScreen.class)).setup().get();
        AppStart.idle(1500, 250);
        RecyclerView sections = helpScreen.findViewById(R.id.content);
        for (int i = 0; i < 10 && helpScreen.findViewById(R.id.correctDepartmentInfo) == null; i++) {
            sections.scrollBy(0, 600);
            AppStart.idle(1500, 250);
        }
        helpScreen.findViewById(R.id.correctDepartmentInfo).performClick();
        Intent correctionIntent = AppStart.started(PostOfficeCorrectionFeedbackActivity.class);
        Activity correction = Robolectric.buildActivity(PostOfficeCorrectionFeedbackActivity.class, correctionIntent).setup().get();
        AppStart.idle(1500, 250);
        RecyclerView previews = correction.findViewById(R.id.images_recycler_view);
        previews.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.add).performClick();
        AppStart.idle(1500, 250);
        ShadowDialog.getLatestDialog().findViewById(R.id.attach_from_gallery).performClick();
        AppStart.idle(1500, 250);
        ShadowActivity.IntentForResult pick = Shadows.shadowOf(correction).getNextStartedActivityForResult();
        while (pick != null && pick.intent.getComponent() != null) {
            pick = Shadows.shadowOf(correction).getNextStartedActivityForResult();
        }
        File photo = new File(application.getCacheDir(), "picked.jpg");
        javax.imageio.ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "jpg", photo);
        Shadows.shadowOf(correction).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        AppStart.idle(3000, 250);
        AppStart.waitFor(() -> previews.getAdapter().getItemCount() == 2, 500);
        previews.scrollToPosition(1);
        AppStart.idle(3000, 250);
        previews.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.image).performClick();
        Intent gallery = AppStart.started(PhotoGalleryActivity.class);
        Activity galleryScreen = Robolectric.buildActivity(PhotoGalleryActivity.class, gallery).setup().get();
        AppStart.idle(1500, 250);
        // the gallery's pager holds the one photo attached, shown in its zoomable view
        ViewPager2 pager = galleryScreen.findViewById(R.id.viewPager);
        assertEquals(1, pager.getAdapter().getItemCount());
        assertTrue(galleryScreen.findViewById(R.id.photoView).isShown());
    }

    /**
     * The tracking list's first row shows the stories that the server gives (GET stories, the newest first);
     * a tap on one opens it full screen, on its first page. The list shows its rows once it holds an item
     * (a number added by hand); its story pages play on by the app's clock, so the waits here keep it still.
     */
    @Test
    public void storyOpenedFromTheTrackingListShowsItsPages() throws Exception {
        FragmentActivity main = (FragmentActivity) AppStart.openMainScreen().get();
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(0);
        AppStart.idle(0);
        Fragment list = main.getSupportFragmentManager().findFragmentByTag(TrackedItemListFragment.class.getName());
        TrackedItemListSearch search = list.requireView().findViewById(R.id.searchView);
        search.getSearchInputView().getEditText().setText("RA123456789RU");
        search.getAddRpoImageView().performClick();
        Robolectric.buildActivity(TrackedItemDetailsActivity.class, AppStart.started(TrackedItemDetailsActivity.class))
                .setup().pause().stop().destroy();

        RecyclerView rows = list.requireView().findViewById(R.id.recycler);
        AppStart.waitFor(() -> stories(rows) != null && stories(rows).getChildCount() > 0);
        stories(rows).getChildAt(0).findViewById(R.id.siv_image).performClick();
        Intent story = AppStart.started(screen(StoryDetailsScreen.class));
        Activity storyScreen = Robolectric.buildActivity(AppActivity.class, story).setup().get();
        AppStart.waitFor(() -> shows(storyScreen, "Courier to your door"));
        assertTrue(shows(storyScreen, "Courier to your door"));
    }

    /** The stories' strip in the tracking list's first row, once shown. */
    private static RecyclerView stories(RecyclerView rows) {
        RecyclerView.ViewHolder first = rows.findViewHolderForAdapterPosition(0);
        return first == null ? null : first.itemView.findViewById(R.id.rv_stories);
    }

    /** An AppActivity started to show the given screen (fragment). */
    private static Predicate<Intent> screen(Class<?> fragment) {
        return intent -> intent.getComponent() != null && intent.getComponent().getClassName().equals(AppActivity.class.getName())
                && fragment.equals(intent.getSerializableExtra("EXTRA_FRAGMENT_CLASS"));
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
