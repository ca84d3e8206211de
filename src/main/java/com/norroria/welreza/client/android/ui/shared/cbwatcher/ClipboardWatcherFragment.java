/*
 * Shows a dismissible panel holding a barcode taken from the clipboard and opens tracking details
 * for it when tapped. On start, while visible, the fragment asks ClipboardWatcherPresenter to
 * subscribe to clipboard text, and the presenter answers through setBarcode, showContent and
 * hideContent. The barcode and visibility live in fields so they outlive the views and pass
 * through saved instance state. Views are looked up in onBeforeViewBind, wired and filled in
 * onViewCreated, and the navigator and presenter come from ClipboardWatcherComponent.
 */
package com.norroria.welreza.client.android.ui.shared.cbwatcher;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norroria.welreza.client.android.R;
import com.norroria.welreza.client.android.base.view.fragment.BaseMvpFragment;
import com.norroria.welreza.client.android.databinding.FragmentClipboardWatcherBinding;
import com.norroria.welreza.client.android.ui.StubPm;
import com.norroria.welreza.client.android.ui.tracking.TrackingNavigator;

import javax.inject.Inject;

import ru.welreza.android.utils.UiUtils;

public final class ClipboardWatcherFragment
        extends BaseMvpFragment<
                ClipboardWatcherView,
                ClipboardWatcherPresenter,
                StubPm,
                FragmentClipboardWatcherBinding>
        implements ClipboardWatcherView {

    /**
     * These stay null until onBeforeViewBind finds them by id; the presenter callbacks below check
     * for null so they can run before views are bound.
     */
    @Nullable
    ViewGroup contentView;

    @Nullable
    TextView barcodeView;

    @Nullable
    View closeButton;

    @Inject
    TrackingNavigator navigator;

    /**
     * Mirrors the panel's visibility; showContent and hideContent set it even with no contentView,
     * and onViewCreated applies it, so a state set before the views exist is not lost.
     */
    boolean contentVisible = false;

    /**
     * Last barcode given to setBarcode; starts empty so onViewCreated can put it into the TextView
     * without a null check.
     */
    @NonNull
    String barcode = "";

    @Override
    public void onDelegateInit() {
        super.onDelegateInit();

        // Fills the injected navigator here, before openBarcodeFromClipboard can use it.
        ClipboardWatcherComponent daggerComponent = getComponent(ClipboardWatcherComponent.class);
        daggerComponent.inject(this);
    }

    @Override
    public StubPm createPm() {
        return new StubPm();
    }

    @Override
    public FragmentClipboardWatcherBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentClipboardWatcherBinding.inflate(inflater);
    }

    @Override
    public ClipboardWatcherPresenter createPresenter() {
        // The presenter is taken from the component rather than constructed here, so its use cases
        // and base-class members arrive already wired.
        ClipboardWatcherComponent daggerComponent = getComponent(ClipboardWatcherComponent.class);
        return daggerComponent.getClipboardWatcherPresenter();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_clipboard_watcher;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Runs after the base class writes its own state; restoreClipboardWatcherState in
        // onViewCreated reads the same bundle back.
        ClipboardWatcherFragmentStateSaverKt.saveClipboardWatcherState(this, outState);
    }

    @Override
    public void onStart() {
        super.onStart();

        // Checks only while the fragment is shown and has a view; posting defers the clipboard
        // check to the view's message queue, so it runs after onStart returns rather than inside
        // it.
        if (!isHidden() && getView() != null) {
            getView().post(this::checkClipboard);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Restores before the field values are copied into the views below, so restored state
        // reaches the screen; savedInstanceState is null on first creation and is passed through
        // as is.
        ClipboardWatcherFragmentStateSaverKt.restoreClipboardWatcherState(this, savedInstanceState);

        // These dereferences have no null check and rely on onBeforeViewBind having found all
        // three views first.
        contentView.setOnClickListener(this::onContentClick);
        closeButton.setOnClickListener(this::onCloseClick);

        barcodeView.setText(barcode);
        contentView.setVisibility(contentVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onBeforeViewBind(View view) {
        super.onBeforeViewBind(view);
        contentView = view.findViewById(R.id.cbw_content);
        barcodeView = view.findViewById(R.id.cbw_barcode);
        closeButton = view.findViewById(R.id.cbw_btn_close);
    }

    /**
     * Safe to call repeatedly: the presenter subscribes again only when its previous subscription
     * is disposed.
     */
    public void checkClipboard() {
        getPresenter().subscribeToClipboard();
    }

    private void onContentClick(View v) {
        openBarcodeFromClipboard();
    }

    private void onCloseClick(View v) {
        dismissWatcher();
    }

    public void openBarcodeFromClipboard() {
        // Hides the panel and clears contentVisible before navigating, so the panel is not shown
        // again when the user returns.
        hideContent();
        navigator.openTrackingDetailsFlagged(barcode, true, true);
        getAnalyticsManager().logEvent(R.string.ym_location_other, R.string.ym_target_barcode_from_clipboard_view, R.string.ym_id_tap);
    }

    public void dismissWatcher() {
        getPresenter().hideWatcher();
    }

    @Override
    public void setBarcode(String barcode) {
        // The value is stored even with no barcodeView, so onViewCreated can show it once the
        // views exist.
        this.barcode = barcode;

        if (barcodeView != null) {
            barcodeView.setText(barcode);
        }
    }

    /**
     * Sets the flag first so a later onViewCreated shows the panel even if contentView is still
     * null now.
     */
    @Override
    public void showContent() {
        contentVisible = true;

        if (contentView != null) {
            UiUtils.show(contentView);
        }
    }

    @Override
    public void hideContent() {
        contentVisible = false;

        if (contentView != null) {
            UiUtils.hide(contentView);
        }
    }
}
