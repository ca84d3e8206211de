/*
 * Field-less marker item whose type alone selects the loading progress row.
 */
package com.norroria.welreza.client.android.ui.delivery.delegatestatusview

class DeliveryLoadingItem
