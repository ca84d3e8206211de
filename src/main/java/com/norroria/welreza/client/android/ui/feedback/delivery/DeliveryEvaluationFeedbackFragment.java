/*
 * Shows the list of delivered tracked items awaiting a rating and passes the user's taps to
 * DeliveryEvaluationFeedbackPresenter, which calls back through the view methods here. While
 * loading, the list shows a shimmer placeholder adapter, and it switches to the real adapter once
 * items arrive; which adapter is attached is itself the loading state. A rating tap goes to the
 * presenter first and comes back as showRating, which opens the combined evaluation screen with
 * request code 100. Its result returns through onActivityResult to the presenter, which marks the
 * item rated and later removes it. Injection in onDelegateInit and view lookup in onBeforeViewBind
 * must both run before any view method is called.
 */
package com.norroria.welreza.client.android.ui.feedback.delivery;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norroria.welreza.client.android.R;
import com.norroria.welreza.client.android.base.view.activity.BaseActivity;
import com.norroria.welreza.client.android.base.view.activity.ToolbarOwner;
import com.norroria.welreza.client.android.base.view.fragment.ApiCheckerMvpFragment;
import com.norroria.welreza.client.android.databinding.FragmentDeliveryEvaluationFeedbackBinding;
import com.norroria.welreza.client.android.ui.StubPm;
import com.norroria.welreza.client.android.ui.feedback.FeedbackNavigator;
import com.norroria.welreza.client.android.ui.feedback.combined.courier.CombinedNewEvaluationFeedbackActivity;
import com.norroria.welreza.client.android.ui.feedback.delivery.viewmodel.DeliveredTrackedItemViewModel;
import com.norroria.welreza.client.android.ui.feedback.delivery.viewmodel.DeliveredTrackedItemViewModels;
import com.norroria.welreza.client.android.ui.feedback.delivery.viewmodel.RatingObject;
import com.norroria.welreza.client.android.ui.shared.delivery.DeliveryEvaluationFeedbackDecoration;
import com.norroria.welreza.client.android.ui.shared.shimmer.ShimmerRecyclerView;
import com.norroria.welreza.client.android.ui.shared.view.dialog.ErrorDialogFree;
import com.norroria.welreza.client.android.ui.shared.widget.typeface.TypefaceTextView;
import com.norroria.welreza.client.android.ui.tracking.TrackingNavigator;

import javax.inject.Inject;

import ru.welreza.android.utils.AppUtils;
import ru.welreza.android.utils.UiUtils;
import ru.welreza.mobileapp.widget.Snackbar;

