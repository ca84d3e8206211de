/*
 * Keeps the launcher's dynamic and pinned shortcuts in step with a list of tracked items through
 * the platform ShortcutManager. updateShortcuts keeps one item per cancel reason or barcode,
 * disables pinned shortcuts that are no longer listed, and then replaces all dynamic shortcuts
 * with at most three built from the displayable items. createShortcut picks the label, the intent
 * back stack and a tinted status icon for each item. addShortcut only refreshes or removes a
 * dynamic shortcut that already exists and never adds a new one.
 */
package com.norroria.welreza.client.android.base.helper

import android.annotation.TargetApi
import android.content.Context
import android.content.Intent
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.graphics.drawable.Icon
import android.os.Build

import androidx.core.app.TaskStackBuilder

import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.ui.main.MainActivity
import com.norroria.welreza.client.android.ui.tracking.details.TrackedItemDetailsActivity
import com.norroria.welreza.client.android.ui.tracking.viewmodel.StatusIconHelper

import javax.inject.Singleton

import ru.welreza.android.domain.helper.ShortcutHelper
import ru.welreza.android.utils.CollectionUtil
import ru.welreza.android.utils.extensions.ContextExtensions
import androidx.core.graphics.drawable.toBitmap

@TargetApi(Build.VERSION_CODES.N_MR1)
@Singleton
class ShortcutHelperN(
    private val context: Context
) : ShortcutHelper {

    /**
     * Looked up once when this singleton is built, and shared by every method below.
     */
    private val shortcutManager: ShortcutManager = context.getSystemService(Context.SHORTCUT_SERVICE) as ShortcutManager

    /**
     * Items with a cancel reason open only the consolidate screen under a fixed title. Other items
     * open the details screen with MainActivity beneath it, so Back leads to the main screen.
     * Every intent gets ACTION_VIEW because shortcut intents must carry an action.
     */
    private fun createShortcut(info: ShortcutHelper.Info): ShortcutInfo {
        val name: String
        val intents: Array<Intent>
        if (info.trackedItem.hasCancelReason) {
            name = context.getString(R.string.consolidate_delivery_title)
            val intent = TrackedItemDetailsActivity.createConsolidateIntent(context, info.trackedItem.barcode)
            intent.action = Intent.ACTION_VIEW
            intents = TaskStackBuilder.create(context)
                .addNextIntent(intent).intents
        } else {
            name = info.label
            val mainIntent = MainActivity.createIntent(context, 0)
            mainIntent.action = Intent.ACTION_VIEW
            mainIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            val intent = TrackedItemDetailsActivity.createDetailsIntent(context, info.id, true, true, false)
            intent.action = Intent.ACTION_VIEW
            intents = TaskStackBuilder.create(context)
                .addNextIntent(mainIntent)
                .addNextIntent(intent)
                .intents
        }

        // The shortcut id is the item id, and addShortcut and disableDeletedShortcuts use that id
        // to match platform shortcuts back to items.
        val shortcut = ShortcutInfo.Builder(context, info.id)
            .setShortLabel(name)
            .setLongLabel(name)
            .setIcon(createIcon(info))
            .setIntents(intents)
            .build()
        return shortcut
    }

    private fun createShortcuts(shortcuts: List<ShortcutHelper.Info>): List<ShortcutInfo> {
        val result = ArrayList<ShortcutInfo>(MAX_SHORTCUTS_COUNT)
        var index = 0
        // Input order is kept. The loop stops at MAX_SHORTCUTS_COUNT items, when the input runs
        // out, or when the collected count plus manifest shortcuts reaches the per-activity limit.
        while (result.size < MAX_SHORTCUTS_COUNT) {
            // Example: with a per-activity limit of 4 and 2 manifest shortcuts, the loop adds
            // items at sizes 0 and 1 and stops at size 2, which is below MAX_SHORTCUTS_COUNT.
            if (result.size + shortcutManager.manifestShortcuts.size >= shortcutManager.maxShortcutCountPerActivity) {
                break
            }
            if (index >= shortcuts.size) {
                break
            }
            result.add(createShortcut(shortcuts[index]))
            index += 1
        }
        return result
    }

    /**
     * Keeps, in input order, only items that are neither archived nor enabled. addShortcut uses
     * the same test to decide on removal instead.
     */
    private fun filterDisplayable(shortcuts: List<ShortcutHelper.Info>): List<ShortcutHelper.Info> {
        val result = ArrayList<ShortcutHelper.Info>()
        shortcuts.forEach { shortcutInfo ->
            if (!(shortcutInfo.isArchived || shortcutInfo.isEnabled)) {
                result.add(shortcutInfo)
            }
        }
        return result

    }

    /**
     * Tints the item's status drawable and turns it into a bitmap icon. If no drawable can be
     * made, the warning resource is used instead.
     */
    private fun createIcon(info: ShortcutHelper.Info): Icon {
        val carrierId = StatusIconHelper.getIconRes(info.trackedItem)
        val tint = StatusIconHelper.getIconColor(info.trackedItem)
        var icon = ContextExtensions.getTintedDrawable(context, carrierId, tint)
        return if (icon != null) {
            Icon.createWithBitmap(icon.toBitmap()) ?: Icon.createWithResource(context, R.drawable.ic24_sign_warning)
        } else {
            Icon.createWithResource(context, R.drawable.ic24_sign_warning)
        }
    }

    /**
     * Collects the id of each mutable pinned shortcut that has no match in the given list, then
     * disables them all with the deleted-item message. Immutable pinned shortcuts are skipped.
     */
    private fun disableDeletedShortcuts(shortcuts: List<ShortcutHelper.Info>) {
        val pinnedShortcuts = shortcutManager.pinnedShortcuts
        val result = ArrayList<String>()
        pinnedShortcuts.forEach { pinnedShortcut ->
            if (!pinnedShortcut.isImmutable) {
                var isFound = false
                shortcuts.forEach { shortcutInfo ->
                    if (pinnedShortcut.id == shortcutInfo.id) {
                        isFound = true
                        // This return only ends the current lambda call, so the scan goes on, but
                        // isFound stays true.
                        return@forEach
                    }
                }
                if (!isFound) {
                    result.add(pinnedShortcut.id)
                }
            }
        }
        shortcutManager.disableShortcuts(result, context.getString(R.string.error_shortcut_item_deleted))
    }

    /**
     * Archived or enabled items have their dynamic shortcut removed. Other items are rebuilt in
     * place only if their id is among the current dynamic shortcuts, and unknown ids are ignored.
     */
    override fun addShortcut(item: ShortcutHelper.Info) {
        if (item.isArchived || item.isEnabled) {
            shortcutManager.removeDynamicShortcuts(CollectionUtil.asList(item.id))
        } else {
            val shortcuts = shortcutManager.dynamicShortcuts
            shortcuts.forEach {
                if (it.id == item.id) {
                    shortcutManager.updateShortcuts(CollectionUtil.asList(createShortcut(item)))
                    // A non-local return from the inline forEach, so the whole method ends after
                    // the first match.
                    return
                }
            }
        }
    }

    /**
     * An empty list makes every mutable pinned shortcut count as deleted, so all of them are
     * disabled before the dynamic ones are dropped.
     */
    override fun clearShortcuts() {
        disableDeletedShortcuts(emptyList())
        shortcutManager.removeAllDynamicShortcuts()
    }

    override fun updateShortcuts(shortcuts: List<ShortcutHelper.Info>) {
        // The dedup key is the cancel reason when there is one, otherwise the barcode, and the
        // first item for each key wins. Example: two items with barcode B and no cancel reason
        // keep only the first. A null key is also counted only once.
        val uniqueShortcuts = HashSet<String?>()
        val replacedShortcuts = ArrayList<ShortcutHelper.Info>()
        shortcuts.forEach {
            if (uniqueShortcuts.add(
                    if (it.trackedItem.hasCancelReason) {
                        it.trackedItem.cancelReason
                    } else {
                        it.trackedItem.barcode
                    }
                )
            ) {
                replacedShortcuts.add(it)
            }
        }

        // Pinned shortcuts are checked against the deduplicated list before filtering, so a pinned
        // shortcut whose item is only archived or enabled stays active.
        disableDeletedShortcuts(replacedShortcuts)
        shortcutManager.removeAllDynamicShortcuts()
        shortcutManager.addDynamicShortcuts(createShortcuts(filterDisplayable(replacedShortcuts)))
    }

    override fun removeShortcuts(shortcutIds: List<String>) {
        shortcutManager.disableShortcuts(shortcutIds, context.getString(R.string.error_shortcut_item_deleted))
        shortcutManager.removeDynamicShortcuts(shortcutIds)
    }

    companion object {
        /**
         * Upper bound on dynamic shortcuts taken from the input, applied on top of the platform
         * limit.
         */
        private const val MAX_SHORTCUTS_COUNT = 3
    }
}
