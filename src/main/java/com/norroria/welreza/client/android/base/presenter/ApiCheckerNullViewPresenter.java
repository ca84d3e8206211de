package com.norroria.welreza.client.android.base.presenter;

import com.norroria.welreza.client.android.base.view.ApiCheckerView;

import ru.welreza.android.domain.usecase.share.CheckApiVersion;

/**
 * Based presenter implementation for checking API version view.
 * If API version is not supported show View#showUnsupportedApi()
 */
public class ApiCheckerNullViewPresenter<V extends ApiCheckerView> extends BaseNullViewPresenter<V> implements ApiCheckerPresenter<V> {

    private final CheckApiVersion checkApiVersion;

    public ApiCheckerNullViewPresenter(final CheckApiVersion checkApiVersion) {
        this.checkApiVersion = checkApiVersion;
    }

    /**
     * Shows the unsupported-API screen only when the check fails. A supported version changes
     * nothing.
     */
    public void verifyApiVersion() {
        if (!checkApiVersion.execute()) {
            getView().showUnsupportedApi();
        }
    }

}
