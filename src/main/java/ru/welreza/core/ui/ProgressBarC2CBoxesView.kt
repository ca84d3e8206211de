/*
 * A compact progress widget for stage-based discounts: a title naming a month, a sent-items
 * counter, a horizontal bar and up to four stage markers, each with a box icon, a threshold and a
 * discount label. Callers set the stages, the current progress, the next month and an optional
 * current-month discount. Each setter re-runs updateProgress or updateCurrentMonthDiscount, which
 * read the shared fields and repaint the lazily looked-up children. setStyle chooses the colour
 * set those repaints use. SavedState stores every field in a parcel so the view can be rebuilt in
 * the same order.
 */
package ru.welreza.core.ui

import android.content.Context
import android.content.res.ColorStateList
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
import androidx.core.widget.TextViewCompat
import java.io.Serializable
import kotlin.math.max
import kotlin.math.min

class ProgressBarC2CBoxesView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attributeSet, defStyleAttr) {

    private var nextMonth: Int = 0
    /**
     * The setter redraws immediately, so assigning this before the stages are set draws against
     * whatever stages are current.
     */
    var currentProgress: Int = 0
        set(value) {
            field = value
            updateProgress()
        }
    /**
     * A null value hides the discount row and its divider instead of showing a zero.
     */
    private var currentMonthDiscount: Int? = null
    private var style: Style
    private var textColor: ColorStateList? = null
    private var reachedColor: ColorStateList? = null
    private var unreachedColor: ColorStateList? = null
    private var unreachedTint: ColorStateList? = null

    /**
     * Each child lookup runs on first access and is then cached, so it must not run before the
     * layout is inflated in init.
     */
    private val progressLayout by lazy { findProgressLayout(this) }

    private val currentMonthDiscountView by lazy { findCurrentMonthDiscountView(this) }

    private val currentMonthDiscountValueView by lazy { findCurrentMonthDiscountValueView(this) }

    private val widgetDividerView by lazy { findWidgetDividerView(this) }

    private val nextMonthTitleView by lazy { findNextMonthTitleView(this) }

    private val counterView by lazy { findCounterView(this) }

    private val progressView by lazy { findProgressView(this) }

    /**
     * Counters, markers and marker labels are parallel four-item lists, and index i in each
     * belongs to stage i.
     */
    private val counterViews: List<TextView> by lazy { findCounterViews(this) }

    private val indicatorViews: List<View> by lazy { findStageViews(this) }

    private val indicatorTextViews: List<TextView> by lazy { findStageTextViews(this) }

    private val months by lazy { findMonthNames(this) }

    private var stages: List<Stage> = emptyList()

    init {
        // Inflation must come first because applyAttributes calls setStyle, which touches the
        // lazily found children.
        LayoutInflater.from(context).inflate(R.layout.custom_progress_bar_c2c_boxes, this)
        style = Style.DEFAULT
        applyAttributes(context, attributeSet)
    }

    /**
     * The value indexes the month-name array directly, so it has to be a valid index into that
     * array.
     */
    fun setNextMonth(@IntRange nextMonth: Int) {
        this.nextMonth = nextMonth
        updateProgress()
        updateCurrentMonthDiscount()
    }

    fun setCurrentMonthDiscount(currentMonthDiscount: Int?) {
        this.currentMonthDiscount = currentMonthDiscount
        updateCurrentMonthDiscount()
    }

    fun setStages(stages: List<Stage>) {
        // Stages are stored sorted by threshold, and updateProgress relies on that order for its
        // indexOfFirst search and for the segment arithmetic.
        this.stages = buildList {
            // A single stage gets a zero starting stage so that the bar has a beginning
            if (stages.size == 1) add(Stage(0, 0))
            addAll(stages)
        }.sortedBy { it.progress }
        updateProgress()
    }

    /**
     * Child views are not thawed by the framework here; onRestoreInstanceState restores them from
     * the bundled child states instead.
     */
    override fun dispatchRestoreInstanceState(container: SparseArray<Parcelable>) {
        dispatchThawSelfOnly(container)
    }

    /**
     * Child state is frozen only as part of this view's own SavedState, through saveChildStates.
     */
    override fun dispatchSaveInstanceState(container: SparseArray<Parcelable>) {
        dispatchFreezeSelfOnly(container)
    }

