/*
 * DeliveryNavigatorProvider declares no members, so implementing it adds no methods.
 */
package com.norroria.welreza.client.android.ui.tracking.details.consolidate

interface DeliveryNavigatorProvider
