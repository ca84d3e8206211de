package com.norroria.welreza.client.android.base.view.fragment;

import androidx.viewbinding.ViewBinding;

import com.norroria.welreza.client.android.base.presenter.ApiCheckerPresenter;
import com.norroria.welreza.client.android.base.view.ApiCheckerView;
import com.norroria.welreza.client.android.base.view.delegate.ApiCheckerFragmentDelegate;
import com.norroria.welreza.client.android.base.view.delegate.MvpFragmentDelegate;
import com.norroria.welreza.client.android.base.view.delegate.callback.ApiCheckerDelegateCallback;
import com.norroria.welreza.client.android.base.view.delegate.impl.ApiCheckerFragmentDelegateImpl;

import me.soldavio.rxpm.PresentationModel;

/**
 * MVP fragment whose presenter checks the API version: an unsupported version shows the invalid
 * version dialog through ApiCheckerFragmentDelegate.
 */
public abstract class ApiCheckerMvpFragment<V extends ApiCheckerView, P extends ApiCheckerPresenter<V>,
        PM extends PresentationModel, VB extends ViewBinding>
        extends BaseMvpFragment<V, P, PM, VB>
        implements ApiCheckerDelegateCallback<V, P>, ApiCheckerView {

    @Override
    protected MvpFragmentDelegate<V, P> createFragmentDelegate() {
        return new ApiCheckerFragmentDelegateImpl<>(this);
    }

    /**
     * Called by subclasses from onCreate, after super.onCreate; fragments without arguments have
     * nothing to read here.
     */
    protected void initFragment() {
    }

    @Override
    public void showUnsupportedApi() {
        ((ApiCheckerFragmentDelegate<?, ?>) getFragmentDelegate()).checkApi();
    }
}