public class DeliveryEvaluationFeedbackFragment extends ApiCheckerMvpFragment<DeliveryEvaluationFeedbackView,
        DeliveryEvaluationFeedbackPresenter, StubPm, FragmentDeliveryEvaluationFeedbackBinding>
        implements DeliveryEvaluationFeedbackView, SwipeRefreshLayout.OnRefreshListener, ErrorDialogFree.ClickListener {

    public static final String FRAGMENT_TAG = DeliveryEvaluationFeedbackFragment.class.getName();
    @Inject
    DeliveredTrackedItemAdapter adapter;
    @Inject
    DeliveredTrackedItemShimmerAdapter shimmerAdapter;
    View contentContainer;
    SwipeRefreshLayout swipeContainer;
    ShimmerRecyclerView recyclerView;
    TypefaceTextView emptyText;
    /**
     * Last value passed to setRatingVisible; isFeedbackValid returns it so the presenter can
     * restore the empty text's visibility later.
     */
    boolean empty;
    /**
     * Mirrors the swipe indicator so the presenter can read it back through isRefreshing and
     * reapply it.
     */
    boolean refreshing;
    int pendingCount;
    /**
     * Last list passed to showDeliveredItems, shared with the presenter. The presenter reads it
     * through getDeliveredItems and edits it in place by marking items rated and removing them.
     */
    DeliveredTrackedItemViewModels models;
    @Inject
    FeedbackNavigator feedbackNavigator;
    @Inject
    TrackingNavigator trackingNavigator;
    public static DeliveryEvaluationFeedbackFragment newInstance() {
        return new DeliveryEvaluationFeedbackFragment();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_delivery_evaluation_feedback;
    }


    @Override
    public int getLayoutResource() {
        // Returns a string resource id (R.string), separate from the layout returned by
        // getLayoutRes.
        return R.string.ym_location_ti_evaluation;
    }

    @Override
    public DeliveryEvaluationFeedbackPresenter createPresenter() {
        // The presenter comes from DeliveryEvaluationFeedbackComponent, the same component that
        // injects this fragment in onDelegateInit.
        return getComponent(DeliveryEvaluationFeedbackComponent.class).getDeliveryEvaluationFeedbackPresenter();
    }

    @Override
    public FragmentDeliveryEvaluationFeedbackBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentDeliveryEvaluationFeedbackBinding.inflate(inflater);
    }

    @Override
    public StubPm createPm() {
        return new StubPm();
    }

    @Override
    public boolean isFeedbackValid() {
        // Reports the flag last set by setRatingVisible; the presenter's onPermissionResult feeds
        // it back into setRatingVisible to reshow the same state.
        return empty;
    }

    /** No delivered items are shown. */
    @Override
    public boolean isEmpty() {
        // True both before the first load, when models is null, and after the presenter has
        // removed every item.
        return models == null || models.isEmpty();
    }

    @Override
    public boolean isRefreshing() {
        return refreshing;
    }

    @Override
    public void showLoading() {
        // The identity check keeps repeated calls from re-attaching the adapter and restarting the
        // shimmer.
        if (recyclerView.getAdapter() != shimmerAdapter) {
            recyclerView.setAdapter(shimmerAdapter);
            recyclerView.setShimmerEnabled(true);
        }
    }

    @Override
    public void hideLoading() {
        // Switches back to the real adapter only once, so repeated hideLoading calls from the
        // load, error and permission paths do nothing further.
        if (recyclerView.getAdapter() != adapter) {
            recyclerView.setAdapter(adapter);
            recyclerView.setShimmerEnabled(false);
        }
    }

    @Override
    public boolean isLoading() {
        // Loading is not stored separately: it is true exactly while the shimmer adapter is
        // attached.
        return recyclerView.getAdapter() == shimmerAdapter;
    }

    @Override
    public void showErrorMessage(@StringRes int messageId) {
        // A toast needs a context, so the message is dropped while the fragment is detached.
        if (getActivity() != null) {
            Toast.makeText(getActivity(), messageId, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void showDeliveredItems(DeliveredTrackedItemViewModels models) {
        // The same object is kept and handed to the adapter, so the presenter's in-place edits
        // appear after the next call here; notifyDataSetChanged redraws every row.
        this.models = models;
        adapter.setItems(models);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
        swipeContainer.setRefreshing(refreshing);
    }

    @Override
    public void setRatingVisible(boolean visible) {
        // The flag is stored before the empty text is toggled so that isFeedbackValid can later
        // report the same state.
        empty = visible;
        if (visible) {
            UiUtils.show(emptyText);
        } else {
            UiUtils.hide(emptyText);
        }
    }

    @Override
    public void setSubmitButtonEnabled(boolean enabled) {
        // Drives the host toolbar's progress indicator. The presenter passes true while it fetches
        // item detail, and false before opening the rating screen or after an error. Hosts that
        // are not BaseActivity, or that have no toolbar, are skipped.
        if (getActivity() instanceof BaseActivity && ((BaseActivity) getActivity()).getToolbar() != null) {
            ((BaseActivity) getActivity()).getToolbar().setProgress(enabled);
        }
    }

    @Override
    public DeliveredTrackedItemViewModels getDeliveredItems() {
        return models;
    }

    @Override
    public void showRating(RatingObject data) {
        // Delivered items start CombinedNewEvaluationFeedbackActivity from this fragment; other
        // items, or a detached fragment, go through feedbackNavigator. Both paths use request code
        // 100, the only code onActivityResult here handles.
        if (data.getItem().isDelivered() && getActivity() != null) {
            startActivityForResult(CombinedNewEvaluationFeedbackActivity.Companion.createIntent(getActivity(), data.getItem().getTrackingNumber(), data.getRating(), true), 100);
        } else {
            feedbackNavigator.openCombinedEvaluation(data.getItem().getTrackingNumber(), data.getRating(), null, 100);
        }
    }

    @Override
    public void closeScreen() {
        if (getActivity() instanceof DeliveryEvaluationFeedbackActivity) {
            // Waits 800 ms before asking for an app evaluation, and only when the host is
            // DeliveryEvaluationFeedbackActivity, the type onEvaluationFinished casts to.
            AppUtils.getMainHandler().postDelayed(this::onEvaluationFinished, 800L);
        }
    }

    @Override
    public void showSuccess() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            // Shows an error dialog saying authorization is needed; the presenter calls this from
            // handleApiError, and confirming the dialog finishes the host through
            // onDialogConfirmed.
            ErrorDialogFree errorDialog = ErrorDialogFree.Companion.createWithArgs(activity,
                    R.string.error,
                    R.string.feedback_combined_need_auth, null, true);
            errorDialog.show(getChildFragmentManager(), "authErrorDialog");
        }
    }

    /**
     * Wraps the tap as a RatingObject and hands it to the presenter. The presenter decides whether
     * to show the rating screen at once or to fetch the item's detail first.
     */
    public void submitRating(DeliveredTrackedItemViewModel item, int rating, View view) {
        getPresenter().submitRating(new RatingObject(rating, item, item.isDelivered()));
    }

    private void onEvaluationFinished() {
        if (getActivity() != null) {
            DeliveryEvaluationFeedbackActivity activity = (DeliveryEvaluationFeedbackActivity) getActivity();
            activity.getAppComponent().appEvaluateManager().promptEvaluation(requireContext());
        }
    }

    @Override
    public void onDelegateInit() {
        super.onDelegateInit();
        // Sets the adapter, shimmer adapter and both navigators, all of which onViewCreated uses,
        // so this must run before it.
        getComponent(DeliveryEvaluationFeedbackComponent.class).injectDeliveryEvaluationFeedbackFragment(this);
    }

    @Override
    public void onBeforeViewBind(View view) {
        super.onBeforeViewBind(view);

        // These lookups fill the fields that every view method uses; a view method called before
        // this point hits a null reference.
        contentContainer = view.findViewById(R.id.content_container);
        swipeContainer = view.findViewById(R.id.recycler_swipe_container);
        recyclerView = view.findViewById(R.id.recycler);
        emptyText = view.findViewById(R.id.empty_text);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 100, the code showRating starts with, is handled, and a null result
        // Intent is ignored.
        if (requestCode == 100 && data != null) {
            final String barcode = data.getStringExtra("extra:barcode");
            final boolean needEvaluation = data.getBooleanExtra("EXTRA_NEED_EVALUATION", false);
            // Worked cases: OK with a barcode marks that item rated, and also closes the screen if
            // needEvaluation is set. OK without a barcode but with needEvaluation only closes the
            // screen. A cancel, or OK with neither value, does nothing.
            if (barcode != null && resultCode == Activity.RESULT_OK) {
                getPresenter().onRatingSubmitted(barcode, needEvaluation);
            } else if (resultCode == Activity.RESULT_OK && needEvaluation) {
                getPresenter().finishEvaluation();
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initFragment();
        DeliveryEvaluationFeedbackFragmentStateSaverKt.restoreState(this, savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        DeliveryEvaluationFeedbackFragmentStateSaverKt.saveState(this, outState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        DeliveryEvaluationFeedbackFragmentStateSaverKt.restoreState(this, savedInstanceState);

        swipeContainer.setColorSchemeResources(
                R.color.common_xenon,
                R.color.common_sky_light
        );
        swipeContainer.setOnRefreshListener(this);

        // The cast assumes the host is a ToolbarOwner. A host that is not one throws
        // ClassCastException, and a missing toolbar throws IllegalStateException.
        if (((ToolbarOwner) getActivity()).getToolbar() == null) {
            throw new IllegalStateException("toolbar cannot be null");
        }

        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setStackFromEnd(false);
        recyclerView.setLayoutManager(layoutManager);
        Drawable divider = ContextCompat.getDrawable(view.getContext(), R.drawable.divider_main);
        // getDrawable can return null, in which case rows are drawn without dividers.
        if (divider != null) {
            recyclerView.addItemDecoration(new DeliveryEvaluationFeedbackDecoration(divider));
        }
        adapter.setListener(new DeliveredTrackedItemAdapter.DeliveredTrackedItemAdapterListener() {
            @Override
            public void onBarcodeClick(String trackingNumber) {
                // Each item callback ignores taps while the fragment is not resumed, so a paused
                // screen neither navigates nor submits.
                if (!isResumed()) return;
                trackingNavigator.openTrackingDetails(trackingNumber);
            }

            @Override
            public void onFeedbackClick(DeliveredTrackedItemViewModel viewModel, View view) {
                if (!isResumed()) return;
                DeliveryEvaluationFeedbackFragment.this.getPresenter().onItemSelected(viewModel);
                // A feedback tap submits with rating 0, whereas onRatingChanged passes the rating
                // the user chose.
                submitRating(viewModel, 0, view);
            }

            @Override
            public void onRatingChanged(DeliveredTrackedItemViewModel viewModel, int rating, View view) {
                if (!isResumed()) return;
                DeliveryEvaluationFeedbackFragment.this.getPresenter().onItemRatingChanged(viewModel, rating);
                submitRating(viewModel, rating, view);
            }

            @Override
            public void showMessage(int resId) {
                // The adapter's message is shown as a success snackbar anchored to
                // contentContainer.
                Snackbar.Companion
                        .makeWithText(contentContainer,
                                getString(resId),
                                Snackbar.Style.SUCCESS)
                        .show();
            }
        });
        // The real adapter is attached at start; showLoading may swap it for the shimmer adapter
        // afterwards.
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh sets the refreshing flag and reloads through the presenter; the complete
        // and error callbacks clear it.
        getPresenter().refreshItems();
    }

    @Override
    public void onDialogConfirmed() {
        if (getActivity() != null) {
            // Runs when the authorization dialog from showSuccess is confirmed, and leaves the
            // screen.
            getActivity().finish();
        }
    }

}
