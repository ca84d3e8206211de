/*
 * Picks the size-and-weight block title based on whether the package is foreign. Each emission of
 * the flag is mapped to a string resource through stringProvider and wrapped in
 * SizeAndWeightStateUi.
 */
package com.norroria.welreza.client.android.ui.sendpackage.send.wayselect

import com.norroria.welreza.client.android.R

import io.reactivex.Observable

import me.soldavio.rxpm.SugaredPresentationModel

import ru.welreza.android.domain.provider.StringProvider

class SizeAndWeightBlockPm(
    isForeignPackageObservable: Observable<Boolean>,
    private val stringProvider: StringProvider
) : SugaredPresentationModel() {

    private val isForeignPackageState = isForeignPackageObservable.toState { it }

    /**
     * The filter reads the cached state rather than the emitted value, so the title is taken from
     * isForeignPackageState.
     */
    val sizeAndWeightState = isForeignPackageObservable
        .filter { isForeignPackageState.hasValue() }
        .toState {
            // true selects the international title resource and false selects the regular one.
            val title = if(isForeignPackageState.value){
                stringProvider.getString(R.string.send_package_size_and_weight_title_international)
            } else stringProvider.getString(R.string.send_package_size_and_weight_title)
            SizeAndWeightStateUi(title)
        }

    data class SizeAndWeightStateUi(
        val title: String
    )
}
