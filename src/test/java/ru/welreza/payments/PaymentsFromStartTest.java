package ru.welreza.payments;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import host.AppStart;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import ru.welreza.mobileapp.widget.InputView;
import ru.welreza.payments.base.ui.PaymentActivity;
import ru.welreza.payments.features.history.ui.HistoryFragment;
import ru.welreza.payments.features.scan.ui.ScanFragment;

import static org.junit.Assert.assertEquals;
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
     * the documents show, and paying one (its UIN available for payment on the stand-in) asks for the
     * state-service sign-in, which starts the app's own (the gateway's payment lies behind it).
     */
    @Test
    public void finesFoundByDocumentsShowAndPayingOneAsksForSignIn() throws Exception {
        Activity payments = openPayments(openMainScreen());
        clickText(payments, payments.getString(R.string.ps_auto_fines));
        clickText(payments, payments.getString(R.string.ps_fine_search_documents));
        editTextUnder(payments, payments.getString(R.string.ps_vehicle_registration_certificate)).setText("7700123456");
        editTextUnder(payments, payments.getString(R.string.ps_driver_license)).setText("7711654321");
        settle(payments);
        clickText(payments, payments.getString(R.string.ps_search));
        waitShown(payments, "Неоплата парковки");
        assertTrue(shows(payments, "Превышение скорости на 20-40 км/ч"));

        clickText(payments, "Превышение скорости на 20-40 км/ч");
        editTextUnder(payments, payments.getString(R.string.ps_email)).setText("payer@example.org");
        settle(payments);
        clickText(payments, payments.getString(R.string.ps_pay_online));
        waitShown(payments, payments.getString(R.string.ps_auth_button));
        clickText(payments, payments.getString(R.string.ps_auth_button));
        Intent signIn = AppStart.started(intent -> "com.norroria.welreza.client.android.AUTH_EXT".equals(intent.getAction()));
        assertNotNull(signIn);
    }

    /**
     * The first screen of each other payment: taxes by UIN, state duties (the registry offices' regions from
     * the stand-in), the history (the main screen's menu item), a payment document's scan (which asks for the
     * camera) and an advice on a document (its text from the stand-in), asked for beside a search that a number
     * cut short makes the form refuse (its error snackbar).
     */
    @Test
    public void eachPaymentOpensItsFirstScreen() throws Exception {
        FragmentActivity main = openMainScreen();
        Activity payments = openPayments(main);
        clickText(payments, payments.getString(R.string.ps_tax));
        assertTrue(shows(payments, payments.getString(R.string.ps_uid_tax_search_documents)));

        payments = openPayments(main);
        clickText(payments, payments.getString(R.string.ps_gosposhlina));
        clickText(payments, payments.getString(R.string.ps_gosposhlina_zags));
        waitShown(payments, "Санкт-Петербург");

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
        settle(payments);
        clickText(payments, payments.getString(R.string.ps_search));
        assertTrue(shows(payments, payments.getString(R.string.ps_error_in_form)));
        View certificate = number;
        while (!(certificate instanceof InputView)) {
            certificate = (View) certificate.getParent();
        }
        clickable(certificate, ImageView.class).performClick();
        waitShown(payments, "Номер свидетельства: 10 знаков на лицевой стороне.");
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
        settle(payments);
        return payments;
    }

    /** Lets the screen's calls answer, then lays it out at a phone's size, so that its lists bind their rows. */
    private static void settle(Activity activity) throws InterruptedException {
        // a user's pace: the buttons take one tap a second
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        AppStart.idle(1000);
        View decor = activity.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 2400);
        AppStart.idle(0);
    }

    private static void waitShown(Activity activity, String text) throws InterruptedException {
        for (int i = 0; i < 20 && !shows(activity, text); i++) {
            settle(activity);
        }
        if (!shows(activity, text)) {
            AppStart.print(activity.getWindow().getDecorView(), "");
        }
        assertTrue("shown: " + text, shows(activity, text));
    }

    private static Fragment current(Activity payments) {
        NavHostFragment host = (NavHostFragment) ((FragmentActivity) payments).getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private static boolean shows(Activity activity, String text) {
        return find(activity.getWindow().getDecorView(), text) != null;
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
        target.performClick();
        settle(activity);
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