    override fun onRestoreInstanceState(state: Parcelable) {
        if (state !is SavedState) {
            super.onRestoreInstanceState(state)
            return
        }
        // Restoring the style first makes the later redraws pick up the restored colours. Each
        // following setter redraws, and the last one, setCurrentMonthDiscount, leaves progress and
        // stages consistent.
        super.onRestoreInstanceState(state.superState)

        state.childStates?.let { restoreChildStates(it) }

        setStyle(state.style)
        currentProgress = state.currentProgress
        setNextMonth(state.nextMonth)
        setStages(state.stages)
        setCurrentMonthDiscount(state.currentMonthDiscount)
    }

    override fun onSaveInstanceState(): Parcelable {
        return SavedState(super.onSaveInstanceState(), style).also {
            it.childStates = saveChildStates()
            it.nextMonth = nextMonth
            // The stages are copied into an ArrayList because SavedState writes them with
            // writeList.
            it.stages = ArrayList(stages)
            it.currentMonthDiscount = currentMonthDiscount
            it.currentProgress = currentProgress
        }
    }

    private fun applyAttributes(context: Context, attributeSet: AttributeSet?) {
        context.obtainStyledAttributes(attributeSet, R.styleable.ProgressBarC2CBoxesView).apply {
            try {
                // An attribute value with no matching Style makes fromNativeInt throw
                // IllegalArgumentException during construction.
                setStyle(Style.fromNativeInt(getInt(R.styleable.ProgressBarC2CBoxesView_bannerStyle, Style.DEFAULT.nativeInt)))
            } finally {
                recycle()
            }
        }
    }

    /**
     * This only sets the shared text, reached and unreached colours and the static parts. Stage
     * markers pick the colours up on their next updateProgress.
     */
    private fun setStyle(style: Style) {
        this.style = style
        val backgroundColor: ColorStateList?
        when (style) {
            Style.DEFAULT -> {
                backgroundColor = ContextCompat.getColorStateList(context, R.color.grayscale_paper)
                textColor = ContextCompat.getColorStateList(context, R.color.grayscale_carbon)
                reachedColor = ContextCompat.getColorStateList(context, R.color.grayscale_carbon)
                unreachedColor = ContextCompat.getColorStateList(context, R.color.grayscale_steel)
                unreachedTint = ContextCompat.getColorStateList(context, R.color.grayscale_steel)
            }
            Style.TRANSPARENT -> {
                backgroundColor = ContextCompat.getColorStateList(context, R.color.grayscale_blanc_separator)
                textColor = ContextCompat.getColorStateList(context, R.color.constant_cotton)
                reachedColor = ContextCompat.getColorStateList(context, R.color.custom_cotton_alpha50)
                unreachedColor = ContextCompat.getColorStateList(context, R.color.custom_cotton_alpha50)
                unreachedTint = ContextCompat.getColorStateList(context, R.color.custom_cotton_alpha50)
            }
        }
        progressLayout.backgroundTintList = backgroundColor
        currentMonthDiscountView.setTextColor(textColor)
        nextMonthTitleView.setTextColor(textColor)
        counterView.setTextColor(textColor)
    }

    private fun updateCurrentMonthDiscount() {
        // This steps back one month with wrap-around, so nextMonth 0 gives 11 and nextMonth 5
        // gives 4.
        val currentMonth = (nextMonth + 11) % 12
        currentMonthDiscountView.isVisible = currentMonthDiscount != null
        currentMonthDiscountView.text = context.getString(R.string.core_ui_c2c_prof_widget_current_month, months[currentMonth])
        currentMonthDiscountValueView.isVisible = currentMonthDiscount != null
        // When the discount is null the text is still formatted with null, but the view is hidden
        // by the line above it.
        currentMonthDiscountValueView.text = context.getString(R.string.core_ui_c2c_prof_widget_discount, currentMonthDiscount)
        widgetDividerView.isGone = currentMonthDiscount == null
    }

