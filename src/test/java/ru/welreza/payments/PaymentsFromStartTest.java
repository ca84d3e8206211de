package ru.welreza.payments;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.norroria.welreza.client.android.ui.auth.signin.ext.ExtAuthActivity;

import host.AppStart;

import net.openid.appauth.AuthorizationManagementActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

import ru.welreza.mobileapp.widget.InputView;
import ru.welreza.payments.base.ui.MainFragment;
import ru.welreza.payments.base.ui.PaymentActivity;
import ru.welreza.payments.features.gosposhlina.zags.ui.ZagsPaymentFragment;
import ru.welreza.payments.features.gosposhlina.zags.ui.ZagsRecipientFragment;
import ru.welreza.payments.features.history.ui.HistoryFragment;
import ru.welreza.payments.features.scan.ui.ScanFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * Payments from the program's start (AppStart): the "more" tab's Payments row opens PaymentActivity, whose
 * screens ask the app's server stand-in (charges, registry-office regions, advices, a payment's availability).
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentsFromStartTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppStart.startServer();
    }

    @AfterClass
    public static void stopServer() {
        AppStart.stopServer();
    }

    /**
     * Fines searched by a vehicle's certificate and a driver's licence: the fines that the stand-in holds for
     * the documents show; paying one (its UIN available for payment on the stand-in) takes the state-service
     * sign-in (the app's external sign-in on the stand-in's sign-in service), creates the transfer for the
     * payer that the service names, opens the gateway's page for the fine with its commission, and once the
     * payer pays there the payment's done screen shows. The payments' history (the main screen's menu item) then
     * lists the fine paid, with its sum; its filter's tax category alone leaves the fine out.
     */
    @Test
    public void finesFoundByDocumentsShowAndOneIsPaidAfterTheStateServiceSignIn() throws Exception {
        FragmentActivity main = openMainScreen();
        Activity payments = openPayments(main);
        clickText(payments, payments.getString(R.string.ps_auto_fines));
        clickText(payments, payments.getString(R.string.ps_fine_search_documents));
        editTextUnder(payments, payments.getString(R.string.ps_vehicle_registration_certificate)).setText("7700123456");
        editTextUnder(payments, payments.getString(R.string.ps_driver_license)).setText("7711654321");
        AppStart.idle(1000);
        clickText(payments, payments.getString(R.string.ps_search));
        waitShown(payments, "Неоплата парковки");
        assertTrue(shows(payments, "Превышение скорости на 20-40 км/ч"));

        clickText(payments, "Превышение скорости на 20-40 км/ч");
        editTextUnder(payments, payments.getString(R.string.ps_email)).setText("payer@example.org");
        AppStart.idle(1000);
        clickText(payments, payments.getString(R.string.ps_pay_online));
        waitShown(payments, payments.getString(R.string.ps_auth_button));
        clickText(payments, payments.getString(R.string.ps_auth_button));
        Intent signIn = AppStart.started(intent -> "com.norroria.welreza.client.android.AUTH_EXT".equals(intent.getAction()));
        Shadows.shadowOf(payments).receiveResult(signIn, Activity.RESULT_OK, signInAtTheService(signIn, "payer@example.org"));

        // The transfer for the fine: the payer as the state service knows him, the fine's sum and commission.
        waitShown(payments, "Смирнов Алексей Петрович");
        waitShown(payments, "30.00 ₽");
        assertTrue(shows(payments, "280.00 ₽"));
        clickText(payments, payments.getString(R.string.ps_confirm));

        // The gateway's page (the stand-in's) charges the fine's UIN with the commission; the payer pays there.
        AppStart.waitFor(() -> webView(payments.getWindow().getDecorView()) != null
                && Shadows.shadowOf(webView(payments.getWindow().getDecorView())).getLastLoadedUrl() != null);
        WebView page = webView(payments.getWindow().getDecorView());
        String pageUrl = Shadows.shadowOf(page).getLastLoadedUrl();
        try (InputStream shown = new URL(pageUrl).openStream()) {
            String text = new String(shown.readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(text, text.contains("18810000000000000017") && text.contains("280.00"));
        }
        HttpURLConnection paying = (HttpURLConnection) new URL(pageUrl + "&pay=1").openConnection();
        paying.setInstanceFollowRedirects(false);
        Uri approved = Uri.parse(paying.getHeaderField("Location"));
        Shadows.shadowOf(page).getWebViewClient().shouldInterceptRequest(page, request(approved));

        waitShown(payments, payments.getString(R.string.ps_payment_done));
        assertTrue(shows(payments, "Превышение скорости на 20-40 км/ч"));
        assertTrue(shows(payments, "280.00 ₽"));

        Activity history = openPayments(main);
        clickText(history, history.getString(R.string.ps_action_history));
        waitShown(history, "Превышение скорости на 20-40 км/ч");
        assertTrue(shows(history, "280.00 ₽"));
        clickText(history, history.getString(R.string.ps_action_filter));
        clickText(history, history.getString(R.string.ps_filter_tax));
        clickText(history, history.getString(R.string.ps_show));
        waitShown(history, history.getString(R.string.ps_history_not_found));
        assertFalse(shows(history, "Превышение скорости на 20-40 км/ч"));
    }

    /**
     * The first screen of each other payment: taxes by UIN (those that the stand-in holds for an INN, listed),
     * state duties (the registry offices' regions from the stand-in: a region's form takes the service chosen in its
     * list, with its sum, and Proceed opens the payment's recipient, the region's registry office as the stand-in
     * gives it), the history (the main screen's menu item), a payment document's scan (which asks for the
     * camera) and an advice on a document (its text from the stand-in), asked for beside a search that a number
     * cut short makes the form refuse (its error snackbar).
     */
    @Test
    public void eachPaymentOpensItsFirstScreen() throws Exception {
        FragmentActivity main = openMainScreen();
        Activity payments = openPayments(main);
        clickText(payments, payments.getString(R.string.ps_tax));
        clickText(payments, payments.getString(R.string.ps_uid_tax_search_documents));
        editTextUnder(payments, payments.getString(R.string.ps_uid_tax_inn_num)).setText("770000000001");
        AppStart.idle(1000);
        clickText(payments, payments.getString(R.string.ps_search));
        waitShown(payments, "Налог на имущество физических лиц");

        payments = openPayments(main);
        clickText(payments, payments.getString(R.string.ps_gosposhlina));
        clickText(payments, payments.getString(R.string.ps_gosposhlina_zags));
        clickText(payments, "Санкт-Петербург");
        editTextUnder(payments, payments.getString(R.string.ps_payment_purpose)).performClick();
        AppStart.idle(1000);
        clickText(payments, "Апостиль");
        waitShown(payments, "2500.00 ₽");
        assertEquals(ZagsPaymentFragment.class, current(payments).getClass());
        editTextUnder(payments, payments.getString(R.string.ps_email)).setText("payer@example.org");
        AppStart.idle(1000);
        clickText(payments, payments.getString(R.string.ps_proceed));
        waitShown(payments, "УФК по г. Санкт-Петербургу (Комитет по делам ЗАГС)");
        assertEquals(ZagsRecipientFragment.class, current(payments).getClass());

        payments = openPayments(main);
        clickText(payments, payments.getString(R.string.ps_action_history));
        assertEquals(HistoryFragment.class, current(payments).getClass());

        payments = openPayments(main);
        clickText(payments, payments.getString(R.string.ps_auto_fines));
        clickText(payments, payments.getString(R.string.ps_scan_qr_code));
        assertEquals(ScanFragment.class, current(payments).getClass());
        assertEquals(Manifest.permission.CAMERA, Shadows.shadowOf(payments).getLastRequestedPermission().requestedPermissions[0]);

        payments = openPayments(main);
        clickText(payments, payments.getString(R.string.ps_auto_fines));
        clickText(payments, payments.getString(R.string.ps_fine_search_documents));
        EditText number = editTextUnder(payments, payments.getString(R.string.ps_vehicle_registration_certificate));
        number.setText("770012");
        AppStart.idle(1000);
        clickText(payments, payments.getString(R.string.ps_search));
        assertTrue(shows(payments, payments.getString(R.string.ps_error_in_form)));
        View certificate = number;
        while (!(certificate instanceof InputView)) {
            certificate = (View) certificate.getParent();
        }
        clickable(certificate, ImageView.class).performClick();
        waitShown(payments, "Номер свидетельства: 10 знаков на лицевой стороне.");
    }

    /**
     * A registry office's region found by its name: the list keeps that region alone and the search shows its
     * clear icon, whose tap lists the other regions again.
     */
    @Test
    public void stateDutyRegionIsFoundByNameAndTheSearchIsCleared() throws Exception {
        Activity payments = openPayments(openMainScreen());
        clickText(payments, payments.getString(R.string.ps_gosposhlina));
        clickText(payments, payments.getString(R.string.ps_gosposhlina_zags));
        EditText search = editTextUnder(payments, payments.getString(R.string.ps_zags_search));
        search.setText("Петер");
        AppStart.idle(1000);
        assertTrue(shows(payments, "Санкт-Петербург"));
        assertFalse(shows(payments, "Москва"));
        View field = editTextUnder(payments, payments.getString(R.string.ps_zags_search));
        while (!(field instanceof InputView)) {
            field = (View) field.getParent();
        }
        View clear = clickable(field, ImageView.class);
        assertNotNull("clear icon", clear);
        clear.performClick();
        waitShown(payments, "Москва");
    }

    /**
     * The tax menu opened from the payments menu by a signed-in user: Back shows the payments menu again, and
     * payments stay open.
     */
    @Test
    public void taxOpenedFromThePaymentsMenuBackShowsTheMenuAgain() throws Exception {
        AppStart.signIn(openMainScreen(), "payer@example.org");
        FragmentActivity payments = (FragmentActivity) openPayments(openMainScreen());
        clickText(payments, payments.getString(R.string.ps_tax));
        assertFalse(current(payments) instanceof MainFragment);
        payments.getOnBackPressedDispatcher().onBackPressed();
        AppStart.idle(1000);
        assertTrue(current(payments) instanceof MainFragment);
        assertTrue(shows(payments, payments.getString(R.string.ps_tax)));
        assertFalse(payments.isFinishing());
    }

    /**
     * The state-service sign-in that the payments screen started: the app's ExtAuthActivity takes the user to
     * the sign-in service's page, where he signs in as login; returns the activity's result.
     */
    private static Intent signInAtTheService(Intent started, String login) throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        // The device has a system WebView: the sign-in page opens in the app.
        PackageInfo webView = new PackageInfo();
        webView.packageName = "com.android.webview";
        webView.versionName = "120.0";
        ShadowWebView.setCurrentWebViewPackage(webView);
        ActivityController<ExtAuthActivity> ext = Robolectric.buildActivity(ExtAuthActivity.class, new Intent(started)).setup();
        Intent authorization = AppStart.started(AuthorizationManagementActivity.class);
        ActivityController<AuthorizationManagementActivity> management =
                Robolectric.buildActivity(AuthorizationManagementActivity.class, authorization).setup();
        Intent page = Shadows.shadowOf(application).getNextStartedActivity();
        HttpURLConnection signIn = (HttpURLConnection) new URL(
                page.getData().buildUpon().appendQueryParameter("login", login).toString()).openConnection();
        signIn.setInstanceFollowRedirects(false);
        management.pause().newIntent(AuthorizationManagementActivity.createResponseHandlingIntent(
                application, Uri.parse(signIn.getHeaderField("Location")))).resume();
        Shadows.shadowOf(ext.get()).receiveResult(authorization, Activity.RESULT_OK,
                Shadows.shadowOf(management.get()).getResultIntent());
        AppStart.waitFor(() -> ext.get().isFinishing());
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(ext.get()).getResultCode());
        return Shadows.shadowOf(ext.get()).getResultIntent();
    }

    private static WebView webView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = webView(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The page's request for url, as the web view hands it to its client. */
    private static WebResourceRequest request(Uri url) {
        return new WebResourceRequest() {
            public Uri getUrl() {
                return url;
            }

            public boolean isForMainFrame() {
                return true;
            }

            public boolean isRedirect() {
                return true;
            }

            public boolean hasGesture() {
                return false;
            }

            public String getMethod() {
                return "GET";
            }

            public Map<String, String> getRequestHeaders() {
                return Collections.emptyMap();
            }
        };
    }

    /** The app opened as the user does, on its "more" tab. */
    private static FragmentActivity openMainScreen() throws Exception {
        FragmentActivity main = (FragmentActivity) AppStart.openMainScreen().get();
        AppStart.idle(1500);
        BottomNavigationView tabs = main.findViewById(com.norroria.welreza.client.android.R.id.bottom_navigation);
        tabs.setSelectedItemId(3);
        return main;
    }

    /** The "more" tab's Payments row: the payments screen, created and shown. */
    private static Activity openPayments(FragmentActivity main) throws Exception {
        // the rows take a tap once a second (DoubleRunChecker): the user looks first
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        clickText(main, "Payments");
        Intent next = AppStart.started(PaymentActivity.class);
        Activity payments = Robolectric.buildActivity(PaymentActivity.class, next).setup().get();
        AppStart.idle(1000);
        return payments;
    }

    /** Waits (AppStart.waitFor) until the screen shows the text. */
    private static void waitShown(Activity activity, String text) throws InterruptedException {
        AppStart.waitFor(() -> shows(activity, text));
        assertTrue("shown: " + text, shows(activity, text));
    }

    private static Fragment current(Activity payments) {
        NavHostFragment host = (NavHostFragment) ((FragmentActivity) payments).getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** Whether the screen, laid out at a phone's size (so that its lists bind their rows), shows the text. */
    private static boolean shows(Activity activity, String text) {
        View decor = activity.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 2400);
        return find(decor, text) != null;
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

    /** Taps the nearest view around the text that takes taps (a button view hands its listener to a child). */
    private static void clickText(Activity activity, String text) throws InterruptedException {
        waitShown(activity, text);
        View target = null;
        for (View around = find(activity.getWindow().getDecorView(), text); target == null && around != null;
                around = around.getParent() instanceof View ? (View) around.getParent() : null) {
            target = clickable(around, View.class);
        }
        assertNotNull("clickable: " + text, target);
        // a user's pace: the buttons take one tap a second
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        target.performClick();
        AppStart.idle(1000);
    }

    private static View clickable(View view, Class<? extends View> type) {
        if (view.getVisibility() == View.VISIBLE && view.hasOnClickListeners() && type.isInstance(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = clickable(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The text input of the field whose label is the given text. */
    private static EditText editTextUnder(Activity activity, String label) throws InterruptedException {
        waitShown(activity, label);
        for (View view = find(activity.getWindow().getDecorView(), label); view != null;
                view = view.getParent() instanceof View ? (View) view.getParent() : null) {
            EditText input = firstEditText(view);
            if (input != null) {
                return input;
            }
        }
        throw new AssertionError("no input under " + label);
    }

    private static EditText firstEditText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = firstEditText(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
