package com.norroria.welreza.client.android.ui.sendpackage;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.chip.Chip;
import com.norroria.welreza.client.android.R;
import com.norroria.welreza.client.android.ui.auth.esia.EsiaAuthActivity;
import com.norroria.welreza.client.android.ui.delivery.CombinedDeliveryScreen;
import com.norroria.welreza.client.android.ui.delivery.EMSDeliveryScreen;
import com.norroria.welreza.client.android.ui.payment.CustomsPaymentActivity;
import com.norroria.welreza.client.android.ui.sendezp.addressfrom.SelectEzpAddressActivity;
import com.norroria.welreza.client.android.ui.sendezp.searchorg.SearchOrgScreen;
import com.norroria.welreza.client.android.ui.sendforeign.foreignenclose.ForeignEncloseScreen;
import com.norroria.welreza.client.android.ui.sendforeign.itemselect.ItemSelectScreen;
import com.norroria.welreza.client.android.ui.sendforeign.recipientselect.SendForeignRecipientScreen;
import com.norroria.welreza.client.android.ui.sendpackage.pay.PayOnlineSendPackageActivity;
import com.norroria.welreza.client.android.ui.sendpackage.send.recipientselect.SelectRecipientActivity;
import com.norroria.welreza.client.android.ui.shared.confirmation.ConfirmPhoneFragment;
import com.norroria.welreza.client.android.ui.tracking.TrackedItemListFragment;
import com.norroria.welreza.client.android.ui.tracking.registeredmail.RegisteredMailLoginActivity;
import com.norroria.welreza.client.android.ui.tracking.registeredmail.RegisteredMailSettingsActivity;

import host.AppStart;

import java.awt.image.BufferedImage;
import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.concurrent.TimeUnit;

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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import ru.welreza.entities.NetworkData;
import ru.welreza.entities.ti.CustomsPaymentStatus;
import ru.welreza.entities.ti.TrackedItemDetail;
import ru.welreza.mobileapp.widget.CheckboxView;
import ru.welreza.mobileapp.widget.InputView;

