/*
 * Implemented by whatever can hand out the mobile ads dependencies.
 */
package ru.welreza.core.common.di.provider

import ru.welreza.core.common.di.MobileAdsDependencies

interface MobileAdsDependenciesProvider {

    val mobileAdsDependencies: MobileAdsDependencies
}
