package ru.elsator.mediation.mytarget2

import com.my.target.ads.InterstitialAd
import com.my.target.common.models.IAdLoadingError
import ru.elsator.mediation.MediationAdListener

/**
 * Интерстициальный адаптер
 */
internal class InterstitialListener(
    val getListener: () -> MediationAdListener,
    val onFinish: Function1<Result<List<MyTargetInterstitialAd>>, Unit>,
    val ad: InterstitialAd,
    val repository: MyTargetAdsRepository
) : InterstitialAd.InterstitialAdListener {
    /**
     * Вызывается при клике на рекламное объявление.
     *
     * @param ad интерстициальное рекламное объявление
     */
    override fun onClick(ad: InterstitialAd) {

    }

    /**
     * Вызывается при закрытии интерстициального адаптера.
     *
     * @param ad интерстициальное рекламное объявление
     */
    override fun onDismiss(ad: InterstitialAd) {

    }

    /**
     * Вызывается при показе интерстициального рекламное объявления.
     *
     * @param ad интерстициальное рекламное объявление
     */
    override fun onDisplay(ad: InterstitialAd) {

    }

    /**
     * Вызывается при невозможности отобразить рекламный блок.
     *
     * @param ad   интерстициальное рекламное объявление
     */
    override fun onFailedToShow(ad: InterstitialAd) {

    }

    /**
     * Вызывается при загрузке рекламного блока.
     *
     * @param ad интерстициальное рекламное объявление
     */
    override fun onLoad(ad: InterstitialAd) {
        // This local ad shadows the parameter; this.ad below is the constructor's InterstitialAd.
        // The listener is fetched only once loading succeeds.
        val ad = MyTargetInterstitialAd(ad, getListener())
        onFinish.invoke(Result.success(listOf(ad)))
        // Runs only after onFinish has received the result.
        this.ad.n(null)
    }

    /**
     * Вызывается, если рекламный блок не загружен.
     *
     * @param error            описание ошибки загрузки рекламного блока
     * @param ad интерстициальное рекламное объявление
     */
    override fun onNoAd(error: IAdLoadingError, ad: InterstitialAd) {
        // The error text comes from the repository, so it carries the mediation key.
        onFinish.invoke(Result.failure(repository.buildError(error)))
        // Same order as onLoad: the failure is delivered first, then n is called with null.
        this.ad.n(null)
    }

    /**
     * Вызывается при завершении просмотра видеорекламы
     *
     * @param ad интерстициальное рекламное объявление
     */
    override fun onVideoCompleted(ad: InterstitialAd) {

    }
}
