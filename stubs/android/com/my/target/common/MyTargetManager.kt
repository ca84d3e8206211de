// Stand-in for the myTarget ads SDK (com.my.target), which no registry serves: only the members that
// ru/elsator/mediation calls. An ad network is not rebuilt here: every load answers "no ad".
package com.my.target.common

import android.content.Context

object MyTargetManager {
    private var debugMode = false
    private var config: MyTargetConfig? = null

    /** Turns the SDK's debug logging on or off. */
    @JvmStatic
    fun setDebugMode(enabled: Boolean) {
        debugMode = enabled
    }

    /** Sets the SDK's configuration. */
    @JvmStatic
    fun setSdkConfig(config: MyTargetConfig) {
        this.config = config
    }

    /** Initializes the SDK. */
    @JvmStatic
    fun initSdk(context: Context) = Unit
}
