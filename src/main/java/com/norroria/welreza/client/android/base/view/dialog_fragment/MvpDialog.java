package com.norroria.welreza.client.android.base.view.dialog_fragment;

import com.hannesdorfmann.mosby3.mvp.delegate.MvpDelegateCallback;
import com.norroria.welreza.client.android.base.presenter.BasePresenter;
import com.norroria.welreza.client.android.base.view.BaseView;

import me.soldavio.rxpm.PresentationModel;
import me.soldavio.rxpm.base.PmSupportDialogFragment;

/**
 * Dialog with a presentation model (PM, from createPm, bound in bindPm) and a presenter (P, from
 * createPresenter on first use, held here for the MVP delegate). Written from its callers: BaseMvpDialog and
 * the dialogs built on it (FreeTextBaseDialog overrides createPm, bindPm and createPresenter).
 */
public abstract class MvpDialog<PM extends PresentationModel, V extends BaseView,
        P extends BasePresenter<V>>
        extends PmSupportDialogFragment<PM> implements MvpDelegateCallback<V, P> {

    private P presenter;

    public abstract PM createPm();

    public void bindPm(PM pm) {
    }

    @Override
    public PM providePresentationModel() {
        return createPm();
    }

    @Override
    public PM createPresentationModel() {
        return createPm();
    }

    @Override
    public void onBindPresentationModel(PM pm) {
        bindPm(pm);
    }

    /** The presenter, created (createPresenter) and given this view on first use, as the MVP delegate asks for it. */
    @Override
    public P getPresenter() {
        if (presenter == null) {
            presenter = createPresenter();
            presenter.attachView(getMvpView());
        }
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
}
