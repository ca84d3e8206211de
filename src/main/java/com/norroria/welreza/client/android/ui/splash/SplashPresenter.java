/*
 * Drives the splash flow. loadInitialData runs the advertising use case; on success the view is
 * marked initialized, time data is loaded and a cleanup is started. The time callback binds the
 * view model, stores the duration and a schedule time, and starts the hide timer if the view is
 * active. hideRunnable, posted on the main handler, moves on to main after the duration, while
 * pauseTimer and scheduleHide stop and restart it and keep the remaining time in the view. Events
 * from the dialog and splash screen finish the activity or retry, and are received from attachView
 * until detachView.
 */
package com.norroria.welreza.client.android.ui.splash;

import android.os.Handler;
import android.os.SystemClock;

import a.a_2;

import com.norroria.welreza.client.android.base.presenter.BasePresenter;
import com.norroria.welreza.client.android.ui.splash.dialog.SplashDialog;
import com.norroria.welreza.client.android.ui.splash.dialog.SplashScreen;
import com.norroria.welreza.client.android.ui.splash.model.SplashViewModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import ru.welreza.android.domain.usecase.advertising.AdvertisingUseCase;
import ru.welreza.android.domain.usecase.base.EmptySubscription;
import ru.welreza.android.domain.usecase.base.Subscription2;
import ru.welreza.android.domain.usecase.cleanup.CleanupUseCase;
import ru.welreza.android.domain.usecase.time.TimeUseCase;
import ru.welreza.android.util.KeyboardUtils;

public final class SplashPresenter extends BasePresenter<SplashView> {
    private final a_2<AdvertisingUseCase> fetchProvider;
    private final a_2<TimeUseCase> timeProvider;
    private final a_2<CleanupUseCase> cleanupProvider;
    private final EventBus eventBus;
    private final Handler handler = KeyboardUtils.getMainHandler();

    /**
     * Both start as EmptySubscription, so the isRunning guards have an object to query before the
     * first execute.
     */
    private Subscription2 fetchUseCase = new EmptySubscription(), fetchTimeUseCase = new EmptySubscription();

    private final Runnable hideRunnable = new Runnable() {
        @Override public void run() {
            getView().navigateToMain();
        }
    };

    private final AdvertisingUseCase.Callback loadCallback = new AdvertisingUseCase.Callback() {
        @Override public void onSuccess() {
            getView().markInitialized();
            // Time data is loaded only after a successful advertising fetch, and the cleanup is
            // started after it.
            loadTimeData();
            requestCleanup();
        }

        @Override public void onError() {
            // The dialog's Retry event runs loadInitialData again, and its Dismissed event
            // finishes the activity.
            getView().showDialog();
        }

        @Override public void onScreenRequested() {
            getView().showSplashScreen();
        }

        @Override public void onComplete() {
            getView().hideProgress();
        }
    };

    private final TimeUseCase.Callback timeCallback = new TimeUseCase.Callback() {
        @Override public void onLoaded(String image, String url, boolean needToLoad, long duration) {
            SplashView view = getView();
            view.bindViewModel(new SplashViewModel(image, url, needToLoad));
            view.setDuration(duration);
            // A non-null schedule time is what makes scheduleHide and pauseTimer act from now on.
            view.setScheduleTime(SystemClock.elapsedRealtime());
            if (view.isActive()) {
                scheduleHide();
            }
        }
    };

    public SplashPresenter(
            EventBus eventBus,
            a_2<AdvertisingUseCase> fetchProvider,
            a_2<TimeUseCase> timeProvider,
            a_2<CleanupUseCase> cleanupProvider) {
        this.eventBus = eventBus;
        this.fetchProvider = fetchProvider;
        this.timeProvider = timeProvider;
        this.cleanupProvider = cleanupProvider;
    }

    private void requestCleanup() {
        // The returned subscription is not kept, so the cleanup is never checked or guarded
        // against running twice.
        cleanupProvider.b().execute(CleanupUseCase.DEFAULT);
    }

    void handleSplashClick(SplashViewModel viewModel) {
        if (viewModel.isAdvertising()) {
            getView().showAdvertising();
        } else {
            getView().navigateToMain();
        }
    }

    @Override public void attachView(SplashView view, int flags) {
        super.attachView(view, flags);
        eventBus.register(this);
    }

    void loadInitialData() {
        getView().showProgress();
        // A call made while a fetch is running only shows the progress bar again and starts no
        // second fetch.
        if (!fetchUseCase.isRunning()) {
            fetchUseCase = fetchProvider.b().execute(loadCallback);
        }
    }

    @Override public void detachView() {
        eventBus.unregister(this);
        super.detachView();
    }

    void loadTimeData() {
        if (!fetchTimeUseCase.isRunning()) {
            fetchTimeUseCase = timeProvider.b().execute(timeCallback);
        }
    }

    void scheduleHide() {
        SplashView view = getView();
        // Null means time data has not arrived; in that case the timeCallback starts the timer
        // itself.
        if (view.getScheduleTime() != null) {
            // Resets the start point so the next pauseTimer measures only the time since this
            // restart.
            view.setScheduleTime(SystemClock.elapsedRealtime());
            // Removing first leaves at most one hideRunnable waiting on the handler.
            handler.removeCallbacks(hideRunnable);
            handler.postDelayed(hideRunnable, view.getDuration());
        }
    }

    void pauseTimer() {
        SplashView view = getView();
        if (view.getScheduleTime() != null) {
            // Keep only the time that is still left before hiding
            view.setDuration(view.getDuration() + view.getScheduleTime() - SystemClock.elapsedRealtime());
            handler.removeCallbacks(hideRunnable);
        }
    }

    @Subscribe public void onEvent(SplashScreen.Closed event) {
        getView().finishActivity();
    }

    @Subscribe public void onEvent(SplashDialog.Dismissed event) {
        getView().finishActivity();
    }

    @Subscribe public void onEvent(SplashDialog.Retry event) {
        // Retry restarts the whole initial load, starting with the progress bar.
        loadInitialData();
    }
}
