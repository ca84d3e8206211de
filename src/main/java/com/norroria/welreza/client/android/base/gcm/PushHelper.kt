/*
 * Holds the intent extra keys that the push intent extensions read and write.
 */
package com.norroria.welreza.client.android.base.gcm

class PushHelper {

    companion object {
        const val EXTRA_PUSH_CAMPAIGN_NAME = "EXTRA_PUSH_CAMPAIGN_NAME"
        const val EXTRA_IS_OPEN_BY_PUSH = "EXTRA_IS_OPEN_BY_PUSH"
    }
}
