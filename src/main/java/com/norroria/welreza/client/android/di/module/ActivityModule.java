/*
 * Supplies the activity given at construction to a dependency graph under two types, Activity and
 * FragmentActivity. It also supplies the activity's current theme, read on each request.
 */
package com.norroria.welreza.client.android.di.module;

import android.app.Activity;
import android.content.res.Resources;

import androidx.fragment.app.FragmentActivity;

import com.norroria.welreza.client.android.di.scope.PerActivity;

import dagger.Module;
import dagger.Provides;

/**
 * Provides the activity that a screen's component is built for, and its theme.
 */
@Module
public class ActivityModule {
    private final FragmentActivity activity;

    public ActivityModule(FragmentActivity activity) {
        this.activity = activity;
    }

    @Provides
    @PerActivity
    public Activity activity() {
        return activity;
    }

    @Provides
    @PerActivity
    public FragmentActivity fragmentActivity() {
        return activity;
    }

    /**
     * This method has no scope, so every request calls getTheme on the activity again.
     */
    @Provides
    public Resources.Theme provideTheme() {
        return activity.getTheme();
    }
}
