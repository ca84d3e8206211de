/*
 * Binds a ButtonFieldValue to a single ExtendedButtonView that is the layout root. The value's
 * text, progress, enabled and end-icon LiveData are observed through slots 0 to 3. A change in any
 * slot, a new value or invalidateAll sets a bit in mDirtyFlags and asks for a rebind.
 * executeBindings then re-reads and applies only the properties whose bits are set. Clicks on the
 * button and on its icon come back through onItemClick, which forwards them to the value's
 * actions.
 */
package ru.welreza.payments.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import ru.welreza.payments.BR;

/**
 * Bits of mDirtyFlags are 0x1 text, 0x2 progress, 0x4 enabled and 0x8 end icon, each a LiveData
 * slot; 0x10 marks a new fv variable and 0x20 a full invalidate.
 */
public class PsItemExtendedButtonViewBindingImpl extends PsItemExtendedButtonViewBinding implements ru.welreza.payments.generated.callback.OnClickListener.Listener {

    /**
     * Both are null, so mapBindings looks for no included layouts and no views found by id alone.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback4;

    public PsItemExtendedButtonViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // With a count of 1, the returned array holds just the root, which becomes bindings[0] and
        // the buttonView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private PsItemExtendedButtonViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of LiveData slots this binding observes, matching the four cases in
        // onFieldChange.
        super(bindingComponent, root, 4
            , (ru.welreza.mobileapp.widget.ExtendedButtonView) bindings[0]
            );
        // Clears the binding tag once mapBindings has used it to find the view.
        this.buttonView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new ru.welreza.payments.generated.callback.OnClickListener(this, 1);
        mCallback4 = new ru.welreza.payments.generated.callback.OnClickListener(this, 2);
        // Marks everything dirty last, after the callbacks exist, so the first pass can attach
        // them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing. 0x20 alone is enough because every mask in
                // executeBindings includes it, so all properties are re-read and the listeners
                // reattached.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is still waiting for executeBindings to clear it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only the BR.fv variable is known, and any other id returns false so the caller knows it
        // was not set. A value of another type fails the cast.
        if (BR.fv == variableId) {
            setFieldValue((ru.welreza.payments.base.ui.ButtonFieldValue) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFieldValue(ru.welreza.payments.base.ui.ButtonFieldValue Value) {
        this.mValue = Value;
        synchronized(this) {
            // Bit 0x10 makes the next pass re-read every property of the new value, including the
            // margins, which are not LiveData.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.fv);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration in executeBindings, so
        // each case matches the LiveData registered there.
        switch (localFieldId) {
            case 0 :
                return onChangeLiveData1((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeLiveData2((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeLiveData4((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeLiveData8((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLiveData1(androidx.lifecycle.MutableLiveData<java.lang.String> LiveData, int fieldId) {
        // LiveData changes arrive with BR._all. Only then is bit 0x1 set and true returned, which
        // makes the base class request a rebind.
        if (fieldId == BR._all) {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeLiveData2(androidx.lifecycle.MutableLiveData<java.lang.Boolean> LiveData, int fieldId) {
        if (fieldId == BR._all) {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeLiveData4(androidx.lifecycle.MutableLiveData<java.lang.Boolean> LiveData, int fieldId) {
        if (fieldId == BR._all) {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeLiveData8(androidx.lifecycle.MutableLiveData<java.lang.Integer> LiveData, int fieldId) {
        if (fieldId == BR._all) {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock. A change that lands during this pass
        // sets new bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData fvText = null;
        java.lang.String livedataText = null;
        ru.welreza.payments.base.ui.ButtonFieldValue fv = mValue;
        LiveData fvIsProgress = null;
        java.lang.Boolean livedataIsProgress = null;
        LiveData fvEnabled = null;
        java.lang.Boolean livedataEnabled = null;
        boolean ViewDataBindingSafeUnboxEnabled = false;
        int ViewDataBindingSafeUnboxEndDrawableRes = 0;
        int fvGetVerticalMarginRes = 0;
        boolean ViewDataBindingSafeUnboxIsProgress = false;
        int fvGetHorizontalMarginRes = 0;
        LiveData fvEndDrawableRes = null;
        java.lang.Integer livedataEndDrawableRes = null;

        // 0x3f covers all six bits. Example: only the text LiveData changed, so dirtyFlags is 0x1;
        // the margin check fails, the text block (0x31) runs, and the progress, enabled and icon
        // blocks are skipped.
        if ((dirtyFlags & 0x3fL) != 0) {

                // Margins are plain values, read only on a new value or a full invalidate; with a
                // null fv both stay 0.
                if ((dirtyFlags & 0x30L) != 0 && fv != null) {
                    // read fv.verticalMarginRes
                    fvGetVerticalMarginRes = fv.getVerticalMarginRes();
                    // read fv.horizontalMarginRes
                    fvGetHorizontalMarginRes = fv.getHorizontalMarginRes();
                }
        }
        if ((dirtyFlags & 0x31L) != 0) {

                if (fv != null) {
                    // read fv.getText()
                    fvText = fv.getText();
                }
                // Registering even a null LiveData keeps slot 0 tied to the current value's text,
                // so changes from an earlier value's LiveData stop reaching this binding.
                updateLiveDataRegistration(0, fvText);

                if (fvText != null) {
                    // read fv.text.getValue()
                    livedataText = (java.lang.String) fvText.getValue();
                }
        }
        if ((dirtyFlags & 0x32L) != 0) {

                if (fv != null) {
                    // read fv.isProgress()
                    fvIsProgress = fv.isProgress();
                }
                updateLiveDataRegistration(1, fvIsProgress);

                // A null LiveData or a null value leaves livedataIsProgress null, and safeUnbox
                // then turns it into false.
                if (fvIsProgress != null) {
                    // read fv.isProgress.getValue()
                    livedataIsProgress = (java.lang.Boolean) fvIsProgress.getValue();
                }

                // read ViewDataBinding.safeUnbox(fv.isProgress.getValue())
                ViewDataBindingSafeUnboxIsProgress = ViewDataBinding.safeUnbox(livedataIsProgress);
        }
        if ((dirtyFlags & 0x34L) != 0) {

                if (fv != null) {
                    // read fv.getEnabled()
                    fvEnabled = fv.getEnabled();
                }
                updateLiveDataRegistration(2, fvEnabled);

                if (fvEnabled != null) {
                    // read fv.enabled.getValue()
                    livedataEnabled = (java.lang.Boolean) fvEnabled.getValue();
                }

                // read ViewDataBinding.safeUnbox(fv.enabled.getValue())
                ViewDataBindingSafeUnboxEnabled = ViewDataBinding.safeUnbox(livedataEnabled);
        }
        if ((dirtyFlags & 0x38L) != 0) {

                if (fv != null) {
                    // read fv.getEndDrawableRes()
                    fvEndDrawableRes = fv.getEndDrawableRes();
                }
                updateLiveDataRegistration(3, fvEndDrawableRes);

                // Example: a null drawable value becomes 0 after safeUnbox, and 0 is what
                // setButtonIcon receives.
                if (fvEndDrawableRes != null) {
                    // read fv.endDrawableRes.getValue()
                    livedataEndDrawableRes = (java.lang.Integer) fvEndDrawableRes.getValue();
                }

                // read ViewDataBinding.safeUnbox(fv.endDrawableRes.getValue())
                ViewDataBindingSafeUnboxEndDrawableRes = ViewDataBinding.safeUnbox(livedataEndDrawableRes);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            ru.welreza.payments.base.databinding.BindingAdaptersKt.setButtonLabel(this.buttonView, livedataText);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            ru.welreza.payments.base.databinding.BindingAdaptersKt.setButtonIcon(this.buttonView, ViewDataBindingSafeUnboxEndDrawableRes);
        }
        // Listeners are set only on a full invalidate. They need no refresh on a new value because
        // onItemClick reads mValue at click time.
        if ((dirtyFlags & 0x20L) != 0) {

            this.buttonView.setOnClickListener(mCallback3);
            this.buttonView.setOnIconClickListener(mCallback4);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            this.buttonView.setEnabled(ViewDataBindingSafeUnboxEnabled);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // setButtonEnabled receives the unboxed progress flag, while setEnabled above receives
            // the enabled flag.
            ru.welreza.payments.base.databinding.BindingAdaptersKt.setButtonEnabled(this.buttonView, ViewDataBindingSafeUnboxIsProgress);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // The horizontal and vertical margin resources go first; the last two arguments are
            // always 0.
            ru.welreza.payments.base.databinding.BindingAdaptersKt.setMargins(this.buttonView, fvGetHorizontalMarginRes, fvGetVerticalMarginRes, 0, 0);
        }
    }

    @Override
    public final void onItemClick(int sourceId, android.view.View view) {
        // Ids come from the two callbacks built in the constructor; any other id does nothing.
        switch (sourceId) {
            case 2: {
                // value
                ru.welreza.payments.base.ui.ButtonFieldValue value = mValue;
                // value != null
                boolean valueJavaLangObjectNull = false;

                valueJavaLangObjectNull = (value) != (null);
                // A click while no value is bound is ignored.
                if (valueJavaLangObjectNull) {

                    value.runIconClickAction();
                }
                break;
            }
            case 1: {
                // value
                ru.welreza.payments.base.ui.ButtonFieldValue value = mValue;
                // value != null
                boolean valueJavaLangObjectNull = false;

                valueJavaLangObjectNull = (value) != (null);
                if (valueJavaLangObjectNull) {

                    value.runAction();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
