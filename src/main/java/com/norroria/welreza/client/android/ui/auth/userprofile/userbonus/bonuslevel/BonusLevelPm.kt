/*
 * Presentation model for a bonus-level screen. It holds the screen data passed in at construction
 * in one state and derives three outputs from it: the gained-level banner, the target-level banner
 * with its progress bar, and a zombie flag. Taps arrive as actions; most are throttled and turned
 * into commands for the view. The agree action instead reloads settings from the profile
 * repository and rewrites the zombie flag. Analytics for the first opening and for taps are wired
 * in performCreate.
 */
package com.norroria.welreza.client.android.ui.auth.userprofile.userbonus.bonuslevel

import androidx.annotation.DrawableRes
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.ui.auth.userprofile.userbonus.bonuslevel.BonusLevelScreen.Companion.BonusLevelScreenData
import com.norroria.welreza.client.android.ui.auth.userprofile.userbonus.getLevelIcon
import io.reactivex.functions.BiFunction
import ru.welreza.android.domain.preferences.analytics.AnalyticsManager
import ru.welreza.android.domain.provider.StringProvider
import ru.welreza.android.repository.ProfileRepository
import ru.welreza.android.utils.DateTimeUtils
import ru.welreza.core.rx.throttleUi
import ru.welreza.core.rxpm.ScreenPresentationModel
import ru.welreza.entities.ud.BonusLevelId
import ru.welreza.entities.ud.BonusLoyaltyEntity
import ru.welreza.entities.ud.BonusProgramState
import ru.welreza.entities.ud.BonusPromotionEntity

