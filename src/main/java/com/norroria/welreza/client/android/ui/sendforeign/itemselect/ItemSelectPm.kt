/*
 * Presentation model that holds the fixed item list and sends it to the view on bind. It relays
 * every selected id from selectAction straight to selectedItemCommand.
 */
package com.norroria.welreza.client.android.ui.sendforeign.itemselect

import ru.welreza.core.rxpm.ScreenPresentationModel

class ItemSelectPm(
    private val items: List<ItemSelect>,
): ScreenPresentationModel() {
    /**
     * Keeps the list private; the view only sees it through showItemsCommand.
     */
    private val itemsState = State<List<ItemSelect>>()
    val selectAction = Action<String>()
    val showItemsCommand = Command<List<ItemSelect>>()
    val selectedItemCommand = Command<String>()

    override fun performBind() {
        super.performBind()

        // Items go to the list, selected ids come back as the result
        itemsState.observable.bindToConsumerUntilUnbind(consumerOf(showItemsCommand))
        // Pushed on every bind, after the subscription above exists, so the view receives the
        // list.
        acceptValue(itemsState, items)
        selectAction.observable.bindToConsumerUntilUnbind(consumerOf(selectedItemCommand))
    }
}
