/*
 * Supplies PostOfficeEvaluationFeedbackPresenter instances. get() asks five providers for the UI
 * event bus, the post-office evaluation and image-deletion use cases, the API version check and
 * the connectivity helper. It builds the presenter from them in that constructor order and then
 * applies the members injector to it. create() and the constructor only store the six
 * collaborators, and no dependency is resolved until get() is called.
 */
package com.norroria.welreza.client.android.ui.feedback.po.evaluation;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

import ru.welreza.android.domain.helper.ConnectivityHelper;
import ru.welreza.android.domain.usecase.fb.EvaluatePostOffice;
import ru.welreza.android.domain.usecase.image.DeleteImage;
import ru.welreza.android.domain.usecase.share.CheckApiVersion;

/**
 * A {@link Factory} for {@link PostOfficeEvaluationFeedbackPresenter}.
 */
public final class PostOfficeEvaluationFeedbackPresenter_Factory implements Factory<PostOfficeEvaluationFeedbackPresenter> {
    /**
     * Applied after construction to fill any injected fields or methods of the presenter that the
     * constructor arguments do not cover.
     */
    private final MembersInjector<PostOfficeEvaluationFeedbackPresenter> postOfficeEvaluationFeedbackPresenterMembersInjector;
    private final Provider<EventBus> uiEventBusProvider;
    private final Provider<EvaluatePostOffice> evaluatePostOfficeProvider;
    private final Provider<DeleteImage> deleteImageProvider;
    private final Provider<CheckApiVersion> checkApiVersionProvider;
    private final Provider<ConnectivityHelper> connectivityHelperProvider;

    public PostOfficeEvaluationFeedbackPresenter_Factory(
            MembersInjector<PostOfficeEvaluationFeedbackPresenter> postOfficeEvaluationFeedbackPresenterMembersInjector,
            Provider<EventBus> uiEventBusProvider,
            Provider<EvaluatePostOffice> evaluatePostOfficeProvider,
            Provider<DeleteImage> deleteImageProvider,
            Provider<CheckApiVersion> checkApiVersionProvider,
            Provider<ConnectivityHelper> connectivityHelperProvider) {  
        // The null checks are Java assertions, so they are evaluated only when assertions are
        // enabled at run time. Otherwise the arguments are stored unchecked.
        assert postOfficeEvaluationFeedbackPresenterMembersInjector != null;
        this.postOfficeEvaluationFeedbackPresenterMembersInjector = postOfficeEvaluationFeedbackPresenterMembersInjector;
        assert uiEventBusProvider != null;
        this.uiEventBusProvider = uiEventBusProvider;
        assert evaluatePostOfficeProvider != null;
        this.evaluatePostOfficeProvider = evaluatePostOfficeProvider;
        assert deleteImageProvider != null;
        this.deleteImageProvider = deleteImageProvider;
        assert checkApiVersionProvider != null;
        this.checkApiVersionProvider = checkApiVersionProvider;
        assert connectivityHelperProvider != null;
        this.connectivityHelperProvider = connectivityHelperProvider;
    }

    @Override
    public PostOfficeEvaluationFeedbackPresenter get() {  
        // Provider order must match the presenter constructor's parameter order. Each call fetches
        // every dependency again, so an unscoped provider yields fresh use-case objects for each
        // presenter.
        return MembersInjectors.injectMembers(postOfficeEvaluationFeedbackPresenterMembersInjector, new PostOfficeEvaluationFeedbackPresenter(uiEventBusProvider.get(), evaluatePostOfficeProvider.get(), deleteImageProvider.get(), checkApiVersionProvider.get(), connectivityHelperProvider.get()));
    }

    /**
     * Static entry point taking the same six arguments, in the same order, as the constructor.
     */
    public static Factory<PostOfficeEvaluationFeedbackPresenter> create(
            MembersInjector<PostOfficeEvaluationFeedbackPresenter> postOfficeEvaluationFeedbackPresenterMembersInjector,
            Provider<EventBus> uiEventBusProvider,
            Provider<EvaluatePostOffice> evaluatePostOfficeProvider,
            Provider<DeleteImage> deleteImageProvider,
            Provider<CheckApiVersion> checkApiVersionProvider,
            Provider<ConnectivityHelper> connectivityHelperProvider) {  
        return new PostOfficeEvaluationFeedbackPresenter_Factory(postOfficeEvaluationFeedbackPresenterMembersInjector, uiEventBusProvider, evaluatePostOfficeProvider, deleteImageProvider, checkApiVersionProvider, connectivityHelperProvider);
    }
}
