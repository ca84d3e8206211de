package com.norroria.welreza.client.android.ui.sendpackage;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.norroria.welreza.client.android.R;

import host.AppStart;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import ru.welreza.mobileapp.widget.InputView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The sending jobs as a user runs them from the start: the home tab's send cells and the shipment tab,
 * against the app's server stand-in (stubs/app-server), which computes each answer from its data.
 */
@RunWith(RobolectricTestRunner.class)
public class SendingFromStartTest {

    private static final String ADDRESS =
            "com.norroria.welreza.client.android.ui.sendpackage.send.bottomsheet.address.AddressSuggestScreen";

    private final Application application = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void startServer() throws Exception {
        AppStart.startServer();
    }

    @AfterClass
    public static void stopServer() {
        AppStart.stopServer();
    }

    /** Ordering a courier: the home tab's courier cell, an address found by the server, its first pickup slot. */
    @Test
    public void ordersACourierFromTheHomeTab() throws Exception {
        Activity main = AppStart.openMainScreen().get();
        main.findViewById(R.id.courierItem).performClick();
        Activity courier = openNext("com.norroria.welreza.client.android.ui.order_courier.CourierActivity");

        Intent addressRequest = click(((InputView) courier.findViewById(R.id.fromInputAddress)).getInputView());
        Activity address = chooseAddress(addressRequest, "Мясницкая 26");
        Shadows.shadowOf(courier).receiveResult(addressRequest, Activity.RESULT_OK,
                Shadows.shadowOf(address).getResultIntent());
        idle(2000);
        assertTrue(input(courier, R.id.dateTime).getText().length() > 0);

        input(courier, R.id.fromPhoneInput).setText("+7 900 123-45-67");
        input(courier, R.id.fromInput).setText("sender@example.com");
        idle(500);
        View call = courier.findViewById(R.id.callCourierButton);
        assertTrue(call.isEnabled());
        call.performClick();
        idle(500);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(2000);
        Dialog created = ShadowDialog.getLatestDialog();
        TextView message = created.findViewById(android.R.id.message);
        assertTrue(message.getText().toString().contains("101000-1"));
    }

    /** Types into the address screen that request opened, picks the server's first suggestion; the screen answers. */
    private Activity chooseAddress(Intent request, String typed) throws Exception {
        Activity address = build(request);
        input(address, R.id.addressInput).setText(typed);
        RecyclerView list = address.findViewById(R.id.suggestionsList);
        for (int i = 0; i < 40 && (list.getAdapter().getItemCount() == 0 || list.getChildCount() == 0); i++) {
            idle(250);
            layout(list);
        }
        list.getChildAt(0).performClick();
        for (int i = 0; i < 40 && !address.isFinishing(); i++) {
            idle(250);
        }
        assertTrue("the address screen answers", address.isFinishing());
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(address).getResultCode());
        return address;
    }

    /** Lays the list out (the screen's window has no size here), so that its rows exist. */
    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 800);
    }

    private static android.widget.EditText input(Activity activity, int id) {
        return ((InputView) activity.findViewById(id)).getInputView();
    }

    private Intent click(View view) throws Exception {
        view.performClick();
        return started(ADDRESS);
    }

    private Activity openNext(String name) throws Exception {
        return build(started(name));
    }

    /** The next screen started that is of the given class (the splash may open the main screen twice). */
    private Intent started(String name) throws Exception {
        idle(1000);
        Intent next = Shadows.shadowOf(application).getNextStartedActivity();
        while (next != null && !name.equals(next.getComponent().getClassName())) {
            next = Shadows.shadowOf(application).getNextStartedActivity();
        }
        assertNotNull(name + " opens", next);
        return next;
    }

    @SuppressWarnings("unchecked")
    private static Activity build(Intent intent) throws Exception {
        Activity activity = Robolectric.buildActivity(
                (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
        idle(1500);
        return activity;
    }

    private static void idle(int millis) throws Exception {
        for (int i = 0; i < millis / 250; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(250);
        }
        ShadowLooper.idleMainLooper();
    }
}
