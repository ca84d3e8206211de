/*
 * Starts the post-office screens from the current activity: office details, the services filter
 * screen and the office map. Each method first reads the activity from BaseNavigator and does
 * nothing when it is null. Details opens either for a result or as a plain start, depending on the
 * data's withResult flag. The services screen always opens for a result, and its extra keys and
 * request code come from the PostServicesScreen companion.
 */
package com.norroria.welreza.client.android.ui.po;

import android.app.Activity;
import android.content.Intent;
import android.location.Location;

import androidx.fragment.app.FragmentActivity;

import com.norroria.welreza.client.android.R;
import com.norroria.welreza.client.android.base.view.BaseNavigator;
import com.norroria.welreza.client.android.ui.po.details.PostOfficeDetailsActivity;
import com.norroria.welreza.client.android.ui.po.map.PostOfficeMapActivity;
import com.norroria.welreza.client.android.ui.po.services.PostServicesPm;
import com.norroria.welreza.client.android.ui.po.services.PostServicesScreen;
import com.norroria.welreza.client.android.ui.po.viewmodel.PostOfficeViewModel;

import java.util.ArrayList;

public final class PostOfficeNavigator extends BaseNavigator {

    public PostOfficeNavigator(FragmentActivity activity) {
        super(activity);
    }

    /**
     * Both branches set the pickup-from-other-office extra to false and pass the only-info flag.
     * The result branch also adds EXTRA_REQUEST_CODE as true and uses request code 4, so a
     * caller's onActivityResult must check for that same code.
     */
    public void showDetails(PostOfficeNavigatorData data) {
        Activity activity = getActivity();
        if (activity != null) {
            if (data.getWithResult()) {
                activity.startActivityForResult(
                        PostOfficeDetailsActivity.newIntent(
                                activity,
                                data.getPostalCode(),
                                data.getPochtomat()
                        ).putExtra("EXTRA_IS_PICKUP_FROM_OTHER_OFFICE", false)
                                .putExtra("EXTRA_IS_ONLY_INFO_OFFICE", data.isOnlyInfo())
                                .putExtra("EXTRA_REQUEST_CODE", true),
                        4);
            } else {
                activity.startActivity(
                        PostOfficeDetailsActivity.newIntent(
                                activity,
                                data.getPostalCode(),
                                data.getPochtomat()
                        ).putExtra("EXTRA_IS_PICKUP_FROM_OTHER_OFFICE", false)
                                .putExtra("EXTRA_IS_ONLY_INFO_OFFICE", data.isOnlyInfo()));
            }
        }
    }

    /**
     * The services list goes under the companion's filter key, and the call mode is always
     * OFFICES_SERVICES. The request code also comes from the companion, so the screen and its
     * caller share a single source for it.
     */
    public void showServices(ArrayList<String> services, Boolean showServices) {
        Activity activity = getActivity();
        if (activity != null) {
            PostServicesScreen.Companion companion = PostServicesScreen.Companion;
            Intent intent = companion.createIntent(activity, showServices);
            intent.putStringArrayListExtra(companion.getServicesFiltersKey(), services);
            intent.putExtra(companion.getCallModeKey(), PostServicesPm.CallMode.OFFICES_SERVICES);
            activity.startActivityForResult(intent, companion.getRequestCode());
        }
    }

    public void showMap(PostOfficeViewModel data, Location location) {
        Activity activity = getActivity();
        if (activity != null) {
            activity.startActivity(
                    PostOfficeMapActivity.createIntent(
                            activity,
                            location,
                            data
                    )
            );
            // Called right after startActivity so that the two slide animations replace the
            // default transition for this launch only.
            activity.overridePendingTransition(R.anim.activity_pull_from_right_to_left, R.anim.activity_pull_from_current_to_left);
        }
    }
}