import static com.norroria.welreza.client.android.di.component.PresentationComponentKt.getPresentationComponent;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The sending jobs as a user runs them from the start: the home tab's send cells and the shipment tab,
 * against the app's server stand-in (stubs/app-server), which computes each answer from its data.
 * The guest's jobs first: a user signed in stays signed in for the JVM's later app starts.
 */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class SendingFromStartTest {

    private static final String SCREEN = "com.norroria.welreza.client.android.ui.AppActivity";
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

    /**
     * A signed-in user orders a courier: the home tab's courier cell, an address found by the server, its first
     * pickup slot; the form holds his profile's email. The courier screen opened again lists his orders, with the
     * order's pickup interval.
     */
    @Test
    public void userOrdersACourierFromTheHomeTabAndListsHisOrders() throws Exception {
        Activity main = AppStart.openMainScreen().get();
        signIn(main);
        main.findViewById(R.id.courierItem).performClick();
        Activity courier = openNext("com.norroria.welreza.client.android.ui.order_courier.CourierActivity");

        Intent addressRequest = click(((InputView) courier.findViewById(R.id.fromInputAddress)).getInputView());
        Activity address = chooseAddress(addressRequest, "Мясницкая 26");
        Shadows.shadowOf(courier).receiveResult(addressRequest, Activity.RESULT_OK,
                Shadows.shadowOf(address).getResultIntent());
        AppStart.idle(2000);
        assertTrue(input(courier, R.id.dateTime).getText().length() > 0);

        input(courier, R.id.fromPhoneInput).setText("+7 900 123-45-67");
        assertEquals("user@example.org", input(courier, R.id.fromInput).getText().toString());
        input(courier, R.id.fromInput).setText("sender@example.com");
        AppStart.idle(500);
        View call = courier.findViewById(R.id.callCourierButton);
        assertTrue(call.isEnabled());
        call.performClick();
        AppStart.idle(500);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppStart.idle(2000);
        Dialog created = ShadowDialog.getLatestDialog();
        TextView message = created.findViewById(android.R.id.message);
        assertTrue(message.getText().toString().contains("101000-1"));

        created.dismiss();
        main.findViewById(R.id.courierItem).performClick();
        Activity again = openNext("com.norroria.welreza.client.android.ui.order_courier.CourierActivity");
        View orders = again.findViewById(R.id.courierOrdersCell);
        AppStart.waitFor(orders::isShown);
        orders.performClick();
        AppStart.idle(1000);
        View listed = shown(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "K101000");
        assertTrue(texts(listed), texts(listed).contains("09:00") && texts(listed).contains("13:00"));
    }

    /**
     * Sending a parcel: the home tab's parcel cell, the form filled (below); tapping the way shows its info;
     * Continue asks a guest to sign in before the recipient and payment.
     */
    @Test
    public void guestSendsAParcelFromTheHomeTab() throws Exception {
        Activity send = fillTheParcelForm(AppStart.openMainScreen().get(), "Почтамтская 9", "361,74");
        RecyclerView ways = send.findViewById(R.id.deliveryWayList);
        ways.getChildAt(0).performClick();
        Activity info = openNext(SCREEN);
        assertTrue(texts(info.getWindow().getDecorView()).contains(
                application.getString(R.string.shipment_way_info_simple_description)));

        proceed(send);
        AppStart.started(intent -> intent.getComponent().getClassName().equals(
                "com.norroria.welreza.client.android.ui.qr.without.sms.SignInAndFeatureConnectActivity"));
    }

    /**
     * Sending abroad: the recipient's address names a country, the server's suggestion carries its id; the
     * form asks the foreign tariffs, and Continue asks a guest to sign in before the customs declaration.
     */
    @Test
    public void guestSendsAParcelAbroad() throws Exception {
        Activity send = fillTheParcelForm(AppStart.openMainScreen().get(), "Германия, Берлин, Фридрихштрассе 43", "410,50");
        proceed(send);
        AppStart.started(intent -> intent.getComponent().getClassName().equals(
                "com.norroria.welreza.client.android.ui.qr.without.sms.SignInAndFeatureConnectActivity"));
    }

    /**
     * A signed-in user sends a parcel abroad with the card bound below (the method runs after that one): the form as
     * the guest's, the card picked; the destination shows in the recipient's section; his recipient in Latin
     * letters; the declaration's currency picked, its enclosure an item whose commodity code the server finds. He
     * sends: the server orders the parcel at the form's price with that declaration, charged to the card, and the
     * screen hands on its barcode.
     */
    @Test
    public void userSendsAParcelToGermanyWithTheCardBound() throws Exception {
        Activity main = AppStart.openMainScreen().get();
        signIn(main);
        Activity send = fillTheParcelForm(main, "Германия, Берлин, Фридрихштрассе 43", "410,50");
        CONTROLLERS.get(send).pause().resume(); // shown again, the form loads his cards
        AppStart.idle(2000);
        payWithTheBoundCard(send);
        Activity recipient = openNext(SendForeignRecipientScreen.class.getName());
        // The destination stands right under the recipient's heading, and nowhere in the sender's section.
        View recipientTitle = recipient.findViewById(R.id.recipientTitle);
        ViewGroup column = (ViewGroup) recipientTitle.getParent();
        shown(column.getChildAt(column.indexOfChild(recipientTitle) + 1), "Германия, Берлин, Фридрихштрассе 43");
        StringBuilder senderSection = new StringBuilder();
        for (int i = column.indexOfChild(recipient.findViewById(R.id.senderTitle)); i < column.indexOfChild(recipientTitle); i++) {
            senderSection.append(texts(column.getChildAt(i)));
        }
        assertFalse(senderSection.toString(), senderSection.toString().contains("Германия"));
        input(recipient, R.id.iv_recipientName).setText("Hans Mueller");
        input(recipient, R.id.iv_recipientCity).setText("Berlin");
        input(recipient, R.id.iv_recipientAddress).setText("Friedrichstrasse 43");
        input(recipient, R.id.iv_recipientIndex).setText("10117");
        input(recipient, R.id.iv_recipientPhone).setText("4930123456");
        input(recipient, R.id.iv_recipientEmail).setText("hans@example.de");

        recipient.findViewById(R.id.selectCurrency).performClick();
        pick(recipient, "Евро");
        recipient.findViewById(R.id.selectedItemsView).performClick();
        Intent encloseRequest = started(ForeignEncloseScreen.class.getName());
        Activity enclose = build(encloseRequest);
        RecyclerView items = enclose.findViewById(R.id.items);
        AppStart.waitFor(() -> {
            layout(items);
            return items.getChildCount() > 0;
        }, 500);
        View item = items.getChildAt(0);
        ((InputView) item.findViewById(R.id.itemName)).getInputView().setText("Cotton T-shirt");
        ((EditText) item.findViewById(R.id.itemQuantityEditText)).setText("2");
        ((EditText) item.findViewById(R.id.itemPriceEditText)).setText("20");
        ((EditText) item.findViewById(R.id.itemWeightEditText)).setText("0.3");
        ((InputView) item.findViewById(R.id.tnVadCode)).getInputView().performClick();
        Intent codeRequest = started(SCREEN);
        Activity codes = build(codeRequest);
        input(codes, R.id.searchInput).setText("футболки");
        tap(shown(codes.findViewById(R.id.tnVadCodeSearchRecyclerView), "6109100000"));
        answer(enclose, codeRequest, codes);
        shown(enclose.findViewById(R.id.toolbar), application.getString(R.string.send_ready)).performClick();
        answer(recipient, encloseRequest, enclose);

        ((CheckboxView) recipient.findViewById(R.id.offerCheckbox)).getCheckedView().setChecked(true);
        recipient.findViewById(R.id.payButton).performClick();
        AppStart.waitFor(recipient::isFinishing);
        String barcode = Shadows.shadowOf(recipient).getResultIntent().getStringExtra("extra_barcode");
        try (Scanner held = new Scanner(new URL(AppStart.serverUrl() + "/orders").openStream(), "UTF-8")) {
            String orders = held.useDelimiter("\\A").next();
            assertTrue(orders, orders.contains("\"barcode\": \"" + barcode + "\"") && orders.contains("\"sum\": 410.5")
                    && orders.contains("\"currencyId\": \"EUR\"") && orders.contains("\"itemTNVAD\": \"6109100000\"")
                    && orders.contains("\"recipient\": \"Hans Mueller\""));
        }
    }

    /** Picks the row that shows text in the list screen (ItemSelectScreen) that the screen opened; it answers. */
    private void pick(Activity screen, String text) throws Exception {
        Intent request = started(ItemSelectScreen.class.getName());
        Activity list = build(request);
        tap(shown(list.getWindow().getDecorView(), text));
        answer(screen, request, list);
    }

    /**
     * From the home tab's parcel cell: the sender's address (a suggestion, then Done) and the recipient's,
     * found by the server; 2 kg: the server computes the tariffs, the way shows the price expected.
     */
    private Activity fillTheParcelForm(Activity main, String recipientTyped, String price) throws Exception {
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(0);
        AppStart.idle(500);
        main.findViewById(R.id.parcelItem).performClick();
        Activity send = openNext(SCREEN);

        Intent from = focus(send, R.id.addressFrom);
        Activity sender = build(from);
        pickSuggestion(sender, "Мясницкая 26");
        sender.findViewById(R.id.readyButton).performClick();
        answer(send, from, sender);
        Intent to = focus(send, R.id.contactTo);
        Activity recipient = build(to);
        pickSuggestion(recipient, recipientTyped);
        answer(send, to, recipient);

        for (View chip : views(send.findViewById(R.id.sendPackageWeightChips), Chip.class)) {
            if (((TextView) chip).getText().toString().endsWith(send.getString(R.string.tracking_item_mass_postfix_kilos, "2")) && !((Chip) chip).isChecked()) {
                chip.performClick();
            }
        }
        RecyclerView ways = send.findViewById(R.id.deliveryWayList);
        for (int i = 0; i < 40 && !texts(ways).contains(price); i++) {
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS); // the form's requests wait 300 ms for more edits
            Thread.sleep(250);
            layout(ways);
        }
        assertTrue("the server's tariff for 2 kg: " + texts(ways), texts(ways).contains(price));
        assertTrue(send.findViewById(R.id.processButton).isEnabled());
        return send;
    }

    /**
     * The recipient from the contacts: the recipient's empty input offers them (its icon); the contact picked has two
     * numbers, the user chooses the second, and the input takes it.
     */
    @Test
    public void recipientsNumberChosenFromAContactWithTwo() throws Exception {
        Activity main = AppStart.openMainScreen().get();
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(0);
        AppStart.idle(500);
        main.findViewById(R.id.parcelItem).performClick();
        Activity send = openNext(SCREEN);
        Activity recipient = build(focus(send, R.id.contactTo));
        input(recipient, R.id.addressInput).setText(""); // the form keeps an earlier recipient
        AppStart.idle(500);
        recipient.findViewById(R.id.addressInput).findViewById(R.id.icon).performClick();
        AppStart.idle(500);
        Intent pick = Shadows.shadowOf(recipient).getNextStartedActivityForResult().intent;
        while (!Intent.ACTION_PICK.equals(pick.getAction())) { // the screens' earlier requests come first
            pick = Shadows.shadowOf(recipient).getNextStartedActivityForResult().intent;
        }
        ShadowContentResolver.registerProviderInternal(ContactsContract.AUTHORITY, new ContentProvider() {
            public boolean onCreate() { return true; }
            public Cursor query(Uri uri, String[] columns, String selection, String[] arguments, String order) {
                MatrixCursor numbers = new MatrixCursor(columns);
                numbers.addRow(new Object[] {"+7 921 123-45-67"});
                numbers.addRow(new Object[] {"+7 911 765-43-21"});
                return numbers;
            }
            public String getType(Uri uri) { return null; }
            public Uri insert(Uri uri, ContentValues values) { return null; }
            public int delete(Uri uri, String selection, String[] arguments) { return 0; }
            public int update(Uri uri, ContentValues values, String selection, String[] arguments) { return 0; }
        });
        Shadows.shadowOf(recipient).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://com.android.contacts/data/7")));
        AppStart.idle(500);
        ListView numbers = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        numbers.performItemClick(numbers.getAdapter().getView(1, null, numbers), 1, 1);
        AppStart.idle(500);
        assertEquals("+79117654321", input(recipient, R.id.addressInput).getText().toString());
    }

    /**
     * Sending an e-registered letter: the home tab's letter cell, the sheet's EZP card: the EZP screen opens and,
     * as the user is not linked to the state services' account, sends him to the registered mail's sign-in.
     */
    @Test
    public void guestOpensTheEzpSendingFromTheHomeTab() throws Exception {
        Activity main = AppStart.openMainScreen().get();
        main.findViewById(R.id.letterItem).performClick();
        AppStart.idle(1000);
        ShadowDialog.getLatestDialog().findViewById(R.id.sendEzp).performClick();
        openNext(SCREEN);
        AppStart.started(intent -> intent.getComponent().getClassName().equals(
                "com.norroria.welreza.client.android.ui.tracking.registeredmail.RegisteredMailLoginActivity"));
    }

    /**
     * A signed-in user opens the card binding's payment page from the sending screen and goes back unpaid; opened
     * again, the page is the same binding order's, which the server still holds unpaid.
     */
    @Test
    public void userBackFromTheUnpaidBindingPageGetsTheSameOrderAgain() throws Exception {
        Activity main = AppStart.openMainScreen().get();
        signIn(main);
        Activity send = fillTheParcelForm(main, "Почтамтская 9", "361,74");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        String first = bindingPageLeftUnpaid(send);
        assertTrue(first, first.startsWith(AppStart.serverUrl() + "/pay/"));
        assertEquals(first, bindingPageLeftUnpaid(send));
    }

    /** Continue, the sheet's Add card: the binding's payment page opens; the user goes back from it unpaid. */
    private String bindingPageLeftUnpaid(Activity send) throws Exception {
        proceed(send);
        ShadowDialog.getLatestDialog().findViewById(R.id.mainButton).performClick();
        Intent binding = AppStart.started(PayOnlineSendPackageActivity.class);
        CONTROLLERS.get(send).pause();
        Activity payment = build(binding);
        String url = Shadows.shadowOf((WebView) views(payment.getWindow().getDecorView(), WebView.class).get(0)).getLastLoadedUrl();
        payment.finish();
        Shadows.shadowOf(send).receiveResult(binding, Activity.RESULT_CANCELED, null);
        CONTROLLERS.get(send).resume();
        AppStart.idle(2000);
        return url;
    }

    /**
     * A signed-in user sends a parcel: the form as above (the sender's address is offered for saving; he
     * declines), then he picks the parcel's size, which the server prices. Continue with the online payment: it
     * needs a bound card, so the sheet offers to add one; the server opens a binding order and its payment page (the
     * gateway's stand-in) is shown, unpaid. He pays it: the sending screen asks the order's state until it is paid
     * and tells him the card is bound. Back on it (its cards loaded again), he picks that card in the payment cell's
     * sheet, Continue: he names the recipient and himself and pays: the server orders the
     * parcel at the size's price, charged to the card at once, and the screen hands on its barcode.
     */
    @Test
    public void userSendsAParcelAndBindsACardForItsPayment() throws Exception {
        Activity main = AppStart.openMainScreen().get();
        signIn(main);
        Activity send = fillTheParcelForm(main, "Почтамтская 9", "361,74");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();

        // He picks the size L (40x29x19 cm): the parcel is priced by its size's weight, 5 kg.
        RecyclerView sizes = send.findViewById(R.id.packageSizeList);
        sizes.scrollToPosition(3);
        tap(shown(sizes, application.getString(R.string.size_l)));
        RecyclerView ways = send.findViewById(R.id.deliveryWayList);
        AppStart.waitFor(() -> {
            layout(ways);
            return texts(ways).contains("481,74");
        }, 500);
        assertTrue(texts(ways), texts(ways).contains("481,74"));
        proceed(send);
        ShadowDialog.getLatestDialog().findViewById(R.id.mainButton).performClick();

        Intent binding = AppStart.started(PayOnlineSendPackageActivity.class);
        CONTROLLERS.get(send).pause();
        Activity payment = build(binding);
        WebView page = (WebView) views(payment.getWindow().getDecorView(), WebView.class).get(0);
        String url = Shadows.shadowOf(page).getLastLoadedUrl();
        assertTrue(url, url.startsWith(AppStart.serverUrl() + "/pay/"));
        try (Scanner shown = new Scanner(new URL(url).openStream(), "UTF-8")) {
            assertTrue("the binding order's sum", shown.useDelimiter("\\A").next().contains("1.00"));
        }

        // He pays there: the page goes on to the success link, the screen ends; the order's state, asked until
        // paid, binds the card.
        HttpURLConnection paid = (HttpURLConnection) new URL(url + "?pay=1").openConnection();
        paid.setInstanceFollowRedirects(false);
        assertEquals(302, paid.getResponseCode());
        Shadows.shadowOf(page).getWebViewClient().onPageStarted(page, paid.getHeaderField("Location"), null);
        AppStart.waitFor(payment::isFinishing);
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(payment).getResultCode());
        Shadows.shadowOf(send).receiveResult(binding, Activity.RESULT_OK, Shadows.shadowOf(payment).getResultIntent());
        String bound = application.getString(R.string.binding_pay_card_success).split("%")[0].trim();
        AppStart.waitFor(() -> texts(send.getWindow().getDecorView()).contains(bound));
        assertTrue(texts(send.getWindow().getDecorView()), texts(send.getWindow().getDecorView()).contains(bound));

        CONTROLLERS.get(send).resume(); // the payment screen ended: the sending screen is back in front
        AppStart.idle(2000);
        payWithTheBoundCard(send);
        Activity recipient = openNext(SelectRecipientActivity.class.getName());
        input(recipient, R.id.recipientNameInput).setText("Иванов Иван");
        input(recipient, R.id.recipientPhoneInput).setText("9001234567");
        input(recipient, R.id.senderNameInput).setText("Петров Петр");
        views(recipient.findViewById(R.id.payButton), LinearLayoutCompat.class).get(0).performClick();
        AppStart.waitFor(recipient::isFinishing);
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(recipient).getResultCode());
        String barcode = Shadows.shadowOf(recipient).getResultIntent().getStringExtra("extra_barcode");
        try (Scanner held = new Scanner(new URL(AppStart.serverUrl() + "/orders").openStream(), "UTF-8")) {
            String orders = held.useDelimiter("\\A").next();
            assertTrue(orders, orders.contains("\"barcode\": \"" + barcode + "\"") && orders.contains("\"recipient\": \"Иванов Иван\"")
                    && orders.contains("\"paidWith\": \"2200") && orders.contains("\"sum\": 481.74"));
        }
    }

    /**
     * A signed-in user orders the door delivery of an item he tracks (data.json's CB987654321CN offers a courier):
     * the item added in the tracking tab, its details' delivery cell; the order form gives the delivery's address,
     * a phone other than his own gets an SMS code, which the user types; the order is placed for that phone.
     */
    @Test
    public void userTracksAnItemAndOrdersItsDoorDelivery() throws Exception {
        Activity order = deliveryForm(trackedItemDetails("CB987654321CN"));
        assertEquals("101000, Москва, Мясницкая ул, 26А", input(order, R.id.addressDelivery).getText().toString());
        orderForPhone(order);
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(order).getResultCode());
    }

    /**
     * A signed-in user has the postman bring an item he tracks (data.json's RA222333442RU, paid in cash) on the first
     * day the postman comes, for a phone confirmed by SMS: the server holds the delivery, paid in cash.
     */
    @Test
    public void userTracksAnItemAndOrdersItsDoorDeliveryByPostman() throws Exception {
        orderForPhone(deliveryForm(trackedItemDetails("RA222333442RU")));
        assertEquals("CASH", fetched("RA222333442RU").getCurrentDelivery().getPaymentType().name());
    }

    /**
     * A signed-in user who ordered the postman's door delivery of an item he tracks (as above) reopens its details:
     * they show the delivery with its cancel button; he cancels it and confirms: the open details no longer show it.
     */
    @Test
    public void userTracksAnItemAndCancelsItsDoorDelivery() throws Exception {
        orderForPhone(deliveryForm(trackedItemDetails("RA222333442RU")));
        Activity details = trackedItemDetails("RA222333442RU");
        View cancel = shown(details.getWindow().getDecorView(), application.getString(R.string.combined_delivery_cancel));
        assertTrue("the cancel button shows", cancel.isShown());
        cancel.performClick();
        AppStart.idle(1000);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppStart.waitFor(() -> !cancel.isShown()); // the open details reload the item from the server
        for (View view : views(details.getWindow().getDecorView(), TextView.class)) { // the reloaded details
            assertFalse("no delivery left to cancel", view.isShown() && ((TextView) view).getText().equals(((TextView) cancel).getText()));
        }
    }

    /** A signed-in user changes the courier's visit of his EMS item (data.json's EB333222119RU): the booking opens. */
    @Test
    public void userTracksAnEmsItemAndOpensItsBooking() throws Exception {
        Activity details = trackedItemDetails("EB333222119RU");
        View change = shown(details.getWindow().getDecorView(), application.getString(R.string.ems_booking_change_delivery_button));
        assertTrue("the change button shows", change.isShown());
        change.performClick();
        AppStart.idle(1000, 250); // the tap passes a 300 ms debounce
        openNext(EMSDeliveryScreen.class.getName());
    }

    /**
     * A signed-in user goes to pay the customs duties of an item he tracks (data.json's CB987654321CN owes them): the
     * details' online payment opens the customs payment, whose form the server gives: the gateway's page (a stand-in,
     * which pays only on the payer's own call) shows the duties' sum. He pays there; the page goes on to the success
     * link, the screen confirms the payment with the server and ends: the server holds the duties as paid.
     */
    @Test
    public void userTracksAnItemAndPaysItsCustomsDuties() throws Exception {
        Activity details = trackedItemDetails("CB987654321CN");
        View pay = shown(details.getWindow().getDecorView(),
                application.getString(R.string.customs_payment_online_without_commission));
        ((View) pay.getParent()).findViewById(R.id.button).performClick(); // the row's button, over its texts
        Activity payment = build(AppStart.started(CustomsPaymentActivity.class));
        AppStart.waitFor(() -> !views(payment.getWindow().getDecorView(), WebView.class).isEmpty()
                && Shadows.shadowOf((WebView) views(payment.getWindow().getDecorView(), WebView.class).get(0)).getLastLoadedUrl() != null);
        WebView page = (WebView) views(payment.getWindow().getDecorView(), WebView.class).get(0);
        String url = Shadows.shadowOf(page).getLastLoadedUrl();
        assertTrue(url, url.startsWith(AppStart.serverUrl() + "/pay/"));
        try (Scanner shown = new Scanner(new URL(url).openStream(), "UTF-8")) {
            assertTrue("the duties' sum", shown.useDelimiter("\\A").next().contains("500.00"));
        }
        HttpURLConnection paid = (HttpURLConnection) new URL(url + "?pay=1").openConnection();
        paid.setInstanceFollowRedirects(false);
        assertEquals(302, paid.getResponseCode());
        Shadows.shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, paid.getHeaderField("Location"));
        AppStart.waitFor(payment::isFinishing);
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(payment).getResultCode());
        assertEquals(CustomsPaymentStatus.PAYMENT_CONFIRMED, fetched("CB987654321CN").getCustomsPaymentStatus());
    }

    /** The item as the app fetches it from the server for the user signed in. */
    private TrackedItemDetail fetched(String barcode) throws Exception {
        List<NetworkData<List<TrackedItemDetail>>> fetched = new ArrayList<>();
        getPresentationComponent(application).trackedItemRepository().getByBarcodeForCurrentUser(barcode, false, true)
                .filter(item -> item.getStatus() == NetworkData.Status.SUCCESS).take(1).subscribe(fetched::add);
        AppStart.waitFor(() -> !fetched.isEmpty());
        return fetched.get(0).getData().get(0);
    }

    /** The details' door delivery cell (the courier's or the postman's) opens the delivery's order form. */
    private Activity deliveryForm(Activity details) throws Exception {
        View cell = shown(details.findViewById(R.id.deliveryMethods),
                application.getString(R.string.delivery_type_title_convenient_day));
        while (!cell.isClickable()) {
            cell = (View) cell.getParent();
        }
        cell.performClick();
        return openNext(CombinedDeliveryScreen.class.getName());
    }

    /** The order for a phone other than the user's own, which the SMS code the server sent confirms: the form closes. */
    private static void orderForPhone(Activity order) throws Exception {
        input(order, R.id.ivPhoneDelivery).setText("9001234567");
        order.findViewById(R.id.btnOrderDelivery).performClick();
        AppStart.idle(2000);
        ConfirmPhoneFragment confirm = (ConfirmPhoneFragment) ((FragmentActivity) order).getSupportFragmentManager()
                .getFragments().stream().filter(ConfirmPhoneFragment.class::isInstance).findFirst().get();
        ((TextView) confirm.requireView().findViewById(R.id.confirm_code)).setText(AppStart.lastSent().getString("code"));
        AppStart.waitFor(order::isFinishing);
    }

    /** The view under root that holds text, once root has it (its lists laid out: the window has no size here). */
    private static View shown(View root, String text) throws Exception {
        for (int i = 0; i < 20; i++) {
            layout(root);
            for (View view : views(root, TextView.class)) {
                if (((TextView) view).getText().toString().contains(text)) {
                    return view;
                }
            }
            AppStart.idle(500);
        }
        throw new AssertionError("shown: " + text + "\n" + texts(root));
    }

    /**
     * The user adds the number in the tracking tab's search bar (the screen that adds it opens and is closed); the
     * list, pulled down, shows it. Signed in, he opens its row: the item's details (the new screen, which orders deliveries).
     */
    private static Activity trackedItemDetails(String barcode) throws Exception {
        FragmentActivity main = (FragmentActivity) AppStart.openMainScreen().get();
        BottomNavigationView tabs = main.findViewById(R.id.bottom_navigation);
        tabs.setSelectedItemId(0);
        AppStart.idle(0);
        Fragment list = main.getSupportFragmentManager().findFragmentByTag(TrackedItemListFragment.class.getName());
        AppStart.addTracked(list, barcode);
        AppStart.refresh(list.requireView().findViewById(R.id.recyclerSwipeContainer));
        signIn(main);
        tabs.setSelectedItemId(0);
        AppStart.idle(1000);
        return build(AppStart.openTracked(list, barcode));
    }

    private static boolean signedIn;

    /** Signs the user in, once in this JVM: he stays signed in for the later app starts. */
    private static void signIn(Activity main) throws Exception {
        if (!signedIn) {
            AppStart.signIn(main, "user@example.org");
            signedIn = true;
        }
    }

    /** In the sending screen's payment cell, the user picks his bound card (ending 2200) in its sheet, and goes on. */
    private void payWithTheBoundCard(Activity send) throws Exception {
        send.findViewById(R.id.paymentView).performClick();
        AppStart.idle(1000);
        tap(shown(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                application.getString(R.string.card_digits_with_prefix, "2200")));
        proceed(send);
    }

    /** Taps the shown text as the user does: the row or cell around it takes the click. */
    private static void tap(View shown) {
        while (!shown.hasOnClickListeners()) {
            shown = (View) shown.getParent();
        }
        shown.performClick();
    }

    /** Continue: the button's click goes to its inner view (ExtendedButtonView). */
    private static void proceed(Activity send) throws Exception {
        views(send.findViewById(R.id.processButton), LinearLayoutCompat.class).get(0).performClick();
        AppStart.idle(3000);
    }

    /** The user taps into the field: it gains focus (the laid-out size here is none, so it is told directly). */
    private Intent focus(Activity activity, int field) throws Exception {
        View input = views(activity.findViewById(field), EditText.class).get(0);
        input.getOnFocusChangeListener().onFocusChange(input, true);
        return AppStart.started(intent -> ADDRESS.equals(intent.getComponent().getClassName()));
    }

    /** The screen asked (an address, a list's row, a code) finishes; its answer is handed back to the screen that asked. */
    private static void answer(Activity to, Intent request, Activity answering) throws Exception {
        AppStart.waitFor(answering::isFinishing);
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(answering).getResultCode());
        Shadows.shadowOf(to).receiveResult(request, Activity.RESULT_OK, Shadows.shadowOf(answering).getResultIntent());
        AppStart.idle(1000);
    }

    private static String texts(View root) {
        StringBuilder all = new StringBuilder();
        for (View view : views(root, TextView.class)) {
            all.append(((TextView) view).getText()).append('\n');
        }
        return all.toString();
    }

    private static List<View> views(View root, Class<?> type) {
        List<View> found = new ArrayList<>();
        if (type.isInstance(root)) {
            found.add(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(views(((ViewGroup) root).getChildAt(i), type));
            }
        }
        return found;
    }

    /** Types into the address screen that request opened, picks the server's first suggestion; the screen answers. */
    private Activity chooseAddress(Intent request, String typed) throws Exception {
        Activity address = build(request);
        pickSuggestion(address, typed);
        for (int i = 0; i < 40 && !address.isFinishing(); i++) {
            AppStart.idle(250);
        }
        assertTrue("the address screen answers", address.isFinishing());
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(address).getResultCode());
        return address;
    }

    /** Types into the address screen and picks the server's first suggestion that holds the first word typed. */
    private static void pickSuggestion(Activity address, String typed) throws Exception {
        input(address, R.id.addressInput).setText(typed);
        RecyclerView list = address.findViewById(R.id.suggestionsList);
        String word = typed.split("[ ,]")[0];
        View row = null;
        for (int i = 0; i < 40 && row == null; i++) {
            AppStart.idle(250);
            layout(list);
            for (int j = 0; j < list.getChildCount() && row == null; j++) {
                row = texts(list.getChildAt(j)).contains(word) ? list.getChildAt(j) : null;
            }
        }
        assertNotNull("the server suggests " + typed, row);
        row.performClick();
        AppStart.idle(1500);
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
        AppStart.idle(1000);
        Intent next = Shadows.shadowOf(application).getNextStartedActivity();
        while (next != null && !name.equals(next.getComponent().getClassName())) {
            next = Shadows.shadowOf(application).getNextStartedActivity();
        }
        assertNotNull(name + " opens", next);
        return next;
    }

    /** The screens built, by their controllers (a screen is paused while the one it started is shown). */
    private static final Map<Activity, ActivityController<? extends Activity>> CONTROLLERS = new HashMap<>();

    @SuppressWarnings("unchecked")
    private static Activity build(Intent intent) throws Exception {
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(
                (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName()), intent).setup();
        CONTROLLERS.put(controller.get(), controller);
        AppStart.idle(1500);
        return controller.get();
    }

    /**
     * A signed-in user sends an e-registered letter: the EZP screen sends him to the registered mail's sign-in, which
     * opens the state service's page that the server names (a stand-in: the user signs in there, the page goes on to
     * the success link with a token); the settings take the state service's name and an address of his (found by the
     * server), EZP is on. Back on the EZP screen he picks that address as the sender's, names the recipient and his
     * address, attaches a photo (uploaded) and sends: the server holds the letter. He pays on its payment page (the
     * gateway's stand-in, paid by his own call): the screen shows the letter being sent, the server has sent it.
     */
    @Test
    public void userLinksTheStateServiceAndSendsAnEzpLetter() throws Exception {
        Activity ezp = openTheEzpForm();
        Intent loginRequest = AppStart.started(RegisteredMailLoginActivity.class);
        Activity login = build(loginRequest);
        login.findViewById(R.id.turnOnBtn).performClick();
        Intent esiaRequest = AppStart.started(EsiaAuthActivity.class);
        Activity esia = build(esiaRequest);
        WebView page = esia.findViewById(R.id.webView);
        AppStart.waitFor(() -> Shadows.shadowOf(page).getLastLoadedUrl() != null);
        HttpURLConnection signedIn = (HttpURLConnection) new URL(Shadows.shadowOf(page).getLastLoadedUrl() + "?login=1").openConnection();
        signedIn.setInstanceFollowRedirects(false);
        assertEquals(302, signedIn.getResponseCode());
        Shadows.shadowOf(page).getWebViewClient().onPageStarted(page, signedIn.getHeaderField("Location"), null);
        AppStart.waitFor(esia::isFinishing);
        Shadows.shadowOf(login).receiveResult(esiaRequest, Activity.RESULT_OK, Shadows.shadowOf(esia).getResultIntent());

        Intent settingsRequest = AppStart.started(RegisteredMailSettingsActivity.class);
        Activity settings = build(settingsRequest);
        settings.findViewById(R.id.turnOnBtn).performClick(); // the state service's name taken
        AppStart.idle(2000);
        RecyclerView addresses = settings.findViewById(R.id.addresses);
        AppStart.waitFor(() -> {
            addresses.scrollToPosition(addresses.getAdapter().getItemCount() - 1); // the add button's row
            layout(addresses);
            return addresses.findViewHolderForAdapterPosition(addresses.getAdapter().getItemCount() - 1) != null;
        });
        addresses.findViewHolderForAdapterPosition(addresses.getAdapter().getItemCount() - 1).itemView
                .findViewById(R.id.addItem).performClick();
        Intent addressRequest = AppStart.started(intent -> ADDRESS.equals(intent.getComponent().getClassName()));
        Activity address = build(addressRequest);
        pickSuggestion(address, "Мясницкая 26");
        answer(settings, addressRequest, address);
        settings.findViewById(R.id.turnOnBtn).performClick();
        AppStart.waitFor(settings::isFinishing);
        Shadows.shadowOf(login).receiveResult(settingsRequest, Shadows.shadowOf(settings).getResultCode(), null);
        AppStart.idle(2000);
        login.findViewById(R.id.turnOnBtn).performClick();
        AppStart.waitFor(login::isFinishing);
        Shadows.shadowOf(ezp).receiveResult(loginRequest, Shadows.shadowOf(login).getResultCode(), null);
        AppStart.idle(1000);
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(login).getResultCode());

        Intent paymentRequest = fillAndPayTheLetter(ezp, "Иванов Иван");
        Activity payment = build(paymentRequest);
        WebView gateway = (WebView) views(payment.getWindow().getDecorView(), WebView.class).get(0);
        AppStart.waitFor(() -> Shadows.shadowOf(gateway).getLastLoadedUrl() != null);
        HttpURLConnection paid = (HttpURLConnection) new URL(Shadows.shadowOf(gateway).getLastLoadedUrl() + "?pay=1").openConnection();
        paid.setInstanceFollowRedirects(false);
        assertEquals(302, paid.getResponseCode());
        Shadows.shadowOf(gateway).getWebViewClient().onPageStarted(gateway, paid.getHeaderField("Location"), null);
        AppStart.waitFor(payment::isFinishing);
        Shadows.shadowOf(ezp).receiveResult(paymentRequest, Shadows.shadowOf(payment).getResultCode(),
                Shadows.shadowOf(payment).getResultIntent());
        AppStart.waitFor(() -> ezp.findViewById(R.id.sendingProgress).isShown());
        assertTrue("the letter is being sent", ezp.findViewById(R.id.sendingProgress).isShown());
        try (Scanner held = new Scanner(new URL(AppStart.serverUrl() + "/letters").openStream(), "UTF-8")) {
            String letters = held.useDelimiter("\\A").next();
            assertTrue(letters, letters.contains("\"recipientName\": \"Иванов Иван\"") && letters.contains("Мясницкая")
                    && letters.contains("\"state\": \"SENT\""));
        }
    }

    /**
     * A linked user's letter to an organisation, found by the server by a word of its name; unpaid: he cancels on its
     * payment page, and the screen withdraws the letter; the server holds it cancelled, no longer to be paid.
     */
    @Test
    public void userWithdrawsAnEzpLetterLeftUnpaid() throws Exception {
        Activity ezp = openTheEzpForm();
        ezp.findViewById(R.id.toCompanyBtn).performClick();
        ezp.findViewById(R.id.companyName).performClick();
        Intent search = AppStart.started(SearchOrgScreen.class);
        Activity organisations = build(search);
        ((TextView) organisations.findViewById(R.id.searchInput)).setText("ветер");
        tap(shown(organisations.findViewById(R.id.searchOrgRecyclerView), "7701234567, 105005, Москва, ул Радио, 5"));
        AppStart.waitFor(organisations::isFinishing);
        Shadows.shadowOf(ezp).receiveResult(search, Activity.RESULT_OK, Shadows.shadowOf(organisations).getResultIntent());
        Intent paymentRequest = fillAndPayTheLetter(ezp, null);
        Activity payment = build(paymentRequest);
        WebView gateway = (WebView) views(payment.getWindow().getDecorView(), WebView.class).get(0);
        AppStart.waitFor(() -> Shadows.shadowOf(gateway).getLastLoadedUrl() != null);
        HttpURLConnection cancelled = (HttpURLConnection) new URL(Shadows.shadowOf(gateway).getLastLoadedUrl() + "?cancel=1").openConnection();
        cancelled.setInstanceFollowRedirects(false);
        Shadows.shadowOf(gateway).getWebViewClient().onPageStarted(gateway, cancelled.getHeaderField("Location"), null);
        AppStart.waitFor(payment::isFinishing);
        assertEquals(Activity.RESULT_CANCELED, Shadows.shadowOf(payment).getResultCode());
        Shadows.shadowOf(ezp).receiveResult(paymentRequest, Activity.RESULT_CANCELED, Shadows.shadowOf(payment).getResultIntent());
        AppStart.waitFor(() -> "CANCELED".equals(letterState("ООО «Северный ветер»")));
        assertEquals("CANCELED", letterState("ООО «Северный ветер»"));
    }

    /** The signed-in user, online, opens the EZP form from the home tab's letter cell (the sheet's EZP card). */
    private Activity openTheEzpForm() throws Exception {
        Activity main = AppStart.openMainScreen().get();
        signIn(main);
        // the device is online (the registered mail's steps check the network's capabilities, which the host gives none)
        AppStart.online(main);
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(0);
        AppStart.idle(500);
        main.findViewById(R.id.letterItem).performClick();
        AppStart.idle(1000);
        ShadowDialog.getLatestDialog().findViewById(R.id.sendEzp).performClick();
        return openNext(SCREEN);
    }

    /**
     * On the EZP form of a linked user: his address as the sender's, the recipient named (unless an organisation is
     * chosen) and his address found by the server, a photo attached (uploaded); Pay: the server holds the letter, its
     * payment screen opens.
     */
    private Intent fillAndPayTheLetter(Activity ezp, String recipientName) throws Exception {
        ezp.findViewById(R.id.senderAddress).performClick();
        Intent ownRequest = AppStart.started(SelectEzpAddressActivity.class);
        Activity own = build(ownRequest);
        RecyclerView ownList = own.findViewById(R.id.addressList);
        AppStart.waitFor(() -> {
            layout(ownList);
            return ownList.getChildCount() > 0;
        });
        ownList.getChildAt(0).findViewById(R.id.suggestionItem).performClick();
        AppStart.waitFor(own::isFinishing);
        Shadows.shadowOf(ezp).receiveResult(ownRequest, Activity.RESULT_OK, Shadows.shadowOf(own).getResultIntent());
        if (recipientName != null) {
            ((TextView) ezp.findViewById(R.id.recipientName)).setText(recipientName);
        }
        Intent to = click(ezp.findViewById(R.id.recipientAddress));
        Activity recipient = build(to);
        pickSuggestion(recipient, "Почтамтская 9");
        answer(ezp, to, recipient);

        RecyclerView previews = ezp.findViewById(R.id.previewList);
        layout(previews);
        previews.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.add).performClick();
        AppStart.idle(1500, 250);
        ShadowDialog.getLatestDialog().findViewById(R.id.attach_from_gallery).performClick();
        AppStart.idle(1500, 250);
        ShadowActivity.IntentForResult pick = Shadows.shadowOf(ezp).getNextStartedActivityForResult();
        while (pick != null && pick.intent.getComponent() != null) {
            pick = Shadows.shadowOf(ezp).getNextStartedActivityForResult();
        }
        File photo = new File(application.getCacheDir(), "letter.jpg");
        javax.imageio.ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "jpg", photo);
        Shadows.shadowOf(ezp).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        View pay = ezp.findViewById(R.id.payButton);
        AppStart.waitFor(pay::isEnabled, 250);
        pay.performClick();
        return AppStart.started(PayOnlineSendPackageActivity.class);
    }

    /** The state of the letter to recipientName that the server holds (its /letters). */
    private static String letterState(String recipientName) {
        try (Scanner held = new Scanner(new URL(AppStart.serverUrl() + "/letters").openStream(), "UTF-8")) {
            org.json.JSONArray letters = new org.json.JSONArray(held.useDelimiter("\\A").next());
            for (int i = 0; i < letters.length(); i++) {
                if (recipientName.equals(letters.getJSONObject(i).getString("recipientName"))) {
                    return letters.getJSONObject(i).getString("state");
                }
            }
            return null;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
