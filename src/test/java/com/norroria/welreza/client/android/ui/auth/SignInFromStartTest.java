package com.norroria.welreza.client.android.ui.auth;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.norroria.welreza.client.android.R;
import com.norroria.welreza.client.android.ui.AppActivity;
import com.norroria.welreza.client.android.ui.auth.signup.agreement.SignUpAgreementActivity;
import com.norroria.welreza.client.android.ui.main.MainActivity;
import com.norroria.welreza.client.android.ui.auth.pep.PepActivity;
import com.norroria.welreza.client.android.ui.auth.signin.SignInActivity;
import com.norroria.welreza.client.android.ui.auth.userprofile.UserProfileActivity;
import com.norroria.welreza.client.android.ui.auth.userprofile.cards.CardsProfileActivity;
import com.norroria.welreza.client.android.ui.auth.userprofile.userbonus.bonusactivation.BonusActivationScreen;
import com.norroria.welreza.client.android.ui.sendpackage.send.bottomsheet.address.AddressSuggestScreen;
import com.norroria.welreza.client.android.ui.setting.UserSettingsActivity;
import com.norroria.welreza.client.android.ui.setting.ezpaddress.UserEzpAddressActivity;
import com.norroria.welreza.client.android.ui.setting.registered.RegisteredUserSettingsPm;
import com.norroria.welreza.client.android.ui.setting.registered.RegisteredUserSettingsScreen;
import com.norroria.welreza.client.android.ui.shared.confirmation.ConfirmPhoneFragment;

import host.AppStart;
import host.DeviceKeyStore;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import ru.welreza.android.domain.model.ns.AutoAddNameStatus;
import ru.welreza.android.domain.model.ns.PushSubscriptionEvent;
import ru.welreza.android.domain.model.ud.UserInfo;
import ru.welreza.android.domain.preferences.PushTokenPreferences;
import ru.welreza.android.domain.usecase.ud.GetCachedUser;
import ru.welreza.android.repository.ProfileRepository;
import ru.welreza.entities.sendpackage.CreditCardsBindingStartResult;
import ru.welreza.entities.ud.BonusProgramState;
import ru.welreza.mobileapp.widget.InputView;
import ru.welreza.mobileapp.widget.SwitchItemView;

