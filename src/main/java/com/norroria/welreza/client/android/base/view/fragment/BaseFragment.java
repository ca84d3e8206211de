/*
 * Base for fragments without a presenter. Every lifecycle callback goes to one lazily created
 * fragment delegate: start-up steps after the framework's super call, tear-down steps before it.
 * The delegate also provides the view, the host component lookup, the analytics manager and toast
 * display. That leaves subclasses mostly to supply a layout and their own injection.
 */
package com.norroria.welreza.client.android.base.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.norroria.welreza.client.android.base.view.ToastHandler;
import com.norroria.welreza.client.android.base.view.delegate.FragmentDelegate;
import com.norroria.welreza.client.android.base.view.delegate.callback.FragmentDelegateCallback;
import com.norroria.welreza.client.android.base.view.delegate.impl.FragmentDelegateImpl;

import ru.welreza.android.domain.preferences.analytics.AnalyticsManager;

/**
 * Plain fragment: its view is inflated from getLayoutRes by the fragment delegate, which gets
 * every lifecycle step; injectDependencies runs from onDelegateInit, once the delegate is
 * injected.
 */
public abstract class BaseFragment extends Fragment implements FragmentDelegateCallback, ToastHandler {

    private FragmentDelegate fragmentDelegate;

    /**
     * Override this to supply a different delegate. It runs once, on the first getFragmentDelegate
     * call, which is normally the onPreCreate step in onCreate.
     */
    protected FragmentDelegate createFragmentDelegate() {
        return new FragmentDelegateImpl<>(this);
    }

    /** Created on first use, so every callback sees the same delegate whichever comes first. */
    protected final FragmentDelegate getFragmentDelegate() {
        if (fragmentDelegate == null) {
            fragmentDelegate = createFragmentDelegate();
        }
        return fragmentDelegate;
    }

    @Override
    public abstract int getLayoutRes();

    /**
     * Returns 0 here; the abstract getLayoutRes is the one a subclass has to provide.
     */
    @Override
    public int getLayoutResource() {
        return 0;
    }

    /** Called once the delegate is injected; subclasses inject themselves here. */
    public void injectDependencies() {
    }

    @Override
    public void onDelegateInit() {
        injectDependencies();
    }

    /** The component of the host activity (HasComponent) as the given type, or null. */
    @SuppressWarnings("unchecked")
    public <T> T getComponent(Class<T> componentType) {
        // This unchecked cast does not check the result against componentType. Asking for the
        // wrong type therefore fails later, with ClassCastException, where the caller uses the
        // result.
        return (T) getFragmentDelegate().getObjectOfType(componentType);
    }

    public AnalyticsManager getAnalyticsManager() {
        return getFragmentDelegate().getAnalyticsManager();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The delegate's pre-create step runs before super.onCreate, which restores child
        // fragments, and its create step runs after it. The delegate therefore sees both sides of
        // the framework's own creation.
        getFragmentDelegate().onPreCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
        getFragmentDelegate().onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // super.onCreateView is not called; the view returned is whatever the delegate builds.
        return getFragmentDelegate().onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Start-up callbacks call super first and then the delegate, so the delegate acts on a
        // fragment already in the new state.
        super.onViewCreated(view, savedInstanceState);
        getFragmentDelegate().onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getFragmentDelegate().onActivityCreated(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        getFragmentDelegate().onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        getFragmentDelegate().onResume();
    }

    @Override
    public void onPause() {
        // Tear-down callbacks reverse the order, delegate first and then super, so the delegate
        // still sees the view and state it set up.
        getFragmentDelegate().onPause();
        super.onPause();
    }

    @Override
    public void onStop() {
        getFragmentDelegate().onStop();
        super.onStop();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The delegate writes into outState before super adds the fragment's own saved state.
        getFragmentDelegate().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroyView() {
        getFragmentDelegate().onDestroyView();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        getFragmentDelegate().onDestroy();
        super.onDestroy();
    }

    /**
     * The four view hooks are empty defaults of the delegate callback interface, for subclasses to
     * override.
     */
    @Override
    public void onBeforeViewBind(View view) {
    }

    @Override
    public void onAfterViewBind(View view) {
    }

    @Override
    public void onViewDetached() {
    }

    @Override
    public void onViewReset() {
    }

    @Override
    public void showToast(Toast toast) {
        // Both toast methods pass straight to the delegate, which does the showing.
        getFragmentDelegate().showToast(toast);
    }

    @Override
    public void showToastWithFlag(Toast toast, boolean cancelPrevious) {
        getFragmentDelegate().showToastWithFlag(toast, cancelPrevious);
    }
}
