/*
 * Loads myTarget banner, interstitial, rewarded and native ads for the mediation layer and reports
 * every outcome through the caller's onFinish. Each load first turns the request id into an
 * integer slot id through parseSlotId and returns early if that fails. It then applies age and
 * gender targeting and attaches a result listener before the last call on the ad object. Banner,
 * interstitial and rewarded results arrive through their listener classes, which word load errors
 * with buildError. Native results arrive through a lambda into handleNativeAds. Every error
 * message starts with mediationKey in parentheses.
 */
package ru.elsator.mediation.mytarget2

import android.content.Context
import android.content.res.Resources
import android.view.Gravity
import android.widget.FrameLayout
import com.my.target.ads.InterstitialAd
import com.my.target.ads.MyTargetView
import com.my.target.ads.RewardedAd
import com.my.target.common.CustomParams
import com.my.target.common.models.IAdLoadingError
import com.my.target.nativeads.NativeAd
import com.my.target.nativeads.NativeAdLoader
import kotlin.math.roundToInt
import ru.elsator.ads.common.AdRequest
import ru.elsator.ads.common.BaseAd
import ru.elsator.domain.common.AdParams
import ru.elsator.mediation.MediationAdListener
import ru.elsator.mediation.MediationAdsRepository
import ru.elsator.mediation.MediationException
import ru.elsator.mediation.MediationNativeAdHelper
import ru.elsator.mediation.MediationRequest
import ru.elsator.mediation.MediationRewardedAdListener

/**
 * Репозиторий, который возвращает рекламные форматы напрямую из myTarget
 */
