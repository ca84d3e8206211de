/*
 * Binds a CheckboxView to a CheckboxFieldValue both ways: the title and checked state go to the
 * view, and user changes to the checkbox are stored back in the value's selected LiveData. That
 * LiveData sits in observed slot 0, and a change to it sets dirty bit 0x1. A new value sets 0x2,
 * and invalidateAll sets 0x4. executeBindings applies a different mask to each step, so a
 * checked-state change does not touch the title or re-attach the listener.
 */
package ru.welreza.payments.databinding;

import android.view.View;

import androidx.databinding.InverseBindingListener;

import ru.welreza.payments.BR;
import ru.welreza.payments.base.databinding.BindingAdaptersKt;

public class PsItemCheckboxViewBindingImpl extends PsItemCheckboxViewBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Holds no value of its own. On each view change it looks up mValue, so it stays correct after
     * setFieldValue swaps the value.
     */
    private InverseBindingListener checkedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the checkbox state back into fieldValue.getSelected()
            boolean checked = BindingAdaptersKt.readCheckboxValue(checkboxView);
            ru.welreza.payments.base.ui.CheckboxFieldValue fieldValue = mValue;
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> fieldValueChecked = null;
            boolean fieldValueNotNull = false;

            fieldValueNotNull = (fieldValue) != (null);
            // The write is skipped when no value is bound or its selected LiveData is null.
            if (fieldValueNotNull) {

                fieldValueChecked = fieldValue.getSelected();

                if (fieldValueChecked != null) {

                    fieldValueChecked.setValue(((boolean) (checked)));
                }
            }
        }
    };

    // 0x1: checked data changed, 0x2: fieldValue changed, 0x4: rebind everything
    private long mDirtyFlags = -1L;

    public PsItemCheckboxViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private PsItemCheckboxViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves slot 0 for the selected LiveData.
        super(bindingComponent, root, 1
            , (ru.welreza.mobileapp.widget.CheckboxView) bindings[0]
            );
        this.checkboxView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 is enough, because that bit satisfies every mask used in
                // executeBindings.
                mDirtyFlags = 0x4L;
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
                setFieldValue((ru.welreza.payments.base.ui.CheckboxFieldValue) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFieldValue(ru.welreza.payments.base.ui.CheckboxFieldValue FieldValue) {
        this.mValue = FieldValue;
        synchronized(this) {
            // 0x2 leads to a title refresh and a new LiveData registration, but not to
            // re-attaching the write-back listener.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.fieldValue);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 exists, and any other slot is ignored with false.
        switch (localFieldId) {
            case 0 :
                return onCheckedDataChange((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String fieldValueText = null;
        boolean checkedDataValueNotNull = false;
        java.lang.Boolean checkedDataValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> checkedData = null;
        ru.welreza.payments.base.ui.CheckboxFieldValue fieldValue = mValue;
        boolean checked = false;

        // Every bit passes this mask, so the selected LiveData is read and registered in slot 0 on
        // each pass. Observing the new LiveData drops observation of the one from an earlier
        // value, and a null leaves nothing observed.
        if ((dirtyFlags & 0x7L) != 0) {

                    // read fieldValue.getSelected()
                    checkedData = (fieldValue != null) ? fieldValue.getSelected() : null;
                    updateLiveDataRegistration(0, checkedData);

            checkedDataValue = checkedData != null ? checkedData.getValue() : null;

            checkedDataValueNotNull = (checkedDataValue) != (null);
            // Without a Boolean in the LiveData, checked stays false.
            if (checkedDataValueNotNull) {

                checked = (checkedDataValue) ? (true) : (false);
            }
        }
        // Example: invalidateAll gives 0x4, which passes 0x6 here, 0x4 and 0x7 below, so all three
        // steps run. A bare 0x1 from the LiveData only passes 0x7.
        if ((dirtyFlags & 0x6L) != 0) {

                if (fieldValue != null) {
                    // read fieldValue.getTitle()
                    fieldValueText = fieldValue.getTitle();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            BindingAdaptersKt.setCheckboxTitle(this.checkboxView, fieldValueText);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The listener goes on once per full rebind and does not need replacing when the value
            // changes.
            BindingAdaptersKt.bindCheckedChangeListener(this.checkboxView, checkedListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The checked state is passed together with the current value, and it is false when
            // either is missing.
            BindingAdaptersKt.setCheckedChangeListener(this.checkboxView, checked, fieldValue);
        }
    }

    private boolean onCheckedDataChange(androidx.lifecycle.MutableLiveData<java.lang.Boolean> checkedData, int fieldId) {
        // A notification for the whole object marks 0x1 and returns true; any other field id
        // changes nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
}
