/*
 * Routes an incoming intent to the right screens and then closes itself. VIEW links go through a
 * chain of deep link handlers. Account actions pass the main screen and then an auth or profile
 * screen to a TaskStackBuilder. If the builder then reports no intents, the main screen intent is
 * passed as a fallback, after which the builder's b method is called and the activity finishes.
 */
package com.norroria.welreza.client.android.ui;

import android.accounts.AccountAuthenticatorActivity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.TaskStackBuilder;
import android.text.TextUtils;

import com.norroria.welreza.client.android.MobileApplication;
import com.norroria.welreza.client.android.R;
import com.norroria.welreza.client.android.utils.ToastFactory;
import com.norroria.welreza.client.android.ui.auth.AuthActivity;
import com.norroria.welreza.client.android.ui.auth.userprofile.UserProfileActivity;
import com.norroria.welreza.client.android.ui.issues.creation.IssueCreationActivity;
import com.norroria.welreza.client.android.ui.issues.list.IssuesListActivity;
import com.norroria.welreza.client.android.ui.main.MainActivity;
import com.norroria.welreza.client.android.ui.tracking.details.TrackedItemDetailsActivity;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import ru.welreza.android.domain.repository.TrackingRepository;

public final class RedirectingActivity extends AccountAuthenticatorActivity {

    TrackingRepository trackingRepository;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((MobileApplication) getApplicationContext()).getComponent().inject(this);
        final TaskStackBuilder taskStackBuilder = TaskStackBuilder.a(this);

        switch (getIntent().getAction()) {
            case Intent.ACTION_VIEW:
                // Handlers are tried in the order QR code, tracking, sign-in; the first one whose
                // canHandle returns true processes the link and the rest are skipped.
                new QrCodeLinkHandler()
                        .setNext(new TrackingLinkHandler())
                        .setNext(new SignInLinkHandler())
                        .handle(getIntent(), taskStackBuilder);
                break;
            // The add-account, remove-account and view-profile actions each pass the main screen
            // intent first and then the specific screen's intent.
            case "ru.welreza.android.data.auth.action.ADD_ACCOUNT_ACTION":
                taskStackBuilder.a(MainActivity.createIntent(this));
                taskStackBuilder.a(AuthActivity.Companion.newIntent(this, 2));
                break;
            case "ru.welreza.android.data.auth.action.REMOVE_ACCOUNT_ACTION":
                taskStackBuilder.a(MainActivity.createIntent(this));
                taskStackBuilder.a(UserProfileActivity.newIntent(this, true));
                break;
            case "ru.welreza.android.data.auth.action.VIEW_USER_PROFILE":
                taskStackBuilder.a(MainActivity.createIntent(this));
                taskStackBuilder.a(UserProfileActivity.newIntent(this, false));
                break;
        }

        // A count of zero covers an unknown action or a VIEW link that no handler accepts.
        if (taskStackBuilder.getIntentCount() == 0) {
            taskStackBuilder.a(MainActivity.createIntent(this));
        }
        taskStackBuilder.b();
        finish();
    }

    /**
     * Each handler either processes an intent itself or passes it to the next handler in the
     * chain.
     */
    abstract class DeepLinkHandler {

        private DeepLinkHandler nextHandler;

        /**
         * Returns the builder from the first handler that accepts the intent; if none does, the
         * last link returns the builder untouched.
         */
        public TaskStackBuilder handle(Intent intent, TaskStackBuilder builder) {
            if (canHandle(intent)) {
                return process(intent, builder);
            } else if (nextHandler != null) {
                return nextHandler.handle(intent, builder);
            } else {
                return builder;
            }
        }

        /**
         * Appends to the end of the chain and returns this head. E.g. qr.setNext(tracking) sets
         * qr's next to tracking, then qr.setNext(signIn) recurses and sets tracking's next to
         * signIn.
         */
        public DeepLinkHandler setNext(DeepLinkHandler handler) {
            if (nextHandler == null) {
                nextHandler = handler;
            } else {
                nextHandler.setNext(handler);
            }
            return this;
        }

        protected abstract boolean canHandle(Intent intent);

        protected abstract TaskStackBuilder process(Intent intent, TaskStackBuilder builder);
    }

    private class TrackingLinkHandler extends DeepLinkHandler {

        @Override
        protected boolean canHandle(Intent intent) {
            // Accepts any path that contains the tracking path anywhere, a looser test than the
            // exact matches used by the other two handlers.
            return intent.getData() != null && intent.getData().getPath().contains(getString(R.string.tracking_path));
        }

        @Override
        protected TaskStackBuilder process(Intent intent, TaskStackBuilder builder) {
            final String linkData = intent.getDataString();
            // Matches either 14 digits, or 13 characters made of one of R, C, E, L, S, V, Z in
            // either case, a letter, nine digits and two letters, e.g. RA123456789AB.
            final String regex = "([0-9]{14})|([RCELSVZrcelsvz][A-Za-z][0-9]{9}[A-Za-z]{2})";
            // The whole data string is searched, not just the path, and only the first match is
            // used.
            final Matcher match = Pattern.compile(regex).matcher(linkData);

            // The match must also pass the repository's checkBarcode test. Otherwise a toast
            // reports an invalid code and only the main screen intent is passed.
            if (match.find() && trackingRepository.checkBarcode(match.group()).isValid()) {
                final String barcode = match.group();
                builder.a(MainActivity.createIntent(RedirectingActivity.this, 0));
                builder.a(TrackedItemDetailsActivity.newIntent(RedirectingActivity.this, barcode, true, true, true));
            } else {
                ToastFactory.makeText(RedirectingActivity.this, R.string.redirect_barcode_invalid).show();
                builder.a(MainActivity.createIntent(RedirectingActivity.this, 0));
            }
            return builder;
        }
    }

    private class SignInLinkHandler extends DeepLinkHandler {

        @Override
        protected boolean canHandle(Intent intent) {
            return intent.getData() != null && TextUtils.equals(intent.getData().getPath(), getString(R.string.signin_path));
        }

        @Override
        protected TaskStackBuilder process(Intent intent, TaskStackBuilder builder) {
            builder.a(MainActivity.createIntent(RedirectingActivity.this));
            builder.a(AuthActivity.Companion.newIntent(RedirectingActivity.this, 2));
            return builder;
        }
    }

    private class QrCodeLinkHandler extends DeepLinkHandler {

        @Override
        protected boolean canHandle(Intent intent) {
            // Requires the path to equal the QR code path resource exactly.
            return intent.getData() != null && TextUtils.equals(getString(R.string.qr_code_path_prefix), intent.getData().getPath());
        }

        @Override
        protected TaskStackBuilder process(Intent intent, TaskStackBuilder builder) {
            builder.a(MainActivity.createIntent(RedirectingActivity.this));
            builder.a(IssuesListActivity.newIntent(RedirectingActivity.this));
            // The full link string is handed to the issue creation screen, after the main screen
            // and issue list intents.
            builder.a(IssueCreationActivity.createIntent(RedirectingActivity.this, intent.getDataString()));

            return builder;
        }
    }

}
