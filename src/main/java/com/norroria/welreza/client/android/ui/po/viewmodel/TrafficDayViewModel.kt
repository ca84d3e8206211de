/*
 * Serializable wrapper around one replaceable map whose key and value types are unchecked.
 */
package com.norroria.welreza.client.android.ui.po.viewmodel

import java.io.Serializable

data class TrafficDayViewModel(
    var hoursTraffic: Map<*, *>
) : Serializable
