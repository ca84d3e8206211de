/*
 * Drives the screen where a tracking number is typed or scanned in. Key input edits the view's
 * text and cursor, and each edit revalidates the text to switch the add button on or off and to
 * show whether subscription is on. Binding the view reads the auth and subscription state, sets
 * the barcode listener and logs an analytics event. Attaching registers the presenter on the
 * EventBus and destroy unregisters it, so item-added events reach onEvent only between those two
 * calls. A scanned barcode is applied only to an empty field, and only when validation reports it
 * complete; it is then passed straight to the add use case.
 */
package com.norroria.welreza.client.android.ui.tracking.addition;

import com.norroria.welreza.client.android.base.presenter.BasePresenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import ru.welreza.android.domain.usecase.items.ItemValidationUseCase;
import ru.welreza.android.domain.usecase.items.TrackingNumberFormatter;
import ru.welreza.android.domain.usecase.items.addition.AnalyticsEvent;
import ru.welreza.android.domain.usecase.items.addition.ItemAddUseCase;
import ru.welreza.android.domain.usecase.items.addition.ItemListenerRegistry;
import ru.welreza.android.domain.usecase.schedulers.SchedulerProvider;
import ru.welreza.android.domain.usecase.tracking.IssueCreationView;
import ru.welreza.android.domain.usecase.tracking.ItemAddedStateUseCase;
import ru.welreza.android.domain.usecase.tracking.TrackedItemUseCase;
import ru.welreza.android.domain.usecase.tracking.UserAuthUseCase;

public final class TrackedItemAddPresenter extends BasePresenter<TrackedItemAddView> {

    private final IssueCreationView issueCreationView;
    private final TrackedItemUseCase trackedItemUseCase;
    private final UserAuthUseCase userAuthUseCase;
    private final ItemAddedStateUseCase itemAddedStateUseCase;
    private final TrackingNumberFormatter trackingNumberFormatter;
    private final ItemValidationUseCase itemValidationUseCase;
    private final ItemListenerRegistry itemListenerRegistry;
    private final AnalyticsEvent analytics;
    private final ItemAddUseCase itemAddUseCase;
    private final EventBus eventBus;

    public TrackedItemAddPresenter(
            SchedulerProvider schedulers,
            ItemValidationUseCase itemValidationUseCase,
            TrackingNumberFormatter trackingNumberFormatter,
            TrackedItemUseCase trackedItemUseCase,
            IssueCreationView issueCreationView,
            UserAuthUseCase userAuthUseCase,
            ItemAddedStateUseCase itemAddedStateUseCase,
            ItemListenerRegistry itemListenerRegistry,
            AnalyticsEvent analytics,
            ItemAddUseCase itemAddUseCase,
            EventBus eventBus
    ) {
        super(schedulers);
        this.itemValidationUseCase = itemValidationUseCase;
        this.trackingNumberFormatter = trackingNumberFormatter;
        this.trackedItemUseCase = trackedItemUseCase;
        this.issueCreationView = issueCreationView;
        this.userAuthUseCase = userAuthUseCase;
        this.itemAddedStateUseCase = itemAddedStateUseCase;
        this.itemListenerRegistry = itemListenerRegistry;
        this.analytics = analytics;
        this.itemAddUseCase = itemAddUseCase;
        this.eventBus = eventBus;
    }

    /**
     * Registers on the EventBus so onEvent receives item-added posts; destroy holds the matching
     * unregister.
     */
    @Override
    public void attachView(TrackedItemAddView view, int state) {
        super.attachView(view, state);
        eventBus.register(this);
    }

    /**
     * Re-evaluates the current text after each edit. It marks whether the field is empty,
     * highlights from the first error position onward, then runs validation, which alone decides
     * the add button. A number with a valid format that is incomplete shows as valid with the
     * button disabled; an invalid format always disables the button.
     */
    public void refreshInput() {
        withView(view -> {
            String input = view.getInput();
            view.setInputNotEmpty(input.length() != 0);

            int index = trackingNumberFormatter.findErrorPosition(input);
            // findErrorPosition returns -1 when there is no error. Otherwise, for an error at 4 in
            // a 10-character input, highlightError receives 4 and 10, the range from the error to
            // the end.
            if (index != -1) {
                view.highlightError(index, input.length());
            }

            // Text is read again from the view rather than reusing the earlier value, so
            // validation sees whatever the view holds after highlighting.
            input = view.getInput();
            ItemValidationUseCase.Result result =
                    (ItemValidationUseCase.Result) itemValidationUseCase.execute(input).get();
            if (result.isFormatValid()) {
                view.showFormatValid();
                if (result.isComplete()) {
                    view.enableAddButton();
                } else {
                    view.disableAddButton();
                }
            } else {
                view.showFormatInvalid();
                view.disableAddButton();
            }
        });
    }

