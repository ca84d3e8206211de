/*
 * Lists the application-wide Android objects that other modules can obtain from the app component.
 */
package ru.welreza.core.common.di

import android.app.Application
import android.content.Context
import android.content.res.Resources
import ru.welreza.android.utils.PermissionUtils

interface AppComponentDependencies {

    val application: Application

    val context: Context

    val resources: Resources

    val permissionUtils: PermissionUtils
}
