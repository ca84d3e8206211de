/*
 * Binds the fragment_shelf_life layout and exposes twelve of its child views, among them a
 * Toolbar, a SwipeRefreshLayout and a calendar, as typed final fields. Either inflate overload
 * inflates the layout and passes its root to bind, which checks each child in turn and only then
 * builds the binding. If a child is missing, bind throws with that child's resource name, so an
 * instance always holds every view. The root is cast to LinearLayoutCompat.
 */
package com.norroria.welreza.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norroria.welreza.client.android.R;

import ru.welreza.mobileapp.widget.BannerView;
import ru.welreza.mobileapp.widget.CalendarView;
import ru.welreza.mobileapp.widget.EmptyView;
import ru.welreza.mobileapp.widget.ExtendedButtonView;

public final class FragmentShelfLifeBinding implements ViewBinding {
    /**
     * Private and exposed through getRoot as a LinearLayoutCompat.
     */
    @NonNull
    private final LinearLayoutCompat root;

    @NonNull
    public final TextView agreement;

    @NonNull
    public final CalendarView calendar;

    @NonNull
    public final TextView calendarTitle;

    /**
     * The ContentLoadingProgressBar type is kept, so its show and hide methods are available on
     * this reference without a cast.
     */
    @NonNull
    public final ContentLoadingProgressBar emptyProgress;

    @NonNull
    public final EmptyView emptyView;

    @NonNull
    public final ExtendedButtonView payment;

    /**
     * Looked up under the id R.id.powerOfAttoreyBanner, whose spelling differs from this field's
     * name, so searching the layout for the field name will not find it.
     */
    @NonNull
    public final BannerView powerOfAttorneyBanner;

    @NonNull
    public final SwipeRefreshLayout refresh;

    @NonNull
    public final TextView shelfLifeInfo;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final TextView title;

    /**
     * Typed as the appcompat Toolbar, so a framework Toolbar under this id would fail the cast
     * when bind assigns it.
     */
    @NonNull
    public final Toolbar toolbar;

    /**
     * Private, so every instance comes from bind with all twelve views present.
     */
    private FragmentShelfLifeBinding(@NonNull LinearLayoutCompat root, @NonNull TextView agreement,
            @NonNull CalendarView calendar, @NonNull TextView calendarTitle,
            @NonNull ContentLoadingProgressBar emptyProgress, @NonNull EmptyView emptyView,
            @NonNull ExtendedButtonView payment, @NonNull BannerView powerOfAttorneyBanner,
            @NonNull SwipeRefreshLayout refresh, @NonNull TextView shelfLifeInfo, @NonNull TextView subtitle,
            @NonNull TextView title, @NonNull Toolbar toolbar) {
        this.root = root;
        this.agreement = agreement;
        this.calendar = calendar;
        this.calendarTitle = calendarTitle;
        this.emptyProgress = emptyProgress;
        this.emptyView = emptyView;
        this.payment = payment;
        this.powerOfAttorneyBanner = powerOfAttorneyBanner;
        this.refresh = refresh;
        this.shelfLifeInfo = shelfLifeInfo;
        this.subtitle = subtitle;
        this.title = title;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return root;
    }

    /**
     * No parent means no parent-derived layout parameters and no attachment.
     */
    @NonNull
    public static FragmentShelfLifeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentShelfLifeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot false makes the inflater return the layout root itself, which bind needs;
        // parent, if non-null, only supplies layout parameters.
        View root = inflater.inflate(R.layout.fragment_shelf_life, parent, false);
        // parent is used without a null check, so attaching needs a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentShelfLifeBinding bind(@NonNull View rootView) {
        // Looks up each required child view in turn; the first missing one is reported.
        int id;
        // A break from this labeled block skips the return and leaves id set to the failing
        // lookup; if calendarTitle is missing, the exception names calendarTitle's resource even
        // when later views such as toolbar are missing too.
        missingId: {
            id = R.id.agreement;
            TextView agreement = ViewBindings.findChildViewById(rootView, id);
            if (agreement == null) {
                break missingId;
            }

            id = R.id.calendar;
            // The generic lookup is cast at the assignment, so a view of another class under this
            // id throws ClassCastException here rather than reaching the missing-view exception.
            CalendarView calendar = ViewBindings.findChildViewById(rootView, id);
            if (calendar == null) {
                break missingId;
            }

            id = R.id.calendarTitle;
            TextView calendarTitle = ViewBindings.findChildViewById(rootView, id);
            if (calendarTitle == null) {
                break missingId;
            }

            id = R.id.emptyProgress;
            ContentLoadingProgressBar emptyProgress = ViewBindings.findChildViewById(rootView, id);
            if (emptyProgress == null) {
                break missingId;
            }

            id = R.id.emptyView;
            EmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
            if (emptyView == null) {
                break missingId;
            }

            id = R.id.payment;
            ExtendedButtonView payment = ViewBindings.findChildViewById(rootView, id);
            if (payment == null) {
                break missingId;
            }

            id = R.id.powerOfAttoreyBanner;
            BannerView powerOfAttorneyBanner = ViewBindings.findChildViewById(rootView, id);
            if (powerOfAttorneyBanner == null) {
                break missingId;
            }

            id = R.id.refresh;
            SwipeRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
            if (refresh == null) {
                break missingId;
            }

            id = R.id.shelfLifeInfo;
            TextView shelfLifeInfo = ViewBindings.findChildViewById(rootView, id);
            if (shelfLifeInfo == null) {
                break missingId;
            }

            id = R.id.subtitle;
            TextView subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // All twelve lookups passed; the cast throws ClassCastException if the layout root is
            // not a LinearLayoutCompat.
            return new FragmentShelfLifeBinding((LinearLayoutCompat) rootView, agreement, calendar, calendarTitle,
                    emptyProgress, emptyView, payment, powerOfAttorneyBanner, refresh, shelfLifeInfo, subtitle,
                    title, toolbar);
        }
        // getResourceName produces the package:type/entry form for the message; id holds the first
        // failed lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
