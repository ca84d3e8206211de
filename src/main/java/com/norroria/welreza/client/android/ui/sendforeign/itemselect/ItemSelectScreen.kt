/*
 * Activity that shows a titled list of ItemSelect rows with the current one checked, and returns
 * the tapped row's id as its result. createIntent packs the title, items and selected id into
 * extras. The presentation model receives the items and the adapter receives the selected id. A
 * tap goes from the adapter to selectAction, through the model to selectedItemCommand, which sets
 * RESULT_OK and finishes.
 */
package com.norroria.welreza.client.android.ui.sendforeign.itemselect

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater

import androidx.recyclerview.widget.LinearLayoutManager

import com.norroria.welreza.client.android.databinding.ActivityItemSelectBinding
import com.norroria.welreza.client.android.di.component.getPresentationComponent
import com.norroria.welreza.client.android.di.module.ActivityModule
import com.norroria.welreza.client.android.ui.sendforeign.recipientselect.DaggerSendForeignComponent
import com.norroria.welreza.client.android.ui.sendforeign.recipientselect.SendForeignComponent
import com.norroria.welreza.client.android.ui.sendpackage.base.ActivityScreen

class ItemSelectScreen : ActivityScreen<ItemSelectPm, ActivityItemSelectBinding>() {
    private lateinit var sendForeignComponent: SendForeignComponent
    private lateinit var itemSelectAdapter: ItemSelectAdapter

    companion object {
        const val EXTRA_ITEMS: String = "items"
        const val EXTRA_SCREEN_TITLE: String = "screen_title"
        const val EXTRA_SELECTED_ITEM_ID: String = "selected_item_id"

        fun createIntent(context: Context, title: String, items: List<ItemSelect>, selectedItemId: String?): Intent {
            return Intent(context, ItemSelectScreen::class.java).apply {
                putExtra(EXTRA_SCREEN_TITLE, title)
                // Copied into an ArrayList because putExtra needs a Serializable value, and the
                // List type alone is not one.
                putExtra(EXTRA_ITEMS, ArrayList(items))
                putExtra(EXTRA_SELECTED_ITEM_ID, selectedItemId)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        enableCustomInsets()

        sendForeignComponent = DaggerSendForeignComponent.newBuilder()
            .presentationComponent(applicationContext.getPresentationComponent())
            .activityModule(ActivityModule(this))
            .build()
        sendForeignComponent.injectItemSelect(this)
        super.onCreate(savedInstanceState)

        binding.toolbar.title = intent.getStringExtra(EXTRA_SCREEN_TITLE)
        // The selected id may be null. Every item id is a non-null String, so then no row shows a
        // check mark.
        itemSelectAdapter = ItemSelectAdapter(intent.getStringExtra(EXTRA_SELECTED_ITEM_ID)) {
            pm.selectAction.consumer.accept(it.id)
        }

        with(binding.itemsList) {
            layoutManager = LinearLayoutManager(this@ItemSelectScreen)
            adapter = itemSelectAdapter
        }
    }

    override fun createBinding(inflater: LayoutInflater): ActivityItemSelectBinding =
        ActivityItemSelectBinding.inflate(inflater)

    /**
     * Reads back the ArrayList written by createIntent. The cast is unchecked, so the extra must
     * contain ItemSelect elements.
     */
    override fun createPresentationModel(): ItemSelectPm =
        ItemSelectPm(
            items = intent.getSerializableExtra(EXTRA_ITEMS) as List<ItemSelect>
        )

    override fun bindPresentationModel(pm: ItemSelectPm) {
        // Back navigation reports a cancel with no data, so the caller gets no selected id.
        binding.toolbar.setNavigationOnClickListener {
            setResult(Activity.RESULT_CANCELED)
            finish()
        }

        // submitList diffs the new list against the one already shown.
        bindCommand(pm.showItemsCommand) {
            itemSelectAdapter.submitList(it)
        }

        // The tapped id returns under EXTRA_SELECTED_ITEM_ID, the same key used for the input. The
        // screen closes after a single tap.
        bindCommand(pm.selectedItemCommand) {
            setResult(Activity.RESULT_OK, Intent().apply {
                putExtra(EXTRA_SELECTED_ITEM_ID, it)
            })
            finish()
        }
    }
}
