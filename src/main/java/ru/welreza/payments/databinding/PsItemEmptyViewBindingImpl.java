/*
 * Binds an EmptyFieldValue to an EmptyView. Title, icon, icon tint, action text and margins come
 * straight from the value, the subtitle comes from the value's description LiveData, and an icon
 * click calls the value's onButtonClick. The description LiveData is observed in slot 0 and sets
 * bit 0x1; a new value sets 0x2, and invalidateAll sets 0x4. executeBindings uses 0x6 for the
 * direct properties, 0x7 for the subtitle and 0x4 for the click listener.
 */
package ru.welreza.payments.databinding;

import android.view.View;

import ru.welreza.payments.BR;
import ru.welreza.payments.base.databinding.BindingAdaptersKt;

public class PsItemEmptyViewBindingImpl extends PsItemEmptyViewBinding implements ru.welreza.payments.generated.callback.OnClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Created once with callback id 1, this listener forwards clicks to onItemClick.
     */
    private final android.view.View.OnClickListener clickListener;

    // 0x1: description data changed, 0x2: fieldValue changed, 0x4: rebind everything
    private long mDirtyFlags = -1L;

    public PsItemEmptyViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private PsItemEmptyViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, index 0, is reserved for the description LiveData.
        super(bindingComponent, root, 1
            , (ru.welreza.mobileapp.widget.EmptyView) bindings[0]
            );
        this.emptyView.setTag(null);
        setRootTag(root);
        clickListener = new ru.welreza.payments.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 passes every mask in executeBindings (0x7, 0x6 and 0x4), so it alone rebinds
                // everything.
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
                setFieldValue((ru.welreza.payments.base.ui.EmptyFieldValue) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFieldValue(ru.welreza.payments.base.ui.EmptyFieldValue FieldValue) {
        this.mValue = FieldValue;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.fieldValue);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 holds a String LiveData. No other slot exists, so other ids return false.
                return onDataChange((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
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
        java.lang.String fieldValueButtonText = null;
        int fieldValueIcon = 0;
        int fieldValueMarginTop = 0;
        java.lang.String fieldValueTitle = null;
        int fieldValueIconTint = 0;
        java.lang.String dataValue = null;
        ru.welreza.payments.base.ui.EmptyFieldValue fieldValue = mValue;
        int fieldValueMarginStart = 0;
        androidx.lifecycle.LiveData<java.lang.String> data = null;

        if ((dirtyFlags & 0x7L) != 0) {

            // Example: a description change alone gives 0x1, which fails this check, so these
            // locals keep their defaults. The matching setter block below is skipped too, so those
            // defaults are never applied to the view.
            if ((dirtyFlags & 0x6L) != 0) {

                if (fieldValue != null) {
                    // read fieldValue.getIcon()
                    fieldValueIcon = fieldValue.getIcon();
                    // read fieldValue.getMarginTop()
                    fieldValueMarginTop = fieldValue.getMarginTop();
                    // read fieldValue.getButtonText()
                    fieldValueButtonText = fieldValue.getButtonText();
                    // read fieldValue.getMarginStart()
                    fieldValueMarginStart = fieldValue.getMarginStart();
                    // read fieldValue.getTitle()
                    fieldValueTitle = fieldValue.getTitle();
                    // read fieldValue.getIconTint()
                    fieldValueIconTint = fieldValue.getIconTint();
                }
            }

                // read fieldValue.getDescription()
                data = (fieldValue != null) ? fieldValue.getDescription() : null;
                // Registering in slot 0 switches observation to the current value's description
                // LiveData, and a null leaves nothing observed.
                updateLiveDataRegistration(0, data);

            // A null LiveData or value sets the subtitle to null.
            dataValue = data != null ? data.getValue() : null;
        }
        if ((dirtyFlags & 0x6L) != 0) {

            BindingAdaptersKt.setCellTitle(this.emptyView, fieldValueTitle);
            BindingAdaptersKt.setIconResource(this.emptyView, fieldValueIcon);
            BindingAdaptersKt.setIconTintResource(this.emptyView, fieldValueIconTint);
            BindingAdaptersKt.setActionTextResource(this.emptyView, fieldValueButtonText);
            // The second and last arguments are the constant 0, while marginTop and marginStart
            // take the third and fourth positions.
            BindingAdaptersKt.setMargins(this.emptyView, 0, fieldValueMarginTop, fieldValueMarginStart, 0);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            BindingAdaptersKt.setCellSubtitle(this.emptyView, dataValue);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The listener is attached only on a full rebind, and it keeps working across value
            // changes because onItemClick reads mValue at click time.
            BindingAdaptersKt.setIconClickListener(this.emptyView, clickListener);
        }
    }

    @Override
    public final void onItemClick(int callbackId, android.view.View view) {
        ru.welreza.payments.base.ui.EmptyFieldValue fieldValue = mValue;
        boolean fieldValueNotNull = false;

        fieldValueNotNull = (fieldValue) != (null);
        // A click with no bound value does nothing.
        if (fieldValueNotNull) {

            fieldValue.onButtonClick();
        }
    }

    private boolean onDataChange(androidx.lifecycle.MutableLiveData<java.lang.String> data, int fieldId) {
        // Only a whole-object notification sets 0x1 and requests a rebind; other field ids are
        // ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
}
