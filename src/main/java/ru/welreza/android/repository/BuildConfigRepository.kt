package ru.welreza.android.repository

/**
 * Access to BuildConfig constants
 */
interface BuildConfigRepository
