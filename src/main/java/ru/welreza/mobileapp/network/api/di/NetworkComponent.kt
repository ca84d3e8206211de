/*
 * Empty Dagger singleton component with no modules, dependencies or exposed bindings.
 */
package ru.welreza.mobileapp.network.api.di

import dagger.Component
import javax.inject.Singleton

@Component
@Singleton
interface NetworkComponent
