package com.norroria.welreza.client.android.di.component

import android.content.Context

import com.norroria.welreza.client.android.di.PresentationOtherDependencies

/**
 * Throws ClassCastException if the application context does not implement
 * PresentationOtherDependencies.
 */
val Context.presentationComponent: PresentationComponent
    get() =
        (applicationContext as PresentationOtherDependencies).getPresentationComponent()
