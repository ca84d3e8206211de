// Stand-in for the myTarget ads SDK (com.my.target), which no registry serves: only the members that
// ru/elsator/mediation calls. An ad network is not rebuilt here: every load answers "no ad".
package com.my.target.common

class MyTargetConfig(val trackingEnvironmentEnabled: Boolean, val trackingLocationEnabled: Boolean) {
    class Builder {
        private var environment = true
        private var location = true

        fun withTrackingEnvironment(enabled: Boolean) = apply { environment = enabled }

        fun withTrackingLocation(enabled: Boolean) = apply { location = enabled }

        fun build() = MyTargetConfig(environment, location)
    }
}