import static com.norroria.welreza.client.android.di.component.PresentationComponentKt.getPresentationComponent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The sign-in job as a user reaches it from the start (the More tab's account row), against the
 * app's server stand-in and the sign-in service stand-in that it serves beside the API; the profile
 * then opened, its new phone confirmed by the code sent by SMS, its bank cards (one unbound) and bonus program (with the parcels' discount on its screen), the
 * electronic signature confirmed on the state service's page, the events calendar, the user agreement from About,
 * the settings (the guest's notifications, the signed-in user's auto-add of names, e-delivery addresses, push and e-mail
 * notifications), and identification by QR code, which the app connects when a user with an active signature signs in.
 */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING) // the guest's job first: a signed-in user outlives its method in this JVM
public class SignInFromStartTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppStart.startServer();
    }

    @AfterClass
    public static void stopServer() {
        AppStart.stopServer();
    }

    @Test
    public void guestReadsTheUserAgreementFromAbout() throws Exception {
        Activity main = AppStart.openMainScreen().get();
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(3);
        ShadowLooper.idleMainLooper();
        main.findViewById(R.id.bottomNavigationMoreAboutApp).performClick();
        Activity about = Robolectric.buildActivity(AppActivity.class, AppStart.started(AppActivity.class)).setup().get();
        AppStart.idle(1000);

        // The About screen's agreement row opens the agreement, which the server serves as a page.
        ArrayList<View> rows = new ArrayList<>();
        AppStart.waitFor(() -> {
            about.getWindow().getDecorView().findViewsWithText(rows, "User agreement", View.FIND_VIEWS_WITH_TEXT);
            return !rows.isEmpty();
        });
        View row = rows.get(0);
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        row.performClick();
        ActivityController<SignUpAgreementActivity> agreement = Robolectric.buildActivity(SignUpAgreementActivity.class,
                AppStart.started(SignUpAgreementActivity.class)).setup();
        WebView page = agreement.get().findViewById(R.id.web_view);
        AppStart.waitFor(() -> Shadows.shadowOf(page).getLastLoadDataWithBaseURL() != null);
        assertTrue(Shadows.shadowOf(page).getLastLoadDataWithBaseURL().data.contains("<h1>User agreement</h1>"));

        // Turned, the screen is made anew by the system and shows the same agreement.
        WebView turned = agreement.recreate().get().findViewById(R.id.web_view);
        AppStart.waitFor(() -> Shadows.shadowOf(turned).getLastLoadDataWithBaseURL() != null);
        assertTrue(Shadows.shadowOf(turned).getLastLoadDataWithBaseURL().data.contains("<h1>User agreement</h1>"));
    }

    @Test
    public void guestSignsInFromMoreTab() throws Exception {
        Activity main = AppStart.openMainScreen().get();
        Intent result = AppStart.signIn(main, "nina@example.org");

        UserInfo user = SignInActivity.getUserInfoExtra(result);
        assertNotNull(user);
        assertTrue(user.isRegistered());
        assertEquals("nina@example.org", user.getEmail());
        // The More tab now shows the signed-in user's profile row.
        assertEquals(main.getString(R.string.bottom_navigation_other_item_my_profile),
                ((TextView) main.findViewById(R.id.drawerAuthLabel)).getText().toString());

        // The account row now opens the profile, filled from the user's record at the server (after the device's
        // copy of it): his e-mail and his name.
        main.findViewById(R.id.drawerAuthLayout).performClick();
        Activity profile = Robolectric.buildActivity(UserProfileActivity.class,
                AppStart.started(UserProfileActivity.class)).setup().get();
        InputView email = profile.findViewById(R.id.cpiEmail);
        AppStart.waitFor(() -> email.getInputView().length() > 0);
        AppStart.idle(1000);
        assertEquals("nina@example.org", email.getInputView().getText().toString());
        assertEquals("Нина", ((InputView) profile.findViewById(R.id.cpiFirstName)).getInputView().getText().toString());
        assertEquals("Орлова", ((InputView) profile.findViewById(R.id.cpiLastName)).getInputView().getText().toString());
    }

    @Test
    public void userLearnsHisParcelDiscountOnTheBonusScreen() throws Exception {
        // The user joined the program in userJoinsTheBonusProgram; the served settings enable the parcels' discount.
        AppCompatActivity profile = openProfile();
        View bonuses = profile.findViewById(R.id.bonusesLayout);
        AppStart.waitFor(() -> bonuses.getVisibility() == View.VISIBLE);
        bonuses.performClick();
        Activity screen = Robolectric.buildActivity(AppActivity.class, AppStart.started(AppActivity.class)).setup().get();

        // The bonus screen shows the member's discount banner, up to the best of the server's levels, and his progress.
        String title = screen.getString(R.string.c2c_prof_discount_banner_title_with_progressive_discount, 15);
        // Sections come in as their data arrive, the banner's above those already shown: the list goes back to its top.
        ArrayList<View> shown = new ArrayList<>();
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        AppStart.waitFor(() -> {
            list.scrollToPosition(0);
            shown.clear();
            screen.getWindow().getDecorView().findViewsWithText(shown, title, View.FIND_VIEWS_WITH_TEXT);
            return !shown.isEmpty() && shown.get(0).isShown();
        });
        assertTrue(shown.get(0).isShown());
        assertTrue(screen.findViewById(R.id.c2cProfWidget).isShown());

        // Scrolled to its end, the list shows the operations' history below the program's rows (the server has none).
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        String history = screen.getString(R.string.empty_bonus_history);
        AppStart.waitFor(() -> {
            shown.clear();
            list.findViewsWithText(shown, history, View.FIND_VIEWS_WITH_TEXT);
            return !shown.isEmpty() && shown.get(0).isShown();
        }, 100);
        assertTrue(shown.get(0).isShown());
    }

    @Test
    public void userLeavesTheBonusProgramOnlyWhenConfirming() throws Exception {
        // The user joined the program in userJoinsTheBonusProgram (the methods run in name order).
        AppCompatActivity profile = openProfile();
        SwitchItemView bonus = profile.findViewById(R.id.bonusProgramSwitcher);
        AppStart.waitFor(bonus::isChecked);
        assertTrue(bonus.isChecked());
        ProfileRepository server = getPresentationComponent(RuntimeEnvironment.getApplication()).profileRepository();

        // Switched off, the profile asks first: cancelled, the switch goes back on and the program stays.
        bonus.getCheckedView().performClick();
        AppStart.waitFor(() -> ShadowDialog.getLatestDialog() instanceof android.app.AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        android.app.AlertDialog cancelled = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        cancelled.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        AppStart.waitFor(bonus::isChecked);
        assertTrue(bonus.isChecked());
        assertEquals(BonusProgramState.MEMBER, server.getUserInfo().blockingGet().getBonusProgram().getState());

        // Confirmed, the program is left at the server.
        bonus.getCheckedView().performClick();
        AppStart.waitFor(() -> ShadowDialog.getLatestDialog() != cancelled && ShadowDialog.getLatestDialog().isShowing());
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppStart.waitFor(() -> server.getUserInfo().blockingGet().getBonusProgram().getState() == BonusProgramState.DISABLED);
        assertEquals(BonusProgramState.DISABLED, server.getUserInfo().blockingGet().getBonusProgram().getState());
        assertFalse(bonus.isChecked());
    }

    @Test
    public void userOpensCalendarEventsByDeepLink() throws Exception {
        AppStart.openMainScreen();
        AppStart.idle(1500, 250);
        // The events calendar's link (as a notification gives; the served settings enable the calendar) opens it.
        Robolectric.buildActivity(MainActivity.class, MainActivity.createDeepLinkIntent(
                RuntimeEnvironment.getApplication(), "mobileapp://events_calendar")).setup();
        Activity calendar = Robolectric.buildActivity(AppActivity.class, AppStart.started(AppActivity.class)).setup().get();
        AppStart.idle(1000);

        // The user picks the parcels' events: the server's two, each at its office.
        calendar.findViewById(R.id.trackingChip).performClick();
        RecyclerView rows = calendar.findViewById(R.id.recyclerView);
        AppStart.waitFor(() -> rowsShowing(rows, "Мясницкая ул, 26А") == 2);
        assertEquals(2, rowsShowing(rows, "Мясницкая ул, 26А"));

        // An event opens its sheet, headed by its title. The unfiltered list shows the same two, and a tap while the
        // chip's list still loads finds no event: the user taps again.
        AppStart.waitFor(() -> {
            RecyclerView.ViewHolder row = rows.findViewHolderForAdapterPosition(1);
            if (ShadowDialog.getLatestDialog() == null && row != null) {
                row.itemView.performClick();
            }
            return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
        });
        assertEquals("Parcel from abroad arrived at post office 101000",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.title)).getText().toString());
    }

    @Test
    public void userPicksHisAddressInTheProfile() throws Exception {
        AppCompatActivity profile = openProfile();
        InputView address = profile.findViewById(R.id.cpiAddress);
        // No address yet: the field opens the address screen, and the address picked there fills it.
        address.getInputView().performClick();
        AppStart.idle(1000, 250);
        chooseAddress(profile, "Мясницкая 26");
        AppStart.waitFor(() -> address.getInputView().getText().toString().contains("Мясницкая"));

        // Tapped again, the field asks first, then opens the address screen for another pick.
        address.getInputView().performClick();
        AppStart.idle(1000, 250);
        AppStart.waitFor(() -> ShadowDialog.getLatestDialog() instanceof android.app.AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        chooseAddress(profile, "Почтамтская 9");
        AppStart.waitFor(() -> address.getInputView().getText().toString().contains("Почтамтская"));
        assertTrue(address.getInputView().getText().toString().contains("Почтамтская"));
    }

    /** How many of the list's rows show text, each scrolled to as the user does (rows past the screen aren't laid out). */
    private static int rowsShowing(RecyclerView rows, String text) {
        int found = 0;
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            rows.scrollToPosition(i);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            RecyclerView.ViewHolder row = rows.findViewHolderForAdapterPosition(i);
            ArrayList<View> shown = new ArrayList<>();
            if (row != null) {
                row.itemView.findViewsWithText(shown, text, View.FIND_VIEWS_WITH_TEXT);
            }
            found += shown.isEmpty() ? 0 : 1;
        }
        return found;
    }

    @Test
    public void userConfirmsPepOnTheStateServicePage() throws Exception {
        AppStart.openMainScreen();
        AppStart.idle(1500, 250);
        // A link to connect the electronic signature (as a notification gives) opens the profile, which opens its screen.
        Robolectric.buildActivity(MainActivity.class, MainActivity.createDeepLinkIntent(
                RuntimeEnvironment.getApplication(), "mobileapp://user/profile/pep/connect")).setup();
        Robolectric.buildActivity(UserProfileActivity.class, AppStart.started(UserProfileActivity.class)).setup();
        signatureConfirmed(Robolectric.buildActivity(PepActivity.class, AppStart.started(PepActivity.class)).setup().get());
        assertEquals("ACTIVE", getPresentationComponent(RuntimeEnvironment.getApplication()).profileRepository()
                .getUserInfo().blockingGet().getPepStatus());
    }

    /**
     * The signature's screen opens the state service's page that the server names; the user confirms there, and the
     * page goes on to the success link: the screen ends with the signature active at the server.
     */
    public static void signatureConfirmed(Activity pep) throws Exception {
        WebView page = pep.findViewById(R.id.web_view);
        AppStart.waitFor(() -> Shadows.shadowOf(page).getLastLoadedUrl() != null);
        String url = Shadows.shadowOf(page).getLastLoadedUrl();
        assertTrue(url, url.startsWith(AppStart.serverUrl() + "/pep/"));
        HttpURLConnection confirm = (HttpURLConnection) new URL(url + "?confirm=1").openConnection();
        confirm.setInstanceFollowRedirects(false);
        assertEquals(302, confirm.getResponseCode());
        Shadows.shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, confirm.getHeaderField("Location"));
        AppStart.waitFor(pep::isFinishing);
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(pep).getResultCode());
    }

    @Test
    public void userConfirmsPhoneBySms() throws Exception {
        Activity main = AppStart.openMainScreen().get();
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(3);
        ShadowLooper.idleMainLooper();
        main.findViewById(R.id.drawerAuthLayout).performClick();
        AppCompatActivity profile = Robolectric.buildActivity(UserProfileActivity.class,
                AppStart.started(UserProfileActivity.class)).setup().get();
        AppStart.waitFor(() -> ((InputView) profile.findViewById(R.id.cpiEmail)).getInputView().length() > 0);

        // A new phone saved: the SMS reader's explanation agreed to, the server sends a code to the phone.
        ((InputView) profile.findViewById(R.id.cpiPhone)).getInputView().setText("9161234567");
        Shadows.shadowOf(profile).clickMenuItem(R.id.mi_content_save);
        AppStart.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        FragmentManager screen = profile.getSupportFragmentManager()
                .findFragmentById(R.id.primary_content_container).getChildFragmentManager();
        AppStart.waitFor(() -> screen.findFragmentByTag(ConfirmPhoneFragment.Companion.getFragmentTag()) != null);
        ConfirmPhoneFragment confirm = (ConfirmPhoneFragment) screen.findFragmentByTag(ConfirmPhoneFragment.Companion.getFragmentTag());
        JSONObject sms = AppStart.lastSent();
        assertEquals("79161234567", sms.getString("to"));

        // The user types the code from the SMS: the server takes it and the profile tells the phone is changed.
        ((TextView) confirm.getDialog().findViewById(R.id.confirm_code)).setText(sms.getString("code"));
        AppStart.waitFor(() -> screen.findFragmentByTag(ConfirmPhoneFragment.Companion.getFragmentTag()) == null);
        ArrayList<View> shown = new ArrayList<>();
        profile.getWindow().getDecorView().findViewsWithText(shown,
                profile.getString(R.string.user_profile_edit_phone_success_text), View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, shown.size());
    }

    @Test
    public void userTurnsAutoAddNameOn() throws Exception {
        Activity main = AppStart.openMainScreen().get();
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(3);
        ShadowLooper.idleMainLooper();
        main.findViewById(R.id.bottomNavigationMoreNotifications).performClick();
        Activity settings = Robolectric.buildActivity(UserSettingsActivity.class,
                AppStart.started(UserSettingsActivity.class)).setup().get();
        AppStart.waitFor(() -> settings.findViewById(R.id.autoNameAddSwitch) != null);
        // The device is online (the screen checks the network's capabilities, which the host gives none).
        AppStart.online(settings);

        // The signed-in user's switch sends the choice to the server, which keeps it in the user's record; the
        // record read back is stored on the device.
        ((SwitchItemView) settings.findViewById(R.id.autoNameAddSwitch)).getCheckedView().performClick();
        GetCachedUser cached = getPresentationComponent(RuntimeEnvironment.getApplication()).getCachedUser();
        AppStart.waitFor(() -> cached.observeCachedUser().blockingFirst().getAutoAddNameStatus() == AutoAddNameStatus.Enabled.INSTANCE);
        assertEquals(AutoAddNameStatus.Enabled.INSTANCE, cached.observeCachedUser().blockingFirst().getAutoAddNameStatus());
    }

    @Test
    public void anonymousUserTurnsNotificationsOff() throws Exception {
        Activity main = AppStart.openMainScreen().get();
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(3);
        ShadowLooper.idleMainLooper();
        main.findViewById(R.id.bottomNavigationMoreNotifications).performClick();
        Activity settings = Robolectric.buildActivity(UserSettingsActivity.class,
                AppStart.started(UserSettingsActivity.class)).setup().get();
        AppStart.waitFor(() -> settings.findViewById(R.id.isPushEnabled) != null);

        // The device gets every event's pushes until the user chooses; the push switch sends the choice to
        // the server, and its answer is stored on the device.
        PushTokenPreferences push = getPresentationComponent(RuntimeEnvironment.getApplication()).pushTokenPreferences();
        SwitchItemView pushSwitch = settings.findViewById(R.id.isPushEnabled);
        AppStart.waitFor(() -> push.getSubscriptionEvent() instanceof PushSubscriptionEvent.All && pushSwitch.isChecked());
        pushSwitch.getCheckedView().performClick();
        AppStart.waitFor(() -> push.getSubscriptionEvent() instanceof PushSubscriptionEvent.Disabled);
        assertTrue(push.getSubscriptionEvent() instanceof PushSubscriptionEvent.Disabled);
    }

    @Test
    public void userJoinsTheBonusProgram() throws Exception {
        AppCompatActivity profile = openProfile();
        // The signed-in user's record holds the bonus program, not joined: its switch is shown off.
        SwitchItemView bonus = profile.findViewById(R.id.bonusProgramSwitcher);
        AppStart.waitFor(() -> bonus.getVisibility() == View.VISIBLE);
        assertFalse(bonus.isChecked());

        // The switch opens the program's activation screen; joining there returns to the profile, which reloads the user.
        bonus.getCheckedView().performClick();
        Intent activation = AppStart.started(BonusActivationScreen.class);
        Activity screen = Robolectric.buildActivity(BonusActivationScreen.class, activation).setup().get();
        screen.findViewById(R.id.bonusProgramActivationButton).findViewById(R.id.primary).performClick();
        AppStart.waitFor(screen::isFinishing, 500);
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(screen).getResultCode());
        Shadows.shadowOf(profile).receiveResult(activation, Activity.RESULT_OK, null);
        AppStart.waitFor(bonus::isChecked);
        assertTrue(bonus.isChecked());
    }

    @Test
    public void userUnbindsACard() throws Exception {
        AppCompatActivity profile = openProfile();
        // Two cards bound before, as the online payment binds one: a binding order, paid on the gateway's page.
        ProfileRepository cardsApi = getPresentationComponent(RuntimeEnvironment.getApplication()).profileRepository();
        for (int i = 0; i < 2; i++) {
            CreditCardsBindingStartResult order = cardsApi.getAddressInfo().blockingGet();
            HttpURLConnection page = (HttpURLConnection) new URL(order.getPaymentUrl() + "?pay=1").openConnection();
            page.setInstanceFollowRedirects(false);
            assertEquals(302, page.getResponseCode());
        }

        // The profile's cards row lists them; a long press selects one and opens the edit mode, whose delete unbinds it.
        profile.findViewById(R.id.cardsCell).performClick();
        Activity cards = Robolectric.buildActivity(CardsProfileActivity.class,
                AppStart.started(CardsProfileActivity.class)).setup().get();
        RecyclerView list = cards.findViewById(R.id.cardsList);
        AppStart.waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals(2, list.getAdapter().getItemCount());
        list.getChildAt(0).performLongClick();
        ShadowLooper.idleMainLooper();
        cards.getWindow().getDecorView().findViewById(R.id.mi_cards_delete).performClick();
        AppStart.waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(1, cardsApi.getEmailSubscription().blockingGet().getCards().size());
    }

    @Test
    public void userWithSignatureConnectsQrIdentityOnSigningIn() throws Exception {
        // The user signs out from his profile ...
        signedOut();

        // ... and signs in as one whose electronic signature is active (the served settings enable identification by
        // QR code): the app connects it, registering the device at the server with the code that it gives, no SMS,
        // and keeping the key that both derive in its encrypted preferences (the device's key store encrypts them).
        DeviceKeyStore.install();
        AppStart.signIn(AppStart.openMainScreen().get(), "signer@example.org", connect -> {
            Intent qr = AppStart.started(AppActivity.class);
            Activity wizard = Robolectric.buildActivity(AppActivity.class, qr).setup().get();
            AppStart.waitFor(() -> wizard.findViewById(R.id.confirmButton) != null && wizard.findViewById(R.id.confirmButton).isShown());
            wizard.findViewById(R.id.confirmButton).performClick();
            AppStart.waitFor(wizard::isFinishing);
            Shadows.shadowOf(connect).receiveResult(qr, Shadows.shadowOf(wizard).getResultCode(), Shadows.shadowOf(wizard).getResultIntent());
        });
        assertTrue(getPresentationComponent(RuntimeEnvironment.getApplication()).profileRepository()
                .getUserInfo().blockingGet().getQrIdentityEnabled());
    }

    /** The signed-in user signs out from his profile (he confirms it). */
    public static void signedOut() throws Exception {
        AppCompatActivity profile = openProfile();
        profile.findViewById(R.id.user_profile_sign_out_button).performClick();
        AppStart.waitFor(() -> ShadowDialog.getLatestDialog() instanceof android.app.AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppStart.waitFor(profile::isFinishing);
    }

    /** The signed-in user's profile, opened from the More tab's account row. */
    private static AppCompatActivity openProfile() throws Exception {
        Activity main = AppStart.openMainScreen().get();
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(3);
        ShadowLooper.idleMainLooper();
        main.findViewById(R.id.drawerAuthLayout).performClick();
        AppCompatActivity profile = Robolectric.buildActivity(UserProfileActivity.class,
                AppStart.started(UserProfileActivity.class)).setup().get();
        AppStart.waitFor(() -> ((InputView) profile.findViewById(R.id.cpiEmail)).getInputView().length() > 0);
        return profile;
    }

    /** The e-delivery address job: the signed-in user's settings open his addresses, where he adds one and changes it. */
    @Test
    public void userAddsAnEDeliveryAddressInSettings() throws Exception {
        Activity main = AppStart.openMainScreen().get();
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(3);
        ShadowLooper.idleMainLooper();
        main.findViewById(R.id.bottomNavigationMoreNotifications).performClick();
        Activity settings = Robolectric.buildActivity(UserSettingsActivity.class,
                AppStart.started(UserSettingsActivity.class)).setup().get();
        AppStart.waitFor(() -> settings.findViewById(R.id.addresses) != null);
        // The device is online (the address's request checks the network's capabilities, which the host gives none).
        AppStart.online(settings);

        // The signed-in user's settings list his e-delivery addresses: none yet, so the list offers to add one.
        settings.findViewById(R.id.addresses).performClick();
        Activity ezp = Robolectric.buildActivity(UserEzpAddressActivity.class,
                AppStart.started(UserEzpAddressActivity.class)).setup().get();
        RecyclerView list = ezp.findViewById(R.id.addresses);
        AppStart.waitFor(() -> list.getAdapter().getItemCount() == 2);
        list.findViewById(R.id.addItem).performClick();

        // The user types the address and picks the server's suggestion, which it finds valid for e-delivery;
        // the server keeps it in the user's record, and the list shows it.
        chooseAddress(ezp, "Мясницкая 26");
        AppStart.waitFor(() -> list.getAdapter().getItemCount() == 3);
        assertEquals(3, list.getAdapter().getItemCount());
        ProfileRepository server = getPresentationComponent(RuntimeEnvironment.getApplication()).profileRepository();
        assertEquals("101000", server.getUserInfo().blockingGet().getEzpSettings().getAddresses().get(0).getIndex());

        // He taps the address to change it: the one he picks then is written over it at the server, and listed.
        list.findViewById(R.id.addressItem).performClick();
        chooseAddress(ezp, "Почтамтская 9");
        AppStart.waitFor(() -> ((TextView) list.findViewById(R.id.addressItem)).getText().toString().contains("Почтамтская"));
        assertTrue(((TextView) list.findViewById(R.id.addressItem)).getText().toString().startsWith("190000"));
        assertEquals("190000", server.getUserInfo().blockingGet().getEzpSettings().getAddresses().get(0).getIndex());
        assertEquals(1, server.getUserInfo().blockingGet().getEzpSettings().getAddresses().size());
    }

    /** Types the address on the address screen that the screen opened, picks the server's suggestion; the screen takes it. */
    private static void chooseAddress(Activity screen, String typed) throws Exception {
        Intent search = AppStart.started(AddressSuggestScreen.class);
        Activity address = Robolectric.buildActivity(AddressSuggestScreen.class, search).setup().get();
        ((InputView) address.findViewById(R.id.addressInput)).getInputView().setText(typed);
        RecyclerView suggestions = address.findViewById(R.id.suggestionsList);
        AppStart.waitFor(() -> suggestions.getAdapter() != null && suggestions.getAdapter().getItemCount() > 0);
        suggestions.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        suggestions.layout(0, 0, 480, 800);
        suggestions.getChildAt(0).performClick();
        AppStart.waitFor(address::isFinishing);
        Shadows.shadowOf(screen).receiveResult(search, Shadows.shadowOf(address).getResultCode(),
                Shadows.shadowOf(address).getResultIntent());
    }

    @Test
    public void userChangesPushAndEmailNotificationsInSettings() throws Exception {
        Activity main = AppStart.openMainScreen().get();
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(3);
        ShadowLooper.idleMainLooper();
        main.findViewById(R.id.bottomNavigationMoreNotifications).performClick();
        AppCompatActivity settings = Robolectric.buildActivity(UserSettingsActivity.class,
                AppStart.started(UserSettingsActivity.class)).setup().get();
        FragmentManager screens = settings.getSupportFragmentManager();
        AppStart.waitFor(() -> screens.findFragmentByTag(RegisteredUserSettingsScreen.Companion.getTag()) != null);
        RegisteredUserSettingsPm pm = ((RegisteredUserSettingsScreen) screens
                .findFragmentByTag(RegisteredUserSettingsScreen.Companion.getTag())).getPm();
        AppStart.waitFor(() -> pm.getRefreshUseCase().getStateValue() != PushSubscriptionEvent.Unknown.INSTANCE);
        // The screen shows the device's stored state first and the server's when its answer comes.
        AppStart.idle(2000);

        // The push row turns the device's pushes on where they are off (as the guest left them), and one tap turns
        // them off again at the server: its answer shows, and is stored on the device.
        if (pm.getRefreshUseCase().getStateValue() == PushSubscriptionEvent.Disabled.INSTANCE) {
            settings.findViewById(R.id.pushType).performClick();
            AppStart.waitFor(() -> pm.getRefreshUseCase().getStateValue() == PushSubscriptionEvent.All.INSTANCE);
        }
        settings.findViewById(R.id.pushType).performClick();
        AppStart.waitFor(() -> pm.getRefreshUseCase().getStateValue() == PushSubscriptionEvent.Disabled.INSTANCE);
        assertEquals(PushSubscriptionEvent.Disabled.INSTANCE, getPresentationComponent(RuntimeEnvironment.getApplication())
                .notificationMobileApi().getNotifications().blockingFirst().getPushSubscriptionEvents());
        PushTokenPreferences push = getPresentationComponent(RuntimeEnvironment.getApplication()).pushTokenPreferences();
        assertEquals(PushSubscriptionEvent.Disabled.INSTANCE, push.getSubscriptionEvent());

        // The e-mail row offers all events, those of arrived parcels only, or none; the server keeps the choice.
        settings.findViewById(R.id.emailType).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        ProfileRepository server = getPresentationComponent(RuntimeEnvironment.getApplication()).profileRepository();
        AppStart.waitFor(() -> "ARRIVED_ONLY".equals(server.getUserInfo().blockingGet().getEmailSubscriptionEvent()));
        assertEquals("ARRIVED_ONLY", server.getUserInfo().blockingGet().getEmailSubscriptionEvent());
    }
}
