/*
 * Dagger map key that keys bound functions by a class.
 */
package ru.welreza.payments.base.di

import dagger.MapKey
import kotlin.reflect.KClass

@Retention(value = AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
@MapKey
annotation class ViewModelKey(val value: KClass<*>)
