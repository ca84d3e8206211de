package com.norroria.welreza.client.android.ui.auth;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.norroria.welreza.client.android.R;
import com.norroria.welreza.client.android.ui.auth.signin.SignInActivity;
import com.norroria.welreza.client.android.ui.auth.userprofile.UserProfileActivity;
import com.norroria.welreza.client.android.ui.setting.UserSettingsActivity;

import host.AppStart;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import ru.welreza.android.domain.model.ns.PushSubscriptionEvent;
import ru.welreza.android.domain.model.ud.UserInfo;
import ru.welreza.android.domain.preferences.PushTokenPreferences;
import ru.welreza.mobileapp.widget.InputView;
import ru.welreza.mobileapp.widget.SwitchItemView;

import static com.norroria.welreza.client.android.di.component.PresentationComponentKt.getPresentationComponent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The sign-in job as a user reaches it from the start (the More tab's account row), against the
 * app's server stand-in and the sign-in service stand-in that it serves beside the API; the profile
 * then opened, and the settings' notifications.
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
    public void guestSignsInFromMoreTab() throws Exception {
        Activity main = AppStart.openMainScreen().get();
        Intent result = AppStart.signIn(main, "user@example.org");

        UserInfo user = SignInActivity.getUserInfoExtra(result);
        assertNotNull(user);
        assertTrue(user.isRegistered());
        assertEquals("user@example.org", user.getEmail());
        // The More tab now shows the signed-in user's profile row.
        assertEquals(main.getString(R.string.bottom_navigation_other_item_my_profile),
                ((TextView) main.findViewById(R.id.drawerAuthLabel)).getText().toString());

        // The account row now opens the profile, filled from the user's record at the server.
        main.findViewById(R.id.drawerAuthLayout).performClick();
        Activity profile = Robolectric.buildActivity(UserProfileActivity.class,
                AppStart.started(UserProfileActivity.class)).setup().get();
        InputView email = profile.findViewById(R.id.cpiEmail);
        AppStart.waitFor(() -> email.getInputView().length() > 0);
        assertEquals("user@example.org", email.getInputView().getText().toString());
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
        AppStart.waitFor(() -> push.getSubscriptionEvent() instanceof PushSubscriptionEvent.All);
        ((SwitchItemView) settings.findViewById(R.id.isPushEnabled)).getCheckedView().performClick();
        AppStart.waitFor(() -> push.getSubscriptionEvent() instanceof PushSubscriptionEvent.Disabled);
        assertTrue(push.getSubscriptionEvent() instanceof PushSubscriptionEvent.Disabled);
    }
}
