/*
 * Sets the JVM class name for this file's top-level functions.
 */
@file:JvmName("MoneySectionPmKt")

package com.norroria.welreza.client.android.ui.home

import io.reactivex.Observable
import me.soldavio.rxpm.PresentationModel
import ru.welreza.android.domain.model.ud.UserInfo
import ru.welreza.android.domain.preferences.analytics.AnalyticsManager
import ru.welreza.android.domain.provider.StringProvider
import ru.welreza.entities.home.StaticSections

/**
 * Builds a MoneySectionPm and attaches it to the receiver presentation model, so the new model
 * runs as a child of that parent and follows its lifecycle.
 */
fun PresentationModel.createMoneySectionPm(
    staticSectionsObservable: Observable<StaticSections>,
    analyticsManager: AnalyticsManager,
    stringProvider: StringProvider,
    userInfoObservable: Observable<UserInfo>
    ): MoneySectionPm = MoneySectionPm(staticSectionsObservable, analyticsManager, stringProvider, userInfoObservable)
    .also { it.attachToParent(this) }
