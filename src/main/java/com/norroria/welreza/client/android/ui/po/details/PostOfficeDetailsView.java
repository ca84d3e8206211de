package com.norroria.welreza.client.android.ui.po.details;

import android.location.Location;

import com.norroria.welreza.client.android.base.view.ApiCheckerView;
import com.norroria.welreza.client.android.base.view.LCView;
import com.norroria.welreza.client.android.ui.po.details.viewmodel.PostOfficeDetailsViewModel;

import java.util.List;
import java.util.Set;

import ru.welreza.entities.po.HourTrafficEntity;
import ru.welreza.entities.po.booking.OpsBookingInfoEntity;

/**
 * The post office details screen as its presenter drives it (PostOfficeDetailsFragment).
 */
public interface PostOfficeDetailsView extends LCView, ApiCheckerView {

    boolean isRefreshing();

    void setRefreshing(boolean value);

    /** The thanks text after a correction: "will be sent" when networkAvailable, else "has been sent". */
    void showProgress(boolean networkAvailable);

    /** The office was already evaluated. */
    void showLocationUnavailable();

    /** Opens the evaluation screen. */
    void showLocationAvailable();

    /** Opens the correction screen. */
    void showRetry();

    void showViewModel(PostOfficeDetailsViewModel postOfficeViewModel);

    void showBookingInfo(OpsBookingInfoEntity bookingInfo);

    /** The thanks snackbar after an evaluation; fromRefresh also returns to the main screen. */
    void setBookingEnabled(boolean success, boolean fromRefresh);

    void reloadAfterBooking();

    void showWorkingHours(List workingHoursTraffic, Set days, HourTrafficEntity busyHours, boolean holiday);

    PostOfficeDetailsViewModel getViewModel();

    Location getUserLocation();

    void showLocation(Location location);

    String getPostalCode();
}
