package ru.elsator.mediation

import android.content.Context

import com.my.target.common.MyTargetConfig
import com.my.target.common.MyTargetManager

import ru.elsator.mediation.mytarget2.MyTargetAdsRepository

/**
 * **MyTarget** is a mediation SDK partner.
 * View integration details of the [MyTargetManager] for more information.
 */
class MyTargetComponent(
    private val context: Context, private val mediationKey: String
) : MediationComponent {
    private var repository: MyTargetAdsRepository? = null

    override fun getMediationKey() = mediationKey

    // Created on first request and reused afterwards
    override fun getRepository(): MediationAdsRepository =
        repository ?: MyTargetAdsRepository(context, mediationKey).also { repository = it }

    override fun enableLogging(enabled: Boolean) {
        MyTargetManager.f(enabled)
    }

    /**
     * onDone is called synchronously as soon as the three calls above return.
     */
    override fun init(onDone: () -> Unit) {
        val config = MyTargetConfig.Builder().b(false).c(false).a()
        MyTargetManager.g(config)
        MyTargetManager.d(context)
        onDone()
    }
}
