/*
 * Derives the visibility of the tracked-item details menu items from a renaming flag and the
 * fetched settings. The init block pairs the latest values of the two streams, drops repeated
 * pairs, and maps each new pair through toVisibilityData into the state the view observes.
 */
package com.norroria.welreza.client.android.ui.tracking.details.sections

import io.reactivex.Observable
import me.soldavio.rxpm.SugaredPresentationModel
import ru.welreza.android.repository.SettingsRepository
import ru.welreza.entities.settings.Settings

class RpoDetailsMenuFeaturePm(
    isRpoRenamingObservable: Observable<Boolean>,
    settingsRepository: SettingsRepository
) : SugaredPresentationModel() {

    val state: State<MenuItemVisibilityData>

    init {
        val settingsObservable = settingsRepository
            .fetchSettings()
            .toObservable()

        val sourceObservable =
            Observable.combineLatest(isRpoRenamingObservable, settingsObservable) { isRpoRenaming, settings ->
                isRpoRenaming to settings
            }
                .distinctUntilChanged()

        state = sourceObservable.toState { toVisibilityData(it) }
    }

    private fun toVisibilityData(data: Pair<Boolean, Settings>): MenuItemVisibilityData {
        val (isRpoRenaming, settings) = data

        val isQrDisabled = settings.isShowQrInHeaderEnabled.not() ||
                settings.qrIdentityEnabled.not()

        // Rename and show-QR exclude each other. Example: not renaming, with both QR flags on,
        // gives isQrDisabled false, so rename is hidden and show-QR is visible; while renaming,
        // all four items are hidden.
        return MenuItemVisibilityData(
            refreshItem = !isRpoRenaming,
            deleteItem = !isRpoRenaming,
            renameItem = isRpoRenaming.not() && isQrDisabled,
            showQrItem = isRpoRenaming.not() && isQrDisabled.not()
        )

    }
}
