/*
 * Supplies fixed limits for consolidated deliveries and checks selections against them;
 * countConsolidated subtracts the weights of the checked items from maxItems.
 */
package ru.welreza.android.data.delivery

import ru.welreza.android.domain.delivery.ConsolidatedChooserService
import ru.welreza.entities.ti.deliveries.ConsolidatedDeliveryItem

class ConsolidatedChooserServiceImpl : ConsolidatedChooserService {

    override val minItems = 5

    override val maxItems = 2500

    override fun canConsolidate(count: Int): Boolean = count >= 2

    /**
     * Only the set size is compared with minItems, so fewer than five selections return false.
     */
    override fun <Item> canConsolidateAll(checkedBarcodes: Set<Item>): Boolean {
        return checkedBarcodes.size >= minItems
    }

    override fun <Item> countConsolidated(
        availableShipments: List<*>,
        checkedShipments: Set<*>
    ): Int {
        var result = maxItems
        // Only ConsolidatedDeliveryItem entries count, matched by barcode; for example, checked
        // weights 3 and 7 leave 2490.
        availableShipments.filterIsInstance<ConsolidatedDeliveryItem>().forEach {
            if (checkedShipments.contains(it.barcode)) {
                result -= it.weight
            }
        }
        return result
    }

    companion object
}
