/*
 * Drives the post office evaluation screen. On bind it shows any chosen office and, depending on
 * the flags, loads that office's last evaluation to choose between the form and an
 * already-evaluated message. EventBus events from search and the image picker select an office or
 * add images. submit checks the values read from the view, builds a PostOfficeEvaluation and hands
 * it to the submit use case. The load and submit subscriptions are kept in fields, so a new load
 * replaces the old one and a submit is skipped while one is active.
 */
package com.norroria.welreza.client.android.ui.feedback.po.evaluation;

import android.net.Uri;
import android.text.TextUtils;

import com.norroria.welreza.client.android.base.presenter.BasePresenter;
import com.norroria.welreza.client.android.ui.feedback.po.search.PostOfficeSearchFragment;
import com.norroria.welreza.client.android.ui.shared.search.SearchFragment;
import com.norroria.welreza.client.android.ui.shared.view.image.ImagePickerFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import ru.welreza.android.utils.CollectionUtils;
import ru.welreza.android.utils.Logger;
import ru.welreza.android.domain.checker.EvaluationValidator;
import ru.welreza.android.domain.checker.NetworkChecker;
import ru.welreza.android.domain.model.po.PostOfficeEvaluation;
import ru.welreza.android.domain.model.po.VisitPurpose;
import ru.welreza.android.domain.usecase.base.EmptySubscription;
import ru.welreza.android.domain.usecase.base.UseCaseSubscription;
import ru.welreza.android.domain.usecase.evaluation.LoadPostOfficeEvaluationUseCase;
import ru.welreza.android.domain.usecase.evaluation.SubmitEvaluationUseCase;
import ru.welreza.android.domain.usecase.image.DeleteImageUseCase;
import ru.welreza.android.domain.usecase.scheduler.SchedulerProvider;

public final class PostOfficeEvaluationFeedbackPresenter extends BasePresenter<PostOfficeEvaluationView> {

    static final public String TAG = Logger.tag(PostOfficeEvaluationFeedbackPresenter.class);

    private final LoadPostOfficeEvaluationUseCase loadPostOfficeUseCase;
    /**
     * Holds the subscription from the last submit; it starts as an EmptySubscription, so the field
     * is never null when submitEvaluation checks it.
     */
    private UseCaseSubscription hasPendingUpload = new EmptySubscription();
    private final DeleteImageUseCase uploadUseCase;
    private final EventBus eventBus;
    private final SubmitEvaluationUseCase submitUseCase;
    private final EvaluationValidator evaluationValidator;
    private final NetworkChecker networkChecker;
    /**
     * Holds the load subscription; loadPostOffice unsubscribes it before storing a new one, so at
     * most one load is held at a time.
     */
    private UseCaseSubscription resetUseCase = new EmptySubscription();

    private LoadPostOfficeEvaluationUseCase.Callback loadPostOfficeCallback = new LoadPostOfficeEvaluationUseCase.Callback() {
        @Override
        public void onLoaded(PostOfficeEvaluation postOfficeEvaluation) {
            PostOfficeEvaluationFeedbackPresenter.this.withView(v -> {
                v.hideLoading();
                // A null result, or one whose date the validator reports as expired, opens the
                // form; any other result blocks a new evaluation and records that on the view.
                if (postOfficeEvaluation != null && !evaluationValidator.isExpired(postOfficeEvaluation.getDate())) {
                    v.showAlreadyEvaluatedError();
                    v.setAlreadyEvaluated(true);
                } else {
                    v.hideAlreadyEvaluatedError();
                    v.showForm();
                    v.setAlreadyEvaluated(false);
                }
            });
        }
    };

    public PostOfficeEvaluationFeedbackPresenter(EventBus eventBus,
                                                 SubmitEvaluationUseCase submitEvaluationUseCase,
                                                 LoadPostOfficeEvaluationUseCase loadPostOfficeUseCase,
                                                 DeleteImageUseCase uploadUseCase,
                                                 SchedulerProvider schedulers,
                                                 NetworkChecker networkChecker,
                                                 EvaluationValidator evaluationValidator) {
        super(schedulers);
        this.eventBus = eventBus;

        this.submitUseCase = submitEvaluationUseCase;
        this.loadPostOfficeUseCase = loadPostOfficeUseCase;
        this.uploadUseCase = uploadUseCase;
        this.networkChecker = networkChecker;
        this.evaluationValidator = evaluationValidator;
    }

