/*
 * Presenter for the postal code screen: each action (load, create, rename, delete) sets up a use
 * case, subscribes to its observable and hands the subscription to addDisposable in the base
 * presenter. Success callbacks turn domain PostalCode objects into view models with the mapper and
 * push them to the view, and every error callback forwards to handleCommonErrors with false. Only
 * the list fetch also keeps its subscription in a field, so that repeated load calls do not start
 * overlapping fetches. onActivityResult either fetches again or redraws from the state the view
 * already holds.
 */
package com.norroria.welreza.client.android.ui.pc;

import com.norroria.welreza.client.android.base.presenter.ApiCheckerNullViewPresenter;
import com.norroria.welreza.client.android.di.scope.PerActivity;
import com.norroria.welreza.client.android.ui.pc.viewmodel.PostalCodeViewModel;
import com.norroria.welreza.client.android.ui.pc.viewmodel.PostalCodeViewModelMapper;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import kotlin.Pair;

import ru.welreza.android.domain.model.pc.PostalCode;
import ru.welreza.android.domain.usecase.base.EmptyDisposable;
import ru.welreza.android.domain.usecase.pc.CreatePostalCode;
import ru.welreza.android.domain.usecase.pc.DeletePostalCodes;
import ru.welreza.android.domain.usecase.pc.GetPostalCodes;
import ru.welreza.android.domain.usecase.pc.UpdatePostalCodeName;
import ru.welreza.android.domain.usecase.share.CheckApiVersion;

@PerActivity
public class PostalCodePresenter extends ApiCheckerNullViewPresenter<PostalCodeView> {

    private final GetPostalCodes getPostalCodesUseCase;
    private final CreatePostalCode createPostalCodeUseCase;
    private final UpdatePostalCodeName updatePostalCodeNameUseCase;
    private final DeletePostalCodes deletePostalCodesUseCase;

    private final PostalCodeViewModelMapper viewModelMapper;

    /**
     * Also held here so loadPostalCodes can check whether the last list fetch is
     * still running.
     */
    private Disposable subscription = new EmptyDisposable();

    PostalCodePresenter(final GetPostalCodes getPostalCodesUseCase,
                        final CreatePostalCode createPostalCodeUseCase,
                        final UpdatePostalCodeName updatePostalCodeNameUseCase,
                        final DeletePostalCodes deletePostalCodesUseCase,
                        final PostalCodeViewModelMapper viewModelMapper,
                        final CheckApiVersion checkApiVersionUseCase){
        super(checkApiVersionUseCase);
        this.getPostalCodesUseCase = getPostalCodesUseCase;
        this.createPostalCodeUseCase = createPostalCodeUseCase;
        this.updatePostalCodeNameUseCase = updatePostalCodeNameUseCase;
        this.deletePostalCodesUseCase = deletePostalCodesUseCase;

        this.viewModelMapper = viewModelMapper;
    }

    /**
     * Builds one (code, creation date) pair per view model, in the collection's iteration order,
     * turning the millisecond creation time back into a Date; for example creationTime 1500
     * becomes new Date(1500). An empty collection gives an empty list.
     */
    private List<Pair<String, Date>> toCodeDatePairs(final Collection<PostalCodeViewModel> viewModels) {
        final List<Pair<String, Date>> result = new ArrayList<>();
        for (PostalCodeViewModel vm : viewModels) {
            result.add(new Pair<String, Date>(vm.getCode(), new Date(vm.getCreationTime())));
        }
        return result;
    }

    private void onCodeCreated(final PostalCode postalCode){
        // The editor is cleared with null rather than a model, so it is empty before the new code
        // is shown.
        getView().clearEditor(null);
        getView().showCreatedCode(viewModelMapper.map2(postalCode));
    }

    private void onCreateError(final Throwable error) {
        handleCommonErrors(error, false);
    }

    /**
     * Receives the list emitted by the delete use case, which replaces the shown list before the
     * progress indicator is hidden.
     */
    private void onListLoaded(final List<PostalCode> postalCodes) {
        this.getView().showPostalCodes(viewModelMapper.mapList(postalCodes));
        this.getView().hideProgress();
    }

    private void onListLoadError(final Throwable error) {
        handleCommonErrors(error, false);
    }

    /**
     * Unlike onListLoaded, this only replaces the list and leaves the progress indicator as it is.
     */
    private void onListRefreshed(final List<PostalCode> postalCodes){
        getView().showPostalCodes(viewModelMapper.mapList(postalCodes));
    }

    private void onRefreshError(final Throwable throwable){
        handleCommonErrors(throwable, false);
    }

    private void onCodeUpdated(final PostalCode postalCode){
        getView().showUpdatedCode(viewModelMapper.map2(postalCode));
    }

    private void onUpdateError(final Throwable error){
        handleCommonErrors(error, false);
    }

    void loadPostalCodes(){
        // A new fetch starts only when the stored subscription reports disposed; while the
        // previous fetch is still active the call does nothing.
        if(subscription.isDisposed()) {
            subscription = getPostalCodesUseCase.createObservable()
                    .subscribe(codes -> onListRefreshed((List<PostalCode>) codes),
                            error -> onRefreshError((Throwable) error));
            // Kept in the field for the check above and also added to the base presenter's
            // disposables.
            addDisposable(subscription);
        }
    }

    /**
     * The creation date comes from the device clock at the moment of the call, not from the view
     * model. In the mapper it is later combined with the code to form the item id.
     */
    void createPostalCode(final PostalCodeViewModel postalCode){
        addDisposable(
                createPostalCodeUseCase.setArgs(
                        CreatePostalCode.Args.create(postalCode.getCode(),
                                postalCode.getAddress(),
                                postalCode.getName(),
                                new Date(System.currentTimeMillis())))
                        .createObservable()
                        .subscribe(code -> onCodeCreated((PostalCode) code),
                                error -> onCreateError((Throwable) error))
        );
    }

    void deletePostalCodes(final Collection<PostalCodeViewModel> viewModels){
        addDisposable(
                deletePostalCodesUseCase.setCodes(toCodeDatePairs(viewModels))
                        .createObservable()
                        .subscribe(postalCodes -> onListLoaded((List<PostalCode>) postalCodes),
                                error -> onListLoadError((Throwable) error))
        );
    }

    @Override
    public void onActivityResult(final PostalCodeView view, final int resultCode) {
        super.onActivityResult(view, resultCode);
        // A result code of 0 triggers a fresh fetch. Any other result keeps the current data: it
        // drops a non-empty selection, puts the current code back into the editor and redraws the
        // items the view holds.
        if (resultCode == 0) {
            loadPostalCodes();
        } else {
            if (view.getSelection().getCount() != 0) {
                view.clearSelection();
            }
            view.clearEditor(view.getCurrentPostalCode());
            view.showPostalCodes(view.getPostalCodeItems());
        }
    }

    /**
     * The stored creation time and code are sent along with the new name, and only the name comes
     * from the user's edit.
     */
    void updatePostalCode(final PostalCodeViewModel postalCodeViewModel){
        addDisposable(
                updatePostalCodeNameUseCase.setArgs(
                        UpdatePostalCodeName.Args.create(
                                new Date(postalCodeViewModel.getCreationTime()),
                                postalCodeViewModel.getName(),
                                postalCodeViewModel.getCode()))
                        .createObservable()
                .subscribe(postalCode -> onCodeUpdated((PostalCode) postalCode),
                        error -> onUpdateError((Throwable) error))
        );
    }
}