class BonusLevelPm(
    private val profileRepository: ProfileRepository,
    private val analyticsManager: AnalyticsManager,
    private val stringProvider: StringProvider,
    bonusLevelScreenData: BonusLevelScreenData,
) : ScreenPresentationModel() {
    //region variables
    val sendParcelAction = Action<Unit>()
    val openInfoAction = Action<Unit>()
    val rulesLinkAction = Action<Unit>()
    /**
     * Each throttled tap is paired with the latest activatingState value, and taps that arrive
     * while a request is running are dropped. startWith(false) lets the first tap through before
     * activatingState has emitted anything.
     */
    val agreeAction = Action<Unit>().handledBy { interceptedAgreeActions ->
        interceptedAgreeActions
            .throttleUi()
            .withLatestFrom(
                activatingState.observable.startWith(false),
                BiFunction<Unit, Boolean, Pair<Unit, Boolean>> { action, isActivating -> action to isActivating }
            )
            .filter { (_, isActivating) ->
                !isActivating
            }.map { (action, _) ->
                action
            }.flatMapSingle {
                // The request sets activatingState to true on subscribe and back to false in
                // doFinally. Both success and error clear it, so later taps are not blocked
                // forever.
                profileRepository.getSettings()
                    .doOnSubscribe { activatingState.consumer.accept(true) }
                    .doFinally { activatingState.consumer.accept(false) }
            }.map {
                // If the settings come back without a bonus program, this throws. The error then
                // goes through the same doOnError and retry path as a failed request.
                it.bonusProgram!!
            }
            .doOnError {
                // Errors go to the common handler, and retry() then resubscribes. Without the
                // retry, one failure would end the chain and later agree taps would do nothing.
                handleCommonErrorWithDefaults(it)
            }.retry()
            .subscribe {
                // The flag is true only when the refreshed program state is ZOMBIE. This replaces
                // the value derived from the initial screen data.
                zombieState.acceptValue(it.state == BonusProgramState.ZOMBIE)
            }
    }
    private val retryAction = Action<Unit>()

    /**
     * Each command re-emits throttled taps so the view can react once per burst of taps.
     */
    val sendParcelCommand = sendParcelAction.observable.throttleUi().toCommand()

    val openInfoCommand = openInfoAction.observable.throttleUi().toCommand()

    /**
     * Each tap is mapped to the rules URL string resource, which the view receives as the command
     * value.
     */
    val rulesLinkCommand = rulesLinkAction.observable.throttleUi().toCommand { getRulesUrl(it) }

    /**
     * This reads defaultAction, which resolves to retryAction through the override below. Anything
     * the base class sends to defaultAction therefore reaches the view as retryCommand.
     */
    val retryCommand = defaultAction.observable.throttleUi().toCommand()

    /**
     * Starts as true and is set to false after the opening event is reported, so later calls to
     * subscribeToActions skip that report.
     */
    private val isFirstScreenOpeningState by savedState(true)

    /**
     * The single source for both banners and the initial zombie flag; it holds the constructor
     * argument.
     */
    private val screenDataState = State(bonusLevelScreenData)

    /**
     * Requires loyalty to be non-null; a null value throws inside the mapping.
     */
    val gainedBannerState = screenDataState.observable
        .map { it.bonusProgram.loyalty!! }
        .toState { it.buildGainedBannerData() }

    /**
     * Requires promotion to be non-null. The plural for the parcels-to-send text is chosen by the
     * current parcel count and formatted with the target level's bottom range.
     */
    val targetBannerState = screenDataState.observable
        .map { it.promotion }
        .toState { promotion ->
            val isGainedLevelPlatinum = promotion!!.isPlatinumGained()
            // For example, 3 parcels sent toward a target whose bottomRange is 10 gives
            // currentParcels "3", a plural picked by 3 and formatted with 10, and progress equal
            // to percentageNextLevel.
            TargetBonusLevelBannerData(
                isGainedLevelPlatinum = isGainedLevelPlatinum,
                targetLevel = promotion.getTargetLevelTitle(),
                levelProgressData = LevelProgressData(
                    currentParcels = promotion.getCurrentParcels().toString(),
                    parcelsToSend = stringProvider.getFormattedQuantityString(
                        R.plurals.bonus_level_parcels_to_send,
                        promotion.getCurrentParcels(),
                        promotion.nextMonthTargetLevelInfo.bottomRange
                    ),
                    progressValue = promotion.getProgressValue()
                ),
                description = promotion.getDescription()
            )
        }

    /**
     * Gives the initial value only; agreeAction later overwrites it after each successful settings
     * reload.
     */
    val zombieState = screenDataState.observable
        .toState { screenData -> screenData.bonusProgram.state == BonusProgramState.ZOMBIE }

    /**
     * Once platinum is gained, the title shows only the gained level's cashback percent. Otherwise
     * it shows the target level's name and cashback percent.
     */
    private fun BonusPromotionEntity.getTargetLevelTitle(): String {
        val targetBonusLevel = nextMonthTargetLevelInfo
        return if (isPlatinumGained()) {
            stringProvider.getFormattedString(
                R.string.bonus_level_platinum_gained,
                nextMonthGainedLevelInfo.cashbackPercent
            )
        } else {
            stringProvider.getFormattedString(
                R.string.bonus_level_goal,
                targetBonusLevel.levelName,
                targetBonusLevel.cashbackPercent
            )
        }
    }

    /**
     * Platinum counts as gained when next month's gained level is PLATINUM, whatever the target
     * level is.
     */
    private fun BonusPromotionEntity.isPlatinumGained(): Boolean {
        return nextMonthGainedLevelInfo.levelId == BonusLevelId.PLATINUM
    }

    /**
     * With platinum gained, the gained level's bottom range is shown instead of the real count.
     * For example, a bottom range of 10 shows 10 even if 14 parcels were sent.
     */
    private fun BonusPromotionEntity.getCurrentParcels(): Int {
        return if (isPlatinumGained()) {
            nextMonthGainedLevelInfo.bottomRange
        } else {
            currentParcelsAmount
        }
    }

    /**
     * The result is a bar fill from 0 to 100. Platinum gives 100, and zero parcels gives 5 so the
     * bar is not empty. For example, 2 parcels with percentageNextLevel 40 gives 40.
     */
    private fun BonusPromotionEntity.getProgressValue(): Int {
        return when {
            isPlatinumGained() -> 100 //  если монт платинум, то заполнить полосу
            currentParcelsAmount == 0 -> 5 // для нулевой отправки
            else ->  percentageNextLevel }
    }

    /**
     * Returns null for platinum, so there is no description. The two plural resources differ only
     * by whether any parcel has been sent. Both are chosen and formatted by parcelsToNextLevel
     * plus the current date.
     */
    private fun BonusPromotionEntity.getDescription(): String? {
        return when {
            isPlatinumGained() -> null
            currentParcelsAmount == 0 -> stringProvider.getFormattedQuantityString(
                R.plurals.send_parcels_to_gain_next_bonus_level,
                parcelsToNextLevel,
                parcelsToNextLevel,
                DateTimeUtils.instance.formatCurrentTime("dd.MM.YYYY")
            )
            else -> stringProvider.getFormattedQuantityString(
                R.plurals.send_more_parcels_to_gain_next_bonus_level,
                parcelsToNextLevel,
                parcelsToNextLevel,
                DateTimeUtils.instance.formatCurrentTime("dd.MM.YYYY")
            )
        }
    }

    /**
     * True while the agree-triggered settings request is in flight; agreeAction reads it to drop
     * repeat taps.
     */
    val activatingState = State<Boolean>()

    //endregion

    //region data classes
    data class GainedBonusLevelBannerData(
        val title: String,
        val subtitle: String,
        @DrawableRes val iconRes: Int
    )

    /**
     * isGainedLevelPlatinum lets the view switch layout, and description is null in that case.
     */
    data class TargetBonusLevelBannerData(
        val isGainedLevelPlatinum: Boolean,
        val targetLevel: String,
        val levelProgressData: LevelProgressData,
        val description: String?
    )

    /**
     * currentParcels and parcelsToSend are ready-made text, while progressValue is the bar fill
     * computed by getProgressValue.
     */
    data class LevelProgressData(
        val currentParcels: String,
        val parcelsToSend: String,
        val progressValue: Int
    )

    //endregion


    //region custom logic
    private fun BonusLoyaltyEntity.buildGainedBannerData(): GainedBonusLevelBannerData {
        // Title is formatted with the level name and subtitle with the level's bottom range. The
        // icon comes from getLevelIcon on the level id.
        return GainedBonusLevelBannerData(
            title = stringProvider.getFormattedString(
                R.string.bonus_level,
                levelName
            ),
            subtitle = stringProvider.getFormattedString(
                R.string.bonus_level_description,
                bottomRange
            ),
            iconRes = levelId.getLevelIcon()
        )
    }
    //endregion

    private fun getRulesUrl(it: Unit) = stringProvider.getString(R.string.bonus_program_rules_url)

    /**
     * Points the base class's default action at retryAction, which retryCommand listens to through
     * defaultAction.
     */
    override val defaultAction: Action<Unit>
        get() = retryAction

    /**
     * Reports the opening event once, then subscribes analytics to three actions. untilDestroy
     * ties each subscription to this model's lifetime. These subscriptions use their own
     * throttleUi, separate from the command streams built on the same actions.
     */
    private fun subscribeToActions() {
        if (isFirstScreenOpeningState.value) {
            analyticsManager.reportTimedEvent("\u042d\u043a\u0440\u0430\u043d \u0441 \u0438\u043d\u0444\u043e\u0440\u043c\u0430\u0446\u0438\u0435\u0439 \u043f\u043e \u0442\u0435\u043a\u0443\u0449\u0435\u043c\u0443 \u0443\u0440\u043e\u0432\u043d\u044e \u0432 \u0431\u043e\u043d\u0443\u0441\u043d\u043e\u0439 \u043f\u0440\u043e\u0433\u0440\u0430\u043c\u043c\u0435",
                "self",
                "\u043e\u0442\u043a\u0440\u044b\u0442\u0438\u0435_\u044d\u043a\u0440\u0430\u043d\u0430")
            isFirstScreenOpeningState.acceptValue(false)
        }
        rulesLinkAction.observable
            .throttleUi()
            .untilDestroy { analyticsManager.reportTimedEvent("\u042d\u043a\u0440\u0430\u043d \u0441 \u0438\u043d\u0444\u043e\u0440\u043c\u0430\u0446\u0438\u0435\u0439 \u043f\u043e \u0442\u0435\u043a\u0443\u0449\u0435\u043c\u0443 \u0443\u0440\u043e\u0432\u043d\u044e \u0432 \u0431\u043e\u043d\u0443\u0441\u043d\u043e\u0439 \u043f\u0440\u043e\u0433\u0440\u0430\u043c\u043c\u0435",
                "\u0441\u0441\u044b\u043b\u043a\u0430 \u0432 \u043f\u0440\u0438\u0432\u0435\u0442\u0441\u0442\u0432\u0435\u043d\u043d\u043e\u043c \u0442\u0435\u043a\u0441\u0442\u0435 c \u0443\u0441\u043b\u043e\u0432\u0438\u044f\u043c\u0438 \u0431\u043e\u043d\u0443\u0441\u043d\u043e\u0439 \u043f\u0440\u043e\u0433\u0440\u0430\u043c\u043c\u044b",
                "\u0442\u0430\u043f") }

        agreeAction.observable
            .throttleUi()
            .untilDestroy { analyticsManager.reportTimedEvent("\u042d\u043a\u0440\u0430\u043d \u0441 \u0438\u043d\u0444\u043e\u0440\u043c\u0430\u0446\u0438\u0435\u0439 \u043f\u043e \u0442\u0435\u043a\u0443\u0449\u0435\u043c\u0443 \u0443\u0440\u043e\u0432\u043d\u044e \u0432 \u0431\u043e\u043d\u0443\u0441\u043d\u043e\u0439 \u043f\u0440\u043e\u0433\u0440\u0430\u043c\u043c\u0435",
                "\u043a\u043d\u043e\u043f\u043a\u0430 \"\u0421\u043e\u0433\u043b\u0430\u0448\u0430\u044e\u0441\u044c\" \u0432 \u043f\u0440\u0438\u0432\u0435\u0442\u0441\u0442\u0432\u0435\u043d\u043d\u043e\u043c \u0442\u0435\u043a\u0441\u0442\u0435",
                "\u0442\u0430\u043f") }

        sendParcelAction.observable
            .throttleUi()
            .untilDestroy { analyticsManager.reportTimedEvent("\u042d\u043a\u0440\u0430\u043d \u0441 \u0438\u043d\u0444\u043e\u0440\u043c\u0430\u0446\u0438\u0435\u0439 \u043f\u043e \u0442\u0435\u043a\u0443\u0449\u0435\u043c\u0443 \u0443\u0440\u043e\u0432\u043d\u044e \u0432 \u0431\u043e\u043d\u0443\u0441\u043d\u043e\u0439 \u043f\u0440\u043e\u0433\u0440\u0430\u043c\u043c\u0435",
                "\u043a\u043d\u043e\u043f\u043a\u0430 \"\u041e\u0442\u043f\u0440\u0430\u0432\u0438\u0442\u044c \u043f\u043e\u0441\u044b\u043b\u043a\u0443\" \u043d\u0430 \u044d\u043a\u0440\u0430\u043d\u0435 \u0441 \u0438\u043d\u0444\u043e\u0440\u043c\u0430\u0446\u0438\u0435\u0439 \u043f\u043e \u0442\u0435\u043a\u0443\u0449\u0435\u043c\u0443 \u0443\u0440\u043e\u0432\u043d\u044e \u0432 \u0431\u043e\u043d\u0443\u0441\u043d\u043e\u0439 \u043f\u0440\u043e\u0433\u0440\u0430\u043c\u043c\u0435",
                "\u0442\u0430\u043f") }
    }

    /**
     * super runs first so the base class is set up before the analytics subscriptions are made.
     */
    override fun performCreate() {
        super.performCreate()
        subscribeToActions()
    }


}
