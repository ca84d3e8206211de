/*
 * Activity-side delegate that sends toolbar-up clicks and back presses through registered
 * navigation interceptors. While the activity is started, it also shows a dialog for each push
 * event of four kinds. Interceptors are asked newest first, and the first one that consumes the
 * event ends the search; only when none does is the activity finished or its own back handling
 * run. Each event stream has its own Disposable, also held in one CompositeDisposable. onStart
 * subscribes any stream whose disposable is disposed, and onStop clears the composite, so the next
 * onStart subscribes afresh.
 */
package com.norroria.welreza.client.android.base.view.delegate.impl;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.norroria.welreza.client.android.base.event.notification.NotificationEvents;
import com.norroria.welreza.client.android.base.view.delegate.ActivityDelegate;
import com.norroria.welreza.client.android.base.view.delegate.callback.ActivityDelegateCallback;
import com.norroria.welreza.client.android.ui.shared.NavigationInterceptor;
import com.norroria.welreza.client.android.ui.shared.view.dialog.freetext.deeplink.OpenDeepLinkDialog;
import com.norroria.welreza.client.android.ui.shared.view.dialog.freetext.externallink.OpenExternalLinkDialog;
import com.norroria.welreza.client.android.ui.shared.view.dialog.freetext.simple.SimpleFreeTextDialog;
import com.norroria.welreza.client.android.ui.shared.view.dialog.freetext.webview.OpenWebViewDialog;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.LinkedList;
import java.util.List;

import ru.welreza.android.domain.usecase.base.EmptyDisposable;

