/*
 * Turns the user's loyalty-level profile data into titles and subtitles for a screen about the
 * bonus program, and offers commands to open the rules page and to close the screen. performCreate
 * fires loadAction once, which subscribes to profileRepository.observeProfile(); each non-empty
 * list it emits is mapped into one AboutBonusUiData for the state. Clicks pushed into
 * rulesClickAction become the rules URL string on rulesUrlCommand, and closeAction, the default
 * action, feeds closeCommand. A flag kept in savedState limits the opening analytics event to a
 * single report.
 */
package com.norroria.welreza.client.android.ui.auth.userprofile.userbonus.aboutbonus

import com.norroria.welreza.client.android.R
import ru.welreza.android.domain.preferences.analytics.AnalyticsManager
import ru.welreza.android.domain.provider.StringProvider
import ru.welreza.android.repository.ProfileRepository
import ru.welreza.core.rx.throttleUi
import ru.welreza.core.rxpm.ScreenPresentationModel
import ru.welreza.entities.ud.BonusLevelId

class AboutBonusPm(
    private val stringProvider: StringProvider,
    private val analyticsManager: AnalyticsManager,
    private val profileRepository: ProfileRepository
) : ScreenPresentationModel() {

    val rulesClickAction = Action<Unit>()
    private val loadAction = Action<Unit>()
    private val closeAction = Action<Unit>()

    /**
     * flatMap opens a profile subscription for each loadAction emission, and loadAction is fired
     * only from performCreate.
     */
    private val aboutBonusState: State<AboutBonusUiData> = loadAction.observable
        .flatMap {
            profileRepository.observeProfile()
        }
        .filter { it.isNotEmpty() }
        .toState { profData ->
            val bronze = profData.firstOrNull { it.loyaltyLevel == BonusLevelId.BRONZE }
            val silver = profData.firstOrNull { it.loyaltyLevel == BonusLevelId.SILVER }
            val gold = profData.firstOrNull { it.loyaltyLevel == BonusLevelId.GOLD }
            val platinum = profData.firstOrNull { it.loyaltyLevel == BonusLevelId.PLATINUM }
            // Arguments are positional and must follow the data class order: the bronze title,
            // then a title and subtitle pair for silver, gold and platinum in turn.
            AboutBonusUiData(
                bronze?.let {
                    stringProvider.getFormattedString(R.string.about_bonus_title_bronze, it.cashbackPercent)
                }.orEmpty(),
                silver?.let {
                    stringProvider.getFormattedString(R.string.about_bonus_title_silver, it.cashbackPercent)
                }.orEmpty(),
                silver?.let {
                    // bottomRange is passed twice, once as the count that picks the plural form
                    // and once as the format argument, so a value of 5 both chooses the form for 5
                    // and puts 5 into the text.
                    stringProvider.getFormattedQuantityString(
                        R.plurals.bonus_level_bottom_range_parcels,
                        it.bottomRange,
                        it.bottomRange
                    )
                }.orEmpty(),
                gold?.let {
                    stringProvider.getFormattedString(R.string.about_bonus_title_gold, it.cashbackPercent)
                }.orEmpty(),
                gold?.let {
                    stringProvider.getFormattedQuantityString(
                        R.plurals.bonus_level_bottom_range_parcels,
                        it.bottomRange,
                        it.bottomRange
                    )
                }.orEmpty(),
                platinum?.let {
                    stringProvider.getFormattedString(R.string.about_bonus_title_platinum, it.cashbackPercent)
                }.orEmpty(),
                platinum?.let {
                    stringProvider.getFormattedQuantityString(
                        R.plurals.bonus_level_bottom_range_parcels,
                        it.bottomRange,
                        it.bottomRange
                    )
                }.orEmpty()
            )
        }

    val state: State<AboutBonusUiData>
        get() = aboutBonusState

    val rulesUrlCommand = rulesClickAction.observable
        .throttleUi()
        .toCommand {
            stringProvider.getString(R.string.bonus_program_rules_url)
        }

    data class AboutBonusUiData(
        val bronzeLevelTitle: String,
        val silverLevelTitle: String,
        val silverLevelSubtitle: String,
        val goldLevelTitle: String,
        val goldLevelSubtitle: String,
        val platinumLevelTitle: String,
        val platinumLevelSubtitle: String
    )

    val closeCommand = closeAction
        .observable
        .throttleUi()
        .toCommand()

    /**
     * Starts as true so the first creation reports the event; trackScreenOpening sets it to false
     * afterwards.
     */
    private val isFirstScreenOpeningState by savedState(true)

    /**
     * closeAction is the default action, and closeCommand is built from it.
     */
    override val defaultAction get() = closeAction

    private fun trackScreenOpening() {
        if (isFirstScreenOpeningState.value) {
            analyticsManager.reportTimedEvent(
                "Экран с краткой информацией о бонусной программе",
                "self",
                "открытие_экрана"
            )
            isFirstScreenOpeningState.acceptValue(false)
        }
    }

    // Reports the first opening of the screen, then starts loading the tariffs.
    override fun performCreate() {
        super.performCreate()
        trackScreenOpening()
        loadAction.acceptUnit()
    }
}
