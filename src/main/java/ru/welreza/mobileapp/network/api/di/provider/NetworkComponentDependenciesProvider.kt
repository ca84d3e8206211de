/*
 * Marker interface with no members, so implementers provide nothing yet.
 */
package ru.welreza.mobileapp.network.api.di.provider

interface NetworkComponentDependenciesProvider
