/*
 * Binds a TextFieldValue to a clickable row with a label and a value text. setValue stores the
 * value and flags it; executeBindings later copies background, margins, gravity, text, appearance
 * and colours into the views, and shows the value's rightText LiveData in the label. That LiveData
 * is observed in slot 0, so its updates re-run only the label text step. Clicks on the root go
 * through the generated click listener to onItemClick, which calls the value's action.
 */
package ru.welreza.payments.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import ru.welreza.payments.BR;
import ru.welreza.payments.base.databinding.BindingAdaptersKt;
import ru.welreza.payments.base.ui.TextFieldValue;
import ru.welreza.payments.generated.callback.OnClickListener;

public class PsItemTextViewBindingImpl extends PsItemTextViewBinding implements OnClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    private static final SparseIntArray includedViews = null;

    /**
     * Created with this binding as its listener and id 1, and attached to the root on a full
     * rebind.
     */
    private final android.view.View.OnClickListener clickListener;
    /**
     * Dirty bits: 0x1 means rightText changed, 0x2 means a new value was set, and 0x4 means a full
     * rebind. The constructor's invalidateAll replaces the initial -1 with 0x4.
     */
    private long dirtyFlags = -1L;

    public PsItemTextViewBindingImpl(DataBindingComponent bindingComponent,
            View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3,
                includedLayouts, includedViews));
    }

    private PsItemTextViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[]
            bindings) {
        // Array index 2 becomes labelView and index 1 becomes valueView; one local field slot is
        // kept for rightText.
        super(bindingComponent, root, 1
                , (ConstraintLayout) bindings[0]
                , (AppCompatTextView) bindings[2]
                , (AppCompatTextView) bindings[1]
        );
        this.rootLayout.setTag(null);
        this.labelView.setTag(null);
        this.valueView.setTag(null);
        setRootTag(root);
        // Assigned before invalidateAll schedules the first bind, which attaches it to the root.
        this.clickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onFieldChanged((MutableLiveData) object, fieldId);
        }
        return false;
    }

    private boolean onFieldChanged(MutableLiveData<String> evt, int fieldId) {
        // Only a whole-value change of rightText sets bit 0x1, and returning true requests a
        // rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts only BR.fv and casts it to TextFieldValue; other ids return false.
        if (BR.fv == variableId) {
            setValue((TextFieldValue) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setValue(TextFieldValue fv) {
        this.value = fv;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.fv);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int i, View view) {
        TextFieldValue item = value;
        boolean fvJavaLangObjectNull = false;

        fvJavaLangObjectNull = (item) != (null);
        if (fvJavaLangObjectNull) {
            item.invokeAction();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are taken and cleared under the lock, so anything set during the bind
            // waits for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        TextFieldValue item = value;
        java.lang.String fvRightTextGetValue = null;
        java.lang.Integer fvTextAppearance = null;
        int fvVerticalMarginRes = 0;
        int fvGravity = 0;
        int fvHorizontalMarginRes = 0;
        int fvTextAppearanceR1 = 0;
        int fvTextColorRes = 0;
        int fvRightTextColorRes = 0;
        int fvBackgroundRes = 0;
        CharSequence fvText = null;

        // 0x7 is any dirty bit and 0x6 leaves out the rightText-only bit. A rightText update alone
        // therefore skips every style and text read below, and the zero defaults are never
        // applied.
        if ((dirtyFlags & 0x7L) != 0) {
            if ((dirtyFlags & 0x6L) != 0) {

                    if (item != null) {
                        // read fv.verticalMarginRes
                        fvVerticalMarginRes = item.getVerticalMarginRes();
                        // read fv.text
                        fvText = item.getText();
                        // read fv.textAppearance
                        fvTextAppearance = item.getTextAppearance();
                        // read fv.gravity
                        fvGravity = item.getGravity();
                        // read fv.horizontalMarginRes
                        fvHorizontalMarginRes = item.getHorizontalMarginRes();
                        // read fv.textColorRes
                        fvTextColorRes = item.getTextColorRes();
                        // read fv.rightTextColorRes
                        fvRightTextColorRes = item.getRightTextColorRes();
                        // read fv.backgroundRes
                        fvBackgroundRes = item.getBackgroundRes();
                    }
                // safeUnbox turns a null textAppearance Integer into 0, which also covers the case
                // of a null value.
                fvTextAppearanceR1 = ViewDataBinding.safeUnbox(fvTextAppearance);
            }
            // read fv.rightText
            androidx.lifecycle.LiveData<java.lang.Object> fvRightText = null;
                if (item != null) {
                    fvRightText = item.getRightText();
                }
            // Moves the slot 0 observer to the current rightText LiveData, or clears it when that
            // is null.
            updateLiveDataRegistration(0, (androidx.lifecycle.LiveData<java.lang.Object>) fvRightText);
            if (fvRightText != null) {
                // read fv.rightText.getValue()
                fvRightTextGetValue = (java.lang.String) fvRightText.getValue();
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Set only on a full rebind, so setValue alone does not reattach it.
            this.rootLayout.setOnClickListener(this.clickListener);
        }
        // When the value is null, these calls receive zero resource ids, zero gravity and null
        // text.
        if ((dirtyFlags & 0x6L) != 0) {
            BindingAdaptersKt.bindBackground(this.rootLayout, fvBackgroundRes);
            BindingAdaptersKt.setMargins(this.rootLayout, fvHorizontalMarginRes, fvVerticalMarginRes, 0, 0);
            // The label gets the shared appearance with rightTextColorRes, while the value view
            // below gets it with textColorRes.
            BindingAdaptersKt.setTextAppearanceAndColor(this.labelView, fvTextAppearanceR1, fvRightTextColorRes);
            this.valueView.setGravity(fvGravity);
            TextViewBindingAdapter.setText(this.valueView, fvText);
            BindingAdaptersKt.setTextAppearanceAndColor(this.valueView, fvTextAppearanceR1, fvTextColorRes);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Runs on any dirty bit, so a rightText update reaches the label without restyling the
            // row.
            TextViewBindingAdapter.setText(this.labelView, fvRightTextGetValue);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit means a bind is still owed.
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 lies inside every mask that executeBindings tests, so one full pass covers
            // whatever was pending.
            dirtyFlags =  0x4L;
        }
        requestRebind();
    }
}
