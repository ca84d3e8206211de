/*
 * Adds nothing to the shared ordering view contract; the pochtomat form uses only its methods.
 */
package com.norroria.welreza.client.android.ui.delivery.ordering.pochtomat;

import com.norroria.welreza.client.android.ui.delivery.ordering.DeliveryOrderingView;

interface PochtomatDeliveryOrderingView extends DeliveryOrderingView {
}