class MyTargetAdsRepository(
    private val context: Context,
    private val mediationKey: String
) : MediationAdsRepository {

    /**
     * The context parameter shadows the constructor's context, so the size and the view here both
     * use the caller's context.
     */
    override fun loadBanner(
        request: MediationRequest,
        context: Context,
        width: Int,
        height: Int,
        getMediationAdListener: () -> MediationAdListener,
        onFinish: (Result<List<BaseAd>>) -> Unit
    ) {
        val id = parseSlotId(request.id, onFinish) ?: return
        val adSize = MyTargetView.AdSize.d(width, height, context)

        // A size whose h() or f() exceeds the requested width or height is rejected before any
        // view exists. For example, a 300 x 50 request that gets h() of 320 and f() of 50 fails
        // with "Minimum banner size for this params is 320 x 50."
        if (adSize.h() > width || adSize.f() > height) {
            onFinish.invoke(
                Result.failure(
                    Exception(
                        "($mediationKey) Minimum banner size for this params is "
                                + adSize.h() + " x " + adSize.f() + "."
                    )
                )
            )
            return
        }

        val view = MyTargetView(context)
        // The size values are multiplied by the system display density and rounded to pixels; for
        // example, 320 at density 2.625 gives 840.
        view.layoutParams = FrameLayout.LayoutParams(
            (adSize.h() * Resources.getSystem().displayMetrics.density).roundToInt(),
            (adSize.f() * Resources.getSystem().displayMetrics.density).roundToInt(),
        ).apply {
            gravity = Gravity.CENTER
        }
        view.setSlotId(id)
        view.setAdSize(adSize)
        view.setRefreshAd(false)
        view.customParams.applyTargeting(request.adParams)
        // The listener gets this repository for buildError and the view so it can set the view's
        // listener back to null after a result.
        view.setListener(
            BannerListener(
                view, getMediationAdListener, onFinish, this
            )
        )
        view.h()
    }

    /**
     * Generic in T so any onFinish can receive the failure. Input that is not a plain decimal Int
     * returns null after a MediationException is reported, such as "abc", " 12" or the overflowing
     * "3000000000". Callers then stop with ?: return.
     */
    private fun <T> parseSlotId(
        id: String,
        handleError: (Result<T>) -> Unit
    ): Int? {
        return try {
            id.toInt()
        } catch (e: NumberFormatException) {
            handleError.invoke(
                Result.failure(
                    MediationException(
                        "($mediationKey) Failed to get slotId.",
                        e
                    )
                )
            )
            null
        }
    }

    override fun loadInterstitial(
        request: MediationRequest,
        context: Context,
        getMediationAdListener: () -> MediationAdListener,
        onFinish: (Result<List<BaseAd>>) -> Unit
    ) {
        val id = parseSlotId(request.id, onFinish) ?: return

        // The listener keeps ad so it can call ad.n(null), the same setter used below, once it has
        // delivered its single result.
        val ad = InterstitialAd(id, context)
        ad.a().applyTargeting(request.adParams)
        ad.n(
            InterstitialListener(
                getMediationAdListener, onFinish, ad, this
            )
        )
        ad.i()
    }

    override fun loadRewarded(
        request: MediationRequest,
        context: Context,
        getMediationAdListener: () -> MediationRewardedAdListener,
        onFinish: (Result<List<BaseAd>>) -> Unit
    ) {
        val id = parseSlotId(request.id, onFinish) ?: return
        val ad = RewardedAd(id, context)
        ad.a().applyTargeting(request.adParams)
        ad.n(
            RewardedListener(
                getMediationAdListener, onFinish, ad, this
            )
        )
        ad.i()
    }

    override fun loadNative(
        request: MediationRequest,
        getMediationAdListener: (Int, String) -> MediationAdListener,
        getMediationNativeAdHelper: () -> MediationNativeAdHelper,
        onFinish: (Result<List<BaseAd>>) -> Unit
    ) {
        val id = parseSlotId(request.id, onFinish) ?: return
        // Uses the constructor's context, since this method takes none, and passes request.count
        // along with the slot id.
        val ad = NativeAdLoader.g(id, request.count, context)
            .apply {
                h(3)
            }

        ad.a().applyTargeting(request.adParams)
        // The callback is registered before f() is called and hands the loaded list to
        // handleNativeAds.
        ad.i { ads ->
            handleNativeAds(
                onFinish = onFinish,
                getMediationAdListener = getMediationAdListener,
                getMediationNativeAdHelper = getMediationNativeAdHelper,
                ads = ads
            )
        }
        ad.f()
    }

    override fun cancelLoadingNative() {

    }

    private fun handleNativeAds(
        onFinish: (Result<List<NativeAdController>>) -> Unit,
        getMediationAdListener: (Int, String) -> MediationAdListener,
        getMediationNativeAdHelper: () -> MediationNativeAdHelper,
        ads: List<NativeAd>
    ) {
        // An empty list fails with NO_ADS. Indexes count from 1 over kept ads only: for A with
        // empty r(), then B and C, B gets 1 and C gets 2. A null k() makes the key "null_null",
        // and the helper factory runs once per ad.
        val result: Result<List<NativeAdController>> = if (ads.isNotEmpty()) {
            // Keeps only ads whose k()?.r() is non-null and not empty. If every ad is dropped, the
            // result is a success with an empty list.
            val nativeAds = ads.filter { it.k()?.r()?.isNotEmpty() == true }
            Result.success(
                nativeAds.mapIndexed { index, item ->
                    NativeAdController(
                        ad = item,
                        mediationAdListener = getMediationAdListener.invoke(
                            index + 1,
                            "${item.k()?.i()}_${item.k()?.n()}"
                        ),
                        mediationNativeAdHelper = getMediationNativeAdHelper.invoke()
                    )
                }
            )
        } else {
            Result.failure(Exception("($mediationKey) failed with NO_ADS"))
        }
        onFinish.invoke(result)
    }

    /**
     * Each value is applied only when non-null. The when has no else branch, so it compiles only
     * while FEMALE and MALE cover every Gender.
     */
    private fun CustomParams.applyTargeting(adParams: AdParams) {
        adParams.age?.also { j(it.toInt()) }
        adParams.gender?.also {
            l(
                when (it) {
                    AdRequest.Gender.FEMALE -> 2
                    AdRequest.Gender.MALE -> 1
                }
            )
        }
    }

    /**
     * Called from the listeners' onNoAd methods; the message joins b() and a() of the error with "
     * - ".
     */
    fun buildError(error: IAdLoadingError): Exception {
        return Exception("($mediationKey) ${error.b()} - ${error.a()}")
    }
}
