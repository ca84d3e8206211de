/*
 * Dagger component scoped to one activity that wires the main screen. It inherits the provisions
 * of every listed feature component and adds its own. Methods that return a type hand out
 * instances built from the graph, such as presenters and presentation models. Methods that take an
 * activity or fragment fill that object's injected members. Because of the per-activity scope,
 * scoped bindings live exactly as long as this component instance.
 */
package com.norroria.welreza.client.android.ui.main

import com.norroria.welreza.client.android.di.component.ActivityComponent
import com.norroria.welreza.client.android.di.scope.PerActivity
import com.norroria.welreza.client.android.ui.delivery.DeliveryComponent
import com.norroria.welreza.client.android.ui.order_courier.CourierActivity
import com.norroria.welreza.client.android.ui.pc.PostalCodeComponent
import com.norroria.welreza.client.android.ui.picking.PickingComponent
import com.norroria.welreza.client.android.ui.po.PostOfficesFragment
import com.norroria.welreza.client.android.ui.po.PostOfficesPresenter
import com.norroria.welreza.client.android.ui.po.search.MixedSearchComponent
import com.norroria.welreza.client.android.ui.ralveno.RalveNoComponent
import com.norroria.welreza.client.android.ui.sendezp.SendEzpComponent
import com.norroria.welreza.client.android.ui.shared.cbwatcher.ClipboardWatcherComponent
import com.norroria.welreza.client.android.ui.shared.map.MapComponent
import com.norroria.welreza.client.android.ui.tracking.TrackedItemListFragment
import com.norroria.welreza.client.android.ui.tracking.TrackedItemListPm
import dagger.Component
import ru.welreza.android.domain.auth.OpenIdService
import ru.welreza.android.domain.preferences.analytics.AnalyticsManager

@PerActivity
@Component
interface MainComponent :
    ClipboardWatcherComponent, MixedSearchComponent, MapComponent, PostalCodeComponent, DeliveryComponent,
    ActivityComponent,
    PickingComponent, SendEzpComponent, RalveNoComponent {

    fun mainPresenter(): MainPresenter

    fun postOfficesPresenter(): PostOfficesPresenter

    fun mainPm(): MainPm

    fun openIdService(): OpenIdService

    fun analyticsManager(): AnalyticsManager

    /**
     * Call these during the target's own setup, before any injected field is read. Each one fills
     * members of the declared parameter type only.
     */
    fun injectMain(mainActivity: MainActivity)

    fun injectPostOffices(postOfficesFragment: PostOfficesFragment)

    fun injectCourier(courierActivity: CourierActivity)

    fun trackedItemListPm(): TrackedItemListPm

    fun injectTrackedItemList(trackedItemListFragment: TrackedItemListFragment)
}
