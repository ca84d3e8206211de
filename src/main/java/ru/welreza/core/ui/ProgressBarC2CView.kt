/*
 * A view that shows progress toward discount stages. It either shows a progress section, with a
 * title, a counter, up to four stage dots and a bar, or a done message. setStages, setNextMonth
 * and the currentProgress setter each store their value and then call updateUi. updateUi rebuilds
 * every visible piece from the stored stages (sorted by threshold), currentProgress and nextMonth.
 * For state saving, the view skips the normal per-child dispatch and packs its children's states
 * and those three fields into one SavedState, which is parceled in a fixed order.
 */
package ru.welreza.core.ui

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.IntRange
import androidx.core.content.ContextCompat
import androidx.core.os.ParcelCompat
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import java.io.Serializable

class ProgressBarC2CView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Inflating into this view makes the layout's views its children, so the lazy lookups below
     * can find them when updateUi first touches them.
     */
    init {
        LayoutInflater.from(context).inflate(
            /* resource = */ R.layout.custom_progress_bar_c2c,
            /* root = */ this,
        )
    }

    /**
     * Each lookup runs findViewById once, on first use, which is only after init has inflated the
     * layout.
     */
    private val progressLayout by lazy { findProgressLayout() }

    private val doneLayout by lazy { findDoneLayout() }

    private val messageView by lazy { findMessageView() }

    private val nextMonthTitleView by lazy { findNextMonthTitleView() }

    private val counterView by lazy { findCounterView() }

    private val progressView by lazy { findProgressView() }

    /**
     * There are exactly four dot and label views, so stages past the fourth are never drawn: the
     * loop in updateUi only walks these indices.
     */
    private val stageViews by lazy { findStageViews() }

    private val stageTextViews by lazy { findStageTextViews() }

    private val months by lazy { findMonths() }

    /**
     * The value is not clamped. Any value at or above the last threshold, or below the first,
     * switches the view to the done branch.
     */
    var currentProgress = 0
        set(value) {
            field = value
            updateUi()
        }

    /**
     * Used as an index into the month name array, so it must be a valid index there or the title
     * and message lookups throw.
     */
    private var nextMonth = 0

    private var stages = listOf<Stage>()

    private fun updateUi() {
        val lastIndex = stages.size - 1
        // This gives the first stage whose threshold is still above currentProgress, or -1 when
        // every threshold has been reached. For thresholds 0, 5, 10 and progress 7 it is 2, so the
        // current stage is 1. For progress 12 it is -1, and for progress below the first threshold
        // it is 0; both give a negative current stage.
        val nextStageIndex = stages.indexOfFirst {
            !(currentProgress >= it.progress)
        }
        val currentStageIndex = nextStageIndex - 1

        // The progress section needs at least two stages and a progress inside [first threshold,
        // last threshold). Anything else falls to the done branch.
        if (lastIndex > 0 && currentStageIndex >= 0) {
            progressLayout.isVisible = true
            doneLayout.isGone = true

            val nextStageProgress = stages[nextStageIndex].progress
            // Because the stages are sorted, this is the last stage's threshold.
            val maxProgress = stages.maxOfOrNull { it.progress } ?: 0

            nextMonthTitleView.text = context.getString(
                R.string.core_ui_c2c_prof_widget_title,
                months[nextMonth],
            )
            counterView.text = context.getString(
                R.string.core_ui_c2c_prof_widget_counter,
                currentProgress,
                nextStageProgress,
            )

            progressView.max = maxProgress

            stageViews.indices.forEach { index ->
                val stage = stages.getOrNull(index)
                stageViews[index].isVisible = stage != null
                stageTextViews[index].isVisible = stage != null

                stage?.let {
                    // A dot is highlighted only when its stage carries a discount and its
                    // threshold has been reached.
                    if (stage.discount > 0 && currentProgress >= stage.progress) {
                        stageViews[index].backgroundTintList = ContextCompat.getColorStateList(
                            context,
                            R.color.common_citron,
                        )
                        stageTextViews[index].setTextAppearance(R.style.TextAppearance_WelreZa_SubheadPointer)
                        stageTextViews[index].setTextColor(
                            ContextCompat.getColorStateList(
                                context,
                                R.color.common_citron,
                            ),
                        )
                    } else {
                        stageViews[index].backgroundTintList = ContextCompat.getColorStateList(
                            context,
                            R.color.constant_cotton,
                        )
                        stageTextViews[index].setTextAppearance(R.style.TextAppearance_WelreZa_Body)
                        stageTextViews[index].setTextColor(
                            ContextCompat.getColorStateList(
                                context,
                                R.color.grayscale_carbon,
                            ),
                        )
                    }
                    stageTextViews[index].text = context.getString(
                        R.string.core_ui_c2c_prof_widget_discount,
                        stage.discount,
                    )
                }
            }

            // Hide the first dot when it has no discount
            stageViews[0].isInvisible = (stages.firstOrNull()?.discount ?: 0) == 0

            // The bar is split into lastIndex equal segments of width divider, whatever the real
            // gaps between thresholds, and progress is interpolated inside the current segment.
            // For thresholds 0, 5, 10, 20 and progress 12: divider is 20/3 ≈ 6.67, the segment
            // runs from 10 to 20 (width 10), inStageProgress is 2·6.67/10 ≈ 1.33, and 1.33 +
            // 2·6.67 gives 14.
            val divider = maxProgress / lastIndex.toFloat()
            // This is always positive: the next threshold exceeds currentProgress, which is at
            // least the current threshold.
            val inStageProgressMax =
                stages[nextStageIndex].progress - stages[currentStageIndex].progress
            val inStageProgress =
                (currentProgress - stages[currentStageIndex].progress) * divider / inStageProgressMax
            val normalizedProgress =
                (inStageProgress + currentStageIndex * divider).toInt()

            progressView.progress = normalizedProgress
        } else {
            // This is null only when there are no stages, which also keeps the done layout hidden
            // below.
            val maxDiscount = stages.maxOfOrNull { it.discount }

            messageView.text = context.getString(
                R.string.core_ui_c2c_prof_success_banner_title,
                maxDiscount,
                months[nextMonth],
            )

            progressLayout.isGone = true
            doneLayout.isGone = maxDiscount == null
        }
    }

    /**
     * Child views do not restore from the shared container by id; their states come back through
     * SavedState.childStates instead.
     */
    override fun dispatchRestoreInstanceState(container: SparseArray<Parcelable>) {
        dispatchThawSelfOnly(container)
    }

    /**
     * Freezes only this view, so the child views' states are kept only in the SavedState built
     * below.
     */
    override fun dispatchSaveInstanceState(container: SparseArray<Parcelable>) {
        dispatchFreezeSelfOnly(container)
    }

    override fun onSaveInstanceState(): Parcelable {
        return SavedState(super.onSaveInstanceState()).apply {
            childStates = saveChildStates()
            this.nextMonth = this@ProgressBarC2CView.nextMonth
            // Copied into an ArrayList because SavedState.stages has that type and is written with
            // writeList.
            this.stages = ArrayList(this@ProgressBarC2CView.stages)
            this.currentProgress = this@ProgressBarC2CView.currentProgress
        }
    }

    override fun onRestoreInstanceState(state: Parcelable) {
        if (state is SavedState) {
            super.onRestoreInstanceState(state.superState)
            state.childStates?.let {
                restoreChildStates(it)
            }
            nextMonth = state.nextMonth
            // The saved list was already sorted by setStages, so it is assigned without sorting
            // again.
            stages = state.stages
            currentProgress = state.currentProgress
            updateUi()
        } else {
            super.onRestoreInstanceState(state)
        }
    }

    fun setStages(stages: List<Stage>) {
        // updateUi relies on ascending thresholds for its indexOfFirst search and its segment
        // math, so the list is sorted here.
        this.stages = stages.sortedBy { it.progress }
        updateUi()
    }

    fun setNextMonth(
        @IntRange
        month: Int,
    ) {
        this.nextMonth = month
        updateUi()
    }

    private fun findProgressLayout() =
        findViewById<View>(R.id.progressLayout)

    private fun findDoneLayout() =
        findViewById<View>(R.id.doneLayout)

    private fun findMessageView() =
        findViewById<TextView>(R.id.message)

    private fun findMonths() =
        resources.getStringArray(R.array.prepositional_month_names)

    private fun findNextMonthTitleView() =
        findViewById<TextView>(R.id.nextMonthTitle)

    private fun findCounterView() =
        findViewById<TextView>(R.id.counter)

    private fun findProgressView() =
        findViewById<ProgressBar>(R.id.progress)

    private fun findStageViews(): List<View> =
        listOf(
            findViewById(R.id.stage1),
            findViewById(R.id.stage2),
            findViewById(R.id.stage3),
            findViewById(R.id.stage4),
        )

    private fun findStageTextViews(): List<TextView> =
        listOf(
            findViewById(R.id.stageText1),
            findViewById(R.id.stageText2),
            findViewById(R.id.stageText3),
            findViewById(R.id.stageText4),
        )

    /**
     * Serializable lets Parcel.writeList write each Stage and lets the list be read back in
     * SavedState.
     */
    data class Stage(val progress: Int, val discount: Int) : Serializable

    class SavedState : ChildrenSavedState {
        var nextMonth = 0

        var stages = ArrayList<Stage>()

        var currentProgress = 0

        constructor(parcelable: Parcelable?) : super(parcelable)

        /**
         * A missing or unreadable list falls back to an empty one, which updateUi treats as the
         * done state with the done layout hidden.
         */
        constructor(source: Parcel) : super(source) {
            nextMonth = source.readInt()

            // The read order must match writeToParcel: the super state first, then nextMonth, then
            // stages, then currentProgress.
            stages = ParcelCompat.readArrayList(source, Stage::class.java.classLoader, Stage::class.java)
                ?: ArrayList()
            currentProgress = source.readInt()
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)

            out.writeInt(nextMonth)

            out.writeList(stages)

            out.writeInt(currentProgress)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<SavedState> {
                override fun createFromParcel(source: Parcel): SavedState =
                    SavedState(source)

                override fun newArray(size: Int): Array<SavedState?> =
                    arrayOfNulls(size)
            }
        }
    }
}
