package com.norroria.welreza.client.android.ui.tracking;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.norroria.welreza.client.android.R;
import com.norroria.welreza.client.android.ui.AppActivity;
import com.norroria.welreza.client.android.ui.auth.SignInFromStartTest;
import com.norroria.welreza.client.android.ui.auth.pep.PepActivity;
import com.norroria.welreza.client.android.ui.sendpackage.pay.PayOnlineSendPackageActivity;
import com.norroria.welreza.client.android.ui.tracking.details.TrackedItemDetailsActivity;

import host.AppStart;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The shelf life's job from the program's start (host.AppStart, with the server stand-in): a signed-in user extends
 * the storage of an item he tracks, from its details. Apart from TrackingFromStartTest, whose jobs are a guest's.
 */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING) // a signed-in user outlives his method in this JVM
public class ShelfLifeFromStartTest {

    /** An item that data.json holds whose storage at the office may be extended (omsShelfLifeExtendButtonStatus). */
    private static final String SHELF_LIFE_BARCODE = "RA555666777RU";

    @BeforeClass
    public static void startServer() throws Exception {
        AppStart.startServer();
    }

    @AfterClass
    public static void stopServer() {
        AppStart.stopServer();
    }

    /**
     * A user with an active electronic signature (data.json's signer, who passes the QR identity's offer on signing
     * in) extends an item's storage: the details' shelf-life service opens its screen with the week after the storage
     * ends (shelf.life.availabledays); he picks its third day, three days on, and the button gives their cost
     * (shelf.life.cost); he orders (shelf.life.extend) and pays on the order's payment page: the screen closes, and
     * the item's details, opened again, show no customs payment (the order paid only its storage).
     */
    @Test
    public void itemsShelfLifeExtended() throws Exception {
        AppStart.signIn(AppStart.openMainScreen().get(), "signer@example.org", connect -> Shadows.shadowOf(connect)
                .receiveResult(AppStart.started(AppActivity.class), Activity.RESULT_CANCELED, null));
        shelfLifeTapped(TrackingFromStartTest.itemOpened(SHELF_LIFE_BARCODE));
        Activity screen = shelfLifeScreen();
        screen.findViewById(R.id.day3).performClick();
        View extend = screen.findViewById(R.id.payment);
        AppStart.waitFor(() -> extend.isEnabled() && TrackingFromStartTest.shows(extend, "90"));
        extend.findViewById(R.id.primary).performClick(); // the button's label part

        Intent paymentRequest = AppStart.started(PayOnlineSendPackageActivity.class);
        Activity payment = Robolectric.buildActivity(PayOnlineSendPackageActivity.class, paymentRequest).setup().get();
        WebView gateway = payment.findViewById(R.id.webView);
        AppStart.waitFor(() -> Shadows.shadowOf(gateway).getLastLoadedUrl() != null);
        String page = Shadows.shadowOf(gateway).getLastLoadedUrl();
        try (Scanner shown = new Scanner(new URL(page).openStream(), "UTF-8")) {
            assertTrue("the order's sum", shown.useDelimiter("\\A").next().contains("90.00"));
        }
        HttpURLConnection paid = (HttpURLConnection) new URL(page + "?pay=1").openConnection();
        paid.setInstanceFollowRedirects(false);
        assertEquals(302, paid.getResponseCode());
        Shadows.shadowOf(gateway).getWebViewClient().onPageStarted(gateway, paid.getHeaderField("Location"), null);
        AppStart.waitFor(payment::isFinishing);
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(payment).getResultCode());
        Shadows.shadowOf(screen).receiveResult(paymentRequest, Activity.RESULT_OK, Shadows.shadowOf(payment).getResultIntent());
        AppStart.waitFor(screen::isFinishing);
        assertTrue("the shelf life screen closes once paid", screen.isFinishing());
        View reopened = TrackingFromStartTest.itemOpened(SHELF_LIFE_BARCODE).findViewById(R.id.servicesButtons);
        String shelfLife = RuntimeEnvironment.getApplication().getString(R.string.service_button_shelf_life);
        AppStart.waitFor(() -> TrackingFromStartTest.shows(reopened, shelfLife), 100);
        assertTrue("its customs stay unpaid", !TrackingFromStartTest.shows(reopened.getRootView(),
                RuntimeEnvironment.getApplication().getString(R.string.customs_payment_header)));
    }

    /**
     * A signed-in user whose electronic signature is not active (data.json's nina, signed in once the signer signs
     * out) taps the details' shelf-life service online: the signature's screen opens, he confirms it on the state
     * service's page, and back in the details the shelf-life screen opens with its days.
     */
    @Test
    public void signatureConfirmedOpensShelfLife() throws Exception {
        SignInFromStartTest.signedOut();
        AppStart.signIn(AppStart.openMainScreen().get(), "nina@example.org");
        TrackedItemDetailsActivity details = TrackingFromStartTest.itemOpened(SHELF_LIFE_BARCODE);
        AppStart.online(details);
        shelfLifeTapped(details);
        Intent signature = AppStart.started(PepActivity.class);
        Activity pep = Robolectric.buildActivity(PepActivity.class, signature).setup().get();
        AppStart.idle(1000); // the user reads the page (the details pass their shelf-life check once a second)
        SignInFromStartTest.signatureConfirmed(pep);
        Shadows.shadowOf(details).receiveResult(signature, Shadows.shadowOf(pep).getResultCode(), null);
        assertTrue("the shelf life screen shows its days", shelfLifeScreen().findViewById(R.id.calendar).isShown());
    }

    /** The user taps the shelf-life service among the details' services. */
    private static void shelfLifeTapped(TrackedItemDetailsActivity details) throws Exception {
        ViewGroup services = details.findViewById(R.id.servicesButtons);
        String shelfLife = RuntimeEnvironment.getApplication().getString(R.string.service_button_shelf_life);
        AppStart.waitFor(() -> services.getChildCount() > 1 && TrackingFromStartTest.shows(services.getChildAt(1), shelfLife), 100);
        ((ViewGroup) services.getChildAt(1)).getChildAt(0).performClick();
    }

    /** The shelf-life screen that the details open, once it shows its calendar. */
    private static Activity shelfLifeScreen() throws Exception {
        Activity screen = Robolectric.buildActivity(AppActivity.class, AppStart.started(AppActivity.class)).setup().get();
        AppStart.waitFor(() -> screen.findViewById(R.id.calendar) != null && screen.findViewById(R.id.calendar).isShown());
        return screen;
    }
}