    /**
     * Inserts the typed text through the view and, only when the text actually changed, puts the
     * cursor one place past where it was. With "AB" before the cursor, it lands at 3, which fits a
     * single inserted character.
     */
    public void onTextChanged(String input) {
        withView(view -> {
            String curInput = view.getInput();
            String oldInput = view.getTextBeforeCursor();
            view.insertText(input);
            if (!view.getInput().equals(curInput)) {
                view.setCursorPosition(oldInput.length() + 1);
            }
        });
    }

    /**
     * With a selection, backspace removes the selection. Otherwise it deletes the character before
     * the cursor and moves the cursor back by one: with "ABC" before the cursor, the cursor ends
     * at 2. With nothing before the cursor it does nothing.
     */
    public void onBackspace() {
        withView(view -> {
            if (view.hasSelection()) {
                view.deleteSelection();
            } else {
                String curInput = view.getTextBeforeCursor();
                if (curInput.length() != 0) {
                    view.deleteCharBeforeCursor();
                    view.setCursorPosition(curInput.length() - 1);
                }
            }
        });
    }

    /**
     * The subscription choice is stored outside withView, so storing it does not depend on the
     * view callback running. The view then gets both a message and the matching subscribed
     * indicator.
     */
    public void onSubscribeChanged(boolean checked) {
        issueCreationView.setSubscriptionEnabled(checked);
        withView(view -> {
            if (checked) {
                view.showSubscriptionEnabledMessage();
                view.showSubscribed();
            } else {
                view.showSubscriptionDisabledMessage();
                view.showSubscriptionCancelled();
            }
        });
    }

    /**
     * Subscription state is shown only to authorized users; for everyone else it is hidden. In
     * state 2, a non-empty input gets the cursor moved to its end, so 12 characters put it at 12.
     * Each bind also sets the barcode listener and tracks a create analytics event.
     */
    @Override
    public void bindView(TrackedItemAddView view, int state) {
        super.bindView(view, state);
        if (userAuthUseCase.isAuthorized()) {
            applyAddedState(trackedItemUseCase.isSubscriptionEnabled());
        } else {
            view.hideSubscription();
        }
        if (state == 2) {
            String input = view.getInput();
            if (!input.isEmpty()) {
                view.setCursorPosition(input.length());
            }
        }
        itemListenerRegistry.setListener(listener);
        analytics.track(AnalyticsEvent.Type.create());
    }

    /**
     * Unregisters before the base teardown, pairing with the register in attachView.
     */
    @Override
    public void destroy() {
        eventBus.unregister(this);
        super.destroy();
    }

    /**
     * Records that an item was added, then refreshes the subscribed indicator from the stored
     * subscription flag.
     */
    @Subscribe
    public void onEvent(TrackedItemEvents.ItemAddedEvent event) {
        itemAddedStateUseCase.setItemAdded(true);
        applyAddedState(trackedItemUseCase.isSubscriptionEnabled());
    }

    /**
     * Shows subscribed or not subscribed according to the flag; used by both bindView and the
     * item-added event.
     */
    private void applyAddedState(boolean isActual) {
        withView(view -> {
            if (isActual) {
                view.showSubscribed();
            } else {
                view.showNotSubscribed();
            }
        });
    }

    /**
     * Receives scanner results for this presenter; onCancel has no effect.
     */
    private final ItemListenerRegistry.Listener listener = new ItemListenerRegistry.Listener() {

        @Override
        public void onCancel() {}

        // A barcode fills the field only when the field is empty and validation calls the code
        // complete. A partial code, or text already typed, leaves the screen unchanged. On success
        // the number is set, the view is told, and the add use case runs with it.
        @Override
        public void onBarcodeReceived(String barcode) {
            withView(view -> {
                if (view.getInput().isEmpty()) {
                    ItemValidationUseCase.Result result =
                            (ItemValidationUseCase.Result) itemValidationUseCase.execute(barcode).get();
                    if (result.isComplete()) {
                        view.setInput(barcode);
                        view.onBarcodeApplied();
                        itemAddUseCase.execute(barcode).get();
                    }
                }
            });
        }
    };
}
