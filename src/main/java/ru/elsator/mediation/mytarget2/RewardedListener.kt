package ru.elsator.mediation.mytarget2

import com.my.target.ads.Reward
import com.my.target.ads.RewardedAd
import com.my.target.common.models.IAdLoadingError
import ru.elsator.mediation.MediationRewardedAdListener

/**
 * Вознаграждаемый адаптер
 */
class RewardedListener(
    val getListener: () -> MediationRewardedAdListener,
    val onFinish: Function1<Result<List<MyTargetRewardedAd>>, Unit>,
    val ad: RewardedAd,
    val repository: MyTargetAdsRepository
) : RewardedAd.RewardedAdListener {
    /**
     * Вызывается при клике на рекламное объявление.
     *
     * @param ad вознаграждаемое рекламное объявление
     */
    override fun onClick(ad: RewardedAd) {

    }

    /**
     * Вызывается при закрытии вознаграждаемого объявления, обычно – при закрытии диалога
     *
     * @param ad вознаграждаемое рекламное объявление
     */
    override fun onDismiss(ad: RewardedAd) {

    }

    /**
     * Вызывается при показе вознаграждаемого объявления на экране.
     *
     * @param ad вознаграждаемое рекламное объявление
     */
    override fun onDisplay(ad: RewardedAd) {

    }

    /**
     * Если во время проигрывания показа вознаграждаемого объявления произошла ошибка
     *
     * @param ad Рекламный блок
     */
    override fun onFailedToShow(ad: RewardedAd) {

    }

    /**
     * Загрузка рекламного объявления готова к показу
     *
     * @param ad вознаграждаемое рекламное объявление
     */
    override fun onLoad(ad: RewardedAd) {
        // This local ad shadows the parameter; this.ad below is the constructor's RewardedAd. The
        // listener is fetched only once loading succeeds.
        val ad = MyTargetRewardedAd(ad, getListener())
        onFinish.invoke(Result.success(listOf(ad)))
        // Runs only after onFinish has received the result.
        this.ad.n(null)
    }

    /**
     * Ошибка загрузки рекламного объявления
     *
     * @param error описание ошибки загрузки кода
     * @param ad   вознаграждаемое рекламное объявление
     */
    override fun onNoAd(error: IAdLoadingError, ad: RewardedAd) {
        // The error text comes from the repository, so it carries the mediation key.
        onFinish.invoke(Result.failure(repository.buildError(error)))
        // Same order as onLoad: the failure is delivered first, then n is called with null.
        this.ad.n(null)
    }

    /**
     * Вызывается в момент вызова обратной связи
     *
     * @param reward      Объект, содержащий информацию о вознаграждении
     * @param ad вознаграждаемое рекламное объявление
     */
    override fun onReward(reward: Reward, ad: RewardedAd) {

    }
}
