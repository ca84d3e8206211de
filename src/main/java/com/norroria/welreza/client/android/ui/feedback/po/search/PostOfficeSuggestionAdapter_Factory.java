/*
 * Creates PostOfficeSuggestionAdapter instances from a provided Activity, then runs the adapter's
 * members injector on the result before handing it out. The static create() only stores the
 * injector and the provider, and the Activity is fetched again on each get() call.
 */
package com.norroria.welreza.client.android.ui.feedback.po.search;

import android.app.Activity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * A {@link Factory} for {@link PostOfficeSuggestionAdapter}.
 */
public final class PostOfficeSuggestionAdapter_Factory implements Factory<PostOfficeSuggestionAdapter> {
    private final MembersInjector<PostOfficeSuggestionAdapter> postOfficeSuggestionAdapterMembersInjector;
    private final Provider<Activity> activityProvider;

    public PostOfficeSuggestionAdapter_Factory(
            MembersInjector<PostOfficeSuggestionAdapter> postOfficeSuggestionAdapterMembersInjector,
            Provider<Activity> activityProvider) {  
        assert postOfficeSuggestionAdapterMembersInjector != null;
        this.postOfficeSuggestionAdapterMembersInjector = postOfficeSuggestionAdapterMembersInjector;
        assert activityProvider != null;
        this.activityProvider = activityProvider;
    }

    @Override
    public PostOfficeSuggestionAdapter get() {  
        // Injection happens after construction, so the constructor cannot rely on injected fields.
        // The returned adapter is the same object that was passed to the injector.
        return MembersInjectors.injectMembers(postOfficeSuggestionAdapterMembersInjector, new PostOfficeSuggestionAdapter(activityProvider.get()));
    }

    public static Factory<PostOfficeSuggestionAdapter> create(
            MembersInjector<PostOfficeSuggestionAdapter> postOfficeSuggestionAdapterMembersInjector,
            Provider<Activity> activityProvider) {  
        return new PostOfficeSuggestionAdapter_Factory(postOfficeSuggestionAdapterMembersInjector, activityProvider);
    }
}
