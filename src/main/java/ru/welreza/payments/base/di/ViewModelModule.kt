/*
 * Empty Dagger module; it declares no bindings.
 */
package ru.welreza.payments.base.di

import dagger.Module

@Module
abstract class ViewModelModule
