/*
 * Drives the issue creation screen. It loads a tracked item by tracking number, reacts to issue
 * type, photo and dialog events from the event bus, and submits the issue after validation. Each
 * async request runs through one of three subscriptions, and a new request of a kind starts only
 * when the stored subscription reports unsubscribed, so repeated taps don't stack requests.
 * Submission chains GetIssueForm, validateForm and SendIssue, then handleSendResult routes the
 * outcome, possibly into phone verification through VerifyPhone. Results reach the view through
 * withView, and the result handlers return early on a null view.
 */
package com.norroria.welreza.client.android.ui.issues.creation;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Patterns;

import com.norroria.welreza.client.android.base.presenter.BasePresenter;
import com.norroria.welreza.client.android.base.view.MvpView;
import com.norroria.welreza.client.android.base.view.ScreenView;
import com.norroria.welreza.client.android.ui.issues.creation.model.IssueFormMapper;
import com.norroria.welreza.client.android.ui.issues.creation.model.TrackedItem;
import com.norroria.welreza.client.android.ui.issues.creation.model.TrackedItemMapper;
import com.norroria.welreza.client.android.ui.shared.view.dialog.MessageDialog;
import com.norroria.welreza.client.android.ui.shared.view.image.ImagePicker;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import ru.welreza.android.domain.RxUtils;
import ru.welreza.android.domain.model.issue.IssueForm;
import ru.welreza.android.domain.usecase.auth.CheckAuthorization;
import ru.welreza.android.domain.usecase.issue.GetIssueForm;
import ru.welreza.android.domain.usecase.issue.LoadIssueData;
import ru.welreza.android.domain.usecase.issue.SendIssue;
import ru.welreza.android.domain.usecase.phone.VerifyPhone;
import ru.welreza.android.domain.usecase.scheduler.SchedulerProvider;
import ru.welreza.android.domain.usecase.user.phone.GetUserPhone;
import ru.welreza.android.domain.util.ConnectionChecker;

import rx.Observable;
import rx.Subscription;

public class IssueCreationPresenter extends BasePresenter {

    /**
     * Routes load failures from loadIssueData to matching screens: network error, tracked item not
     * found, or any other error.
     */
    private final LoadIssueData.ErrorHandler attachListener = new LoadIssueData.ErrorHandler() {
        @Override
        public void onNetworkError() {
            withView(IssueCreationView::showLoadNetworkError);
        }

        @Override
        public void onNotFound() {
            withView(IssueCreationView::showTrackedItemNotFound);
        }

        @Override
        public void onUnknownError() {
            withView(IssueCreationView::showLoadError);
        }
    };

    /**
     * Receives VerifyPhone outcomes. Each error shows its own message, a sent code opens
     * verification for the phone currently entered, and cancellation ends the sending state that
     * verifyPhone set.
     */
    private final VerifyPhone.Callback mediaListener = new VerifyPhone.Callback() {

        @Override
        public void onLimitExceeded() {
            withView(IssueCreationView::showVerificationLimitError);
        }

        @Override
        public void onInvalidPhone() {
            withView(IssueCreationView::showPhoneInvalidError);
        }

        @Override
        public void onNetworkError() {
            withView(IssueCreationView::showConnectionError);
        }

        @Override
        public void onServerError() {
            withView(IssueCreationView::showServerError);
        }

        @Override
        public void onCodeSent() {
            withView(view -> view.showPhoneVerification(view.getPhone()));
        }

        @Override
        public void onCancelled() {
            withView(view -> view.setSending(false));
        }
    };

    private final EventBus eventBus;
    private final LoadIssueData loadUseCase;
    private final GetIssueForm checkUseCase;
    private final SendIssue sendUseCase;
    private final VerifyPhone phoneVerifier;
    private final TrackedItemMapper issueTypeMapper;
    private final IssueFormMapper formMapper;
    private final CheckAuthorization authChecker;
    private final GetUserPhone dataSource;
    /**
     * Queried only by send, as the connectivity check made before anything else.
     */
    private final ConnectionChecker featureToggle;

    /**
     * There is one subscription per request kind (load, issue-type form, submission). The guards
     * below start a request only while the stored subscription reports unsubscribed, and destroy
     * cancels all three.
     */
    private Subscription loadSubscription = RxUtils.emptySubscription();
    private Subscription typeSubscription = RxUtils.emptySubscription();
    private Subscription submitSubscription = RxUtils.emptySubscription();

