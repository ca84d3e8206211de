/*
 * Dagger component for the tracking package, scoped per activity, that extends ActivityComponent
 * and DeliveryEvaluationFeedbackComponent so their methods are available through it too. inject
 * fills the members of a TrackedItemDetailsFragment. Every other method returns an object from the
 * graph to whoever asks for it.
 */
package com.norroria.welreza.client.android.ui.tracking;

import com.norroria.welreza.client.android.di.component.ActivityComponent;
import com.norroria.welreza.client.android.di.scope.PerActivity;
import com.norroria.welreza.client.android.ui.auth.AuthNavigator;
import com.norroria.welreza.client.android.ui.delivery.DeliveryNavigator;
import com.norroria.welreza.client.android.ui.feedback.delivery.DeliveryEvaluationFeedbackComponent;
import com.norroria.welreza.client.android.ui.main.MainNavigator;
import com.norroria.welreza.client.android.ui.po.PostOfficeNavigator;
import com.norroria.welreza.client.android.ui.shared.ExternalAppNavigator;
import com.norroria.welreza.client.android.ui.tracking.details.TrackedItemDetailsFragment;
import com.norroria.welreza.client.android.ui.tracking.details.TrackedItemDetailsPresenter;
import com.norroria.welreza.client.android.ui.tracking.details.multiplace.MultiPlaceTrackListPm;
import com.norroria.welreza.client.android.ui.tracking.viewmodel.DetailedTrackedItemViewModelMapper;

import dagger.Component;

import ru.welreza.android.domain.usecase.ud.NotificationStateModel;

@Component
@PerActivity
public interface TrackingComponent extends ActivityComponent, DeliveryEvaluationFeedbackComponent {
    /**
     * The fragment must be passed here before it uses any of its injected fields.
     */
    void inject(TrackedItemDetailsFragment fragment);

    TrackingNavigator trackingNavigator();

    DetailedTrackedItemViewModelMapper detailedTrackedItemViewModelMapper();

    TrackedItemDetailsPresenter trackedItemDetailsPresenter();

    AuthNavigator authNavigator();

    ExternalAppNavigator externalAppNavigator();

    MainNavigator mainNavigator();

    PostOfficeNavigator postOfficeNavigator();

    DeliveryNavigator deliveryNavigator();

    MultiPlaceTrackListPm multiPlaceTrackListPm();

    NotificationStateModel notificationStateModel();
}
