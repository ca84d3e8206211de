// Stand-in for the myTarget ads SDK (com.my.target), which no registry serves: only the members that
// ru/elsator/mediation calls. An ad network is not rebuilt here: every load answers "no ad".
package com.my.target.common.models

interface IAdLoadingError {
    val message: String

    val code: Int

    companion object {
        /** The answer of this stand-in to every load. */
        @JvmField
        val NO_AD: IAdLoadingError = object : IAdLoadingError {
            override val message = "No ad"
            override val code = 1000
        }
    }
}