    private fun updateProgress() {
        // This is the number of segments between stages. With fewer than two stages it is zero or
        // negative, and the whole marker and bar update below is skipped.
        val stagesCount = stages.size - 1
        val maxProgress = stages.maxOfOrNull { it.progress } ?: 0
        nextMonthTitleView.text = context.getString(R.string.core_ui_c2c_prof_widget_title, months[nextMonth])
        // The counter shows progress capped at the highest threshold, so progress 50 with a
        // maximum of 40 reads 40.
        counterView.text = context.getString(
            R.string.core_ui_c2c_prof_widget_sent,
            min(currentProgress, min(currentProgress, maxProgress)),
        )
        // The value is clamped to at least 1 so the bar never gets a zero maximum, for example
        // when there are no stages.
        progressView.max = max(maxProgress, 1)

        if (stagesCount > 0) {
            // Only the first four stages can be shown, since the loop runs over the four marker
            // views. Slots without a stage are hidden.
            for (index in indicatorViews.indices) {
                val stage = stages.getOrNull(index)
                counterViews[index].isVisible = stage != null
                indicatorViews[index].isVisible = stage != null
                indicatorTextViews[index].isVisible = stage != null
                if (stage != null) {
                    // A stage counts as reached only if it carries a discount; a zero-discount
                    // stage always uses the unreached look.
                    if (stage.discount > 0 && currentProgress >= stage.progress) {
                        counterViews[index].setTextColor(reachedColor)
                        TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(
                            counterViews[index],
                            0,
                            0,
                            R.drawable.app_ic18_postal_box_hierarchical,
                            0,
                        )
                        TextViewCompat.setCompoundDrawableTintList(
                            counterViews[index],
                            ContextCompat.getColorStateList(context, R.color.common_citron),
                        )
                        indicatorViews[index].backgroundTintList = ContextCompat.getColorStateList(context, R.color.common_citron)
                        indicatorTextViews[index].setTextAppearance(R.style.TextAppearance_WelreZa_SubheadPointer)

                        indicatorTextViews[index].setTextColor(ContextCompat.getColorStateList(context, R.color.common_citron))
                    } else {
                        counterViews[index].setTextColor(unreachedColor)
                        TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(
                            counterViews[index],
                            0,
                            0,
                            R.drawable.ic18_postal_box_default,
                            0,
                        )
                        TextViewCompat.setCompoundDrawableTintList(counterViews[index], unreachedTint)
                        indicatorViews[index].backgroundTintList = ContextCompat.getColorStateList(context, R.color.constant_cotton)
                        indicatorTextViews[index].setTextAppearance(R.style.TextAppearance_WelreZa_Body)
                        indicatorTextViews[index].setTextColor(textColor)
                    }
                    counterViews[index].text = stage.progress.toString()
                    indicatorTextViews[index].text = context.getString(R.string.core_ui_c2c_prof_widget_discount, stage.discount)
                }
            }
            // The first counter is made invisible rather than gone, so it still keeps its place in
            // the layout.
            counterViews[0].isInvisible = true
            // The first marker is hidden when its discount is zero, as with the (0, 0) stage that
            // setStages prepends.
            indicatorViews[0].isInvisible = (stages.firstOrNull()?.discount ?: 0) == 0
            // indexOfFirst gives -1 when every threshold is reached, which makes the reached index
            // -2 and sends control to the last branch.
            val currentNonReachedStageIndex = stages.indexOfFirst { currentProgress < it.progress }
            val currentReachedStageIndex = currentNonReachedStageIndex - 1
            // Example with stages at 0, 10, 20 and 40 and a progress of 15: the non-reached index
            // is 2 and the reached index is 1. progressPerStage is 40/3 ≈ 13.33 and the gap is 10,
            // so the bar gets 13.33 + 5 × 13.33 / 10 = 20 of 40.
            if (currentReachedStageIndex >= 0 && currentReachedStageIndex < stages.size) {
                // Stages are spread evenly along the bar; progress is interpolated within the current segment
                val progressPerStage = maxProgress / stagesCount.toFloat()
                val progressBetweenStages = stages[currentNonReachedStageIndex].progress - stages[currentReachedStageIndex].progress
                progressView.progress = (
                    currentReachedStageIndex * progressPerStage +
                        (currentProgress - stages[currentReachedStageIndex].progress) * progressPerStage / progressBetweenStages
                    ).toInt()
            } else if (currentNonReachedStageIndex == 0) {
                progressView.progress = 0
            } else {
                // Every stage has been reached, so the bar is filled to its maximum.
                progressView.progress = maxOf(maxProgress, 1)
            }
        }
    }

    /**
     * Carries the view's fields across process death. The constructor that reads a parcel must
     * read fields in exactly the order writeToParcel wrote them.
     */
    class SavedState : ChildrenSavedState {
        var style: Style = Style.DEFAULT
            private set
        var stages: ArrayList<Stage> = ArrayList()
        var nextMonth = 0
        var currentMonthDiscount: Int? = null
        var currentProgress = 0

