/*
 * Hosts the blank-generator screen. It builds a per-activity dependency component and exposes it
 * to its fragments through getComponent. On first creation it places BlankGeneratorFragment in the
 * content container, passing the barcode and flag from the launching intent. That intent should
 * come from createIntent, whose extra keys onCreate reads back.
 */
package com.norroria.welreza.client.android.ui.tracking.blank_generator;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.norroria.welreza.client.android.R;
import com.norroria.welreza.client.android.base.view.activity.BaseActivity;
import com.norroria.welreza.client.android.di.HasComponent;
import com.norroria.welreza.client.android.di.module.ActivityModule;
import com.norroria.welreza.client.android.ui.shared.widget.TypefaceToolbar;

public class BlankGeneratorActivity extends BaseActivity implements HasComponent<BlankGeneratorComponent> {

    private BlankGeneratorComponent blankGeneratorComponent;

    /**
     * The extra keys set here must match the ones read in onCreate.
     */
    public static Intent createIntent(Context context, String barcode, boolean isF22O) {
        Intent intent = new Intent(context, BlankGeneratorActivity.class);
        intent.putExtra("EXTRA_BARCODE", barcode);
        intent.putExtra("EXTRA_IS_F22O", isF22O);
        return intent;
    }

    @Override
    public TypefaceToolbar getToolbar() {
        return findViewById(R.id.toolbar);
    }

    @Override
    public void onDelegateInit() {
        super.onDelegateInit();

        // Combines the app component with a module wrapping this activity; the result is held for
        // getComponent.
        blankGeneratorComponent = DaggerBlankGeneratorComponent.builder()
                .presentationComponent(getAppComponent())
                .activityModule(new ActivityModule(this))
                .build();
    }

    @Override
    public BlankGeneratorComponent getComponent() {
        return blankGeneratorComponent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base);

        TypefaceToolbar toolbar = getToolbar();
        toolbar.setTitle(R.string.blank_generator_title);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_blue_24dp);

        Bundle extras = getIntent().getExtras();

        // Skipped on recreation, when the fragment manager restores the existing fragment, so the
        // fragment is not added twice and the open-screen metric is reported once per fresh start.
        if (savedInstanceState == null && extras != null) {

            String barcode = extras.getString("EXTRA_BARCODE");
            // A missing flag reads as false.
            boolean isF22O = extras.getBoolean("EXTRA_IS_F22O");
            getAnalyticsManager().reportMetric(R.string.ym_location_ti_blanks_generation, R.string.ym_target_self, R.string.ym_id_open_screen);

            // For a null or empty barcode, no fragment is added to the container.
            if (!TextUtils.isEmpty(barcode)) {
                getSupportFragmentManager()
                        .beginTransaction()
                        .replace(R.id.primary_content_container,
                                BlankGeneratorFragment.newInstance(barcode, isF22O),
                                BlankGeneratorFragment.TAG)
                        .commit();
            }

        }
    }
}