    IssueCreationPresenter(
        SchedulerProvider schedulerProvider,
        EventBus eventBus,
        LoadIssueData loadUseCase,
        GetIssueForm checkUseCase,
        SendIssue sendUseCase,
        VerifyPhone phoneVerifier,
        TrackedItemMapper issueTypeMapper,
        IssueFormMapper formMapper,
        CheckAuthorization authChecker,
        GetUserPhone dataSource,
        ConnectionChecker featureToggle
    ) {
        // observeOn below uses schedulers, which this class does not declare, so it comes from the
        // base class that receives this provider.
        super(schedulerProvider);
        this.eventBus = eventBus;
        this.loadUseCase = loadUseCase;
        this.checkUseCase = checkUseCase;
        this.sendUseCase = sendUseCase;
        this.phoneVerifier = phoneVerifier;
        this.issueTypeMapper = issueTypeMapper;
        this.formMapper = formMapper;
        this.authChecker = authChecker;
        this.dataSource = dataSource;
        this.featureToggle = featureToggle;
    }

    /**
     * Both attach entry points cast the view and share attachIssueView, so the view must implement
     * IssueCreationView or a ClassCastException is thrown.
     */
    @Override
    public void bindView(MvpView view, int mode) {
        attachIssueView((IssueCreationView) view, mode);
    }

    @Override
    public void attachView(ScreenView view, int mode) {
        attachIssueView((IssueCreationView) view, mode);
    }

    /**
     * Mode 0 always shows progress and loads the tracked item. Modes 1 and 2 load only when the
     * view asks for a reload; otherwise they push each value the view already holds back through
     * its setters, so the widgets match that state. Any other mode does nothing beyond the base
     * start.
     */
    public void startIssueView(IssueCreationView view, int mode) {
        super.startView(view, mode);
        switch (mode) {
            case 1:
            case 2:
                if (view.isReloadNeeded()) {
                    view.showProgress();
                    view.setContentVisible(false);
                    loadIssueData(view.getTrackingNumber());
                } else {
                    view.hideProgress();
                    view.setIssueTypeError(view.isIssueTypeErrorShown());
                    view.setDescriptionHint(view.getDescriptionHint());
                    view.setTrackedItem(view.getTrackedItem());
                    view.setIssueType(view.getIssueType());
                    view.setPhotos(view.getPhotos());
                    view.setDescriptionVisible(view.isDescriptionVisible());
                    view.setPhotosVisible(view.isPhotosVisible());
                    view.setAddPhotoVisible(view.isAddPhotoVisible());
                }
                break;
            case 0:
                String trackCode = view.getTrackingNumber();
                view.showProgress();
                view.setContentVisible(false);
                loadIssueData(trackCode);
                break;
            default:
                break;
        }
    }

    /**
     * Casts to IssueCreationView, as the attach methods do.
     */
    @Override
    public void startView(ScreenView view, int mode) {
        startIssueView((IssueCreationView) view, mode);
    }

    /**
     * Registers for event bus events on every attach, paired with the unregister in detachView. In
     * mode 1 it also fetches the user's phone and offers it to applyProfilePhone.
     */
    public void attachIssueView(IssueCreationView view, int mode) {
        super.attachView(view, mode);
        eventBus.register(this);

        if (mode == 1) {
            dataSource.execute((GetUserPhone.Callback) phone -> withView(d -> applyProfilePhone(d, phone)));
        }
    }

    /**
     * Unregisters first, matching the register in attachIssueView; staying registered would keep
     * delivering events to this presenter.
     */
    @Override
    public void detachView() {
        eventBus.unregister(this);
        super.detachView();
    }

    /**
     * Cancels every pending request so no result callback reaches the presenter after destruction.
     */
    @Override
    public void destroy() {
        typeSubscription.unsubscribe();
        loadSubscription.unsubscribe();
        submitSubscription.unsubscribe();

        super.destroy();
    }

