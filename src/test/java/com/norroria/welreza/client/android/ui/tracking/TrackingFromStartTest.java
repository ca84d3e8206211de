package com.norroria.welreza.client.android.ui.tracking;

import android.Manifest;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.ActionMode;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.BarcodeView;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.norroria.welreza.client.android.R;
import com.norroria.welreza.client.android.ui.AppActivity;
import com.norroria.welreza.client.android.ui.auth.userprofile.UserProfileActivity;
import com.norroria.welreza.client.android.ui.qr.without.sms.SignInAndFeatureConnectActivity;
import com.norroria.welreza.client.android.ui.po.details.PostOfficeDetailsActivity;
import com.norroria.welreza.client.android.ui.sendpackage.pay.PayOnlineSendPackageActivity;
import com.norroria.welreza.client.android.ui.sendpackage.pay.PayOnlineSendPackagePm;
import com.norroria.welreza.client.android.ui.sendpackage.send.bottomsheet.address.AddressSuggestScreen;
import com.norroria.welreza.client.android.ui.shared.widget.BarcodeTextView;
import com.norroria.welreza.client.android.ui.shared.widget.TrackedItemListSearch;
import com.norroria.welreza.client.android.ui.tracking.addition.TrackedItemScanActivity;
import com.norroria.welreza.client.android.ui.tracking.barcode_generator.BarcodeImageActivity;
import com.norroria.welreza.client.android.ui.tracking.blank_generator.BlankGeneratorActivity;
import com.norroria.welreza.client.android.ui.tracking.details.TrackedItemDetailsActivity;
import com.norroria.welreza.client.android.ui.tracking.details.multiplace.MultiPlaceTrackListFragment;

import host.AppStart;

import ru.welreza.mobileapp.widget.CheckboxRightView;
import ru.welreza.mobileapp.widget.InputView;

