/*
 * Marker item with no fields; its type alone selects the cancel row.
 */
package com.norroria.welreza.client.android.ui.delivery.delegatestatusview

class DeliveryCancelItem
