package com.norroria.welreza.client.android.ui.po;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.location.Location;
import android.location.LocationManager;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.norroria.welreza.client.android.R;
import com.huawei.hms.push.RemoteMessage;
import com.norroria.welreza.client.android.base.gcm.PushProcessingService;
import com.norroria.welreza.client.android.ui.AppActivity;
import com.norroria.welreza.client.android.ui.chat.ChatActivity;
import com.norroria.welreza.client.android.ui.feedback.combined.courier.CombinedNewEvaluationFeedbackActivity;
import com.norroria.welreza.client.android.ui.feedback.delivery.DeliveredTrackedItemAdapter;
import com.norroria.welreza.client.android.ui.feedback.delivery.viewmodel.DeliveredTrackedItemViewModel;
import com.norroria.welreza.client.android.ui.feedback.delivery.DeliveryEvaluationFeedbackActivity;
import com.norroria.welreza.client.android.ui.webview.WebViewActivity;
import com.norroria.welreza.client.android.ui.tracking.TrackedItemListFragment;
import com.norroria.welreza.client.android.ui.feedback.claims.ClaimsScreen;
import com.norroria.welreza.client.android.ui.feedback.claims.detail.ClaimDetailScreen;
import com.norroria.welreza.client.android.ui.help.HelpActivityScreen;
import com.norroria.welreza.client.android.ui.main.MainActivity;
import com.norroria.welreza.client.android.ui.feedback.po.correction.PostOfficeCorrectionFeedbackActivity;
import com.norroria.welreza.client.android.ui.feedback.po.evaluation.PostOfficeEvaluationFeedbackActivity;
import com.norroria.welreza.client.android.ui.pc.PostalCodeActivity;
import com.norroria.welreza.client.android.ui.pc.PostalCodeFragment;
import com.norroria.welreza.client.android.ui.po.booking.PostOfficeBookingScreen;
import com.norroria.welreza.client.android.ui.po.booking_info.PostOfficeBookingInfoScreen;
import com.norroria.welreza.client.android.ui.po.details.PostOfficeDetailsActivity;
import com.norroria.welreza.client.android.ui.po.details.PostOfficeDetailsFragment;
import com.norroria.welreza.client.android.ui.po.search.MixedSearchFragment;
import com.norroria.welreza.client.android.ui.shared.view.bottomsheet.DataPicker;
import com.norroria.welreza.client.android.ui.shared.view.dialog.ChatRateDialog;
import com.norroria.welreza.client.android.ui.shared.widget.AnimatedRatingBar;
import com.norroria.welreza.client.android.ui.po.viewmodel.PostOfficeViewModel;
import com.norroria.welreza.client.android.ui.sendpackage.send.bottomsheet.address.AddressSuggestScreen;
import ru.welreza.mobileapp.widget.InputView;

import host.AppStart;

import java.io.InputStream;

import ru.welreza.entities.claims.Claim;
import ru.welreza.entities.claims.ClaimDetail;
import ru.welreza.entities.po.booking.OpsBookingInfoEntity;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.HashMap;
import java.util.Map;

