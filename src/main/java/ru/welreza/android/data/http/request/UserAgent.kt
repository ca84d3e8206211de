/*
 * Runtime-retained injection qualifier for the binding named UserAgent.
 */
package ru.welreza.android.data.http.request

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class UserAgent
