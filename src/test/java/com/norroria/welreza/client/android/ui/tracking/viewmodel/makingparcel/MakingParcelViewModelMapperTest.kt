package com.norroria.welreza.client.android.ui.tracking.viewmodel.makingparcel

import com.norroria.welreza.client.android.R
import org.junit.Assert.assertEquals
import org.junit.Test
import ru.welreza.entities.ti.CommonPaymentStatus

/** A payment that the server reports as damaged gets the waiting icon and title, as its subtext does. */
class MakingParcelViewModelMapperTest {

    @Test
    fun damagedPaymentShowsAsWaiting() {
        assertEquals(
            R.drawable.ic24_time_waiting,
            MakingParcelViewModelMapper.getIconResId(CommonPaymentStatus.DAMAGE, null)
        )
        assertEquals(R.string.making_parcel_wait, MakingParcelViewModelMapper.getTitleResId(CommonPaymentStatus.DAMAGE))
    }
}
