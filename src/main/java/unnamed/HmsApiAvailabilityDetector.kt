/*
 * Reports whether Huawei Mobile Services can be used on this device, implementing
 * ServiceApiAvailabilityDetector.
 */
package unnamed

import android.content.Context
import com.huawei.hms.api.ConnectionResult
import com.huawei.hms.api.HuaweiMobileServicesUtil
import javax.inject.Singleton
import ru.welreza.android.domain.access.ServiceApiAvailabilityDetector

@Singleton
internal class HmsApiAvailabilityDetector(private val context: Context) : ServiceApiAvailabilityDetector {
    /**
     * Every status other than SUCCESS counts as unavailable.
     */
    override fun isAvailable(): Boolean {
        return HuaweiMobileServicesUtil.isHuaweiMobileServicesAvailable(context) ==
            ConnectionResult.SUCCESS
    }
}
