/*
 * Loads one issue, maps it to IssueDetailsData and pushes it into an IssueDetailsView.
 * loadForState picks the first source, network or cache, while refreshes and event-bus
 * notifications for the same issue reload from the cache; each result goes through applyDetails,
 * which fills every field and sets section visibility. Rating takes two steps: onRatingChanged
 * shows the rate button for a new non-zero value, and onRateClick shows a thank-you message, sends
 * the rating and applies the returned details. The presenter listens on the event bus only between
 * attachView and detachView.
 */
package com.norroria.welreza.client.android.ui.issues.details;

import android.net.Uri;

import com.norroria.welreza.client.android.base.events.issues.BusEvent;
import com.norroria.welreza.client.android.base.presenter.BasePresenter;
import com.norroria.welreza.client.android.ui.issues.details.model.IssueDetailsData;
import com.norroria.welreza.client.android.ui.issues.details.model.IssueDetailsMapper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import ru.welreza.android.domain.Subscriptions;
import ru.welreza.android.domain.network.ConnectivityChecker;
import ru.welreza.android.domain.usecase.issues.CachedIssueUseCase;
import ru.welreza.android.domain.usecase.issues.IssueDetailsUseCase;
import ru.welreza.android.domain.usecase.issues.RateIssueUseCase;
import ru.welreza.android.domain.usecase.schedulers.SchedulerProvider;

import rx.Subscription;

public class IssueDetailsPresenter extends BasePresenter<IssueDetailsView> {

    private final EventBus eventBus;
    private final IssueDetailsUseCase issueDetailsUseCase;
    private final CachedIssueUseCase cachedIssueUseCase;
    private final RateIssueUseCase rateUseCase;
    private final ConnectivityChecker connectivityChecker;
    private final IssueDetailsMapper mapper;

    /**
     * A load starts only when its field reports unsubscribed; RxJava unsubscribes once a stream
     * terminates, so at most one network and one cached load run at a time.
     */
    private Subscription issueSubscription = Subscriptions.empty();
    private Subscription cachedSubscription = Subscriptions.empty();

    public IssueDetailsPresenter(
        final SchedulerProvider schedulerProvider,
        final EventBus eventBus,
        final IssueDetailsUseCase issueDetailsUseCase,
        final CachedIssueUseCase cachedIssueUseCase,
        final RateIssueUseCase rateUseCase,
        final ConnectivityChecker connectivityChecker,
        final IssueDetailsMapper mapper
    ) {

        super(schedulerProvider);

        this.eventBus = eventBus;
        this.issueDetailsUseCase = issueDetailsUseCase;
        this.cachedIssueUseCase = cachedIssueUseCase;
        this.rateUseCase = rateUseCase;
        this.connectivityChecker = connectivityChecker;
        this.mapper = mapper;

    }

    /**
     * A null view is skipped. showDetails runs first so getDetails already returns the new data,
     * then the content pane is shown before the fields are filled.
     */
    private static void applyDetails(final IssueDetailsView view, final IssueDetailsData details) {

        if (view == null) {

            return;

        }

        view.showDetails(details);
        view.showContent();

        view.setToolbarTitle(details.getToolbarTitle());

        view.setCloseCommentText(details.getCloseComment());
        view.setRating(details.getRating());
        view.setTitle(details.getTitle());
        view.setStatus(details.getStatus());
        view.setLocation(details.getLocation());
        view.setSubject(details.getSubject());
        view.setDescription(details.getDescription());

        final boolean closedItem = details.isClosed();
        final boolean canRate = details.isRatable();

        view.setCloseCommentVisible(closedItem);
        view.setRatingVisible(canRate);
        // The divider shows when either section does: a closed issue that cannot be rated still
        // gets it, and only an open, unratable one hides it.
        view.setCloseCommentDividerVisible(closedItem || canRate);
        // The rate button starts hidden after each apply; only a later user rating change can show
        // it.
        view.setRateButtonVisible(false);
        // A null description hides the section while an empty string still shows it; getPhotos
        // must return a list, even an empty one.
        view.setDescriptionVisible(details.getDescription() != null);
        view.setPhotosVisible(!details.getPhotos().isEmpty());

    }

