/*
 * Empty Dagger module that the payment component includes; it declares no bindings.
 */
package ru.welreza.payments.base.di

import dagger.Module

@Module
abstract class CommonUiModule
