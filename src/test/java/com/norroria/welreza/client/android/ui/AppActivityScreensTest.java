package com.norroria.welreza.client.android.ui;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norroria.welreza.client.android.R;
import com.norroria.welreza.client.android.di.component.PresentationComponentKt;
import com.norroria.welreza.client.android.ui.about.AboutAppScreen;
import com.norroria.welreza.client.android.ui.base.ScreenContract;
import com.norroria.welreza.client.android.ui.notificationcenter.NotificationCenterScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import ru.welreza.android.domain.model.aboutapp.AboutApp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * Screens that the Help, More and Home screens open in AppActivity, each built from the Application's graph.
 */
@RunWith(RobolectricTestRunner.class)
public class AppActivityScreensTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private View open(ScreenContract contract) {
        AppActivity activity = Robolectric.buildActivity(AppActivity.class, AppActivity.Companion.createIntent(app, contract))
                .setup().get();
        ShadowLooper.idleMainLooper();
        return activity.getWindow().getDecorView();
    }

    /** About the app: the bundled page (agreements and texts) under a header with the version and copyright. */
    @Test
    public void aboutShowsTheBundledPageWithVersion() {
        AboutApp about = PresentationComponentKt.getPresentationComponent(app).remoteConfigPreferences().getAboutApp();
        View screen = open(AboutAppScreen.Companion.getContract());

        RecyclerView list = screen.findViewById(R.id.aboutAppRecycler);
        assertEquals(1 + about.getItems().size(), list.getAdapter().getItemCount());
        String header = ((TextView) screen.findViewById(R.id.app_version)).getText().toString();
        assertTrue(header, header.startsWith("Version ") && header.endsWith(about.getCopyright()));
    }

    /** The notification centre lays its list out (its date headers are measured against the list). */
    @Test
    public void notificationCenterListsItsRows() {
        View screen = open(NotificationCenterScreen.Companion.contract());

        RecyclerView list = screen.findViewById(R.id.notificationsRecyclerView);
        assertNotNull(list.getLayoutManager());
        assertNotNull(list.getAdapter());
    }
}
