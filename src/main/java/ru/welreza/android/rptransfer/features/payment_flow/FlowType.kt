/*
 * Pairs each payment flow with its analytics scenario and a transfer type string.
 */
package ru.welreza.android.rptransfer.features.payment_flow

import ru.welreza.android.rptransfer.analytics.Scenario

enum class FlowType(val analyticsType: Scenario, val transferType: String) {
  C2B(Scenario.COMPANY, "C2B"),
  C2C(Scenario.BASE, "C2C"),
}
