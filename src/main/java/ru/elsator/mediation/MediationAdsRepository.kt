package ru.elsator.mediation

import android.content.Context

import androidx.annotation.Keep

import kotlin.Result
import kotlin.Unit

import ru.elsator.ads.common.BaseAd

/**
 * Interface for native container adapter.
 */
@Keep
interface MediationAdsRepository {
    /**
     * Load banner ad.
     */
    fun loadBanner(
        request: MediationRequest,
        context: Context,
        width: Int,
        height: Int,
        listener: () -> MediationAdListener,
        callback: (Result<List<BaseAd>>) -> Unit
    )

    /**
     * Load rewarded ad from mediation network.
     */
    fun loadRewarded(
        request: MediationRequest,
        context: Context,
        listener: () -> MediationRewardedAdListener,
        callback: (Result<List<BaseAd>>) -> Unit
    )

    /**
     * Load interstitial ad from mediation network.
     */
    fun loadInterstitial(
        request: MediationRequest,
        context: Context,
        listener: () -> MediationAdListener,
        callback: (Result<List<BaseAd>>) -> Unit
    )

    /**
     * Load native ad from mediation network.
     */
    fun loadNative(
        request: MediationRequest,
        listener: (Int, String) -> MediationAdListener,
        helper: () -> MediationNativeAdHelper,
        callback: (Result<List<BaseAd>>) -> Unit
    )

    /**
     * Stop native ad loading from mediation network.
     */
    fun cancelLoadingNative()
}