import com.yandex.mapkit.map.CircleMapObject;
import com.yandex.mapkit.map.ClusterizedPlacemarkCollection;
import com.yandex.mapkit.map.MapObjectCollection;
import com.yandex.mapkit.map.MapObjectVisitor;
import com.yandex.mapkit.map.PlacemarkMapObject;
import com.yandex.mapkit.map.PolygonMapObject;
import com.yandex.mapkit.map.PolylineMapObject;
import com.yandex.mapkit.mapview.MapView;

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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/**
 * The post-office jobs from the program's start: the app opens on its main screen (host.AppStart, with the
 * server stand-in), the user selects the post-offices tab (or More). Methods by name: the guest's first, then
 * those that sign in (a signed-in user stays for the class's later methods).
 */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class OfficesFromStartTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppStart.startServer();
    }

    @AfterClass
    public static void stopServer() {
        AppStart.stopServer();
    }

    /**
     * The first opening on a device that has a fix (Saint Petersburg): the tab searches around it and lists the office
     * there first. It runs first, as the app's location store is built once a process on the first screen's location
     * manager and keeps the last fix for later screens: the fix then goes back to the app's default position.
     */
    @Test
    public void atTheFirstOpeningTheOfficesNearTheDeviceFixAreListed() throws Exception {
        allowLocation();
        ShadowLocationManager locations = Shadows.shadowOf(
                (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE));
        locations.simulateLocation(fix(59.9311, 30.3009));
        assertEquals("190000", ((PostOfficeViewModel) officesTab().adapter.getItemsCopy().get(0)).getName());
        locations.simulateLocation(fix(55.75403568082668, 37.61904553400328));
        ShadowLooper.idleMainLooper();
    }

    private static Location fix(double latitude, double longitude) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setTime(System.currentTimeMillis());
        return fix;
    }

    /**
     * Location is on and allowed, the device's fix at the app's default position (Moscow's centre): the tab asks the
     * server for the offices nearest to it and lists them, the nearest of data.json's offices first, each row with its
     * office's hours.
     */
    @Test
    public void nearestOfficesListed() throws Exception {
        List<?> rows = officesTab().adapter.getItemsCopy();
        assertEquals("101000", ((PostOfficeViewModel) rows.get(0)).getName());
        assertEquals("105005", ((PostOfficeViewModel) rows.get(1)).getName());
        // the second works 08:00–20:00 every day: its row tells that, not round the clock
        PostOfficeViewModel second = (PostOfficeViewModel) rows.get(1);
        Application application = RuntimeEnvironment.getApplication();
        assertNotEquals(application.getString(R.string.round_the_clock), second.getTitle());
        assertEquals(application.getString(R.string.works_on_weekends), second.getComment());
    }

    /**
     * The offices tab's map (the map stand-in keeps what the app puts on it): the nearest offices that the list shows
     * stand on the map as placemarks at their places.
     */
    @Test
    public void nearestOfficesOnTheMap() throws Exception {
        PostOfficesFragment offices = officesTab();
        AppStart.idle(1000);
        List<String> places = new java.util.ArrayList<>();
        findMap(offices.requireView()).getMap().getMapObjects().traverse(new MapObjectVisitor() {
            public void onPlacemarkVisited(PlacemarkMapObject placemark) {
                places.add(placemark.getGeometry().getLatitude() + "," + placemark.getGeometry().getLongitude());
            }
            public void onPolylineVisited(PolylineMapObject polyline) { }
            public void onPolygonVisited(PolygonMapObject polygon) { }
            public void onCircleVisited(CircleMapObject circle) { }
            public boolean onCollectionVisitStart(MapObjectCollection collection) { return true; }
            public void onCollectionVisitEnd(MapObjectCollection collection) { }
            public boolean onClusterizedCollectionVisitStart(ClusterizedPlacemarkCollection collection) { return true; }
            public void onClusterizedCollectionVisitEnd(ClusterizedPlacemarkCollection collection) { }
        });
        assertTrue(places.toString(), places.contains("55.7577,37.6357"));
        assertTrue(places.toString(), places.contains("55.7693,37.6799"));
    }

    /**
     * The offices tab's search, opened, closed and opened again: its panel of results shows again.
     */
    @Test
    public void officeSearchOpensAgainAfterItWasClosed() throws Exception {
        PostOfficesFragment offices = officesTab();
        MenuItem search = offices.getToolbar().getMenu().findItem(R.id.mi_action_search);
        search.expandActionView();
        AppStart.idle(500);
        search.collapseActionView();
        AppStart.idle(500);
        search.expandActionView();
        AppStart.idle(500);
        Fragment panel = offices.getChildFragmentManager().findFragmentByTag(MixedSearchFragment.TAG);
        assertTrue(panel != null && panel.isAdded() && !panel.isHidden());
    }

    /** The map view under view, or null. */
    private static MapView findMap(View view) {
        if (view instanceof MapView) {
            return (MapView) view;
        }
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            MapView map = findMap(((android.view.ViewGroup) view).getChildAt(i));
            if (map != null) {
                return map;
            }
        }
        return null;
    }

    /**
     * An office opened from the list: its page asks the server for the office by its code (offices.find.byCode,
     * which wraps it as {"office": ...}) and shows its popular services and its hours.
     */
    @Test
    public void officeOpenedFromListShowsServices() throws Exception {
        FragmentActivity page = officePage();
        LinearLayout services = page.findViewById(R.id.services_container);
        assertEquals(2, services.getChildCount());
        assertEquals("Приём посылок", ((TextView) services.getChildAt(0)).getText().toString());
        // its hours as they are, not round the clock
        String hours = ((TextView) page.findViewById(R.id.tvSchedule)).getText().toString();
        assertTrue(hours, hours.contains("08:00–20:00") && hours.contains("09:00–18:00"));
    }

    /**
     * Feedback on an office, from its page: the user gives its tidiness four stars and sends it; the server takes the
     * rating (feedback.office.rating.ex).
     */
    @Test
    public void feedbackOnOfficeSent() throws Exception {
        officePage().findViewById(R.id.feedback_evaluate_po).performClick();
        Intent evaluation = AppStart.started(PostOfficeEvaluationFeedbackActivity.class);
        Activity form = Robolectric.buildActivity(PostOfficeEvaluationFeedbackActivity.class, evaluation).setup().get();
        AppStart.idle(1000);
        // the bar reports a choice made by touch to its listener
        AnimatedRatingBar tidiness = form.findViewById(R.id.tidiness_rating);
        tidiness.setRating(4);
        tidiness.getOnRatingBarChangeListener().onRatingChanged(tidiness, 4, true);
        form.findViewById(R.id.btnSend).performClick();
        AppStart.waitFor(() -> received().contains("101000"));
        assertTrue(received(), received().contains("\"tidinessRating\": 4"));
    }

    /**
     * A correction of an office's data, from its page: the form shows the office that the page hands it; the user marks
     * its working hours as wrong, writes what is right and sends it; the server takes it (feedback.office.mistake).
     */
    @Test
    public void officeCorrectionSent() throws Exception {
        officePage().findViewById(R.id.feedback_correction_po).performClick();
        PostOfficeCorrectionFeedbackActivity form = Robolectric.buildActivity(PostOfficeCorrectionFeedbackActivity.class,
                AppStart.started(PostOfficeCorrectionFeedbackActivity.class)).setup().get();
        TextView office = form.findViewById(R.id.post_office);
        AppStart.waitFor(() -> office.getText().toString().contains("101000"));
        form.findViewById(R.id.checkable_schedule).performClick();
        ((InputView) form.findViewById(R.id.comment)).getInputView().setText("В субботу до 16:00");
        form.getToolbar().getMenu().performIdentifierAction(R.id.mi_action_send_feedback, 0);
        AppStart.waitFor(() -> received().contains("WORKTIME"));
        assertTrue(received(), received().contains("\"comment\": \"В субботу до 16:00\""));
    }

    /**
     * The support chat, from help's "ask a question": the chat screen (the web chat, the only one that the app
     * opens) asks the server for its session (chat.web.init) and then loads the postal portal's chat page.
     */
    @Test
    public void helpQuestionOpensTheWebChat() throws Exception {
        AppStart.openMainScreen();
        PackageInfo webView = new PackageInfo();
        webView.packageName = "com.android.webview";
        webView.versionName = "120.0";
        ShadowWebView.setCurrentWebViewPackage(webView);
        Application application = RuntimeEnvironment.getApplication();
        Robolectric.buildActivity(MainActivity.class, MainActivity.createDeepLinkIntent(application, "mobileapp://help")).setup();
        Activity help = Robolectric.buildActivity(HelpActivityScreen.class, AppStart.started(HelpActivityScreen.class)).setup().get();
        AppStart.idle(1500);
        RecyclerView sections = help.findViewById(R.id.content);
        for (int i = 0; i < 10 && help.findViewById(R.id.askQuestion) == null; i++) {
            sections.scrollBy(0, 600);
            AppStart.idle(500);
        }
        help.findViewById(R.id.askQuestion).performClick();
        Activity chat = Robolectric.buildActivity(ChatActivity.class, AppStart.started(ChatActivity.class)).setup().get();
        WebView page = chat.findViewById(R.id.webView);
        AppStart.waitFor(() -> Shadows.shadowOf(page).getLastLoadedUrl() != null);
        assertEquals("https://www.postal-portal.example/person/mobilechat", Shadows.shadowOf(page).getLastLoadedUrl());
    }

    /**
     * Postal code lookup, from More's postal-code book: the search opens the address screen, the user types an
     * address and picks the server's suggestion; the book shows its office's postal code.
     */
    @Test
    public void postalCodeFoundByAddress() throws Exception {
        Activity main = AppStart.openMainScreen().get();
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(3);
        ShadowLooper.idleMainLooper();
        main.findViewById(R.id.bottomNavigationMorePostalCodesBook).performClick();
        PostalCodeActivity book = Robolectric.buildActivity(PostalCodeActivity.class,
                AppStart.started(PostalCodeActivity.class)).setup().get();
        AppStart.idle(1000);
        book.getToolbar().getMenu().findItem(R.id.mi_action_search).expandActionView();
        Intent search = AppStart.started(intent -> intent.getComponent().getClassName().endsWith(".AddressSuggestScreen"));
        Activity address = Robolectric.buildActivity(AddressSuggestScreen.class, search).setup().get();
        ((InputView) address.findViewById(R.id.addressInput)).getInputView().setText("Мясницкая 26");
        RecyclerView suggestions = address.findViewById(R.id.suggestionsList);
        AppStart.waitFor(() -> layout(suggestions).getChildCount() > 0);
        suggestions.getChildAt(0).performClick();
        AppStart.waitFor(address::isFinishing);
        PostalCodeFragment fragment = (PostalCodeFragment) book.getSupportFragmentManager()
                .findFragmentByTag(PostalCodeFragment.class.getName());
        Shadows.shadowOf(book).receiveResult(search, Shadows.shadowOf(address).getResultCode(),
                Shadows.shadowOf(address).getResultIntent());
        ShadowLooper.idleMainLooper();
        assertEquals("101000", fragment.getCurrentPostalCode().getCode());
        RecyclerView codes = book.findViewById(R.id.postal_code_recycler);
        assertEquals("$101000", ((TextView) layout(codes).getChildAt(0).findViewById(R.id.postal_code)).getText().toString());
    }

    /**
     * Filing a claim, from help's "digital documents": the app files none itself (ui/issues, the older in-app form, is
     * another version); "write a claim" sends its user to the claims site, opened in the browser's custom tab with
     * the help section's marks.
     */
    @Test
    public void signedInClaimFiledOnTheClaimsSite() throws Exception {
        digitalDocuments().findViewById(R.id.writeClaims).performClick();
        Robolectric.buildActivity(WebViewActivity.class, AppStart.started(WebViewActivity.class)).setup();
        Intent site = AppStart.started(intent -> Intent.ACTION_VIEW.equals(intent.getAction()));
        assertEquals("www.claims-portal.example", site.getData().getHost());
        assertEquals("help", site.getData().getQueryParameter("utm_medium"));
    }

    /**
     * Claims of a signed-in user: one filed on the claims site (where the app sends its user to file one: the server
     * stand-in's claim.create, with the item's scanned barcode and a photo); from help's "digital documents", "my
     * claims" lists it (claim.list) and opens it with its text and the photo (claim.detail).
     */
    @Test
    public void signedInClaimListedAndOpened() throws Exception {
        String photo = java.util.Base64.getEncoder().encodeToString(new byte[] {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        post("claim.create", "{\"login\": \"claimant@example.com\", \"claimType\": \"Посылка не доставлена\","
                + " \"claimDescription\": \"Посылка не пришла в срок\", \"barcode\": \"RA644000001RU\","
                + " \"attachments\": [{\"filename\": \"parcel.jpg\", \"payload\": \"" + photo + "\"}]}");

        digitalDocuments().findViewById(R.id.trackStatus).performClick();
        Activity claims = Robolectric.buildActivity(AppActivity.class, AppStart.started(screen(ClaimsScreen.class))).setup().get();
        RecyclerView list = claims.findViewById(R.id.recycler_view);
        AppStart.waitFor(() -> tagged(list, Claim.class) != null);
        View row = tagged(list, Claim.class);
        assertEquals("RA644000001RU", ((Claim) row.getTag()).getBarcode());

        row.performClick();
        Activity detail = Robolectric.buildActivity(AppActivity.class, AppStart.started(screen(ClaimDetailScreen.class))).setup().get();
        RecyclerView info = detail.findViewById(R.id.recycler_view);
        AppStart.waitFor(() -> tagged(info, ClaimDetail.Attachment.class) != null);
        assertEquals("parcel.jpg", ((ClaimDetail.Attachment) tagged(info, ClaimDetail.Attachment.class).getTag()).getFilename());
        info.scrollToPosition(0);
        assertEquals("Посылка не пришла в срок", ((TextView) layout(info).findViewById(R.id.description)).getText().toString());
    }

    /**
     * Booking a visit, from an office's page (a signed-in user with no booking, his name known to the sign-in): the
     * booking screen offers the server's visit purposes (offices.booking.services); the purpose chosen (one item), its
     * time field opens the picker of the office's free slots (offices.booking.slots.withService); the first slot
     * picked, the user books it (offices.booking.book.withService) and the screen returns the booking.
     */
    @Test
    public void signedInVisitBooked() throws Exception {
        signedInMain();
        officePage().findViewById(R.id.booking).performClick();
        FragmentActivity booking = Robolectric.buildActivity(PostOfficeBookingScreen.class,
                AppStart.started(PostOfficeBookingScreen.class)).setup().get();
        AutoCompleteTextView purposes = booking.findViewById(R.id.visitPurposeMenu);
        purposes.performClick();
        AppStart.waitFor(() -> purposes.getAdapter() != null && !purposes.getAdapter().isEmpty());
        assertEquals("Получить посылку", purposes.getAdapter().getItem(0));
        assertFalse(booking.findViewById(R.id.bookingTimeEdit).isEnabled());
        purposes.getOnItemClickListener().onItemClick(null, purposes, 0, 0);
        ShadowLooper.idleMainLooper();
        assertTrue(booking.findViewById(R.id.bookingTimeEdit).isEnabled());

        // The time field opens the picker of the office's free slots (days, then their times).
        booking.findViewById(R.id.bookingTimeEdit).performClick();
        AppStart.waitFor(() -> booking.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof DataPicker && ((DataPicker) f).getDialog() != null && ((DataPicker) f).getDialog().isShowing()));
        DataPicker picker = (DataPicker) booking.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof DataPicker).findFirst().get();
        layout(picker.getDialog().findViewById(R.id.parentRecycler));
        layout(picker.getDialog().findViewById(R.id.childRecycler));
        picker.getDialog().findViewById(R.id.done).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(booking.findViewById(R.id.bookingButton).isEnabled());
        booking.findViewById(R.id.bookingButton).performClick();
        AppStart.waitFor(booking::isFinishing);
        assertEquals(11, Shadows.shadowOf(booking).getResultCode());
        OpsBookingInfoEntity booked = (OpsBookingInfoEntity) Shadows.shadowOf(booking).getResultIntent()
                .getSerializableExtra("EXTRA_BOOKING_INFO");
        assertEquals("101000", booked.getPostalCode());
    }

    /**
     * The poll that data.json addresses to the signed-in user: online, his tracking list asks it in its dialog
     * (poll.select); five stars sent, the server keeps his vote with its rate (poll.vote).
     */
    @Test
    public void signedInPollAnsweredOnTheTrackingList() throws Exception {
        FragmentActivity main = (FragmentActivity) signedInMain();
        // the device is online (the list asks for a poll only then; the host gives the network no capabilities)
        AppStart.online(main);
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(0);
        AppStart.idle(0);
        Fragment list = main.getSupportFragmentManager().findFragmentByTag(TrackedItemListFragment.class.getName());
        AppStart.waitFor(() -> list.getChildFragmentManager().findFragmentByTag("csi_dialog_fragment") != null);
        View dialog = list.getChildFragmentManager().findFragmentByTag("csi_dialog_fragment").requireView();
        RatingBar stars = dialog.findViewById(R.id.ratingBar);
        stars.getOnRatingBarChangeListener().onRatingChanged(stars, 5, true);
        dialog.findViewById(R.id.btnCSIConfirm).performClick();
        AppStart.waitFor(() -> received().contains("\"rate\": \"5\""));
        assertTrue(received(), received().contains("\"poll\": \"csi-app-1\""));
    }

    /**
     * The booked visit cancelled from the office's page: its booking button opens the booking (offices.booking.booked);
     * the user cancels it and confirms (offices.booking.cancel), and the booking closes. The page's button then offers
     * a new booking.
     */
    @Test
    public void signedInVisitCancelled() throws Exception {
        signedInMain();
        FragmentActivity page = officePage();
        AppStart.idle(1000); // the user's bookings load
        page.findViewById(R.id.booking).performClick();
        FragmentActivity info = Robolectric.buildActivity(PostOfficeBookingInfoScreen.class,
                AppStart.started(PostOfficeBookingInfoScreen.class)).setup().get();
        info.findViewById(R.id.bookingCancel).performClick();
        AppStart.idle(0);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppStart.waitFor(info::isFinishing);
        page = officePage();
        AppStart.idle(1000);
        page.findViewById(R.id.booking).performClick();
        AppStart.started(PostOfficeBookingScreen.class);
    }

    /**
     * A courier rated: the user tracks an item that a courier delivered and pulls the list down (track.items.ex.get
     * gives its commonRating, the courier's questions); the delivery feedback (a push's link) lists it, the user gives
     * it five stars there and the courier's questions open with that answer; sent, the server takes it
     * (feedback.courier.rating).
     */
    @Test
    public void courierRated() throws Exception {
        ratedFiveStars("EA112233445RU");
        AppStart.waitFor(() -> received().contains("EA112233445RU"));
        assertTrue(received(), received().contains("\"q1\": 5"));
    }

    /**
     * An item rated at the office that handed it over: as a courier's, from the delivery feedback; the office's
     * question answered with five stars, the server takes the rating of its kind (feedback.rating, OPS).
     */
    @Test
    public void itemRatedAtItsOffice() throws Exception {
        ratedFiveStars("EA556677889RU");
        AppStart.waitFor(() -> received().contains("EA556677889RU"));
        assertTrue(received(), received().contains("\"ratingType\": \"OPS\""));
    }

    /**
     * The user tracks a delivered item and pulls the list down (track.items.ex.get gives its commonRating, the
     * questions asked); the delivery feedback (a push's link) lists it, he gives it five stars there, and its
     * questions open with that answer: he sends them.
     */
    private static void ratedFiveStars(String barcode) throws Exception {
        FragmentActivity main = (FragmentActivity) AppStart.openMainScreen().get();
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(0);
        AppStart.idle(0);
        Fragment list = main.getSupportFragmentManager().findFragmentByTag(TrackedItemListFragment.class.getName());
        AppStart.addTracked(list, barcode);
        AppStart.refresh(list.requireView().findViewById(R.id.recyclerSwipeContainer));

        Application application = RuntimeEnvironment.getApplication();
        Robolectric.buildActivity(MainActivity.class, MainActivity.createDeepLinkIntent(application, "mobileapp://feedback/delivery")).setup();
        Activity deliveries = Robolectric.buildActivity(DeliveryEvaluationFeedbackActivity.class,
                AppStart.started(DeliveryEvaluationFeedbackActivity.class)).setup().get();
        RecyclerView rows = deliveries.findViewById(R.id.recycler);
        AppStart.waitFor(() -> rows.getAdapter() instanceof DeliveredTrackedItemAdapter && rows.getAdapter().getItemCount() > 0);
        List<?> items = ((DeliveredTrackedItemAdapter) rows.getAdapter()).getItemsCopy();
        int position = 0;
        while (!barcode.equals(((DeliveredTrackedItemViewModel) items.get(position)).getTrackingNumber())) {
            position++;
        }
        AnimatedRatingBar stars = layout(rows).findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.rating);
        stars.setRating(5);
        stars.getOnRatingBarChangeListener().onRatingChanged(stars, 5, true);
        Activity rating = Robolectric.buildActivity(CombinedNewEvaluationFeedbackActivity.class,
                AppStart.started(CombinedNewEvaluationFeedbackActivity.class)).setup().get();
        RecyclerView questions = rating.findViewById(R.id.recyclerQuestion);
        AppStart.waitFor(() -> questions.getAdapter().getItemCount() > 0);
        rating.findViewById(R.id.sendFeedbackBtn).performClick();
    }

    /**
     * A support chat rated from its push: the chat-rate push, come while the main screen is open (which listens for
     * it), shows the chat-rate dialog there; the user gives four stars and confirms; the server takes the chat's score
     * (chat.send.score).
     */
    @Test
    public void chatRatedFromItsPush() throws Exception {
        FragmentActivity main = (FragmentActivity) AppStart.openMainScreen().get();
        // the device is online (the rating's call checks the network's capabilities, which the host gives none)
        AppStart.online(main);
        Map<String, String> data = new HashMap<>();
        data.put("type", "CHAT_RATE");
        data.put("id", "chat-7");
        data.put("title", "Оцените чат");
        data.put("text", "Как мы вам помогли?");
        Robolectric.buildService(PushProcessingService.class).create().get().onMessageReceived(new RemoteMessage(data));
        AppStart.idle(500);
        View dialog = main.getSupportFragmentManager().findFragmentByTag(ChatRateDialog.class.getName()).requireView();
        RatingBar stars = dialog.findViewById(R.id.ratingBar);
        stars.setRating(4);
        stars.getOnRatingBarChangeListener().onRatingChanged(stars, 4, true); // as a touch reports it
        dialog.findViewById(R.id.btnCSIConfirm).performClick();
        AppStart.waitFor(() -> received().contains("chatScore"));
        assertTrue(received(), received().contains("\"chatScore\": 4"));
    }

    /** Help's "digital documents" sheet, opened by a signed-in user (help opened by its app link). */
    private static android.app.Dialog digitalDocuments() throws Exception {
        signedInMain();
        Application application = RuntimeEnvironment.getApplication();
        Robolectric.buildActivity(MainActivity.class, MainActivity.createDeepLinkIntent(application, "mobileapp://help")).setup();
        Activity help = Robolectric.buildActivity(HelpActivityScreen.class, AppStart.started(HelpActivityScreen.class)).setup().get();
        AppStart.idle(1500);
        RecyclerView sections = help.findViewById(R.id.content);
        for (int i = 0; i < 10 && help.findViewById(R.id.digitalDocuments) == null; i++) {
            sections.scrollBy(0, 600);
            AppStart.idle(500);
        }
        help.findViewById(R.id.digitalDocuments).performClick();
        AppStart.idle(1000);
        return ShadowDialog.getLatestDialog();
    }

    /** A fresh main screen, its user signed in (once a class: the signed-in user stays for its later methods). */
    private static Activity signedInMain() throws Exception {
        Activity main = AppStart.openMainScreen().get();
        if (!signedIn) {
            AppStart.signIn(main, "claimant@example.com");
            signedIn = true;
        }
        return main;
    }

    private static boolean signedIn;

    /** The list's row whose tag is of the given type (the rows keep their item there), scrolled into view. */
    private static View tagged(RecyclerView list, Class<?> type) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            RecyclerView.ViewHolder row = layout(list).findViewHolderForAdapterPosition(i);
            if (row != null && type.isInstance(row.itemView.getTag())) {
                return row.itemView;
            }
        }
        return null;
    }

    /** An AppActivity started to show the given screen (fragment). */
    private static java.util.function.Predicate<Intent> screen(Class<?> fragment) {
        return intent -> intent.getComponent() != null && intent.getComponent().getClassName().equals(AppActivity.class.getName())
                && fragment.equals(intent.getSerializableExtra("EXTRA_FRAGMENT_CLASS"));
    }

    /** A call to the server stand-in that no screen of the app makes (another service's, as the claims site's). */
    private static String post(String method, String json) throws Exception {
        java.net.HttpURLConnection connection = (java.net.HttpURLConnection) new URL(
                AppStart.serverUrl() + "/mobile-api/method/8.9/" + method).openConnection();
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json");
        connection.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
        try (InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** Lays the list out (the screen's window has no size here), so that its rows exist. */
    private static RecyclerView layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list;
    }

    /** What the server stand-in took as feedback (GET /received). */
    private static String received() {
        try (InputStream in = new URL(AppStart.serverUrl() + "/received").openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** The first office of the list opened, once its page shows it (offices.find.byCode). */
    private static FragmentActivity officePage() throws Exception {
        PostOfficesFragment offices = officesTab();
        offices.onItemClick((PostOfficeViewModel) offices.adapter.getItemsCopy().get(0));
        Intent details = AppStart.started(PostOfficeDetailsActivity.class);
        assertEquals("101000", details.getStringExtra(PostOfficeDetailsActivity.EXTRA_POSTAL_CODE));
        FragmentActivity page = Robolectric.buildActivity(PostOfficeDetailsActivity.class, details).setup().get();
        PostOfficeDetailsFragment fragment = (PostOfficeDetailsFragment) page.getSupportFragmentManager()
                .findFragmentByTag(PostOfficeDetailsFragment.className);
        AppStart.waitFor(() -> fragment.getViewModel() != null);
        return page;
    }

    /** The offices tab, selected on a fresh main screen, once its list is shown. */
    private static PostOfficesFragment officesTab() throws Exception {
        FragmentActivity main = (FragmentActivity) AppStart.openMainScreen().get();
        allowLocation();
        BottomNavigationView tabs = main.findViewById(R.id.bottom_navigation);
        tabs.setSelectedItemId(1);
        ShadowLooper.idleMainLooper();
        PostOfficesFragment offices = (PostOfficesFragment) main.getSupportFragmentManager().findFragmentByTag("main_tab_1");
        AppStart.waitFor(() -> !offices.adapter.getItemsCopy().isEmpty());
        return offices;
    }

    private static void allowLocation() {
        Application application = RuntimeEnvironment.getApplication();
        Shadows.shadowOf(application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        ShadowLocationManager locations = Shadows.shadowOf(
                (LocationManager) application.getSystemService(Context.LOCATION_SERVICE));
        locations.setLocationEnabled(true);
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }
}
