package com.norroria.welreza.client.android.ui.po.details

import com.norroria.welreza.client.android.ui.po.details.traffic_indicator.TrafficIndicatorView.Companion.TrafficIndicatorVm

// True when no hour has any load data
fun TrafficIndicatorVm.isTrafficEmpty(): Boolean {
    // An all-0% day also counts as empty here.
    return loadingInfoList.all { loadingInfo -> loadingInfo.isEmpty }
}
