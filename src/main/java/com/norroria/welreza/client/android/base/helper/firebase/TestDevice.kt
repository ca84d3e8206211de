/*
 * Holds one test-device record; the defaults give the no-argument constructor that Firebase needs
 * to read records back.
 */
package com.norroria.welreza.client.android.base.helper.firebase

import com.google.firebase.database.IgnoreExtraProperties
import java.io.Serializable

@IgnoreExtraProperties
data class TestDevice(
    var name: String = "",
    var systemVersion: String = "",
    var date: String = "",
    var token: String = "",
    var service: String = "",
) : Serializable
