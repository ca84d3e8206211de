/*
 * Fills the injectable fields of an existing PostOfficeSearchFragment. injectMembers hands the
 * event bus field to the base search fragment's injector, then assigns the suggestion adapter from
 * its provider. injectMAdapter sets only the adapter, for callers that inject that field alone.
 */
package com.norroria.welreza.client.android.ui.feedback.po.search;

import com.norroria.welreza.client.android.ui.shared.search.BaseSearchFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * A {@link MembersInjector} for {@link PostOfficeSearchFragment}.
 */
public final class PostOfficeSearchFragment_MembersInjector implements MembersInjector<PostOfficeSearchFragment> {
    private final Provider<EventBus> mEventBusProvider;
    private final Provider<PostOfficeSuggestionAdapter> mAdapterProvider;

    public PostOfficeSearchFragment_MembersInjector(
            Provider<EventBus> mEventBusProvider, 
            Provider<PostOfficeSuggestionAdapter> mAdapterProvider) {  
        assert mEventBusProvider != null;
        this.mEventBusProvider = mEventBusProvider;
        assert mAdapterProvider != null;
        this.mAdapterProvider = mAdapterProvider;
    }

    public static MembersInjector<PostOfficeSearchFragment> create(
            Provider<EventBus> mEventBusProvider, 
            Provider<PostOfficeSuggestionAdapter> mAdapterProvider) {  
        return new PostOfficeSearchFragment_MembersInjector(mEventBusProvider, mAdapterProvider);
    }

    @Override
    public void injectMembers(PostOfficeSearchFragment instance) {  
        // A null fragment is rejected with NullPointerException before any provider is touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The base-class field is set first, then this class's own field, so superclass members
        // are in place before the adapter is assigned.
        BaseSearchFragment_MembersInjector.injectMEventBus(instance, mEventBusProvider);
        instance.mAdapter = mAdapterProvider.get();
    }

    public static void injectMAdapter(PostOfficeSearchFragment instance, Provider<PostOfficeSuggestionAdapter> mAdapterProvider) {
        instance.mAdapter = mAdapterProvider.get();
    }
}
