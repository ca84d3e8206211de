/*
 * Lays out RadioButtonView children vertically and coordinates them so that checking one unchecks
 * the one previously recorded in checkedId. ChildrenTracker gives each such child an id and
 * attaches the shared CheckedStateTracker. That tracker unchecks the old child and records the new
 * id. ignoreCheckedChanges is raised around those programmatic changes so the callbacks they cause
 * are dropped. An id from XML is stored at construction and applied in onFinishInflate, once
 * children exist.
 */
package ru.welreza.mobileapp.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.annotation.IdRes
import ru.welreza.mobileapp.design.R

class RadioGroupView
@JvmOverloads
constructor(
    context: Context,
    set: AttributeSet? = null
) : LinearLayout(
    context,
    set
) {

    private lateinit var childrenTracker: ChildrenTracker
    private lateinit var childOnCheckedChangeListener: CheckedStateTracker

    private var ignoreCheckedChanges = false
    // -1 means nothing is checked.
    private var checkedId: Int = -1
    private var onCheckedChangeListener: OnCheckedChangeListener? = null

    @get:IdRes
    val checkedRadioButtonId: Int
        get() = checkedId

    init {
        readStyleAttributes(context, set)
        initTrackers()
    }

    private fun readStyleAttributes(context: Context, set: AttributeSet?) {
        context.obtainStyledAttributes(
            set,
            R.styleable.RadioGroupView,
            R.attr.radioButtonStyle,
            0
        ).apply {
            try {
                val checkedButtonRes = getResourceId(
                    R.styleable.RadioGroupView_design_checkedButton,
                    -1
                )
                // Without the attribute the default -1 comes back and checkedId stays -1.
                if (checkedButtonRes != -1) {
                    checkedId = checkedButtonRes
                }
            } finally {
                recycle()
            }
        }
    }

    private fun initTrackers() {
        orientation = VERTICAL

        childOnCheckedChangeListener = CheckedStateTracker()
        childrenTracker = ChildrenTracker()
        // Goes to super because the override below only stores a delegate; calling it here would
        // make the tracker its own delegate and never register it.
        super.setOnHierarchyChangeListener(childrenTracker)
    }

    // Ids that match no view, or a view that isn't a RadioButtonView, are ignored.
    private fun setChildCheckedState(id: Int, checked: Boolean) {
        (findViewById<View>(id) as? RadioButtonView)?.isChecked = checked
    }

    private fun setCheckedId(@IdRes id: Int) {
        checkedId = id

        // Fires on every call, even when the id is unchanged, as when onFinishInflate confirms the
        // stored id.
        onCheckedChangeListener?.onCheckedChanged(this, checkedId)

    }

    // Runs before super.addView, so the child is not attached yet. Example: with A checked, adding
    // a checked B unchecks A with callbacks suppressed, sets checkedId to B and notifies the
    // listener, then attaches B.
    override fun addView(child: View?, index: Int, params: ViewGroup.LayoutParams?) {
        if (child is RadioButtonView) {
            if (child.isChecked) {
                if (child.id == View.NO_ID) {
                    child.id = View.generateViewId()
                }
                ignoreCheckedChanges = true

                if (checkedId != -1) {
                    setChildCheckedState(checkedId, false)
                }

                ignoreCheckedChanges = false
                setCheckedId(child.id)
            }
        }

        super.addView(child, index, params)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        // A checked child added during inflation has already replaced the XML id, so that child is
        // the one confirmed here.
        if (checkedId != -1) {
            ignoreCheckedChanges = true
            setChildCheckedState(checkedId, true)
            ignoreCheckedChanges = false

            setCheckedId(checkedId)
        }
    }

    fun setOnCheckedChangeListener(listener: OnCheckedChangeListener) {
        onCheckedChangeListener = listener
    }

    override fun setOnHierarchyChangeListener(listener: ViewGroup.OnHierarchyChangeListener?) {
        // ChildrenTracker stays registered and forwards to this listener.
        childrenTracker.setDelegate(listener)
    }

    private inner class ChildrenTracker : ViewGroup.OnHierarchyChangeListener {

        private var delegate: ViewGroup.OnHierarchyChangeListener? = null

        fun setDelegate(listener: ViewGroup.OnHierarchyChangeListener?) {
            delegate = listener
        }

        override fun onChildViewAdded(parent: View?, child: View?) {
            if (parent == this@RadioGroupView && child is RadioButtonView) {
                if (child.id == View.NO_ID) {
                    child.id = View.generateViewId()
                }
                child.onCheckedChangeWidgetListener = childOnCheckedChangeListener
            }

            delegate?.onChildViewAdded(parent, child)
        }

        override fun onChildViewRemoved(parent: View?, child: View?) {
            if (parent == this@RadioGroupView && child is RadioButtonView) {
                // Detaching the listener stops a removed button from changing this group's
                // checkedId.
                child.onCheckedChangeWidgetListener = null
            }

            delegate?.onChildViewRemoved(parent, child)
        }
    }

    inner class CheckedStateTracker : CompoundButtonView.OnCheckedChangeListener {

        override fun onCheckedChanged(buttonView: CompoundButtonView, isChecked: Boolean) {
            if (ignoreCheckedChanges) {
                return
            }

            ignoreCheckedChanges = true
            // Example: with A checked, tapping B unchecks A here; A's callback returns early
            // because the flag is raised, then checkedId becomes B. The isChecked argument is not
            // consulted.
            if (checkedId != -1) {
                setChildCheckedState(checkedId, false)
            }

            ignoreCheckedChanges = false
            setCheckedId(buttonView.id)
        }
    }

    interface OnCheckedChangeListener {
        fun onCheckedChanged(group: RadioGroupView, @IdRes checkedId: Int)
    }

}