public class ActivityDelegateImpl<T extends ActivityDelegateCallback> extends BaseDelegateImpl<T>
        implements ActivityDelegate {

    /**
     * Kept as a field so each content change reattaches the same listener instance rather than a
     * new lambda.
     */
    private final View.OnClickListener navigationClickListener = this::onNavigationClick;
    /**
     * Holds every live event subscription so onStop can end them all with one clear().
     */
    private CompositeDisposable disposables;
    /**
     * One per event stream, each replaced on subscribe; its isDisposed() decides whether onStart
     * subscribes again, which keeps a live stream from getting a second subscription.
     */
    private Disposable freeTextDisposable = new EmptyDisposable();
    private Disposable deepLinkDisposable = new EmptyDisposable();
    private Disposable webViewDisposable = new EmptyDisposable();
    private Disposable externalLinkDisposable = new EmptyDisposable();

    /**
     * Created on the first addInterceptor; while null, both lookups report not intercepted. Index
     * 0 is the most recently added interceptor.
     */
    private List<NavigationInterceptor> interceptors;

    /**
     * When false, onStart subscribes nothing and onStop clears nothing.
     */
    private boolean eventsEnabled = true;

    public ActivityDelegateImpl(T callback) {
        super(callback);
        disposables = new CompositeDisposable();
    }

    /**
     * Asks interceptors in list order and stops at the first that returns true. Example: with A
     * added and then B, B is asked first; if B returns true, A never sees the press.
     */
    private boolean isBackInterceptedByAny() {
        if (interceptors == null) return false;
        for (NavigationInterceptor interceptor : interceptors) {
            if (interceptor.onBackPressed()) return true;
        }
        return false;
    }

    /**
     * Same newest-first search as for back presses, but asks popFragmentBackStack; used for
     * toolbar-up navigation.
     */
    private boolean isUpInterceptedByAny() {
        if (interceptors == null) return false;
        for (NavigationInterceptor interceptor : interceptors) {
            if (interceptor.popFragmentBackStack()) return true;
        }
        return false;
    }

    private void onNavigationClick(View view) {
        closeIfNotIntercepted();
    }

    /**
     * Passes the event's fields through to the dialog with the host activity; no observeOn is
     * applied in the chain, so this runs on the thread the source emits on.
     */
    private void showDeepLinkDialog(final NotificationEvents.DeepLinkPushEvent event) {
        OpenDeepLinkDialog.Companion.show(event.getTitle(),
                event.getScreenTitle(),
                event.getTime(),
                event.getText(),
                event.getDeepLinkUrl(),
                callback.getActivity(),
                event.getCampaignName(),
                event.getPbPushMessageId());
    }

    private void showExternalLinkDialog(final NotificationEvents.FreeTextExternalLinkEvent event) {
        OpenExternalLinkDialog.Companion.show(event.getTitle(),
                event.getText(),
                event.getTime(),
                event.getExternalLink(),
                callback.getActivity(),
                event.getCampaignName(),
                event.getPbPushMessageId());
    }

    private void showFreeTextDialog(final NotificationEvents.FreeTextEvent event) {
        SimpleFreeTextDialog.showMessage(
                event.getTitle(),
                event.getText(),
                event.getTime(),
                callback.getActivity());
    }

    private void showWebViewDialog(final NotificationEvents.OpenWebViewEvent event) {
        OpenWebViewDialog.Companion.show(event.getTitle(),
                event.getScreenTitle(),
                event.getTime(),
                event.getText(),
                event.getUrl(),
                callback.getActivity(),
                event.getCampaignName(),
                event.getPbPushMessageId());
    }

    private void subscribeDeepLinkEvents() {
        // Subscribes only when the previous subscription is disposed; ofType keeps only
        // DeepLinkPushEvent items. The new disposable also goes into the composite so onStop's
        // clear() ends it.
        if(deepLinkDisposable.isDisposed()) {
            deepLinkDisposable = notificationEventsSource.getDeepLinkPushSource()
                    .observe()
                    .ofType(NotificationEvents.DeepLinkPushEvent.class)
                    .subscribe(this::showDeepLinkDialog);
            disposables.add(deepLinkDisposable);
        }
    }

    /**
     * Each helper checks its own disposable, so calling this while already subscribed adds
     * nothing.
     */
    private void subscribeAllEvents() {
        subscribeFreeTextEvents();
        subscribeDeepLinkEvents();
        subscribeWebViewEvents();
        subscribeExternalLinkEvents();
    }

    private void subscribeExternalLinkEvents() {
        // Same guard-then-subscribe steps as the deep-link stream, for external-link events.
        if (externalLinkDisposable.isDisposed()) {
            externalLinkDisposable = notificationEventsSource.getFreeTextExternalLinkSource()
                    .observe()
                    .ofType(NotificationEvents.FreeTextExternalLinkEvent.class)
                    .subscribe(this::showExternalLinkDialog);
            disposables.add(externalLinkDisposable);
        }
    }

    private void subscribeFreeTextEvents() {
        // Same guard-then-subscribe steps, for plain free-text events.
        if(freeTextDisposable.isDisposed()) {
            freeTextDisposable = notificationEventsSource.getFreeTextSource()
                    .observe()
                    .ofType(NotificationEvents.FreeTextEvent.class)
                    .subscribe(this::showFreeTextDialog);
            disposables.add(freeTextDisposable);
        }
    }

    private void subscribeWebViewEvents() {
        // Same guard-then-subscribe steps, for web-view events.
        if(webViewDisposable.isDisposed()) {
            webViewDisposable = notificationEventsSource.getOpenWebViewSource()
                    .observe()
                    .ofType(NotificationEvents.OpenWebViewEvent.class)
                    .subscribe(this::showWebViewDialog);
            disposables.add(webViewDisposable);
        }
    }

    @Override
    public void addInterceptor(NavigationInterceptor interceptor) {
        if (interceptors == null) interceptors = new LinkedList<>();
        // Inserts at the front so the newest interceptor is asked first; adding one instance twice
        // puts it in the list twice.
        interceptors.add(0, interceptor);
    }

    @Override
    public Fragment findFragment(String tag) {
        // Looks up the tag in the activity's support fragment manager; the result is null when no
        // fragment has that tag.
        return callback.getSupportFragmentManager().findFragmentByTag(tag);
    }

    public void closeIfNotIntercepted() {
        // Finishes the activity unless some interceptor pops a fragment back stack first.
        if (!isUpInterceptedByAny()) callback.finish();
    }

    /**
     * Takes a boxed Boolean, so passing null throws NullPointerException on unboxing.
     */
    public void setEventsEnabled(Boolean eventsEnabled) {
        this.eventsEnabled = eventsEnabled;
    }

    @Override
    public void onBackPressed() {
        // Falls back to the activity's own back handling only when no interceptor consumed the
        // press.
        if (!isBackInterceptedByAny()) callback.handleBackPress();
    }

    @Override
    public void onContentChanged() {
        Toolbar toolbar = callback.getToolbar();
        // The toolbar may be absent, and then no navigation listener is set.
        if (toolbar != null) {
            toolbar.setNavigationOnClickListener(navigationClickListener);
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // Subscribes after the base start runs.
        if(eventsEnabled) subscribeAllEvents();
    }

    @Override
    public void onStop() {

        // clear() disposes the subscriptions but keeps the composite usable for onStart; dispose()
        // would make later adds dispose at once.
        if(eventsEnabled) disposables.clear();
        super.onStop();
    }

    @Override
    public void removeInterceptor(NavigationInterceptor interceptor) {
        if (interceptors == null) return;
        // LinkedList.remove drops only the first matching entry.
        interceptors.remove(interceptor);
    }
}
