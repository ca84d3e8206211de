/*
 * Hosts a recognition screen: createIntent packs the caller's options into extras, and onCreate
 * reads them back, applies the orientation and hands the options to a RecognitionFragment as
 * arguments. A non-OK result from a started activity ends this one with that result code, while
 * the toolbar home item and the back key both end in onBackPressed, which posts a
 * BackPressedEvent.
 */
package ru.fenbelix.imagerecognition.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import bus.EventDispatcher;

import event.BackPressedEvent;

import recognition.RecognitionFragment;

import ru.fenbelix.imagerecognition.content.model.response.DocAttribute;
import ru.ralveno.sdk.R;

public class ImageRecognitionActivity extends AppCompatActivity {
    public static final int DEFAULT_VALUE = 0;

    public static Intent createIntent(
            Context context,
            int recognitionMode,
            String baseUrl,
            DocAttribute expectedAttribute,
            int screenOrientation,
            Uri lastSavedImageUri
    ) {
        Intent intent = new Intent(context, ImageRecognitionActivity.class);
        intent.putExtra("recognition-mode", recognitionMode);
        // Stores the constant's name(), for example "BENEFICIARY_BIC", not its key "bic" that
        // toString returns; a null attribute leaves the extra null.
        intent.putExtra("expected-attribute", expectedAttribute != null ? expectedAttribute.name() : null);
        intent.putExtra("screen-orientation", screenOrientation);
        intent.putExtra("base-url", baseUrl);
        intent.putExtra("image-uri", lastSavedImageUri);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_recognition);

        ActionBar actionBar = getSupportActionBar();
        actionBar.o(true);
        actionBar.n(true);
        actionBar.q(R.string.ac_title_recognition);
        // Defaults to -1, the platform's unspecified orientation, when the caller gave no value.
        setRequestedOrientation(getIntent().getIntExtra("screen-orientation", -1));

        int recognitionMode = getIntent().getIntExtra("recognition-mode", 1);
        String expectedAttribute = getIntent().getStringExtra("expected-attribute");
        String baseUrl = getIntent().getStringExtra("base-url");
        Uri lastSavedImageUri = getIntent().getParcelableExtra("image-uri");

        FragmentManager fm = getSupportFragmentManager();
        String fragTag = RecognitionFragment.TAG;
        // A fragment with this tag may already be attached after the activity is recreated; then
        // the arguments are not rebuilt and no second fragment is created.
        if (fm.findFragmentByTag(fragTag) == null) {
            FragmentTransaction transaction = fm.l();
            Fragment fragment = new RecognitionFragment();
            Bundle args = new Bundle();
            args.putInt("recognition-mode", recognitionMode);
            args.putString("base-url", baseUrl);
            args.putString("expected-attribute", expectedAttribute);
            // The URI passed in as "image-uri" reaches the fragment under a different key,
            // "last-saved-image-uri".
            args.putParcelable("last-saved-image-uri", lastSavedImageUri);
            fragment.setArguments(args);
            transaction.s(R.id.container, fragment, fragTag).h();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_OK leaves the activity open; any other code, including RESULT_CANCELED, is
        // forwarded unchanged to this activity's caller.
        if (resultCode != Activity.RESULT_OK) {
            setResult(resultCode);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Default back handling runs first, so the event is posted even when that call finishes
        // the activity.
        super.onBackPressed();
        EventDispatcher.getInstance().post(new BackPressedEvent());
    }
}
