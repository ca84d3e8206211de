/*
 * Runs the delivery evaluation screen as its own activity. newIntent starts it, and onDelegateInit
 * builds the TrackingComponent that getComponent hands out. onCreate then sets up the back-arrow
 * toolbar and adds the fragment into the base layout.
 */
package com.norroria.welreza.client.android.ui.feedback.delivery;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.norroria.welreza.client.android.R;
import com.norroria.welreza.client.android.base.view.activity.BaseActivity;
import com.norroria.welreza.client.android.base.view.activity.ToolbarOwner;
import com.norroria.welreza.client.android.di.HasComponent;
import com.norroria.welreza.client.android.di.module.ActivityModule;
import com.norroria.welreza.client.android.ui.shared.widget.TypefaceToolbar;
import com.norroria.welreza.client.android.ui.tracking.DaggerTrackingComponent;
import com.norroria.welreza.client.android.ui.tracking.TrackingComponent;

import ru.welreza.core.common.di.provider.TrackingStatusesDependenciesProvider;

/**
 * Hosts DeliveryEvaluationFeedbackFragment: the list of delivered items to rate. Its component is
 * the tracking one, which extends DeliveryEvaluationFeedbackComponent; the fragment closes this
 * screen once an evaluation is sent.
 */
public final class DeliveryEvaluationFeedbackActivity extends BaseActivity
        implements HasComponent<TrackingComponent>, ToolbarOwner {

    /**
     * Set in onCreate; getToolbar returns null before that.
     */
    TypefaceToolbar mToolbar;

    /**
     * Null until onDelegateInit runs; getComponent returns whatever is stored here.
     */
    private TrackingComponent component;

    public static Intent newIntent(Context context) {
        return new Intent(context, DeliveryEvaluationFeedbackActivity.class);
    }

    @Override
    public void onDelegateInit() {
        super.onDelegateInit();
        // The Application must implement TrackingStatusesDependenciesProvider, or this cast throws
        // ClassCastException. The ActivityModule receives this activity.
        component = DaggerTrackingComponent.builder()
                .presentationComponent(getAppComponent())
                .trackingStatusesDependencies(((TrackingStatusesDependenciesProvider) getApplication()).getTrackingStatusesDependencies())
                .activityModule(new ActivityModule(this))
                .build();
    }

    @Override
    public TrackingComponent getComponent() {
        return component;
    }

    @Override
    public TypefaceToolbar getToolbar() {
        return mToolbar;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // activity_base must contain the toolbar and primary_content_container views used below.
        // If the toolbar is missing, findViewById returns null and the next line throws.
        setContentView(R.layout.activity_base);
        mToolbar = findViewById(R.id.toolbar);
        mToolbar.setNavigationIcon(R.drawable.ic_arrow_back_blue_24dp);
        mToolbar.setTitle(R.string.feedback_delivery_evaluation_title);

        // After recreation the fragment manager restores the fragment.
        if (savedInstanceState == null) {
            // commit only schedules the transaction, so the fragment is attached after onCreate
            // returns.
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.primary_content_container, DeliveryEvaluationFeedbackFragment.newInstance(),
                            DeliveryEvaluationFeedbackFragment.FRAGMENT_TAG)
                    .commit();
        }
    }
}
