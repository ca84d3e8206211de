/*
 * Applies a DividerFieldValue's top, end and bottom margins to a single divider view. Setting the
 * value marks bit 0x1 and requests a rebind, and invalidateAll marks 0x2. Either bit makes
 * executeBindings read the three margins and pass them to setMargins.
 */
package ru.welreza.payments.databinding;

import android.view.View;

import ru.welreza.payments.BR;
import ru.welreza.payments.base.databinding.BindingAdaptersKt;

public class PsItemDividerViewBindingImpl extends PsItemDividerViewBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // 0x1: fieldValue changed, 0x2: rebind everything
    private long mDirtyFlags = -1L;

    public PsItemDividerViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private PsItemDividerViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, so onFieldChange below always
        // returns false.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[0]
            );
        this.divider.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 passes the 0x3 check just like 0x1, so a full rebind and a value change do
                // the same work.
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
            if (BR.fieldValue == variableId) {
                // Only BR.fieldValue is accepted, and a value of another type fails the cast.
                setFieldValue((ru.welreza.payments.base.ui.DividerFieldValue) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFieldValue(ru.welreza.payments.base.ui.DividerFieldValue FieldValue) {
        this.mValue = FieldValue;
        synchronized(this) {
            // The flag is set under the lock, so a pass that is already copying the flags cannot
            // lose it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.fieldValue);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int fieldValueMarginEnd = 0;
        int fieldValueMarginBottom = 0;
        int fieldValueMarginTop = 0;
        ru.welreza.payments.base.ui.DividerFieldValue fieldValue = mValue;

        // With a null value, all three margins stay 0 and are still applied, so the divider gets
        // zero margins.
        if ((dirtyFlags & 0x3L) != 0) {

                if (fieldValue != null) {
                    // read fieldValue.getMarginEnd()
                    fieldValueMarginEnd = fieldValue.getMarginEnd();
                    // read fieldValue.getMarginBottom()
                    fieldValueMarginBottom = fieldValue.getMarginBottom();
                    // read fieldValue.getMarginTop()
                    fieldValueMarginTop = fieldValue.getMarginTop();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The second argument is a constant 0, followed by top, end and bottom. For example,
            // top 8, end 16 and bottom 4 give setMargins(divider, 0, 8, 16, 4).
            BindingAdaptersKt.setMargins(this.divider, 0, fieldValueMarginTop, fieldValueMarginEnd, fieldValueMarginBottom);
        }
    }
}
