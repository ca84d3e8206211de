/*
 * Adds the courier address and comment fields to the shared ordering view contract.
 */
package com.norroria.welreza.client.android.ui.delivery.ordering.courier;

import com.norroria.welreza.client.android.ui.delivery.ordering.DeliveryOrderingView;

interface CourierDeliveryOrderingView extends DeliveryOrderingView {

    String getAddress();

    String getComment();

    void setAddress(String address);
}
