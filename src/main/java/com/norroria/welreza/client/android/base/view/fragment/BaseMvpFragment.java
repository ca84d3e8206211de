/*
 * Base for MVP fragments that combines a presenter, an RxPM presentation model and a view binding,
 * and forwards the lifecycle to one lazily created delegate. The presenter is created once in
 * onCreate, attached after each view exists and detached before it goes, then destroyed in
 * onDestroy. It therefore outlives each view for as long as the fragment lives. Unlike
 * BaseFragment, the view comes from createBinding rather than from the delegate's onCreateView,
 * and the delegate only decorates its root.
 */
package com.norroria.welreza.client.android.base.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.viewbinding.ViewBinding;

import com.norroria.welreza.client.android.base.presenter.BasePresenter;
import com.norroria.welreza.client.android.base.view.BaseView;
import com.norroria.welreza.client.android.base.view.ToastHandler;
import com.norroria.welreza.client.android.base.view.delegate.MvpFragmentDelegate;
import com.norroria.welreza.client.android.base.view.delegate.callback.MvpFragmentDelegateCallback;
import com.norroria.welreza.client.android.base.view.delegate.impl.MvpFragmentDelegateImpl;

import me.soldavio.rxpm.PresentationModel;
import me.soldavio.rxpm.base.PmSupportFragment;

import ru.welreza.android.domain.preferences.analytics.AnalyticsManager;

/**
 * Fragment with a presenter (P, created by createPresenter and attached to this view between
 * onViewCreated and onDestroyView), a presentation model (PM, from createPm, bound in
 * bindPresentationModel) and a view binding (VB, from createBinding, alive with the view). The
 * lifecycle reaches the fragment delegate as in BaseMvpDialog; injectDependencies runs from
 * onDelegateInit, once the delegate is injected.
 */
public abstract class BaseMvpFragment<V extends BaseView, P extends BasePresenter<V>,
        PM extends PresentationModel, VB extends ViewBinding>
        extends PmSupportFragment<PM>
        implements MvpFragmentDelegateCallback<V, P>, BaseView, ToastHandler {

    private MvpFragmentDelegate<V, P> fragmentDelegate;
    /**
     * Protected and settable through setPresenter. onCreate creates a presenter only while this is
     * still null, so one set before onCreate is kept.
     */
    protected P presenter;
    /**
     * Replaced on each onCreateView and cleared in onDestroyView, so it never holds a view that
     * has been destroyed.
     */
    private VB binding;

    public abstract PM createPm();

    public abstract VB createBinding(LayoutInflater inflater, ViewGroup container);

    /**
     * Both RxPM hooks call createPm, so each call of either one yields whatever createPm returns,
     * a new model if createPm constructs one.
     */
    @Override
    public PM createPresentationModel() {
        return createPm();
    }

    @Override
    public PM providePresentationModel() {
        return createPm();
    }

    @Override
    public void onBindPresentationModel(PM pm) {
        bindPresentationModel(pm);
    }

    public void bindPresentationModel(PM pm) {
    }

    /**
     * Returns the model the RxPM base holds, not a new one from createPm.
     */
    public PM getPm() {
        return getPresentationModel();
    }

    /** The binding of the current view; null before onCreateView and after onDestroyView. */
    public VB getBinding() {
        return binding;
    }

    protected MvpFragmentDelegate<V, P> createFragmentDelegate() {
        return new MvpFragmentDelegateImpl<>(this);
    }

    /** Created on first use, so every callback sees the same delegate whichever comes first. */
    protected final MvpFragmentDelegate<V, P> getFragmentDelegate() {
        if (fragmentDelegate == null) {
            fragmentDelegate = createFragmentDelegate();
        }
        return fragmentDelegate;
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
        return (T) getFragmentDelegate().getObjectOfType(componentType);
    }

    public AnalyticsManager getAnalyticsManager() {
        return getFragmentDelegate().getAnalyticsManager();
    }

    public int getAnalyticsLocation() {
        return 0;
    }

    @Override
    public P getPresenter() {
        return presenter;
    }

    @Override
    public void setPresenter(P presenter) {
        this.presenter = presenter;
    }

    @SuppressWarnings("unchecked")
    @Override
    public V getMvpView() {
        return (V) this;
    }

    /**
     * Both layout ids are 0 because the view comes from createBinding in onCreateView, not from a
     * layout resource.
     */
    @Override
    public int getLayoutRes() {
        return 0;
    }

    @Override
    public int getLayoutResource() {
        return 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        getFragmentDelegate().onPreCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
        getFragmentDelegate().onCreate(savedInstanceState);
        // The null check keeps a presenter set earlier through setPresenter. Otherwise one
        // presenter is made per fragment instance and reused for every view that fragment creates.
        if (presenter == null) {
            presenter = createPresenter();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is stored before the delegate sees the root. The returned view is the
        // delegate's result, which need not be the binding's root itself.
        binding = createBinding(inflater, container);
        return getFragmentDelegate().decorateView(binding.getRoot());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The presenter is attached after super.onViewCreated and before the delegate's
        // onViewCreated, so the delegate finds an attached presenter.
        getPresenter().attachView(getMvpView());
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
        getFragmentDelegate().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroyView() {
        // Tear-down order is the delegate first, then the presenter is detached and the binding
        // dropped, and only then super.onDestroyView. The presenter stops addressing the view
        // while the binding still exists, and nothing holds the old view afterwards.
        getFragmentDelegate().onDestroyView();
        getPresenter().detachView();
        binding = null;
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        getFragmentDelegate().onDestroy();
        // The presenter is destroyed only here, after the delegate's onDestroy. It survives view
        // recreation, such as a trip through the back stack, but not the end of the fragment
        // itself.
        getPresenter().destroy();
        super.onDestroy();
    }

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
        getFragmentDelegate().showToast(toast);
    }

    @Override
    public void showToastWithFlag(Toast toast, boolean cancelPrevious) {
        getFragmentDelegate().showToastWithFlag(toast, cancelPrevious);
    }

    /**
     * The six content, error and empty state methods of BaseView are empty here; subclasses
     * override the ones their screen uses.
     */
    @Override
    public void showContent() {
    }

    @Override
    public void showError() {
    }

    @Override
    public void hideContent() {
    }

    @Override
    public void hideError() {
    }

    @Override
    public void showEmpty() {
    }

    @Override
    public void hideEmpty() {
    }
}
