/*
 * Binds a charge item row to one ChargeFieldValue, which supplies four texts and the visibility of
 * the second one, and sends a click on the row container to that value's runAction. Setting the
 * value adds a dirty bit and requests a rebind. executeBindings then takes the bits and uses them
 * to decide what reaches the views: any bit updates the texts, and only the full-rebind bit
 * attaches the click listener.
 */
package ru.welreza.payments.databinding;

import android.view.View;

import ru.welreza.payments.BR;

public class PsItemChargeViewBindingImpl extends PsItemChargeViewBinding implements ru.welreza.payments.generated.callback.OnClickListener.Listener {

    /**
     * Both are null because the layout has no included layouts and no views found only by id, so
     * mapBindings collects just the tagged views.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Created once in the constructor with callback id 1. It is attached only on a full rebind and
     * reads fieldValue at click time, so it stays valid when the bound value changes.
     */
    private final android.view.View.OnClickListener clickListener;

    // 0x1: fieldValue changed, 0x2: rebind everything
    private long mDirtyFlags = -1L;

    public PsItemChargeViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills an array of five views, one for each binding index from 0 to 4, and
        // the private constructor casts them into the typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private PsItemChargeViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable objects are tracked. The indexes do not
        // follow field order: for example, firstTextView is index 2 and the root container is
        // index 0.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        this.firstTextView.setTag(null);
        this.secondTextView.setTag(null);
        this.container.setTag(null);
        this.thirdTextView.setTag(null);
        this.fourthTextView.setTag(null);
        setRootTag(root);
        clickListener = new ru.welreza.payments.generated.callback.OnClickListener(this, 1);
        // Marks everything dirty, so the first binding pass sets the texts and attaches the click
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough here because 0x2 passes both the 0x3 text check and
                // the 0x2 listener check in executeBindings.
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
            // Only BR.fieldValue is accepted, and any other id returns false. A value of the wrong
            // type fails the cast with a ClassCastException.
            if (BR.fieldValue == variableId) {
                setFieldValue((ru.welreza.payments.base.ui.ChargeFieldValue) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFieldValue(ru.welreza.payments.base.ui.ChargeFieldValue FieldValue) {
        this.fieldValue = FieldValue;
        synchronized(this) {
            // Only bit 0x1 is added, so the next pass refreshes the texts and leaves the attached
            // click listener untouched.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.fieldValue);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is nothing to react to here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock. A setter that runs during this pass
        // therefore sets fresh bits and triggers another pass, and its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String fieldValueTitle = null;
        java.lang.CharSequence fieldValueAmount = null;
        java.lang.String fieldValueValue = null;
        java.lang.CharSequence fieldValueNote = null;
        boolean fieldValueValueVisible = false;
        ru.welreza.payments.base.ui.ChargeFieldValue fieldValue = this.fieldValue;

        // Example: after setFieldValue alone the flags are 0x1. Since 0x1 & 0x3 is nonzero, the
        // texts are read and set; since 0x1 & 0x2 is zero, the listener step is skipped. With a
        // null fieldValue, every text stays null and the detail visibility stays false.
        if ((dirtyFlags & 0x3L) != 0) {

                if (fieldValue != null) {
                    // read fieldValue.getViolation()
                    fieldValueTitle = fieldValue.getViolation();
                    // read fieldValue.getSum()
                    fieldValueAmount = fieldValue.getSum();
                    // read fieldValue.getDetails()
                    fieldValueValue = fieldValue.getDetails();
                    // read fieldValue.getDate()
                    fieldValueNote = fieldValue.getDate();
                    // read fieldValue.isDetailVisible()
                    fieldValueValueVisible = fieldValue.isDetailVisible();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstTextView, fieldValueTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondTextView, fieldValueValue);
            ru.welreza.payments.base.databinding.BindingAdaptersKt.bindVisibility(this.secondTextView, fieldValueValueVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.thirdTextView, fieldValueAmount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fourthTextView, fieldValueNote);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            this.container.setOnClickListener(this.clickListener);
        }
    }

    @Override
    public final void onItemClick(int callbackId, android.view.View view) {
        // The value is read when the click happens, and a click while no value is bound does
        // nothing.
        ru.welreza.payments.base.ui.ChargeFieldValue fieldValue = this.fieldValue;
        boolean fieldValueNotNull = false;

        fieldValueNotNull = (fieldValue) != (null);
        if (fieldValueNotNull) {

            fieldValue.runAction();
        }
    }
}
