/*
 * Reaches the app-wide presentation component from any Context by casting the application context
 * to PresentationOtherDependencies, so if the application does not implement that interface, every
 * accessor here throws ClassCastException.
 */
@file:JvmName("PresentationComponentKt")

package com.norroria.welreza.client.android.di.component

import android.content.Context

import com.norroria.welreza.client.android.di.PresentationOtherDependencies

val Context.presentationComponent: PresentationComponent
    get() =
        (applicationContext as PresentationOtherDependencies).getPresentationComponent()

/**
 * The JvmName values keep this function, the one below and the property getter apart on the JVM,
 * where they would otherwise share one signature.
 */
@JvmName("presentationComponentOfContext")
fun Context.getPresentationComponent(): PresentationComponent = presentationComponent

@JvmName("presentationComponentOfApplication")
fun getPresentationComponent(applicationContext: Context): PresentationComponent =
    applicationContext.presentationComponent
