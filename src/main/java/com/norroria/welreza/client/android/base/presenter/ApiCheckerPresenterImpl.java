/*
 * Presenter that asks the CheckApiVersion use case whether the API version is supported. If it is
 * not, it tells the view to show the unsupported-API state. The check runs on demand and again
 * after an activity result with request code 1.
 */
package com.norroria.welreza.client.android.base.presenter;

import com.norroria.welreza.client.android.base.view.ApiCheckerView;

import ru.welreza.android.domain.usecase.share.CheckApiVersion;

/**
 * Based presenter implementation for checking API version view.
 * If API version is not supported show View#showUnsupportedApi()
 */
public class ApiCheckerPresenterImpl<V extends ApiCheckerView> extends BasePresenterImpl<V> implements ApiCheckerPresenter<V> {

    private final CheckApiVersion checkApiVersion;

    public ApiCheckerPresenterImpl(final CheckApiVersion checkApiVersion) {
        this.checkApiVersion = checkApiVersion;
    }

    private void checkApiVersionInView(final ApiCheckerView view) {
        if (!checkApiVersion.execute()) {
            view.showUnsupportedApi();
        }
    }

    public void checkApiVersion() {
        ifViewAttached(view -> ApiCheckerPresenterImpl.this.checkApiVersionInView(view));
    }

    @Override
    public void onActivityResult(final V view, final int requestCode) {
        // The base handling always runs first. Only request code 1 triggers a fresh check.
        super.onActivityResult(view, requestCode);
        if (requestCode == 1) {
            checkApiVersion();
        }
    }
}
