/*
 * Presenter for the SMS permission dialog; on each view attach it runs the injected use case after
 * the base attach, and it records nothing else. Both click handlers return false and do no other
 * work.
 */
package com.norroria.welreza.client.android.ui.shared.view.dialog;

import android.support.annotation.NonNull;

import com.norroria.welreza.client.android.base.presenter.BasePresenterImpl;

import javax.inject.Inject;

import ru.welreza.android.domain.usecase.permissions.SetSmsExplanationShown;

public class SmsPermissionDialogPresenter extends BasePresenterImpl<SmsPermissionDialogView> {

    @NonNull private final SetSmsExplanationShown mSetSmsExplanationShown;

    @Inject
    public SmsPermissionDialogPresenter(@NonNull final SetSmsExplanationShown setSmsExplanationShown) {
        super();
        mSetSmsExplanationShown = setSmsExplanationShown;
    }

    @Override
    public void attachView(@NonNull final SmsPermissionDialogView view) {
        // The base attach runs first, so the view is attached before the use case runs.
        super.attachView(view);
        // Marks the explanation as shown on every attachView call, not only the first.
        mSetSmsExplanationShown.execute();
    }

    public boolean onPositiveClick() {
        return false;
    }

    public boolean onNegativeClick() {
        return false;
    }
}
