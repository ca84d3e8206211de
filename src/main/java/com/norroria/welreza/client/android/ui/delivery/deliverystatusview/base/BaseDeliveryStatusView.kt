/*
 * Draws a delivery progress strip of status icons with connector items between them, plus a title,
 * a subtitle and primary and secondary action buttons, inside a FrameLayout that subclasses fill
 * from their own binding. A subclass calls initViews first, then setViewModel builds the icon row
 * once from statusStepIconList and maps the delivery state onto each item's animation state in the
 * adapter's list. The adapter reports a finished step animation back through onStepAnimationEnd,
 * which completes that item, starts the following connector and fires the final-action and
 * animation-end callbacks. Only the one-time build flag survives saved instance state.
 */
package com.norroria.welreza.client.android.ui.delivery.deliverystatusview.base

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.norroria.welreza.client.android.R
import ru.welreza.android.logger.Logger
import ru.welreza.android.utils.extensions.getColor
import ru.welreza.android.utils.extensions.getDrawable
import ru.welreza.android.utils.extensions.isEven
import ru.welreza.android.utils.extensions.setVisibleOrGone

/**
 * Subclasses supply statusStepIconList and binding, and must call initViews before any other
 * method here, since every view field is lateinit.
 */
abstract class BaseDeliveryStatusView(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : FrameLayout(context, attrs, defStyleAttr),
    DeliveryStatusStepAdapter.DeliveryStatusStepAdapterAnimationListener {
    /**
     * Progress is decided by declaration order, so reordering these constants changes which steps
     * count as already passed.
     */
    enum class State {

        PAYMENT_BEGIN,
        PAYMENT_PROCESS,
        PAYMENT_PROCESSED,

        SEARCH_COURIER,

        COURIER_TO_PARCEL,
        COURIER_WITH_PARCEL,
        COURIER_ARRIVED_AT_PLACE,
        COURIER_WAIT_APPROVE,

        RETURN_TO_OPS,

        DONE,
        RETURNED_TO_OPS,

        UNKNOWN;

        /**
         * For example, SEARCH_COURIER.isBefore(DONE) is true, and any state is not before itself.
         */
        fun isBefore(checkingState: State) = ordinal < checkingState.ordinal
    }

    /**
     * Each listener slot holds at most one callback; calling a setter again replaces the previous
     * one.
     */
    interface OnStatusViewFinalActionListener {
        fun onFinalAction()
    }

    interface OnStatusViewAnimationEndListener {
        fun onAnimationEnd()
    }

    interface OnStatusViewErrorHappenedListener {
        fun onErrorHappened(throwable: Throwable)
    }

    private lateinit var tvStatusTitle: TextView
    private lateinit var tvStatusSubtitle: TextView

    private lateinit var rvIconContainer: RecyclerView
    private lateinit var iconsAdapter: DeliveryStatusStepAdapter

    private lateinit var tvButtonPrimaryAction: TextView
    private lateinit var llButtonPrimaryAction: LinearLayout
    private lateinit var ivButtonPrimaryActionStartIcon: ImageView
    private lateinit var tvButtonPrimaryActionDisclaimer: TextView

    private lateinit var tvButtonSecondaryAction: TextView

    /**
     * Filtered out of statusStepIconList only when the row is first built, so changing it
     * afterwards has no effect.
     */
    protected var ignoreSteps: Set<State> = setOf()

    /**
     * Guards setIconsBundle so the row is built once; later setViewModel calls only re-apply
     * state.
     */
    private var iconsBundleSet = false
    /**
     * Null until the first applyState, so the first model is always applied.
     */
    private var currentState: State? = null

    /**
     * When true, the current step is shown as PROGRESS at once instead of being animated through
     * the adapter; applyStepTransition also switches it on.
     */
    private var preventProgressAnimation = false

    fun setPreventProgressAnimationBetweenStates(preventProgressAnimation: Boolean) {
        this.preventProgressAnimation = preventProgressAnimation
    }

    private var finalActionListener: OnStatusViewFinalActionListener? = null
    private var animationEndListener: OnStatusViewAnimationEndListener? = null
    private var errorHappenedListener: OnStatusViewErrorHappenedListener? = null

    fun setOnFinalActionListener(onFinalAction: () -> Unit) {
        finalActionListener = object : OnStatusViewFinalActionListener {
            override fun onFinalAction() = onFinalAction.invoke()
        }
    }

    fun setOnProgressAnimationEndListener(onAnimationEnd: () -> Unit) {
        animationEndListener = object : OnStatusViewAnimationEndListener {
            override fun onAnimationEnd() = onAnimationEnd.invoke()
        }
    }

    fun setOnErrorHappenedListener(onErrorHappened: (Throwable) -> Unit) {
        errorHappenedListener = object : OnStatusViewErrorHappenedListener {
            override fun onErrorHappened(throwable: Throwable) = onErrorHappened.invoke(throwable)
        }
    }

    /**
     * Applies the filtered icon list, which only takes effect the first time, and then the model's
     * state.
     */
    open fun setViewModel(deliveryStatusVm: DeliveryStatusViewModel) {
        val iconBundle = statusStepIconList
            .filterNot { ignoreSteps.contains(it.iconDeliveryState) }
        setIconsBundle(iconBundle)
        applyState(deliveryStatusVm)
    }

    /**
     * Rewrites every item's animation state for a new state; a repeated state does nothing, except
     * that a repeated DONE with animation prevented fires the final action again.
     */
    private fun applyState(newDeliveryStateModel: DeliveryStatusViewModel) {
        val newDeliveryState = newDeliveryStateModel.state
        if (currentState != newDeliveryState) {
            currentState = newDeliveryState

            // The list comes back from getIconsForState and may have had step states renamed in
            // place first; the loop below writes into this same list.
            val currentIcons = getIconsForState(iconsAdapter.steps, newDeliveryState)
            val currentStateContainedIntoList = currentIcons
                .any { it.iconDeliveryState == newDeliveryState }

            // An unknown state is only logged; no item matches it, so steps before it complete and
            // the rest reset to NONE.
            if (!currentStateContainedIntoList) {
                Logger.debug { buildUnexpectedStateMessage(newDeliveryState, currentIcons) }
            }

            // Stays -1 unless a non-first current icon must be animated by the adapter.
            var progressIconIndex = -1
            currentIcons.forEachIndexed { idx, stepIcon ->
                val stepState = stepIcon.iconDeliveryState
                // Marks the connector just before the final icon: with 5 items (lastIndex 4) that
                // is index 3.
                val isLast = idx == currentIcons.lastIndex - 1
                // Icons sit at even indices and connectors at odd ones, so only an icon can become
                // the current step.
                val isOdd = idx.isEven
                val isFirst = idx == 0

                val isStateLast = (currentIcons.last().iconDeliveryState == newDeliveryState)
                val isLastProgressComplete = stepIcon.iconAnimationState == IconAnimationState.COMPLETE

                currentIcons[idx] = when {
                    // Passed items complete, except that the connector before the final icon stays
                    // NONE when it is not yet complete and the state is in the list, unless the
                    // final state is reached with animation prevented. Example with icons A,B,C
                    // and state C, not prevented: indices 0–2 COMPLETE, index 3 NONE, index 4
                    // queued for animation.
                    stepState.isBefore(newDeliveryState) ->
                        stepIcon.copy(
                            iconAnimationState =
                            if (isLast && !isLastProgressComplete && isStateLast && preventProgressAnimation) {
                                IconAnimationState.COMPLETE
                            } else {
                                if (isLast && !isLastProgressComplete && currentStateContainedIntoList) {
                                    IconAnimationState.NONE
                                } else {
                                    IconAnimationState.COMPLETE
                                }
                            }
                        )
                    // The current step's own connector shares its state but has an odd index, so
                    // it falls through to NONE.
                    stepState == newDeliveryState && isOdd -> {
                        stepIcon.copy(
                            iconAnimationState = if (isFirst || preventProgressAnimation) {
                                IconAnimationState.PROGRESS
                            } else {
                                IconAnimationState.NONE
                            }
                        ).also {
                            // INFO: do not forget to start first step || already completed
                            if (!isFirst && !preventProgressAnimation) {
                                progressIconIndex = idx
                            }
                        }
                    }
                    else -> stepIcon.copy(iconAnimationState = IconAnimationState.NONE)
                }
                // INFO: need to update item view
                iconsAdapter.notifyItemChanged(idx)
            }

            // Index 0 is excluded because the first icon was already set to PROGRESS directly.
            if (progressIconIndex > 0) {
                iconsAdapter.setStepInProgress(progressIconIndex)
            }

        } else {
            // Lets a DONE that arrives a second time still finish the flow when no animation would
            // report its end.
            if (newDeliveryState == State.DONE && preventProgressAnimation) {
                finalActionListener?.onFinalAction()
            }
        }
    }

    private fun buildUnexpectedStateMessage(
        newDeliveryState: State,
        currentIcons: MutableList<StatusStep>
    ) = "Unexpected state: $newDeliveryState" +
            " is not contain into current set of states: " +
            "${currentIcons.map { it.iconDeliveryState }} "

    /**
     * INFO: don't need to define custom step for this state because steps
     * could be the same
     */
    protected open fun getIconsForState(
        baseIconList: MutableList<StatusStep>,
        newDeliveryState: State
    ) = when (newDeliveryState) {
        // Return flow: the COURIER_WITH_PARCEL step becomes RETURN_TO_OPS, and the final icon is
        // swapped for a post-office icon carrying RETURNED_TO_OPS.
        State.RETURN_TO_OPS, State.RETURNED_TO_OPS -> {
            applyStepTransition(
                inList = baseIconList,
                from = State.COURIER_WITH_PARCEL,
                to = State.RETURN_TO_OPS
            ).also {
                // INFO: need to describe right icon for header
                val lastElem = it.lastIndex
                // Built with only the icon and state, so other StatusStep properties take their
                // constructor defaults.
                it[lastElem] = StatusStep(
                    staticIconResId = R.drawable.ic24_map_postoffice_inscreen,
                    iconDeliveryState = State.RETURNED_TO_OPS
                )
            }
        }
        // Relabels PAYMENT_BEGIN as PAYMENT_PROCESSED so that step counts as the current one.
        State.PAYMENT_PROCESSED -> {
            applyStepTransition(
                inList = baseIconList,
                from = State.PAYMENT_BEGIN,
                to = State.PAYMENT_PROCESSED
            )
        }
        // INFO: the same icons for both other cases
        else -> baseIconList
    }

    /**
     * Interleaves a connector after every icon but the last: icons A,B,C become A, A', B, B', C,
     * each connector copying the preceding icon's state with animation NONE. Null or an
     * already-set flag leaves the adapter untouched.
     */
    private fun setIconsBundle(iconBundle: List<StatusStep>?) {
        if (!iconsBundleSet) {
            iconsBundleSet = true
            iconBundle?.let {
                val iconsBundle = mutableListOf<StatusStep>()
                // INFO: need to add stepper for items
                it.forEachIndexed { idx, stepIcon ->
                    iconsBundle.add(stepIcon)
                    if (idx != it.lastIndex) {
                        // NOTE: make invisible steppers between icons
                        iconsBundle.add(stepIcon.copy(
                            iconAnimationState = IconAnimationState.NONE
                        ))
                    }
                }
                // Replaces the adapter's contents in place and refreshes the whole list.
                val currentIcons = iconsAdapter.steps
                currentIcons.clear()
                currentIcons.addAll(iconsBundle)
                iconsAdapter.notifyDataSetChanged()
            }
        }
    }

    abstract val statusStepIconList: List<StatusStep>

    /**
     * INFO: marks stages as done
     */
    protected fun applyStepTransition(
        inList: MutableList<StatusStep>,
        from: State,
        to: State
    ) = inList.apply {
        // Icons precede their connectors, so the first match is normally the icon at an even
        // index.
        val oldStepTargetIdx = indexOfFirst { it.iconDeliveryState == from }
        if (oldStepTargetIdx >= 0) {
            this[oldStepTargetIdx] = this[oldStepTargetIdx].copy(
                iconDeliveryState = to
            )
            // INFO: if not last element
            if (oldStepTargetIdx != this.lastIndex) {
                // INFO: need to mark line state
                if (oldStepTargetIdx.isEven) {
                    // Relabels the connector after the icon too, so it takes the same state and is
                    // treated the same way in applyState.
                    val lineIdx = oldStepTargetIdx + 1
                    this[lineIdx] = this[lineIdx].copy(iconDeliveryState = to)
                }
            }

            // Applied only when a step was found, and it stays on for later state changes.
            preventProgressAnimation = true
        }
    }

    /**
     * Must expose the view ids looked up in initViews.
     */
    abstract val binding: ViewBinding

    /**
     * Called by the adapter when a step's progress animation finishes; marks that item COMPLETE
     * and its following connector PROGRESS, then refreshes both.
     */
    override fun onStepAnimationEnd(item: StatusStep) {
        val currentSteps = iconsAdapter.steps
        // Finds the item by equality with the adapter's entries; -1 is reported to the error
        // listener instead.
        val position = currentSteps.indexOf(item)

        if (position >= 0) {
            currentSteps[position] = currentSteps[position]
                .copy(iconAnimationState = IconAnimationState.COMPLETE)
            // NOTE: update line state, index + 1 - next element
            var lineUpdated = position + 1
            currentSteps[lineUpdated] = currentSteps[lineUpdated]
                .copy(iconAnimationState = IconAnimationState.PROGRESS)
            // INFO: update item + line
            iconsAdapter.notifyItemRangeChanged(position, 2)
        } else {
            errorHappenedListener?.onErrorHappened(
                Throwable(
                    "Progress icon step: $item not contained in list: " +
                            iconsAdapter.steps
                )
            )
        }

        // Fires the final action when the finished item sits right before the last entry, e.g.
        // index 3 of 5.
        if (position + 1 == currentSteps.lastIndex) {
            finalActionListener?.onFinalAction()
        }

        // Runs after every step animation, including one reported as an error.
        animationEndListener?.onAnimationEnd()
    }

    /**
     * Binds all view fields and attaches a new adapter, so calling it again drops the current
     * steps.
     */
    protected open fun initViews() {
        tvStatusTitle = binding.root.findViewById(R.id.tv_status_title)
        tvStatusSubtitle = binding.root.findViewById(R.id.tv_status_subtitle)
        rvIconContainer = binding.root.findViewById(R.id.rv_icon_container)
        iconsAdapter = DeliveryStatusStepAdapter(this)
        tvButtonPrimaryAction = binding.root.findViewById(R.id.tv_button_primary_action)
        llButtonPrimaryAction = binding.root.findViewById(R.id.ll_button_primary_action)
        ivButtonPrimaryActionStartIcon = binding.root.findViewById(R.id.iv_button_primary_action_start_icon)
        tvButtonPrimaryActionDisclaimer = binding.root.findViewById(R.id.tv_button_primary_action_disclaimer)
        tvButtonSecondaryAction = binding.root.findViewById(R.id.tv_button_secondary_action)
        rvIconContainer.apply {
            // INFO: icons are laid out in a single flex row
            layoutManager = FlexboxLayoutManager(context).apply {
                // A single non-wrapping row with space between keeps icons and connectors on one
                // line across the full width.
                flexDirection = FlexDirection.ROW
                flexWrap = FlexWrap.NOWRAP
                justifyContent = JustifyContent.SPACE_BETWEEN
                alignItems = AlignItems.STRETCH
            }
            adapter = iconsAdapter
        }
    }

    /**
     * Every call resets all parts: visible and the icon and disclaimer flags default to false, so
     * omitting them hides those views.
     */
    protected fun updatePrimaryActionButton(
        backgroundRes: Int,
        textRes: Int,
        textColorRes: Int,
        onClickListener: OnClickListener? = null,
        visible: Boolean = false,
        startIconVisible: Boolean = false,
        disclaimerRes: Int? = null,
        disclaimerVisible: Boolean = false
    ) {
        llButtonPrimaryAction.background = getDrawable(backgroundRes, null)
        // NOTE: primary button with start icon or text inside
        tvButtonPrimaryAction.apply {
            setText(textRes)
            setTextColor(this@BaseDeliveryStatusView.getColor(textColorRes))
            setOnClickListener(onClickListener)
        }
        llButtonPrimaryAction.setVisibleOrGone(visible)
        ivButtonPrimaryActionStartIcon.setVisibleOrGone(startIconVisible)
        tvButtonPrimaryActionDisclaimer.apply {
            setVisibleOrGone(disclaimerVisible)
            // With a null resource the disclaimer keeps whatever text it had before.
            disclaimerRes?.let {
                text = this@BaseDeliveryStatusView.context.getString(it)
            }
        }
    }

    protected fun setSecondaryAction(
        textRes: Int,
        onClickListener: OnClickListener?,
        visible: Boolean
    ) {
        tvButtonSecondaryAction.apply {
            setText(textRes)
            setOnClickListener(onClickListener)
        }
        tvButtonSecondaryAction.setVisibleOrGone(visible)
    }

    /**
     * Null hides the subtitle; any other text, even empty, shows it.
     */
    protected fun setStatusSubtitle(text: CharSequence?) {
        if (text != null) {
            tvStatusSubtitle.apply {
                this.text = text
                setVisibleOrGone(true)
            }
        } else {
            tvStatusSubtitle.setVisibleOrGone(false)
        }
    }

    /**
     * Same rule as the subtitle: null hides, anything else shows.
     */
    protected fun setStatusTitle(text: String?) {
        if (text != null) {
            tvStatusTitle.text = text
            tvStatusTitle.setVisibleOrGone(true)
        } else {
            tvStatusTitle.setVisibleOrGone(false)
        }
    }

    /**
     * The saved flag counts only while the adapter still holds steps; otherwise the row is rebuilt
     * on the next setViewModel.
     */
    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state is SavedState) {
            val superState = state.superState
            super.onRestoreInstanceState(superState)
            iconsBundleSet = state.iconsBundleSet && iconsAdapter.steps.isNotEmpty()
        } else {
            super.onRestoreInstanceState(state)
        }
    }

    /**
     * Only the row-built flag is saved; step states come back from the next setViewModel call.
     */
    override fun onSaveInstanceState(): Parcelable? {
        val superState = super.onSaveInstanceState()
        return SavedState(superState).also {
            it.iconsBundleSet = iconsBundleSet
        }
    }

    /**
     * Carries the build flag alongside the view's own saved state.
     */
    class SavedState : View.BaseSavedState {
        var iconsBundleSet: Boolean = false

        constructor(source: Parcel) : super(source) {
            // Reads back the int written in writeToParcel: 1 for true, 0 for false.
            iconsBundleSet = source.readInt() != 0
        }

        constructor(superState: Parcelable?) : super(superState)

        override fun writeToParcel(out: Parcel, flag: Int) {
            super.writeToParcel(out, flag)
            out.writeInt(if (iconsBundleSet) 1 else 0)
        }

        /**
         * Needed for the framework to rebuild SavedState from a Parcel.
         */
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SavedState> =
                object : Parcelable.Creator<SavedState> {
                    override fun createFromParcel(source: Parcel): SavedState {
                        return SavedState(source)
                    }

                    override fun newArray(size: Int): Array<SavedState?> {
                        return arrayOfNulls(size)
                    }
                }
        }
    }
}
