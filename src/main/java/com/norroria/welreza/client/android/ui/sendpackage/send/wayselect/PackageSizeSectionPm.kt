/*
 * Drives a parcel-size section that offers a custom-size row plus eight preset sizes, tracks which
 * one is chosen, and builds a UiData telling the view whether the section is shown, which rows to
 * render and whether the choice is complete. Clicks enter through variantClickAction and continue
 * through variantSelectAction, while custom dimensions arrive through customSizeAction. Both feed
 * states that also write the chosen id and size into SendParcelRepository, and those stored values
 * seed the states when this model is built. The items state, and then uiData, recompute from the
 * other states whenever any of them emits. Id 1 means the custom size throughout.
 */
package com.norroria.welreza.client.android.ui.sendpackage.send.wayselect

import com.norroria.welreza.client.android.R
import io.reactivex.Observable
import java.util.Optional
import java.util.concurrent.TimeUnit
import kotlin.jvm.optionals.getOrNull
import me.soldavio.rxpm.SugaredPresentationModel
import ru.welreza.android.domain.preferences.analytics.AnalyticsManager
import ru.welreza.android.domain.provider.StringProvider
import ru.welreza.android.domain.repository.SendParcelRepository
import ru.welreza.android.domain.sendpackage.send.wayselect.Size
import ru.welreza.android.repository.SettingsRepository
import ru.welreza.core.rx.throttleUi