import java.lang.reflect.Field;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.concurrent.TimeUnit;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The tracking tab's jobs from the program's start: the app opens on its main screen (host.AppStart, with the
 * server stand-in), the user stays on the tracking tab (the bottom navigation's first).
 */
@RunWith(RobolectricTestRunner.class)
public class TrackingFromStartTest {

    /** An item that data.json holds, with its history. */
    private static final String BARCODE = "RA123456789RU";
    /** Items that data.json holds: one whose customs duty is unpaid, one handed over. */
    private static final String DUTY_BARCODE = "CB987654321CN";
    private static final String HANDED_BARCODE = "80082312345679";
    /** An item that data.json holds pending: a courier may collect it (its OMS_PICKER delivery, available). */
    private static final String PICKER_BARCODE = "RA444555888RU";
    /** An item that data.json holds handed over, whose older details offer to rename it. */
    private static final String RENAMED_BARCODE = "EA112233445RU";
    /** An item that data.json holds handed over at its office (its older details tell of the archive). */
    private static final String HANDED_AT_OFFICE = "EA556677889RU";
    /** An e-letter that data.json holds, arrived (its payment is ezpSupported). */
    private static final String E_LETTER_BARCODE = "80081412345671";

    @BeforeClass
    public static void startServer() throws Exception {
        AppStart.startServer();
    }

    @AfterClass
    public static void stopServer() {
        AppStart.stopServer();
    }

    private static Fragment openTrackingTab(FragmentActivity main) throws InterruptedException {
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(0);
        AppStart.idle(0);
        return main.getSupportFragmentManager().findFragmentByTag(TrackedItemListFragment.class.getName());
    }

    static boolean shows(View view, String text) {
        return showing(view, text) != null;
    }

    /** The shown text view under view that holds text, or null. */
    private static View showing(View view, String text) {
        List<View> shown = new ArrayList<>();
        showing(view, text, shown);
        return shown.isEmpty() ? null : shown.get(0);
    }

    /** How many shown text views under view hold text. */
    private static int shownCount(View view, String text) {
        List<View> shown = new ArrayList<>();
        showing(view, text, shown);
        return shown.size();
    }

    /** Adds each shown text view under view that holds text to shown, in the order of the view tree. */
    private static void showing(View view, String text, List<View> shown) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            shown.add(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            showing(((ViewGroup) view).getChildAt(i), text, shown);
        }
    }

    /** The details screen that the list opens for an added number, built as the platform does. */
    private static ActivityController<TrackedItemDetailsActivity> detailsOpened(String barcode) throws Exception {
        Intent details = AppStart.started(TrackedItemDetailsActivity.class);
        assertEquals(barcode, details.getStringExtra(TrackedItemDetailsActivity.EXTRA_BARCODE));
        assertTrue("opened as an addition", details.getBooleanExtra(TrackedItemDetailsActivity.EXTRA_ADDITION, false));
        return Robolectric.buildActivity(TrackedItemDetailsActivity.class, details).setup();
    }

    /**
     * A number typed in the list's search bar and added: the details screen adds it (track.item.create), so after
     * the list is refreshed from the server (track.items.ex.get, which drops the rows the server doesn't track) it
     * still shows the item.
     */
    @Test
    public void itemAddedByHandIsListed() throws Exception {
        Fragment list = openTrackingTab((FragmentActivity) AppStart.openMainScreen().get());
        addByHand(list);
        refresh(list);
        assertTrue("the list shows the added item", shows(list.requireView(), BARCODE));
    }

    /**
     * A guest's list asks for the header notification (the settings serve no anonymous tracking, so it is the
     * sign-in's); above the listed items, the banner's button opens the sign-in.
     */
    @Test
    public void guestHeaderOpensSignIn() throws Exception {
        Fragment list = openTrackingTab((FragmentActivity) AppStart.openMainScreen().get());
        addByHand(list);
        refresh(list);
        AppStart.waitFor(() -> list.requireView().findViewById(R.id.bvButtonMain) != null);
        list.requireView().findViewById(R.id.bvButtonMain).performClick();
        AppStart.idle(0);
        AppStart.started(SignInAndFeatureConnectActivity.class);
    }

    /**
     * An added item opened from the list: its details screen (the new one, for an item that has arrived) loads
     * the item with its history (track.item.get, data.json's steps); unfolded, the history shows its last step.
     */
    @Test
    public void itemDetailsShowHistory() throws Exception {
        View screen = itemOpened(BARCODE).findViewById(R.id.primaryContentContainer);
        ViewGroup history = screen.findViewById(R.id.historySection);
        AppStart.waitFor(() -> history.getChildCount() > 0);
        history.getChildAt(0).performClick(); // the section's header unfolds the steps
        AppStart.waitFor(() -> shows(history, "Прибыло в место вручения"));
        assertTrue("the details show the item's history", shows(history, "Прибыло в место вручения"));
    }

    /**
     * An item chosen by a long press puts the list in group mode; its archive action sends the item to the archive
     * (consolidated.items.moveToArchive) and the list, loaded again, shows it under the archive's header.
     */
    @Test
    public void itemArchivedFromTheGroupMode() throws Exception {
        Fragment list = openTrackingTab((FragmentActivity) AppStart.openMainScreen().get());
        addByHand(list);
        refresh(list);
        archived(list, BARCODE);
        RecyclerView rows = list.requireView().findViewById(R.id.recycler);
        rows.scrollToPosition(rows.getAdapter().getItemCount() - 1); // the archive stands below the items on their way
        AppStart.waitFor(() -> showing(list.requireView(), BARCODE) != null, 100);
        View archived = showing(list.requireView(), BARCODE);
        while (archived.findViewById(R.id.header) == null) {
            archived = (View) archived.getParent();
        }
        assertTrue("the archived item stands under the archive's header", shows(archived.findViewById(R.id.header),
                list.getString(R.string.tracking_archive_header)));
    }

    /**
     * An item deleted from the group mode, its question answered yes, is gone from the list and from the server:
     * the list pulled down again (loaded from the server) no longer shows it.
     */
    @Test
    public void itemDeletedFromTheGroupMode() throws Exception {
        Fragment list = openTrackingTab((FragmentActivity) AppStart.openMainScreen().get());
        addByHand(list);
        refresh(list);
        View row = showing(list.requireView(), BARCODE);
        while (!row.isLongClickable()) {
            row = (View) row.getParent();
        }
        row.performLongClick();
        AppStart.idle(0);
        Field mode = TrackedItemListFragment.class.getDeclaredField("actionMode");
        mode.setAccessible(true);
        ((ActionMode) mode.get(list)).getMenu().performIdentifierAction(R.id.mi_action_delete, 0);
        AppStart.idle(0);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppStart.idle(5000);
        assertTrue("gone from the list", !shows(list.requireView(), BARCODE));
        refresh(list);
        assertTrue("gone from the server's list", !shows(list.requireView(), BARCODE));
    }

    /** A plain item (one of no group, data.json's gives no complexCode) chosen in the group mode may be deleted. */
    @Test
    public void chosenItemOffersDeleteInTheGroupMode() throws Exception {
        Fragment list = openTrackingTab((FragmentActivity) AppStart.openMainScreen().get());
        addByHand(list);
        refresh(list);
        View row = showing(list.requireView(), BARCODE);
        while (!row.isLongClickable()) {
            row = (View) row.getParent();
        }
        row.performLongClick();
        AppStart.idle(0);
        Field mode = TrackedItemListFragment.class.getDeclaredField("actionMode");
        mode.setAccessible(true);
        assertTrue("delete offered", ((ActionMode) mode.get(list)).getMenu().findItem(R.id.mi_action_delete).isVisible());
        ((ActionMode) mode.get(list)).finish();
        AppStart.idle(0);
    }

    /**
     * Items added one after another are listed by their state, not in the order added nor by their last step's
     * date: the one waiting for its customs duty first, then the one arrived, then the one handed over.
     */
    @Test
    public void listIsSorted() throws Exception {
        Fragment list = openTrackingTab((FragmentActivity) AppStart.openMainScreen().get());
        for (String barcode : new String[] {BARCODE, DUTY_BARCODE, HANDED_BARCODE}) {
            addByHand(list, barcode);
        }
        refresh(list);
        RecyclerView rows = list.requireView().findViewById(R.id.recycler);
        StringBuilder order = new StringBuilder();
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            int position = i;
            rows.scrollToPosition(i); // the user scrolls down the list (rows past the screen aren't laid out)
            AppStart.waitFor(() -> rows.getLayoutManager().findViewByPosition(position) != null, 100);
            View row = rows.getLayoutManager().findViewByPosition(i);
            for (String barcode : new String[] {BARCODE, DUTY_BARCODE, HANDED_BARCODE}) {
                if (row != null && shows(row, barcode)) {
                    order.append(barcode).append(' ');
                }
            }
        }
        assertEquals(DUTY_BARCODE + " " + BARCODE + " " + HANDED_BARCODE + " ", order.toString());
    }

    private static void addByHand(Fragment list) throws Exception {
        addByHand(list, BARCODE);
    }

    /** A malformed number added from the list's search bar gets the check's error dialog; no details open for it. */
    @Test
    public void malformedNumberGetsItsError() throws Exception {
        Fragment list = openTrackingTab((FragmentActivity) AppStart.openMainScreen().get());
        TrackedItemListSearch search = list.requireView().findViewById(R.id.searchView);
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        search.getSearchInputView().getEditText().setText("RB1002003");
        search.getAddRpoImageView().performClick();
        AppStart.idle(0);
        View error = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue("the error's title and text", shows(error, list.getString(R.string.tracking_rpo_error_dialog_title))
                && shows(error, list.getString(R.string.tracking_rpo_error_dialog_text)));
        assertEquals("no details open", null,
                Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /**
     * An item renamed in its older details (track.item.update) turns them into the multi-place list
     * (track.group.ex.get), which shows the item by its name and number.
     */
    @Test
    public void renamedItemOpensItsList() throws Exception {
        TrackedItemDetailsActivity details = itemOpened(RENAMED_BARCODE);
        RecyclerView rows = details.findViewById(R.id.recycler);
        TextView[] name = new TextView[1];
        AppStart.waitFor(() -> (name[0] = (TextView) scrolledTo(rows, R.id.editRpo)) != null, 100);
        name[0].setText("Книги");
        name[0].onEditorAction(EditorInfo.IME_ACTION_DONE);
        String multiPlace = MultiPlaceTrackListFragment.class.getName();
        AppStart.waitFor(() -> details.getSupportFragmentManager().findFragmentByTag(multiPlace) != null, 100);
        RecyclerView tracks = details.getSupportFragmentManager().findFragmentByTag(multiPlace).requireView()
                .findViewById(R.id.rvTracks);
        AppStart.waitFor(() -> {
            tracks.scrollToPosition(tracks.getAdapter().getItemCount() - 1); // the user scrolls past the banner
            return shows(tracks, "Книги");
        }, 100);
        assertTrue("the list shows the item by its name and number", shows(tracks, "Книги") && shows(tracks, RENAMED_BARCODE));
    }

    /**
     * The details' menu shows the item's barcode: its screen draws the barcode's image and prints the number in
     * groups. Text is measured as the platform draws it (the fitting text size grows until the number fills the
     * width, which the legacy shadows' size-blind measure never reaches).
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void barcodeImageShown() throws Exception {
        TrackedItemDetailsActivity details = itemOpened(BARCODE);
        ((Toolbar) details.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.miActionShowBarcode, 0);
        Intent opened = AppStart.started(BarcodeImageActivity.class);
        BarcodeImageActivity image = Robolectric.buildActivity(BarcodeImageActivity.class, opened).setup().get();
        AppStart.idle(0);
        BarcodeTextView barcode = image.findViewById(R.id.barcode_view);
        assertEquals("RA 123 456 789 RU", barcode.getText().getText().toString());
        assertTrue("the barcode is drawn", barcode.getBarcode().getDrawable() != null);
    }

    /**
     * The details show where the item waits: the post office of its last step (data.json's office 101000); a tap on
     * it opens that office's screen.
     */
    @Test
    public void detailsOpenTheItemsOffice() throws Exception {
        ViewGroup section = itemOpened(BARCODE).findViewById(R.id.deliveryLocationSection);
        AppStart.waitFor(() -> section.findViewById(R.id.postOffice) != null
                && section.findViewById(R.id.postOffice).getVisibility() == View.VISIBLE);
        section.findViewById(R.id.postOffice).performClick();
        assertEquals("101000", AppStart.started(PostOfficeDetailsActivity.class)
                .getStringExtra(PostOfficeDetailsActivity.EXTRA_POSTAL_CODE));
    }

    /**
     * An item that may be handed to a trusted person (data.json's epoaAvailable, with the settings' flag): its
     * details show the power-of-attorney section (its links, persons and consent from epoa.*); a user without an
     * electronic signature who taps "give to another" is sent to the profile's power-of-attorney connection.
     */
    @Test
    public void detailsOfferPowerOfAttorney() throws Exception {
        TrackedItemDetailsActivity details = itemOpened(BARCODE);
        AppStart.waitFor(() -> details.findViewById(R.id.give_of_another) != null);
        details.findViewById(R.id.give_of_another).performClick();
        Intent profile = AppStart.started(UserProfileActivity.class);
        assertEquals("mobileapp://user/profile/epoa/connect",
                profile.getStringExtra(UserProfileActivity.Companion.getDeeplinkExtraKey()));
    }

    /**
     * An item on its way whose delivery may still be cancelled (data.json's canCancelDelivery) opens the details'
     * older screen, whose footer (the user scrolls to it) offers the blank; a tap opens the blank generator's form
     * for the item's number.
     */
    @Test
    public void blankGeneratorOpenedFromTheDetails() throws Exception {
        TrackedItemDetailsActivity details = itemOpened("RA444555666RU");
        RecyclerView rows = details.findViewById(R.id.recycler);
        AppStart.waitFor(() -> {
            rows.scrollToPosition(rows.getAdapter().getItemCount() - 1); // the user scrolls to the footer
            return details.findViewById(R.id.tracking_blank) != null;
        });
        details.findViewById(R.id.tracking_blank).performClick();
        Intent opened = AppStart.started(BlankGeneratorActivity.class);
        assertEquals("RA444555666RU", opened.getStringExtra("EXTRA_BARCODE"));
        FragmentActivity generator = Robolectric.buildActivity(BlankGeneratorActivity.class, opened).setup().get();
        assertTrue("the generator shows its form", !generator.getSupportFragmentManager().getFragments().isEmpty());
    }

    /** A date that can't be (month 13) typed in the blank's issue date: the field, taken again, says that it is wrong. */
    @Test
    public void blankGeneratorTellsAnImpossibleDate() throws Exception {
        Intent opened = new Intent(RuntimeEnvironment.getApplication(), BlankGeneratorActivity.class)
                .putExtra("EXTRA_BARCODE", BARCODE);
        FragmentActivity generator = Robolectric.buildActivity(BlankGeneratorActivity.class, opened).setup().get();
        AppStart.idle(0);
        InputView date = generator.findViewById(R.id.issue_date);
        date.getInputView().setText("31.13.2020");
        date.getInputView().getOnFocusChangeListener().onFocusChange(date.getInputView(), true);
        assertTrue("the wrong date is told", shows(date, generator.getString(R.string.error_incorrect_date)));
    }

    /** Types the number in the list's search bar and adds it; its details screen opens and is closed. */
    private static void addByHand(Fragment list, String barcode) throws Exception {
        Intent details = AppStart.addTracked(list, barcode.toLowerCase());
        assertEquals(barcode, details.getStringExtra(TrackedItemDetailsActivity.EXTRA_BARCODE));
        assertTrue("opened as an addition", details.getBooleanExtra(TrackedItemDetailsActivity.EXTRA_ADDITION, false));
    }

    /** Pulls the list down: it is loaded afresh from the server (track.items.ex.get). */
    private static void refresh(Fragment list) throws Exception {
        AppStart.refresh(list.requireView().findViewById(R.id.recyclerSwipeContainer));
    }

    /**
     * The list's scan button opens the scanner; the host has no camera, so its decoder's result is handed to the
     * scanner view's callback as the decoder hands it. The number comes back to the list, which opens its details
     * as an addition.
     */
    @Test
    public void scannedNumberIsAdded() throws Exception {
        FragmentActivity main = (FragmentActivity) AppStart.openMainScreen().get();
        Application application = RuntimeEnvironment.getApplication();
        Shadows.shadowOf(application).grantPermissions(Manifest.permission.CAMERA);
        Fragment list = openTrackingTab(main);
        TrackedItemListSearch search = list.requireView().findViewById(R.id.searchView);
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS); // the list takes one tap a second (DoubleRunChecker)
        search.getBarcodeImageView().performClick();

        Intent scan = AppStart.started(TrackedItemScanActivity.class);
        TrackedItemScanActivity scanner = Robolectric.buildActivity(TrackedItemScanActivity.class, scan).setup().get();
        BarcodeView camera = ((DecoratedBarcodeView) scanner.findViewById(R.id.barcode_view)).getBarcodeView();
        Field callback = BarcodeView.class.getDeclaredField("callback");
        callback.setAccessible(true);
        ((BarcodeCallback) callback.get(camera)).barcodeResult(
                new BarcodeResult(new Result(BARCODE, null, null, BarcodeFormat.CODE_128), null));
        AppStart.idle(0);
        assertTrue("the scanner closes with the number", scanner.isFinishing());

        Shadows.shadowOf(main).receiveResult(scan, Shadows.shadowOf(scanner).getResultCode(),
                Shadows.shadowOf(scanner).getResultIntent());
        detailsOpened(BARCODE);
    }

    /** The details screen of an item added by hand, opened from the list as the user taps its row. */
    static TrackedItemDetailsActivity itemOpened(String barcode) throws Exception {
        Fragment list = openTrackingTab((FragmentActivity) AppStart.openMainScreen().get());
        addByHand(list, barcode);
        refresh(list);
        return detailsShown(AppStart.openTracked(list, barcode));
    }

    /** The details screen built for intent, once it shows the screen that it chooses as the item loads. */
    private static TrackedItemDetailsActivity detailsShown(Intent intent) throws InterruptedException {
        TrackedItemDetailsActivity details = Robolectric.buildActivity(TrackedItemDetailsActivity.class, intent).setup().get();
        ViewGroup shown = details.findViewById(R.id.primaryContentContainer);
        AppStart.waitFor(() -> shown.getChildCount() > 0);
        return details;
    }

    /**
     * An item whose E22 notice is ready (data.json's e22State READY) shows the E22 service among the details'
     * services; a tap fetches the notice (track.item.e22) and opens it, listing the item's fields.
     */
    @Test
    public void e22ItemOpensItsNotice() throws Exception {
        TrackedItemDetailsActivity details = itemOpened("RA111222333RU");
        // the device is online (the notice's call checks the network's capabilities, which the host gives none)
        AppStart.online(details);
        ViewGroup services = details.findViewById(R.id.servicesButtons);
        String e22 = RuntimeEnvironment.getApplication().getString(R.string.service_button_e22);
        AppStart.waitFor(() -> services.getChildCount() > 1, 100);
        RecyclerView row = (RecyclerView) services.getChildAt(1); // the services' row, after its header
        row.scrollToPosition(row.getAdapter().getItemCount() - 1); // the user swipes the row to its end
        AppStart.waitFor(() -> shows(row, e22), 100); // each layout waits for the next frame
        View button = showing(row, e22);
        while (button.getParent() != row) {
            button = (View) button.getParent();
        }
        button.performClick();
        Intent opened = AppStart.started(com.norroria.welreza.client.android.ui.tracking.e22.E22DetailsActivity.class);
        Robolectric.buildActivity(com.norroria.welreza.client.android.ui.tracking.e22.E22DetailsActivity.class, opened).setup();
        StringBuilder fields = new StringBuilder();
        for (ru.welreza.android.domain.model.e22.E22InfoField field : ((ru.welreza.android.domain.model.e22.E22Info)
                opened.getSerializableExtra("EXTRA_E22_INFO")).getFields()) {
            fields.append(field.getTitle()).append(": ").append(field.getValue()).append('\n');
        }
        assertTrue(fields.toString(), fields.toString().contains("Отправитель: ООО Ромашка"));
    }

    /**
     * A pending item opens on the old details, whose picker banner offers a courier to collect it; the banner opens the
     * picking order, where the user picks the address among the suggestions (the picker serves it:
     * delivery.picker.address.validate), agrees to prepare the parcel and pays: the courier is ordered
     * (delivery.request.oms.picker) and the order's payment page, of the delivery's cost, opens.
     */
    @Test
    public void pendingItemOrdersPicking() throws Exception {
        RecyclerView rows = itemOpened(PICKER_BARCODE).findViewById(R.id.recycler);
        View[] offer = new View[1];
        AppStart.waitFor(() -> (offer[0] = scrolledTo(rows, R.id.bvOffer)) != null, 100);
        offer[0].findViewById(R.id.bvButtonMain).performClick();
        Intent picking = AppStart.started(AppActivity.class);
        FragmentActivity order = (FragmentActivity) Robolectric.buildActivity(AppActivity.class, picking).setup().get();
        AppStart.idle(0);
        ((InputView) order.findViewById(R.id.address)).getInputView().performClick();
        Intent search = AppStart.started(AddressSuggestScreen.class);
        FragmentActivity address = Robolectric.buildActivity(AddressSuggestScreen.class, search).setup().get();
        ((InputView) address.findViewById(R.id.addressInput)).getInputView().setText("Мясницкая 26");
        RecyclerView suggestions = address.findViewById(R.id.suggestionsList);
        AppStart.waitFor(() -> suggestions.getAdapter() != null && suggestions.getAdapter().getItemCount() > 0);
        suggestions.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        suggestions.layout(0, 0, 480, 800);
        suggestions.getChildAt(0).performClick();
        AppStart.waitFor(address::isFinishing);
        Shadows.shadowOf(order).receiveResult(search, Shadows.shadowOf(address).getResultCode(),
                Shadows.shadowOf(address).getResultIntent());
        ((CheckboxRightView) order.findViewById(R.id.cbPrepareParcel)).checkedView.setChecked(true);
        View pay = order.findViewById(R.id.paymentButton);
        AppStart.waitFor(pay::isEnabled);
        assertTrue("the picker serves the address", pay.isEnabled());
        pay.findViewById(R.id.primary).performClick(); // the button's label part, which takes its clicks
        Intent payment = AppStart.started(PayOnlineSendPackageActivity.class);
        assertEquals(PayOnlineSendPackageActivity.ScreenType.OMS_PICKING, payment.getSerializableExtra("screenType"));
        String page = ((PayOnlineSendPackagePm.PaymentData) payment.getSerializableExtra("paymentData")).getPaymentUrl();
        try (Scanner shown = new Scanner(new URL(page).openStream(), "UTF-8")) {
            assertTrue("the page asks the delivery's cost", shown.useDelimiter("\\A").next().contains("250.00"));
        }
    }

    /**
     * The details of an ordinary parcel (arrived, no e-letter), once loaded, offer neither to read an e-letter nor to
     * pay a fine.
     */
    @Test
    public void ordinaryItemDetailsShowNoELetter() throws Exception {
        View screen = detailsLoaded(BARCODE);
        assertEquals(0, shownCount(screen, screen.getContext().getString(R.string.tracked_item_ezp_read_button)));
        assertEquals(0, shownCount(screen, screen.getContext().getString(R.string.tracked_item_ezp_penalty_pay_button)));
    }

    /** The details of an e-letter offer to read it, once, and no fine to pay (it has none). */
    @Test
    public void eLetterDetailsOfferToReadIt() throws Exception {
        View screen = detailsLoaded(E_LETTER_BARCODE);
        assertEquals(1, shownCount(screen, screen.getContext().getString(R.string.tracked_item_ezp_read_button)));
        assertEquals(0, shownCount(screen, screen.getContext().getString(R.string.tracked_item_ezp_penalty_pay_button)));
    }

    /**
     * An ordinary parcel's details (data.json's three steps) show its number in the bar, the history's header in words,
     * each value of "About the parcel" under its own title, no title without its value and no button without a word.
     */
    @Test
    public void ordinaryItemDetailsShowTheirRows() throws Exception {
        TrackedItemDetailsActivity details = itemOpened(BARCODE);
        View screen = details.findViewById(R.id.primaryContentContainer);
        AppStart.waitFor(() -> shows(screen, details.getString(R.string.mail_type_title)));
        assertTrue("the number in the bar", shows(details.findViewById(R.id.toolbar), BARCODE));
        assertTrue(shows(screen.findViewById(R.id.historySection), details.getString(R.string.tracked_item_history_header)));
        String[][] rows = {{details.getString(R.string.mail_type_title), "Посылка стандарт"}, {details.getString(R.string.ps_sender),
                "ООО Ромашка"}, {details.getString(R.string.ps_recipient), "Иванов И."}, {details.getString(R.string.destination_address_title), "101000, Москва"}};
        for (String[] row : rows) {
            View title = showing(screen.findViewById(R.id.aboutParcelSection), row[0]);
            ViewGroup section = (ViewGroup) title.getParent();
            assertEquals(row[0], row[1], ((TextView) section.getChildAt(section.indexOfChild(title) + 1)).getText().toString());
        }
        assertEquals(0, shownCount(screen, details.getString(R.string.ezp_penalty_date_title)));
        assertTrue("no button without a word", !details.findViewById(R.id.opsBookPickupButton).isShown());
    }

    /**
     * An item archived from the group mode, its older details opened, tell of
     * the archive; its return button brings it back (consolidated.items.restoreFromArchive): the details close, and the
     * list loaded again shows it outside the archive.
     */
    @Test
    public void archivedItemRestoredFromItsDetails() throws Exception {
        Fragment list = openTrackingTab((FragmentActivity) AppStart.openMainScreen().get());
        addByHand(list, HANDED_AT_OFFICE);
        refresh(list);
        archived(list, HANDED_AT_OFFICE);
        TrackedItemDetailsActivity details = detailsShown(AppStart.openTracked(list, HANDED_AT_OFFICE));
        RecyclerView rows = details.findViewById(R.id.recycler);
        View[] restore = new View[1];
        AppStart.waitFor(() -> (restore[0] = scrolledTo(rows, R.id.returnFromArchiveButton)) != null, 100);
        restore[0].performClick();
        AppStart.waitFor(details::isFinishing);
        refresh(list);
        String archive = list.getString(R.string.tracking_archive_header);
        assertTrue("listed again, outside the archive", !archive.equals(headerOver(list, HANDED_AT_OFFICE)));
    }

    /** The row of the list that shows barcode, scrolled to as the user does (rows past the screen aren't laid out). */
    private static View rowOf(Fragment list, String barcode) {
        RecyclerView rows = list.requireView().findViewById(R.id.recycler);
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            rows.scrollToPosition(i);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            View row = rows.getLayoutManager().findViewByPosition(i);
            if (row != null && shows(row, barcode)) {
                return row;
            }
        }
        return null;
    }

    /** The text of the header that the listed item stands under: the nearest one shown from its row up. */
    private static String headerOver(Fragment list, String barcode) {
        RecyclerView rows = list.requireView().findViewById(R.id.recycler);
        for (int i = rows.getChildAdapterPosition(rowOf(list, barcode)); i >= 0; i--) {
            rows.scrollToPosition(i);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            View row = rows.getLayoutManager().findViewByPosition(i);
            TextView header = row == null ? null : row.findViewById(R.id.header);
            if (header != null && header.getVisibility() == View.VISIBLE) {
                return header.getText().toString();
            }
        }
        return "";
    }

    /**
     * The listed item chosen by a long press (the list's group mode) and archived from its action menu; a press while
     * the list loads does nothing, so the user waits for its spinner to go and presses again.
     */
    private static void archived(Fragment list, String barcode) throws Exception {
        Field mode = TrackedItemListFragment.class.getDeclaredField("actionMode");
        mode.setAccessible(true);
        SwipeRefreshLayout spinner = list.requireView().findViewById(R.id.recyclerSwipeContainer);
        for (int i = 0; i < 5 && mode.get(list) == null; i++) {
            AppStart.waitFor(() -> !spinner.isRefreshing());
            View row = showing(rowOf(list, barcode), barcode);
            while (!row.isLongClickable()) {
                row = (View) row.getParent();
            }
            row.performLongClick();
            AppStart.idle(1000);
        }
        ((ActionMode) mode.get(list)).getMenu().performIdentifierAction(R.id.mi_action_archive, 0);
        AppStart.idle(5000);
    }

    /** The new details screen of an item opened from the list, once it shows the item (its history's header). */
    private static View detailsLoaded(String barcode) throws Exception {
        View screen = itemOpened(barcode).findViewById(R.id.primaryContentContainer);
        AppStart.waitFor(() -> screen.findViewById(R.id.historySection) != null
                && ((ViewGroup) screen.findViewById(R.id.historySection)).getChildCount() > 0);
        return screen;
    }

    /** The view of the given id among the list's rows, scrolled to each in turn (rows past the screen aren't laid out). */
    private static View scrolledTo(RecyclerView rows, int id) {
        for (int i = 0; rows.getAdapter() != null && i < rows.getAdapter().getItemCount(); i++) {
            rows.scrollToPosition(i);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            View found = rows.findViewById(id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
