/*
 * Static setters that each store one dependency in a field of TrackedItemDetailsFragment. They
 * cover navigators, section adapters, crash reporting managers, permission utilities and two
 * feature injectors. Each method is a plain assignment with no null check, so passing null leaves
 * that field null. All fifteen methods write distinct fields, so the order in which a caller
 * invokes them does not matter. Because the fields are assigned directly from this class, they
 * must stay accessible within this package and cannot be made private.
 */
package com.norroria.welreza.client.android.ui.tracking.details;

import com.norroria.welreza.client.android.ui.auth.AuthNavigator;
import com.norroria.welreza.client.android.ui.delivery.DeliveryNavigator;
import com.norroria.welreza.client.android.ui.feedback.FeedbackNavigator;
import com.norroria.welreza.client.android.ui.main.MainNavigator;
import com.norroria.welreza.client.android.ui.po.PostOfficeNavigator;
import com.norroria.welreza.client.android.ui.tracking.TrackingNavigator;
import com.norroria.welreza.client.android.ui.tracking.details.sections.TrackedItemDetailFooterBlankAdapter;
import com.norroria.welreza.client.android.ui.tracking.details.sections.TrackedItemDetailFooterDeliveryAdapter;
import com.norroria.welreza.client.android.ui.tracking.details.sections.TrackedItemDetailsHeaderAdapter;
import com.norroria.welreza.client.android.ui.tracking.details.sections.TrackedItemDetailsTrackingAdapter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import ru.welreza.android.domain.preferences.analytics.CrashlyticsManager;
import ru.welreza.android.utils.PermissionUtils;
import ru.welreza.feature.mobileads.MobileAdsFeatureInjector;
import ru.welreza.feature.tracked_statuses.ui.TrackingStatusesFeatureInjector;

@DaggerGenerated
@QualifierMetadata
public final class TrackedItemDetailsFragment_MembersInjector {
    public static void injectTrackingAdapter(TrackedItemDetailsFragment instance, TrackedItemDetailsTrackingAdapter trackingAdapter) {
        instance.trackingAdapter = trackingAdapter;
    }

    public static void injectAuthNavigator(TrackedItemDetailsFragment instance, AuthNavigator authNavigator) {
        instance.authNavigator = authNavigator;
    }

    /**
     * Despite the method name, the value goes into the fragment's layoutCrashlyticsManager field,
     * not crashlyticsManager.
     */
    public static void injectErrorCrashlyticsManager(TrackedItemDetailsFragment instance, CrashlyticsManager errorCrashlyticsManager) {
        instance.layoutCrashlyticsManager = errorCrashlyticsManager;
    }

    /**
     * The fragment keeps two separate CrashlyticsManager fields, so a caller must pass the
     * intended manager to each of these two setters.
     */
    public static void injectCrashlyticsManager(TrackedItemDetailsFragment instance, CrashlyticsManager crashlyticsManager) {
        instance.crashlyticsManager = crashlyticsManager;
    }

    public static void injectDeliveryNavigator(TrackedItemDetailsFragment instance, DeliveryNavigator deliveryNavigator) {
        instance.deliveryNavigator = deliveryNavigator;
    }

    public static void injectFeedbackNavigator(TrackedItemDetailsFragment instance, FeedbackNavigator feedbackNavigator) {
        instance.feedbackNavigator = feedbackNavigator;
    }

    public static void injectFooterBlankAdapter(TrackedItemDetailsFragment instance, TrackedItemDetailFooterBlankAdapter footerBlankAdapter) {
        instance.footerBlankAdapter = footerBlankAdapter;
    }

    public static void injectFooterDeliveryAdapter(TrackedItemDetailsFragment instance, TrackedItemDetailFooterDeliveryAdapter footerDeliveryAdapter) {
        instance.footerDeliveryAdapter = footerDeliveryAdapter;
    }

    public static void injectHeaderAdapter(TrackedItemDetailsFragment instance, TrackedItemDetailsHeaderAdapter headerAdapter) {
        instance.headerAdapter = headerAdapter;
    }

    public static void injectMainNavigator(TrackedItemDetailsFragment instance, MainNavigator mainNavigator) {
        instance.mainNavigator = mainNavigator;
    }

    public static void injectPermissionUtils(TrackedItemDetailsFragment instance, PermissionUtils permissionUtils) {
        instance.permissionUtils = permissionUtils;
    }

    public static void injectPostOfficeNavigator(TrackedItemDetailsFragment instance, PostOfficeNavigator postOfficeNavigator) {
        instance.postOfficeNavigator = postOfficeNavigator;
    }

    public static void injectTrackingNavigator(TrackedItemDetailsFragment instance, TrackingNavigator trackingNavigator) {
        instance.trackingNavigator = trackingNavigator;
    }

    /**
     * The parameter is stored in mobileAdsFeatureInjector.
     */
    public static void injectMobileAdsFeatureInjector(TrackedItemDetailsFragment instance, MobileAdsFeatureInjector adsFeatureInjector) {
        instance.mobileAdsFeatureInjector = adsFeatureInjector;
    }

    /**
     * Stored in the field statusesFeatureInjector.
     */
    public static void injectTrackingStatusesFeatureInjector(TrackedItemDetailsFragment instance, TrackingStatusesFeatureInjector statusesFeatureInjector) {
        instance.statusesFeatureInjector = statusesFeatureInjector;
    }
}
