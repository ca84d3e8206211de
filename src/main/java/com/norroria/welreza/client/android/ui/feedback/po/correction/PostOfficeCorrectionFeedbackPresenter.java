/*
 * Presenter for the post office correction form. It loads an office by id into the view and reacts
 * to offices picked in search. It turns the checked mistakes, the comment and any photo
 * attachments into a PostOfficeMistake, which it then submits. Loads and submissions use separate
 * SerialDisposables, and destroy disposes both. Each public entry point reaches the view only
 * through withView, and errors from either request go to handleCommonErrors.
 */
package com.norroria.welreza.client.android.ui.feedback.po.correction;

import io.reactivex.Observable;
import android.text.TextUtils;

import com.norroria.welreza.client.android.base.presenter.ApiCheckerPresenterImpl;
import com.norroria.welreza.client.android.base.view.LCView;
import com.norroria.welreza.client.android.di.scope.PerActivity;
import com.norroria.welreza.client.android.ui.feedback.po.search.PostOfficeSearchView;
import com.norroria.welreza.client.android.ui.po.details.viewmodel.PostOfficeDetailsViewModel;
import com.norroria.welreza.client.android.ui.po.details.viewmodel.PostOfficeDetailsViewModelMapper;
import com.norroria.welreza.client.android.ui.sendezp.PreviewData;

import io.reactivex.disposables.SerialDisposable;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import ru.welreza.android.domain.helper.ConnectivityHelper;
import ru.welreza.android.domain.model.po.DataMistake;
import ru.welreza.android.domain.model.po.PostOfficeMistake;
import ru.welreza.android.domain.usecase.fb.CorrectPostOfficeData;
import ru.welreza.android.domain.usecase.po.GetPostOffice;
import ru.welreza.android.domain.usecase.share.CheckApiVersion;
import ru.welreza.android.logger.Logger;
import ru.welreza.android.utils.CollectionUtil;
import ru.welreza.entities.po.PostOffice;

