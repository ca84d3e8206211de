/*
 * Marker interface for the postman delivery-ordering view, adding nothing to DeliveryOrderingView.
 */
package com.norroria.welreza.client.android.ui.delivery.ordering.postman;

import com.norroria.welreza.client.android.ui.delivery.ordering.DeliveryOrderingView;

interface PostmanDeliveryOrderingView extends DeliveryOrderingView {

}
