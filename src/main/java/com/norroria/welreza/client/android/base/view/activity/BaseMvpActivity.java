/*
 * Base activity that forwards each lifecycle callback to an app delegate, which is created lazily
 * with this activity as its callback, on top of the Mosby presenter wiring in MosbyMvpActivityX.
 * On setup callbacks (onStart, onResume, onContentChanged) the superclass chain runs first and the
 * delegate second. On teardown and state saving (onPause, onStop, onDestroy, onSaveInstanceState)
 * the delegate runs first. onCreate places super.onCreate between the delegate's onPreCreate and
 * onCreate, then reports and forwards a launch from a push notification. The BaseView display
 * methods map to fixed toasts, error dialogs, an update dialog and a restart into the auth flow.
 */
package com.norroria.welreza.client.android.base.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBinding;

import com.norroria.welreza.client.android.R;
import com.norroria.welreza.client.android.base.gcm.RalveNoPushHelperKt;
import com.norroria.welreza.client.android.base.gcm.PushHelperKt;
import com.norroria.welreza.client.android.base.helper.NavigationUtils;
import com.norroria.welreza.client.android.base.presenter.BasePresenter;
import com.norroria.welreza.client.android.base.view.BaseView;
import com.norroria.welreza.client.android.base.view.ToastHandler;
import com.norroria.welreza.client.android.base.view.delegate.MvpActivityDelegate;
import com.norroria.welreza.client.android.base.view.delegate.callback.MvpActivityDelegateCallback;
import com.norroria.welreza.client.android.base.view.delegate.impl.MvpActivityDelegateImpl;
import com.norroria.welreza.client.android.di.component.PresentationComponent;
import com.norroria.welreza.client.android.ui.main.MainActivity;
import com.norroria.welreza.client.android.ui.shared.NavigationInterceptor;
import com.norroria.welreza.client.android.ui.shared.view.dialog.ErrorDialogFree;
import com.norroria.welreza.client.android.ui.splash.dialog.InvalidVersionErrorDialog;

import ru.welreza.android.domain.preferences.analytics.AnalyticsManager;
import ru.welreza.core.rxpm.ScreenPresentationModel;

