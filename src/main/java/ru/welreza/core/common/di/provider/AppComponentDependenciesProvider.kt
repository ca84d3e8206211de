/*
 * Implemented by whatever holds the app-wide dependencies, so others can reach them.
 */
package ru.welreza.core.common.di.provider

import ru.welreza.core.common.di.AppComponentDependencies

interface AppComponentDependenciesProvider {

    val appComponentDependencies: AppComponentDependencies
}