    /**
     * Clears errors, then stops with a connection error when offline, or flags the issue type when
     * its id is blank. Otherwise it fetches the form for the chosen type and tracked item,
     * validates the view against it and sends the request.
     */
    void send() {
        withView(view -> {
            view.clearErrors();

            if (!featureToggle.isConnected()) {
                view.showConnectionError();
                return;
            }

            if (view.getIssueType().getId().trim().isEmpty()) {
                view.setIssueTypeError(true);
            } else {
                view.setSending(true);

                // A submission already in flight keeps running and no second one starts; the
                // subscription reports unsubscribed again once the chain terminates.
                if (submitSubscription.isUnsubscribed()) {
                    Observable<SendIssue.Request> checkForm = checkUseCase.execute(
                        view.getIssueType().getId(),
                        view.getTrackedItem().getId()
                    ).observeOn(schedulers).flatMap(form -> validateForm(view, form));

                    // validateForm emits nothing when a check fails, so sendUseCase runs only for
                    // a valid form, and only its result reaches handleSendResult.
                    submitSubscription = checkForm
                        .flatMap(sendUseCase::execute)
                        .observeOn(schedulers)
                        .subscribe(result -> withView(d -> handleSendResult(d, result)));
                }
            }
        });
    }

    /**
     * Repeats the whole send path, including the connectivity and validation checks.
     */
    void retrySend() {
        send();
    }

    void confirmPhone() {
        verifyPhone();
    }

    /**
     * Marks the screen as sending and requests a code for the entered phone; mediaListener
     * receives the outcome.
     */
    private void verifyPhone() {
        withView(view -> {
            view.setSending(true);
            phoneVerifier.withPhone(view.getPhone()).execute(mediaListener);
        });
    }

    /**
     * Removes the photo from the list the view returns, hides the photo area when none remain, and
     * shows the add-photo button again.
     */
    void removePhoto(Uri photo) {
        withView(view -> {
            final List<Uri> photos = view.getPhotos();
            photos.remove(photo);

            view.setPhotosVisible(!photos.isEmpty());
            view.setAddPhotoVisible(true);
        });
    }

    /**
     * Skips the call while an earlier load is pending. On success the mapped TrackedItem is shown
     * and the progress indicator hidden; failures go to attachListener.
     */
    private void loadIssueData(String trackNumber) {
        if (loadSubscription.isUnsubscribed()) {
            loadSubscription = loadUseCase.execute(trackNumber)
                .map(issueTypeMapper::map)
                .observeOn(schedulers)
                .subscribe(
                    location -> withView(view -> showTrackedItem(view, location)),
                    attachListener
                );
        }
    }

    /**
     * A newly chosen type invalidates earlier input, so the description, photos and errors are
     * reset before the form for that type is fetched. If a previous form fetch is still pending,
     * the fields are still cleared but no new fetch starts.
     */
    @Subscribe
    public void onEvent(IssueTypesDialog.IssueTypeSelectedEvent event) {
        withView(view -> {
            view.setDescription("");
            view.setDescriptionError(false);
            view.setPhotos(Collections.emptyList());
            view.setIssueTypeError(false);

            if (typeSubscription.isUnsubscribed()) {
                typeSubscription = checkUseCase.execute(
                    event.issueType.getId(),
                    view.getTrackedItem().getId()
                ).observeOn(schedulers).subscribe(
                    templateId -> withView(d -> applyIssueForm(d, templateId))
                );
            }
        });
    }

    @Subscribe
    public void onEvent(AuthorizationDialog.LoginRequestedEvent event) {
        withView(IssueCreationView::openAuthorization);
    }

    /**
     * Dismissing a message dialog leads into the phone confirmation screen.
     */
    @Subscribe
    public void onEvent(MessageDialog.DismissedEvent event) {
        withView(IssueCreationView::showPhoneConfirmation);
    }

    /**
     * Appends picked images up to five in total and reports the limit if any were dropped. For
     * example, with 3 photos held and 4 picked, 2 are added (i = 2); since 2 < 4 the limit error
     * shows, and the add button hides at size 5.
     */
    @Subscribe
    public void onEvent(ImagePicker.ImagesPickedEvent event) {
        List<Uri> photos = event.images;
        // Nothing was picked, so the view is left untouched.
        if (photos.isEmpty()) {
            return;
        }

        withView(view -> {
            final List<Uri> photos1 = view.getPhotos();

            int i = 0;
            final int size = photos.size();

            // At most five photos are kept
            while (photos1.size() < 5 && i < size) {
                photos1.add(photos.get(i));
                i++;
            }

            if (i < size) {
                view.showPhotoLimitError(5);
            }

            view.setPhotos(photos1);
            view.setPhotosVisible(true);
            view.setAddPhotoVisible(photos1.size() != 5);
        });
    }

