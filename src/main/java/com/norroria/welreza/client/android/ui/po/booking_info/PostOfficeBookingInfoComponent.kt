/*
 * Dagger component, scoped per activity and extending ActivityComponent, that hands out the
 * booking-info presentation model and injects the booking-info screen.
 */
package com.norroria.welreza.client.android.ui.po.booking_info

import com.norroria.welreza.client.android.di.component.ActivityComponent
import com.norroria.welreza.client.android.di.scope.PerActivity
import dagger.Component

@PerActivity
@Component
interface PostOfficeBookingInfoComponent : ActivityComponent {
    fun getPresentationModel(): PostOfficeBookingInfoPm
    fun inject(screen: PostOfficeBookingInfoScreen)
}
