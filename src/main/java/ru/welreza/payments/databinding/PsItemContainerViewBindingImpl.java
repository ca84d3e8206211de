/*
 * Holds a LinearLayout for a ContainerFieldValue without binding anything from that value to the
 * view. setFieldValue only stores the value, setting no dirty bit and requesting no rebind. The
 * only pass that runs is the one invalidateAll schedules, and that pass just clears the flags.
 */
package ru.welreza.payments.databinding;

import android.view.View;

import ru.welreza.payments.BR;

public class PsItemContainerViewBindingImpl extends PsItemContainerViewBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // 0x2: rebind everything
    private long mDirtyFlags = -1L;

    public PsItemContainerViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings collects one view, the root LinearLayout at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private PsItemContainerViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields are tracked, so onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            );
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only flag used; it makes the first pass run, and that pass clears it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Only BR.fieldValue is accepted, and other ids return false.
            if (BR.fieldValue == variableId) {
                setFieldValue((ru.welreza.payments.base.ui.ContainerFieldValue) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFieldValue(ru.welreza.payments.base.ui.ContainerFieldValue FieldValue) {
        this.mValue = FieldValue;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // nothing is bound, only the pending flags are cleared
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
