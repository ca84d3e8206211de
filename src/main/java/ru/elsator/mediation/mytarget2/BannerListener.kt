package ru.elsator.mediation.mytarget2

import com.my.target.ads.MyTargetView
import com.my.target.common.models.IAdLoadingError
import ru.elsator.mediation.MediationAdListener

/**
 * Баннерный адаптер
 */
class BannerListener(
    val view: MyTargetView,
    val getListener: () -> MediationAdListener,
    val onFinish: Function1<Result<List<MyTargetBannerAd>>, Unit>,
    val repository: MyTargetAdsRepository
): MyTargetView.MyTargetViewListener {
    /**
     * Вызывается при нажатии на баннер
     *
     * @param myTargetView баннерный адаптер
     */
    override fun onClick(myTargetView: MyTargetView) {

    }

    /**
     * Загрузка кода готова к отображению баннера
     *
     * @param myTargetView баннерный адаптер
     */
    override fun onLoad(myTargetView: MyTargetView) {
        // Wraps the constructor's view rather than the callback argument, and fetches the listener
        // only once loading succeeds.
        val banner = MyTargetBannerAd(view, getListener())
        // Detached before onFinish runs, so later view callbacks no longer reach this instance.
        view.setListener(null)
        onFinish.invoke(Result.success(listOf(banner)))
    }


    /**
     * Ошибка загрузки кода
     *
     * @param error описание ошибки загрузки кода
     * @param myTargetView  баннерный адаптер
     */
    override fun onNoAd(error: IAdLoadingError, myTargetView: MyTargetView) {
        // Detached and g() called before the failure is reported through onFinish.
        view.setListener(null)
        view.g()
        onFinish.invoke(Result.failure(repository.buildError(error)))
    }

    /**
     * Уведомление о том, что баннер был добавлен на экран.
     *
     * @param myTargetView баннерный адаптер
     */
    override fun onShow(myTargetView: MyTargetView) {

    }
}