    /**
     * Checks run in order and the first match wins; a result with none of the flags and no error
     * only clears the sending state.
     */
    private void handleSendResult(IssueCreationView view, SendIssue.Result result) {
        if (view == null) {
            return;
        }

        view.setSending(false);

        if (result.isNetworkError()) {
            view.showConnectionError();
        } else if (result.isInvalidPhone()) {
            view.showPhoneInvalidError();
        } else if (result.isPhoneNotConfirmed()) {
            // For an unconfirmed phone there are three cases. Not authorized with confirmation
            // required shows the authorization dialog. Confirmation required alone shows the
            // confirmation screen. Otherwise a verification code is requested through verifyPhone.
            final boolean phoneReplaced = !authChecker.isAuthorized();
            final boolean locationDisabled = view.isPhoneConfirmationRequired();

            if (phoneReplaced && locationDisabled) {
                view.showAuthorizationDialog();
            } else if (locationDisabled) {
                view.showPhoneConfirmation();
            } else {
                verifyPhone();
            }
        } else if (result.isServerError()) {
            view.showServerError();
        } else if (result.error != null) {
            view.showErrorMessage(result.error.getMessage());
        }
    }

    private void showTrackedItem(IssueCreationView view, TrackedItem location) {
        if (view == null) {
            return;
        }

        view.setTrackedItem(location);
        view.setContentVisible(true);
        view.hideProgress();
    }

    /**
     * Shows the form's issue type, and displays the description and photo sections only when the
     * form marks them OPTIONAL or MANDATORY; any other requirement hides them and clears the hint.
     */
    private void applyIssueForm(IssueCreationView view, IssueForm form) {
        if (view == null) {
            return;
        }

        view.setIssueType(formMapper.map(form));

        final boolean paramsNeeded = form.getDescriptionRequirement() == IssueForm.Requirement.OPTIONAL
            || form.getDescriptionRequirement() == IssueForm.Requirement.MANDATORY;

        view.setDescriptionVisible(paramsNeeded);
        view.setDescriptionHint(paramsNeeded ? form.getDescriptionHint() : "");

        final boolean hasPhotos = form.getPhotosRequirement() == IssueForm.Requirement.OPTIONAL
            || form.getPhotosRequirement() == IssueForm.Requirement.MANDATORY;

        // The photo list shows only when it has items, and the add button only below five photos.
        // For example, photos allowed with 5 held shows the list and hides the button.
        view.setPhotosVisible(hasPhotos && view.getPhotos().size() != 0);
        view.setAddPhotoVisible(hasPhotos && view.getPhotos().size() != 5);
    }

    /**
     * Fills in the profile phone only when the phone field is empty and the value differs from the
     * stored profile phone, so text the user typed is not overwritten.
     */
    private void applyProfilePhone(IssueCreationView view, String phone) {
        if (view != null && TextUtils.isEmpty(view.getPhone()) && !TextUtils.equals(view.getProfilePhone(), phone)) {
            view.setProfilePhone(phone);
            view.setPhone(phone);
            view.clearErrors();
            view.updatePhoneField();
        }
    }

    /**
     * Runs every check without stopping early, so all errors show at once. The phone is trimmed
     * and matched against Android's Patterns.PHONE; photos and description are required only when
     * the form marks them MANDATORY.
     */
    private Observable<SendIssue.Request> validateForm(IssueCreationView view, IssueForm form) {
        final String phone = view.getPhone().trim();

        boolean error = false;

        if (phone.isEmpty()) {
            view.showPhoneEmptyError();
            error = true;
        } else {
            if (!Patterns.PHONE.matcher(phone).matches()) {
                view.showPhoneInvalidError();
                error = true;
            }
        }

        if (form.getPhotosRequirement() == IssueForm.Requirement.MANDATORY && view.getPhotos().isEmpty()) {
            view.showPhotosRequiredError();
            error = true;
        }

        if (form.getDescriptionRequirement() == IssueForm.Requirement.MANDATORY && view.getDescription().trim().isEmpty()) {
            view.setDescriptionError(true);
            error = true;
        }

        // Each photo Uri becomes a File built from its path for the send request.
        if (!error) {
            List<File> files = new ArrayList<>();
            for (Uri uri : view.getPhotos()) {
                files.add(new File(uri.getPath()));
            }

            return Observable.just(SendIssue.Request.create(
                form.getId(),
                view.getTrackedItem().getId(),
                view.getPhone(),
                view.getDescription(), files
            ));
        }

        // On failure the sending state is cleared here, and an empty Observable ends the chain
        // without calling sendUseCase.
        view.setSending(false);

        return Observable.empty();
    }
}
