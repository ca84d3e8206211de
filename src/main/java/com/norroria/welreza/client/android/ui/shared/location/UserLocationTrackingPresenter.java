/*
 * Forwards location events from a shared event stream to the view while a view is attached.
 * attachView subscribes to LocationChangedEvent items from the container's second event source,
 * and detachView clears that subscription, so updates reach only an attached view. Subclasses can
 * also use toLocation to turn a domain LocationModel into an Android Location.
 */
package com.norroria.welreza.client.android.ui.shared.location;

import android.location.Location;

import com.norroria.welreza.client.android.base.event.LocationChangedEvent;
import com.norroria.welreza.client.android.base.helper.BaseEventSource;
import com.norroria.welreza.client.android.base.helper.GeneralEventsSourceContainer;
import com.norroria.welreza.client.android.base.presenter.ApiCheckerPresenterImpl;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import ru.welreza.android.domain.model.location.LocationModel;
import ru.welreza.android.domain.usecase.base.EmptyDisposable;
import ru.welreza.android.domain.usecase.share.CheckApiVersion;

/**
 * Presenter that tracks user location and shows it in its view
 */

public class UserLocationTrackingPresenter<V extends UserLocationTrackingView> extends ApiCheckerPresenterImpl<V> {

    private CompositeDisposable disposables;

    /**
     * Starts as an EmptyDisposable rather than null, so subscribeToLocationUpdates can call
     * isDisposed before any subscription exists.
     */
    private Disposable locationDisposable = new EmptyDisposable();

    private BaseEventSource<Object> eventSource;

    public UserLocationTrackingPresenter(CheckApiVersion checkApiVersion, GeneralEventsSourceContainer eventsSourceContainer) {
        super(checkApiVersion);
        this.eventSource = eventsSourceContainer.getSecondSourceProp();
        this.disposables = new CompositeDisposable();
    }

    private void onLocationChanged(LocationChangedEvent event) {
        withView(view -> view.showLocation(event.location));
    }

    private void subscribeToLocationUpdates() {
        // Prevents a second subscription when attachView runs again; after detachView clears the
        // composite, the old disposable reports disposed and a new subscription is made.
        if (locationDisposable.isDisposed()) {
            locationDisposable = eventSource.observe()
                    .ofType(LocationChangedEvent.class)
                    .subscribe(this::onLocationChanged);
            disposables.add(locationDisposable);
        }
    }

    @Override
    public void detachView() {
        // clear disposes the held subscription but, unlike dispose, leaves the composite usable,
        // so a later attachView can add to it again.
        disposables.clear();
        super.detachView();
    }

    @Override
    public void attachView(V view) {
        super.attachView(view);
        subscribeToLocationUpdates();
    }

    protected Location toLocation(LocationModel locationModel) {

        // The provider name is empty, and only latitude and longitude are copied, so other fields
        // such as accuracy and time stay unset.
        Location location = new Location("");
        location.setLatitude(locationModel.getLatitude());
        location.setLongitude(locationModel.getLongitude());

        return location;
    }
}
