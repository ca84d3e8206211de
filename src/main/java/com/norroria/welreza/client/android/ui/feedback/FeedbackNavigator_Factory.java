/*
 * Dagger factory that builds a FeedbackNavigator from the activity provider, creating a new
 * navigator on every get(). The feedback component wraps it in DoubleCheck, so its consumers share
 * one instance.
 */
package com.norroria.welreza.client.android.ui.feedback;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class FeedbackNavigator_Factory implements Factory<FeedbackNavigator> {
    private final Provider activityProvider;

    public FeedbackNavigator_Factory(Provider provider) {
        this.activityProvider = provider;
    }

    public static FeedbackNavigator_Factory create(Provider provider) {
        return new FeedbackNavigator_Factory(provider);
    }

    public static FeedbackNavigator newInstance(FragmentActivity fragmentActivity) {
        return new FeedbackNavigator(fragmentActivity);
    }

    @Override
    public FeedbackNavigator get() {
        // The provider is raw, so its result is cast to FragmentActivity and fails with
        // ClassCastException if another type is supplied.
        return newInstance((FragmentActivity) this.activityProvider.get());
    }
}