@Deprecated
public abstract class BaseMvpActivity<V extends BaseView, P extends BasePresenter<V>, PresentationModel extends ScreenPresentationModel,
        MyViewBinding extends ViewBinding>
        extends MosbyMvpActivityX<V, P, PresentationModel, MyViewBinding>
        implements MvpActivityDelegateCallback<V, P>,
        BaseView, ToastHandler, InvalidVersionErrorDialog.InvalidVersionDialogListener {
    /**
     * Held raw-typed, so calls on it are not checked against V and P; once created it is never
     * reassigned.
     */
    private MvpActivityDelegate delegate;

    /**
     * Creates the delegate on first use with this activity as its callback, so lifecycle
     * forwarding and the public helpers all reach one instance.
     */
    private MvpActivityDelegate getActivityDelegate() {
        if (delegate == null) {
            delegate = new MvpActivityDelegateImpl<>(this);
        }
        return delegate;
    }

    /**
     * Goes through the lazy getter, so interceptors can be added even before onCreate has run.
     */
    public final void addNavigationInterceptor(NavigationInterceptor interceptor) {
        getActivityDelegate().addInterceptor(interceptor);
    }

    @Override
    public void onUpdateRequested() {
        // Opens the store page for this app's own package name; this is the activity's answer to
        // the invalid-version dialog's listener.
        NavigationUtils.openAppInStore(this, getPackageName());
    }

    @Override
    public void showContent() {
        // Shows the network-error toast through the component's toast helper and changes no views.
        getPresentationComponent2().toastHelper().showToast(R.string.error_network_toast);
    }

    /**
     * Reads the field directly, so it is null until getActivityDelegate() has run once. onCreate ensures
     * that; earlier calls throw NullPointerException, as do findFragment and getAnalyticsManager.
     */
    public final PresentationComponent getPresentationComponent2() {
        return delegate.getPresentationComponent();
    }

    @Override
    public void onDelegateInit() {
        //nothing
    }

    @Override
    public void showToast(Toast toast) {
        getActivityDelegate().showToast(toast);
    }

    @Override
    public void showToastWithFlag(Toast toast, boolean cancelPrevious) {
        // The cancelPrevious flag is passed to the delegate unchanged.
        getActivityDelegate().showToastWithFlag(toast, cancelPrevious);
    }

    @Override
    public void handleBackPress() {
        // Calls the framework back handling directly, skipping this class's onBackPressed
        // override; calling onBackPressed() here would send control back into the delegate.
        super.onBackPressed();
    }

    public final Fragment findFragment(String name) {
        return delegate.findFragment(name);
    }

    @Override
    public void showError() {
        // Shows the network-error dialog; the last argument is passed as null.
        ErrorDialogFree.Companion.show(this, R.string.error_main_error_title, R.string.error_network, null);
    }

    @Override
    public void hideContent() {
        // Shows the unknown-error dialog and changes no views.
        ErrorDialogFree.Companion.show(this, R.string.error_main_unknown_error_title, R.string.error_unknown, null);
    }

    @Override
    public void hideError() {
        // Shows the unknown-error toast through the component's toast helper.
        getPresentationComponent2().toastHelper().showToast(R.string.error_unknown_toast);
    }

    public final AnalyticsManager getAnalyticsManager() {
        return delegate.getAnalyticsManager();
    }

    @Override
    public void onBackPressed() {
        // Back presses go to the delegate rather than to the framework; the framework default
        // stays reachable through handleBackPress.
        getActivityDelegate().onBackPressed();
    }

    @Override
    public void onContentChanged() {
        super.onContentChanged();
        // Runs after both ActivityScreen and the Mosby delegate have handled the content change.
        getActivityDelegate().onContentChanged();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before any superclass onCreate, so delegate setup comes before ActivityScreen and
        // the Mosby delegate's onCreate.
        getActivityDelegate().onPreCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Runs after the superclass chain, so the Mosby delegate has already handled onCreate.
        getActivityDelegate().onCreate(savedInstanceState);

        // Runs only on a fresh launch. After recreation savedInstanceState is non-null, so the
        // same push tap is not reported or handled twice.
        if (savedInstanceState == null && PushHelperKt.isOpenedByPush(getIntent())) {
            // Reports the tap together with the campaign name read from the launch intent.
            getAnalyticsManager().reportPair(
                    R.string.ym_id_push_notification_tapped,
                    PushHelperKt.getCampaignName(getIntent())
            );

            // Then passes the same intent to the controller taken from the presentation component.
            RalveNoPushHelperKt.handleIntent(
                    this.getPresentationComponent2().ralveNoPushController(),
                    getIntent()
            );
        }
    }

    @Override
    protected void onDestroy() {
        // Teardown runs the delegate before the superclass chain, the reverse of onCreate, where
        // it runs after.
        getActivityDelegate().onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        getActivityDelegate().onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        getActivityDelegate().onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The delegate writes into outState before the superclass and the Mosby delegate save
        // their state.
        getActivityDelegate().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        getActivityDelegate().onStart();
    }

    @Override
    protected void onStop() {
        getActivityDelegate().onStop();
        super.onStop();
    }

    @Override
    public FragmentActivity getActivity() {
        // Returns the activity itself; hideEmpty uses it to finish this screen.
        return this;
    }

    @Override
    public void showEmpty() {
        // Shows the invalid-version dialog. This activity implements that dialog's listener, whose
        // onUpdateRequested opens the store page.
        InvalidVersionErrorDialog.showDialog(getSupportFragmentManager());
    }

    public final void removeNavigationInterceptor(NavigationInterceptor interceptor) {
        getActivityDelegate().removeInterceptor(interceptor);
    }

    @Override
    public void hideEmpty() {
        // Starts the auth flow in MainActivity with FLAG_ACTIVITY_CLEAR_TASK added, then finishes
        // this activity.
        startActivity(
                MainActivity.createAuthIntent(this)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        );
        getActivity().finish();
    }
}
