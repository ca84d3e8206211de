/*
 * Presenter for the feedback screen that turns requests and send results into calls on
 * FeedbackView. Each public entry point hands its work to withView, inherited from
 * ApiCheckerPresenterImpl, as a lambda that receives the view. The presenter keeps no state of its
 * own beyond the two use cases set in the constructor. Loading, formatting and showing the support
 * phone run inside one such lambda, and recording that the app was evaluated runs inside another.
 */
package com.norroria.welreza.client.android.ui.feedback;

import com.norroria.welreza.client.android.base.presenter.ApiCheckerPresenterImpl;
import com.norroria.welreza.client.android.di.scope.PerActivity;

import ru.welreza.android.domain.usecase.fb.SetAppEvaluated;
import ru.welreza.android.domain.usecase.setting.LoadSupportPhone;
import ru.welreza.android.domain.usecase.share.CheckApiVersion;
import ru.welreza.android.utils.PhoneFormatter;

@PerActivity
public final class FeedbackPresenter extends ApiCheckerPresenterImpl<FeedbackView> {
    private final LoadSupportPhone loadSupportPhone;
    private final SetAppEvaluated setAppEvaluated;

    public FeedbackPresenter(LoadSupportPhone loadSupportPhone,
                             CheckApiVersion checkApiVersion,
                             SetAppEvaluated setAppEvaluated) {
        // CheckApiVersion goes to the base class rather than to a field here; the other two use
        // cases are kept for the private helpers.
        super(checkApiVersion);
        this.loadSupportPhone = loadSupportPhone;
        this.setAppEvaluated = setAppEvaluated;
    }

    public void requestSupportPhone() {
        withView(this::showSupportPhone);
    }

    /**
     * Package-private, so only classes in this package can trigger the evaluation.
     */
    void requestEvaluateApp() {
        withView(this::evaluateApp);
    }

    public void setProgressVisible(boolean isVisible) {
        withView(view -> view.showProgress(isVisible));
    }

    /** A post office evaluation was sent (or queued when offline). */
    public void onPostOfficeEvaluated(boolean offline, boolean needAppEvaluation) {
        withView(view -> view.showThankYouSnackbar(offline, needAppEvaluation));
    }

    /** A post office correction was sent (or queued when offline). */
    public void onPostOfficeCorrected(boolean offline) {
        withView(view -> view.showThankYouMessage(offline));
    }

    public void updateControls(boolean visible, boolean enabled) {
        withView(view -> view.showControls(visible, enabled));
    }

    private void showSupportPhone(FeedbackView view) {
        String phone = loadSupportPhone.execute();
        // The loaded number is reformatted with this fixed pattern before display, so the view
        // receives the formatted string, not the raw one.
        phone = PhoneFormatter.formatWithPattern(phone, "d (ddd) ddd-dd-dd");
        view.showSupportPhone(phone);
    }

    private void evaluateApp(FeedbackView view) {
        // The flag is recorded before the view is told; if execute() throws, onEvaluated() is
        // never called.
        setAppEvaluated.execute();
        view.onEvaluated();
    }
}