    private void loadPostOffice(final String postOfficeId) {
        withView(view -> {
            // The previous subscription is unsubscribed before the next one is stored in the same
            // field.
            resetUseCase.unsubscribe();
            resetUseCase = loadPostOfficeUseCase.execute(postOfficeId).subscribe(loadPostOfficeCallback);
        });
    }

    private void submitEvaluation(PostOfficeEvaluation evaluation) {
        withView(view -> {
            // A second submit while the first is still active is dropped, not queued, and the
            // result goes to EMPTY_CALLBACK rather than to this presenter.
            if (!hasPendingUpload.isActive()) {
                hasPendingUpload = submitUseCase.execute(evaluation).subscribe(SubmitEvaluationUseCase.EMPTY_CALLBACK);
            }
        });
    }

    /**
     * Returns true as soon as one value is above zero; with no values it returns false.
     */
    private boolean anyPositive(int... values) {
        for (int value : values) {
            if (value > 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Looks for a one-star value; for example, (4, 1, 0, 5) returns true.
     */
    private boolean containsOne(int... values) {
        for (int value : values) {
            if (value == 1) {
                return true;
            }
        }
        return false;
    }

    /**
     * Adds each checked purpose in a fixed order, letters first and cyberpost last; with nothing
     * checked the collection is empty, which submit uses to decide the purpose error.
     */
    private Collection<VisitPurpose> collectVisitPurposes(PostOfficeEvaluationView view) {
        final Collection<VisitPurpose> purpose = new ArrayList<>();

        if (view.isLettersChecked()) {
            purpose.add(VisitPurpose.LETTERS);
        }

        if (view.isParcelsChecked()) {
            purpose.add(VisitPurpose.PARCELS);
        }

        if (view.isPaymentsChecked()) {
            purpose.add(VisitPurpose.PAYMENTS);
        }

        if (view.isPostcardsChecked()) {
            purpose.add(VisitPurpose.POSTCARDS);
        }

        if (view.isSubscriptionChecked()) {
            purpose.add(VisitPurpose.SUBSCRIPTION);
        }

        if (view.isInsuranceChecked()) {
            purpose.add(VisitPurpose.INSURANCE);
        }

        if (view.isCyberpostChecked()) {
            purpose.add(VisitPurpose.CYBERPOST);
        }

        return purpose;
    }

    public void removeImage(final Uri selectedImage) {
        withView(v -> {
            final List<Uri> images = v.getImageUris();
            // List.remove(Object) drops only the first equal URI, and the shortened list goes back
            // to the view before the URI's path is handed to the delete use case.
            images.remove(selectedImage);
            v.setImageUris(images);
            uploadUseCase.execute(selectedImage.getPath()).subscribe(DeleteImageUseCase.EMPTY_CALLBACK);
        });
    }

    @Override
    public void bindView(PostOfficeEvaluationView view, int flags) {
        super.bindView(view, flags);

        // Registration happens on the first bind and is undone only in onDestroy. EventBus rejects
        // registering the same subscriber twice.
        if (!eventBus.isRegistered(this)) {
            eventBus.register(this);
        }
        final String postOfficeId = view.getPostOfficeId();
        final String postOfficeName = view.getPostOfficeName();
        final boolean alreadyEvaluated = view.isAlreadyEvaluated();

        // Both the id and the name are needed to show the office; the address is passed as the
        // view returns it.
        if ((postOfficeId != null) && (postOfficeName != null)) {
            view.showPostOffice(postOfficeId, postOfficeName, view.getPostOfficeAddress());
        }

        // Only flags 0 and 2 act here. With 0 and a known id, the form is hidden until the load
        // callback decides; with 2, a stored already-evaluated state is shown again without a
        // reload. Any other value only shows the office.
        switch (flags) {
            case 0:
                if (postOfficeId != null) {
                    view.hideForm();
                    loadPostOffice(postOfficeId);
                }
                break;
            case 2:
                if (alreadyEvaluated) {
                    view.hideForm();
                    view.showAlreadyEvaluatedError();
                }
                break;
        }
    }

    public void submit() {
        withView(v -> {
            final String postOfficeId = v.getPostOfficeId();
            final String postOfficeName = v.getPostOfficeName();
            // Without both the id and the name, nothing else is read and the post office error is
            // shown.
            if ((postOfficeId == null) || (postOfficeName == null)) {
                v.showPostOfficeRequiredError();
                return;
            }

            final Collection<VisitPurpose> purposes = collectVisitPurposes(v);
            final int waitTime = v.getWaitingTime();
            final int convenience = v.getConvenienceRating();
            final int tidiness = v.getTidinessRating();
            final int friendliness = v.getFriendlinessRating();
            final int competence = v.getCompetenceRating();

            // A waiting time or a one-star rating requires at least one visit purpose
            if (!anyPositive(convenience, tidiness, friendliness, competence)) {
                v.showRatingRequiredError();
            } else if (((waitTime != 0) && purposes.isEmpty()) || (containsOne(convenience, tidiness, friendliness, competence) && purposes.isEmpty())) {
                v.showVisitPurposeRequiredError();
            } else {
                final PostOfficeEvaluation evaluation = new PostOfficeEvaluation(postOfficeId, postOfficeName, v.getPostOfficeAddress(), purposes);

                // Only positive values are set on the evaluation, so zero ratings and a zero
                // waiting time stay unset.
                if (waitTime > 0) {
                    evaluation.setWaitingTime(waitTime);
                }

                if (convenience > 0) {
                    evaluation.setConvenience(convenience);
                }

                if (tidiness > 0) {
                    evaluation.setTidiness(tidiness);
                }

                if (friendliness > 0) {
                    evaluation.setFriendliness(friendliness);
                }

                if (competence > 0) {
                    evaluation.setCompetence(competence);
                }

                final CharSequence comment = v.getComment();
                if (!TextUtils.isEmpty(comment)) {
                    evaluation.setComment(comment.toString());
                }

                // Each image URI becomes a File built from its path; when the view's list is
                // empty, no images are set.
                final List<Uri> images = v.getImageUris();
                if (!CollectionUtils.isEmpty(images)) {
                    final List<File> files = new ArrayList<>();

                    for (Uri image : images) {
                        files.add(new File(image.getPath()));
                    }

                    evaluation.setImages(files);
                }

                submitEvaluation(evaluation);
                // The view gets the office id and whether the device is offline, checked right
                // after the submit call.
                v.onEvaluationSubmitted(!networkChecker.isOnline(), postOfficeId);
            }
        });
    }

    @Override
    public void onDestroy() {
        // Unregisters before the base cleanup, matching the single registration made in bindView.
        eventBus.unregister(this);

        super.onDestroy();
    }

    @Subscribe
    public void onEvent(PostOfficeSearchFragment.PostOfficeSelectedEvent event) {
        withView(v -> {
            v.resetForm();
            v.hideForm();
            loadPostOffice(event.postOffice.getId());
            v.showPostOffice(event.postOffice.getId(), event.postOffice.getName(), event.postOffice.getAddress());
            v.closeSearch();
        });
    }

    @Subscribe
    public void onEvent(SearchFragment.CloseEvent event) {
        withView(PostOfficeEvaluationView::closeSearch);
    }

    @Subscribe
    public void onEvent(ImagePickerFragment.ImagesPickedEvent event) {
        // Adds picked images to the view's current list until it holds three. For example, with
        // two attached and three picked, one is added, i stops at 1 of 3, and the limit message
        // shows. The list is set back on the view only when it is not empty.
        withView(v -> {
            final List<Uri> selectedImages = event.images;
            final List<Uri> currentImages = v.getImageUris();
            int i = 0;
            // At most three images can be attached
            while ((currentImages.size() < 3) && (i < selectedImages.size())) {
                currentImages.add(selectedImages.get(i++));
            }
            if (i < selectedImages.size()) {
                v.showImageLimitMessage();
            }
            if (!currentImages.isEmpty()) {
                v.setImageUris(currentImages);
            }
        });
    }
}
