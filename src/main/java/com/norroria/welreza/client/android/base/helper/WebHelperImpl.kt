/*
 * Reports web content as unavailable in every case through a fixed getter.
 */
package com.norroria.welreza.client.android.base.helper

import javax.inject.Singleton

import ru.welreza.android.domain.helper.WebHelper

@Singleton
class WebHelperImpl : WebHelper {

    override val isWebAvailable: Boolean
        get() = false
}
