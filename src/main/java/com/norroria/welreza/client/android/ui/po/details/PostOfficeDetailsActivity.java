/*
 * Shows a single post office inside the shared base layout. newIntent packs the postal code and
 * the EXTRA_IS_POCHTOMAT flag into the intent. onDelegateInit builds the PostOfficeComponent,
 * which is exposed through getComponent. onCreate sets up the toolbar and adds the details
 * fragment on first creation only.
 */
package com.norroria.welreza.client.android.ui.po.details;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.norroria.welreza.client.android.R;
import com.norroria.welreza.client.android.base.view.activity.BaseActivity;
import com.norroria.welreza.client.android.base.view.activity.ToolbarOwner;
import com.norroria.welreza.client.android.di.HasComponent;
import com.norroria.welreza.client.android.di.module.ActivityModule;
import com.norroria.welreza.client.android.ui.po.DaggerPostOfficeComponent;
import com.norroria.welreza.client.android.ui.po.PostOfficeComponent;
import com.norroria.welreza.client.android.ui.shared.widget.TypefaceToolbar;

/**
 * Hosts PostOfficeDetailsFragment for one post office. The fragment reads the postal code and the
 * caller's flags (EXTRA_IS_PICKUP_FROM_OTHER_OFFICE, EXTRA_IS_ONLY_INFO_OFFICE, EXTRA_REQUEST_CODE)
 * from this activity's intent.
 */
public final class PostOfficeDetailsActivity extends BaseActivity
        implements HasComponent<PostOfficeComponent>, ToolbarOwner {

    public static final String EXTRA_POSTAL_CODE = "EXTRA_POSTAL_CODE";
    public static final String EXTRA_IS_POCHTOMAT = "EXTRA_IS_POCHTOMAT";

    TypefaceToolbar mToolbar;

    private PostOfficeComponent component;

    /**
     * The two extras are read back under the same key constants, so renaming a constant changes
     * what readers of the intent find.
     */
    public static Intent newIntent(Context context, String postalCode, boolean isPochtomat) {
        return new Intent(context, PostOfficeDetailsActivity.class)
                .putExtra(EXTRA_POSTAL_CODE, postalCode)
                .putExtra(EXTRA_IS_POCHTOMAT, isPochtomat);
    }

    @Override
    public void onDelegateInit() {
        super.onDelegateInit();
        // The component takes the app-level presentation component and an ActivityModule bound to
        // this activity. getComponent returns null until this has run.
        component = DaggerPostOfficeComponent.builder()
                .setPresentationComponent(getAppComponent())
                .setActivityModule(new ActivityModule(this))
                .build();
    }

    @Override
    public PostOfficeComponent getComponent() {
        return component;
    }

    @Override
    public TypefaceToolbar getToolbar() {
        return mToolbar;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base);
        // The toolbar is looked up after setContentView because findViewById only finds views of
        // the inflated layout. Before this line, mToolbar is null and getToolbar returns null.
        mToolbar = findViewById(R.id.toolbar);
        mToolbar.setNavigationIcon(R.drawable.ic_arrow_back_blue_24dp);

        // After recreation the fragment manager restores the fragment.
        if (savedInstanceState == null) {
            // The fragment is added under its className tag, so it can be found again by that tag.
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.primary_content_container, new PostOfficeDetailsFragment(),
                            PostOfficeDetailsFragment.className)
                    .commit();
        }
    }
}
