/*
 * Splash screen fragment that shows a progress bar while SplashPresenter loads data, then shows
 * the bound view model's image and passes taps and lifecycle events to the presenter. The @State
 * fields survive recreation, so onViewCreated can rebind or resume loading instead of starting
 * over. Requests for the dialog or splash screen that arrive while the fragment is not resumed are
 * queued and replayed in onResume. The host activity is held only between onAttach and onDetach.
 */
package com.norroria.welreza.client.android.ui.splash;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.OnClick;

import com.b.c.a.f;
import com.c.a.b.c_2;
import com.c.a.b.d_2;
import com.c.a.b.c.b_2;
import com.norroria.welreza.client.android.R;
import com.norroria.welreza.client.android.base.view.fragment.BaseFragment;
import com.norroria.welreza.client.android.ui.main.MainRouter;
import com.norroria.welreza.client.android.ui.shared.Tracker;
import com.norroria.welreza.client.android.ui.splash.dialog.SplashDialog;
import com.norroria.welreza.client.android.ui.splash.dialog.SplashScreen;
import com.norroria.welreza.client.android.ui.splash.model.SplashViewModel;

import icepick.State;

import java.util.Iterator;
import java.util.Set;
import java.util.TreeSet;

public final class SplashFragment extends BaseFragment implements SplashView {
    static final String CLASS_NAME = SplashFragment.class.getName();
    /**
     * Built once and passed to imageLoader on every bindViewModel call.
     */
    private final c_2 imageOptions = new c_2.a_2()
            .a(false).b(false)
            .a(new b_2(200))
            .a();
    // Actions deferred until the fragment is resumed: 1 shows the dialog, 2 the splash screen
    private final Set<Integer> pendingActions = new TreeSet<>();

    @BindView ViewGroup mContent;
    @BindView ImageView mSplashView;
    @BindView View mProgressView;

    @BindDimen int mStatusBarHeight;

    /**
     * mInitialized becomes true only after the advertising load succeeds, and onViewCreated uses
     * it to skip the initial load after recreation.
     */
    @State boolean mInitialized, mProgressShown;
    /**
     * Milliseconds left before moving on to main; pauseTimer shrinks it by the time already
     * waited.
     */
    @State long mDuration;
    /**
     * Stays null until time data arrives, and scheduleHide and pauseTimer do nothing while it is
     * null.
     */
    @State Long mScheduleTime;
    @State SplashViewModel mViewModel;

    d_2 imageLoader;
    MainRouter router;
    Tracker tracker;

    private SplashActivity activity;

    @OnClick public void onSplashViewClick() {
        // Taps that come before a view model is bound are ignored.
        if (mViewModel != null) {
            ((SplashPresenter) getPresenter()).handleSplashClick(mViewModel);
        }
    }

    public static SplashFragment newInstance() {
        return new SplashFragment();
    }

    /**
     * Runs from onResume after super, so isResumed is true and showDialog and showSplashScreen act
     * at once instead of adding to the set again, which keeps the set unchanged while it is
     * iterated.
     */
    private void runPendingActions() {
        Iterator<Integer> iterator = pendingActions.iterator();
        while (iterator.hasNext()) {
            int action = iterator.next();
            switch (action) {
                case 1:
                    showDialog();
                    break;
                case 2:
                    showSplashScreen();
                    break;
            }
        }
        pendingActions.clear();
    }

    @Override
    public f createPresenter() {
        return providePresenter();
    }

    @Override
    public void showAdvertising() {
        // mViewModel must be set; the click path checks it before reaching the presenter. With a
        // null or empty URL nothing is opened and no event is logged.
        String url = mViewModel.getLinkUrl();
        if (!TextUtils.isEmpty(url)) {
            tracker.openUrl(url);
            getAnalytics().logEvent(R.string.ym_location_splash, R.string.ym_target_adv_image, R.string.ym_id_tap);
        }
    }

    @Override
    public void bindViewModel(SplashViewModel viewModel) {
        mViewModel = viewModel;
        // Clears the previous image so it does not stay on screen while the new one loads.
        mSplashView.setImageBitmap(null);
        // An advertising image gets a top margin of 0; any other image is pushed down by the
        // status bar height.
        int topMargin = mViewModel.isAdvertising() ? 0 : mStatusBarHeight;
        ((ViewGroup.MarginLayoutParams) mContent.getLayoutParams()).topMargin = topMargin;
        imageLoader.a(mViewModel.getImageUrl(), mSplashView, imageOptions);
    }

    @Override
    public void finishActivity() {
        // Needs the fragment attached, because onDetach sets activity to null.
        activity.finish();
    }

    @Override public void markInitialized() {
        mInitialized = true;
    }

    @Override public long getDuration() {
        return mDuration;
    }

    @Override public void setDuration(long duration) {
        mDuration = duration;
    }

    @Override public Long getScheduleTime() {
        return mScheduleTime;
    }

    public SplashPresenter providePresenter() {
        return ((SplashComponent) getComponent(SplashComponent.class)).splashPresenter();
    }

    /**
     * The presenter checks this after time data loads: if true the hide timer starts at once,
     * otherwise onResume starts it.
     */
    @Override public boolean isActive() {
        return isResumed();
    }

    @Override public void setScheduleTime(Long time) {
        mScheduleTime = time;
    }

    @Override public void showProgress() {
        mProgressShown = true;
        mProgressView.setVisibility(View.VISIBLE);
    }

    @Override public void hideProgress() {
        mProgressShown = false;
        mProgressView.setVisibility(View.GONE);
    }

    @Override public void navigateToMain() {
        router.openMain();
    }

    @Override public void showSplashScreen() {
        if (isResumed()) {
            // Needs the fragment attached, because it passes the activity field.
            SplashScreen.show(activity);
        } else {
            pendingActions.add(2);
        }
    }

    @Override public void showDialog() {
        if (isResumed()) {
            SplashDialog.show(getChildFragmentManager(), getContext());
        } else {
            pendingActions.add(1);
        }
    }

    @Override public int getLayoutId() {
        return R.layout.fragment_splash;
    }

    @Override public void injectDependencies() {
        super.injectDependencies();
        ((SplashComponent) getComponent(SplashComponent.class)).inject(this);
    }

    @Override public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a SplashActivity, or the cast throws ClassCastException.
        activity = (SplashActivity) context;
    }

    @Override public void onDetach() {
        activity = null;
        super.onDetach();
    }

    @Override public void onPause() {
        ((SplashPresenter) getPresenter()).pauseTimer();
        super.onPause();
    }

    @Override public void onResume() {
        super.onResume();
        ((SplashPresenter) getPresenter()).scheduleHide();
        runPendingActions();
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // There are three paths. A fresh start runs the full initial load. A recreation after
        // initialization but before any view model reloads only the time data. A recreation with a
        // view model hides the progress bar and rebinds without loading.
        if (savedInstanceState != null && mInitialized) {
            if (mViewModel == null) {
                ((SplashPresenter) getPresenter()).loadTimeData();
            } else {
                hideProgress();
                bindViewModel(mViewModel);
            }
        } else {
            ((SplashPresenter) getPresenter()).loadInitialData();
        }
    }
}
