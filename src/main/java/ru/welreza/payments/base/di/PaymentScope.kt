package ru.welreza.payments.base.di

import javax.inject.Scope
import kotlin.annotation.MustBeDocumented

/**
 * Scope-аннотация компонента платежей
 */
@Retention(value = AnnotationRetention.RUNTIME)
@Scope
@MustBeDocumented
annotation class PaymentScope