class PackageSizeSectionPm(
    isForeignPackageObservable: Observable<Boolean>,
    settingsRepository: SettingsRepository,
    private val stringProvider: StringProvider,
    private val analyticsManager: AnalyticsManager,
    private val sendParcelRepository: SendParcelRepository,
) : SugaredPresentationModel() {

    /**
     * Presets with ids 2 to 9; id 1 is left out of this list because it marks the custom size.
     */
    private val sizeVariants = State(
        listOf(
            SizeVariant(
                2,
                stringProvider.getString(R.string.size_s),
                Size(26, 18, 10),
                R.drawable.parcel_size_s
            ),
            SizeVariant(
                3,
                stringProvider.getString(R.string.size_m),
                Size(30, 23, 17),
                R.drawable.parcel_size_m
            ),
            SizeVariant(
                4,
                stringProvider.getString(R.string.size_l),
                Size(40, 29, 19),
                R.drawable.parcel_size_l
            ),
            SizeVariant(
                5,
                stringProvider.getString(R.string.size_xl),
                Size(50, 36, 23),
                R.drawable.parcel_size_xl
            ),

            SizeVariant(
                6,
                stringProvider.getString(R.string.baggage_s),
                Size(55, 40, 20),
                R.drawable.baggage_s
            ),
            SizeVariant(
                7,
                stringProvider.getString(R.string.baggage_m),
                Size(65, 45, 25),
                R.drawable.baggage_m
            ),
            SizeVariant(
                8,
                stringProvider.getString(R.string.baggage_l),
                Size(75, 50, 30),
                R.drawable.baggage_l
            ),
            SizeVariant(
                9,
                stringProvider.getString(R.string.package_size_sport_title),
                Size(210, 40, 35),
                R.drawable.package_size_sport
            ),
        )
    )

    private val isForeignPackage = isForeignPackageObservable.toState { it }

    /**
     * Fetched once at construction; until the settings arrive this state has no value, and uiData
     * then treats the section as hidden.
     */
    private val isSettingsFlagOn = settingsRepository
        .fetchSettings()
        .toObservable()
        .toState { it.isWeightAndDimensionsEnabled }

    val customSizeAction = Action<Size>()

    /**
     * Raw clicks, including the Int.MAX_VALUE marker that both variantSelectAction and
     * delayedCommand drop.
     */
    val variantClickAction = Action<Int>()

    // Int.MAX_VALUE clicks are ignored
    val variantSelectAction = variantClickAction.observable
        .filter { it != Int.MAX_VALUE }
        .toAction()

    /**
     * Chosen id, with 1 for custom: any custom size entered forces id 1, so entering dimensions
     * also checks the custom row. Each id is written to sendParcelRepository.weight, which is read
     * back as the starting value, falling back to 2, the first preset.
     */
    private val selectedVariantId = Observable.merge(
        variantSelectAction.observable,

        customSizeAction.observable
            .map { 1 }
    )
        .doOnNext { id ->
            sendParcelRepository.weight = id
        }
        .toState(sendParcelRepository.weight ?: 2) { it }

    /**
     * Preset dimensions for the chosen id. Ids without a preset, such as 1, map to an empty
     * Optional and are filtered out, so the last preset size is kept while custom is selected and
     * uiData reads customSize instead. Starts from the repository size or, when that is null, the
     * id 2 preset.
     */
    private val selectedSize = variantSelectAction.observable
        .distinctUntilChanged()
        .doOnNext { id -> sendParcelRepository.weight = id }
        .map { id ->
            java.util.Optional.ofNullable(
                sizeVariants.valueOrNull?.firstOrNull { it.id == id }?.size
            )
        }
        .filter { it.isPresent }
        .doOnNext { sendParcelRepository.size = it.get() }
        .toState(
            java.util.Optional.ofNullable(
                sendParcelRepository.size
                    ?: sizeVariants.valueOrNull?.firstOrNull { it.id == 2 }?.size
            )
        ) { it }

    /**
     * Each new custom size overwrites the repository size; the starting value is whatever size the
     * repository holds, which selectedSize may have written.
     */
    private val customSize = customSizeAction.observable
        .doOnNext { sendParcelRepository.size = it }
        .toState(sendParcelRepository.size) { it }

    /**
     * Selecting the custom row emits the current custom size, or an empty Optional when none is
     * set, so the view can open an editor prefilled with it.
     */
    val customSizeCommand = variantSelectAction.observable
        .throttleUi()
        .filter { it == 1 }
        .toCommand { java.util.Optional.ofNullable(customSize.valueOrNull) }

    /**
     * Rebuilt whenever the presets, chosen id or custom size change; the lambda reads the current
     * values of the states rather than the merged emission itself.
     */
    private val items = Observable.merge(
        sizeVariants.observable,
        selectedVariantId.observable,
        customSize.optionalObservable()
    )
        .toState {
            // The custom row always comes first, followed by the presets in list order, giving
            // nine rows.
            mutableListOf<PackageSizeItemViewHolderDelegate.Data>()
                .apply {
                    val size = customSize.valueOrNull
                    add(
                        if (size == null) {
                            // No custom size yet: a plain title and no dimensions to show.
                            PackageSizeItemViewHolderDelegate.Data(
                                id = 1,
                                title = stringProvider.getString(R.string.custom_size),
                                readableSize = null,
                                parcelImageRes = R.drawable.cube_isometry,
                                isChecked = selectedVariantId.valueOrNull == 1
                            )
                        } else {
                            PackageSizeItemViewHolderDelegate.Data(
                                id = 1,
                                title = stringProvider.getString(R.string.custom_size_selected),
                                readableSize = stringProvider.getFormattedString(
                                    R.string.format_package_size,
                                    size.depth,
                                    size.width,
                                    size.height
                                ),
                                parcelImageRes = R.drawable.cube_isometry,
                                isChecked = selectedVariantId.valueOrNull == 1
                            )
                        }
                    )

                    addAll(
                        sizeVariants.valueOrNull
                            ?.map {
                                PackageSizeItemViewHolderDelegate.Data(
                                    id = it.id,
                                    title = it.title,
                                    readableSize = stringProvider.getFormattedString(
                                        R.string.format_package_size,
                                        it.size.depth,
                                        it.size.width,
                                        it.size.height
                                    ),
                                    parcelImageRes = it.parcelImageRes,
                                    isChecked = selectedVariantId.valueOrNull == it.id
                                )
                            }
                            ?: emptyList()
                    )
                }
                .toList()
        }

    val uiData = Observable.mergeArray(
        isSettingsFlagOn.observable,
        items.observable,
        selectedVariantId.observable,
        isForeignPackage.observable,
        selectedSize.optionalObservable()
    )
        .toState {
            // Shown only when the settings flag is known to be on and the package is not known to
            // be foreign; a missing flag hides the section, while a missing foreign value does
            // not.
            val shouldShowSection = isSettingsFlagOn.valueOrNull == true
                    && isForeignPackage.valueOrNull != true

            // Example: shown with id 1 and no custom size yet gives size null, so isValid is
            // false; choosing id 3 instead gives the Size(30, 23, 17) preset and isValid true.
            val size: Size? = if (
                shouldShowSection && selectedVariantId.valueOrNull == 1
            ) {
                customSize.valueOrNull
            } else if (shouldShowSection) {
                selectedSize.valueOrNull
                    ?.getOrNull()
            } else {
                null
            }

            // A hidden section is always valid and exposes neither a size nor items.
            UiData(
                size = if (shouldShowSection) size else null,
                items = if (shouldShowSection) items.valueOrNull else null,
                isValid = !shouldShowSection || (size != null),
                isVisible = shouldShowSection
            )
        }

    /**
     * Reports selections to analytics for the lifetime of this model, passing the clicks through
     * throttleUi first.
     */
    override fun performCreate() {
        super.performCreate()
        // reports each selected size variant to analytics
        variantSelectAction.observable
            .throttleUi()
            .map {
                sizeVariants.valueOrNull?.firstOrNull { vr ->
                    vr.id == it
                }.let {
                    java.util.Optional.ofNullable(it)
                }
            }
            .untilDestroy {
                // Ids without a preset, such as the custom row, are reported under a fixed
                // fallback title.
                val title = it.getOrNull()?.title
                    ?: "Свой размер"

                analyticsManager.reportTimedEvent(
                    "Экран \"Отправка\"",
                    title,
                    "тап"
                )
            }
    }

    /**
     * Each emission resets both size states; selectedVariantId and the repository values are not
     * touched here.
     */
    val resetAction = Action<Unit>()
        .handledBy {
            it.subscribe {
                selectedSize.reset()
                customSize.reset()
            }
        }

    /**
     * Re-emits each click other than Int.MAX_VALUE 300 ms later, apart from the throttled streams
     * above.
     */
    val delayedCommand = variantClickAction.observable
        .filter { it != Int.MAX_VALUE }
        .delay(300, TimeUnit.MILLISECONDS)
        .toCommand()

    companion object

    /**
     * One preset row; parcelImageRes holds a drawable resource id.
     */
    private data class SizeVariant(
        val id: Int,
        val title: String,
        val size: Size,
        val parcelImageRes: Int,
    )

    /**
     * size and items are null whenever isVisible is false.
     */
    data class UiData(
        val size: Size?,
        val items: List<PackageSizeItemViewHolderDelegate.Data>?,
        val isVisible: Boolean,
        val isValid: Boolean
    )
}
