/*
 * Builds ImageUriAdapter instances for dependency injection: get() pulls an Activity and an
 * ImageLoader from their providers and passes them to the constructor. It then runs the members
 * injector on the new object before returning it. create() only wires the three collaborators into
 * the factory, and the constructor keeps them for every later get() call.
 */
package com.norroria.welreza.client.android.ui.feedback.po;

import android.app.Activity;

import com.nostra13.universalimageloader.core.ImageLoader;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * A {@link Factory} for {@link ImageUriAdapter}.
 */
public final class ImageUriAdapter_Factory implements Factory<ImageUriAdapter> {
    private final MembersInjector<ImageUriAdapter> imageUriAdapterMembersInjector;
    private final Provider<Activity> activityProvider;
    private final Provider<ImageLoader> imageLoaderProvider;

    public ImageUriAdapter_Factory(
            MembersInjector<ImageUriAdapter> imageUriAdapterMembersInjector,
            Provider<Activity> activityProvider,
            Provider<ImageLoader> imageLoaderProvider) {  
        assert imageUriAdapterMembersInjector != null;
        this.imageUriAdapterMembersInjector = imageUriAdapterMembersInjector;
        assert activityProvider != null;
        this.activityProvider = activityProvider;
        assert imageLoaderProvider != null;
        this.imageLoaderProvider = imageLoaderProvider;
    }

    @Override
    public ImageUriAdapter get() {  
        // Constructor arguments are fetched on every call, so whether two adapters share an
        // Activity or loader depends on what the providers return. Field injection runs only after
        // construction.
        return MembersInjectors.injectMembers(imageUriAdapterMembersInjector, new ImageUriAdapter(activityProvider.get(), imageLoaderProvider.get()));
    }

    public static Factory<ImageUriAdapter> create(
            MembersInjector<ImageUriAdapter> imageUriAdapterMembersInjector,
            Provider<Activity> activityProvider,
            Provider<ImageLoader> imageLoaderProvider) {  
        return new ImageUriAdapter_Factory(imageUriAdapterMembersInjector, activityProvider, imageLoaderProvider);
    }
}
