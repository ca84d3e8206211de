/*
 * Checks that UpdateAgreement.update passes the user's answer to fetchAdvSettings exactly once and
 * returns that request's result unchanged.
 */
package ru.welreza.android.domain

import com.bumptech.glide.load.model.GlideUrl
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Test
import ru.welreza.android.domain.provider.api.AdvMobileApi
import ru.welreza.android.domain.usecase.ud.UpdateAgreement

class UpdateAgreementTest {

    /** The agreement use case hands the user's answer to the ads settings request. */
    @Test
    fun updateFetchesAdvSettingsWithTheAgreement() {
        val asked = mutableListOf<Boolean>()
        // The fake records each includeApplication it receives and answers with a fixed value; the
        // two URL methods only complete the interface.
        val api = object : AdvMobileApi {
            override fun fetchAdvSettings(includeApplication: Boolean): Single<*> {
                asked += includeApplication
                return Single.just("settings")
            }
            override fun getImageUrl(fileId: String) = GlideUrl("http://localhost/$fileId")
            override fun getBannerUrl(fileId: String?) = GlideUrl("http://localhost/$fileId")
        }
        assertEquals("settings", UpdateAgreement(api).update(true).blockingGet())
        // A single entry holding true means one request, carrying the answer given to update.
        assertEquals(listOf(true), asked)
    }
}
