/*
 * Marker interface with no members, implemented by the image and feature splash controllers.
 */
package ru.welreza.android.domain.splash

interface SplashController
