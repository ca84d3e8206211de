package ru.welreza.core.common.di

import javax.inject.Scope

/**
 * A scope annotation to tag objects as scoped to a feature.
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
internal annotation class Feature