        constructor(superState: Parcelable?) : super(superState)

        constructor(superState: Parcelable?, style: Style) : super(superState) {
            this.style = style
        }

        constructor(parcel: Parcel) : super(parcel) {
            nextMonth = parcel.readInt()
            stages = ParcelCompat.readArrayList(parcel, Stage::class.java.classLoader, Stage::class.java)
                ?: ArrayList()
            // Null is encoded as -1, so a real discount of -1 reads back as null.
            currentMonthDiscount = parcel.readInt().takeUnless { it == -1 }
            style = Style.fromNativeInt(parcel.readInt())
            currentProgress = parcel.readInt()
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            out.writeInt(nextMonth)
            out.writeList(stages)
            out.writeInt(currentMonthDiscount ?: -1)
            out.writeInt(style.nativeInt)
            out.writeInt(currentProgress)
        }

        companion object {
            /**
             * Android rebuilds a Parcelable through this static CREATOR field, so it must be
             * exposed as a JVM field.
             */
            @JvmField
            val CREATOR: Parcelable.Creator<SavedState> = object : Parcelable.Creator<SavedState> {
                override fun createFromParcel(parcel: Parcel): SavedState = SavedState(parcel)
                override fun newArray(size: Int): Array<SavedState?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * Stage is Serializable so that Parcel.writeList can write stages as list elements.
     */
    data class Stage(val progress: Int, val discount: Int) : Serializable

    /**
     * nativeInt is the integer stored in XML attributes and in parcels, and it maps back to a
     * Style through fromNativeInt.
     */
    enum class Style(val nativeInt: Int) {
        DEFAULT(0),
        TRANSPARENT(1),
        ;

        companion object {
            fun fromNativeInt(nativeInt: Int) =
                entries.find { it.nativeInt == nativeInt } ?: throw IllegalArgumentException()
        }
    }

    companion object {
        private fun findProgressLayout(view: ProgressBarC2CBoxesView): View = view.findViewById(R.id.progressLayout)

        private fun findCurrentMonthDiscountView(view: ProgressBarC2CBoxesView): TextView = view.findViewById(R.id.currentMonthDiscount)

        private fun findCurrentMonthDiscountValueView(view: ProgressBarC2CBoxesView): TextView = view.findViewById(R.id.currentMonthDiscountValue)

        private fun findWidgetDividerView(view: ProgressBarC2CBoxesView): View = view.findViewById(R.id.widgetDivider)

        private fun findNextMonthTitleView(view: ProgressBarC2CBoxesView): TextView = view.findViewById(R.id.nextMonthTitle)

        private fun findCounterView(view: ProgressBarC2CBoxesView): TextView = view.findViewById(R.id.counter)

        private fun findProgressView(view: ProgressBarC2CBoxesView): ProgressBar = view.findViewById(R.id.progress)

        /**
         * All four ids must exist in the inflated layout, because updateProgress indexes these
         * lists without checking for null.
         */
        private fun findCounterViews(view: ProgressBarC2CBoxesView): List<TextView> {
            return listOf(
                view.findViewById<TextView>(R.id.counter1),
                view.findViewById<TextView>(R.id.counter2),
                view.findViewById<TextView>(R.id.counter3),
                view.findViewById<TextView>(R.id.counter4),
            )
        }

        private fun findStageViews(view: ProgressBarC2CBoxesView): List<View> {
            return listOf(
                view.findViewById<View>(R.id.stage1),
                view.findViewById<View>(R.id.stage2),
                view.findViewById<View>(R.id.stage3),
                view.findViewById<View>(R.id.stage4),
            )
        }

        private fun findStageTextViews(view: ProgressBarC2CBoxesView): List<TextView> {
            return listOf(
                view.findViewById<TextView>(R.id.stageText1),
                view.findViewById<TextView>(R.id.stageText2),
                view.findViewById<TextView>(R.id.stageText3),
                view.findViewById<TextView>(R.id.stageText4),
            )
        }

        /**
         * The array is indexed by month number in both updateProgress and
         * updateCurrentMonthDiscount.
         */
        private fun findMonthNames(view: ProgressBarC2CBoxesView): Array<String> {
            return view.resources.getStringArray(R.array.prepositional_month_names)
        }
    }
}
