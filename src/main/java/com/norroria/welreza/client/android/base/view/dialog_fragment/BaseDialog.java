/*
 * Dialog fragment base that forwards its lifecycle callbacks to a lazily created DialogDelegate
 * and acts as that delegate's callback. Callers set the title, message and description, and the
 * callback getters return them. The layout getters return 0 and the hooks are empty, ready for
 * subclasses to override. Setup callbacks forward to the delegate after the framework's super
 * call, while teardown and save callbacks forward before it. Toasts and dependency lookups also go
 * through the delegate.
 */
package com.norroria.welreza.client.android.base.view.dialog_fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import com.norroria.welreza.client.android.base.view.ToastHandler;
import com.norroria.welreza.client.android.base.view.delegate.DialogDelegate;
import com.norroria.welreza.client.android.base.view.delegate.callback.DialogDelegateCallback;
import com.norroria.welreza.client.android.base.view.delegate.impl.DialogDelegateImpl;

/**
 * Base dialog.
 */
@Deprecated
public abstract class BaseDialog extends DialogFragment implements DialogDelegateCallback,
        ToastHandler {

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
     * Null until getDelegate first runs; no constructor builds it.
     */
    private DialogDelegate delegate;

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

    /**
     * Hook for getDelegate, which calls it again on the next access if it returns null.
     */
    protected DialogDelegate createDelegate() {
        return new DialogDelegateImpl<>(this);
    }

    protected final DialogDelegate getDelegate() {
        // Usually first reached from onCreate through onPreCreate, since onCreate comes before
        // onActivityCreated in the fragment lifecycle.
        if (delegate == null) {
            delegate = createDelegate();
        }
        return delegate;
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getDelegate().onActivityCreated(savedInstanceState);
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
        // The delegate supplies the whole view; DialogFragment's default onCreateView is not
        // called.
        return getDelegate().onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        // The delegate runs first, while the view still exists.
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
        // The delegate writes to outState before the framework adds its own entries to the same
        // bundle.
        getDelegate().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        super.onStart();

        getDelegate().onStart();
    }

    @Override
    public void onStop() {
        // Mirrors onStart: the delegate stops before the framework does, and it starts after the
        // framework.
        getDelegate().onStop();
        super.onStop();
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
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
        // 0 is never a valid Android resource id, so a subclass that needs inflated content
        // overrides this and getContentLayoutRes.
        return 0;
    }

    @Override
    public int getContentLayoutRes() {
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

    /**
     * The cast is unchecked, so a mismatched object fails with ClassCastException at the caller's
     * assignment, not here.
     */
    @SuppressWarnings("unchecked")
    public <T> T resolveDependency(final Class<T> type) {
        // The delegate does the lookup; the result is cast to the requested type.
        return (T) getDelegate().getObjectOfType(type);
    }

    @Override
    public void showToast(final Toast toast) {
        getDelegate().showToast(toast);
    }

    @Override
    public void showToastWithFlag(final Toast toast, final boolean cancelPrevious) {
        // cancelPrevious is passed through unchanged, and the delegate decides what it does.
        getDelegate().showToastWithFlag(toast, cancelPrevious);
    }
}
