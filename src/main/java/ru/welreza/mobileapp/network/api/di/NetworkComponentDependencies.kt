/*
 * Marker interface with no members, so implementers supply nothing yet.
 */
package ru.welreza.mobileapp.network.api.di

interface NetworkComponentDependencies
