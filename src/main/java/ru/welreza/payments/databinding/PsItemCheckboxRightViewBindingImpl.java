/*
 * Binds a CheckboxRightView to a CheckboxFieldValue in both directions: the title and checked
 * state flow from the value to the view, and the view's checked state is written back into the
 * value's selected LiveData. That LiveData is observed through local field slot 0, and its changes
 * set dirty bit 0x1. Setting the value sets 0x2, and invalidateAll sets 0x4. executeBindings masks
 * the taken bits for each step, so each step runs only for the changes that affect it.
 */
package ru.welreza.payments.databinding;

import android.view.View;

import androidx.databinding.InverseBindingListener;

import ru.welreza.payments.BR;
import ru.welreza.payments.base.databinding.BindingAdaptersKt;

public class PsItemCheckboxRightViewBindingImpl extends PsItemCheckboxRightViewBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Attached to the view on a full rebind. It reads mValue on each change, so it follows
     * whichever value is bound at that moment.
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
            // If no value is bound, or its selected LiveData is null, the view's state is not
            // stored anywhere.
            if (fieldValueNotNull) {

                fieldValueChecked = fieldValue.getSelected();

                if (fieldValueChecked != null) {

                    // LiveData.setValue has to run on the main thread, so this write depends on
                    // the view reporting its change there.
                    fieldValueChecked.setValue(((boolean) (checked)));
                }
            }
        }
    };

    // 0x1: checked data changed, 0x2: fieldValue changed, 0x4: rebind everything
    private long mDirtyFlags = -1L;

    public PsItemCheckboxRightViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private PsItemCheckboxRightViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, index 0, holds the selected LiveData that executeBindings
        // registers.
        super(bindingComponent, root, 1
            , (ru.welreza.mobileapp.widget.CheckboxRightView) bindings[0]
            );
        this.checkboxView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone is enough because it passes the 0x7, 0x6 and 0x4 checks in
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
            // Bit 0x2 makes the next pass reload the title and register the new value's selected
            // LiveData.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.fieldValue);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only observed object. Any other slot returns false and requests no
                // rebind.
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

        // Any bit re-reads the selected LiveData. Registering it in slot 0 replaces the LiveData
        // observed before, so after a value switch the old one no longer triggers passes; a null
        // registers nothing.
        if ((dirtyFlags & 0x7L) != 0) {

                    // read fieldValue.getSelected()
                    checkedData = (fieldValue != null) ? fieldValue.getSelected() : null;
                    updateLiveDataRegistration(0, checkedData);

            checkedDataValue = checkedData != null ? checkedData.getValue() : null;

            checkedDataValueNotNull = (checkedDataValue) != (null);
            // A null LiveData or a null value inside it leaves checked false.
            if (checkedDataValueNotNull) {

                checked = (checkedDataValue) ? (true) : (false);
            }
        }
        // Example: a selected LiveData change gives flags 0x1. Since 0x1 & 0x6 is zero, the title
        // is neither read nor set, while 0x1 & 0x7 passes and the new checked state is pushed
        // below.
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

            // The write-back listener is attached only on a full rebind. It reads mValue itself,
            // so value changes need no re-attachment.
            BindingAdaptersKt.bindCheckedChangeListener(this.checkboxView, checkedListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The checked state arrives together with the value, and checked is false whenever the
            // value or its LiveData value is null.
            BindingAdaptersKt.setCheckedChangeListener(this.checkboxView, checked, fieldValue);
        }
    }

    private boolean onCheckedDataChange(androidx.lifecycle.MutableLiveData<java.lang.Boolean> checkedData, int fieldId) {
        // Only a whole-object notification sets 0x1 and requests a rebind; other field ids return
        // false.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
}