@PerActivity
public final class PostOfficeCorrectionFeedbackPresenter
        extends ApiCheckerPresenterImpl<PostOfficeCorrectionFeedbackView> {
    private final GetPostOffice getPostOffice;
    private final CorrectPostOfficeData correctPostOfficeData;
    private final PostOfficeDetailsViewModelMapper viewModelMapper;
    private final ConnectivityHelper connectivityHelper;
    /**
     * Setting a new subscription on a SerialDisposable disposes the old one, so a later submit or
     * load cancels an earlier one of the same kind that is still running.
     */
    private final SerialDisposable submitDisposable = new SerialDisposable();
    private final SerialDisposable loadDisposable = new SerialDisposable();

    public PostOfficeCorrectionFeedbackPresenter(GetPostOffice getPostOffice,
                                                 CorrectPostOfficeData correctPostOfficeData,
                                                 PostOfficeDetailsViewModelMapper viewModelMapper,
                                                 CheckApiVersion checkApiVersion,
                                                 ConnectivityHelper connectivityHelper) {
        super(checkApiVersion);
        this.getPostOffice = getPostOffice;
        this.correctPostOfficeData = correctPostOfficeData;
        this.viewModelMapper = viewModelMapper;
        this.connectivityHelper = connectivityHelper;
    }

    private void showOffice(PostOffice postOffice, PostOfficeCorrectionFeedbackView view) {
        // A null office from the use case leaves the view unchanged.
        if (postOffice != null) {
            view.showOfficeDetails(viewModelMapper.map(postOffice));
        }
    }

    private void onOfficeLoaded(PostOffice postOffice) {
        withView(view -> showOffice(postOffice, view));
    }

    private void onLoadError(Throwable error) {
        handleCommonErrors(error, false);
    };

    private void reloadOffice(PostOfficeCorrectionFeedbackView view) {
        // With no office chosen yet there is nothing to reload, so the loading state is not shown
        // either.
        if (view.getOfficeId() == null) {
            return;
        }
        view.showLoading();
        loadOffice(view.getOfficeId());
    }
    
    private void onOfficeFound(PostOfficeSearchView.PostOfficeFoundEvent event,
                               PostOfficeCorrectionFeedbackView view) {
        // The suggestion's postal code is used both as the displayed id and as the id passed to
        // loadOffice, so the details that arrive later belong to the picked office.
        view.showLoading();
        view.showFoundOffice(event.suggestion.getPostalCode(), event.suggestion.getAddress(),
                event.suggestion.getPochtomat());
        view.showSearch();
        loadOffice(event.suggestion.getPostalCode());
    };

    private void submitCorrection(PostOfficeCorrectionFeedbackView view) {
        String postOfficeId = view.getOfficeId();
        String postOfficeName = view.getOfficeAddress();
        // Validation runs in order. A missing id or address reports an invalid form before any
        // mistakes are checked. An empty mistake map then reports that nothing changed. In either
        // case nothing is submitted.
        if (postOfficeId == null || postOfficeName == null) {
            view.showInvalidForm();
            return;
        }

        Map<DataMistake, String> mistakes = collectMistakes(view);
        if (mistakes.isEmpty()) {
            view.showNoChangesError();
            return;
        }
        PostOfficeMistake result = new PostOfficeMistake(0, postOfficeId, postOfficeName,
                view.isAddressConfirmed(), null, mistakes, null);
        String comment = view.getComment();
        if (!TextUtils.isEmpty(comment)) {
            result.setComment(comment);
        }
        // Each attachment becomes a File built from its stored path; when there are no
        // attachments, setPhotos is not called.
        List<PreviewData> photos = view.getAttachments();
        if (!CollectionUtil.isEmpty(photos)) {
            List<File> filePhotos = new ArrayList<>();
            for (PreviewData pd: photos) {
                filePhotos.add(new File(pd.getAttachInfo().getFilePath()));
            }
            result.setPhotos(filePhotos);
        }
        submitMistake(result);
        // The offline flag is set right after the submission is started, from the connectivity at
        // that moment rather than from the outcome of the request.
        view.setOfflineState(!connectivityHelper.isConnected());
    };

    private void loadOffice(String officeId) {
        // hideProgress runs only when the observable completes. An error goes to onLoadError
        // instead, so hideProgress is not called on that path.
        loadDisposable.set(
                ((Observable<PostOffice>) getPostOffice.setPostOfficeId(officeId)
                        .createObservable())
                        .doOnComplete(this::hideProgress)
                        .subscribe(this::onOfficeLoaded,
                                this::onLoadError));
    }

    private void collectMistake(PostOfficeCorrectionFeedbackView view,
                                LinkedHashMap<DataMistake, String> result,
                                DataMistake dataMistake) {
        if (view.isMistakeChecked(dataMistake)) {
            result.put(dataMistake, view.getMistakeComment(dataMistake));
        }
    }
    private Map<DataMistake, String> collectMistakes(PostOfficeCorrectionFeedbackView view) {
        // Iterating DataMistake.values() into a LinkedHashMap keeps the entries in enum
        // declaration order. For example, if only the second and fourth constants are checked, the
        // map holds exactly those two, with the second first, each paired with its comment.
        LinkedHashMap<DataMistake, String> result = new LinkedHashMap<>();
        for (DataMistake m: DataMistake.values()) {
            collectMistake(view, result, m);
        }
        return result;

    }
    private void submitMistake(PostOfficeMistake mistake) {
        // A successful result is only logged; the view gets no success callback from this
        // presenter.
        submitDisposable.set(((Observable<?>) correctPostOfficeData.setMistake(mistake)
                .createObservable())
                .subscribe(r -> Logger.debug(() -> "EmptyResult" + r),
                        this::onSubmitError));
    }

    private void onSubmitError(Throwable error) {
        handleCommonErrors(error, false);
    };

    private void hideProgress() {
        withView(LCView::hideLoading);
    }

    @Override
    public void onActivityResult(PostOfficeCorrectionFeedbackView view, int requestCode) {
        super.onActivityResult(view, requestCode);
        // Restores the screen after returning from another activity. A pending load is restarted
        // for the current id. When the view reports isEmpty, it re-shows the model it already
        // holds without a new request. An error state is shown again.
        if (view.isLoading()){
            view.showLoading();
            String officeId = view.getOfficeId();
            if (officeId != null) {
                loadOffice(officeId);
            }
        } else if(view.isEmpty()) {
            view.hideLoading();
            PostOfficeDetailsViewModel viewModel = view.getOfficeModel();
            if (viewModel != null) {
                view.showOfficeDetails(viewModel);
            }
        } else if(view.hasError()) {
            view.showError();
        }
    }

    public void onSearchClick() {
        withView(PostOfficeCorrectionFeedbackView::showSearch);
    };

    public void retryLoad() {
        withView(this::reloadOffice);
    };

    public void onPostOfficeFound(PostOfficeSearchView.PostOfficeFoundEvent event) {
        withView(view -> onOfficeFound(event, view));
    };

    public void onSubmit() {
        withView(this::submitCorrection);
    };

    @Override
    public void destroy() {
        // Both request subscriptions are disposed before the base presenter is torn down.
        loadDisposable.dispose();
        submitDisposable.dispose();
        super.destroy();
    }
}
