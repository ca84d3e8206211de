/*
 * Runs a password change through the UpdatePassword use case and maps its callback outcomes onto
 * ChangePasswordView. changePassword shows progress, then starts the use case only when the
 * tracked Disposable reports no active run. Results come back through one shared callback object,
 * which returns early whenever the view is detached. Outcomes split into numeric error codes, a
 * server error message, or success, and onFinished hides progress.
 */
package com.norroria.welreza.client.android.ui.auth.userprofile.changepassword;

import android.support.annotation.NonNull;

import com.norroria.welreza.client.android.base.presenter.ApiCheckerPresenterImpl;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import javax.inject.Inject;

import ru.welreza.android.domain.usecase.share.CheckApiVersion;
import ru.welreza.android.domain.usecase.ud.UpdatePassword;

public class ChangePasswordPresenter
        extends ApiCheckerPresenterImpl<ChangePasswordView> {

    private final UpdatePassword mUpdatePassword;

    /**
     * Starts disposed rather than null, so the isDisposed check needs no null guard.
     */
    @NonNull
    private Disposable mUpdatePasswordSubscription = Disposables.disposed();

    @Inject
    public ChangePasswordPresenter(@NonNull UpdatePassword updatePassword,
                                   @NonNull CheckApiVersion checkApiVersion) {
        // The API version check use case is handed to the base presenter, which owns it.
        super(checkApiVersion);
        this.mUpdatePassword = updatePassword;
    }

    /**
     * Change user password
     *
     * @param oldPassword old password
     * @param newPassword new password
     */
    void changePassword(String oldPassword, String newPassword) {
        // The view can be detached between calls, so every view access in this class is
        // null-guarded.
        if (getView() != null) {
            getView().showProgress();
        }

        // A call made while an update is still running starts nothing new and drops its
        // passwords, though progress is shown again.
        if (mUpdatePasswordSubscription.isDisposed()) {
            // Once this Disposable reports disposed, the next call may start a new run.
            mUpdatePasswordSubscription = mUpdatePassword
                    .setArgs(UpdatePassword.Args.of(oldPassword, newPassword))
                    .execute(mUpdatePasswordCallback);
        }
    }

    /**
     * A single callback instance serves every run and calls the presenter's getView, so it keeps
     * the presenter reachable while a run is pending.
     */
    private final UpdatePassword.Callback mUpdatePasswordCallback
            = new UpdatePassword.Callback() {

        @Override
        public void onErrorCode(int reason) {
            if (getView() == null) {
                return;
            }

            // Mapping as coded: -2 shows the connection dialog, 1 shows the tip on the
            // current-password field, 2 shows the old/new password dialog, and any other code (for
            // example 0 or 3) shows the unknown-error dialog.
            switch (reason) {
                case -2:
                    getView().showConnectionErrorDialog();
                    break;
                case 1:
                    getView().showCurrentPasswordTip();
                    break;
                case 2:
                    getView().showOldNewPasswordErrorDialog();
                    break;
                default:
                    getView().showUnknownErrorDialog();
                    break;
            }
        }

        @Override
        public void onServerError(@NonNull String errorDesc) {
            if (getView() == null) {
                return;
            }
            // The server's description is passed to the dialog unchanged.
            getView().showWrongPasswordErrorDialog(errorDesc);
        }

        @Override
        public void onSuccess() {
            if (getView() == null) {
                return;
            }
            getView().showSuccessDialog();
        }

        // Progress is hidden here, not in onErrorCode or onSuccess.
        @Override
        public void onFinished() {
            if (getView() == null) {
                return;
            }

            getView().hideProgress();
        }
    };
}
