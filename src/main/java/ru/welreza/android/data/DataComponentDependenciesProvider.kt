package ru.welreza.android.data

/**
 * Supplies the [DataComponentDependencies] instance.
 */
interface DataComponentDependenciesProvider {
    /**
     * Returns the dependencies that the data layer is built from.
     */
    fun getDependencies(): DataComponentDependencies
}