    private static void setLoading(final IssueDetailsView view, final boolean loading) {

        if (view == null) {

            return;

        }

        view.setRefreshing(loading);

    }

    private void loadCachedIssue(final String id) {

        if (cachedSubscription.isUnsubscribed()) {

            // delayError true lets details emitted before a failure still reach the view; both
            // failure and completion end the refresh indicator.
            cachedSubscription = cachedIssueUseCase.execute(id)
                .map(mapper::map)
                .observeOn(mainScheduler, true)
                .subscribe(
                    details -> runOnView(view -> applyDetails(view, details)),
                    error -> runOnView(view -> setLoading(view, false)),
                    () -> runOnView(view -> setLoading(view, false))
                );

        }

    }

    private void loadIssue(final String id) {

        if (issueSubscription.isUnsubscribed()) {

            issueSubscription = issueDetailsUseCase.execute(id)
                .map(mapper::map)
                .observeOn(mainScheduler, true)
                .subscribe(
                    details -> runOnView(view -> applyDetails(view, details)),
                    error -> runOnView(view -> setLoading(view, false)),
                    () -> runOnView(view -> setLoading(view, false))
                );

        }

    }

    public void onRatingChanged(final float ratingValue) {

        // The button shows only for a non-zero rating that differs from the stored one: with a
        // stored 3, picking 4 shows it and picking 3 again hides it.
        runOnView(view -> view.setRateButtonVisible(ratingValue != 0F && ratingValue != view.getDetails().getRating()));

    }

    public void openPhotoGallery(final int initialPosition) {

        runOnView(
            view -> {

                // The view's URIs become strings in their original order, so initialPosition still
                // indexes the same photo.
                final List<String> images = new ArrayList<>();

                for (Uri uri : view.getDetails().getPhotos()) {

                    images.add(uri.toString());

                }

                view.showPhotoGallery(initialPosition, images);

            }
        );

    }

    @Override
    public void loadForState(final IssueDetailsView view, final int loadingType) {

        super.loadForState(view, loadingType);

        final String issueId = view.getIssueId();

        switch (loadingType) {
            // Type 0 shows progress and loads from the cache for a push-opened screen or the
            // network otherwise; types 1 and 2 reload from the network without progress; other
            // values load nothing.
            case 0:
                view.showProgress();
                if (view.isFromPush()) {
                    loadCachedIssue(issueId);
                } else {
                    loadIssue(issueId);
                }
                break;
            case 1:
            case 2:
                loadIssue(issueId);
                break;
            default:
                break;
        }

    }

    @Override
    public void attachView(final IssueDetailsView view, final int loadingType) {

        super.attachView(view, loadingType);

        // Registered after the superclass attach and unregistered before its detach, so onEvent is
        // delivered only in between.
        eventBus.register(this);

    }

    public void onRefresh() {

        runOnView(
            view -> {

                view.setRefreshing(true);
                // The refresh gesture reloads from the cached use case, not the network one.
                loadCachedIssue(view.getIssueId());

            }
        );

    }

    @Override
    public void detachView() {

        eventBus.unregister(this);

        super.detachView();

    }

    public void onRateClick() {

        // The message is chosen by connectivity before the send starts; the send stream is not
        // stored in a field, so each click starts its own send, it carries the truncated integer
        // rating, and its errors are ignored.
        runOnView(
            view -> {

                // Show explanation
                if (connectivityChecker.isConnected()) {

                    view.showFeedbackSent();

                } else {

                    view.showFeedbackWillBeSent();

                }

                // Send rate
                rateUseCase.execute(view.getIssueId(), view.getRating())
                    .map(mapper::map)
                    .observeOn(mainScheduler)
                    .subscribe(
                        details -> runOnView(viewInner -> applyDetails(viewInner, details)),
                        error -> { }
                    );

            }
        );

    }

    @Subscribe
    public void onEvent(BusEvent event) {

        runOnView(
            view -> {

                // Events for other issues are ignored; a match reloads from the cache through the
                // same guard as refresh.
                if (view.getIssueId().equals(event.issueId)) {

                    loadCachedIssue(event.issueId);

                }

            }
        );

    }

}
