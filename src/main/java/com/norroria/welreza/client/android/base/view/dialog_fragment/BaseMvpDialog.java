/*
 * MVP dialog base that forwards lifecycle callbacks to a lazily created MvpDialogDelegate, by
 * default an MvpDialogDelegateImpl. It serves as that delegate's callback and as the BaseView the
 * presenter drives. It stores a title, message and description for the callback getters and leaves
 * its hooks empty. Delegate setup runs after the framework's super call and teardown runs before
 * it. The view-state methods respond with toasts, a log line or an exception instead of changing
 * the layout.
 */
package com.norroria.welreza.client.android.base.view.dialog_fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.norroria.welreza.client.android.R;
import com.norroria.welreza.client.android.base.presenter.BasePresenter;
import com.norroria.welreza.client.android.base.view.BaseView;
import com.norroria.welreza.client.android.base.view.ToastHandler;
import com.norroria.welreza.client.android.base.view.delegate.MvpDialogDelegate;
import com.norroria.welreza.client.android.base.view.delegate.callback.MvpDialogFragmentDelegateCallback;
import com.norroria.welreza.client.android.base.view.delegate.impl.MvpDialogDelegateImpl;

import me.soldavio.rxpm.PresentationModel;

import ru.welreza.android.logger.Logger;

/**
 * Base dialog with MVP support.
 */
public abstract class BaseMvpDialog<PM extends PresentationModel, V extends BaseView, P extends
        BasePresenter<V>>
        extends MvpDialog<PM, V, P>
        implements MvpDialogFragmentDelegateCallback<V, P>, BaseView, ToastHandler {

    /**
     * Null until setTitle is called; getTitle returns it unchanged.
     */
    private CharSequence title;
    /**
     * Set by setMessage and returned by getPositiveText.
     */
    private CharSequence message;
    /**
     * Set by setDescription and returned by getNegativeText.
     */
    private CharSequence description;

    /**
     * Created on first access through getDelegate.
     */
    private MvpDialogDelegate delegate;

    /**
     * Passes this dialog as a raw callback; the default delegate runs the MVP helper at view
     * creation, start, stop and view destruction.
     */
    protected MvpDialogDelegate createDelegate() {
        //noinspection unchecked
        return new MvpDialogDelegateImpl(this);
    }

    protected final MvpDialogDelegate getDelegate() {
        // A null from createDelegate leaves the field null, so the next access calls the factory
        // again.
        if (delegate == null) {
            delegate = createDelegate();
        }
        return delegate;
    }

    /**
     * Sets the title.
     *
     * @param title A new title.
     */
    public void setTitle(final CharSequence title) {
        this.title = title;
    }

    /**
     * Sets the message to show.
     *
     * @param message A message to show.
     */
    public void setMessage(final CharSequence message) {
        this.message = message;
    }

    /**
     * Sets the description.
     *
     * @param description A description string.
     */
    public void setDescription(final CharSequence description) {
        this.description = description;
    }

    @Override
    public CharSequence getPositiveText() {
        return message;
    }

    @Override
    public CharSequence getNegativeText() {
        return description;
    }

    @Override
    public CharSequence getTitle() {
        return title;
    }

    @Override
    public void onDelegateInit() {
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        // onPreCreate sees the bundle before the framework's onCreate handles it, and the
        // delegate's onCreate sees it after.
        getDelegate().onPreCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
        getDelegate().onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {
        return getDelegate().onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        // With the default delegate, this reaches pausePresenter before the framework destroys the
        // view.
        getDelegate().onDestroyView();

        super.onDestroyView();
    }

    @Override
    public void onDismiss() {
        // no op
    }

    @Override
    public void onPause() {
        getDelegate().onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        getDelegate().onResume();
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        getDelegate().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        super.onStart();

        // With the default delegate, the view is attached after the dialog has started.
        getDelegate().onStart();
    }

    @Override
    public void onStop() {
        // With the default delegate, destroyPresenter runs before the framework's onStop.
        getDelegate().onStop();
        super.onStop();
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The default delegate restores the view here, after the framework and the delegate base
        // class have seen it.
        getDelegate().onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDismiss(final DialogInterface dialog) {
        getDelegate().onDismiss(dialog);
        super.onDismiss(dialog);
    }

    @Override
    public void onViewDetached() {
        // no op
    }

    @Override
    public void onViewReset() {
        // no op
    }

    @Override
    public boolean isNegativeDismissible() {
        return false;
    }

    @Override
    public boolean isPositiveDismissible() {
        return false;
    }

    @Override
    public int getLayoutResource() {
        // 0 is never a valid Android resource id, so subclasses that need a layout override this.
        return 0;
    }

    @Override
    public void onBeforeViewBind(final View view) {
        // no op
    }

    @Override
    public void onAfterViewBind(final View view) {
        // no op
    }

    @SuppressWarnings("unchecked")
    public <T> T resolveDependency(final Class<T> type) {
        // The cast is unchecked, so a mismatched object fails with ClassCastException at the
        // caller's assignment.
        return (T) getDelegate().getObjectOfType(type);
    }

    @Override
    public void showContent() {
        // Responds with a long toast built from getContext() instead of changing the layout.
        Toast.makeText(getContext(), R.string.error_network_toast, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showError() {
        // Always throws IllegalStateException, so a presenter must not call this on this view;
        // hideContent behaves the same way.
        throw new IllegalStateException("User toast instead");
    }

    @Override
    public void showToast(final Toast toast) {
        getDelegate().showToast(toast);
    }

    @Override
    public void showToastWithFlag(final Toast toast, final boolean cancelPrevious) {
        getDelegate().showToastWithFlag(toast, cancelPrevious);
    }

    @Override
    public void hideContent() {
        throw new IllegalStateException("User toast instead");
    }

    @Override
    public void hideError() {
        // Also shows a long toast, as showEmpty does.
        Toast.makeText(getContext(), R.string.error_unknown_toast, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showEmpty() {
        Toast.makeText(getContext(), R.string.error_message_invalid_api_version,
                Toast.LENGTH_LONG).show();
    }

    @Override
    public void hideEmpty() {
        // Only writes a debug log line; nothing visible changes.
        Logger.debug(() -> "Restart");
    }
}
